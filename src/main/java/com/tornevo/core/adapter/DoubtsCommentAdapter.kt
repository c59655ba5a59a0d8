/*
 * Shows a fixed list of comments on a doubt, each with the commenter's name, the time since
 * posting, optional text and an optional image. Only comments by the logged-in user show a delete
 * control, which reports the comment id to the Listener. Tapping an image opens
 * FullImageViewActivity with the image passed as the "image" extra. The list is set at
 * construction, and this adapter has no method to replace it.
 */
package com.tornevo.core.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.activity.FullImageViewActivity
import com.tornevo.core.databinding.DoubtCommentItemLayoutBinding
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.LoginManager
import com.bumptech.glide.Glide

class DoubtsCommentAdapter(
    private var doubtComments: List<DoubtCommentDataModel>,
    private val listener: Listener
) : RecyclerView.Adapter<DoubtsCommentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.doubt_comment_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = doubtComments[position]
        val binding: DoubtCommentItemLayoutBinding = holder.binding

        binding.username.text = comment.userName
        binding.comment.text = comment.comment
        binding.time.text = AppUtil.getTimePassedForDoubt(comment.datetime)
        // The text is set before this check, so an empty comment hides its text view and leaves an
        // image-only row.
        if(AppUtil.isNullOrEmpty(comment.comment)) {
            binding.comment.visibility = View.GONE
        }
        else {
            binding.comment.visibility = View.VISIBLE
        }
        if(AppUtil.isNullOrEmpty(comment.image)) {
            binding.commentImage.visibility = View.GONE
        }
        else {
            Glide.with(binding.root).load(comment.image).into(binding.commentImage)
            binding.commentImage.visibility = View.VISIBLE
        }
        // Delete shows only when the comment's userId equals the logged-in user's id at bind time.
        // Otherwise it is hidden, so a recycled row never keeps a delete control from the row it
        // showed before.
        if(comment.userId == LoginManager.getInstance().userId) {
            binding.delete.visibility = View.VISIBLE
        }
        else {
            binding.delete.visibility = View.GONE
        }

        binding.delete.setOnClickListener {
            listener.deleteComment(
                comment.id
            )
        }
        binding.commentImage.setOnClickListener {
            val intent = Intent(binding.root.context, FullImageViewActivity::class.java)
            intent.putExtra("image", comment.image)
            binding.root.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return doubtComments.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: DoubtCommentItemLayoutBinding = DoubtCommentItemLayoutBinding.bind(itemView)
    }

    interface Listener {
        /**
         * Called from the delete control with the id of the comment on that row.
         */
        fun deleteComment(commentId: String)
        fun onReply(doubtComment: DoubtCommentDataModel)
    }
}
