/*
 * A RecyclerView adapter that shows course cards from its own list, filling each row with title,
 * thumbnail, price and five feature lines. Callers feed it through addList, which appends, and
 * clearList, which empties; both rebind every row. The Explore button passes the row's CourseModel
 * to the listener. The share row is hidden on each bind, but its click handler builds a link from
 * the course id, name, the "courses" tag and the thumbnail.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.databinding.NewHomeCourseItemLayoutBinding
import com.tornevo.core.listener.DynamicLinkListener
import com.tornevo.core.model.CourseModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.Tools

class VCHomeCourseAdapter(private val listener: VCHomeCourseAdapterListener, private val dynamicLinkListener: DynamicLinkListener) : RecyclerView.Adapter<VCHomeCourseAdapter.ViewHolder>() {

    /**
     * The adapter owns this list; addList and clearList are the only code here that changes it.
     */
    private val adapterList = ArrayList<CourseModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_home_course_item_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = adapterList[position]

        holder.binding.courseTitle.isSelected = true
        holder.binding.courseTitle.text = item.courseName

        // The thumbnail is loaded into the image view that the share handler below reads from.
        Tools.displayImageOriginal(holder.binding.root, holder.binding.courseImage, item.courseThumbnail)

        holder.binding.coursePrice.text = AppUtil.getPriceSymbol(item.price)

        holder.binding.courseFeature1.text = item.courseFeature1
        holder.binding.courseFeature2.text = item.courseFeature2
        holder.binding.courseFeature3.text = item.courseFeature3
        holder.binding.courseFeature4.text = item.courseFeature4
        holder.binding.courseFeature5.text = item.courseFeature5

        // The lambda captures this row's item, so a recycled holder reports the course it was last
        // bound to.
        holder.binding.courseExplore.setOnClickListener { listener.onClick(item) }

        // This is set on every bind, so a recycled row never keeps a visible share button.
        holder.binding.shareLayout.visibility = View.GONE
        holder.binding.shareLayout.setOnClickListener {
            // The bitmap is taken from the image view's current drawable when the click happens,
            // not when the row is bound.
            dynamicLinkListener.generateDynamicLink(item.id, item.courseName, "courses", holder.binding.courseImage.drawable.toBitmap())
        }
    }

    override fun getItemCount(): Int = adapterList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewHomeCourseItemLayoutBinding.bind(itemView)
    }

    /**
     * This appends to the list. Adding 3 courses to 5 shown gives 8 rows, so call clearList first
     * to replace the list.
     */
    fun addList(list: List<CourseModel>) {
        adapterList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearList() {
        adapterList.clear()
        notifyDataSetChanged()
    }

    interface VCHomeCourseAdapterListener {
        fun onClick(model: CourseModel)
    }
}
