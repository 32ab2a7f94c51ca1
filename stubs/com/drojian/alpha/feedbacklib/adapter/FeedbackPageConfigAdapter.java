// Stand-in for the maker's feedback library (com.drojian.alpha.feedbacklib): page configuration hook.
package com.drojian.alpha.feedbacklib.adapter;

import android.content.Context;

public class FeedbackPageConfigAdapter {
    public boolean useFlexbox(Context context) {
        return true;
    }
}
