/*
 * When the auto-complete dropdown closes, marks the popup as dismissed on the owner, stores the
 * wall-clock time in milliseconds and unchecks the owner's icon.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownIconDelegate owner;

    public DropdownDismissListener(DropdownIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.popupDismissed = true;
        owner.dismissedAt = System.currentTimeMillis();
        DropdownIconDelegate.setIconChecked(owner, false);
    }
}
