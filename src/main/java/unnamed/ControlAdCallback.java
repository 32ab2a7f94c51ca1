package unnamed;

/**
 * Native ad of the control page.
 */
public class ControlAdCallback extends ContainerAdCallback {
    public ControlAdCallback(VibratorControlFragment fragment) {
        super(fragment.getActivity(), AdHolder.instance, fragment.adContainer);
    }
}
