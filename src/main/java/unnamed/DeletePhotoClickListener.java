/*
 * Passes a tap on a photo's delete icon to the adapter's listener with the position fixed when
 * this listener was built.
 */
package unnamed;

import android.view.View;

/** A photo's delete icon. */
public class DeletePhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public DeletePhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDeleteClicked(position);
    }
}
