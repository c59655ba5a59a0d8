/*
 * Holds a growing list of StudyPassDataModel entries, each shown as a picture and a name, and on
 * tap passes the entry's apiUrl to MainActivity.redirectToStackCourses. Callers fill the list
 * through addData and empty it through clearData, which report the exact inserted and removed
 * ranges to the RecyclerView instead of a full refresh.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.databinding.ItemInstructorBinding
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.Tools

class StackListAdapter(
    private val activity: MainActivity,
) : RecyclerView.Adapter<StackListAdapter.ViewHolder>() {

    private val adapterList: MutableList<StudyPassDataModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_instructor, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterList[position]
        val binding = holder.binding
        Tools.displayImageOriginal(binding.root.context, binding.image, model.picture)
        binding.name.text = model.name
        binding.features.visibility = View.GONE

        binding.root.setOnClickListener {
            if (AppUtil.isNullOrEmpty(model.apiUrl)) {
                Toast.makeText(this.activity, "Base Url is Empty", Toast.LENGTH_SHORT).show()
            } else {
                this.activity.redirectToStackCourses(model.apiUrl)
            }
        }
    }

    override fun getItemCount(): Int = adapterList.size

    fun addData(modelList: List<StudyPassDataModel>) {
        // The old count is read before appending, so with 3 rows and 2 new ones the insert is
        // reported at positions 3 and 4.
        val position = itemCount
        adapterList.addAll(modelList)
        notifyItemRangeInserted(position, modelList.size)
    }

    fun clearData() {
        // The size is taken before clearing, because after clear itemCount would be 0 and the
        // removal notice would cover no rows.
        val size = itemCount
        adapterList.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemInstructorBinding.bind(itemView)
    }
}
