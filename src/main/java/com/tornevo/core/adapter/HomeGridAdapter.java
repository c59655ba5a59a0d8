/*
 * Shows the home screen's tiles from a list of GridModel entries owned by the caller, setting each
 * tile's title text, icon and background from the model. Clicks go to an optional
 * OnItemClickListener. The listener field is read when the tap happens rather than at bind, so the
 * listener may be set at any time. The listener receives the tapped view, the title, the current
 * position and the model's tile id.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.databinding.ElementHomeGridBinding;
import com.tornevo.core.model.GridModel;

import java.util.ArrayList;

/**
 * The home's fixed tiles: each shows its title and icon on its background, and a tap reports the
 * tile's title, position and id.
 */
public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String title, int position, int tileId);
    }

    private final Context context;
    private final ArrayList<GridModel> items;
    private OnItemClickListener onItemClickListener;

    public HomeGridAdapter(Context context, ArrayList<GridModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the adapter's own context rather than the parent's, so the tiles take
        // that context's theme.
        return new ViewHolder(ElementHomeGridBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GridModel item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // getIcon and getBackground are used as resource ids here, so GridModel must hold drawable
        // resource ids rather than image data.
        holder.binding.image.setImageResource(item.getIcon());
        holder.binding.lytParent.setBackgroundResource(item.getBackground());
        holder.binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time, so it reflects any moves since binding.
                // It is -1 (NO_POSITION) if the row has left the adapter.
                onItemClickListener.onItemClick(view, item.getTitle(), holder.getAdapterPosition(), item.getTileId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ElementHomeGridBinding binding;

        ViewHolder(ElementHomeGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
