package strong.vibrator.massage.vibration.forwomen.home.purchase;

import markup.HtmlUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import stringkit.Encodings;
import stringkit.StringUtils;

import strings.StringDecoder;
import billingkit.PurchaseItem;

import coroutinekit.ChainedFlow;
import coroutinekit.CoroutineDefaults;
import coroutinekit.ScopedFlow;
import coroutinekit.Flow;
import coroutinekit.ScopeJob;

import billing.BillingManager;
import billing.PurchaseFlow;
import billing.RestoreTask;

import billinghelper.BillingHelper;
import billinghelper.FeatureCheckTask;

import taskcontext.EmptyTaskContext;
import taskcontext.Interceptor;
import taskcontext.TaskContext;

import scheduling.SharedScheduler;

import common.VoidResult;

import appcontext.AppContext;

import analytics.Analytics;

import clicks.DebouncedClickListener;

import signature.SignatureCheck;
import verification.VerificationCheck;
import integrity.IntegrityCheck;
import tamper.TamperCheck;

import exit.CloseHandler;
import restore.RestoreHandler;
import setup.ScreenSetup;
import env.EnvState;
import premium.PremiumState;

import events.EventHandler;
import events.EventHub;

import dialogs.PremiumDialog;

import adhost.AdHost;
import adbase.AdHostBase;
import adloader.AdCoordinator;
import adloader.AdPool;
import adcore.AdHolder;
import adview.AdContainer;

import actions.ActivityAction;

import handlers.WeakHandler;

import locales.Languages;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;

import base.BaseActivity;

import ads.ActivityController;
import ads.AdConfig;
import ads.AdManager;

import runtime.Checks;

public final class PayActivity extends BaseActivity implements WeakHandler.MessageCallback {
    public boolean instanceSaved;
    public ActivityController controller;
    public boolean ignoreNextEvent;
    public ProgressDialog progressDialog;
    public WeakHandler<PayActivity> handler;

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
    public String source = StringDecoder.decode("", "");
    public static final String defaultValue = StringDecoder.decode("", "");

