/*
 * Binds each DebugItem to a dt_item_debug row showing its title and value, and forwards a row tap
 * to the clickListener inherited from ItemClickAdapter with this adapter, the row's position and
 * the tapped view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import strong.vibrator.massage.vibration.forwomen.R;

/**
 * Rows of the debug ads screen: title and current value.
 */
public class DebugItemAdapter extends ItemClickAdapter<DebugItemAdapter.Holder> {
    public final Context context;
    /**
     * Held without a copy, and getItemCount reads its size on each call, so later edits to the
     * list show once the adapter is notified.
     */
    public final List<DebugItem> items;

    public DebugItemAdapter(Context context, List<DebugItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.dt_item_debug, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DebugItem item = items.get(position);
        holder.title.setText(item.title);
        holder.value.setText(item.value);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind position, so it
            // stays correct after rows move; it can be -1 while a layout is pending.
            if (clickListener != null) clickListener.onItemClick(this, holder.getAdapterPosition(), v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView value;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.dt_item_title);
            value = view.findViewById(R.id.dt_item_value);
        }
    }
}
