// Stand-in for the maker's feedback library (com.drojian.alpha.feedbacklib): one feedback reason.
package com.drojian.alpha.feedbacklib.adapter;

import java.io.Serializable;

public class ReasonType implements Serializable {
    public final String title;
    public boolean selected;

    public ReasonType(String title) {
        this.title = title;
    }
}
