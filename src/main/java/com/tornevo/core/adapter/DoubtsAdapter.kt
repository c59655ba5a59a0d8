/*
 * Shows a fixed list of doubts, each with the poster's name, the time since posting, its text, an
 * optional image and the name of its exam, looked up in a separate exam list. A delete control
 * appears only on doubts posted by the logged-in user. Tapping it reports the doubt's id to the
 * Listener, and tapping the row reports the whole doubt. Both lists are set once at construction,
 * and this adapter has no method to change them.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.databinding.DoubtItemLayoutBinding
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.LoginManager
import com.bumptech.glide.Glide

class DoubtsAdapter(
    private val doubts: List<DoubtListDataModel>,
    private val listener: Listener,
    private val examList: List<DoubtExamDataModel>
) : RecyclerView.Adapter<DoubtsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.doubt_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val doubt = doubts[position]
        val binding: DoubtItemLayoutBinding = holder.binding

        var examName = ""
        // Collects every exam whose id equals the doubt's examId and takes the first. When none
        // match, indexing the empty list throws, the catch swallows the error and examName stays
        // empty, which hides the exam label below.
        try {
            val filteredExamList: MutableList<DoubtExamDataModel> = ArrayList()
            for(element in examList)
            {
                if(element.id == doubt.examId)
                    filteredExamList.add(element)
            }
            examName = filteredExamList[0].examName
        }
        catch (ignored: Exception) {}

        binding.username.text = doubt.userName
        binding.time.text = AppUtil.getTimePassedForDoubt(doubt.datetime)
        binding.doubtText.text = doubt.doubt
        if(!AppUtil.isNullOrEmpty(examList) && !AppUtil.isNullOrEmpty(examName))
        {
            binding.examName.visibility = View.VISIBLE
            binding.examName.text = examName
        }
        else {
            binding.examName.visibility = View.GONE
        }
        // Compared against the logged-in user's id from LoginManager on every bind, so the delete
        // control follows whoever is signed in when the row is drawn.
        if(doubt.userId == LoginManager.getInstance().userId) {
            binding.delete.visibility = View.VISIBLE
        }
        else {
            binding.delete.visibility = View.GONE
        }

        if(AppUtil.isNullOrEmpty(doubt.image)) {
            binding.doubtImage.visibility = View.GONE
        }
        else {
            Glide.with(binding.root).load(doubt.image).into(binding.doubtImage)
            binding.doubtImage.visibility = View.VISIBLE
        }

        binding.delete.setOnClickListener {
            listener.deleteDoubt(
                doubt.id
            )
        }
        binding.root.setOnClickListener {
            listener.viewComments(
                doubt
            )
        }
    }

    override fun getItemCount(): Int {
        return doubts.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: DoubtItemLayoutBinding = DoubtItemLayoutBinding.bind(itemView)
    }

    interface Listener {
        fun deleteDoubt(doubtId: String)

        fun viewComments(doubt: DoubtListDataModel)
    }
}
