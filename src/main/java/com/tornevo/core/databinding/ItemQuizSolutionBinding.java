/*
 * Binds the item_quiz_solution layout to nine typed children under a LinearLayout root. Four are
 * MathView fields for the answer, the question, the solution header and the solution text. Three
 * are ImageView fields for the answer, question and solution images. The others are a nested
 * solution LinearLayout and a video button. Both inflate overloads build the tree and pass its
 * root to bind, which looks up each child in a fixed order and throws, naming the first id it
 * cannot find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

import io.github.kexanie.library.MathView;

public final class ItemQuizSolutionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MathView answer;

    @NonNull
    public final ImageView answerImage;

    @NonNull
    public final MathView question;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final MathView solutionHeader;

    @NonNull
    public final ImageView solutionImage;

    /**
     * A child found by id, distinct from the root, although both are LinearLayout instances.
     */
    @NonNull
    public final LinearLayout solutionLayout;

    @NonNull
    public final MathView solutionText;

    @NonNull
    public final Button videoSolution;

    /**
     * Private; bind is the only caller and passes each child only after its null check.
     */
    private ItemQuizSolutionBinding(@NonNull LinearLayout rootView, @NonNull MathView answer,
            @NonNull ImageView answerImage, @NonNull MathView question, @NonNull ImageView questionImage,
            @NonNull MathView solutionHeader, @NonNull ImageView solutionImage,
            @NonNull LinearLayout solutionLayout, @NonNull MathView solutionText,
            @NonNull Button videoSolution) {
        this.rootView = rootView;
        this.answer = answer;
        this.answerImage = answerImage;
        this.question = question;
        this.questionImage = questionImage;
        this.solutionHeader = solutionHeader;
        this.solutionImage = solutionImage;
        this.solutionLayout = solutionLayout;
        this.solutionText = solutionText;
        this.videoSolution = videoSolution;
    }

    /**
     * Returns the outer LinearLayout, which is not the same view as solutionLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the item's own root comes back; with a parent supplied,
        // its layout params come from that parent. A true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_quiz_solution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizSolutionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the exception after the block can name it.
        int id;
        // Lookups go answer, answer_image, question, question_image, solution_header,
        // solution_image, solution_layout, solution_text, video_solution. If solution_header is
        // the first missing one, id is left at R.id.solution_header and the last four are never
        // searched.
        missingId: {
            id = R.id.answer;
            MathView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }
            id = R.id.answer_image;
            ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
            if (answerImage == null) {
                break missingId;
            }
            id = R.id.question;
            MathView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }
            id = R.id.question_image;
            ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }
            id = R.id.solution_header;
            MathView solutionHeader = ViewBindings.findChildViewById(rootView, id);
            if (solutionHeader == null) {
                break missingId;
            }
            id = R.id.solution_image;
            ImageView solutionImage = ViewBindings.findChildViewById(rootView, id);
            if (solutionImage == null) {
                break missingId;
            }
            id = R.id.solution_layout;
            LinearLayout solutionLayout = ViewBindings.findChildViewById(rootView, id);
            if (solutionLayout == null) {
                break missingId;
            }
            id = R.id.solution_text;
            MathView solutionText = ViewBindings.findChildViewById(rootView, id);
            if (solutionText == null) {
                break missingId;
            }
            id = R.id.video_solution;
            Button videoSolution = ViewBindings.findChildViewById(rootView, id);
            if (videoSolution == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemQuizSolutionBinding((LinearLayout) rootView, answer, answerImage, question, questionImage,
                    solutionHeader, solutionImage, solutionLayout, solutionText, videoSolution);
        }
        // Reached only via a break; getResourceName gives the full name of the missing id, and it
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
