/*
 * Shows one category's courses split by sub-category. When exactly one sub-category besides "all"
 * exists, it shows a single CourseSubCategoryFragment; otherwise it shows a tab strip over a
 * ViewPager with one page per sub-category. CourseViewModel is taken from the activity scope, so
 * course data already loaded in the same activity is reused. When no courses are held yet, observe
 * shows a please-wait dialog and fetches all courses with this fragment as listener; its
 * setCourses dismisses the dialog and subscribes to the category's sub-category LiveData. When
 * courses are already held, observe subscribes at once.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.adapter.CourseSubCategoryViewPagerAdapter;
import com.tornevo.core.databinding.FragmentCategoryCourse2Binding;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.SubCategoryType;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryCourseFragment2 extends CustomFragment implements CourseListListener {
    public CategoryCourseFragment2() {
    }

    /**
     * The category given here is replaced after recreation by the value saved in
     * onSaveInstanceState.
     */
    public CategoryCourseFragment2(String category) {
        this.category = category;
    }

    public static final String TAG = "CategoryCourseFragment2";
    private FragmentCategoryCourse2Binding binding;
    private CourseViewModel courseViewModel;
    private CourseResponseModel courses;
    private ProgressDialog progressDialog;
    private String category;
    private CourseSubCategoryViewPagerAdapter adapter;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryCourse2Binding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) category = savedInstanceState.getString("category");
        // requireActivity() as owner shares one CourseViewModel with the host activity and its
        // other fragments.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);

        progressDialog = new ProgressDialog(getContext());

        binding.subcategoryViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swipe-to-refresh is enabled only while the pager is idle, so a sideways page
                // drag is not taken as a pull-to-refresh.
                enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        binding.swipeLayout.setOnRefreshListener(() -> {
            // Refresh fetches all courses again; setCourses stops the spinner when results arrive.
            courseViewModel.fetchAllCourses(CategoryCourseFragment2.this);
        });

        // The tabs take their count and titles from the pager adapter set later in
        // onSuccessGettingSubCategories.
        binding.testSeriesTabs.setupWithViewPager(binding.subcategoryViewpager);

        observe();
    }

    private void enableDisableSwipeRefresh(boolean enable) {
        if(!AppUtil.isNull(binding.swipeLayout))
            binding.swipeLayout.setEnabled(enable);
    }

    private void observe() {

        // A null or empty course list means nothing has been loaded in this activity scope yet.
        if(AppUtil.isNullOrEmpty(courseViewModel.getAllCourse())) {
            showPleaseWaitDialog();
            courseViewModel.fetchAllCourses(this);
        } else {
            if(getLifecycleActivity() != null) {
                // The view is the lifecycle owner, so this observer ends with this view.
                courseViewModel.getCategory(category).observe(getViewLifecycleOwner(), response -> {
                    if(response != null) {
                        onSuccessGettingSubCategories(response);
                    }
                });
            }
        }
    }

    /**
     * The filtered list decides the layout, but the pager receives the unfiltered one. Example:
     * types all, maths and physics filter to size 2, so the pager is used and shows all three
     * tabs; types all and maths filter to size 1 and show the maths fragment alone.
     */
    public void onSuccessGettingSubCategories(CourseSubCategoryResponse response) {
        List<SubCategoryType> types = excludingAllSubCategory(response.getTypes());
        activity = getLifecycleActivity();
        if (!AppUtil.isNullOrEmpty(types) && types.size() == 1) {
            // isAdded and a non-null activity are checked because the LiveData can deliver after
            // detachment, and the child fragment manager needs an attached fragment.
            if(this.isAdded() && !AppUtil.isNull(activity)) {
                CourseSubCategoryFragment subCategoryFragment = new CourseSubCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category", category);
                bundle.putString("sub_category", types.get(0).getType());
                subCategoryFragment.setArguments(bundle);

                binding.fragmentLayout.setVisibility(View.VISIBLE);
                binding.swipeLayout.setVisibility(View.GONE);
                // replace keeps at most one child in fragmentLayout, and the COURSE_CATEGORY tag
                // lets it be found again.
                getChildFragmentManager().beginTransaction().replace(binding.fragmentLayout.getId(), subCategoryFragment, "COURSE_CATEGORY").commit();
            }
        } else {
            if(this.isAdded() && !AppUtil.isNull(activity)) {
                binding.fragmentLayout.setVisibility(View.GONE);
                binding.swipeLayout.setVisibility(View.VISIBLE);
                adapter = new CourseSubCategoryViewPagerAdapter(getChildFragmentManager(), response.getTypes(), category, false);
                binding.subcategoryViewpager.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds a new list; "all" is compared ignoring case, so "All" and "ALL" are removed too.
     */
    private List<SubCategoryType> excludingAllSubCategory(List<SubCategoryType> types) {
        List<SubCategoryType> subCategoryTypes = new ArrayList<>();
        for (SubCategoryType subCategoryType: types) {
            if(! subCategoryType.getType().equalsIgnoreCase("all")) {
                subCategoryTypes.add(subCategoryType);
            }
        }
        return subCategoryTypes;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category", category);
    }

    @Override
    public void setCourses(List<CourseModel> courseModelList) {

        // Stops the spinner only when a pull-to-refresh started this fetch.
        if(binding.swipeLayout.isRefreshing())
            binding.swipeLayout.setRefreshing(false);

        dismissPleaseWaitDialog();
        // getView() is null once the view is destroyed, and getViewLifecycleOwner would then
        // throw, so the subscription is skipped.
        if(getView() != null) {
            courseViewModel.getCategory(category).observe(getViewLifecycleOwner(), response -> {
                if(response != null) {
                    onSuccessGettingSubCategories(response);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCourseSubs(List<CourseModel> courseSubsList) {

    }

    @Override
    public void setLayoutForNoConnection() {

    }

    @Override
    public void setSelectedCourse(CourseModel courseModel) {

    }

    @Override
    public void hideDialog() {

    }
}
