/*
 * Holds what ContextWrapperFactory hands to EmailFeedbackSender: the FeedbackContext with
 * activity, header and callback, the app name and address from resources, and the report's photo
 * URIs.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** What EmailFeedbackSender mails: app name, address and attached photos. */
public class FeedbackParams {
    public final FeedbackContext feedbackContext;
    public final String appName;
    public final String email;
    public final ArrayList<Uri> attachments;

    public FeedbackParams(FeedbackContext feedbackContext, String appName, String email, ArrayList<Uri> attachments) {
        this.feedbackContext = feedbackContext;
        this.appName = appName;
        this.email = email;
        this.attachments = attachments;
    }
}
