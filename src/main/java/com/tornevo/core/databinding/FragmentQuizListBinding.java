/*
 * Gives typed access to the quiz list recycler and to the included no-data layout through that
 * layout's own binding. inflate creates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind requires noDataLayout and then quizListRecycler beneath the root.
 * It throws NullPointerException naming the first one that is missing, or else constructs the
 * binding from both.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for fragment_quiz_list: the quiz list and the no-data layout it includes.
 */
public final class FragmentQuizListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoDataLayoutBinding noDataLayout;

    @NonNull
    public final RecyclerView quizListRecycler;

    private FragmentQuizListBinding(@NonNull FrameLayout rootView, @NonNull NoDataLayoutBinding noDataLayout, @NonNull RecyclerView quizListRecycler) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.quizListRecycler = quizListRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the layout root as the return value, which bind needs. A null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_quiz_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuizListBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.noDataLayout;
            // The include is looked up first, so its absence is the one reported even if
            // quizListRecycler is missing too. Its binding is created only after the null check.
            View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayoutView == null) {
                break missingId;
            }
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataLayoutView);

            id = R.id.quizListRecycler;
            RecyclerView quizListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (quizListRecycler == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups succeed; a root of another type throws
            // ClassCastException.
            return new FragmentQuizListBinding((FrameLayout) rootView, noDataLayout, quizListRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
