/*
 * A Runnable that refreshes the fragment's pattern label from the currentPattern of the shared
 * VibrateHelper instance, read when it runs, not when it is posted.
 */
package unnamed;

public class UpdateLabelTask implements Runnable {
    public final VibratorControlFragment fragment;

    public UpdateLabelTask(VibratorControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VibratorControlFragment.updatePatternLabel(fragment, VibrateHelper.SingletonHolder.instance.currentPattern);
    }
}
