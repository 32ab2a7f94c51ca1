/*
 * clickListener is a public field that may stay null, so subclasses must check it before calling
 * it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that reports row taps.
 */
public abstract class ItemClickAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(ItemClickAdapter adapter, int position, Object view);
    }
}
