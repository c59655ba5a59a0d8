/*
 * Shows a paged list of quiz titles for one exam, or the latest quizzes when the exam is "latest".
 * onViewCreated creates the view model and adapter, requests the first page at offset 0, and adds
 * a scroll listener that calls addData at the last item when no load is pending. addData appends a
 * null placeholder, sets isLoading and requests the next page. setQuizTitles and setLatestQuiz
 * then remove the placeholder, clear the flag and append the results. Adapter callbacks store the
 * current quiz as JSON, record a lead, or open QuizMainFragment.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.QuizListAdapter;
import com.tornevo.core.databinding.FragmentQuizListBinding;
import com.tornevo.core.listener.QuizListListener;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.FragmentHelper;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuizListFragment extends CustomFragment implements QuizListListener, QuizListAdapter.Listener{

    /**
     * Set by newInstance or the three-argument constructor; onViewCreated reads this field, and
     * when it is null no first page is requested.
     */
    private String exam;
    /**
     * Self-reference set in onViewCreated and passed as the listener to the adapter and the view
     * model.
     */
    private QuizListFragment quizListFragment;
    private Activity activity;
    private FragmentQuizListBinding binding;
    private QuizMainViewModel viewModel;
    private QuizListAdapter adapter;
    /**
     * True from addData until a page callback arrives; while true, scrolling does not start
     * another load.
     */
    private boolean isLoading = false;
    /**
     * -1 means no container was given, so clicks use R.id.dq_fragment_container.
     */
    private int containerId = -1;

    public QuizListFragment() {
    }

    /**
     * onViewCreated replaces the given view model with one from ViewModelProvider.
     */
    public QuizListFragment(String exam, QuizMainViewModel viewModel, int containerId) {
        this.exam = exam;
        this.viewModel = viewModel;
        this.containerId = containerId;
    }

    /**
     * The exam is stored both in the arguments and directly in the field.
     */
    public static QuizListFragment newInstance(String exam, QuizTitlesResponseModel titlesResponseModels){
        QuizListFragment quizListFragment = new QuizListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("exam",exam);
        bundle.putSerializable("serialize",titlesResponseModels);
        quizListFragment.setArguments(bundle);
        quizListFragment.exam = exam;
        return quizListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuizListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getLifecycleActivity();
        quizListFragment = this;
        viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        adapter = new QuizListAdapter(quizListFragment,this);
        binding.quizListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.quizListRecycler.setAdapter(adapter);

        if (exam!=null){
            // The match ignores case, so the "Latest" tab created by QuizCategory takes the
            // latest-quiz path.
            if (exam.equalsIgnoreCase("latest")) viewModel.getLatestQuiz(0,this);
            else viewModel.getQuizTitles(0,exam,this);
        }
        binding.quizListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event; isLoading keeps repeated hits at the bottom from
                // stacking requests.
                if (AppUtil.isLastItem(binding.quizListRecycler)){
                    if (!isLoading) {
                        addData();
                    }
                }
            }
        });

    }

    /**
     * The placeholder is added before the count is read and then subtracted. For example, 10
     * loaded items plus the placeholder give 11, and the next page starts at offset 10.
     */
    private void addData() {
        adapter.addNullItem();
        isLoading =true;
        if (exam.equalsIgnoreCase("Latest")) viewModel.getLatestQuiz(adapter.getItemCount()-1,quizListFragment);
        else viewModel.getQuizTitles(adapter.getItemCount()-1,exam,quizListFragment);
    }

    /**
     * Keeps titles whose start time is not in the future, or whose end equals their start.
     */
    private List<QuizTitleModel> filterList(List<QuizTitleModel> list){
        List<QuizTitleModel> data = new ArrayList<>();
        for (QuizTitleModel quizTitleModel : list) {
            if (!AppUtil.isFuture(quizTitleModel.getDateTimeStart()) || quizTitleModel.getDateTimeEnd().equals(quizTitleModel.getDateTimeStart())) {
                data.add(quizTitleModel);
            }
        }
        return data;
    }

    @Override
    public void setQuizTitles(List<? extends QuizTitleModel> quizTitleModels) {
        // Checked before the placeholder is removed, so an empty later page still counts the
        // placeholder and keeps the list visible.
        this.handleLayouts(AppUtil.isNullOrEmpty(quizTitleModels) && adapter.getItemCount() == 0);
        if (this.isLoading){
            adapter.removeNullItem();
            this.isLoading = false;
        }
        adapter.appendData((List) quizTitleModels);
    }

    @Override
    public void setLatestQuiz(List<? extends QuizTitleModel> quizTitleModels) {
        this.handleLayouts(AppUtil.isNullOrEmpty(quizTitleModels) && adapter.getItemCount() == 0);
        if (this.isLoading){
            adapter.removeNullItem();
            this.isLoading = false;
        }
        // Unlike setQuizTitles, a null list is skipped rather than passed to the adapter.
        if (quizTitleModels != null)
            adapter.appendData((List) quizTitleModels);
    }

    @Override
    public void handleLayouts(boolean isError) {
        if (isError) {
            binding.quizListRecycler.setVisibility(View.GONE);
            binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.quizListRecycler.setVisibility(View.VISIBLE);
            binding.noDataLayout.getRoot().setVisibility(View.GONE);
        }
        binding.noDataLayout.noDataText.setText(AppUtil.getString(R.string.no_quiz_available));
    }

    @Override
    public void setQuizExams(List<? extends QuizExam> quizExams) {

    }

    @Override
    public void setCurrentQuizModel(QuizTitleModel quizTitleModel) {
        // Saves the tapped quiz as Gson JSON under CURRENT_QUIZ_MODEL; apply writes in the
        // background.
        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
    }

    @Override
    public void insertLead(QuizTitleModel quizTitleModel) {
        // Records "Attempted" with 5 and the quiz id, so the id must parse as an int.
        insertLead("Attempted", 5, Integer.parseInt(quizTitleModel.getId()));
    }

    @Override
    public void quizTitleOnClick(QuizTitleModel quizTitleModel) {
        // Uses the given container, or the default one when the value is -1.
        int id = containerId==-1 ? R.id.dq_fragment_container : containerId;
        FragmentHelper.addFragment(activity, id, new QuizMainFragment(quizTitleModel,id,false), "QuizFragment");
    }
}
