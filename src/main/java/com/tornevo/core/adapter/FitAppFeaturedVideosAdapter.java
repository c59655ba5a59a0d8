/*
 * Shows featured live-class videos in the instructor card layout. It borrows InstructorAdapter's
 * ViewHolder, so the thumbnail and title land in that card's image and name views. The list is
 * held by reference and the adapter has no update method, so changes the caller makes show only
 * after the caller notifies the adapter. A tap starts CoreYoutubePlayer2Activity with the video's
 * file link under "youtube" and its title under "title".
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.databinding.ItemInstructorBinding;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.utils.Tools;

import java.util.List;

/** The featured live class videos: thumbnail and title; a tap plays the video in the YouTube player. */
public class FitAppFeaturedVideosAdapter extends RecyclerView.Adapter<InstructorAdapter.ViewHolder> {
    private final List<NavigationLiveClassDataModel> list;
    private final Activity activity;

    /** isHorizontal changes nothing in these rows. */
    public FitAppFeaturedVideosAdapter(List<NavigationLiveClassDataModel> list, Activity activity, boolean isHorizontal) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public InstructorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating item_instructor and then binding it gives the same views InstructorAdapter
        // creates, which lets the two adapters share one holder type.
        return new InstructorAdapter.ViewHolder(ItemInstructorBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instructor, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull InstructorAdapter.ViewHolder holder, int position) {
        NavigationLiveClassDataModel video = list.get(position);
        Tools.displayImageOriginal(activity, holder.binding.image, video.getThumbnail());
        holder.binding.name.setText(video.getTitle());
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, CoreYoutubePlayer2Activity.class)
                .putExtra("youtube", video.getFileLink()).putExtra("title", video.getTitle())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
