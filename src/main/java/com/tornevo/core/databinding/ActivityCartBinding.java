/*
 * Binds the activity_cart layout, whose root must be a RelativeLayout. inflate creates the tree
 * and hands it to bind. bind resolves seven required children in turn, including the included
 * toolbar, which gets its own ToolbarLayoutBinding, and returns a binding holding them in final
 * fields. A missing child aborts with an exception instead of producing a partial binding.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ActivityCartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView cartList;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final Button proceed;

    @NonNull
    public final TextView title;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView totalPrice;

    private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
            @NonNull RecyclerView cartList, @NonNull LinearLayout priceLayout, @NonNull Button proceed,
            @NonNull TextView title, @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView totalPrice) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cartList = cartList;
        this.priceLayout = priceLayout;
        this.proceed = proceed;
        this.title = title;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached by the inflater itself. When attachToParent is true it is
        // added with addView, which needs a non-null parent, or a NullPointerException follows.
        View root = inflater.inflate(R.layout.activity_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the error path after the labeled block knows which
        // id failed.
        int id;
        // Breaking out of this block is the single failure route, and a successful pass returns
        // from inside it. For example, if proceed is missing, bottomLayout, cartList and
        // priceLayout have already been resolved, id equals R.id.proceed, and control jumps to the
        // throw.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cart_list;
            RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
            if (cartList == null) {
                break missingId;
            }

            id = R.id.price_layout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = ViewBindings.findChildViewById(rootView, id);
            if (proceed == null) {
                break missingId;
            }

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
            // The toolbar include is wrapped only after its root view is confirmed non-null,
            // because bind on the inner binding receives that view directly.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            // The cast succeeds only if the layout root is a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityCartBinding((RelativeLayout) rootView, bottomLayout, cartList, priceLayout, proceed,
                    title, binding_toolbar, totalPrice);
        }
        // The message is the fixed text plus the full resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
