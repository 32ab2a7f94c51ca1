/*
 * Shows a modal update dialog styled for dark or light mode. It has a title that falls back to a
 * default tip string, the given content, an update button and a later button. Update saves the
 * offered version, opens the URL preferring the Play Store app, and saves choice 0. Later saves
 * choice 1 and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertController;

import com.zjsoft.baseadlib.R$string;
import com.zjsoft.baseadlib.R$style;

public class UpdateDialogHelper {
    public final void showUpdateDialog(Context context, String updateUrl, String tip, String content, int updateVersion, boolean isDarkMode) {
        try {
            CompatAlertDialog.Builder builder;
            if (isDarkMode) {
                builder = new CompatAlertDialog.Builder(context, R$style.Ad_UpdateDialog_Dark);
            } else {
                builder = new CompatAlertDialog.Builder(context, R$style.Ad_UpdateDialog_Light);
            }
            // An empty or null tip falls back to the ad_tip string resource.
            if (TextUtils.isEmpty(tip)) {
                AlertController.b tipParams = builder.params;
                tipParams.d = tipParams.a.getText(R$string.ad_tip);
            } else {
                builder.params.d = tip;
            }
            AlertController.b params = builder.params;
            params.f = content;
            params.g = params.a.getText(R$string.ad_update);
            params.h = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The version is saved before the store is opened, so it is recorded even when
                    // no activity can handle the URL.
                    AdPreferences.get(context).edit().putInt("update_version", updateVersion).apply();
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(updateUrl));
                        // NEW_TASK is set because the given context need not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Restricting the intent to the Play Store package makes startActivity
                        // fail when that app is missing, which leads to the retry below without a
                        // package.
                        intent.setPackage("com.android.vending");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(updateUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If the generic view intent also fails, the error is only printed, and
                        // choice 0 is still saved afterwards.
                        try {
                            context.startActivity(intent);
                        } catch (Exception retryError) {
                            retryError.printStackTrace();
                        }
                    }
                    AdPreferences.saveUpdateChoice(context, 0);
                }
            };
            params.i = params.a.getText(R$string.ad_later);
            params.j = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AdPreferences.saveUpdateChoice(context, 1);
                    dialogInterface.dismiss();
                }
            };
            Dialog dialog = builder.create();
            // Touching outside the dialog does not dismiss it, so the user is expected to pick one
            // of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is logged through AdEventLogger
            // instead of being thrown to the caller.
            AdEventLogger.getInstance().logException(context, e);
        }
    }
}
