/*
 * Gives typed access to the course_e_book_layout views: an image, a title, a price, an offer
 * price, and skip and proceed buttons. inflate creates the layout unattached, adds it to the
 * parent only on request, then hands the root to bind. bind collects the six views in a fixed
 * order and fails on the first one absent. The resulting fields are final, so a binding cannot be
 * pointed at other views after it is made.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for course_e_book_layout: the e-book offered with a course, to skip or take.
 */
public final class CourseEBookLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView comboBookImage;

    @NonNull
    public final TextView comboBookTitle;

    @NonNull
    public final TextView comboBookPrice;

    @NonNull
    public final TextView comboBookOfferPrice;

    @NonNull
    public final Button comboBookSkip;

    @NonNull
    public final Button comboBookProceed;

    private CourseEBookLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView comboBookImage, @NonNull TextView comboBookTitle, @NonNull TextView comboBookPrice, @NonNull TextView comboBookOfferPrice, @NonNull Button comboBookSkip, @NonNull Button comboBookProceed) {
        this.rootView = rootView;
        this.comboBookImage = comboBookImage;
        this.comboBookTitle = comboBookTitle;
        this.comboBookPrice = comboBookPrice;
        this.comboBookOfferPrice = comboBookOfferPrice;
        this.comboBookSkip = comboBookSkip;
        this.comboBookProceed = comboBookProceed;
    }

    /**
     * Returns LinearLayout rather than View, so callers get the root's LinearLayout API without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseEBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root comes back unattached; the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseEBookLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is always this
        // layout's root, not the parent. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.course_e_book_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseEBookLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Views are checked in this order, so when several are absent the exception names the
            // image first.
            id = R.id.combo_book_image;
            ImageView comboBookImage = ViewBindings.findChildViewById(rootView, id);
            if (comboBookImage == null) {
                break missingId;
            }

            id = R.id.combo_book_title;
            TextView comboBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (comboBookTitle == null) {
                break missingId;
            }

            id = R.id.combo_book_price;
            TextView comboBookPrice = ViewBindings.findChildViewById(rootView, id);
            if (comboBookPrice == null) {
                break missingId;
            }

            id = R.id.combo_book_offer_price;
            TextView comboBookOfferPrice = ViewBindings.findChildViewById(rootView, id);
            if (comboBookOfferPrice == null) {
                break missingId;
            }

            id = R.id.combo_book_skip;
            Button comboBookSkip = ViewBindings.findChildViewById(rootView, id);
            if (comboBookSkip == null) {
                break missingId;
            }

            id = R.id.combo_book_proceed;
            Button comboBookProceed = ViewBindings.findChildViewById(rootView, id);
            if (comboBookProceed == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout whose root is another view type fails here
            // with ClassCastException.
            return new CourseEBookLayoutBinding((LinearLayout) rootView, comboBookImage, comboBookTitle, comboBookPrice, comboBookOfferPrice, comboBookSkip, comboBookProceed);
        }
        // For example, a layout lacking the proceed button gets past the first five checks, and
        // the message ends with the full resource name of combo_book_proceed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
