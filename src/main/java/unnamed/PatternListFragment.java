/*
 * Shows vibration patterns from the VibrateHelper singleton in a three-column grid, with a toggle
 * whose selected state and lock overlay are set by updateLockState. setUpContent builds the ad
 * manager, registers a refresh listener with the singleton and picks the lock state, using the
 * restored and videoLoaded flags kept across recreation. Reward-ad and premium events arriving on
 * the main thread through EventBus unlock the page or reload the list. The lifecycle methods retry
 * a pending scroll to top, save videoLoaded in the bundle, and skip releasing the ad manager after
 * a state save.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.common.ad.RewardAdEvent;
import strong.vibrator.massage.vibration.forwomen.common.iap.EventPremiumStateChanged;
import strong.vibrator.massage.vibration.forwomen.common.view.VerticalScrollView;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

/**
 * 震动模式tab
 */
public class PatternListFragment extends BasePageFragment {
    public View backButton;
    public View toggleButton;
    public RecyclerView patternList;
    public View lockOverlay;
    public ImageView premiumIcon;
    public FrameLayout adContainer;
    public View unlockButton;
    public VerticalScrollView scrollView;

    public RewardVideoManager adManager;
    public PatternRefreshListener listener;
    public PatternAdapter adapter;

    public AppCompatTextView titleText;

    /**
     * True between onSaveInstanceState and the next onResume.
     */
    public boolean savedState;

    public static final int STATE_NONE = 0;

    /**
     * Set by a LOADED reward event, saved under the key videoLoaded and read back in onCreate;
     * setUpContent consumes it once after recreation.
     */
    public boolean videoLoaded = false;
    /**
     * True only when onCreate received a saved bundle.
     */
    public boolean restored;

    public boolean scrollTopPending = false;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = findView(R.id.btn_back);
        toggleButton = findView(R.id.btn_mode_toggle);
        patternList = (RecyclerView) findView(R.id.pattern_list);
        lockOverlay = findView(R.id.lock_overlay);
        premiumIcon = (ImageView) findView(R.id.premium_icon);
        adContainer = (FrameLayout) findView(R.id.ad_container);
        unlockButton = findView(R.id.btn_unlock);
        scrollView = (VerticalScrollView) findView(R.id.scroll_view);
        titleText = (AppCompatTextView) findView(R.id.title);

