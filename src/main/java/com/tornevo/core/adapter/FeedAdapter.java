/*
 * Keeps the feed's posts in its own list, in which a null entry stands for the loading row. Paging
 * runs in this order: insertNullData while a page is fetched, then removeNullData, then addData
 * with the new posts. Removing first matters because addData appends after whatever entry is last.
 * getItemViewType maps null to type 1 (the loading layout) and a post to type 0 (feed_item).
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.listener.FeedListener;
import com.tornevo.core.model.FeedDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed rows, each showing a post's title and opening it on a tap. A null entry is the loading row
 * shown while the next page is fetched.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FeedDataModel> list = new ArrayList<>();
    private final FeedListener listener;

    public FeedAdapter(FeedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.feed_item : R.layout.recycler_item_loading;
        // RecyclerView.ViewHolder is abstract, hence the empty subclass. Rows need no fields
        // because binding looks up their views by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedDataModel model = list.get(position);
        // A loading row has no data or click handler to bind.
        if (model == null) return;
        ((TextView) holder.itemView.findViewById(R.id.feed_title)).setText(model.getTitle());
        holder.itemView.setOnClickListener(view -> listener.click(model));
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void insertNullData() {
        list.add(null);
        notifyItemInserted(list.size() - 1);
    }

    /** Removes the loading row, which insertNullData put last. */
    public void removeNullData() {
        if (!list.isEmpty() && list.get(list.size() - 1) == null) {
            list.remove(list.size() - 1);
            // After the removal the size equals the removed row's index. With 11 entries and the
            // loading row at 10, the list shrinks to 10 and notifyItemRemoved(10) is sent.
            notifyItemRemoved(list.size());
        }
    }

    public void addData(List<FeedDataModel> data) {
        // A null page adds nothing but still redraws the rows.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }
}
