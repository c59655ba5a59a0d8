/*
 * Builds a tabbed pager of current-affairs sections. onCreateView fills tabTitles with five
 * localized titles and caches the activity's Resources. onViewCreated then builds the pager
 * adapter, which takes its page count and page titles straight from tabTitles and its pages from
 * getFragment. getFragment matches each title string back to a child fragment. Because getFragment
 * reads both tabTitles and resources, the adapter can only be built after onCreateView has run,
 * and the fragment lifecycle order ensures that.
 */
package com.tornevo.core.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Hosts the current-affairs tabs. Tab order is the order of titles added by populateTabTitles,
 * and each title is mapped back to a child fragment by comparing strings in getFragment.
 */
public class CurrentAffairsFragment extends CustomFragment {
    public ArrayList<String> tabTitles;
    /**
     * Taken from the host activity in onCreateView. getFragment uses it to load the same strings
     * that were put in tabTitles, so its string comparisons line up with the stored titles.
     */
    public Resources resources;
    TabLayout tabLayout;
    public TextView title;
    ViewPager viewPager;
    private String titleText;

    /**
     * Only the heading text is stored here. A fragment rebuilt by the framework goes through the
     * no-argument constructor, so titleText is then null and the default heading is shown.
     */
    public CurrentAffairsFragment(String title) {
        this.titleText = title;
    }

    public CurrentAffairsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_affairs, container, false);
        this.resources = getLifecycleActivity().getResources();
        // A fresh list is made on every view creation, so coming back from the back stack refills
        // the five titles instead of appending five more.
        this.tabTitles = new ArrayList<>();
        this.title = view.findViewById(R.id.textCurrentAffairs);
        populateTabTitles();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.ca_tabs);
        viewPager = view.findViewById(R.id.ca_tabs_viewPager);
        title.setText(AppUtil.isNullOrEmpty(titleText) ? "Current Affairs" : titleText);
        // With one title, the tab strip is hidden and the text title is shown instead. The five
        // titles added by populateTabTitles never take this branch.
        if (tabTitles.size() == 1) {
            title.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // This is the number of pages kept alive on each side of the current one: count minus one.
        // With five tabs the limit is 4, so every page stays in memory once created; with zero or
        // one tab the limit is 1.
        int limit = (adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

        // Up to three tabs share the width evenly; more, such as the five titles added here,
        // scroll sideways.
        if (adapter.getCount() <= 3) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        viewPager.setOffscreenPageLimit(limit);

        // setupWithViewPager links the strip to the pager and takes each tab's text from
        // getPageTitle; the two listeners added next also keep the selected tab and the visible
        // page in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    }

    private void populateTabTitles() {
        tabTitles.add(getContext().getResources().getString(R.string.video_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.daily_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.monthly_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.quiz_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.bytes_title_in_current_affairs));
    }

    /**
     * Swaps the given fragment into cf_fragment_container through the activity's fragment manager,
     * not this fragment's child manager. commitAllowingStateLoss lets the commit run even after
     * the activity has saved its state, but the change can then be lost when that state is
     * restored.
     */
    private void moveToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();

        fragmentManager
                .beginTransaction()
                .replace(R.id.cf_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public Fragment getFragment(int position) {
        // Builds a new fragment on every call. The position must lie within tabTitles or get
        // throws. A title that matches none of the branches yields a DailyFragment.
        String tabTitle = this.tabTitles.get(position);
        if (tabTitle.equals(resources.getString(R.string.video_title_in_current_affairs))) {
            return new ExamSpecialVideoFragment();

        } else if (tabTitle.equals(resources.getString(R.string.daily_title_in_current_affairs))) {
            return new DailyFragment();

        } else if (tabTitle.equals(resources.getString(R.string.monthly_title_in_current_affairs))) {
            return new MonthlyFragment();

        } else if (tabTitle.equals(resources.getString(R.string.quiz_title_in_current_affairs))) {
            // The quiz list is handed cf_fragment_container, the same container that
            // moveToFragment targets.
            return new QuizListFragment("current affairs", null, R.id.cf_fragment_container);

        } else if (tabTitle.equals(resources.getString(R.string.pdf_title_in_current_affairs))) {
            return new CurrentAffairsPDFFragment();
        } else if (tabTitle.equals(resources.getString(R.string.bytes_title_in_current_affairs))) {
            return new CurrentAffairsByteFragment();
        } else {
            return new DailyFragment();
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            // With this behavior only the page in view reaches the resumed state; the other pages
            // stop at started.
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its fragment manager has no fragment for
            // the position yet, so each page is normally created once.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

}
