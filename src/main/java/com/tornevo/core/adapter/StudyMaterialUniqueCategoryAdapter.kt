/*
 * Shows a fixed list of study material categories as horizontal home cards. Tapping either the
 * card body or its view button opens PDFDynamicCategoryActivity for that category. Both click
 * targets go through one private onClick, so the same screen opens whichever of them is tapped.
 */
package com.tornevo.core.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.PDFDynamicCategoryActivity
import com.tornevo.core.databinding.HorizontalHomeStudyMaterialItemBinding
import com.tornevo.core.model.StudyMaterialUniqueCategoryData

class StudyMaterialUniqueCategoryAdapter(
    private val list: List<StudyMaterialUniqueCategoryData>,
    private val activity: MainActivity
) :
    RecyclerView.Adapter<StudyMaterialUniqueCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.horizontal_home_study_material_item, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.title.text = model.category
        holder.binding.title.isSelected = true
        // Both listeners are set again on every bind, so a recycled card always points at the
        // model for its current position.
        holder.binding.main.setOnClickListener {
            this.onClick(model)
        }
        holder.binding.viewButton.setOnClickListener {
            this.onClick(model)
        }
    }

    /**
     * The category string is the only data passed on, under the extra key "category", and
     * MainActivity starts the new screen, so the new screen opens in that activity's task.
     */
    private fun onClick(single: StudyMaterialUniqueCategoryData) {
        val intent = Intent(this.activity, PDFDynamicCategoryActivity::class.java)
        intent.putExtra("category", single.category)
        this.activity.startActivity(intent)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = HorizontalHomeStudyMaterialItemBinding.bind(itemView)
    }
}
