/*
 * Builds the home screen's category rows. Each row shows a category name above a nested horizontal
 * list of course cards. The same full courses list goes to every row's FitAppCourseAdapter,
 * together with that row's category. Tapping the name calls categoryListener with the category and
 * its position. The context is cast to Activity when the nested adapter is built, so this adapter
 * must be created with an Activity context.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.OnCategoryItemClickListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * One row a course category: its name, which opens all its courses (the category listener), over
 * a horizontal list of its course cards (FitAppCourseAdapter). The context is the host activity.
 */
public class HomeHorizonalRecyclerAdapter extends RecyclerView.Adapter<HomeHorizonalRecyclerAdapter.ViewHolder> {
    private final Context context;
    private final List<CourseCategoryItem> categories;
    private final List<CourseModel> courses;
    private final CourseListListener courseListListener;
    private final OnCategoryItemClickListener categoryListener;

    /** The cards of this list offer no sharing, so dynamicLinkListener is not used. */
    public HomeHorizonalRecyclerAdapter(Context context, List<CourseCategoryItem> categories, List<CourseModel> courses,
                                        CourseListListener courseListListener, DynamicLinkListener dynamicLinkListener,
                                        OnCategoryItemClickListener categoryListener) {
        this.context = context;
        this.categories = categories;
        this.courses = courses;
        this.courseListListener = courseListListener;
        this.categoryListener = categoryListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_home_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseCategoryItem category = categories.get(position);
        holder.title.setText(category.getExamCategory());
        // position is the row's index when it was bound, not when it is tapped.
        holder.title.setOnClickListener(view -> categoryListener.onClick(view, category, position));
        // Each bind makes a fresh layout manager and nested adapter, because a recycled row's
        // RecyclerView still holds the previous category's adapter. A layout manager can belong to
        // only one RecyclerView at a time, so one cannot be shared across rows.
        holder.courses.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // application context.
        holder.courses.setAdapter(new FitAppCourseAdapter(context, courseListListener, courses, true, category, false, (Activity) context));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView courses;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            courses = view.findViewById(R.id.recycler);
        }
    }
}
