/*
 * Binds the general layout to fourteen public fields, doing every lookup inside the constructor
 * rather than in bind. bind only casts the root and constructs. The constructor resolves each id
 * through find, which throws as soon as one is absent, so construction either completes with every
 * field set or aborts. generalRefresh is the root itself rather than a lookup result, so it and
 * getRoot return the same view.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tornevo.core.R;

/**
 * Binding for fragment_general, whose root is the SwipeRefreshLayout generalRefresh.
 */
public final class FragmentGeneralBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView developerAccess;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final TextView generalEmailId;

    @NonNull
    public final LinearLayout generalLayout;

    @NonNull
    public final TextView generalMobileNo;

    @NonNull
    public final EditText generalName;

    @NonNull
    public final TextView generalNoInternet;

    @NonNull
    public final TextInputEditText generalPassword;

    /**
     * Same object as rootView; the constructor assigns the root here without any lookup.
     */
    @NonNull
    public final SwipeRefreshLayout generalRefresh;

    @NonNull
    public final Button generalSave;

    @NonNull
    public final TextView generalUserName;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final TextView updatePassword;

    @NonNull
    public final TextView updateProfile;

    private FragmentGeneralBinding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order, and the first absent id throws out of the constructor. For
        // example, with both email_layout and general_save missing, the error names email_layout.
        // find takes its type from the field being assigned, so a view of the wrong class fails
        // with ClassCastException at that assignment.
        this.developerAccess = find(rootView, R.id.developer_access);
        this.emailLayout = find(rootView, R.id.email_layout);
        this.generalEmailId = find(rootView, R.id.general_email_id);
        this.generalLayout = find(rootView, R.id.general_layout);
        this.generalMobileNo = find(rootView, R.id.general_mobile_no);
        this.generalName = find(rootView, R.id.general_name);
        this.generalNoInternet = find(rootView, R.id.general_no_internet);
        this.generalPassword = find(rootView, R.id.general_password);
        // Assigned directly because the child lookup used by find searches beneath the root and
        // would not match the root itself.
        this.generalRefresh = rootView;
        this.generalSave = find(rootView, R.id.general_save);
        this.generalUserName = find(rootView, R.id.general_user_name);
        this.passwordLayout = find(rootView, R.id.password_layout);
        this.updatePassword = find(rootView, R.id.update_password);
        this.updateProfile = find(rootView, R.id.update_profile);
    }

    /** The view of that id under the root; a missing one throws, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind. Attaching happens on
        // the next line, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        // The cast is the only check made here. A root that is not a SwipeRefreshLayout throws
        // ClassCastException before any lookup runs.
        return new FragmentGeneralBinding((SwipeRefreshLayout) rootView);
    }
}
