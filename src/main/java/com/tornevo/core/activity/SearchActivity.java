/*
 * Runs a search with the typed text on each tap of the search button, then shows the results in a
 * fresh adapter or shows the empty state. It also exposes two methods that hand a picked course
 * either to the view model or to CourseHostActivity's nextActivity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.adapter.SearchCourseItemAdapter;
import com.tornevo.core.databinding.ActivitySearchBinding;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * Course search: the courses matching the typed text; a purchased one opens as purchased, an
 * unpaid one on the detail screen.
 */
public class SearchActivity extends CourseHostActivity {
    private ActivitySearchBinding binding;
    private CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        binding.courseList.setLayoutManager(new LinearLayoutManager(this));
        binding.back.setOnClickListener(view -> finish());
        // Each tap sends a new query with the untrimmed text, and an empty query is sent as well.
        binding.search.setOnClickListener(view -> courseViewModel.searchCourses(binding.searchText.getText().toString(), courses -> {
            // Only the empty-state view is toggled; the list keeps its visibility either way.
            binding.noDataLayout.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
            binding.courseList.setAdapter(new SearchCourseItemAdapter(this, courses));
        }));
    }

    /**
     * Stores the picked course in the view model obtained for this activity.
     */
    public void setSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    /**
     * A public pass-through, so code holding this activity can call nextActivity with the course
     * id, test series id and paid flag.
     */
    public void paidCourseActivity(String courseId, String testSeriesId, String isPaid) {
        nextActivity(courseId, testSeriesId, isPaid);
    }
}
