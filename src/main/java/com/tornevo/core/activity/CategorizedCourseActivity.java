/*
 * Shows course categories as tabs over a view pager. onCreate links the tabs to the pager and
 * fills them from the cached categories. It then asks CourseViewModel to fetch categories, passing
 * the activity as the HomeListener, so setCategories can run again with the fetched list. Each
 * call builds a fresh adapter whose pages and titles come from one title list.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.databinding.FragmentStackCourseLayoutBinding;
import com.tornevo.core.fragment.CategoryCourseFragment2;
import com.tornevo.core.listener.HomeListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per course category (the cached categories, then those fetched), each showing the
 * category's courses by sub-category.
 */
public class CategorizedCourseActivity extends CourseHostActivity implements HomeListener {
    private FragmentStackCourseLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentStackCourseLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Linked before any adapter exists: the tabs follow whatever adapter the pager is given
        // later, so each setCategories call redraws them.
        binding.tabs.setupWithViewPager(binding.viewPager);
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The cached list is shown first, so tabs appear before the fetch answers.
        setCategories(courseViewModel.getCourseCategoriesFromCache());
        courseViewModel.fetchCategories(this);
    }

    @Override
    public void setCategories(List<CourseCategoryItem> categories) {
        List<String> titles = new ArrayList<>();
        // Titles keep first-appearance order and drop repeats. Exam categories "SSC", "Banking",
        // "SSC", "for all" give two tabs, "SSC" then "Banking". The repeat check is
        // case-sensitive, so "ssc" and "SSC" would give two tabs.
        for (CourseCategoryItem category : categories) {
            // "For All" gets no tab of its own, as on the other course screens.
            if (!category.getExamCategory().equalsIgnoreCase("For All") && !titles.contains(category.getExamCategory())) titles.add(category.getExamCategory());
        }
        // Each call replaces the adapter. With this behaviour, only the visible page's fragment is
        // resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A new fragment per page, given only its category name.
                return new CategoryCourseFragment2(titles.get(position));
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
    }
}
