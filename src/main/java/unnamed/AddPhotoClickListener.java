/*
 * Forwards a click on the grid's add cell to the adapter's listener, which must be set before any
 * click.
 */
package unnamed;

import android.view.View;

/** The photo grid's "add" cell. */
public class AddPhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;

    public AddPhotoClickListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAddClicked();
    }
}
