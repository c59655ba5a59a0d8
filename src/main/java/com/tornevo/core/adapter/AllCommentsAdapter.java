/*
 * Shows the answers of a realtime doubt as rows, each with the author's name, the answer text, an
 * optional image and a reply button. The caller pushes a whole new list through UpdateContent,
 * which copies it into the adapter's own list and redraws every row. Binding resolves the answer's
 * image path against the app's Firebase Storage reference before Glide loads it. A tap on reply
 * passes that answer to the CommentListener given at construction.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.firebase.FireBaseDatabaseManager;
import com.tornevo.core.listener.CommentListener;
import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of a realtime doubt: author, text, the image from Firebase Storage, and a reply
 * button that hands the answer to the listener.
 */
public class AllCommentsAdapter extends RecyclerView.Adapter<AllCommentsAdapter.ViewHolder> {
    private final Context context;
    private final CommentListener listener;
    private final List<DoubtCommentModel> comments = new ArrayList<>();

    public AllCommentsAdapter(Context context, CommentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows this list in place of the one before. */
    public void UpdateContent(List<DoubtCommentModel> list) {
        // The entries are copied rather than the list kept, so later changes to the caller's list
        // don't reach the rows until UpdateContent is called again; a null list fails at addAll.
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoubtCommentModel comment = comments.get(position);
        holder.username.setText(comment.getUserName());
        holder.comment.setText(comment.getComment());
        // Null and empty links both hide the image. The GONE branch also matters for recycled
        // rows, which would otherwise keep showing the previous answer's image.
        if (comment.getImageLink() != null && !comment.getImageLink().isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            // The link is treated as a path inside storage, not a URL: child() resolves it against
            // the storage root, and Glide then loads that reference.
            GlideApp.with(context).load(FireBaseDatabaseManager.getInstance(context).getStorageReference().child(comment.getImageLink())).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.reply.setOnClickListener(v -> listener.onReplyClick(comment));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView username, comment, reply;
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            comment = itemView.findViewById(R.id.comment);
            image = itemView.findViewById(R.id.answer_image);
            reply = itemView.findViewById(R.id.reply);
        }
    }
}
