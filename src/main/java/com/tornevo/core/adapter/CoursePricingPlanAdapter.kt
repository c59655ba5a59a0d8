/*
 * Lists the pricing plans of one course. Both the count and each row read course.pricingPlans
 * directly, so the adapter shows whatever that list holds at bind time. A tap reports the course
 * together with the chosen plan to the Listener.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.utils.AppUtil

/** The pricing plans of a course, one row each (title and price); a tapped plan goes to the listener. */
class CoursePricingPlanAdapter(private val course: CourseModel, private val listener: Listener) :
    RecyclerView.Adapter<CoursePricingPlanAdapter.PlanViewHolder>() {

    interface Listener {
        fun selectedPlan(courseModel: CourseModel, pricePlanModel: CoursePricingPlansModel)
    }

    /**
     * The root of the item layout must be a TextView for this cast to succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_pricing_plan, parent, false) as TextView)

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = course.pricingPlans[position]
        // Row text is the plan title, two spaces, and then the price as AppUtil.getPriceSymbol
        // renders it.
        holder.text.text = "${plan.title}  ${AppUtil.getPriceSymbol(plan.price)}"
        holder.text.setOnClickListener { listener.selectedPlan(course, plan) }
    }

    override fun getItemCount() = course.pricingPlans.size

    class PlanViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
