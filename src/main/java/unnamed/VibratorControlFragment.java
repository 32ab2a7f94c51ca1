/*
 * Vibration control screen that mirrors the shared VibrateHelper singleton into its views: level
 * icons, speed text, stop button, indicator and an animation. Speed changes from the scroll view
 * go through the static updateSpeed, which writes the helper and then the views. Close clicks go
 * through handleCloseClick, which chooses between a rate dialog and interstitial ads. onResume
 * resyncs icons, buttons, play state and animation from the helper and the music service, since
 * these can change while the screen is paused. View fields are null until bindViews runs, so
 * setupView and the lifecycle methods depend on it having run.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.RenderMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;
import strong.vibrator.massage.vibration.forwomen.common.view.SpeedScrollView;
import strong.vibrator.massage.vibration.forwomen.common.view.VibrateAnimView;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;
import strong.vibrator.massage.vibration.forwomen.music.player.MusicPlayService;

/**
 * Vibration control screen. It registers with the shared VibrateHelper listeners in setupView and
 * with MusicEventBus subscribers in onCreate; both are removed again in onDestroy.
 */
public class VibratorControlFragment extends BasePageFragment implements MusicPlayer.Listener {
    public SpeedScrollView speedScrollView;
    public ConstraintLayout controlPanel;
    /**
     * Five level icons in order; icon i is selected when i is below the speed, so speed 3 selects
     * icons 0 to 2. updateSpeed and onResume loop exactly five times over this array.
     */
    public ImageView[] levelIcons;
    public AppCompatTextView speedValueText;
    public AppCompatTextView patternNameText;
    public View stopButton;
    public View vibrateIndicator;
    public View upgradeViewA;
    public View upgradeViewB;
    /**
     * Pixel edge of the icon inside the pattern label, converted from 30dp in onCreate; stays 0 if
     * no activity is attached then.
     */
    public int iconSize;
    public View backButton;
    public View nextButton;
    /**
     * Set when onCreate receives saved state, so setupView can restart the animation for a
     * vibration that outlived the old view.
     */
    public boolean restored;
    public LottieAnimationView hintAnimation;
    public VibrateAnimView vibrateAnim;
    public TextView titleView;
    public View settingsButton;
    public boolean hasPendingState;
    /**
     * Kept so onDestroy can remove this exact instance from the helper's listener list.
     */
    public VibrateStateListener vibrateListener;
    /**
     * Static, so shared by every instance; setupView sets it, and onStop checks it before stopping
     * the animation.
     */
    public static boolean animEnabled = true;
    public AppCompatTextView titleText;
    public ImageView closeButton;
    public ImageView iconView;
    public ImageView playButton;
    public AppCompatTextView speedLabel;
    public ConstraintLayout premiumBanner;
    public FrameLayout adContainer;

