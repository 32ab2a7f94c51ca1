package unnamed;

/**
 * Native ad of the control page.
 */
public class AdDismissListener extends ContainerAdCallback {
    public AdDismissListener(VibratorControlFragment fragment) {
        super(fragment.getActivity(), AdHolder.instance, fragment.adContainer);
    }
}
