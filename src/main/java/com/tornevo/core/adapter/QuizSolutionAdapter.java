/*
 * Renders a read-only solution sheet, one row per question, from the list given at construction.
 * Each bind numbers the question and picks the correct option's text and image from the answer
 * code. It then shows or hides each optional image, text and video button depending on whether its
 * value is empty. The video button opens SimpleExoPlayerActivity through the stored context.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.databinding.ItemQuizSolutionBinding;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.List;

public class QuizSolutionAdapter extends RecyclerView.Adapter<QuizSolutionAdapter.SolutionViewHolder> {
    Context context;
    /**
     * The list is used as given and not copied, so changes the caller makes show up at the next
     * bind.
     */
    List<QuizQuestionsModel> list;

    public QuizSolutionAdapter(Context context, List<QuizQuestionsModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SolutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SolutionViewHolder(ItemQuizSolutionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SolutionViewHolder holder, int position) {
        QuizQuestionsModel questionModel = list.get(position);

        // Position is zero-based, so the first row reads "1) " followed by the question.
        holder.binding.question.setText(String.format("%s) %s", position + 1, questionModel.getQuestion()));

        if (!AppUtil.isNullOrEmpty(questionModel.getQuestionImage())) {
            holder.binding.questionImage.setVisibility(View.VISIBLE);
            Tools.displayImageOriginal(context, holder.binding.questionImage, questionModel.getQuestionImage());
        } else holder.binding.questionImage.setVisibility(View.GONE);

        // The empty defaults stay for any answer code other than 1 to 5, which leaves the answer
        // text blank and hides the answer image.
        String answer = "";
        String imageAnswer = "";
        switch (questionModel.getAnswer()) {
            case "1":
                answer = questionModel.getOption1();
                imageAnswer = questionModel.getOptionImage1();
                break;
            case "2":
                answer = questionModel.getOption2();
                imageAnswer = questionModel.getOptionImage2();
                break;
            case "3":
                answer = questionModel.getOption3();
                imageAnswer = questionModel.getOptionImage3();
                break;
            case "4":
                answer = questionModel.getOption4();
                imageAnswer = questionModel.getOptionImage4();
                break;
            case "5":
                answer = questionModel.getOption5();
                imageAnswer = questionModel.getOptionImage5();
                break;
        }

        holder.binding.answer.setText(answer.trim());

        if (!AppUtil.isNullOrEmpty(imageAnswer)) {
            holder.binding.answerImage.setVisibility(View.VISIBLE);
            Tools.displayImageOriginal(context, holder.binding.answerImage, imageAnswer);
        } else holder.binding.answerImage.setVisibility(View.GONE);

        // isMissingLink returns true when there is no usable video, and true hides the button.
        holder.binding.videoSolution.setVisibility(isMissingLink(questionModel.getSolutionVideo()) ? View.GONE : View.VISIBLE);

        // The listener is set on every bind, even when the button is hidden. It sends the video
        // link, with an empty second value, inside a bundle under the model key.
        holder.binding.videoSolution.setOnClickListener(v -> {
            Intent intent = new Intent(context, SimpleExoPlayerActivity.class);
            intent.putExtra("model", new SimpleExoPlayerBundle(questionModel.getSolutionVideo(), ""));
            context.startActivity(intent);
        });


        // Both strings are trimmed before the emptiness checks, so a value of only whitespace
        // hides its view.
        String solutionText = questionModel.getSolutionText().trim();
        String solutionHeader = questionModel.getSolutionHeading().trim();

        if (!AppUtil.isNullOrEmpty(solutionHeader)) {
            holder.binding.solutionHeader.setVisibility(View.VISIBLE);
            holder.binding.solutionHeader.setText(solutionHeader);
        } else holder.binding.solutionHeader.setVisibility(View.GONE);


        if (!AppUtil.isNullOrEmpty(solutionText)) {
            holder.binding.solutionText.setVisibility(View.VISIBLE);
            holder.binding.solutionText.setText(solutionText);
        } else holder.binding.solutionText.setVisibility(View.GONE);

        if (!AppUtil.isNullOrEmpty(questionModel.getSolutionImage())) {
            holder.binding.solutionImage.setVisibility(View.VISIBLE);
            Tools.displayImageOriginal(context, holder.binding.solutionImage, questionModel.getSolutionImage());
        } else holder.binding.solutionImage.setVisibility(View.GONE);
    }

    /**
     * A link of 0, in any letter case, is treated the same as an absent one.
     */
    private boolean isMissingLink(String solutionVideo) {
        return AppUtil.isNullOrEmpty(solutionVideo) || solutionVideo.equalsIgnoreCase("0");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder keeps the inflated binding so each bind reaches its views without lookups.
     */
    public class SolutionViewHolder extends RecyclerView.ViewHolder {
        ItemQuizSolutionBinding binding;

        public SolutionViewHolder(ItemQuizSolutionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
