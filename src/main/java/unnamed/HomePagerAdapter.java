/*
 * Supplies the home pager's fragments, one per key, each created on demand and given the shared
 * PageContract; the page count is the key list's size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** The home pages by key: "vibrator_control" and "vibrator_pattern". */
public class HomePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<String> keys;
    public final PageContract pageContract;

    public HomePagerAdapter(FragmentActivity activity, ArrayList<String> keys, PageContract pageContract, boolean restored) {
        super(activity);
        this.keys = keys;
        this.pageContract = pageContract;
    }

    @Override
    public Fragment createFragment(int position) {
        // Only "vibrator_pattern" gives PatternListFragment; "vibrator_control" and any unknown
        // key give VibratorControlFragment.
        BasePageFragment fragment = "vibrator_pattern".equals(keys.get(position)) ? new PatternListFragment() : new VibratorControlFragment();
        fragment.pageContract = pageContract;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }
}
