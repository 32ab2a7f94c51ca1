/*
 * Composes and launches a feedback e-mail on the activity held in the parameters, then invokes the
 * caller's callback. The body is built in one pass from header text, a localized line and a device
 * summary in parentheses. The summary holds the app version, model, screen, locale, time zone,
 * optional extra text and an installer flag. Sending prefers one mail app, then another, then any
 * handler. A second plain attempt follows if the first throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.drojian.alpha.feedbacklib.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmailFeedbackSender implements Runnable {
    public final FeedbackParams params;

    public final void run() {
        FeedbackParams feedbackParams = this.params;
        FeedbackContext feedbackContext = feedbackParams.feedbackContext;

        Activity context = feedbackContext.activity;
        String appName = feedbackParams.appName;
        String header = feedbackContext.header;
        String extra = feedbackContext.extra;
        String email = feedbackParams.email;

        ArrayList<Uri> attachments = feedbackParams.attachments;

        StringBuilder mailContent = new StringBuilder(header);
        mailContent.append("\n\n");
        mailContent.append(context.getString(R.string.fb_mail_text));
        StringBuilder stringBuilder = new StringBuilder("(App ");
        // Stays empty when the properties file is missing, unreadable or has no version key. The
        // summary then reads "(App , Model …".
        String configVersion = "";

        try (InputStream config = context.getAssets().open("config.properties")) {
            Properties properties = new Properties();
            properties.load(config);
            if (properties.containsKey("version")) {
                // The package versionName and the properties version are joined with no separator,
                // so "1.2" and "7" give "1.27".
                configVersion = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + properties.getProperty("version");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
        stringBuilder.append(configVersion);
        mailContent.append(stringBuilder.toString());

        mailContent.append(", Model " + Build.MODEL);
        // The OS release is appended straight after the model with no separator.
        mailContent.append("" + Build.VERSION.RELEASE);

        mailContent.append(", Screen ");

        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Width and height are joined by an empty string, so a 1080 by 1920 screen appears as
        // "10801920".
        mailContent.append(String.valueOf(resources.getDisplayMetrics().widthPixels) + "" + context.getResources().getDisplayMetrics().heightPixels);
        mailContent.append(", ");


        Locale locale = context.getResources().getConfiguration().locale;
        Intrinsics.checkNotNullExpressionValue(locale, "locale");
        mailContent.append(locale.getLanguage() + " _ " + locale.getCountry());
        mailContent.append(", ");
        // Uses the short, non-daylight display name of the default time zone.
        mailContent.append(TimeZone.getDefault().getDisplayName(false, 0));
        if (!TextUtils.isEmpty(extra)) {
            mailContent.append(", ");
            mailContent.append(extra);
        }
        // The "G" marker is followed below by 1 or 0 and the closing parenthesis.
        mailContent.append(", ").append('G');
        boolean isPlayStoreInstalledApp = false;
        try {
            // Installer packages that count as the store installer. A null installer name, or any
            // lookup failure, leaves the flag at 0.
            List asList = new ArrayList(ArraysKt.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName != null) {
                isPlayStoreInstalledApp = asList.contains(installerPackageName);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        mailContent.append((isPlayStoreInstalledApp ? '1' : '0')).append(")");
        String title = context.getString(R.string.fb_feedback_email_title, new Object[]{appName});
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…ack_email_title, appName)");
        try {
            // SEND_MULTIPLE with a generic binary type lets the attachment list ride in
            // EXTRA_STREAM alongside recipient, subject and body.
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("application/octet-stream");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
            intent.putExtra("android.intent.extra.SUBJECT", title);
            intent.putExtra("android.intent.extra.TEXT", mailContent.toString());
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);

            boolean isGmailInstalled = false;
            try {
                // A non-null launch intent is the only test for whether this mail app is
                // installed. Any Throwable during the lookup counts as not installed.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                if (launchIntentForPackage != null) {
                    isGmailInstalled = true;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (isGmailInstalled) {
                Intent intent2 = intent.setPackage("com.google.android.gm");
                Intrinsics.checkNotNullExpressionValue(intent2, "intent.setPackage(CheckI…ledApp.GMAIL.packageName)");
            } else {
                boolean isEmailAppInstalled = false;
                try {
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.android.email");
                    if (launchIntentForPackage != null) {
                        isEmailAppInstalled = true;
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                if (isEmailAppInstalled) {
                    // If neither mail app is found, the intent keeps no package and the system
                    // resolves any handler.
                    intent.setPackage("com.android.email");
                }
            }
            // Request code 171 is what the activity receives in onActivityResult for this send.
            context.startActivityForResult(intent, 171);
        } catch (Exception e4) {
            e4.printStackTrace();
            try {
                // The fallback rebuilds the same intent without a target package. A failure in the
                // package-targeted launch can still reach some other handler.
                Intent intent3 = new Intent("android.intent.action.SEND_MULTIPLE");
                intent3.setType("application/octet-stream");
                intent3.putExtra("android.intent.extra.EMAIL", new String[]{email});
                intent3.putExtra("android.intent.extra.SUBJECT", title);
                intent3.putExtra("android.intent.extra.TEXT", mailContent.toString());
                intent3.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                context.startActivityForResult(intent3, 171);
            } catch (Exception e5) {
                e5.printStackTrace();
            } catch (Error e6) {
                e6.printStackTrace();
            }
        } catch (Error e7) {
            e7.printStackTrace();
        }
        // Runs after the send attempts whether they succeeded or only printed their exceptions.
        this.params.feedbackContext.callback.invoke();
    }

    public EmailFeedbackSender(FeedbackParams feedbackParams) {
        this.params = feedbackParams;
    }
}
