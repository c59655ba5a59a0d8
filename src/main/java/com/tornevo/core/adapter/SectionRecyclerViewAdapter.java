/*
 * Renders each section as a vertical LinearLayout built in code: a heading TextView with the
 * section title, followed by one TextView per exam name. The row's children are rebuilt from
 * scratch on every bind, so holders carry no state of their own.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;

import java.util.List;

/**
 * One row a section: its exam category as the heading, then the names of its exams.
 */
public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionHolder> {
    private final Context context;
    private final List<SectionModel> sections;

    public SectionRecyclerViewAdapter(Context context, List<SectionModel> sections) {
        this.context = context;
        this.sections = sections;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams are used because the row's parent is the RecyclerView.
        // WRAP_CONTENT height lets rows with more exams grow taller.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectionHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        // A recycled row still holds the views of the section it showed before; clearing them
        // first keeps old exam names from piling up.
        layout.removeAllViews();
        SectionModel section = sections.get(position);
        TextView heading = new TextView(context);
        heading.setText(section.getTitle());
        layout.addView(heading);
        // Exams appear in the order getExams returns them; a section with no exams shows only its
        // heading.
        for (YoutubeClassExamListModel exam : section.getExams()) {
            TextView name = new TextView(context);
            name.setText(exam.getExam_name());
            layout.addView(name);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        SectionHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
