/*
 * Builds a plain list in code as the whole content and fills it once the view model returns the
 * user's courses.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.SearchCourseItemAdapter;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The signed-in user's purchased courses (get/mycourse); a row opens its course. */
public class MyPurchaseActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // The id lets the framework save and restore the list's state across recreation, since the
        // view does not come from a layout.
        list.setId(R.id.course_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // Each result puts in a new adapter built with this activity as its context, replacing any
        // earlier one.
        new ViewModelProvider(this).get(CourseViewModel.class).fetchMyCourses(courses -> list.setAdapter(new SearchCourseItemAdapter(this, courses)));
    }
}
