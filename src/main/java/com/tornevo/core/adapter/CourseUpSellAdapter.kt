/*
 * Lists the up-sell items of one course as check boxes. The items come through differ, whose
 * currentList stays empty until a list is submitted to it. The selected map is shared with the
 * caller and edited in place: ticking a box adds the item's id with its discount price, and
 * unticking removes it. Every change is then reported to the Listener along with the course.
 */
package com.tornevo.core.adapter

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.utils.AppUtil

/**
 * The items offered with a course, each to tick at its discounted price; ticking or unticking
 * one reports it to the listener. selected holds the ids ticked so far (id to discounted price).
 */
class CourseUpSellAdapter(
    private val listener: Listener,
    private val course: CourseModel,
    private val selected: ArrayMap<String, String>
) : RecyclerView.Adapter<CourseUpSellAdapter.UpSellViewHolder>() {

    interface Listener {
        fun updatePrice(model: CourseUpSellModel, add: Boolean, courseModel: CourseModel)
    }

    /**
     * AsyncListDiffer diffs each submitted list off the main thread and sends the changes to this
     * adapter. Items match by id, and a row redraws only when its title or its discount price
     * differs.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<CourseUpSellModel>() {
        override fun areItemsTheSame(oldItem: CourseUpSellModel, newItem: CourseUpSellModel) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CourseUpSellModel, newItem: CourseUpSellModel) =
            oldItem.title == newItem.title && oldItem.discountPrice == newItem.discountPrice
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UpSellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_up_sell, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: UpSellViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Clearing the listener first stops the isChecked call below from firing the previous
        // item's listener on a recycled box. That would edit selected and report a price change
        // for the wrong item.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = "${item.title}  ${AppUtil.getPriceSymbol(item.discountPrice)}"
        // The tick is rebuilt from selected rather than kept in the view, so it survives scrolling
        // and recycling.
        holder.box.isChecked = selected.containsKey(item.id)
        holder.box.setOnCheckedChangeListener { _, checked ->
            if (checked) selected[item.id] = item.discountPrice else selected.remove(item.id)
            listener.updatePrice(item, checked, course)
        }
    }

    override fun getItemCount() = differ.currentList.size

    class UpSellViewHolder(val box: CheckBox) : RecyclerView.ViewHolder(box)
}
