package strong.vibrator.massage.vibration.forwomen.base;

/** Screen with a coloured status bar; its view hooks run inside setupViews, views first. */
public abstract class BaseStatusBarActivity extends BaseActivity {

    public void bindViews() {
    }

    public void setupContent() {
    }

    @Override
    public void setupViews() {
        bindViews();
        setupContent();
    }

    public String getPageTitle() {
        return super.getPageName();
    }

    public String getEventName() {
        return getPageTitle();
    }

    @Override
    public String getPageName() {
        return getEventName();
    }
}
