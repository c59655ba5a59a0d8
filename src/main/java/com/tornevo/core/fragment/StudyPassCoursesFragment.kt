/*
 * Shows the courses of the selected study pass stack as tabs in a ViewPager. An All courses tab is
 * added first. The category list is then requested from CourseViewModel, with this fragment as the
 * callback. setStudyPassCategories adds one tab per new category and only then wires up the pager
 * and tabs. The nested adapter keeps tab order in a title list and looks up each page by title in
 * a map.
 */
package com.tornevo.core.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.R
import com.tornevo.core.databinding.FragmentStackCourseLayoutBinding
import com.tornevo.core.listener.StudyPassListener
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.viewmodel.ComboViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.google.android.material.tabs.TabLayout

class StudyPassCoursesFragment : CustomFragment(), StudyPassListener {

    private lateinit var binding: FragmentStackCourseLayoutBinding
    /**
     * Created in onViewCreated with childFragmentManager, so the pages are owned by this fragment
     * rather than by the activity.
     */
    private lateinit var viewPagerAdapter: StudyPassViewPagerAdapter
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var comboViewModel: ComboViewModel
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStackCourseLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        this.comboViewModel = ViewModelProvider(this).get(ComboViewModel::class.java)
        this.viewPagerAdapter = StudyPassViewPagerAdapter(childFragmentManager)
        this.populateFragments()
    }

    private fun initViewPager() {
        binding.viewPager.adapter = viewPagerAdapter
        // Keeps every other page alive: with 4 tabs the limit is 3, and with 0 or 1 tabs it falls
        // back to 1.
        val offscreenPageLimit = if (viewPagerAdapter.count > 1) viewPagerAdapter.count - 1 else 1
        // Up to three tabs share the width evenly, while more tabs scroll sideways.
        if (viewPagerAdapter.count <= 3) {
            binding.tabs.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
        }
        binding.viewPager.offscreenPageLimit = offscreenPageLimit
        // setupWithViewPager builds the tabs from the pager's adapter and its getPageTitle, so the
        // adapter has to be set first, as above.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    private fun populateFragments() {
        val allCourseFragment = AllCourseFragment()
        // The host's arguments are passed on unchanged to the All courses page, while category
        // pages get only their category name.
        allCourseFragment.arguments = arguments

        viewPagerAdapter.addFragment(getString(R.string.all_courses), allCourseFragment)

        // The dialog is dismissed in setStudyPassCategories, the callback this request reports to.
        showPleaseWaitDialog()
        // If no stack has been stored, the request is sent with an empty string.
        courseViewModel.fetchStackedCategories(sharedPreferences.getString("SELECTED_STACK", ""), this@StudyPassCoursesFragment)
    }

    override fun setStudyPassList(stackList: List<StudyPassDataModel>) {

    }

    override fun setBaseUrl(url: String) {

    }

    override fun setStudyPassCategories(stackCategories: List<CourseCategoryItem>) {
        dismissPleaseWaitDialog()
        for(category in stackCategories) {
            // A category named For All, in any letter case, gets no tab of its own.
            if (!category.examCategory.equals("For All", ignoreCase = true)) {
                // addFragment does not check for repeats, so this check keeps one tab per category
                // name.
                if (!viewPagerAdapter.tabTitles.contains(category.examCategory)) {
                    viewPagerAdapter.addFragment(category.examCategory, CategoryCourseFragment(category.examCategory))
                }
            }
        }

        // The result can arrive after the fragment has been detached, and in that case the pager
        // is left unset.
        if(isAdded) initViewPager()
    }

    /**
     * Only the visible page is moved to RESUMED, and the others stay at STARTED.
     */
    class StudyPassViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Pages keyed by tab title, so adding the same title again replaces the earlier page.
         */
        var tabs = ArrayMap<String, Fragment>()
        /**
         * Holds the tab order, and position n maps to the n-th title.
         */
        var tabTitles: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return getFragment(position)
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        fun addFragment(title: String, fragment: Fragment) {
            tabTitles.add(title)
            tabs[title] = fragment
        }

        fun getFragment(position: Int): Fragment {
            val fragment = tabs[tabTitles[position]]
            // Throws NullPointerException if the title at this position has no page in the map.
            return fragment!!
        }

    }

}
