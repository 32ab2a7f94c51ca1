/*
 * Template activity: subclasses supply a layout and override hooks, and onCreate calls them in a
 * fixed order, then logs a page_show event named by getPageName.
 */
package strong.vibrator.massage.vibration.forwomen.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import unnamed.ActivityStack;
import unnamed.Analytics;

/** Base screen: layout, then the view hooks, then the data hook; keeps itself on ActivityStack. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public boolean handleDuplicateLaunch() {
        return false;
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public boolean useLightStatusBar() {
        return true;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.push(this);
        // When the duplicate check returns true, the screen stays on the stack but gets no layout,
        // hooks or event; onDestroy still removes it.
        if (handleDuplicateLaunch()) {
            return;
        }
        setContentView(getLayoutId());
        // True asks for dark status bar icons, suited to a light background.
        ImmersionBar.with(this).statusBarDarkFont(useLightStatusBar()).init();
        initViews();
        setupViews();
        initData();
        Analytics.logEvent(this, "page_show", getPageName());
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so the stack drops the screen as it is destroyed.
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
