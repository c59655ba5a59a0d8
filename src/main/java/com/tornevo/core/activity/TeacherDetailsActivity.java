/*
 * Lists one teacher's courses. onCreate reads the "teacher_id" extra, asks CourseViewModel for
 * that teacher's courses, and fills the recycler with a TeacherCourseAdapter when the callback
 * delivers them. Choosing a course stores it in the view model as a CourseModel, then moves to the
 * course detail through the inherited moveToCourseDetailFragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tornevo.core.adapter.TeacherCourseAdapter;
import com.tornevo.core.databinding.ActivityTeachersBinding;
import com.tornevo.core.listener.TeacherCourseListListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * A teacher's courses (extra teacher_id; get/course_by_teacher_id): a purchased one opens as
 * purchased, any other on the detail screen.
 */
public class TeacherDetailsActivity extends CourseHostActivity implements TeacherCourseListListener {
    /**
     * This is kept as a field so that setSelectedPaidCourse can store the choice in the same view
     * model instance.
     */
    private CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeachersBinding binding = ActivityTeachersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.teacherRecycler.setLayoutManager(new LinearLayoutManager(this));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The adapter is attached only when the courses arrive, so the list stays empty until
        // then.
        courseViewModel.fetchTeacherCourses(getIntent().getStringExtra("teacher_id"), courses ->
                binding.teacherRecycler.setAdapter(new TeacherCourseAdapter(this, this, courses, false, false, this)));
    }

    /** The detail screen reads a CourseModel: the teacher's course is kept as one (same fields). */
    @Override
    public void setSelectedPaidCourse(TeacherPaidCourseModel course) {
        // The JSON round trip copies each field whose name matches in CourseModel; fields with no
        // match keep CourseModel's defaults.
        courseViewModel.setSelectedCourse(new Gson().fromJson(new Gson().toJson(course), CourseModel.class));
    }

    public void showBottomPaymentDialog(int itemId, int itemType, String title, TeacherPaidCourseModel course, TeacherDetailsActivity activity) {
        // The course is stored before the move, because the detail screen works from the selected
        // course.
        setSelectedPaidCourse(course);
        moveToCourseDetailFragment();
    }
}
