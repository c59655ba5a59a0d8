/*
 * Shows a tabbed pager of quiz lists, one tab per exam. onViewCreated sets the heading and ties
 * the tabs to the pager, then asks QuizMainViewModel for the exam list with this fragment as
 * listener. setQuizExams builds the pager: a fixed "Latest" tab, then one QuizListFragment for
 * each exam whose name does not contain "current". The created pages are kept in fragmentList so
 * onDestroy can detach them. The title, quiz model, lead and latest-quiz callbacks of
 * QuizListListener do nothing here.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CustomPagerAdapter;
import com.tornevo.core.databinding.FragmentQuizCategoryBinding;
import com.tornevo.core.listener.QuizListListener;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuizCategory  extends CustomFragment implements QuizListListener {

    /**
     * Set only by the one-argument constructor and not kept in arguments; when null or empty, the
     * heading reads "Daily Quiz".
     */
    private String title;
    private FragmentQuizCategoryBinding binding;
    /**
     * Filled in setQuizExams and walked in onDestroy to detach each page.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();


    public QuizCategory() {
    }

    public QuizCategory(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuizCategoryBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        QuizMainViewModel viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        binding.quizHeading.setText(AppUtil.isNullOrEmpty(title)?"Daily Quiz":title);
        // Tabs are linked before the pager has an adapter; TabLayout fills them in once
        // setQuizExams sets one.
        binding.quizTabs.setupWithViewPager(binding.quizPager);
        viewModel.getQuizExams(this);
    }

    @Override
    public void setQuizTitles(List<? extends QuizTitleModel> examTitles) {

    }

    @Override
    public void setQuizExams(List<? extends QuizExam> quizExams) {
        // A null or empty list shows the no-data layout instead of the tabs.
        this.handleLayouts(AppUtil.isNullOrEmpty(quizExams));
        // isAdded guards getChildFragmentManager, which needs the fragment to be attached when the
        // result arrives.
        if (!AppUtil.isNullOrEmpty(quizExams) && this.isAdded()){
            CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this.getChildFragmentManager());
            QuizListFragment latestFragment = QuizListFragment.newInstance("Latest",null);
            customPagerAdapter.addFragment(latestFragment,"Latest");
            fragmentList.add(latestFragment);

            for (QuizExam exam : quizExams) {
                // The match ignores case, so an exam such as "Current Affairs" gets no tab.
                if (exam.getExam().toLowerCase().contains("current")) continue;
                QuizListFragment quizListFragment = QuizListFragment.newInstance(exam.getExam(),null);
                Timber.e(exam.getExam());
                customPagerAdapter.addFragment(quizListFragment, exam.getExam());
                fragmentList.add(quizListFragment);
            }

            // For example, Latest plus two exams gives 3 fixed tabs; a fourth tab switches to
            // scrollable mode.
            if (customPagerAdapter.getCount() <= 3){
                binding.quizTabs.setTabMode(TabLayout.MODE_FIXED);
            } else{
                binding.quizTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // The limit equals the page count, so every page is kept alive once created.
            binding.quizPager.setOffscreenPageLimit(customPagerAdapter.getCount());
            binding.quizPager.setAdapter(customPagerAdapter);
        }
    }

    @Override
    public void setCurrentQuizModel(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void insertLead(QuizTitleModel quizTitleModel) {

    }

    /**
     * The no-data text is set in both branches, so it is ready whenever the layout shows.
     */
    @Override
    public void handleLayouts(boolean isError) {
        if (isError) {
            binding.mainLayout.setVisibility(View.GONE);
            binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.getRoot().setVisibility(View.GONE);
        }
        binding.noDataLayout.noDataText.setText(AppUtil.getString(R.string.no_quiz_available));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each page is detached in its own transaction, allowing state loss because this runs during
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Fragment fragment : fragmentList) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.detach(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void setLatestQuiz(List<? extends QuizTitleModel> examTitles) {

    }

}
