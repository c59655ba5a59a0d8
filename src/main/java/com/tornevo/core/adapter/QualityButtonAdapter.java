/*
 * Shows one plain Button per quality in the list, labelled with its quality text. A tap passes
 * that quality, together with the single LiveVideoModel given at construction, to the listener.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;

import java.util.List;

/** One button a download quality of a recorded class; a tap hands the quality to the listener. */
public class QualityButtonAdapter extends RecyclerView.Adapter<QualityButtonAdapter.ViewHolder> {

    public interface QualityButtonListener {
        /**
         * This adapter never calls this overload; its click handler reaches only the
         * LiveVideoModel one.
         */
        void qualityButtonOnClick(QualityModel qualityModel, AllRecordModel secondModel);

        void qualityButtonOnClick(QualityModel qualityModel, LiveVideoModel secondModel);
    }

    private final List<QualityModel> list;
    private final LiveVideoModel model;
    private final QualityButtonListener listener;

    public QualityButtonAdapter(List<QualityModel> list, LiveVideoModel model, QualityButtonListener listener) {
        this.list = list;
        this.model = model;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new Button(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QualityModel quality = list.get(position);
        holder.button.setText(quality.getQuality());
        // Because model is declared as LiveVideoModel, this call resolves to the LiveVideoModel
        // overload. The listener is reset on every bind, so a recycled button never keeps the
        // quality of an earlier row.
        holder.button.setOnClickListener(view -> listener.qualityButtonOnClick(quality, model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final Button button;

        ViewHolder(Button button) {
            super(button);
            this.button = button;
        }
    }
}
