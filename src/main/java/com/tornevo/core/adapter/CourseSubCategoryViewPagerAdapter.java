/*
 * Builds one CourseSubCategoryFragment page for each sub-category type, passing the category and
 * sub-category as fragment arguments, and titles each tab with the type's name. As a
 * FragmentStatePagerAdapter it may destroy off-screen pages and call getItem again later, so the
 * arguments Bundle is how each fresh page gets its data.
 */
package com.tornevo.core.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tornevo.core.fragment.CourseSubCategoryFragment;
import com.tornevo.core.model.SubCategoryType;

import java.util.List;

/**
 * One page a sub-category of the category's courses; the "all" sub-category shows every course of
 * the category.
 */
public class CourseSubCategoryViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<SubCategoryType> types;
    private final String category;

    public CourseSubCategoryViewPagerAdapter(FragmentManager fm, List<SubCategoryType> types, String category, boolean isGoogleDrive) {
        // With this behavior only the visible page is resumed, and the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.types = types;
        this.category = category;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String type = types.get(position).getType();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        // Any casing of "all" becomes an empty sub_category, so "All" gives "" while "Physics"
        // passes through unchanged. The tab title still shows the raw type.
        bundle.putString("sub_category", "all".equalsIgnoreCase(type) ? "" : type);
        CourseSubCategoryFragment fragment = new CourseSubCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getType();
    }
}
