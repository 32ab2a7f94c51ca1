package unnamed;

/**
 * Native ad of the pattern page.
 */
public class PatternAdCallback extends ContainerAdCallback {
    public PatternAdCallback(PatternListFragment fragment) {
        super(fragment.getActivity(), CachedAdLoader.getInstance(), fragment.adContainer);
    }
}
