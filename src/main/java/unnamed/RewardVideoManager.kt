/*
 * Runs one rewarded-ad session for an activity and reports its outcome as RewardAdEvent posts on
 * EventBus. loadAd first tries to show a video already held by the VideoAdCache singleton. If none
 * is shown, it either builds a new sequential request into that cache (retryCount 0) or shows or
 * loads a full-screen ad (retryCount 1 or more). It can also put up a loading dialog, and it
 * always arms a 30-second timeout unless it returns early. The cache reports back through
 * cacheCallback and the full-screen managers through adCallback; a close counts as the reward and
 * leads to showPendingDialog. Listeners sit on shared singletons, so release() must run when the
 * owner goes away, and after it no handler-using method may be called.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import org.greenrobot.eventbus.EventBus
import strong.vibrator.massage.vibration.forwomen.R
import strong.vibrator.massage.vibration.forwomen.common.ad.RewardAdEvent
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo
import java.util.Locale

/**
 * 激励视频统一管理器
 * 管理：缓存视频广告 → loading弹窗 → 超时 → 全屏广告兜底 → 视频播放回调
 */
class RewardVideoManager(@JvmField var activity: Activity?) : WeakHandler.Callback {

    /** ProgressDialog for loading */
    @JvmField
    var loadingDialog: ProgressDialog? = null
    /** Whether loading is currently showing */
    @JvmField
    var loadingShown: Boolean = false

    /** Tag passed with RewardAdEvent */
    @JvmField
    var eventTag: String? = null
    /** Human-readable label for analytics */
    @JvmField
    var analyticsLabel: String? = null

    /** Set by retryLoad(); selects the forced show path of the video cache */
    @JvmField
    var forceLoad: Boolean = false
    /** Retry count */
    @JvmField
    var retryCount: Int = 0
    /** Whether to show a toast when there is no network */
    @JvmField
    var toastOnFail: Boolean = true
    /** Whether to finish activity on reward */
    @JvmField
    var finishOnReward: Boolean = false

    /** Interstitial fallback already shown flag */
    @JvmField
    var fullAdShown: Boolean = false

    /**
     * Whether the reward has been earned
     */
    @JvmField
    var rewardEarned: Boolean = false

    /** Whether a ready full-screen ad was shown by tryShowReadyAd */
    @JvmField
    var readyAdShown: Boolean = false

    /** Whether user has clicked the retry/video button */
    @JvmField
    var videoClicked: Boolean = false

    /**
     * 当次播放是否标记为 D（点击过重试按钮后的播放）。
     */
    @JvmField
    var secondaryFlow: Boolean = false

    /**
     * 重试卡片中“再试一次”按钮的回调
     */
    @JvmField
    var retryClickListener: View.OnClickListener = object : View.OnClickListener {
        // Sets videoClicked, which loadAd never clears, so every later load in this manager is
        // tagged D. It then goes through retryLoad, which forces the cache path and shows the
        // loading dialog.
        override fun onClick(v: View?) {
            videoClicked = true
            if (activity != null) {
                AdUtils.logChunked(
                    activity!!,
                    "video_watch_click",
                    "点击激励视频按钮-D"
                )
            }
            retryLoad()
        }
    }

    /**
     * AdManager回调
     */
    @JvmField
    val adCallback: InterstitialAdManager.AdCallback =
        object : InterstitialAdManager.AdCallback {
            // Clears the reward, cancels pending handler work and hides the dialog, then drops the
            // secondary ad instance.
            override fun onAdFailed() {
                rewardEarned = false
                if (activity == null) {
                    return
                }
                cancelTimeout(this@RewardVideoManager)
                dismissLoading()

                // loadingShown is false after onPause or after the timeout has already posted
                // FAILED. In those cases a late failure posts no second FAILED event.
                if (loadingShown) {
                    EventBus.getDefault().post(
                        RewardAdEvent(
                            RewardAdEvent.FAILED,
                            eventTag
                        )
                    )
                }
                // Every singleton use in this class is preceded by this check-then-create step, so
                // instance!! never sees null at that point.
                if (AdManagerSecondary.instance == null) {
                    AdManagerSecondary.instance = AdManagerSecondary()
                }
                AdManagerSecondary.instance!!
                    .destroy(activity!!)
            }