    public static final class Launcher {
        public static void start(FragmentActivity activity, String from) {
            Checks.checkNotNullParameter(activity, StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), from);
            activity.startActivity(intent);
        }
    }

    public static final Launcher launcher = new Launcher();
    public static final String defaultSource = StringDecoder.decode("", "");

    @Override
    public final void initViews() {
        String restore = getString(strong.vibrator.massage.vibration.forwomen.R.string.restore);
        Checks.checkNotNullExpressionValue(restore, StringDecoder.decode("", ""));
        String restoreUp = restore.toUpperCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(restoreUp, StringDecoder.decode("", ""));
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
            Checks.checkNotNullExpressionValue(des, StringDecoder.decode("", ""));
            desText.setText(transformString(des));
        }

        String[] args = new String[]{StringDecoder.decode("", "")};
        if (patternsText != null) {
            String template = getString(strong.vibrator.massage.vibration.forwomen.R.string.patterns_msg);
            Checks.checkNotNullExpressionValue(template, StringDecoder.decode("", ""));
            String patternsLabel = String.format(template, Arrays.copyOf(args, 1));
            Checks.checkNotNullExpressionValue(patternsLabel, StringDecoder.decode("", ""));
            patternsText.setText(HtmlUtils.toSpanned(patternsLabel));
        }

        if (musicText != null) {
            String template = getString(strong.vibrator.massage.vibration.forwomen.R.string.pro_music_msg);
            Checks.checkNotNullExpressionValue(template, StringDecoder.decode("", ""));
            String musicLabel = String.format(template, Arrays.copyOf(args, 1));
            Checks.checkNotNullExpressionValue(musicLabel, StringDecoder.decode("", ""));
            musicText.setText(HtmlUtils.toSpanned(musicLabel));
        }

        if (powerText != null) {
            String template = getString(strong.vibrator.massage.vibration.forwomen.R.string.power_msg);
            Checks.checkNotNullExpressionValue(template, StringDecoder.decode("", ""));
            String powerLabel = String.format(template, Arrays.copyOf(args, 1));
            Checks.checkNotNullExpressionValue(powerLabel, StringDecoder.decode("", ""));
            powerText.setText(HtmlUtils.toSpanned(powerLabel));
        }

        if (dailyText != null) {
            String daily = getString(strong.vibrator.massage.vibration.forwomen.R.string.daily);
            Checks.checkNotNullExpressionValue(daily, StringDecoder.decode("", ""));
            dailyText.setText(HtmlUtils.toSpanned(daily));
        }

        if (adsText != null) {
            String ads = getString(strong.vibrator.massage.vibration.forwomen.R.string.no_ads_msg);
            Checks.checkNotNullExpressionValue(ads, StringDecoder.decode("", ""));
            adsText.setText(HtmlUtils.toSpanned(ads));
        }

        if (onSaleText != null) {
            String raw = getString(strong.vibrator.massage.vibration.forwomen.R.string.limit_offer);
            Checks.checkNotNullExpressionValue(raw, StringDecoder.decode("", ""));
            String offerUp = raw.toUpperCase(Locale.ROOT);
            Checks.checkNotNullExpressionValue(offerUp, StringDecoder.decode("", ""));
            onSaleText.setText(offerUp);
        }

        if (closeImage != null) {
            closeImage.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick() {
                    PayActivity pay = PayActivity.this;
                    pay.finish();

                    // compares a slice of the stored code with the expected value
                    try {
                        String adStr = SignatureCheck.getCode(pay);
                        Checks.checkNotNullExpressionValue(adStr.substring(890, 921), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        String adStrO = adStr.substring(890, 921);
                        Charset charset = Encodings.CHARSET;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Checks.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Checks.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = SignatureCheck.limiter.bound(codeBytes.length / 2);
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
                    CloseHandler.close(pay);
                }
            });
        }

        if (restoreText != null) {
            restoreText.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick() {
                    ignoreNextEvent = true;
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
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
                        TaskContext baseContext = CoroutineDefaults.workerContext;
                        RestoreTask task = new RestoreTask(null);
                        if ((2 & 1) != 0) {
                            baseContext = EmptyTaskContext.INSTANCE;
                        }
                        int startMode;
                        if ((2 & 2) != 0) {
                            startMode = 1;
                        } else {
                            startMode = 0;
                        }
                        TaskContext jobContext = Flow.newContext(EmptyTaskContext.INSTANCE, baseContext, true);
                        SharedScheduler dispatcher = CoroutineDefaults.defaultDispatcher;
                        if (jobContext != dispatcher && jobContext.get(Interceptor.Key.INSTANCE) == null) {
                            jobContext = jobContext.plus(dispatcher);
                        }
                        ScopeJob<VoidResult> job;
                        if (startMode == 2) {
                            job = new ChainedFlow(jobContext, task);
                        } else {
                            job = new ScopedFlow(jobContext, true);
                        }
                        job.start(startMode, job, task);

                        BillingHelper billingHelper = BillingHelper.getInstance();
                        Context context = AppContext.get();
                        String feature = StringDecoder.decode("", "");
                        StringDecoder decoder = new StringDecoder();
                        synchronized (billingHelper) {
                            Context applicationContext = context.getApplicationContext();
                            BillingHelper.log(applicationContext, "checkSupportFeature:".concat(feature));
                            billingHelper.connect(applicationContext, new FeatureCheckTask(billingHelper, feature, decoder, applicationContext));
                        }
                    } catch (Exception e) {
                        Analytics.report(AppContext.get(), StringDecoder.decode("", "") + e);
                    }
                    Handler h = handler;
                    if (h != null) {
                        h.removeMessages(10);
                    }
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(10, 1000L);
                    }
                    RestoreHandler.handle(PayActivity.this);

                    try {
                        String adStr = VerificationCheck.getCode(PayActivity.this);
                        Checks.checkNotNullExpressionValue(adStr.substring(1062, 1093), "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        String adStrO = adStr.substring(1062, 1093);

                        Charset charset = Encodings.CHARSET;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Checks.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Checks.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = VerificationCheck.limiter.bound(codeBytes.length / 2);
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
                            VerificationCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        VerificationCheck.fail();
                        throw null;
                    }
                }
            });
        }

        if (premiumLayout != null) {
            premiumLayout.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick() {
                    ignoreNextEvent = false;
                    boolean premium = EnvState.isEnabled(PayActivity.this) ? (AdConfig.status == 1) : false;
                    if (premium) {
                        PremiumState.unlock(PayActivity.this);
                        EventHub.get().post(new EventPremiumStateChanged());
                    } else {
                        PurchaseFlow.start(PayActivity.this, requestCode);
                    }

                    Analytics.logEvent(PayActivity.this, StringDecoder.decode("", ""));

                    try {
                        String adStr = IntegrityCheck.getCode(PayActivity.this);
                        Checks.checkNotNullExpressionValue(adStr.substring(453, 484), "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        String adStrO = adStr.substring(453, 484);

                        Charset charset = Encodings.CHARSET;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Checks.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Checks.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = IntegrityCheck.limiter.bound(codeBytes.length / 2);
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
                            IntegrityCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        IntegrityCheck.fail();
                        throw null;
                    }

                    try {
                        String adStr = TamperCheck.getCode(PayActivity.this);
                        Checks.checkNotNullExpressionValue(adStr.substring(755, 786), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        String adStrO = adStr.substring(755, 786);

                        Charset charset = Encodings.CHARSET;
                        byte[] codeBytes = adStrO.getBytes(charset);
                        Checks.checkNotNullExpressionValue(codeBytes, "this as java.lang.String).getBytes(charset)");
                        String adStrT = "";
                        byte[] expectedBytes = adStrT.getBytes(charset);
                        Checks.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
                        boolean equals = true;
                        if (System.currentTimeMillis() % 2 == 0L) {
                            equals = true;
                            int bound = TamperCheck.limiter.bound(codeBytes.length / 2);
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
                            TamperCheck.fail();
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TamperCheck.fail();
                        throw null;
                    }
                }
            });
        }

        Intent fromIntent = getIntent();
        String fromVal = (fromIntent != null) ? fromIntent.getStringExtra(StringDecoder.decode("", "")) : null;
        source = (fromVal == null) ? defaultValue : getIntent().getStringExtra(StringDecoder.decode("", ""));
        Checks.checkNotNull(source);

        controller = new ActivityController(this);
        if (TextUtils.equals(source, defaultValue)) {
            if (controller != null) {
                controller.defaultEntry = true;
            }
        }

        handler = new WeakHandler<PayActivity>(this);

        List<PurchaseItem> items = BillingManager.Companion.getInstance(getApplicationContext()).products;
        String oneTimeId = StringDecoder.decode("", "");
        String oneTimePrice = StringDecoder.decode("", "");
        for (PurchaseItem pi : items) {
            if (Checks.areEqual(pi.sku, oneTimeId) && pi.getDetails() != null) {
                PurchaseItem.Details details = pi.getDetails();
                Checks.checkNotNull(details);
                String priceKey = StringDecoder.decode("", "");
                Checks.checkNotNullExpressionValue(details.price, priceKey);
                oneTimePrice = details.price;
                break;
            }
        }
        if (buyDesc != null) {
            String buyMsg = TextUtils.isEmpty(oneTimePrice) ? "" : String.format(
                    getString(strong.vibrator.massage.vibration.forwomen.R.string.buy_once_msg),
                    Arrays.copyOf(new Object[]{oneTimePrice}, 1)
            );
            Checks.checkNotNullExpressionValue(buyMsg, StringDecoder.decode("", ""));
            buyDesc.setText(buyMsg);
        }

        Analytics.logEventValue(this, StringDecoder.decode("", ""), Checks.areEqual(source, defaultSource) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
    }

    private CharSequence transformString(String input) {
        if (TextUtils.isEmpty(input)) return input;
        List<String> parts = StringUtils.split(input, new String[]{" "});
        StringBuilder sb = new StringBuilder();
        int count = parts.size();
        for (int i = 0; i < count; i++) {
            String part = parts.get(i);
            String transformed = (part.length() > 1)
                    ? (part.substring(0, 1).toUpperCase(Languages.DEFAULT) +
                    part.substring(1).toLowerCase(Languages.DEFAULT))
                    : part.toUpperCase(Locale.ROOT);
            sb.append(transformed).append(" ");
        }
        String result = sb.toString();
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
            Checks.checkNotNullExpressionValue(result, StringDecoder.decode("", ""));
        }
        return result;
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(EventPremiumStateChanged event) {
        int state = BillingManager.Companion.getInstance(this).purchaseState;
        boolean monthly = (state == 1) || (state == 4);

        if (monthly) {
            AdConfig.update(this);
        }

        int finalState = BillingManager.Companion.getInstance(this).purchaseState;
        boolean finalPremium = (finalState == 1) || (finalState == 4);
        if (finalPremium) {
            String pid = Checks.areEqual(source, defaultSource) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            Analytics.logEventValue(this, StringDecoder.decode("", ""), pid);
        }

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
        super.onCreate(savedInstanceState);

        try {
            ImmersionBar.l(this).e();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getWindow().clearFlags(201326592);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        getWindow().setStatusBarColor(0);

        getWindow().addFlags(Integer.MIN_VALUE);

        try {
            EventHub.get().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ScreenSetup.apply(this);

        ScreenSetup.apply(this);
    }

    @Override
    public final void onDestroy() {
        try {
            EventHub.get().unregister(this);
            if (!instanceSaved) {
                ActivityController activityController = controller;
                if (activityController != null) {
                    activityController.release();
                    AdManager.getInstance().listener = null;
                    if (AdHost.instance == null) {
                        AdHost.instance = new AdHost();
                    }
                    AdHostBase adHost = AdHost.instance;
                    Checks.checkNotNull(adHost);
                    adHost.listener = null;
                    activityController.listener = null;
                    activityController.callback = null;
                }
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
        Checks.checkNotNullParameter(outState, StringDecoder.decode("", ""));
        instanceSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, strong.vibrator.massage.vibration.forwomen.R.anim.slide_out_top_down);
    }

    @Override
    public final void onPause() {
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
        Checks.checkNotNull(msg);
        if (msg.what == 10) {
            try {
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityAction(this, 1), 3000L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
