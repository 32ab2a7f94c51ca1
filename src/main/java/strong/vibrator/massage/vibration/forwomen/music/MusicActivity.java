/*
 * Shows a vertical list of music items to pick from, loads the list on a separate thread and keeps
 * the adapter's selection in step with the shared MusicDataManager. The activity joins
 * MusicEventBus's subscriber list in onCreate and leaves it in onDestroy. While joined,
 * onMusicListChanged copies the manager's selected item into the adapter and redraws the list. A
 * scroll listener shows a sticky title once the first row has moved up under the back button.
 * Leaving by the back key goes through finishWithSelection, which logs the chosen item's name
 * unless it is the none entry.
 */
package strong.vibrator.massage.vibration.forwomen.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.base.BaseActivity;

import unnamed.AdManager;
import unnamed.AdUtils;
import unnamed.AppGlobals;
import unnamed.MusicClickListener;
import unnamed.MusicDataManager;
import unnamed.MusicEventBus;
import unnamed.MusicItem;
import unnamed.MusicListAdapter;
import unnamed.MusicLoadRunnable;
import unnamed.MusicPlayer;

public class MusicActivity extends BaseActivity implements MusicPlayer.Listener {

    public static final int DEFAULT_POSITION = 0;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public AppCompatTextView confirmButton;
    public AppCompatTextView stickyTitle;
    public List<MusicItem> musicList;
    public MusicItem selectedMusic;
    public MusicListAdapter musicAdapter;
    /**
     * -1 means not yet measured. The first scroll event replaces it with the window y of the back
     * button's bottom edge, in pixels.
     */
    public float scrollThreshold = -1;
    public View statusBarPlaceholder;

    /**
     * One listener object serves both the back button and the confirm button.
     */
    public final View.OnClickListener clickListener = new MusicClickListener(this);

    @Override
    public String getPageName() {
        return "进入音乐页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_activity_music;
    }

    @Override
    public void initViews() {
        statusBarPlaceholder = findViewById(R.id.status_bar_placeholder);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.recyclerView = (RecyclerView) findViewById(R.id.music_recycler_view);
        this.confirmButton = (AppCompatTextView) findViewById(R.id.confirm_button);
        this.stickyTitle = (AppCompatTextView) findViewById(R.id.sticky_title);
    }

    @Override
    public void initData() {
        AdUtils.logChunked(this, "music_page_show", "");
        if (statusBarPlaceholder != null) {
            ViewGroup.LayoutParams lp = statusBarPlaceholder.getLayoutParams();
            // Sizes the placeholder to the status bar height so the content starts below the bar.
            lp.height = ImmersionBar.getStatusBarHeight(this);
            statusBarPlaceholder.setLayoutParams(lp);
        }

        musicAdapter = new MusicListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(musicAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                // Bottom edge of the back button, measured once
                if (scrollThreshold == -1) {
                    int[] backLocation = new int[2];
                    backButton.getLocationInWindow(backLocation);
                    scrollThreshold = backLocation[1] + backButton.getHeight();
                }

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View firstChild = MusicActivity.this.recyclerView.getChildAt(firstVisibleItemPosition);

                // While the first row is still the top visible one, the title appears only once
                // that row's bottom, less 29dp, reaches the back button's bottom. For example,
                // with the button bottom at 120px, the row bottom at 170px and 29dp = 58px on a
                // density-2 screen, 112 <= 120 and the title shows. At a row bottom of 200px, 142
                // > 120 hides it.
                if (firstVisibleItemPosition == 0) {
                    int[] location = new int[2];
                    firstChild.getLocationInWindow(location);
                    float desY = location[1] + firstChild.getHeight();

                    if (desY - AdUtils.dpToPx(MusicActivity.this, 29.0F) <= MusicActivity.this.scrollThreshold) {
                        stickyTitle.setVisibility(View.VISIBLE);
                    } else {
                        stickyTitle.setVisibility(View.GONE);
                    }
                } else {
                    // Once any later row is the first visible one, the first row has scrolled
                    // away, so the title stays shown.
                    stickyTitle.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScrollStateChanged
                    (@NonNull RecyclerView recyclerView, int newState) {
            }
        });

        backButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        // Loading runs off the main thread, and nothing in this class waits for it or stops it.
        new Thread(new MusicLoadRunnable(this)).start();

    }

    @Override
    public void onMusicListChanged(boolean isRandomPlay) {
        // The refresh is skipped while musicAdapter is still null, which is the case until
        // initData builds it.
        if (musicAdapter != null) {
            MusicDataManager manager = MusicDataManager.getInstance();
            musicAdapter.selectedMusic = manager.getSelectedMusic();
            musicAdapter.notifyDataSetChanged();
        }
    }

    public final void finishWithSelection() {
        MusicDataManager manager = MusicDataManager.getInstance();
        MusicItem selectedMusic = manager.getSelectedMusic();
        if (null != selectedMusic) {
            // A selection whose name equals the localized none text is not logged, but the screen
            // still closes.
            if (!TextUtils.equals(AppGlobals.appContext.getString(R.string.m_none_txt), selectedMusic.name)) {
                AdUtils.logChunked(this, "music_choose", selectedMusic.name);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ImmersionBar.with(this).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onCreate and onDestroy both create the bus on demand, so adding and removing this
        // activity never run against a null instance.
        if (MusicEventBus.instance == null) {
            MusicEventBus.instance = new MusicEventBus(null);
        }
        MusicEventBus musicEventBus = MusicEventBus.instance;
        // The matching removal in onDestroy keeps the shared subscriber list from holding a
        // destroyed activity.
        musicEventBus.subscribers.add(this);
    }

    @Override
    public void onDestroy() {
        if (MusicEventBus.instance == null) {
            MusicEventBus.instance = new MusicEventBus(null);
        }
        MusicEventBus musicEventBus = MusicEventBus.instance;
        musicEventBus.subscribers.remove(this);
        // Ads tied to this activity are cleared before the base teardown runs.
        AdManager.getInstance().clearAds(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key always goes through finishWithSelection and is reported as handled, so
            // the base back handling never runs for it.
            finishWithSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
