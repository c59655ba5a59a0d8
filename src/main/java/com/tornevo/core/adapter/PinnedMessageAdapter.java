/*
 * Shows the user comment from each LiveChatModel as one row. addData replaces the held list with
 * the caller's list and redraws everything; clearData empties whichever list is currently held and
 * redraws.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.databinding.PinnedMessageItemBinding;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PinnedMessageAdapter extends RecyclerView.Adapter<PinnedMessageAdapter.ViewHolder> {
    private List<LiveChatModel> list;

    public PinnedMessageAdapter() {
        this.list = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private PinnedMessageItemBinding binding;

        public ViewHolder(@NonNull PinnedMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(PinnedMessageItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.comment.setText(list.get(position).getUserComment());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, since addData stores whatever reference it is given.
        return AppUtil.isNullOrEmpty(list) ? 0 : list.size();
    }

    public void addData(List<LiveChatModel> model) {
        // This replaces the list rather than appending to it; the caller's list object is adopted,
        // so a later clearData empties that same object.
        this.list = model;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.list.clear();
        notifyDataSetChanged();
    }
}
