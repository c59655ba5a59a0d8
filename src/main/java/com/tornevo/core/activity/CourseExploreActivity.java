package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.listener.CourseDetailListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * A course not yet bought: shows the course selected on the list screens (kept by
 * CourseViewModel). Its details and payment come with the course detail screen.
 */
public class CourseExploreActivity extends CustomAppCompatActivity implements CourseDetailListener {
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
        new ViewModelProvider(this).get(CourseViewModel.class).getSelectedCourse(this);
    }

    @Override
    public void setView(CourseModel courseModel) {
        title.setText(courseModel.getCourseName());
    }

    @Override
    public void startPayment() {
    }

    @Override
    public void startPayTMTransaction() {
    }

    @Override
    public void openOTPDialog() {
    }

    @Override
    public void hideOTPDialog() {
    }
}
