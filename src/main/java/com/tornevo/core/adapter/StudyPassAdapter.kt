/*
 * Renders a fixed list of GridModel entries as icon-and-label cells and reports only the tapped
 * entry's itemID to the nested Listener, which decides what happens next. The list and the
 * listener are given at construction, and nothing here changes the list.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.databinding.StudyPassItemLayoutBinding
import com.tornevo.core.model.GridModel
import com.tornevo.core.utils.Tools

class StudyPassAdapter(private val listener: Listener, private val adapterList: List<GridModel>) :
    RecyclerView.Adapter<StudyPassAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.study_pass_item_layout, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: GridModel = adapterList[position]
        val binding = holder.binding

        binding.text.text = model.name

        Tools.displayImageOriginal(binding.root.context, binding.icon, model.image)

        binding.root.setOnClickListener {
            this.listener.onItemClick(model.itemID)
        }
    }

    override fun getItemCount(): Int = adapterList.size

    /**
     * Callers implement this to act on a tap; they receive the itemID rather than the adapter
     * position, so the order of the rows does not affect what is reported.
     */
    interface Listener {
        fun onItemClick(itemID: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = StudyPassItemLayoutBinding.bind(itemView)
    }
}
