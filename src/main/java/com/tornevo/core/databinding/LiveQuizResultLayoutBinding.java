/*
 * Binds the live_quiz_result_layout layout to seven typed children under a FrameLayout root,
 * including a RelativeLayout child and several text views and an image. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each child id in a fixed order and
 * constructs the object only when all seven are found. Otherwise it throws, naming the first id it
 * could not find, so a renamed or removed view fails at bind time.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class LiveQuizResultLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView goBack;

    /**
     * A RelativeLayout child found by id, separate from the FrameLayout root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * Looked up under R.id.overView_heading, whose mixed case differs from overview_image; the
     * code must match the id exactly as written.
     */
    @NonNull
    public final TextView overViewHeading;

    @NonNull
    public final ImageView overviewImage;

    @NonNull
    public final TextView review;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView yourScore;

    /**
     * Private; only bind calls it, after every child has passed its null check.
     */
    private LiveQuizResultLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView goBack,
            @NonNull RelativeLayout mainLayout, @NonNull TextView overViewHeading,
            @NonNull ImageView overviewImage, @NonNull TextView review, @NonNull TextView score,
            @NonNull TextView yourScore) {
        this.rootView = rootView;
        this.goBack = goBack;
        this.mainLayout = mainLayout;
        this.overViewHeading = overViewHeading;
        this.overviewImage = overviewImage;
        this.review = review;
        this.score = score;
        this.yourScore = yourScore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveQuizResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveQuizResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the FrameLayout root is returned. A true attachToParent then
        // attaches it through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.live_quiz_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveQuizResultLayoutBinding bind(@NonNull View rootView) {
        // Declared before the block so the failure path can tell which lookup broke off.
        int id;
        // Order is go_back, main_layout, overView_heading, overview_image, review, score,
        // your_score. If score is missing, id is R.id.score and your_score is never searched.
        missingId: {
            id = R.id.go_back;
            TextView goBack = ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }
            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.overView_heading;
            TextView overViewHeading = ViewBindings.findChildViewById(rootView, id);
            if (overViewHeading == null) {
                break missingId;
            }
            id = R.id.overview_image;
            ImageView overviewImage = ViewBindings.findChildViewById(rootView, id);
            if (overviewImage == null) {
                break missingId;
            }
            id = R.id.review;
            TextView review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }
            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }
            id = R.id.your_score;
            TextView yourScore = ViewBindings.findChildViewById(rootView, id);
            if (yourScore == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a FrameLayout.
            return new LiveQuizResultLayoutBinding((FrameLayout) rootView, goBack, mainLayout,
                    overViewHeading, overviewImage, review, score, yourScore);
        }
        // Reached only by a break; the missing id's full resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
