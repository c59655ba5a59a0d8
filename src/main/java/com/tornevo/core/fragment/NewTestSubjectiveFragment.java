/*
 * Shows a series' subjective tests in a list backed by TestSubjectiveAdapter, taking its data from
 * the parent fragment and a view model instead of loading it. The fragment must be a child of
 * TestTitleFragment, whose testSeriesModel and listener role it passes to the adapter, and it
 * needs an isPurchased argument.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.adapter.TestSubjectiveAdapter;
import com.tornevo.core.databinding.FragmentNewTestSubjectiveLayoutBinding;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;

/**
 * The selected series' subjective tests, as its screen (TestTitleFragment, the adapter's listener)
 * fetched them; an attempt is refused while the test must be bought ("isPurchased" argument).
 */
public class NewTestSubjectiveFragment extends CustomFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentNewTestSubjectiveLayoutBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view was inflated through this binding class in onCreateView, so bind finds the same
        // children again here.
        FragmentNewTestSubjectiveLayoutBinding binding = FragmentNewTestSubjectiveLayoutBinding.bind(view);
        // requireParentFragment throws when there is no parent fragment, and the cast fails unless
        // the parent is a TestTitleFragment.
        TestTitleFragment testTitleFragment = (TestTitleFragment) requireParentFragment();
        TestSubjectiveAdapter adapter = new TestSubjectiveAdapter(context, testTitleFragment, testTitleFragment.testSeriesModel, requireArguments().getString("isPurchased"));
        // Pull-to-refresh is turned off because this list is never refetched here.
        binding.swipeRefresh.setEnabled(false);
        binding.testSubjectiveList.setLayoutManager(new LinearLayoutManager(context));
        binding.testSubjectiveList.setAdapter(adapter);
        // ViewModelProvider(this) uses this fragment's own ViewModelStore. The list is copied into
        // a new ArrayList, so the adapter holds a list separate from the view model's.
        adapter.setInitialList(new ArrayList<>(new ViewModelProvider(this).get(TestSeriesViewModel.class).getTestSubjective()));
    }
}