    @Override
    public void bindViews() {
        super.bindViews();
        ConstraintLayout rootLayout = (ConstraintLayout) findView(R.id.f_vibrate_banner);
        controlPanel = (ConstraintLayout) findView(R.id.f_vibrate_control_panel);
        speedScrollView = (SpeedScrollView) findView(R.id.f_vibrate_speed_scroll);
        ConstraintLayout levelContainer = (ConstraintLayout) findView(R.id.f_vibrate_level_container);
        vibrateAnim = (VibrateAnimView) findView(R.id.vibrate_anim);
        levelIcons = new ImageView[5];
        levelIcons[0] = (ImageView) findView(R.id.f_vibrate_level_icon1);
        levelIcons[1] = (ImageView) findView(R.id.f_vibrate_level_icon2);
        levelIcons[2] = (ImageView) findView(R.id.f_vibrate_level_icon3);
        levelIcons[3] = (ImageView) findView(R.id.f_vibrate_level_icon4);
        levelIcons[4] = (ImageView) findView(R.id.f_vibrate_level_icon5);
        speedValueText = (AppCompatTextView) findView(R.id.f_vibrate_speed_number);
        patternNameText = (AppCompatTextView) findView(R.id.f_vibrate_pattern_name);
        stopButton = findView(R.id.f_vibrate_btn_stop);
        upgradeViewA = findView(R.id.premium_selector_a);
        upgradeViewB = findView(R.id.premium_selector_b);
        backButton = findView(R.id.f_vibrate_btn_left);
        nextButton = findView(R.id.f_vibrate_btn_right);
        hintAnimation = (LottieAnimationView) findView(R.id.f_vibrate_btn_stop_anim);
        vibrateIndicator = findView(R.id.f_vibrate_btn_stop_bg);
        titleView = (TextView) findView(R.id.f_vibrate_title_text);
        settingsButton = findView(R.id.f_vibrate_title_settings);
        premiumBanner = (ConstraintLayout) findView(R.id.pa_layout);
        titleText = (AppCompatTextView) findView(R.id.pa_title_text);
        closeButton = (ImageView) findView(R.id.pa_close);
        playButton = (ImageView) findView(R.id.pa_play);
        speedLabel = (AppCompatTextView) findView(R.id.pa_speed_text);
        adContainer = (FrameLayout) findView(R.id.adView_container);
        iconView = (ImageView) findView(R.id.pa_icon);
        Space topSpace = (Space) findView(R.id.speed_space_top);
        Space bottomSpace = (Space) findView(R.id.speed_space_bottom);
    }

    @Override public int getLayoutId() { return R.layout.f_vibrate; }
    @Override public int getPageType() { return 0; }

    @Override
    public void setupView() {
        super.setupView();
        animEnabled = true;
        titleView.setText(getString(R.string.menu_vibrate));
        // The helper is a singleton and survives view recreation, so a restored screen restarts
        // the animation if vibration is still running.
        if (restored && VibrateHelper.SingletonHolder.instance.vibrating) { vibrateAnim.startAnimation(); }

        {
            VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
            vibrateListener = new VibrateStateListener(this);
            helper.listeners.add(vibrateListener);
        }

        stopButton.setOnClickListener(new ShowLockAdAction(this));
        settingsButton.setOnClickListener(new OpenSettingsAction(this));
        nextButton.setOnClickListener(new NextPatternAction(this));
        closeButton.setOnClickListener(new CloseAction(this));
        // Idle play icon as the starting look; onResume replaces it through onPlayStateChanged
        // with the real player state.
        playButton.setImageResource(R.drawable.main_tab_play_selector);
        playButton.setBackground(null);
        playButton.setOnClickListener(new PlayAction(this));
        speedScrollView.setOnSpeedListener(new SpeedScrollListener(this));
        if (AdUtils.isActivityAlive(getActivity())) {
            // Posted to the label's message queue, so it runs after setupView returns; skipped
            // when the activity is no longer alive.
            patternNameText.post(new UpdateLabelTask(this));
        }

        updatePremiumViews();

        try {
            if (PreferenceStore.getBoolean(getContext(), "vibrate_control_anim", false)) {
                hintAnimation.setVisibility(View.GONE);
            } else {
                // The flag is written before the animation starts, so the hint shows once only,
                // even if a later call throws.
                PreferenceStore.setBoolean(getContext(), "vibrate_control_anim", true);
                hintAnimation.setVisibility(View.VISIBLE);
                // API levels 21, 22 and 23 render this animation in software.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                        || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.M)
                    hintAnimation.setRenderMode(RenderMode.SOFTWARE);

                hintAnimation.enableMergePathsForKitKatAndAbove(true);
                // Lottie loops the hint until it is hidden.
                hintAnimation.setRepeatCount(LottieDrawable.INFINITE);
                hintAnimation.setAnimation("lottie/vibrate_control_anim.json");
                hintAnimation.playAnimation();
            }
        } catch (Exception ex) {
            // Failures in the preference or animation calls are only printed, so setup still
            // reaches the ad step.
            ex.printStackTrace();
        }

        if (AdConfigs.isControlAdaptiveEnabled(getContext())) {
            // The shared holder is created lazily on first use; the same pattern in onResume and
            // onDestroy keeps it non-null wherever it is used.
            if (AdHolder.instance == null) {
                AdHolder.instance = new AdHolder(null);
            }
            AdHolder.instance.showAd(getActivity(), adContainer);
        }
    }

