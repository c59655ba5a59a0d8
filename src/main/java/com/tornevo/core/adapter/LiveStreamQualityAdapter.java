/*
 * Lists the quality options of one live class as plain buttons built in code, reusing
 * QualityButtonAdapter's holder for its button field. Each button shows its stream's quality text.
 * A tap sends that stream to the listener, together with the class's LiveVideoModel, which is the
 * same for every row.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/** One button a stream quality of a live class; a tap hands the stream to the listener. */
public class LiveStreamQualityAdapter extends RecyclerView.Adapter<QualityButtonAdapter.ViewHolder> {

    public interface LiveStreamQualityButtonListener {
        void liveStreamQualityOnClick(LiveStreamModel liveStreamModel, LiveVideoModel data);
    }

    private final List<LiveStreamModel> list;
    private final LiveVideoModel model;
    private final LiveStreamQualityButtonListener listener;

    public LiveStreamQualityAdapter(List<LiveStreamModel> list, LiveVideoModel model, LiveStreamQualityButtonListener listener) {
        this.list = list;
        this.model = model;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QualityButtonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Button is created without a layout, so it gets default styling, and RecyclerView
        // supplies default layout params from its layout manager.
        return new QualityButtonAdapter.ViewHolder(new Button(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull QualityButtonAdapter.ViewHolder holder, int position) {
        LiveStreamModel stream = list.get(position);
        holder.button.setText(stream.getQuality());
        holder.button.setOnClickListener(view -> listener.liveStreamQualityOnClick(stream, model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
