/*
 * Draws a test's question palette as a grid of numbered cells, one per TestNavModel. Each cell's
 * look follows the model's state. A tap asks TestActivity to jump to that question unless the
 * current test makes attempting mandatory. The list is held by reference, so state changes the
 * activity makes to it show on the next bind.
 */
package com.tornevo.core.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;

import java.util.List;

public class TestGridAdapter extends RecyclerView.Adapter<TestGridAdapter.QuestionNoHolder> {
    private List<TestNavModel> quesNumberList;
    private TestActivity activity;

    public TestGridAdapter(List<TestNavModel> quesNumberList, TestActivity activity) {
        this.quesNumberList = quesNumberList;
        this.activity = activity;
    }

    @Override
    public QuestionNoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_grid_size, parent, false);
        return new QuestionNoHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionNoHolder holder, int position) {
        // Numbers are 1-based, so position 0 shows "1".
        holder.questionNumber.setText(String.valueOf(position + 1));
        // Reset to the unattempted background first because holders are reused. A state other than
        // 1, 2 or 3 keeps this background and leaves the text colour and mark image as the last
        // bind set them.
        holder.questionNumber.setBackgroundResource(R.drawable.unattempted_drawable);
        holder.layout.setOnClickListener(view -> {
            // When getAttemptMandatory returns "1", taps do nothing. Otherwise navClick gets the
            // section id, question id and 1-based number; position 4, for example, sends 5.
            if (!"1".equals(activity.getCurrentTestTitle().getAttemptMandatory())) {
                activity.navClick(quesNumberList.get(position).getSectionId(), quesNumberList.get(position).getQuestionId(), position + 1);
            }
        });
        // State 2 is attempted, 3 is attempted with the review mark shown, and 1 is unattempted
        // with grey text.
        if (quesNumberList.get(position).getState() == 2) {
            holder.questionNumber.setBackgroundResource(R.drawable.attempted_drawable);
            holder.questionNumber.setTextColor(Color.WHITE);
            holder.image.setVisibility(View.GONE);
        } else if (quesNumberList.get(position).getState() == 3) {
            holder.questionNumber.setBackgroundResource(R.drawable.attempted_drawable);
            holder.questionNumber.setTextColor(Color.WHITE);
            holder.image.setVisibility(View.VISIBLE);
        } else if (quesNumberList.get(position).getState() == 1) {
            holder.questionNumber.setBackgroundResource(R.drawable.unattempted_drawable);
            holder.questionNumber.setTextColor(Color.parseColor("#818080"));
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return quesNumberList.size();
    }

    /**
     * Inner class holding the number text, the tappable cell and the review mark image.
     */
    class QuestionNoHolder extends RecyclerView.ViewHolder {
        TextView questionNumber;
        RelativeLayout layout;
        ImageView image;

        QuestionNoHolder(View view) {
            super(view);
            questionNumber = view.findViewById(R.id.test_grid_question_number);
            layout = view.findViewById(R.id.test_grid_layout);
            image = view.findViewById(R.id.test_grid_mark_review_image);
        }
    }
}
