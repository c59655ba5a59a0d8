/*
 * Lists one expandable row per header, each holding a nested list of that header's questions built
 * with QuestionsRecyclerAdapter from children and secondaryChildren. headers and totals line up by
 * position, and the two maps by header name. shown holds the positions whose questions are open: a
 * tap toggles one entry and rebinds that row, while hideQuestions empties it and rebinds all rows.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestAttemptListFragment;
import com.tornevo.core.listener.ResultListener;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionModel;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * One row per header (a section) with its count of questions of the attempt type out of the
 * section's total; a tap on the header shows or hides its questions (QuestionsRecyclerAdapter).
 */
public class ResultAttemptsAdapter extends RecyclerView.Adapter<ResultAttemptsAdapter.HeaderHolder> {
    private final Context context;
    private final TestAttemptListFragment fragment;
    private final List<String> headers;
    private final LinkedHashMap<String, List<TestQuestionModel>> children;
    private final LinkedHashMap<String, List<TestQuestionModel>> secondaryChildren;
    private final AttemptType type;
    private final ResultListener listener;
    /**
     * Indexed like headers: totals.get(i) is the section total printed beside headers.get(i).
     */
    private final List<Integer> totals;
    /**
     * Positions of expanded rows; it starts empty, so every row begins folded.
     */
    private final Set<Integer> shown = new HashSet<>();

    public ResultAttemptsAdapter(Context context, TestAttemptListFragment fragment, List<String> headers, LinkedHashMap<String, List<TestQuestionModel>> children,
                                 LinkedHashMap<String, List<TestQuestionModel>> secondaryChildren, AttemptType type, ResultListener listener, List<Integer> totals) {
        this.context = context;
        this.fragment = fragment;
        this.headers = headers;
        this.children = children;
        this.secondaryChildren = secondaryChildren;
        this.type = type;
        this.listener = listener;
        this.totals = totals;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.element_result_attempt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        String header = headers.get(position);
        // Every header needs an entry in children, as its size is read right below.
        // secondaryChildren.get gives null for a header it lacks, and that null is handed on
        // unchanged.
        List<TestQuestionModel> questions = children.get(header);
        // For header "Physics" with 3 matching questions out of a total of 10, the row reads
        // "Physics (3/10)".
        holder.title.setText(header + " (" + questions.size() + "/" + totals.get(position) + ")");
        holder.questions.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and nested adapter are made on each bind, so a recycled holder
        // always shows the current header's questions.
        holder.questions.setAdapter(new QuestionsRecyclerAdapter(context, fragment, type, listener, questions, secondaryChildren.get(header)));
        holder.questions.setVisibility(shown.contains(position) ? View.VISIBLE : View.GONE);
        holder.title.setOnClickListener(view -> {
            // remove returns false when the position was not open, and only then is it added. One
            // tap therefore flips the row between open and folded.
            if (!shown.remove(position)) shown.add(position);
            notifyItemChanged(position);
        });
    }

    /** Folds every header's questions away. */
    public void hideQuestions() {
        shown.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView questions;

        HeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.attempt_header);
            questions = view.findViewById(R.id.attempt_questions);
        }
    }
}
