/*
 * Builds a tabbed course screen once the combo fetch reports back. The same runnable is passed to
 * fetchCombos for both of its arguments, so the tabs are built whichever one the view model runs.
 * showTabs creates a PagerAdapter, which fills the shared tabTitleList and a title-to-fragment map
 * in this order: Home, then Combo (only when combos exist), then All Courses, then one tab per
 * cached category. The switch and getCurrentTab methods read the viewPager and tabTitleList that
 * showTabs sets up, so they must not be called before it has run.
 */
package com.tornevo.core.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExampurStyleCourseFragment extends Fragment {

    /**
     * Tab titles in pager order, owned by this fragment but rebuilt by each PagerAdapter; a
     * title's index is its page position, and the title is also the key into the adapter's tabs
     * map.
     */
    private final List<String> tabTitleList = new ArrayList<>();

    public static PagerAdapter mAdapter;
    private CourseViewModel courseViewModel;
    private ComboViewModel comboViewModel;
    private boolean isLiveBatch, isLiveBatch2;
    private Resources resources;
    private ViewPager viewPager;

    public ExampurStyleCourseFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(requireActivity().getResources() != null) {
            resources = requireActivity().getResources();
        } else {
            resources = getResources();
        }
        // These flags come from the arguments and are passed on unchanged to the Home tab's
        // arguments.
        isLiveBatch = getArguments().getBoolean("liveBatch", false);
        isLiveBatch2 = getArguments().getBoolean("liveBatch2", false);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        // The Combo tab needs the server's combos: they are fetched before the tabs are built.
        Runnable showTabs = () -> {
            // The fetch may report back after the view is gone; without this check, the tabs would
            // be built on a destroyed view.
            if (getView() != null) showTabs(view);
        };
        comboViewModel.fetchCombos(showTabs, showTabs);
    }

    private void showTabs(View view) {
        TabLayout tabLayout = view.findViewById(R.id.course_tabs);
        viewPager = view.findViewById(R.id.course_tabs_viewPager);
        // Each call makes a new adapter, and populateFragments rebuilds tabTitleList from scratch.
        mAdapter = new PagerAdapter(getChildFragmentManager(), this);
        // Keeps every other page alive: with 5 tabs the limit is 4, and with a single tab the
        // limit is 1.
        viewPager.setOffscreenPageLimit((mAdapter.getCount() > 1 ? (mAdapter.getCount() - 1) : 1));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setAdapter(mAdapter);
    }

    /**
     * The All Courses tab: after Home, and after Combo when there are combos.
     */
    void switchToAllCourses() {
        // The index depends on the combo tab: 1 with no combos (Home, All Courses), 2 with combos
        // (Home, Combo, All Courses).
        viewPager.setCurrentItem(tabTitleList.indexOf(resources.getString(R.string.all_courses)));
    }

    /**
     * Serves one fragment per title in tabTitleList, found by title in the tabs map. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed.
     */
    public class PagerAdapter extends FragmentPagerAdapter {


        List<CourseCategoryItem> categories;
        Map<String, Fragment> tabs;
        ExampurStyleCourseFragment courseFragment;

        @SuppressWarnings("deprecation")
        PagerAdapter(FragmentManager fm, ExampurStyleCourseFragment courseFragment) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.courseFragment = courseFragment;
            populateFragments();
        }

        private void populateFragments() {
            Bundle args = new Bundle();
            args.putBoolean("liveBatch", isLiveBatch);
            args.putBoolean("liveBatch2", isLiveBatch2);
            Fragment homeFragment = new CourseHomeFragment(courseFragment);
            homeFragment.setArguments(args);
            tabs = new ArrayMap<>();
            tabs.put("Home", homeFragment);
            // tabTitleList outlives each adapter, so without this clear a second showTabs would
            // append duplicate titles.
            tabTitleList.clear();
            // Home is always position 0, which switchToHomeCourse relies on.
            tabTitleList.add(0,"Home");

            if(comboViewModel.isComboPresent()) {
                tabs.put(resources.getString(R.string.combo), new ComboFragment());
                tabTitleList.add(resources.getString(R.string.combo));
            }

            tabs.put(resources.getString(R.string.all_courses), new AllCourseFragment());
            tabTitleList.add(resources.getString(R.string.all_courses));
            // With no cached categories, only the fixed tabs remain.
            categories = courseViewModel.getCourseCategoriesFromCache();
            if (isLiveBatch) {
                for (CourseCategoryItem c : categories) {
                    // Skips "For All" and "My Courses" in any case. The contains check also keeps
                    // titles unique: a repeated title would leave two positions sharing a single
                    // fragment in the map.
                    if (!c.getExamCategory().equalsIgnoreCase("For All") && !c.getExamCategory().equalsIgnoreCase("My Courses") && !tabTitleList.contains(c.getExamCategory())){
                        tabs.put(c.getExamCategory(), new CategoryCourseFragment(c.getExamCategory()));
                        tabTitleList.add(c.getExamCategory());
                    }

                }
                for (CourseCategoryItem c : categories) {
                    if (!c.getExamCategory().toUpperCase().contains("".toUpperCase())){
                        tabs.remove(c.getExamCategory());
                        tabTitleList.remove(c.getExamCategory());
                    }
                }
            } else if (isLiveBatch2) {
                for (CourseCategoryItem c : categories) {
                    if (!c.getExamCategory().equalsIgnoreCase("For All") && !c.getExamCategory().equalsIgnoreCase("My Courses") && !tabTitleList.contains(c.getExamCategory())){
                        tabs.put(c.getExamCategory(), new CategoryCourseFragment(c.getExamCategory()));
                        tabTitleList.add(c.getExamCategory());
                    }

                }
                for (CourseCategoryItem c : categories) {
                    if (!c.getExamCategory().toUpperCase().contains("".toUpperCase())){
                        tabs.remove(c.getExamCategory());
                        tabTitleList.remove(c.getExamCategory());
                    }
                }
            } else {
                // Same category filter as in the live-batch branches.
                for (CourseCategoryItem c : categories) {
                    if (!c.getExamCategory().equalsIgnoreCase("For All") && !c.getExamCategory().equalsIgnoreCase("My Courses") && !tabTitleList.contains(c.getExamCategory())){
                        tabs.put(c.getExamCategory(), new CategoryCourseFragment(c.getExamCategory()));
                        tabTitleList.add(c.getExamCategory());
                    }
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Every title is added together with a map entry, so the lookup finds a fragment;
            // otherwise requireNonNull throws a NullPointerException.
            Fragment fragment = tabs.get(tabTitleList.get(position));
            Objects.requireNonNull(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitleList.get(position);
        }
    }

    public void switchToHomeCourse(){
        // Position 0 is always the Home tab.
        viewPager.setCurrentItem(0);
    }

    public int getCurrentTab(){
        return viewPager.getCurrentItem();
    }

    void switchToCategory(String category){
        // For a title not in the list, indexOf gives -1.
        viewPager.setCurrentItem(tabTitleList.indexOf(category));
    }


}
