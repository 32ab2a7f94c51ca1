package unnamed;

/**
 * Remote switch of the native card on the rewarded-video retry dialog.
 */
public class LoadingCardConfig {
    static LoadingCardConfig instance;
    public boolean enabled;

    public static LoadingCardConfig getInstance() {
        if (instance == null) {
            instance = new LoadingCardConfig();
            instance.enabled = "1".equals(PrefsHelper.getInstance(null).getString("loading_card_status", "0"));
        }
        return instance;
    }
}
