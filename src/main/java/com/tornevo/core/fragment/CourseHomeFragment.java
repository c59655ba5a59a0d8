package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.VCHomeCourseAdapter;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The course screen's Home tab: the featured courses (isFeatured "1") of the list AllCourseFragment
 * loads, as cards whose Explore opens the course; its heading switches to the All Courses tab.
 */
public class CourseHomeFragment extends AllCourseFragment {
    private ExampurStyleCourseFragment courseFragment;

    public CourseHomeFragment() {
    }

    public CourseHomeFragment(ExampurStyleCourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (courseFragment != null) {
            TextView title = view.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setOnClickListener(v -> courseFragment.switchToAllCourses());
        }
    }

    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        View view = getView();
        // A list can report back after the tab's view is gone (the pager rebuilt its pages).
        if (view == null) return;
        ((SwipeRefreshLayout) view.findViewById(R.id.course_swipe_refresh)).setRefreshing(false);
        List<CourseModel> featured = new ArrayList<>();
        if (courseModelList != null) {
            for (CourseModel course : courseModelList) {
                if ("1".equals(course.getIsFeatured())) featured.add(course);
            }
        }
        view.findViewById(R.id.no_course_layout).setVisibility(featured.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.course_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        VCHomeCourseAdapter adapter = new VCHomeCourseAdapter(this, this);
        adapter.addList(featured);
        list.setAdapter(adapter);
        dismissPleaseWaitDialog();
    }
}
