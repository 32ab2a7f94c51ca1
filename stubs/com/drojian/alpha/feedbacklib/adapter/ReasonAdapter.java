// Stand-in for the maker's feedback library (com.drojian.alpha.feedbacklib): the reasons list.
package com.drojian.alpha.feedbacklib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drojian.alpha.feedbacklib.R;

import java.util.ArrayList;

public class ReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnReasonClickListener {
        void onReasonClick(int position);
    }

    public ArrayList<ReasonType> reasonList;
    public final OnReasonClickListener listener;

    public ReasonAdapter(boolean rtl, ArrayList<ReasonType> reasonList, OnReasonClickListener listener) {
        this.reasonList = reasonList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_item_reason, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        ReasonType reason = reasonList.get(position);
        tv.setText(reason.title);
        tv.setSelected(reason.selected);
        tv.setOnClickListener(v -> listener.onReasonClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return reasonList.size();
    }
}
