/*
 * Shows a list of free exams grouped into sections by exam category, with a title that defaults to
 * "Select Exam". On view creation it uses the view model's cached exams if there are any, and
 * otherwise asks the view model to fetch them, with the result arriving in setFreeCourses.
 * onResume asks for the exams again, so the list is redrawn whenever the fragment returns to the
 * foreground. Exams reported as having zero videos are left out, and an empty result shows the
 * no-items layout.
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

import com.tornevo.core.adapter.SectionRecyclerViewAdapter;
import com.tornevo.core.databinding.FragmentFreeCourseBottomBinding;
import com.tornevo.core.listener.FreeCoursesListener;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class FreeCourseBottomFragment extends CustomFragment implements FreeCoursesListener {
    public static final String TAG = "FreeCourseBottomFragment";
    private FragmentFreeCourseBottomBinding binding;
    private FreeCoursesViewModel viewModel;
    private String title;

    /**
     * The framework recreates fragments through this no-argument constructor. In that case title
     * is null and the default title is shown.
     */
    public FreeCourseBottomFragment(){}

    public FreeCourseBottomFragment(String title){
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFreeCourseBottomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(AppUtil.isNullOrEmpty(title) ? "Select Exam" : title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(linearLayoutManager);
        if(AppUtil.isNullOrEmpty(viewModel.getCachedFreeCourses())){
            viewModel.getFreeCourses(this);
        }else{
            setFreeCourses(viewModel.getCachedFreeCourses());
        }
    }

    @Override
    public void setLiveAndUpcomingData(List<? extends FreeClassModel> courseData) {

    }

    @Override
    public void setStudyData(List<? extends YoutubeClassStudyModel> courseData) {

    }

    @Override
    public void setFreeCourses(List<? extends YoutubeClassExamListModel> exams) {
        if (!AppUtil.isNullOrEmpty(exams)) {
            // Group exams that have videos by their category
            Map<String, ArrayList<YoutubeClassExamListModel>> map = new LinkedHashMap<>();
            ArrayList<SectionModel> sectionModelArrayList = new ArrayList<>();
            ArrayList<String> examTitleList = new ArrayList<>();
            for (int i = 0; i < exams.size(); i++) {
                if (!exams.get(i).getTotalvideos().equalsIgnoreCase("0")) {
                    if (!map.containsKey(exams.get(i).getExam_category())) {
                        map.put(exams.get(i).getExam_category(), new ArrayList<>());
                    }
                    // After the check above, the key is always present. requireNonNull only
                    // documents this for the map lookup.
                    Objects.requireNonNull(map.get(exams.get(i).getExam_category())).add(exams.get(i));
                }

                if (!exams.get(i).getTotalvideos().equalsIgnoreCase("0")) {
                    if (!examTitleList.contains(exams.get(i).getExam_name())) {
                        examTitleList.add(exams.get(i).getExam_name());
                    }
                }
            }
            Timber.e("Exam Title Size : %s", examTitleList.size());
            for (Map.Entry<String, ArrayList<YoutubeClassExamListModel>> entry : map.entrySet())
                sectionModelArrayList.add(new SectionModel(entry.getKey(), entry.getValue()));
            SectionRecyclerViewAdapter adapter = new SectionRecyclerViewAdapter(context,sectionModelArrayList);
            binding.list.setAdapter(adapter);
            if (!examTitleList.isEmpty()) {
                binding.list.setVisibility(View.VISIBLE);
                binding.title.setVisibility(View.VISIBLE);
                binding.noItemsLayout.setVisibility(View.GONE);
            } else {
                noData();
            }
        }else {
            noData();
        }
    }

    @Override
    public void noData() {
        binding.list.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, even right after onViewCreated has used the cached data.
        viewModel.getFreeCourses(this);
    }
}
