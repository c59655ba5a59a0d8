/*
 * Serves ViewPager pages and tab titles from the two collections that setData supplies, and only
 * the current page is resumed.
 */
package com.tornevo.core.viewpager

import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CustomViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var tabs = ArrayMap<String, Fragment>()
    var tabTitles: MutableList<String> = ArrayList()

    fun setData(tabs: ArrayMap<String, Fragment>, tabTitles: MutableList<String>) {
        this.tabs = tabs
        this.tabTitles = tabTitles
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // tabTitles gives the page order and tabs gives the fragment; the !! throws when a title
        // has no map entry.
        return tabs[tabTitles[position]]!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
