package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;

/** Keeps MainActivity's page and status bar in step with the pager and tells the page it is shown. */
public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.updateStatusBar();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BasePageFragment && ((BasePageFragment) fragment).getPageType() == position) {
                BasePageFragment page = (BasePageFragment) fragment;
                page.showCurrentPage(!page.shown);
            }
        }
    }
}
