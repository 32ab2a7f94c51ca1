/*
 * Builds a privacy settings screen with a back button, a row that opens a policy page and a row
 * that opens a personalized-ads bottom sheet. setupViews lays out the edge-to-edge status bar,
 * offsets the back button below it and wires the three click handlers. PolicyLauncher writes the
 * chosen policy into the static AppConfig.currentPolicy and then passes it and the caller's title
 * and URL to PolicyActivity as intent extras. onCreate restores GDPR state through GdprHelper only
 * when the activity is recreated from a saved bundle and the GDPR preferences file already holds
 * entries.
 */
package strong.vibrator.massage.vibration.forwomen.home.main.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strong.vibrator.massage.vibration.forwomen.base.BaseActivity;

import click.ViewClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;

import config.AppConfig;

import strings.StringDecoder;

import gdpr.GdprHelper;
import gdpr.LoadingCallback;

import gdprdialog.AdsSettingDialog;
import gdprdialog.DialogClickAction;
import gdprdialog.SheetStateCallback;

import ltd.easyhealth.common.core.activity.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import strong.vibrator.massage.vibration.forwomen.R;

public final class PrivacyActivity extends BaseActivity {

    public static final int UNSET_VALUE = 0;

    /**
     * Both row layouts are looked up in setupViews and may be null, so each listener is attached
     * only after a null check.
     */
    public ConstraintLayout privacyLayout;
    public ConstraintLayout adsLayout;

    @Override
    public final void setupViews() {
        StringDecoder.decode("", "");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // clear the translucent status bar flag
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setAttributes(attrs);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        StringDecoder.decode("", "");
        int res = getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // getIdentifier returns 0 when the resource is not found, which leaves the height at 0 and
        // selects the fallback margin below.
        int statusBarHeight = res > 0 ? getResources().getDimensionPixelSize(res) : 0;
        ImageView ivBack = findViewById(R.id.back_img);
        ViewGroup.LayoutParams layoutParams = ivBack.getLayoutParams();
        // The back image must sit directly in a ConstraintLayout: a null params object fails this
        // check, and any other params type fails the cast on the next line.
        Intrinsics.checkNotNull(layoutParams, StringDecoder.decode("", ""));
        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) layoutParams;
        // With no status bar height known the margin falls back to the dp_44 dimension, so the
        // button is never drawn under the status bar area.
        backParams.topMargin = statusBarHeight <= 0 ? getResources().getDimensionPixelOffset(R.dimen.dp_44) : statusBarHeight;
        ivBack.setLayoutParams(backParams);
        this.privacyLayout = findViewById(R.id.pr_cs);
        this.adsLayout = findViewById(R.id.ads_cs);
        ivBack.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClicked() {
                PrivacyActivity.this.finish();
            }
        });
        if (privacyLayout != null) {
            privacyLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClicked() {
                    PrivacyActivity activity = PrivacyActivity.this;
                    String title = activity.getString(R.string.privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode("", ""));
                    PolicyLauncher.startPolicy(activity, title, StringDecoder.decode("", ""));
                }
            });
        }
        if (adsLayout != null) {
            adsLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClicked() {
                    Handler handler = GdprHelper.handler;
                    PrivacyActivity activity = PrivacyActivity.this;
                    // The parent layout's height is read at click time, after layout has run, so
                    // the dialog gets the measured size rather than 0.
                    int height = activity.findViewById(R.id.parent_cl).getHeight();
                    AdsSettingDialog dialog = new AdsSettingDialog(activity, height);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.gpdr_layout_bottom_dialog_personalized_ads_setting);
                    // The bottom sheet container is reached through the dialog's delegate, and the
                    // state callback is attached only when that view exists.
                    View view = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
                    if (view != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                        SheetStateCallback bottomSheetCallback = new SheetStateCallback(dialog);
                        behavior.setBottomSheetCallback(bottomSheetCallback);
                    }
                    TextView contentText = dialog.findViewById(R.id.personal_content_tv);
                    if (contentText != null) {
                        contentText.setText(contentText.getContext().getString(R.string.personal_ads_content, contentText.getContext().getString(R.string.app_name)));
                    }
                    View parentLayout = dialog.findViewById(R.id.parent_ll);
                    ViewGroup.LayoutParams layoutParams = null;
                    if (parentLayout != null) {
                        layoutParams = parentLayout.getLayoutParams();
                    }
                    if (layoutParams != null) {
                        // The content height is set from the dialog's sheetHeight before show(),
                        // so the first layout already uses it.
                        layoutParams.height = dialog.sheetHeight;
                    }
                    View topView = dialog.findViewById(R.id.top_click_view);
                    if (topView != null) {
                        topView.setOnClickListener(new DialogClickAction(dialog, 0));
                    }
                    View llSetting = dialog.findViewById(R.id.ll_setting);
                    if (llSetting != null) {
                        // ll_setting and close_iv both get action code 1, so tapping the settings
                        // row and the close icon run the same dialog action.
                        llSetting.setOnClickListener(new DialogClickAction(dialog, 1));
                    }
                    View startCv = dialog.findViewById(R.id.start_cv);
                    if (startCv != null) {
                        startCv.setOnClickListener(new DialogClickAction(dialog, 2));
                    }
                    View closeIv = dialog.findViewById(R.id.close_iv);
                    if (closeIv != null) {
                        closeIv.setOnClickListener(new DialogClickAction(dialog, 1));
                    }
                    dialog.show();
                }
            });
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy;
    }

    public static final class PolicyLauncher {
        /**
         * Only context and title are checked for null; url is put into the intent as given.
         */
        public static void startPolicy(final BaseActivity context, final String title, String url) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            // The static currentPolicy is written first and then read back for the extra, so other
            // code reading AppConfig sees the policy that was last opened.
            AppConfig.currentPolicy = StringDecoder.decode("", "");
            Intent intent = new Intent(context, PolicyActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), AppConfig.currentPolicy);
            intent.putExtra(StringDecoder.decode("", ""), -1);
            intent.putExtra(StringDecoder.decode("", ""), url);
            intent.putExtra(StringDecoder.decode("", ""), title);
            intent.putExtra(StringDecoder.decode("", ""), false);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        // A failure while setting up ImmersionBar is printed and ignored, so it cannot stop the
        // activity from being created.
        try {
            ImmersionBar.with(this).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh launch has no saved bundle and skips GDPR restoration completely.
        if (instanceState == null) {
            return;
        }
        Handler handler = GdprHelper.handler;
        // The holder starts empty and is shared with the callback by reference, so the callback
        // and this method see the same ProgressDialog slot.
        final Ref.ObjectRef<ProgressDialog> ageLoading = new Ref.ObjectRef<>();
        final LoadingCallback listener = new LoadingCallback(ageLoading, this);
        // The file name is the package name, a fixed infix and GdprHelper.preferenceSuffix; an
        // empty file means no GDPR choice has been stored yet, so there is nothing to restore.
        SharedPreferences preferences = getSharedPreferences(this.getPackageName() + "_preferences_" + GdprHelper.preferenceSuffix, MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "activity.getSharedPrefer\u2026xt.MODE_PRIVATE\n        )");
        if (preferences.getAll().isEmpty()) {
            return;
        }
        GdprHelper.restoreState(this, listener);
    }

    /**
     * Intentionally empty: all view and state setup happens in setupViews and onCreate.
     */
    @Override
    public final void initData() {
    }
}