            // A close is treated as a finished watch. The secondary ad is destroyed and the finish
            // events are logged before the reward is granted.
            override fun onAdClosed() {
                val act = activity ?: return
                if (AdManagerSecondary.instance == null) {
                    AdManagerSecondary.instance = AdManagerSecondary()
                }
                AdManagerSecondary.instance!!
                    .destroy(act)
                AdUtils.logChunked(act, "pro_watch_finish", analyticsLabel)
                // video_watch_finish is skipped when the reward came from a full-screen ad that
                // tryShowReadyAd showed.
                if (!readyAdShown) AdUtils.logChunked(
                    activity!!,
                    "video_watch_finish",
                    "激励视频观看完-" + getModeTag()
                )
                // rewardEarned must be true before showPendingDialog runs, because that method
                // finishes the activity and shows the unlock dialog only when it is set.
                rewardEarned = true
                EventBus.getDefault().post(RewardAdEvent(RewardAdEvent.REWARDED, eventTag))
                showPendingDialog(this@RewardVideoManager)
            }

            // The loaded argument is not read. The ReloadRunnable is posted with delay 0, so it
            // runs on a later turn of the handler's looper rather than inside this callback.
            override fun onAdLoaded(loaded: Boolean) {
                rewardEarned = false
                val act = activity ?: return
                AdUtils.logChunked(act, "pro_load_success", analyticsLabel)
                Analytics.logEvent(
                    activity,
                    "video_unlock_loaded",
                    arrayOf(),
                    arrayOf()
                )
                AdUtils.logChunked(
                    activity!!,
                    "video_load_success",
                    "激励视频全屏加载成功-" + getModeTag()
                )
                // handler is null after release(). This callback therefore relies on release()
                // having detached adCallback from both managers first.
                handler!!.postDelayed(
                    ReloadRunnable(this@RewardVideoManager),
                    0
                )
            }
        }

    /**
     * Installed on VideoAdCache whenever this manager shows from, or requests into, the cache.
     */
    @JvmField
    val cacheCallback: VideoAdCache.CacheListener = object : VideoAdCache.CacheListener {
        override fun onLoaded() {
            // Cancelling first keeps the 30-second timeout from posting FAILED after the video has
            // already loaded.
            cancelTimeout(this@RewardVideoManager)
            dismissLoading()
            EventBus.getDefault().post(RewardAdEvent(RewardAdEvent.LOADED, eventTag))
        }

        // The cache reward shares the full-screen close path, so both give the same logging,
        // REWARDED event and pending dialog.
        override fun onRewarded() = adCallback.onAdClosed()

        // The video failed: the next try goes through the full-screen fallback.
        override fun onFailed() {
            cancelTimeout(this@RewardVideoManager)
            // For example, retryCount goes from 0 to 1, so the loadAd below skips the cache
            // request and takes the retryCount >= 1 branch. It passes loadingShown so the dialog
            // returns only if it was up, and toast false, which skips the network check. That
            // loadAd re-arms the timeout that was just cancelled.
            retryCount++
            loadAd(loadingShown, false)
        }
    }

    /**
     * Handler used to handle time out
     */
    @JvmField
    var handler: WeakHandler<RewardVideoManager>? = WeakHandler(this)

