/*
 * Shows a list of test-series cards, each with a logo, a title and a subtitle counting free and
 * premium tests, and passes taps back to its two listeners. Callers fill the list through addData,
 * which appends, and empty it through clearData; each call refreshes every row. Tapping a card
 * sends that row's model to the adapter listener. Tapping its share area asks the dynamic-link
 * listener for a link of type "test-series" built from the model's id and title.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.databinding.ElementTestSeriesBinding
import com.tornevo.core.listener.DynamicLinkListener
import com.tornevo.core.model.CourseTestSeriesDataModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.Tools

class CourseTestSeriesAdapter(
    private var dynamicLinkListener: DynamicLinkListener,
    private var adapterListener: CourseTestSeriesAdapterListener
) : RecyclerView.Adapter<CourseTestSeriesAdapter.ViewHolder>() {

    /**
     * Receives the model of the card the user tapped; it is set at construction and called from
     * each card's click handler.
     */
    interface CourseTestSeriesAdapterListener {
        fun adapterOnClick(singleItem: CourseTestSeriesDataModel)
    }

    /**
     * Holds the rows in display order; only addData and clearData change it, so positions follow
     * the order items were added across calls.
     */
    private val adapterList: MutableList<CourseTestSeriesDataModel> = ArrayList<CourseTestSeriesDataModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_test_series, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = adapterList[position]
        val binding: ElementTestSeriesBinding = holder.binding
        if(position % 2 == 0) {
            binding.layout.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white));
        }
        else {
            binding.layout.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white));
        }
        Tools.displayImageOriginal(binding.root.context, binding.image, model.logo)
        binding.name.text = model.title
        // The counts are computed only when all four fields are non-empty, else the subtitle is
        // cleared; each must hold a decimal integer, since Integer.parseInt throws otherwise.
        if (!AppUtil.isNullOrEmpty(model.freetest) && !AppUtil.isNullOrEmpty(model.totaltesttitle) && !AppUtil.isNullOrEmpty(model.freetestpdf) && !AppUtil.isNullOrEmpty(model.paidtestpdf)) {
            // Worked example: freetest 3, freetestpdf 2, paidtestpdf 4 and totaltesttitle 10 give
            // free 5 and paid (4 + 10) - (3 + 2) = 9, so the last branch shows "5", the
            // free_test_plus text, "9" and the premium_tests text.
            val freeTestCount =  Integer.parseInt(model.freetest) + Integer.parseInt(model.freetestpdf)
            val paidTestCount = (Integer.parseInt(model.paidtestpdf) + Integer.parseInt(model.totaltesttitle)) - (Integer.parseInt(model.freetest) + Integer.parseInt(
                model.freetestpdf))

            // When both counts are zero the subtitle is left blank; when only one is zero, only
            // the other count is shown, with its own label.
            if(freeTestCount == 0 && paidTestCount == 0) {
                binding.subtitle.text = ""
            }
            else if(freeTestCount == 0) {
                binding.subtitle.text = String.format("%s %s", paidTestCount.toString(), binding.root.context.resources.getString(R.string.premium_tests))
            }
            else if(paidTestCount == 0) {
                binding.subtitle.text = String.format("%s %s", freeTestCount.toString(), binding.root.context.resources.getString(R.string.free_test))
            }
            else {
                binding.subtitle.text = String.format("%s %s %s %s", freeTestCount.toString(), binding.root.context.resources.getString(R.string.free_test_plus), paidTestCount.toString(), binding.root.context.resources.getString(R.string.premium_tests))
            }
        } else {
            binding.subtitle.text = ""
        }
        binding.shareLayout.visibility = View.VISIBLE

        // Listeners are set again on every bind, so a recycled row always reports the model now at
        // its position.
        binding.layout.setOnClickListener {
            adapterListener.adapterOnClick(
                model
            )
        }

        binding.shareLayout.setOnClickListener {
            dynamicLinkListener.generateDynamicLink(
                model.id,
                model.title,
                "test-series",
                null
            )
        }
    }

    /**
     * Appends rather than replaces; call clearData first to show a fresh list.
     */
    fun addData(list: List<CourseTestSeriesDataModel>) {
        adapterList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        adapterList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ElementTestSeriesBinding = ElementTestSeriesBinding.bind(itemView)
    }
}
