/*
 * Shows faculty members, one card each with photo, name and subject, from a list the adapter owns.
 * addList appends rather than replaces, so passing the same data twice shows every member twice,
 * and each call redraws all rows.
 */
package com.tornevo.core.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.databinding.ItemInstructorBinding
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.utils.Tools

/** The faculty of a course: photo, name and subject. */
class FacultyAdapter : RecyclerView.Adapter<FacultyAdapter.FacultyViewHolder>() {

    private val faculties = ArrayList<FacultyDataModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FacultyViewHolder(ItemInstructorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FacultyViewHolder, position: Int) {
        val faculty = faculties[position]
        holder.binding.name.text = faculty.name
        holder.binding.features.text = faculty.subject
        // faculty.image goes to Tools.displayImageOriginal for the card's image view on every
        // bind, so a recycled card gets the new member's photo.
        Tools.displayImageOriginal(holder.itemView.context, holder.binding.image, faculty.image)
    }

    override fun getItemCount() = faculties.size

    /**
     * The annotation only silences lint's warning about redrawing every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: List<FacultyDataModel>) {
        faculties.addAll(list)
        notifyDataSetChanged()
    }

    class FacultyViewHolder(val binding: ItemInstructorBinding) : RecyclerView.ViewHolder(binding.root)
}
