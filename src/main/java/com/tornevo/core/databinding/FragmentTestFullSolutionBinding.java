/*
 * Holds typed references to the views of the fragment_test_full_solution layout, set once in final
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child id in a fixed order and builds the object only when every one exists. If any
 * child is absent, bind throws at the first gap and names that id, so a layout edit that drops or
 * renames a view fails at bind time instead of leaving a null field.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.google.android.exoplayer2.ui.PlayerView;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

/**
 * Instances come only from bind, so every public field below is non-null and points into the same
 * tree that getRoot returns.
 */
public final class FragmentTestFullSolutionBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the root it receives to LinearLayout, so the layout's
     * outer element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fullSolution;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView previous;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final ImageView questionImage2;

    @NonNull
    public final ImageView questionImage3;

    /**
     * The question and the solution each have an AdvancedWebView field and a MathView field, and
     * bind requires all four to be present.
     */
    @NonNull
    public final AdvancedWebView questionText;

    @NonNull
    public final MathView questionTextMaths;

    @NonNull
    public final ImageView solutionImage1;

    @NonNull
    public final ImageView solutionImage2;

    @NonNull
    public final AdvancedWebView solutionText;

    @NonNull
    public final MathView solutionTextMaths;

    @NonNull
    public final RecyclerView testOptionList;

    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final TextView videoSolutionTitle;

    @NonNull
    public final PlayerView videoView;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked each
     * argument for null.
     */
    private FragmentTestFullSolutionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fullSolution,
            @NonNull LinearLayout linearLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView next,
            @NonNull TextView previous,
            @NonNull ImageView questionImage,
            @NonNull ImageView questionImage2,
            @NonNull ImageView questionImage3,
            @NonNull AdvancedWebView questionText,
            @NonNull MathView questionTextMaths,
            @NonNull ImageView solutionImage1,
            @NonNull ImageView solutionImage2,
            @NonNull AdvancedWebView solutionText,
            @NonNull MathView solutionTextMaths,
            @NonNull RecyclerView testOptionList,
            @NonNull LinearLayout videoLayout,
            @NonNull TextView videoSolutionTitle,
            @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.fullSolution = fullSolution;
        this.linearLayout = linearLayout;
        this.loadingBar = loadingBar;
        this.next = next;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionImage2 = questionImage2;
        this.questionImage3 = questionImage3;
        this.questionText = questionText;
        this.questionTextMaths = questionTextMaths;
        this.solutionImage1 = solutionImage1;
        this.solutionImage2 = solutionImage2;
        this.solutionText = solutionText;
        this.solutionTextMaths = solutionTextMaths;
        this.testOptionList = testOptionList;
        this.videoLayout = videoLayout;
        this.videoSolutionTitle = videoSolutionTitle;
        this.videoView = videoView;
    }

    /**
     * Returns the same LinearLayout on each call; this is the view a caller adds to a hierarchy or
     * displays.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must place getRoot() itself.
     */
    @NonNull
    public static FragmentTestFullSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to LayoutInflater only so the root's layout attributes become params
     * that fit that parent. When attachToParent is true the parent must be non-null, because
     * parent.addView is called on it directly.
     */
    @NonNull
    public static FragmentTestFullSolutionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and bind needs that root. Attaching, if asked for, is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_test_full_solution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root that was already inflated from this layout and resolves each child below it,
     * so it also works on a view built elsewhere.
     */
    @NonNull
    public static FragmentTestFullSolutionBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the failure path after it can still read which
        // lookup broke off.
        int id;
        // Each lookup breaks out of this block on the first null and skips the rest. For example,
        // if full_solution and linearLayout are found but loading_bar is not, id is left at
        // R.id.loading_bar and the fifteen later lookups never run.
        missingId: {
            id = R.id.full_solution;
            TextView fullSolution = ViewBindings.findChildViewById(rootView, id);
            if (fullSolution == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            id = R.id.previous;
            TextView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }
            id = R.id.question_image;
            ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }
            id = R.id.question_image2;
            ImageView questionImage2 = ViewBindings.findChildViewById(rootView, id);
            if (questionImage2 == null) {
                break missingId;
            }
            id = R.id.question_image3;
            ImageView questionImage3 = ViewBindings.findChildViewById(rootView, id);
            if (questionImage3 == null) {
                break missingId;
            }
            id = R.id.question_text;
            AdvancedWebView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.question_text_maths;
            MathView questionTextMaths = ViewBindings.findChildViewById(rootView, id);
            if (questionTextMaths == null) {
                break missingId;
            }
            id = R.id.solutionImage1;
            ImageView solutionImage1 = ViewBindings.findChildViewById(rootView, id);
            if (solutionImage1 == null) {
                break missingId;
            }
            id = R.id.solutionImage2;
            ImageView solutionImage2 = ViewBindings.findChildViewById(rootView, id);
            if (solutionImage2 == null) {
                break missingId;
            }
            id = R.id.solution_text;
            AdvancedWebView solutionText = ViewBindings.findChildViewById(rootView, id);
            if (solutionText == null) {
                break missingId;
            }
            id = R.id.solution_text_maths;
            MathView solutionTextMaths = ViewBindings.findChildViewById(rootView, id);
            if (solutionTextMaths == null) {
                break missingId;
            }
            id = R.id.test_option_list;
            RecyclerView testOptionList = ViewBindings.findChildViewById(rootView, id);
            if (testOptionList == null) {
                break missingId;
            }
            id = R.id.video_layout;
            LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }
            id = R.id.video_solution_title;
            TextView videoSolutionTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSolutionTitle == null) {
                break missingId;
            }
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException
            // if the root passed in is not a LinearLayout.
            return new FragmentTestFullSolutionBinding((LinearLayout) rootView, fullSolution, linearLayout,
                    loadingBar, next, previous, questionImage, questionImage2, questionImage3, questionText,
                    questionTextMaths, solutionImage1, solutionImage2, solutionText, solutionTextMaths, testOptionList,
                    videoLayout, videoSolutionTitle, videoView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message, and it throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception at bind time instead of a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