        scrollView.setCallBack(new ScrollTopListener(this));
    }

    @Override
    public void setUpContent() {
        super.setUpContent();
        // onPause, onResume and onDestroy call adManager with no null check, so they depend on
        // this having run.
        adManager = new RewardVideoManager(getActivity());

        VibrateHelper instance = VibrateHelper.SingletonHolder.instance;
        //添加监听
        listener = new PatternRefreshListener(this);
        // The same object is removed in onDestroy, so the singleton's list does not keep this
        // fragment after it is gone.
        instance.listeners.add(listener);
        toggleButton.setOnClickListener(new ModeToggleClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
        unlockButton.setOnClickListener(new UnlockClickListener(this));
        //keep state
        toggleButton.setVisibility(View.VISIBLE);

        //列表
        patternList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter holds the singleton's list; refreshItems and the premium event replace it
        // wholesale.
        adapter = new PatternAdapter(instance.getPatternList(getContext()), new PatternClickListener(this));
        patternList.setAdapter(adapter);

        //keep state
        if (restored) {
            // After recreation, random mode keeps the page unlocked and selected; otherwise a
            // saved videoLoaded flag unlocks and selects the page, picks a random pattern,
            // refreshes the grid and clears the flag.
            if (instance.randomMode) {
                updateLockState(true, true);
            } else {
                if (videoLoaded) {
                    updateLockState(true, true);
                    instance.pickRandomPattern(getContext(), false);
                    refreshItems();
                    videoLoaded = false;
                } else {
                    updateLockState(AdUtils.isAdAllowed(getContext()) || instance.isRandomPatternToday(getContext()), false);
                }
            }
        } else {
            // The lock stays off when ads are allowed or isRandomPatternToday is true, and the
            // toggle starts unselected.
            updateLockState(AdUtils.isAdAllowed(getContext()) || instance.isRandomPatternToday(getContext()), false);
        }

        // With the adaptive ad off the container is hidden; otherwise an ad is preloaded here and
        // shown in onResume.
        if (!AdConfigs.isPatternAdaptiveEnabled(getContext())) {
            adContainer.setVisibility(View.GONE);
        } else {
            CachedAdLoader.getInstance().loadAd(getActivity());
        }
    }

    @Override
    public void showCurrentPage(boolean first) {
        super.showCurrentPage(first);
        Log.e("dbg", "vibrator pattern showCurrentPage:" + first + "," + ((MainActivity)getActivity()).restored);
        // Only the first showing tries an interstitial: the main manager first, then the secondary
        // one, and if neither is ready a secondary load starts unless this fragment was restored
        // while the activity's restored flag is already false.
        if (first) {
            if (MainInterstitialAdManager.getInstance().isReady(getActivity())) {
                MainInterstitialAdManager.getInstance().show(getActivity(), new PrimaryAdListener(this));
            } else if (AdManagerSecondary.getInstance().isReady(getActivity())) {
                AdManagerSecondary.getInstance().show(getActivity(), new SecondaryAdListener(this));
            } else {
                // The activity's flag is cleared once used, so later first showings of a restored
                // fragment skip this load.
                if (!restored || ((MainActivity)getActivity()).restored) {
                    ((MainActivity) getActivity()).restored = false;
                    AdManagerSecondary.getInstance().loadAd(getActivity(), 2);
                }
            }
        }

        // scrollTopPending stays true if scrollTo throws, so onResume retries the scroll.
        scrollTopPending = true;
        try {
            scrollView.scrollTo(0, 0);
            scrollTopPending = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the whole list from the singleton and rebinds every cell; does nothing once the
     * activity is gone, and exceptions are printed and swallowed.
     */
    public final void refreshItems() {
        try {
            if (!AdUtils.isActivityAlive(getActivity()))return;
            if (null != adapter) {
                adapter.items = VibrateHelper.SingletonHolder.instance.getPatternList(getContext());
                // Notifies the adapter's observers that the data changed.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * random hides the lock overlay and picks a random-mode icon, selected picks its pressed
     * variant and selects the toggle; e.g. (false, false) shows the overlay with the unlocked
     * icon, while (true, true) hides it and shows mode_random_pr.
     */
    public final void updateLockState(boolean random, boolean selected) {
        lockOverlay.setVisibility(random ? View.GONE : View.VISIBLE);
        premiumIcon.setImageResource(random ? selected ? R.mipmap.mode_random_pr : R.mipmap.mode_random : R.mipmap.mode_unlocked);
        toggleButton.setSelected(selected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation, so restored stays false on a fresh start.
        if (savedInstanceState != null) {
            restored = true;
            videoLoaded = savedInstanceState.getBoolean("videoLoaded", false);
            // A reward left pending in RewardVideoManager's static fields is shown once: the flag
            // is cleared before the dialog, and the next video ad is loaded.
            if (RewardVideoManager.showPending && RewardVideoManager.rewardPattern != null) {
                RewardVideoManager.showPending = false;
                // Avoids showing a dialog on a finishing or destroyed activity.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    PatternUnlockedDialog.create(getActivity(), RewardVideoManager.rewardPattern).show();
                    VideoAdCache.getInstance().load(getActivity());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ViewGroup container = (ViewGroup) findView(R.id.container);
            if (container!= null && container.getLayoutTransition() != null) {
                // Layout transitions inside the container then animate only the container, not its
                // parent views.
                container.getLayoutTransition().setAnimateParentHierarchy(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback set in onResume so the shared loader stops calling into this
        // fragment.
        CachedAdLoader.getInstance().listener = null;
        VibrateHelper.SingletonHolder.instance.listeners.remove(listener);
        // release is skipped when onSaveInstanceState has run since the last onResume.
        if (!savedState) {
            adManager.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RewardAdEvent event) {
        // Only events tagged pattern_type apply; LOADED just records the flag for setUpContent,
        // REWARDED unlocks and selects random mode and picks a pattern, FAILED does nothing.
        if (event != null && TextUtils.equals("pattern_type", event.loadType)) {
            switch (event.type) {
                case RewardAdEvent.LOADED:
                    videoLoaded = true;
                    break;
                case RewardAdEvent.REWARDED:
                    updateLockState(true, true);
                    VibrateHelper.SingletonHolder.instance.pickRandomPattern(getContext(), false);
                    refreshItems();
                    break;
                case RewardAdEvent.FAILED:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventPremiumStateChanged event) {
        // Reloads the list for the new premium state; when ads are allowed the lock is lifted,
        // keeping the toggle's selection, and the ad container is hidden.
        if (!AdUtils.isActivityAlive(getActivity())) return;
        if (adapter != null) {
            adapter.items = VibrateHelper.SingletonHolder.instance.getPatternList(getContext());
            adapter.notifyDataSetChanged();
        }
        if (AdUtils.isAdAllowed(getContext())) {
            updateLockState(true, toggleButton.isSelected());
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Forwards the pause to the ad manager before the base class runs.
        adManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {

        try {
            // Retries a scroll that threw in showCurrentPage; the flag is cleared again below even
            // if this throws.
            if (scrollTopPending) {
                scrollView.scrollTo(0, 0);
            }
            scrollTopPending = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        adManager.onResume();
        scrollTopPending = false;
        savedState = false;
        // Logs the page show tagged B or A from IapStatus' group check.
        AdUtils.logChunked(getContext(), "patternpage_show", IapStatus.Holder.INSTANCE.isGroupB(getContext()) ? "B" : "A");
        // When the adaptive ad is on, the preloaded ad goes into the container, the next one
        // starts loading, and the callback cleared in onDestroy is attached.
        if (AdConfigs.isPatternAdaptiveEnabled(getContext())) {
            // 正式显示广告
            CachedAdLoader.getInstance().showAd(getActivity(), adContainer);
            CachedAdLoader.getInstance().loadAd(getActivity());

            CachedAdLoader.getInstance().listener = new PatternAdCallback(this);
        }

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Makes onDestroy skip adManager.release(); onResume clears it again.
        savedState = true;
        try {
            outState.putBoolean("videoLoaded", videoLoaded);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pattern_page;
    }

    /**
     * Binds PatternInfo items to pattern cards; a null items list shows zero cells. The fragment
     * swaps items directly and then notifies.
     */
    public static class PatternAdapter extends RecyclerView.Adapter {

        public List<PatternInfo> items;
        public OnItemClickListener listener;

        public PatternAdapter(List<PatternInfo> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PatternViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pattern_card, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PatternViewHolder holder = (PatternViewHolder) viewHolder;
            // A null list or item leaves the holder unbound, so a recycled card keeps its previous
            // content.
            PatternInfo item = items != null ? items.get(position) : null;
            if (item == null) return;
            // Selected styling and the lock icon need both selected and hasLock.
            holder.patternCard.setSelected(item.selected && item.hasLock);
            holder.patternIcon.setImageResource(item.patternIcon);
            holder.lockIcon.setVisibility(item.selected && item.hasLock ? View.VISIBLE : View.GONE);
            holder.patternName.setSelected(item.selected && item.hasLock);
            holder.patternName.setText(TextUtils.isEmpty(item.patternName) ? "" : item.patternName);
            // Free items show neither overlay nor badge; paid items always show the badge, and the
            // overlay only while hasLock is false, e.g. needPay true with hasLock false shows
            // both.
            if (!item.needPay) {
                holder.lockOverlay.setVisibility(View.GONE);
                holder.premiumBadge.setVisibility(View.GONE);
            } else {
                if (item.hasLock) {
                    holder.lockOverlay.setVisibility(View.GONE);
                } else {
                    holder.lockOverlay.setVisibility(View.VISIBLE);
                }
                holder.premiumBadge.setVisibility(View.VISIBLE);
            }

            // A new listener is made on every bind, capturing this item and its bound position.
            holder.patternCard.setOnClickListener(new PatternCardClickListener(this, holder, item, position));
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public static class PatternViewHolder extends RecyclerView.ViewHolder {

            public ImageView premiumBadge;
            public ImageView patternIcon;
            public ImageView lockIcon;
            public TextView patternName;
            public View lockOverlay;
            public View patternCard;

            /**
             * Looks up each view once from the item_pattern_card layout inflated in
             * onCreateViewHolder.
             */
            public PatternViewHolder(View itemView) {
                super(itemView);
                patternIcon = itemView.findViewById(R.id.pattern_icon);
                patternName = itemView.findViewById(R.id.pattern_name);
                lockOverlay = itemView.findViewById(R.id.pattern_lock_overlay);
                premiumBadge = itemView.findViewById(R.id.premium_badge);
                patternCard = itemView.findViewById(R.id.pattern_card);
                lockIcon = itemView.findViewById(R.id.lock_icon);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(PatternInfo item, int position);
        }
    }
}
