/*
 * Lists Telegram groups in the shared pdf_row layout, each showing the group name, a fixed "View"
 * label and the Telegram icon. Tapping a row's button passes that row's TelegramModel to the
 * Listener given at construction, which decides what opening a group means.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

public class TelegramAdapter extends RecyclerView.Adapter<TelegramAdapter.ViewHolder> {

    private final Context context;
    private final List<TelegramModel> telegramList;
    private final Listener listener;

    public TelegramAdapter(Context context, List<TelegramModel> telegramList, Listener listener) {
        this.context = context;
        this.telegramList = telegramList;
        this.listener = listener;
    }

    @Override
    public TelegramAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(telegramList.get(position).getGroup_name());
        holder.tvButtonText.setText("View");
        // The icon is resolved with the context's theme, so themed drawable attributes follow the
        // current screen.
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_telegram, context.getTheme()));
        holder.info_button.setOnClickListener(view -> listener.onClick(telegramList.get(position)));
    }

    @Override
    public int getItemCount() {
        return telegramList.size();
    }

    /**
     * Static, so it holds only its four views and no adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tvTitle;
        LinearLayout info_button;
        TextView tvButtonText;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            tvTitle = view.findViewById(R.id.name);
            tvButtonText = view.findViewById(R.id.study_item_view_Btn);
            info_button = view.findViewById(R.id.info_button);
        }
    }

    /**
     * Implemented by the caller; onBindViewHolder wires it to receive the model at the tapped row.
     */
    public interface Listener {
        void onClick(TelegramModel telegramModel);
    }
}
