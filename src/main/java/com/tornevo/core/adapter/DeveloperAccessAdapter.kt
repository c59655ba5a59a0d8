/*
 * Shows a numbered list that pairs each entry of names with the entry of indices at the same
 * position; both lists are fixed at construction.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.databinding.DeveloperOptionLayoutBinding

class DeveloperAccessAdapter(
    private val indices: List<Int>,
    private val names: List<String>
) : RecyclerView.Adapter<DeveloperAccessAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.developer_option_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: position 0 with name "Alpha" and index 7 shows "1. Alpha - 7". Because the row
        // count comes from indices, names must have at least as many entries as indices.
        holder.binding.title.text = "${(position + 1)}. ${names[position]} - ${indices[position]}"
    }

    // Returns the first key mapped to the given value, or null if none is.
    fun <K, V> getKey(map: Map<K, V>, target: V): K? {
        for (key in map.keys) {
            if (target == map[key]) {
                return key
            }
        }

        return null
    }

    override fun getItemCount(): Int {
        return indices.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: DeveloperOptionLayoutBinding = DeveloperOptionLayoutBinding.bind(itemView)
    }
}
