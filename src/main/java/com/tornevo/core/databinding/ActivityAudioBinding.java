/*
 * Binds the activity_audio layout. inflate builds the view tree and passes its root to bind, which
 * finds each required child by id, wraps the included no_internet and toolbar views in their own
 * bindings, and stores everything in final fields. The root must be a LinearLayout because bind
 * casts it, and the first failed lookup throws an exception that names the missing view.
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

public final class ActivityAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView audioList;

    @NonNull
    public final SwipeRefreshLayout audioRefresh;

    @NonNull
    public final NoNetworkLayoutBinding noInternet;

    @NonNull
    public final TextView title;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private ActivityAudioBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView audioList,
            @NonNull SwipeRefreshLayout audioRefresh, @NonNull NoNetworkLayoutBinding noInternet,
            @NonNull TextView title, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.audioList = audioList;
        this.audioRefresh = audioRefresh;
        this.noInternet = noInternet;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent still supplies layout params even though the view is not attached
        // here. With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioBinding bind(@NonNull View rootView) {
        // This always holds the id of the lookup in progress, so after a break it identifies
        // exactly the view that was not found.
        int id;
        // Lookups run in field order, and the first null breaks out of this block before the
        // constructor runs. For example, if audio_refresh is absent, audio_list has already been
        // found, but the throw below reports audio_refresh.
        missingId: {
            id = R.id.audio_list;
            RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
            if (audioList == null) {
                break missingId;
            }

            id = R.id.audio_refresh;
            SwipeRefreshLayout audioRefresh = ViewBindings.findChildViewById(rootView, id);
            if (audioRefresh == null) {
                break missingId;
            }

            id = R.id.no_internet;
            View noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }
            // The include is found as a plain View and then wrapped by NoNetworkLayoutBinding, so
            // its own children are reachable through the noInternet field.
            NoNetworkLayoutBinding binding_noInternet = NoNetworkLayoutBinding.bind(noInternet);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            return new ActivityAudioBinding((LinearLayout) rootView, audioList, audioRefresh, binding_noInternet,
                    title, binding_toolbar);
        }
        // getResourceName returns the package:type/entry form, which becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
