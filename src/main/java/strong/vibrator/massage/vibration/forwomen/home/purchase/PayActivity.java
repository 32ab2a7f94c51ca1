/*
 * Runs the upgrade screen. initViews fills the feature labels from resources, shows the one-time
 * price from the cached SKU list and wires three click targets: close, restore and buy. Buying
 * either unlocks directly, when EnvState is enabled and AdConfig.status is 1, or starts
 * PurchaseFlow. Restoring shows a blocking progress dialog, launches RestoreTask and a billing
 * feature check, and schedules a follow-up action through the handler. Premium changes come back
 * as EventPremiumStateChanged on the main thread, where ignoreNextEvent decides whether
 * PremiumDialog appears, and each click handler also compares a slice of the SignatureCheck code
 * before finishing.
 */
package strong.vibrator.massage.vibration.forwomen.home.purchase;


import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import strings.StringDecoder;
import com.android.billingclient.api.SkuDetails;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import unnamed.IapCache;
import billing.PurchaseFlow;
import billing.RestoreTask;

import unnamed.BillingClientWrapper;
import unnamed.BillingLog;
import unnamed.PurchaseCallback;
import billinghelper.FeatureCheckTask;

import unnamed.AppGlobals;

import unnamed.Analytics;

import unnamed.ClickListener;

import signature.SignatureCheck;

import exit.CloseHandler;
import restore.RestoreHandler;
import setup.ScreenSetup;
import env.EnvState;
import premium.PremiumState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dialogs.PremiumDialog;

import adhost.AdHost;
import adbase.AdHostBase;
import adloader.AdCoordinator;
import adloader.AdPool;
import adcore.AdHolder;
import adview.AdContainer;

import actions.ActivityAction;

import unnamed.WeakHandler;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;

import strong.vibrator.massage.vibration.forwomen.base.BaseActivity;

import ads.ActivityController;
import ads.AdConfig;
import ads.AdManager;

/**
 * Implements WeakHandler.Callback so messages sent through the handler field arrive in
 * handleMessage; the view and controller fields are set in initViews and stay null until it runs.
 */
public final class PayActivity extends BaseActivity implements WeakHandler.Callback {
    /**
     * Set by onSaveInstanceState; when true, onDestroy skips releasing the controller and the
     * shared ad singletons.
     */
    public boolean instanceSaved;
    public ActivityController controller;
    /**
     * True after a restore tap, so the next premium-change event does not open PremiumDialog; a
     * buy tap sets it false, and onEventMessage clears it after every event.
     */
    public boolean ignoreNextEvent;
    public ProgressDialog progressDialog;
    public WeakHandler<PayActivity> handler;

    /**
     * Passed to PurchaseFlow.start from the buy click.
     */
    public final int requestCode = 1;

    public LinearLayout premiumLayout;
    public TextView restoreText;
    public TextView desText;
    public TextView patternsText;
    public TextView musicText;
    public TextView powerText;
    public TextView dailyText;
    public TextView adsText;
    public TextView onSaleText;
    public TextView buyDesc;
    public ImageView closeImage;
    /**
     * Where the screen was opened from; initViews replaces it with the intent extra, or with
     * defaultValue when the extra is absent, and it is compared with defaultSource to pick
     * analytics labels.
     */
    public String source = StringDecoder.decode("", "");
    public static final String defaultValue = StringDecoder.decode("", "");

