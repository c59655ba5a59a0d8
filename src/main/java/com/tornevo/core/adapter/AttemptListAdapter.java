/*
 * Shows a list of quiz questions from one attempt category, rendering each question as math or as
 * HTML and tinting its number by the category. The adapter copies the given list at construction.
 * Its holders read that copy plus the shared context, category and container id. Tapping the
 * button or the question adds a full-solution fragment for that row into the container. The
 * category is fixed per adapter, so the tint is applied once when a holder is created rather than
 * on every bind.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.fragment.FullSolutionFragment;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.utils.FragmentHelper;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public class AttemptListAdapter extends RecyclerView.Adapter<AttemptListAdapter.AttemptHolder> {

    private List<QuizQuestionsModel> quizAttemptList;
    private Context mContext;
    private AttemptType type;
    private int fragmentHolder;

    public AttemptListAdapter(Context mContext, List<QuizQuestionsModel> response, AttemptType type, int holder) {
        this.mContext = mContext;
        // Because of the copy, later changes to the caller's list never reach the adapter, and
        // notify calls alone will not show them; a null list makes the ArrayList constructor
        // throw.
        this.quizAttemptList = new ArrayList<>(response);
        this.type = type;
        this.fragmentHolder = holder;
    }

    @NonNull
    @Override
    public AttemptListAdapter.AttemptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.quiz_attempt_list_content, parent, false);
        return new AttemptHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AttemptListAdapter.AttemptHolder holder, int position) {
        QuizQuestionsModel model = quizAttemptList.get(position);

        // Questions containing a closing math tag go to the MathView and anything else is loaded
        // as HTML, so "<math>x</math>" is typeset. Both branches set both visibilities because a
        // recycled holder may still be showing the other view.
        if (model.getQuestion().contains("</math>")) {
            holder.solution.setVisibility(View.GONE);
            holder.solutionMaths.setVisibility(View.VISIBLE);
            holder.solutionMaths.setText(model.getQuestion());
        } else {
            holder.solution.setVisibility(View.VISIBLE);
            holder.solutionMaths.setVisibility(View.GONE);
            holder.solution.loadHtml(model.getQuestion());
        }

        holder.question_number.setText(model.getId());
    }

    @Override
    public int getItemCount() {
        if (quizAttemptList != null)
            return quizAttemptList.size();
        else
            return 0;
    }

    /**
     * This is a non-static inner class, so each holder reads the adapter's context, category,
     * container id and list directly.
     */
    public class AttemptHolder extends RecyclerView.ViewHolder {
        public TextView question_number;
        public AdvancedWebView solution;
        public MathView solutionMaths;
        public CardView attemptCard;
        public Button full_solution;

        public AttemptHolder(@NonNull View itemView) {
            super(itemView);
            question_number = itemView.findViewById(R.id.attempt_question_number);
            solution = itemView.findViewById(R.id.question_solution);
            solutionMaths = itemView.findViewById(R.id.question_solution_maths);
            full_solution = itemView.findViewById(R.id.full_solution);
            // Background tint lists need API 21, so on older devices the number keeps its layout
            // background untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                switch (type) {
                    case correct:
                        question_number.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.green_500));
                        break;
                    case wrong:
                        question_number.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.red_500));
                        break;
                    case unattempted:
                        question_number.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.grey_40));
                        break;
                }
            }

            // The position is read at click time, so a row that has moved since binding still
            // opens its own question.
            full_solution.setOnClickListener(view -> FragmentHelper.addFragment(mContext, fragmentHolder, new FullSolutionFragment(quizAttemptList.get(getAdapterPosition())), "FullSolutionFragment"));

            // A tap on the solution (not a scroll) opens the full solution; the detector sees every
            // event and tells a tap's up from the end of a scroll.
            GestureDetector tapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            // Every event is fed to the detector first so it can follow the whole gesture. The
            // listener always returns false, so the web view still scrolls and handles its own
            // touches. An up that the detector counts as a tap takes the same path as the
            // full-solution button.
            solution.setOnTouchListener((view, event) -> {
                boolean tap = tapDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && tap) {
                    performFullSolutionClick(view);
                }

                return false;
            });
        }

        private void performFullSolutionClick(View view) {
            full_solution.performClick();
        }
    }
}
