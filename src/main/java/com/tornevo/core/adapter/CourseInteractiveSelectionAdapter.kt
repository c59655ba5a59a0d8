/*
 * Lists names as one plain text row each and reports the tapped name through
 * ItemSelectionListener. The names list is held by reference, so the caller owns it and must
 * notify the adapter after changing it.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of text for each name (a topic or a chapter); a tap hands that name to the listener.
 */
class CourseInteractiveSelectionAdapter(
    private val listener: ItemSelectionListener,
    private val names: ArrayList<String>
) : RecyclerView.Adapter<CourseInteractiveSelectionAdapter.ViewHolder>() {

    interface ItemSelectionListener {
        fun onItemSelected(name: String)
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The root of simple_list_item_1 is a single TextView, which makes this cast hold and lets the
     * row itself serve as the holder's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = names[position]
        holder.name.setOnClickListener { listener.onItemSelected(names[position]) }
    }

    override fun getItemCount(): Int = names.size
}
