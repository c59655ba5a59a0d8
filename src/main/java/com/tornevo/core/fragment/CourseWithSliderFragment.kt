/*
 * Shows a course screen with an auto-cycling image slider above a tab strip tied to a ViewPager2.
 * onViewCreated gets the view models, fills the slider from dashboardViewModel's slider data and
 * asks for fresh data with this fragment as listener, so setSlider can run again later. initTab
 * builds the tab titles, builds the pager from cached categories at once, then fetches categories,
 * whose setCategories callback rebuilds the pager. Two listeners keep the selected tab and the
 * shown page in step.
 */
package com.tornevo.core.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.tornevo.core.R
import com.tornevo.core.adapter.NormalSliderAdapter
import com.tornevo.core.databinding.CourseWithSliderFragmentLayoutBinding
import com.tornevo.core.listener.HomeListener
import com.tornevo.core.listener.SliderListener
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.ComboViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewpager.CourseSliderViewPager
import com.google.android.material.tabs.TabLayout
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import timber.log.Timber

class CourseWithSliderFragment: CustomFragment(), SliderListener, HomeListener {

    private lateinit var courseViewModel: CourseViewModel
    private lateinit var comboViewModel: ComboViewModel
    private lateinit var pagerAdapter: CourseSliderViewPager
    private lateinit var binding: CourseWithSliderFragmentLayoutBinding
    private lateinit var tabList: MutableList<String>
    private lateinit var sliderList: List<SliderModel?>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CourseWithSliderFragmentLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes both models to this fragment.
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        comboViewModel = ViewModelProvider(this)[ComboViewModel::class.java]
        // Filling the slider before the fetch shows the data already held; the fetch can call
        // setSlider again through SliderListener.
        setSlider()
        dashboardViewModel.fetchSliderData(this, false)
        // Must follow the view model setup above, since initTab reads courseViewModel's cache and
        // starts its fetch.
        initTab()
        Timber.e("CourseWithSliderFragment")
    }

    private fun initTab() {
        // tabList must be filled before setCategories runs, because initAdapter reads it; the
        // categories passed in are not used, so the pager always gets these two titles.
        tabList = ArrayList()
        tabList.add(AppUtil.getString(R.string.trending))
        tabList.add(this.resources.getString(R.string.all_courses))
        setCategories(courseViewModel.courseCategoriesFromCache)
        courseViewModel.fetchCategories(this)
    }

    override fun setSlider() {
        sliderList = dashboardViewModel.sliderData
        // The video is shown and the card slider hidden whether or not slider data exists.
        binding.homeVideo.visibility = View.VISIBLE
        binding.cardSliderLayout.root.visibility = View.GONE

        // On a null or empty list the slider gets no adapter and never starts cycling.
        if (!AppUtil.isNullOrEmpty(sliderList)) {
            binding.slider.setSliderAdapter(
                NormalSliderAdapter(
                    lifecycleActivity, sliderList, false
                )
            )
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM) //set indicator animation
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.autoCycleDirection = SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH
            binding.slider.indicatorSelectedColor = Color.WHITE
            binding.slider.indicatorUnselectedColor = Color.GRAY
            // Each slide stays ten seconds, and cycling runs back and forth.
            binding.slider.scrollTimeInSec = 10
            binding.slider.startAutoCycle()
        }
    }

    override fun hideDialog() {
        dismissPleaseWaitDialog()
    }

    override fun setCategories(categories: List<CourseCategoryItem?>?) {
        // The callback can arrive after the fragment is detached, when childFragmentManager is not
        // usable.
        if (isAdded) {
            initAdapter()
        }
    }

    private fun initAdapter() {
        // Each call builds a new adapter that replaces the pager's previous one.
        pagerAdapter = CourseSliderViewPager(
            childFragmentManager, lifecycle
        )
        binding.courseTabsViewPager.adapter = pagerAdapter

        // Clearing first keeps a rebuild from adding the titles again; without it, a second call
        // would leave four tabs.
        binding.courseTabs.removeAllTabs()
        for (title in tabList) {
            binding.courseTabs.addTab(binding.courseTabs.newTab().setText(title))
        }

        // The fragment's own arguments go to the pager along with the titles.
        pagerAdapter.setData(tabList, arguments)

        binding.courseTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tapped tab moves the pager to the page with the same index.
                binding.courseTabsViewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.courseTabsViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swiped page selects the tab at the same index, so tab and page stay in step
                // both ways.
                binding.courseTabs.selectTab(binding.courseTabs.getTabAt(position))
            }
        })
    }
}