    /**
     * Only what 1, the 30-second timeout sent at the end of loadAd, is handled; other messages are
     * ignored.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                if (activity == null) {
                    return
                }
                dismissLoading()

                EventBus.getDefault().post(
                    RewardAdEvent(
                        RewardAdEvent.FAILED,
                        eventTag
                    )
                )
                // Cleared so a failure callback arriving after the timeout does not post FAILED a
                // second time.
                loadingShown = false
            }
        }
    }

    /**
     * 优先展示 MainInterstitialAdManager 中已就绪的全屏广告，其次是 AdManagerSecondary；均未就绪时返回 false。
     */
    fun tryShowReadyAd(): Boolean {
        // Returns false at once if release() has already cleared the activity.
        val act = activity ?: return false
        if (MainInterstitialAdManager.instance == null) {
            MainInterstitialAdManager.instance = MainInterstitialAdManager()
        }
        // MainInterstitialAdManager is checked first, then AdManagerSecondary. The listener is attached before
        // show so the show's callbacks reach adCallback.
        if (MainInterstitialAdManager.instance!!
                .isReady(act)
        ) {
            // readyAdShown is reset to false only in loadAd, when neither manager has an ad ready.
            readyAdShown = true
            if (MainInterstitialAdManager.instance == null) {
                MainInterstitialAdManager.instance = MainInterstitialAdManager()
            }
            MainInterstitialAdManager.instance!!.listener = adCallback
            if (MainInterstitialAdManager.instance == null) {
                MainInterstitialAdManager.instance = MainInterstitialAdManager()
            }
            MainInterstitialAdManager.instance!!.show(act, RewardRetryCallback(this))
            return true
        }

        if (AdManagerSecondary.instance == null) {
            AdManagerSecondary.instance = AdManagerSecondary()
        }
        if (AdManagerSecondary.instance!!
                .isReady(act)
        ) {
            readyAdShown = true
            if (AdManagerSecondary.instance == null) {
                AdManagerSecondary.instance = AdManagerSecondary()
            }
            AdManagerSecondary.instance!!.listener = adCallback
            if (AdManagerSecondary.instance == null) {
                AdManagerSecondary.instance = AdManagerSecondary()
            }
            AdManagerSecondary.instance!!.show(
                act,
                RewardRetryCallback(this)
            )
            return true
        }
        return false
    }

    /**
     * Free all references to solve the memory leak problem.
     */
    fun release() {
        // A null token removes every pending message and runnable, including the timeout,
        // ReloadRunnable and ShowRunnable, before the handler reference is dropped.
        handler!!.removeCallbacksAndMessages(null)

        // Detaching the listeners stops the shared singletons from keeping this manager, and
        // through it the activity, reachable.
        VideoAdCache.getInstance().listener = null

        if (AdManagerSecondary.instance == null) {
            AdManagerSecondary.instance = AdManagerSecondary()
        }
        // This may create the secondary instance just to clear its listener. The main manager uses
        // ?. instead, so no main instance is created here.
        AdManagerSecondary.instance!!.listener = null
        MainInterstitialAdManager.instance?.listener = null

        // After this, loadAd, tryShowReadyAd and reportShown return early, while methods that use
        // activity!! or handler!! must not be called.
        activity = null
        handler = null
    }

    /**
     * 激励视频统计标签：点击过重试按钮时为 D，否则为 C。
     */
    fun getModeTag(): String {
        // secondaryFlow is reset at the start of each loadAd and set again only when videoClicked
        // is true.
        return if (secondaryFlow) "D" else "C"
    }

