package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.ComboViewModel;

import java.util.List;

/**
 * The course screen's Combo tab: the course combos (ComboViewModel) as course rows.
 */
public class ComboFragment extends AllCourseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(this).get(ComboViewModel.class).fetchCombos(this);
    }

    /** Whichever list reports back, the kept combos are shown. */
    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        super.setCourses(new ViewModelProvider(this).get(ComboViewModel.class).getCombos());
    }
}
