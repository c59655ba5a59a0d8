/*
 * Builds the test series screen's four tabs in a fixed order and binds them to the layout's
 * ViewPager and TabLayout. showTabs is static and package-visible, so another screen inflating a
 * layout with the same pager and tabs ids can reuse it. MyTestSeriesFragment is given this
 * fragment so it can call switchToAllCourses, which depends on All being the second tab.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;
import com.tornevo.core.viewpager.CustomViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The test series screen: tabs of the user's purchased series, all series, the free ones and the
 * Telegram groups of test series.
 */
public class TestSeriesFragment extends CustomFragment {

    /**
     * Null until onViewCreated runs; only switchToAllCourses reads it.
     */
    private ViewPager viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_series_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.pager);
        // ArrayMap does not keep insertion order, so tabTitles carries the tab order. Two equal
        // titles would leave one fragment in the map but two entries in the list.
        ArrayMap<String, Fragment> tabs = new ArrayMap<>();
        List<String> tabTitles = new ArrayList<>();
        addTab(tabs, tabTitles, R.string.my_test_series, new MyTestSeriesFragment(this));
        addTab(tabs, tabTitles, R.string.all_test_series, new AllTestSeriesFragment());
        addTab(tabs, tabTitles, R.string.free_test_series, new FreeTestSeriesFragment());
        addTab(tabs, tabTitles, R.string.telegram, new TelegramTestSeriesFragment());
        // The child manager is used because the pages are nested inside this fragment.
        showTabs(view, getChildFragmentManager(), tabs, tabTitles);
    }

    /** Shows the titled tabs in the view's pager and tab row. */
    static void showTabs(View view, FragmentManager fragmentManager, ArrayMap<String, Fragment> tabs, List<String> tabTitles) {
        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(fragmentManager);
        adapter.setData(tabs, tabTitles);
        // Looked up from the view, as a static method cannot reach the field.
        ViewPager pager = view.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    private void addTab(ArrayMap<String, Fragment> tabs, List<String> tabTitles, int title, Fragment fragment) {
        tabs.put(getString(title), fragment);
        tabTitles.add(getString(title));
    }

    /** The All tab follows My Test Series. */
    void switchToAllCourses() {
        // Index 1 is the second tab added in onViewCreated.
        viewPager.setCurrentItem(1);
    }
}