    public final void updatePremiumViews() {
        VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
        // Both upgrade views hide when speed control is unlocked and show otherwise; the
        // premium-state event reruns this.
        if (helper.isSpeedControlUnlocked(getContext())) {
            upgradeViewA.setVisibility(View.GONE);
            upgradeViewB.setVisibility(View.GONE);
        } else {
            upgradeViewA.setVisibility(View.VISIBLE);
            upgradeViewB.setVisibility(View.VISIBLE);
        }
    }

    public final void updateVibrateButtons(int vibrateSpeed) {
        // Any positive speed shows both the stop button and its indicator; zero or a negative
        // value hides both.
        boolean vibrating = vibrateSpeed > 0;
        stopButton.setVisibility(vibrating ? View.VISIBLE : View.GONE);
        vibrateIndicator.setVisibility(vibrating ? View.VISIBLE : View.GONE);
    }

    /**
     * Branches on the helper's vibrating flag. While vibrating, it acts only when wasVibrating is
     * false, and then only by showing the secondary ad at level 1 when the rate path is closed and
     * the primary interstitial is not ready; the rate count is never changed there. When not
     * vibrating, the rate counter advances or the rate dialog shows, falling back to the primary
     * and then the secondary interstitial.
     */
    public static void handleCloseClick(VibratorControlFragment fragment, int speedValue, boolean moveDown) {
        VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
        if (helper.vibrating) {
            if (!helper.wasVibrating) {
                FragmentActivity host = fragment.getActivity();
                boolean rateOk = RateFlow.isRateEligible(host);
                if (rateOk) {
                    // -1 marks the count as not yet loaded; it is read once from preferences with
                    // default 1 and then cached in the static field.
                    if (RateFlow.rateCount == -1) {
                        RateFlow.rateCount = PreferenceStore.getInt(host, "rate_count", 1);
                    }
                    // Here the count is only checked: with a cached 2, rateOk becomes false and
                    // the ad fallback is tried.
                    rateOk = RateFlow.rateCount >= 3;
                }
                if (!rateOk) {
                    if (MainInterstitialAdManager.instance == null) {
                        MainInterstitialAdManager.instance = new MainInterstitialAdManager(null);
                    }
                    if (!MainInterstitialAdManager.instance.isReady(fragment.getActivity())) {
                        if (AdManagerSecondary.instance == null) {
                            AdManagerSecondary.instance = new AdManagerSecondary(null);
                        }
                        AdManagerSecondary.instance.showWithLevel(fragment.getActivity(), null, 1);
                    }
                }
            }
        } else {
            // Only calls that are not moving down and carry a speed of zero or less go on to the
            // rate dialog or ad logic.
            if (!moveDown && speedValue <= 0) {
                AdUtils.logChunked(fragment.getActivity(), "button_click_close", "");
                FragmentActivity host = fragment.getActivity();
                boolean handled = false;
                try {
                    if (RateFlow.isRateEligible(host)) {
                        if (RateFlow.rateCount == -1) {
                            RateFlow.rateCount = PreferenceStore.getInt(host, "rate_count", 1);
                        }
                        int count = RateFlow.rateCount;
                        // From a stored 1, two eligible closes raise it to 2 and then 3, and the
                        // third close takes the dialog branch.
                        if (count < 3) {
                            RateFlow.rateCount = count + 1;
                            PreferenceStore.setInt(host, "rate_count", RateFlow.rateCount);
                        } else {
                            // every third eligible close shows the rate dialog and restarts the count
                            RateFlow.rateCount = 1;
                            PreferenceStore.setInt(host, "rate_count", 1);
                            RateDialog rateDialog = new RateDialog(host, false, false);
                            rateDialog.options.enabled = true;
                            rateDialog.show(host, new RateFlow.RateCallback(host));
                            AdUtils.logChunked(host, "rate_show", "");
                            handled = true;
                        }
                    }
                } catch (Exception ex) {
                    // An exception leaves handled false, so the ad fallback still runs.
                    ex.printStackTrace();
                }
                if (!handled) {
                    if (MainInterstitialAdManager.instance == null) {
                        MainInterstitialAdManager.instance = new MainInterstitialAdManager(null);
                    }
                    // Primary interstitial first, secondary only when the primary is not ready; if
                    // neither is ready, nothing is shown.
                    if (MainInterstitialAdManager.instance.isReady(fragment.getActivity())) {
                        MainInterstitialAdManager.instance.show(fragment.getActivity(), new PrimaryAdListener(fragment));
                    } else {
                        if (AdManagerSecondary.instance == null) {
                            AdManagerSecondary.instance = new AdManagerSecondary(null);
                        }
                        if (AdManagerSecondary.instance.isReady(fragment.getActivity())) {
                            AdManagerSecondary.instance.show(fragment.getActivity(), new SecondaryAdListener(fragment));
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a requested speed to the helper and updates the views. A null current pattern is only
     * logged and changes nothing. A constant pattern maps any nonzero speed to helper speed 3 and
     * zero to 0, and updates only the speed label, leaving the level icons alone; for example, a
     * requested 5 runs the helper at 3. Other patterns pass the speed through unchanged.
     */
    public static void updateSpeed(VibratorControlFragment fragment, int speed, boolean moveDown) {
        VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
        final PatternInfo patternInfo = helper.currentPattern;
        DebugLogger.log("\nVibratorControlFragment updateSpeed:" + speed + "," + moveDown);
        if (patternInfo == null) {
            DebugLogger.log("\npatternInfo is null");
        } else {
            boolean constantPattern = "vibrate_pattern_constant".equals(patternInfo.patternType);
            if (constantPattern) {
                fragment.speedLabel.setText(speed == 0 ? fragment.getString(R.string.vibrate_speed_stop) : fragment.getString(R.string.vibrate_speed_run));
                helper.constantMode = true;
                int constantSpeed = speed == 0 ? 0 : 3;
                helper.updateVibrateSpeed(constantSpeed, true);
            } else {
                helper.constantMode = false;
                fragment.speedValueText.setText(speed == 0 ? fragment.getString(R.string.vibrate_speed_stop) : "" + speed);

                // The number text is already updated at this point. Moves down that do not go
                // above the current helper speed skip the icons, animation and keep-screen-on
                // updates. For example, helper at 4 and a move down to 3 returns here.
                if (moveDown && helper.speed >= speed) return;

                for (int index = 0; index < 5; index++) {
                    fragment.levelIcons[index].setSelected(index < speed);
                }
                helper.updateVibrateSpeed(speed, true);
            }
            // The animation follows the requested speed, not the value stored in the helper.
            if (speed > 0) {
                fragment.vibrateAnim.startAnimation();
            } else {
                fragment.vibrateAnim.stopAnimation();
            }

            PageContract currentPage = fragment.pageContract;
            if (currentPage != null) {
                // Keep-screen-on follows the helper's vibrating flag after the update;
                // pageContract must be a MainActivity or the cast throws.
                boolean shouldKeepScreenOn = VibrateHelper.SingletonHolder.instance.vibrating;
                ((MainActivity) currentPage).headerView.setKeepScreenOn(shouldKeepScreenOn);
            }
        }
    }

    /**
     * Builds a label of a placeholder character followed by the pattern name, then replaces the
     * placeholder with the pattern's icon, scaled to an iconSize square. An empty or null name
     * gives an icon-only label. If the icon drawable is null the text view is left unchanged, and
     * with no activity attached nothing happens.
     */
    public static void updatePatternLabel(VibratorControlFragment fragment, final PatternInfo patternInfo) {
        if (fragment.getActivity() == null) return;
        String iconPlaceholder = "_";

        String resolvedName = "";
        if (!TextUtils.isEmpty(patternInfo.patternName)) {
            resolvedName = patternInfo.patternName;
        }

        // For a name of Wave this is _Wave, and the span below swaps the leading underscore for
        // the icon.
        String labelText = iconPlaceholder + resolvedName;
        SpannableString label = new SpannableString(labelText);
        Drawable icon = fragment.getActivity().getDrawable(patternInfo.patternIcon);

        if (icon != null) {
            icon.setBounds(0, 0, fragment.iconSize, fragment.iconSize);
            ImageSpan imageSpan = new ImageSpan(icon);
            // The span covers only the placeholder at index 0.
            label.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fragment.patternNameText.setText(label);
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // Playing swaps in an animated background and starts it; the cast requires
        // fragment_music_play3 to be an animation drawable.
        if (isPlaying) {
            playButton.setImageDrawable(null);
            playButton.setBackgroundResource(R.drawable.fragment_music_play3);
            AnimationDrawable animDrawable = (AnimationDrawable) playButton.getBackground();
            animDrawable.start();
            return;
        }
        // Restoring the selector and clearing the background also discards the running animation
        // drawable.
        playButton.setImageResource(R.drawable.main_tab_play_selector);
        playButton.setBackground(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restored = true;
        }
        if (MusicEventBus.instance == null) {
            MusicEventBus.instance = new MusicEventBus(null);
        }
        MusicEventBus.instance.subscribers.add(this);
        if (getActivity() != null) {
            iconSize = AdUtils.dpToPx(getActivity(), 30.0f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vibrateAnim.stopAnimation();
        if (AdHolder.instance == null) {
            AdHolder.instance = new AdHolder(null);
        }
        // Clears the callback set in onResume so the shared holder no longer references this
        // fragment.
        AdHolder.instance.listener = null;
        if (MusicEventBus.instance == null) {
            MusicEventBus.instance = new MusicEventBus(null);
        }
        MusicEventBus.instance.subscribers.remove(this);
        VibrateHelper.SingletonHolder.instance.listeners.remove(vibrateListener);
    }

    /**
     * Delivered on the main thread; the views update only while the activity is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventPremiumStateChanged event) {
        if (AdUtils.isActivityAlive(getActivity())) {
            updatePremiumViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll view is inactive while paused and is re-activated in onResume.
        speedScrollView.setActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        speedScrollView.setActive(true);
        VibrateHelper helper = VibrateHelper.SingletonHolder.instance;
        int speed = helper.speed;
        PatternInfo currentPattern = helper.currentPattern;
        // Icons are set only for non-constant patterns, matching updateSpeed, which never touches
        // icons in constant mode.
        if (currentPattern != null && !"vibrate_pattern_constant".equals(currentPattern.patternType)) {
            for (int i = 0; i < 5; i++) {
                levelIcons[i].setSelected(i < speed);
            }
        }
        updateVibrateButtons(speed);
        if (MusicEventBus.instance == null) {
            MusicEventBus.instance = new MusicEventBus(null);
        }
        MusicPlayService playService = MusicEventBus.instance.playService;
        // Counts as not playing when the service or its player is missing.
        boolean playing = false;
        if (playService != null) {
            MusicPlayer player = playService.player;
            playing = player != null && player.playing;
        }
        onPlayStateChanged(playing);
        AdUtils.logChunked(getContext(), "home_show", "A");
        try {
            // Restarts the animation if vibration continued while paused; failures are printed and
            // ignored.
            if (VibrateHelper.SingletonHolder.instance.vibrating) {
                vibrateAnim.startAnimation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (AdConfigs.isControlAdaptiveEnabled(getContext())) {
            if (AdHolder.instance == null) {
                AdHolder.instance = new AdHolder(null);
            }
            // Each resume loads an ad and replaces the holder's listener with a new callback bound
            // to this fragment.
            AdHolder.instance.loadAd(getActivity());
            AdHolder.instance.listener = new ControlAdCallback(this);
        }
    }

    @Override
    public void onStop() {
        try {
            // Stops the animation only while the static flag is on; any exception is swallowed so
            // super.onStop always runs.
            if (animEnabled) {
                vibrateAnim.stopAnimation();
            }
        } catch (Exception ignored) {
        }
        super.onStop();
    }
}
