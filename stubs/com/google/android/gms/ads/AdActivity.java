package com.google.android.gms.ads;

/* Stand-in for Google Mobile Ads' full-screen ad activity (only its type is checked). */
public class AdActivity extends android.app.Activity {
}
