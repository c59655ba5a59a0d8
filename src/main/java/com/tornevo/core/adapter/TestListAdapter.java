/*
 * Draws a test's question list as rows that pair a 1-based number badge with the question text,
 * one per TestNavModel. The state picks the badge background and whether the review mark shows. A
 * tap asks TestActivity to move to the question unless the current test makes attempting
 * mandatory. It follows the same navigation and state rules as TestGridAdapter but adds the
 * question text.
 */
package com.tornevo.core.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;

import java.util.List;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.ListViewHolder> {
    private List<TestNavModel> questionList;
    private TestActivity activity;

    public TestListAdapter(List<TestNavModel> questionList, TestActivity activity) {
        this.questionList = questionList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_list_size, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.quesNumber.setText(String.valueOf(position + 1));
        // White text and the plain number background are set first so a reused row starts from a
        // known look. States 1, 2 and 3 then replace the background, while any other value keeps
        // quesyion_number_background and leaves the mark as the last bind set it.
        holder.quesNumber.setTextColor(Color.parseColor("#FFFFFF"));
        holder.quesNumber.setBackgroundResource(R.drawable.quesyion_number_background);
        holder.question.setText(questionList.get(position).getQuestion());
        holder.layout.setOnClickListener(view -> {
            // A test whose attempt flag is "1" ignores taps. Otherwise the row at position 2 sends
            // its section id, question id and number 3 to navClick.
            if (!"1".equals(activity.getCurrentTestTitle().getAttemptMandatory())) {
                activity.navClick(questionList.get(position).getSectionId(), questionList.get(position).getQuestionId(), position + 1);
            }
        });
        // State 2 is attempted, 3 is attempted with the review mark, and 1 is unattempted. Unlike
        // the grid, state 1 keeps white text.
        if (questionList.get(position).getState() == 2) {
            holder.quesNumber.setBackgroundResource(R.drawable.attempted_drawable);
            holder.quesNumber.setTextColor(Color.WHITE);
            holder.image.setVisibility(View.GONE);
        } else if (questionList.get(position).getState() == 3) {
            holder.quesNumber.setBackgroundResource(R.drawable.attempted_drawable);
            holder.quesNumber.setTextColor(Color.WHITE);
            holder.image.setVisibility(View.VISIBLE);
        } else if (questionList.get(position).getState() == 1) {
            holder.quesNumber.setBackgroundResource(R.drawable.unattempted_drawable);
            holder.quesNumber.setTextColor(Color.WHITE);
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * Inner class holding the question text, number badge, tappable row and review mark.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        TextView quesNumber;
        ConstraintLayout layout;
        ImageView image;

        ListViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.test_nav_list_question);
            quesNumber = view.findViewById(R.id.test_nav_list_ques_number);
            layout = view.findViewById(R.id.test_list_size_layout);
            image = view.findViewById(R.id.test_nav_list_review_image);
        }
    }
}
