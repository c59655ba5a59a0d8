/*
 * Shows the user's subscribed courses in a tabbed pager with an "All Courses" tab first, then one
 * tab for each cached exam category that at least one subscribed course belongs to. onViewCreated
 * wires the pager and tabs, shows a wait dialog and starts the fetch. The view model answers
 * through the CourseListListener callbacks: setCourseSubs builds the tabs, and
 * setLayoutForNoConnection swaps in a no-data message. Both callbacks dismiss the dialog.
 */
package com.tornevo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.R
import com.tornevo.core.databinding.FragmentSubscriptionCoursesLayoutBinding
import com.tornevo.core.listener.CourseListListener
import com.tornevo.core.model.CourseModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.google.android.material.tabs.TabLayout

class SubscriptionCoursesFragment : CustomFragment(), CourseListListener {
    private lateinit var binding: FragmentSubscriptionCoursesLayoutBinding
    private lateinit var viewPagerAdapter: PagerAdapter
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var courseCategories: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSubscriptionCoursesLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        // Must run before the fetch, because the fetch callback adds pages to viewPagerAdapter,
        // and that lateinit field would throw if it were still unset.
        setViewPager()
        showPleaseWaitDialog()
        courseViewModel.fetchSubscriptionCourses(this)
    }

    private fun setViewPager() {
        viewPagerAdapter = PagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        // Keeps every page but the current one alive. For example, 4 tabs give a limit of 3, and 0
        // or 1 tabs give the minimum of 1. No tab is added yet, so populateFragments sets it again.
        val offscreenPageLimit = if (viewPagerAdapter.count > 1)
            viewPagerAdapter.count - 1
        else
            1
        binding.viewPager.offscreenPageLimit = offscreenPageLimit
        // Together with the two listeners below, a swipe selects the matching tab and a tab tap
        // moves the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    private fun populateFragments() {
        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        // Rebuilt on each call to hold the lowercased categories of the subscribed courses, used
        // only for the membership test below.
        courseCategories = arrayListOf()
        viewPagerAdapter.addFragment("All Courses")
        for (courseModel in courseViewModel.subscriptionCourses) {
            // Lowercasing makes the match ignore case, so a course in "Banking" matches a cached
            // category "banking". The tab keeps the cache's spelling, and tabs follow the cache's
            // order.
            courseCategories.add(courseModel.getExamCategory().lowercase())
        }
        for (courseCategory in courseViewModel.courseCategoriesFromCache) {
            if (courseCategories.contains(courseCategory.getExamCategory().lowercase()))
                viewPagerAdapter.addFragment(courseCategory.getExamCategory())
        }
        // Same rule as in setViewPager, now with the real count: "All Courses" plus 3 categories
        // gives 4 pages and a limit of 3.
        binding.viewPager.offscreenPageLimit = maxOf(viewPagerAdapter.count - 1, 1)
        dismissPleaseWaitDialog()
    }

    override fun setSelectedCourse(courseModel: CourseModel?) {

    }

    override fun setCourseSubs(courseModelList: MutableList<CourseModel?>?) {
        // The passed list is ignored; the tabs come from the view model's subscriptionCourses and
        // courseCategoriesFromCache.
        populateFragments()
    }

    override fun setCourses(courseModelList: MutableList<CourseModel?>?) {

    }

    override fun hideDialog() {
    }

    override fun setLayoutForNoConnection() {
        dismissPleaseWaitDialog()
        binding.viewPager.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text =
            requireActivity().resources.getString(R.string.no_sub_courses)
    }

    /**
     * The double-bang throws a NullPointerException if the manager is null. With this behavior
     * flag, only the visible page reaches the resumed state.
     */
    class PagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var pageList: ArrayList<String> = arrayListOf()

        /**
         * Creates a new fragment per call; FragmentPagerAdapter calls this only when it has no
         * fragment stored for that position.
         */
        override fun getItem(position: Int): Fragment {
            return getFragment(position)
        }

        override fun getCount(): Int {
            return pageList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return pageList[position]
        }

        fun addFragment(title: String) {
            pageList.add(title)
            notifyDataSetChanged()
        }

        fun getFragment(position: Int): Fragment {
            val bundle = Bundle()
            // Every page, including the "All Courses" page, gets the subscription flag set to
            // true.
            bundle.putBoolean("course_subscription", true)
            // Position 0 is the "All Courses" tab because populateFragments adds it first. Every
            // other position passes its tab title as the category.
            return if (position == 0) {
                AllCourseFragment().apply {
                    arguments = bundle
                }
            } else {
                CategoryCourseFragment(pageList[position]).apply {
                    arguments = bundle
                }
            }
        }
    }
}
