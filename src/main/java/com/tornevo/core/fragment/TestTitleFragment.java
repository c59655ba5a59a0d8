package com.tornevo.core.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tornevo.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen of the selected test series (TestSeriesListener.moveToTestTitleFragment), in tabs;
 * its "isPurchased" argument is the series' paid flag. The tests tab (NewTestPDFFragment, which
 * reads that argument) is not in the build yet; the series' Telegram groups are.
 */
public class TestTitleFragment extends CustomFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_series_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayMap<String, Fragment> tabs = new ArrayMap<>();
        List<String> tabTitles = new ArrayList<>();
        tabs.put(getString(R.string.telegram), new TelegramTestTitleFragment());
        tabTitles.add(getString(R.string.telegram));
        TestSeriesFragment.showTabs(view, getChildFragmentManager(), tabs, tabTitles);
    }
}