    /**
     * Dismiss loading dialog.
     */
    fun dismissLoading() {
        // Exceptions from dismiss are printed and swallowed, so callers can dismiss at any point
        // in the flow.
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the rewarded ad with the forced path, showing the loading dialog.
     */
    fun retryLoad() {
        // forceLoad is only ever set to true in this class, so every later loadAd also uses
        // showIfReadyForced.
        forceLoad = true
        retryCount = 0
        loadAd(true, true)
    }

    /**
     * Steps run in this order: network check, cache show, then the retry or first-request branch,
     * then the dialog, then the timeout. For example, on a first call with an empty, idle cache a
     * new request is built, the dialog is shown if asked for, and message 1 is armed for 30000 ms.
     * If that load then fails, cacheCallback.onFailed calls back in with retryCount 1.
     */
    fun loadAd(showLoading: Boolean, toast: Boolean) {
        val act = activity ?: return
        toastOnFail = toast
        // 新一轮 loadAd 先重置 C/D 标签，下方 videoClicked 再决定是否标记为 D
        secondaryFlow = false
        // The check runs only when toast is true. Returning here shows no dialog and arms no
        // timeout.
        if (toast && !AdLogger.isNetworkAvailable(act)) {
            Toast.makeText(act, act.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            return
        }

        val shownFromCache =
            if (forceLoad) VideoAdCache.getInstance().showIfReadyForced(
            act
        ) else VideoAdCache.getInstance().showIfReady(
            act
        )

        // The cache listener is attached only after a successful show, and then LOADED is posted.
        if (shownFromCache) {
            VideoAdCache.getInstance().listener = cacheCallback
            EventBus.getDefault().post(
                RewardAdEvent(
                    RewardAdEvent.LOADED,
                    eventTag
                )
            )
        }

        // Returning here arms no timeout, because the ad is already on screen.
        if (shownFromCache) {
            dismissLoading()
            return
        }

        // This branch is reached after at least one cache failure. A ready full-screen ad is shown
        // if there is one; otherwise a new one is loaded.
        if (retryCount >= 1) {
            if (!tryShowReadyAd()) {
                readyAdShown = false
                if (videoClicked) {
                    secondaryFlow = true
                }
                // Nothing ready to show: load a new ad through AdManagerSecondary
                if (AdManagerSecondary.instance == null) {
                    AdManagerSecondary.instance = AdManagerSecondary()
                }
                val secondary = AdManagerSecondary.instance!!
                secondary.loadType = 3
                // The listener assignment and the load run under the instance's monitor, so both
                // happen together.
                synchronized(secondary) {
                    secondary.listener = adCallback
                    secondary.load(act)
                }
            }
        } else if (retryCount == 0 && !VideoAdCache.getInstance().loading) {
            if (videoClicked) {
                secondaryFlow = true
            }
            val cache = VideoAdCache.getInstance()
            cache.listener = cacheCallback
            // A second, non-forced show attempt is made now that cacheCallback is the listener. A
            // request is built only when ads are allowed and nothing was shown.
            if (AdConfigs.canShowAds(
                    act
                ) && !cache.showIfReady(
                    act
                )
            ) {
                val now = System.currentTimeMillis()
                // A lastRequestTime of 0 means no request has been made yet. For example, a
                // request at 1,000,000 ms with now at 1,600,000 ms is 600,000 ms old; if
                // getCacheDuration returned 300,000, the cache would be destroyed.
                val needReload = cache.lastRequestTime != 0L && now - cache.lastRequestTime > AdTimeConfig.getCacheDuration(
                    act
                )
                if (needReload) {
                    cache.destroy(act)
                }
                // A new request is built only when the cache holds none.
                if (cache.request == null) {
                    // Set before the request is built, so a later loadAd with retryCount 0 skips
                    // this branch while the load is in flight.
                    cache.loading = true

                    // The listener is this manager's cacheCallback, set above
                    if (cache.listener != null) {
                        // Starting a fresh request clears any earlier reward and logs
                        // pro_load_begin, but only while the activity is still set.
                        rewardEarned = false
                        val current = activity
                        if (current != null) {
                            AdUtils.logChunked(
                                current,
                                "pro_load_begin",
                                analyticsLabel
                            )
                        }
                    }

                    val requestList = AdRequestList(VideoAdLoadCallback(cache, true))
                    val request = SequentialAdLoader()
                    // Stored on the cache before loading, so onPause and onResume can reach the
                    // request's currentAd.
                    cache.request = request

                    // A config of exactly "[]" is passed on as an empty string.
                    val videoJson = if (TextUtils.equals(
                        AdConfigs.videoJson,
                        "[]"
                    )) "" else AdConfigs.videoJson
                    // Country code JP selects its own source list; every other code, including an
                    // empty one, uses the default list.
                    val countryCode = AdUtils.getCountryCode(act)
                    requestList.addAll(
                        when (countryCode) {
                            "JP" -> {
                                AdLogger.buildAdList(
                                    act,
                                    videoJson,
                                    AdTypeSource("AD_VIDEO_JP"),
                                    AdmobSource(
                                        act,
                                        "YOUR_ADMOB_REWARDED_JP_ID_1"
                                    ),
                                    LabelHolder(
                                        act,
                                        "YOUR_FACEBOOK_PLACEMENT_JP_ID"
                                    ),
                                    AdmobSource(
                                        act,
                                        "YOUR_ADMOB_REWARDED_JP_ID_2"
                                    ),
                                    AdmobSource(
                                        act,
                                        "YOUR_ADMOB_REWARDED_JP_ID_3"
                                    )
                                )
                            }

                            else -> {
                                AdLogger.buildAdList(
                                    act,
                                    videoJson,
                                    AdTypeSource("AD_VIDEO"),
                                    AdmobSource(
                                        act,
                                        "YOUR_ADMOB_REWARDED_ID_1"
                                    ),
                                    LabelHolder(act, "YOUR_FACEBOOK_PLACEMENT_ID"),
                                    AdmobSource(
                                        act,
                                        "YOUR_ADMOB_REWARDED_ID_2"
                                    ),
                                    AdmobSource(
                                        act,
                                        "YOUR_ADMOB_REWARDED_ID_3"
                                    )
                                )
                            }
                        }
                    )

                    request.scene = AdConfigProvider.getScene(act)
                    request.tag = ""
                    val adListener = requestList.adListener
                    // Both checks throw IllegalArgumentException out of loadAd if the list's
                    // listener is missing or is not a VideoAdListener.
                    require(adListener != null) { "VideoAD:requestList.getADListener() == null, please check." }
                    require(adListener is VideoAdListener) { "VideoAD:requestList.getADListener() type error, please check." }

                    // Loading starts at the first entry of the list, reached through
                    // nextRequest().
                    request.requestIndex = 0
                    request.adListener = adListener
                    request.requestList = requestList

                    // When memory is low, no ad is loaded; the failure goes straight to the
                    // request's listener instead.
                    if (MemoryChecker.getInstance().isLowMemory(
                            act
                        )
                    ) {
                        val error = AdError("Free RAM Low, can't load ads.")
                        val listener = request.adListener
                        if (listener != null) {
                            listener.onAdFailed(
                                act,
                                error
                            )
                        }
                    } else {
                        request.loadAd(act, request.nextRequest())
                    }
                    // Stamped on both the low-memory and the load path, which feeds the needReload
                    // age check on later calls.
                    cache.lastRequestTime = System.currentTimeMillis()
                }
            }
        }

        if (showLoading) {
            loadingShown = true
            try {
                // The dialog is created once and reused. It can be cancelled, and cancelling goes
                // to LoadingCancelListener.
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog.show(
                        act, null,
                        act.getString(R.string.loading)
                    )
                    loadingDialog!!.setCancelable(true)
                    loadingDialog!!.setOnCancelListener(LoadingCancelListener(this))
                } else {
                    // An existing dialog is shown again only if it is hidden and the activity is
                    // neither finishing nor destroyed.
                    if (!loadingDialog!!.isShowing && !act.isFinishing && !act.isDestroyed) {
                        loadingDialog!!.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The card ad is preloaded so showRetryCard can find it ready later.
            if (rewardPattern != null && LoadingCardConfig.getInstance().enabled) {
                Log.e("hcq", "LoadingRewardCancelCardsManager preLoad")
                CardAdLoader.getInstance().loadAd(act)
            }
        }
        // Every path that does not return early arms this timeout, including the one where
        // tryShowReadyAd already showed an ad.
        handler!!.sendEmptyMessageDelayed(1, 30000L)
    }

    /**
     * Show fallback interstitial ad.
     */
    fun showFallback(
        allowFullAd: Boolean,
        allowCache: Boolean,
        canShowRetry: Boolean
    ) {
        // With allowFullAd, the event names depend on the flags. For example, (true, false, true)
        // logs only vibrate_full_ad_show with the label ending in 1, and no video_watch_start.
        if (allowFullAd) {
            val tag = "激励视频失败全屏广告"
            if (allowCache) {
                AdUtils.logChunked(activity!!, "splash_full_ad_show", "激励视频失败全屏广告")
            } else {
                if (!canShowRetry) AdUtils.logChunked(
                    activity!!,
                    "video_watch_start",
                    "激励视频开始播放-" + getModeTag()
                )
                AdUtils.logChunked(
                    activity!!,
                    "vibrate_full_ad_show",
                    if (canShowRetry) "激励视频失败全屏广告1" else tag
                )
            }
            // The dialog is dismissed before ShowRunnable runs 200 ms later. A cancelTimeout
            // within those 200 ms would also remove that runnable.
            fullAdShown = true
            dismissLoading()
            handler!!.postDelayed(ShowRunnable(this), 200)
            reportShown()
        } else if (allowCache) {
            // When no full-screen ad is allowed, allowCache chooses whether the main or the
            // secondary instance is destroyed.
            if (MainInterstitialAdManager.instance == null) {
                MainInterstitialAdManager.instance = MainInterstitialAdManager()
            }
            MainInterstitialAdManager.instance!!.destroy(activity!!)
        } else {
            if (AdManagerSecondary.instance == null) {
                AdManagerSecondary.instance = AdManagerSecondary()
            }
            AdManagerSecondary.instance!!.destroy(activity!!)
        }
    }

    /**
     * 暂停当前视频广告
     */
    fun onPause() {
        // With loadingShown false, later failures post no FAILED event, and a cache-failure reload
        // does not bring the dialog back.
        loadingShown = false
        val cache = VideoAdCache.getInstance()
        val pendingActivity = this.activity
        val request = cache.request
        if (request != null) {
            val currentAd = request.currentAd
            // Only the current ad of the cache's request is paused; ads held by the full-screen
            // managers are not touched.
            if (currentAd != null) currentAd.onPause(pendingActivity)
        }
    }

    /**
     * 恢复当前视频广告
     */
    fun onResume() {
        // Sets loadingShown to true even if no dialog was ever shown, so later failures post
        // FAILED again.
        loadingShown = true
        val cache = VideoAdCache.getInstance()
        val pendingActivity = this.activity
        val request = cache.request
        if (request != null) {
            val currentAd = request.currentAd
            if (currentAd != null) currentAd.onResume(pendingActivity)
        }
    }

    /**
     * 卡片广告就绪时展示重试卡片
     */
    fun showRetryCard(): Boolean {
        // All of these must hold: a pending pattern, the card config enabled, a card the loader
        // can show, and an activity that is neither finishing nor destroyed. Otherwise false is
        // returned and no dialog appears.
        if (rewardPattern != null && LoadingCardConfig.getInstance().enabled
            && CardAdLoader.getInstance()
                .canShow(activity) && !activity!!.isFinishing && !activity!!.isDestroyed
        ) {
            val dialog = RewardCancelDialog(
                activity!!,
                retryClickListener
            )
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.reward_reserve_card)
            // The !! calls require reward_reserve_card to contain these ids.
            dialog.closeView = dialog.findViewById<ImageView>(R.id.loading_close)!!
            dialog.tryAgainView = dialog.findViewById<Button>(R.id.reward_reserve_try_again)!!
            dialog.tryAgainView.text = dialog.mContext.getString(R.string.try_again).trim()
                .uppercase(Locale.getDefault())
            dialog.nativeAdLayout = dialog.findViewById<LinearLayout>(R.id.ad_container)!!
            dialog.rootView = dialog.findViewById(R.id.root_view)
            dialog.lockImage = dialog.findViewById(R.id.lock_img)
            dialog.descriptionText = dialog.findViewById(R.id.des_tv)
            // Close and try-again get separate CardClickListener codes, 0 and 1, on the same
            // dialog.
            dialog.rootView.addOnLayoutChangeListener(LayoutChangeListener(dialog))
            dialog.closeView.setOnClickListener(
                CardClickListener(
                    0,
                    dialog
                )
            )
            dialog.tryAgainView.setOnClickListener(
                CardClickListener(
                    1,
                    dialog
                )
            )
            // A failure to show the card ad is printed, and the dialog is still shown without it.
            try {
                val cardActivity = dialog.mContext
                Log.e("hcq", "LoadingRewardCancelCardsManager showAd")
                CardAdLoader.getInstance().showAd(
                    cardActivity,
                    dialog.nativeAdLayout
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.show()
            return true
        }
        return false
    }

    /**
     * Logs the ad start and loads the card ad on the live MainActivity.
     */
    fun reportShown() {
        val act = activity ?: return
        AdUtils.logChunked(act, "pro_watch_start", analyticsLabel)
        Analytics.logEvent(
            act, "video_unlock_showed", arrayOf(), arrayOf()
        )
        if (rewardPattern != null) {
            var mainActivity: Activity? = null
            // Finds the first live MainActivity, scanning from the start of the stack.
            val stack = ActivityStack.activities
            if (stack != null && stack.size != 0) {
                for (candidate in stack) {
                    if (candidate is MainActivity && AdUtils.isActivityAlive(
                            candidate
                        )
                    ) {
                        mainActivity = candidate
                        break
                    }
                }
            }
            // The card ad is loaded into the loader's container only when isAdAllowedSafely
            // returns false for that activity.
            if (mainActivity is MainActivity && !AdUtils.isAdAllowedSafely(
                    mainActivity
                )
            ) {
                val loader = CardAdLoader.getInstance()
                loader.loadAd(
                    mainActivity,
                    loader.adContainer
                )
            }
        }
    }

    /**
     * Shared by every manager instance: rewardPattern selects the unlock-dialog and card paths,
     * and showPending records an unlock dialog that could not be shown yet.
     */
    companion object {
        @JvmField
        var rewardPattern: PatternInfo? = null

        @JvmField
        var showPending: Boolean = false

        /**
         * 奖励到账后：按需关闭当前 Activity；若有 rewardPattern，则在前台的 MainActivity 上弹出对话框，
         * 没有可用的 MainActivity 时只标记 showPending。
         */
        @JvmStatic
        fun showPendingDialog(manager: RewardVideoManager) {
            val currentActivity = manager.activity ?: return
            // The current activity is finished only when finishOnReward is set and the reward was
            // earned.
            if (manager.finishOnReward && manager.rewardEarned) {
                currentActivity.finish()
            }
            if (rewardPattern != null && manager.rewardEarned) {
                // Topmost alive activity, or the top of the stack if none is alive
                var topActivity: Activity? = null
                val stack = ActivityStack.activities
                if (stack != null && stack.size != 0) {
                    // Scans from the top of the stack down to the first live activity. For
                    // example, with [A, B, C] where C is dead and B is alive, index 2 fails and
                    // index 1 picks B. If none are alive, index reaches -1 and the top element C
                    // is taken.
                    var index = stack.size
                    do {
                        index--
                        if (index < 0) {
                            topActivity = stack.elementAt(stack.size - 1)
                            break
                        }
                        topActivity = if (index >= 0 && index < stack.size) stack.elementAt(index) else null
                    } while (!AdUtils.isActivityAlive(topActivity))
                }
                // The dialog is shown only if the chosen activity is a live MainActivity; any
                // other result leaves showPending set.
                if (topActivity is MainActivity && !topActivity.isFinishing && !topActivity.isDestroyed) {
                    val dialog =
                        PatternUnlockedDialog.create(
                            topActivity,
                            rewardPattern!!
                        )
                    dialog.show()
                    showPending = false
                    // After the unlock, the cache is destroyed, its listener is cleared and the
                    // singleton reference is nulled.
                    val cache = VideoAdCache.getInstance()
                    cache.destroy(topActivity)
                    cache.listener = null
                    VideoAdCache.instance = null
                } else {
                    showPending = true
                }
            }
        }

        /**
         * 取消 Handler 中的超时消息
         */
        @JvmStatic
        fun cancelTimeout(manager: RewardVideoManager) {
            // A null token removes every pending message and runnable on this handler, not just
            // the timeout. It needs a handler that release() has not cleared.
            manager.handler!!.removeCallbacksAndMessages(null)
        }
    }
}
