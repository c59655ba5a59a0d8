package com.tornevo.core.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tornevo.core.fragment.AllCourseFragment
import com.tornevo.core.fragment.CourseHomeFragment

/**
 * The slider screen's course tabs: the first (Trending) shows the featured courses, the others all
 * courses; every page gets the screen's arguments.
 */
class CourseSliderViewPager(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private var tabs: List<String> = emptyList()
    private var arguments: Bundle? = null

    fun setData(tabs: MutableList<String>, arguments: Bundle?) {
        this.tabs = tabs
        this.arguments = arguments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val fragment = if (position == 0) CourseHomeFragment() else AllCourseFragment()
        fragment.arguments = arguments?.let { Bundle(it) }
        return fragment
    }
}
