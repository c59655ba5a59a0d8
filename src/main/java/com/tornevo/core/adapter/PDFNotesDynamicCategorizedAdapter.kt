/*
 * Shows a fixed list of category names as tappable rows with alternating white and grey
 * backgrounds, and passes the tapped name to a PDFNotesDynamicListener. The list is given at
 * construction and nothing here changes it, so the item count is just its size.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.databinding.ElementNoteCategorizedBinding
import com.tornevo.core.listener.PDFNotesDynamicListener

class PDFNotesDynamicCategorizedAdapter(
    val categories: List<String>,
    val listener: PDFNotesDynamicListener,
) : RecyclerView.Adapter<PDFNotesDynamicCategorizedAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.element_note_categorized, parent, false),
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        binding.title.text = this.categories[position]
        // Even positions get white and odd ones grey, so rows 0, 2 and 4 are white and rows 1 and
        // 3 are grey; the colour is set on every bind, so a recycled holder takes the colour of
        // its new position.
        binding.layout.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, if (position % 2 == 0) R.color.white else R.color.background_list_grey),
        )
        binding.layout.setOnClickListener { listener.categorizedOnClick(this.categories[position]) }
    }

    override fun getItemCount(): Int = this.categories.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ElementNoteCategorizedBinding.bind(view)
    }
}
