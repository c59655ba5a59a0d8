/*
 * Feeds ViewPager2 pages from a title-keyed fragment map that setData swaps in together with the
 * ordered title list.
 */
package com.tornevo.core.viewpager

import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CustomViewPager2Adapter(fragmentManager: FragmentManager,lifeCycle:Lifecycle) : FragmentStateAdapter(fragmentManager, lifeCycle) {
    var tabs = ArrayMap<String, Fragment>()
    var tabTitles: MutableList<String?> = ArrayList()

    fun setData(tabs: ArrayMap<String, Fragment>, tabTitles: MutableList<String?>) {
        this.tabs = tabs
        this.tabTitles = tabTitles
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position picks a title, and the title picks the fragment; a missing title or key throws,
        // because the count comes from tabs.
        return tabs[tabTitles[position]]!!
    }
}
