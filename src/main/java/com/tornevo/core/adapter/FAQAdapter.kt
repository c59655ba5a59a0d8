/*
 * Shows question-and-answer pairs in rows. addData appends items and clearAdapter empties the
 * list, and each refreshes every row through notifyDataSetChanged. Rows are bound straight from
 * the stored models, with no click handling.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.databinding.FaqItemLayoutBinding
import com.tornevo.core.model.FAQDataModel

class FAQAdapter : RecyclerView.Adapter<FAQAdapter.FAQViewHolder>() {

    /**
     * Holds rows in the order they were added. addData never removes or deduplicates, so calling
     * it twice with the same list shows each item twice.
     */
    private val adapterList: MutableList<FAQDataModel> = ArrayList<FAQDataModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        return FAQViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.faq_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val model = adapterList[position]
        val binding: FaqItemLayoutBinding = holder.binding

        binding.faqQuestion.setText(model.question)
        binding.faqAnswer.setText(model.answer)
    }

    fun addData(list: List<FAQDataModel>) {
        adapterList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearAdapter() {
        adapterList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    inner class FAQViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: FaqItemLayoutBinding = FaqItemLayoutBinding.bind(itemView)
    }
}
