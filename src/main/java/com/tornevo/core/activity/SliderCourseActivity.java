package com.tornevo.core.activity;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * A course by its id (extra id; from a subscription plan's card, a course's Buy or a feed item):
 * fetched from the server, selected and shown on the course detail screen, where it is bought.
 */
public class SliderCourseActivity extends CourseExploreActivity {

    @Override
    protected void showCourse() {
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchCourseById(String.valueOf(getIntent().getExtras().get("id")), course -> {
            courseViewModel.setSelectedCourse(course);
            super.showCourse();
        });
    }
}