    /**
     * Builds the intent for this screen with the caller's origin in an extra and starts it from
     * the given activity; a null activity fails the Kotlin null check before anything starts.
     */
    public static final class Launcher {
        public static void start(FragmentActivity activity, String from) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), from);
            activity.startActivity(intent);
        }
    }

    public static final Launcher launcher = new Launcher();
    public static final String defaultSource = StringDecoder.decode("", "");

    /**
     * Fills each label found in the layout, skipping any view that is missing, then attaches the
     * three click listeners, resolves source, creates the controller and handler, and looks up the
     * one-time price.
     */
    @Override
    public final void initViews() {
        String restore = getString(strong.vibrator.massage.vibration.forwomen.R.string.restore);
        Intrinsics.checkNotNullExpressionValue(restore, StringDecoder.decode("", ""));
        // The restore label is upper-cased with Locale.ROOT so the result does not depend on the
        // device language, then underlined across its whole length.
        String restoreUp = restore.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(restoreUp, StringDecoder.decode("", ""));
        SpannableString spannableString = new SpannableString(restoreUp);
        spannableString.setSpan(new UnderlineSpan(), 0, restoreUp.length(), 0);

        restoreText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.restore_tv);
        desText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.des_text);
        patternsText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.patterns_tx);
        musicText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.music_tx);
        powerText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.power_tx);
        dailyText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.daily_tx);
        adsText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.ads_tx);
        onSaleText = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.onsale_tx);
        buyDesc = (TextView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.buy_des);
        closeImage = (ImageView) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.close_img);
        premiumLayout = (LinearLayout) findViewById(strong.vibrator.massage.vibration.forwomen.R.id.premium_layout);

        if (restoreText != null) restoreText.setText(spannableString);
        if (desText != null) {
            String des = getString(strong.vibrator.massage.vibration.forwomen.R.string.pro_des);
            Intrinsics.checkNotNullExpressionValue(des, StringDecoder.decode("", ""));
            desText.setText(transformString(des));
        }

        // One shared format argument serves the patterns, music and power templates;
        // Arrays.copyOf(args, 1) passes it as a one-element varargs array, and Html.fromHtml
        // renders any markup in the formatted text.
        String[] args = new String[]{StringDecoder.decode("", "")};
        if (patternsText != null) {
            String template = getString(strong.vibrator.massage.vibration.forwomen.R.string.patterns_msg);
            Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode("", ""));
            String patternsLabel = String.format(template, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(patternsLabel, StringDecoder.decode("", ""));
            patternsText.setText(Html.fromHtml(patternsLabel));
        }

        if (musicText != null) {
            String template = getString(strong.vibrator.massage.vibration.forwomen.R.string.pro_music_msg);
            Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode("", ""));
            String musicLabel = String.format(template, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(musicLabel, StringDecoder.decode("", ""));
            musicText.setText(Html.fromHtml(musicLabel));
        }

        if (powerText != null) {
            String template = getString(strong.vibrator.massage.vibration.forwomen.R.string.power_msg);
            Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode("", ""));
            String powerLabel = String.format(template, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(powerLabel, StringDecoder.decode("", ""));
            powerText.setText(Html.fromHtml(powerLabel));
        }

        if (dailyText != null) {
            String daily = getString(strong.vibrator.massage.vibration.forwomen.R.string.daily);
            Intrinsics.checkNotNullExpressionValue(daily, StringDecoder.decode("", ""));
            dailyText.setText(Html.fromHtml(daily));
        }

        if (adsText != null) {
            String ads = getString(strong.vibrator.massage.vibration.forwomen.R.string.no_ads_msg);
            Intrinsics.checkNotNullExpressionValue(ads, StringDecoder.decode("", ""));
            adsText.setText(Html.fromHtml(ads));
        }

        if (onSaleText != null) {
            String raw = getString(strong.vibrator.massage.vibration.forwomen.R.string.limit_offer);
            Intrinsics.checkNotNullExpressionValue(raw, StringDecoder.decode("", ""));
            String offerUp = raw.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(offerUp, StringDecoder.decode("", ""));
            onSaleText.setText(offerUp);
        }

        if (closeImage != null) {
            closeImage.setOnClickListener(new ClickListener() {

                @Override
                public void onSingleClick(View view) {
                    // finish runs first, so the slide-out animation from the finish override has
                    // already started before the comparison and CloseHandler.close.
                    PayActivity pay = PayActivity.this;
                    pay.finish();

                    // compares a slice of the stored code with the expected value
                    try {
                        String adStr = SignatureCheck.getCode(pay);
                        Intrinsics.checkNotNullExpressionValue(adStr.substring(890, 921), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        String adStrO = adStr.substring(890, 921);
                        Charset charset = Charsets.UTF_8;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        // On an even millisecond only a random prefix is compared: bound is drawn
                        // from 0 to half the byte length minus one, and bytes 0 through bound are
                        // checked. If the 31-character slice is all single-byte characters, half
                        // is 15, so between 1 and 15 bytes are compared. Otherwise the whole
                        // arrays must match.
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = Random.Default.nextInt(codeBytes.length / 2);
                            for (int i = 0; i <= bound; i++) {
                                if (codeBytes[i] != expectedBytes[i]) {
                                    equals = false;
                                    break;
                                }
                            }
                        } else {
                            equals = Arrays.equals(expectedBytes, codeBytes);
                        }
                        // A mismatch calls SignatureCheck.fail and throws a NullPointerException.
                        // The catch below takes that throw, calls fail again and throws again, so
                        // CloseHandler.close is not reached. A code string shorter than 921
                        // characters makes substring throw and lands in the same catch.
                        if (!equals) {
                            SignatureCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SignatureCheck.fail();
                        throw null;
                    }
                    // Reached only when the comparison passed; the activity is already finishing
                    // at this point.
                    CloseHandler.close(pay);
                }
            });
        }

        if (restoreText != null) {
            restoreText.setOnClickListener(new ClickListener() {

                @Override
                public void onSingleClick(View view) {
                    // Marks the upcoming premium-change event as coming from restore, so
                    // onEventMessage skips PremiumDialog for it.
                    ignoreNextEvent = true;
                    try {
                        // Any dialog left from an earlier tap is dismissed and dropped first, so
                        // repeated taps do not stack dialogs.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The new dialog is indeterminate and cannot be cancelled, and it is shown
                        // only while the activity is neither destroyed nor finishing, which avoids
                        // showing it on a window that is going away.
                        progressDialog = new ProgressDialog(PayActivity.this, strong.vibrator.massage.vibration.forwomen.R.style.select_min_dialog);
                        String pleaseWait = getString(strong.vibrator.massage.vibration.forwomen.R.string.please_wait);
                        progressDialog.setMessage(pleaseWait);
                        ProgressDialog pd = progressDialog;
                        if (pd != null) {
                            pd.setIndeterminate(true);
                        }
                        Dialog d = progressDialog;
                        if (d != null) {
                            d.setCancelable(false);
                        }
                        if (PayActivity.this.isDestroyed() || PayActivity.this.isFinishing()) {
                            // skip
                        } else if (progressDialog != null) {
                            progressDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // starts the restore task in a new scope job
                        RestoreTask task = new RestoreTask(PayActivity.this);
                        // GlobalScope is not tied to this activity, so the task keeps running
                        // after the screen closes.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);

                        BillingClientWrapper billingHelper = BillingClientWrapper.getInstance();
                        Context context = AppGlobals.appContext;
                        String feature = StringDecoder.decode("", "");
                        PurchaseCallback decoder = new PurchaseCallback();
                        // The feature check is logged and submitted while holding the wrapper's
                        // monitor, so it does not interleave with other code synchronized on the
                        // same singleton; it uses the application context, not the activity.
                        synchronized (billingHelper) {
                            Context applicationContext = context.getApplicationContext();
                            BillingLog.log(applicationContext, "checkSupportFeature:".concat(feature));
                            billingHelper.execute(applicationContext, new FeatureCheckTask(billingHelper, feature, decoder, applicationContext));
                        }
                    } catch (Exception e) {
                        // A failure while launching the restore or the feature check is only
                        // reported to Analytics; the handler message and RestoreHandler still run
                        // afterwards.
                        Analytics.report(AppGlobals.appContext, StringDecoder.decode("", "") + e);
                    }
                    // Removing pending message 10 before re-sending makes repeated taps restart
                    // the timer. After the last tap, handleMessage runs 1000 ms later and posts
                    // ActivityAction 3000 ms after that, about 4 s in total.
                    Handler h = handler;
                    if (h != null) {
                        h.removeMessages(10);
                    }
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(10, 1000L);
                    }
                    // RestoreHandler receives the activity after the dialog and timers are set up.
                    RestoreHandler.handle(PayActivity.this);

                    // Same slice comparison as in the close handler, over characters 1062 to 1093;
                    // a code string shorter than 1093 characters also ends in fail.
                    try {
                        String adStr = SignatureCheck.getCode(PayActivity.this);
                        Intrinsics.checkNotNullExpressionValue(adStr.substring(1062, 1093), "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        String adStrO = adStr.substring(1062, 1093);

                        Charset charset = Charsets.UTF_8;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = Random.Default.nextInt(codeBytes.length / 2);
                            for (int i = 0; i <= bound; i++) {
                                if (codeBytes[i] != expectedBytes[i]) {
                                    equals = false;
                                    break;
                                }
                            }
                        } else {
                            equals = Arrays.equals(expectedBytes, codeBytes);
                        }
                        if (!equals) {
                            SignatureCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SignatureCheck.fail();
                        throw null;
                    }
                }
            });
        }

        if (premiumLayout != null) {
            premiumLayout.setOnClickListener(new ClickListener() {

                @Override
                public void onSingleClick(View view) {
                    // Clears the restore flag so the event from this path opens PremiumDialog.
                    ignoreNextEvent = false;
                    // Direct unlock needs both EnvState.isEnabled and AdConfig.status equal to 1.
                    // When EnvState is not enabled, the status is not read and the normal purchase
                    // flow starts.
                    boolean premium = EnvState.isEnabled(PayActivity.this) ? (AdConfig.status == 1) : false;
                    if (premium) {
                        PremiumState.unlock(PayActivity.this);
                        // The posted event reaches onEventMessage on the main thread while this
                        // activity is registered, and it opens PremiumDialog there because
                        // ignoreNextEvent is false.
                        EventBus.getDefault().post(new EventPremiumStateChanged());
                    } else {
                        PurchaseFlow.start(PayActivity.this, requestCode);
                    }

                    // Logged for both branches, after the unlock or the purchase start.
                    Analytics.logEvent(PayActivity.this, StringDecoder.decode("", ""));

                    // Two slice comparisons follow, over characters 453 to 484 and 755 to 786.
                    // Each uses the same random-prefix or full-array rule and the same
                    // fail-and-throw path.
                    try {
                        String adStr = SignatureCheck.getCode(PayActivity.this);
                        Intrinsics.checkNotNullExpressionValue(adStr.substring(453, 484), "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        String adStrO = adStr.substring(453, 484);

                        Charset charset = Charsets.UTF_8;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = Random.Default.nextInt(codeBytes.length / 2);
                            for (int i = 0; i <= bound; i++) {
                                if (codeBytes[i] != expectedBytes[i]) {
                                    equals = false;
                                    break;
                                }
                            }
                        } else {
                            equals = Arrays.equals(expectedBytes, codeBytes);
                        }
                        if (!equals) {
                            SignatureCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SignatureCheck.fail();
                        throw null;
                    }

                    try {
                        String adStr = SignatureCheck.getCode(PayActivity.this);
                        Intrinsics.checkNotNullExpressionValue(adStr.substring(755, 786), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        String adStrO = adStr.substring(755, 786);

                        Charset charset = Charsets.UTF_8;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = Random.Default.nextInt(codeBytes.length / 2);
                            for (int i = 0; i <= bound; i++) {
                                if (codeBytes[i] != expectedBytes[i]) {
                                    equals = false;
                                    break;
                                }
                            }
                        } else {
                            equals = Arrays.equals(expectedBytes, codeBytes);
                        }
                        if (!equals) {
                            SignatureCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SignatureCheck.fail();
                        throw null;
                    }
                }
            });
        }

        // The extra is read once to test for null and again for its value. A missing intent or
        // extra yields defaultValue, so checkNotNull only fails if the second read returns null.
        Intent fromIntent = getIntent();
        String fromVal = (fromIntent != null) ? fromIntent.getStringExtra(StringDecoder.decode("", "")) : null;
        source = (fromVal == null) ? defaultValue : getIntent().getStringExtra(StringDecoder.decode("", ""));
        Intrinsics.checkNotNull(source);

        controller = new ActivityController(this);
        // Opening with the default source sets the controller's defaultEntry flag.
        if (TextUtils.equals(source, defaultValue)) {
            if (controller != null) {
                controller.defaultEntry = true;
            }
        }

        // Handler used by the restore click for message 10; this activity is its callback through
        // handleMessage.
        handler = new WeakHandler<PayActivity>(this);

        // Takes the first cached SKU whose id matches oneTimeId and has a price. With no match the
        // decoded fallback stays, and an empty price leaves buy_des blank instead of formatting
        // the template.
        List<SkuDetails> items = IapCache.getInstance(getApplicationContext()).skuDetailsList;
        String oneTimeId = StringDecoder.decode("", "");
        String oneTimePrice = StringDecoder.decode("", "");
        for (SkuDetails pi : items) {
            if (Intrinsics.areEqual(pi.getSku(), oneTimeId) && pi.getPrice() != null) {
                String priceKey = StringDecoder.decode("", "");
                Intrinsics.checkNotNullExpressionValue(pi.getPrice(), priceKey);
                oneTimePrice = pi.getPrice();
                break;
            }
        }
        if (buyDesc != null) {
            String buyMsg = TextUtils.isEmpty(oneTimePrice) ? "" : String.format(
                    getString(strong.vibrator.massage.vibration.forwomen.R.string.buy_once_msg),
                    Arrays.copyOf(new Object[]{oneTimePrice}, 1)
            );
            Intrinsics.checkNotNullExpressionValue(buyMsg, StringDecoder.decode("", ""));
            buyDesc.setText(buyMsg);
        }

        // The label chosen here depends on whether source equals defaultSource, the same split
        // used in onEventMessage.
        Analytics.logEvent(this, StringDecoder.decode("", ""), Intrinsics.areEqual(source, defaultSource) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    /**
     * Title-cases each space-separated word: the first character is upper-cased and the rest
     * lower-cased in the device locale, while words of length 0 or 1 are upper-cased with
     * Locale.ROOT. Example: "go PRO x" becomes "Go Pro X". Two spaces in a row produce an empty
     * part, so "a  b" becomes "A  B" with the double space kept.
     */
    private CharSequence transformString(String input) {
        if (TextUtils.isEmpty(input)) return input;
        List<String> parts = StringsKt.split(input, new String[]{" "}, false, 0);
        StringBuilder sb = new StringBuilder();
        int count = parts.size();
        for (int i = 0; i < count; i++) {
            String part = parts.get(i);
            String transformed = (part.length() > 1)
                    ? (part.substring(0, 1).toUpperCase(Locale.getDefault()) +
                    part.substring(1).toLowerCase(Locale.getDefault()))
                    : part.toUpperCase(Locale.ROOT);
            sb.append(transformed).append(" ");
        }
        String result = sb.toString();
        if (!TextUtils.isEmpty(result)) {
            // Each part appends one space, so exactly one trailing space is removed here.
            result = result.substring(0, result.length() - 1);
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode("", ""));
        }
        return result;
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread, so PremiumDialog can be shown even when the
     * event is posted from background work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(EventPremiumStateChanged event) {
        int state = IapCache.getInstance(this).premiumType;
        // A premiumType of 1 or 4 counts as premium for both checks in this method.
        boolean monthly = (state == 1) || (state == 4);

        if (monthly) {
            AdConfig.update(this);
        }

        // premiumType is read again after AdConfig.update, so the analytics event uses the value
        // current at that point.
        int finalState = IapCache.getInstance(this).premiumType;
        boolean finalPremium = (finalState == 1) || (finalState == 4);
        if (finalPremium) {
            String pid = Intrinsics.areEqual(source, defaultSource) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            Analytics.logEvent(this, StringDecoder.decode("", ""), pid);
        }

        // A restore tap suppresses the dialog for one event only; the flag is reset below whether
        // or not the dialog was shown, and dialog errors are swallowed.
        if (!ignoreNextEvent) {
            try {
                PremiumDialog.show(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ignoreNextEvent = false;
    }

    @Override
    public final int getLayoutId() {
        return strong.vibrator.massage.vibration.forwomen.R.layout.activity_pay;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. ImmersionBar failures are swallowed, then the window flags,
        // system UI visibility bits and status bar color are set directly.
        super.onCreate(savedInstanceState);

        try {
            ImmersionBar.with(this).init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getWindow().clearFlags(201326592);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        getWindow().setStatusBarColor(0);

        getWindow().addFlags(Integer.MIN_VALUE);

        try {
            // Pairs with unregister in onDestroy; EventBus throws if the subscriber is already
            // registered, and that is caught here.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ScreenSetup.apply is called twice in a row with the same activity.
        ScreenSetup.apply(this);

        ScreenSetup.apply(this);
    }

    @Override
    public final void onDestroy() {
        // The whole teardown sits in one try, so any failure still lets super.onDestroy run.
        try {
            EventBus.getDefault().unregister(this);
            // Teardown happens only when onSaveInstanceState did not run first; otherwise the
            // controller and the shared ad objects are left as they are.
            if (!instanceSaved) {
                ActivityController activityController = controller;
                if (activityController != null) {
                    activityController.release();
                    AdManager.getInstance().listener = null;
                    // AdHost.instance is created if absent so that its listener can be cleared;
                    // the controller's own listener and callback are dropped too.
                    if (AdHost.instance == null) {
                        AdHost.instance = new AdHost();
                    }
                    AdHostBase adHost = AdHost.instance;
                    Intrinsics.checkNotNull(adHost);
                    adHost.listener = null;
                    activityController.listener = null;
                    activityController.callback = null;
                }
                // The shared AdPool is detached from this activity and AdCoordinator.instance is
                // cleared only when the controller shows no ad; a null controller counts as not
                // showing.
                boolean showing = controller != null && controller.showing;
                if (!showing) {
                    AdCoordinator.getInstance().getClass();
                    AdPool adHandler = AdPool.getInstance();
                    adHandler.detach(this);
                    adHandler.host = null;
                    AdCoordinator.instance = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Setting the flag before super means that a destroy following this call skips the ad
        // teardown.
        Intrinsics.checkNotNullParameter(outState, StringDecoder.decode("", ""));
        instanceSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void finish() {
        // Plays no enter animation and slides this screen out with slide_out_top_down.
        super.finish();
        overridePendingTransition(0, strong.vibrator.massage.vibration.forwomen.R.anim.slide_out_top_down);
    }

    @Override
    public final void onPause() {
        // Marks the controller as not resumed and pauses the shared ad container; with no
        // controller, neither happens.
        if (controller != null) {
            controller.resumed = false;
            AdHolder adHolder = AdManager.getInstance().holder;
            if (adHolder != null) {
                AdContainer container = adHolder.container;
                if (container != null) {
                    container.pause();
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Mirrors onPause, and does so before super.onResume.
        if (controller != null) {
            controller.resumed = true;
            AdHolder adHolder = AdManager.getInstance().holder;
            if (adHolder != null) {
                AdContainer container = adHolder.container;
                if (container != null) {
                    container.resume();
                }
            }
        }
        super.onResume();
    }

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNull(msg);
        // Only message 10, sent by the restore click, is handled. It posts ActivityAction 3000 ms
        // later on a new main-looper Handler rather than the handler field, so removeMessages(10)
        // can no longer cancel that step.
        if (msg.what == 10) {
            try {
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityAction(this), 3000L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
