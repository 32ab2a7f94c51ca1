package unnamed;

/**
 * Native ad of the pattern page.
 */
public class BannerAdListener extends ContainerAdCallback {
    public BannerAdListener(PatternListFragment fragment) {
        super(fragment.getActivity(), CachedAdLoader.getInstance(), fragment.adContainer);
    }
}
