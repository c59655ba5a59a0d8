/*
 * Gives typed, non-null access to the fragment_blog screen: a RecyclerView under a
 * SwipeRefreshLayout, a header and two message text views. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks each id in a fixed order. It either builds the
 * binding over a LinearLayout root or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for fragment_blog: the blog list under pull-to-refresh, its header and its two message texts.
 */
public final class FragmentBlogBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dailyNoData;

    @NonNull
    public final TextView dailyNoInternet;

    @NonNull
    public final SwipeRefreshLayout dailyRefresh;

    @NonNull
    public final RecyclerView dailyRcv;

    @NonNull
    public final TextView header;

    /**
     * Only bind calls this, after every lookup succeeded, so no field is null.
     */
    private FragmentBlogBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyNoData, @NonNull TextView dailyNoInternet, @NonNull SwipeRefreshLayout dailyRefresh, @NonNull RecyclerView dailyRcv, @NonNull TextView header) {
        this.rootView = rootView;
        this.dailyNoData = dailyNoData;
        this.dailyNoInternet = dailyNoInternet;
        this.dailyRefresh = dailyRefresh;
        this.dailyRcv = dailyRcv;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the screen root. The addView below attaches it only
        // on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlogBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // These three ids are camelCase in R.id while the list's id is daily_rcv; each lookup
            // must use its id exactly as named.
            id = R.id.dailyNoData;
            TextView dailyNoData = ViewBindings.findChildViewById(rootView, id);
            if (dailyNoData == null) {
                break missingId;
            }

            id = R.id.dailyNoInternet;
            TextView dailyNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (dailyNoInternet == null) {
                break missingId;
            }

            id = R.id.dailyRefresh;
            SwipeRefreshLayout dailyRefresh = ViewBindings.findChildViewById(rootView, id);
            if (dailyRefresh == null) {
                break missingId;
            }

            // The field dailyRcv is bound from R.id.daily_rcv, so renaming either side breaks this
            // lookup.
            id = R.id.daily_rcv;
            RecyclerView dailyRcv = ViewBindings.findChildViewById(rootView, id);
            if (dailyRcv == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the NullPointerException below if the root is
            // not a LinearLayout.
            return new FragmentBlogBinding((LinearLayout) rootView, dailyNoData, dailyNoInternet, dailyRefresh, dailyRcv, header);
        }
        // Example: if dailyRefresh is missing, dailyNoData and dailyNoInternet were found, id is
        // R.id.dailyRefresh, and the message names it as package:id/dailyRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
