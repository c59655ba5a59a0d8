package com.tornevo.core.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.adapter.CourseAdapter2;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * The courses of one sub-category (argument sub_category; "" for all) of a category (argument
 * category), as CourseAdapter2 cards in CategorizedCourseActivity.
 */
public class CourseSubCategoryFragment extends AllCourseFragment {

    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        // A list can report back after the page's view is gone.
        if (getView() == null) return;
        ((SwipeRefreshLayout) getView().findViewById(R.id.course_swipe_refresh)).setRefreshing(false);
        RecyclerView list = getView().findViewById(R.id.course_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new CourseAdapter2((CategorizedCourseActivity) getLifecycleActivity(), this, this, courseModelList, false,
                requireArguments().getString("category"), false, requireArguments().getString("sub_category", "")));
        dismissPleaseWaitDialog();
    }
}
