/*
 * Shows instructors as cards with picture and name, from a list the adapter owns that grows only
 * through appendData. Each page of results is added at the end with a range insert, so existing
 * cards stay in place instead of the whole list redrawing. A tap starts TeacherDetailsActivity
 * with the instructor's id under "teacher_id" and the name under "title".
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.databinding.ItemInstructorBinding;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/** A growable list of instructors: picture and name; pages are appended as they arrive; a card opens the instructor's courses. */
public class InstructorAdapter extends RecyclerView.Adapter<InstructorAdapter.ViewHolder> {
    private final Context context;
    private final List<InstructorDataItem> list = new ArrayList<>();

    /** isHorizontal changes nothing in these rows. */
    public InstructorAdapter(Context context, boolean isHorizontal) {
        this.context = context;
    }

    public void appendData(List<InstructorDataItem> instructors) {
        // The insert starts at the old size. With 10 cards and a page of 5, the call is
        // notifyItemRangeInserted(10, 5), which covers rows 10 through 14. An empty page announces
        // no rows, and a null page fails at addAll.
        int position = list.size();
        list.addAll(instructors);
        notifyItemRangeInserted(position, instructors.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_instructor is inflated and then bound, the same way FitAppFeaturedVideosAdapter
        // builds holders of this type.
        return new ViewHolder(ItemInstructorBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instructor, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tools.displayImageOriginal(context, holder.binding.image, list.get(position).getImage());
        holder.binding.name.setText(list.get(position).getName());
        // The lambda captures position at bind but reads the list only when tapped.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, TeacherDetailsActivity.class)
                .putExtra("teacher_id", list.get(position).getId()).putExtra("title", list.get(position).getName())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This holder is package-private, and FitAppFeaturedVideosAdapter in the same package reuses
     * it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemInstructorBinding binding;

        ViewHolder(ItemInstructorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
