package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The order of a course with its compulsory book (arguments courseName and amount); in this plain
 * form it shows the course and the amount to pay.
 */
public class BookOrderDetailFragment extends CustomFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView order = new TextView(inflater.getContext());
        order.setText(String.format("%s: %s", requireArguments().getString("courseName"), requireArguments().getString("amount")));
        return order;
    }
}
