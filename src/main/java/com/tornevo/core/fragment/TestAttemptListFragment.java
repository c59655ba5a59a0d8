/*
 * Shows a test's attempted questions grouped under headers in a RecyclerView driven by
 * ResultAttemptsAdapter. The constructor that takes arguments stores the primary and secondary
 * question maps, the attempt type, the listener and a copy of the per-key totals; the empty
 * constructor leaves all of them null. After the view exists, onViewCreated reads the app
 * preferences, then PrepareList turns the maps into a header list, two child maps and a totals
 * list, and setAdapter hands all of these to the adapter together with the fragment itself. On
 * every resume the list scrolls back to the top and the adapter is told to hide its questions.
 */
package com.tornevo.core.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ResultAttemptsAdapter;
import com.tornevo.core.listener.ResultListener;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.utils.AppUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestAttemptListFragment extends CustomFragment {

    /**
     * Self-reference set in onViewCreated and passed to the adapter in setAdapter.
     */
    private TestAttemptListFragment testAttemptListFragment;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    RecyclerView expListView;
    ResultAttemptsAdapter listAdapter;
    /**
     * Totals listed in header order, built by PrepareList from totalsByKey and passed to the
     * adapter in place of the map.
     */
    private List<Integer> totalList;
    List<String> listDataHeader;
    LinkedHashMap<String, List<TestQuestionModel>> listDataChild;
    LinkedHashMap<String, List<TestQuestionModel>> listDataChildSecondary;
    private LinkedHashMap<String, Integer> totalsByKey;
    private AttemptType type;
    LinkedHashMap<String, List<TestQuestionModel>> attemptResponses;
    LinkedHashMap<String, List<TestQuestionModel>> attemptSecondaryResponse;
    private ResultListener listener;

    public TestAttemptListFragment() {
    }

    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionModel>> attemptResponse, LinkedHashMap<String, List<TestQuestionModel>> attemptSecondaryResponse, AttemptType type, ResultListener listener, LinkedHashMap<String, Integer> totalList){
        this.type = type;
        this.attemptResponses = attemptResponse;
        this.attemptSecondaryResponse = attemptSecondaryResponse;
        this.listener = listener;
        // The copy means keys later added to or removed from the caller's map do not change what
        // PrepareList reads. The lists inside the other maps are shared, not copied.
        this.totalsByKey = new LinkedHashMap<>(totalList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_attempt_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        testAttemptListFragment = this;
        expListView = view.findViewById(R.id.lvExp);
        // The editor is created here but only the preferences object is read, in
        // getChangeSolutionLanguage.
        sharedpreferences = AppUtil.getAppPreferences(getLifecycleActivity());
        editor = sharedpreferences.edit();



        // preparing list data
        PrepareList();
        // PrepareList must run first, because setAdapter passes the header list, child maps and
        // totals that it builds. Called in the other order, the adapter would receive null or
        // stale collections.
        setAdapter();
    }
    public void setAdapter() {
        listAdapter = new ResultAttemptsAdapter(getContext(), testAttemptListFragment,listDataHeader, listDataChild, listDataChildSecondary, type, listener, totalList);
        expListView.setLayoutManager(new LinearLayoutManager(getContext()));
        expListView.setAdapter(listAdapter);

    }
    /**
     * Builds the header list and both child maps; keys keep the insertion order of the source maps
     * because both are LinkedHashMap. totalList is filled in step with listDataHeader, so index i
     * of totalList belongs to header i. A key missing from totalsByKey adds null at that index.
     */
    void PrepareList() {
        // Adding child data
        listDataHeader = new ArrayList<>();
        listDataChild = new LinkedHashMap<>();
        listDataChildSecondary = new LinkedHashMap<>();
        totalList = new ArrayList<>();


        if(!AppUtil.isNull(attemptResponses)) {
            for (Map.Entry<String, List<TestQuestionModel>> entry : attemptResponses.entrySet()) {
                // An entry with a null key or an empty question list adds nothing. For {A:[q1],
                // B:[]}, the headers are [A] and the totals hold one value.
                if(entry.getKey() != null && entry.getValue().size() != 0) {
                    listDataHeader.add(entry.getKey());
                    listDataChild.put(entry.getKey(), entry.getValue());
                    totalList.add(totalsByKey.get(entry.getKey()));
                }
            }
        }

        // Secondary entries add no header and no total. The adapter receives them keyed the same
        // way, with the same null-key and empty-list filter.
        if(!AppUtil.isNull(attemptSecondaryResponse)) {
            for (Map.Entry<String, List<TestQuestionModel>> entry : attemptSecondaryResponse.entrySet()) {
                if(entry.getKey() != null && entry.getValue().size() != 0) {
                    listDataChildSecondary.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }


    public boolean getChangeSolutionLanguage(){
        // Returns false when the flag has never been written.
        return this.sharedpreferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }

    @Override
    public void onResume() {
        super.onResume();
            if(expListView != null) {
                // Each resume resets the list to its first item and has the adapter collapse its
                // questions, so the list does not reopen where it was left.
                expListView.smoothScrollToPosition(0);
                ((ResultAttemptsAdapter) expListView.getAdapter()).hideQuestions();
            }
    }
}
