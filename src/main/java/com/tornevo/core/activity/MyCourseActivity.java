package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CourseQuizFragment;
import com.tornevo.core.fragment.DemoFragment;
import com.tornevo.core.fragment.DoubtFragment;
import com.tornevo.core.fragment.FeedFragment;

/**
 * A purchased course (extras courseid, testid, isPurchased): shows the course's content
 * (DemoFragment, given the course id and the purchase flag), and its parts on their buttons: its
 * quizzes, doubts and feed in the content's place, and the live tutor request.
 */
public class MyCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        if (savedInstanceState == null) {
            DemoFragment content = new DemoFragment();
            content.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, content).commit();
        }
        findViewById(R.id.course_quizzes).setOnClickListener(view -> show(new CourseQuizFragment()));
        findViewById(R.id.course_doubts).setOnClickListener(view -> show(new DoubtFragment(false, false)));
        findViewById(R.id.course_feed).setOnClickListener(view -> show(new FeedFragment()));
        findViewById(R.id.course_live_tutor).setOnClickListener(view -> startActivity(new Intent(this, CourseLiveInteractiveActivity.class)));
    }

    /** Shows a part of the course, given the course's id, in place of the content; back returns to it. */
    private void show(Fragment part) {
        part.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, part).addToBackStack(null).commit();
    }
}
