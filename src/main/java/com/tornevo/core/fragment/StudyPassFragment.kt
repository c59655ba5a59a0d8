/*
 * Builds the study pass screen, with an image slider on top and a list of stacks below. On view
 * creation it sets up the list adapter, then asks dashboardViewModel for the slider items and the
 * stack list. It passes itself as the callback for both requests, so the results come back through
 * setSlider and setStudyPassList. The category and base url callbacks do nothing here.
 */
package com.tornevo.core.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.NormalSliderAdapter
import com.tornevo.core.adapter.StackListAdapter
import com.tornevo.core.databinding.FragmentStudyPassBinding
import com.tornevo.core.listener.StudyPassListener
import com.tornevo.core.listener.StudyPassSliderListener
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.utils.AppUtil
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import java.util.Collections

class StudyPassFragment : CustomFragment(), StudyPassSliderListener, StudyPassListener {
    private lateinit var binding: FragmentStudyPassBinding
    private lateinit var stackListAdapter: StackListAdapter
    private lateinit var dialog: Dialog


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudyPassBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = Dialog(context)
        initAdapters()
        dashboardViewModel.fetchStudyPassSlider(this, false)
        dashboardViewModel.getStackList(this)
    }

    override fun setSlider(sliderList: List<SliderModel>?) {
        // The slider is shown and the card layout hidden even when the list is null or empty, and
        // in that case the slider gets no adapter.
        binding.slider.visibility = View.VISIBLE
        binding.cardSliderLayout.root.visibility = View.GONE

        if (!AppUtil.isNullOrEmpty(sliderList)) {
            val adapter = NormalSliderAdapter(lifecycleActivity, sliderList, true)
            binding.slider.setSliderAdapter(adapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.autoCycleDirection = SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH
            binding.slider.indicatorSelectedColor = Color.WHITE
            binding.slider.indicatorUnselectedColor = Color.GRAY
            // Each slide stays for ten seconds, and cycling runs forward and then back instead of
            // wrapping around.
            binding.slider.scrollTimeInSec = 10
            binding.slider.startAutoCycle()
        }
    }

    private fun initAdapters() {
        binding.stackedRecycler.layoutManager = LinearLayoutManager(context)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        stackListAdapter = StackListAdapter(requireActivity() as MainActivity)
        binding.stackedRecycler.adapter = stackListAdapter
    }

    override fun setStudyPassList(stackList: List<StudyPassDataModel>) {
        if (!AppUtil.isNullOrEmpty(stackList)) {
            // Move the first stack without an API url to the top of the list
            for (item in stackList) {
                // An item counts as having no API url only when apiUrl is exactly the empty
                // string.
                if (item.apiUrl == "") {
                    // The swap sends the old first item to the moved item's old place, so [A, B,
                    // C] with C lacking a url becomes [C, B, A]. The list passed in must allow
                    // changes, because it is reordered in place.
                    Collections.swap(stackList, 0, stackList.indexOf(item))
                    break
                }
            }
            binding.stackedRecycler.visibility = View.VISIBLE
            stackListAdapter.addData(stackList)
        } else {
            // A null or empty list hides the recycler, and the adapter is left untouched.
            binding.stackedRecycler.visibility = View.GONE
        }
    }

    override fun setBaseUrl(url: String) {
    }

    override fun setStudyPassCategories(stackCategories: List<CourseCategoryItem>) {
    }
}
