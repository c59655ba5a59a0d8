/*
 * Shows a list of courses in one of four modes, picked once in onViewCreated from the fragment
 * arguments and a saved stack id: stacked courses, courses for one class, subscription courses, or
 * all courses. In each mode it asks CourseViewModel to fetch, passing itself as the listener, and
 * wires swipe-to-refresh to repeat the same fetch. The view model answers through setCourses,
 * setCourseSubs or setLayoutForNoConnection, each of which swaps the list, empty and offline
 * layouts and closes the wait dialog. Sharing needs storage permission, so the share request is
 * kept in fields until onRequestPermissionsResult (request code 9) resumes it.
 */
package com.tornevo.core.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.adapter.ExampurStyleCourseAdapter;
import com.tornevo.core.adapter.VCHomeCourseAdapter;
import com.tornevo.core.databinding.FragmentAllCourseBinding;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.StudyPassListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AllCourseFragment extends CustomFragment implements CourseListListener, VCHomeCourseAdapter.VCHomeCourseAdapterListener, DynamicLinkListener, StudyPassListener {

    /**
     * Set to this in onViewCreated so the refresh lambdas and adapters get the fragment itself as
     * their listener.
     */
    private AllCourseFragment allCourseFragment;
    private CourseViewModel courseViewModel;
    private CourseAdapter courseAdapter;
    private FragmentAllCourseBinding binding;
    /**
     * Passed to every ExampurStyleCourseAdapter built in setCourses.
     */
    private final List<String> demoCourseIds = new ArrayList<>();
    /**
     * -1 means no class was given. Only the one-argument constructor sets a real value; it keeps it
     * in the arguments ("class"), from which onViewCreated reads it back after a restore.
     */
    private int classNumber = -1;
    /**
     * True when the "course_subscription" argument is set; it selects subscription mode both in
     * onViewCreated and in onResume.
     */
    private boolean coursePlans;
    private DynamicLinksViewModel dynamicLinksViewModel;
    /**
     * These four fields hold a share request while the permission dialog is open; a null title
     * marks a link request, and a non-null title marks a plain-text share.
     */
    private String title;
    private String name;
    private String id;
    private String linkType;
    /**
     * Read from the "filter" argument.
     */
    private boolean isLiveBatch = false;
    /**
     * Read from the "liveBatchKey" argument and used as a case-insensitive match on exam category
     * in filterCourseList.
     */
    private String liveBatchKey;

    /**
     * The framework recreates fragments through this public no-argument constructor, so
     * classNumber stays -1 unless the arguments hold a "class" value.
     */
    public AllCourseFragment(){

    }

    public AllCourseFragment(int classNumber) {
        this.classNumber = classNumber;
        // Stores the class in the arguments so it survives recreation, which goes through the
        // no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putInt("class", classNumber);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAllCourseBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.allCourseFragment = this;
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);

        // getArguments() is null when the no-argument constructor was used and no arguments were
        // set; the catch then keeps every field at its default. Each getter supplies a default for
        // a missing key, and "class" falls back to the field's current value.
        try {
           isLiveBatch = getArguments().getBoolean("filter",false);
           liveBatchKey = getArguments().getString("liveBatchKey","");
           coursePlans = getArguments().getBoolean("course_subscription",false);
           classNumber = getArguments().getInt("class", classNumber);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A non-empty saved stack id takes priority over every other mode and sends the fetch
        // through setBaseUrl.
        String selectedStackId = this.sharedPreferences.getString("SELECTED_STACK", "");

        if (AppUtil.isNullOrEmpty(selectedStackId)) {
            // Class mode shows the wait dialog and renders nothing until the fetch answers.
            if (this.classNumber != -1) {
                Timber.e("AllCourseFragment: Class Number. %s", this.classNumber);
                showPleaseWaitDialog();
                this.courseViewModel.fetchAllCoursesByClass(this.classNumber, this);
                this.binding.courseSwipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchAllCoursesByClass(classNumber, allCourseFragment));
            } else if(coursePlans){
                // Subscription and all-course modes first show the list already cached in the view
                // model, then fetch a fresh one; the refresh listener repeats that same fetch.
                setCourseSubs(this.courseViewModel.getSubscriptionCourses());
                this.courseViewModel.fetchSubscriptionCourses(this);
                this.binding.courseSwipeRefresh.setOnRefreshListener(() -> this.courseViewModel.fetchSubscriptionCourses(this.allCourseFragment));
            }else {
                setCourses(this.courseViewModel.getAllCourse());
                this.courseViewModel.fetchAllCourses(this);
                this.binding.courseSwipeRefresh.setOnRefreshListener(() -> this.courseViewModel.fetchAllCourses(this.allCourseFragment));
            }
        } else {
            setBaseUrl(selectedStackId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders the cached list on return to the screen. Class mode is skipped, so its list
        // changes only through a fetch callback.
        if(coursePlans){
            setCourseSubs(this.courseViewModel.getSubscriptionCourses());
        }else {
            if (classNumber == -1) {
                setCourses(courseViewModel.getAllCourse());
            }
        }
    }

    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        // Clears the refresh spinner on every outcome, so a pull-to-refresh always ends here.
        binding.courseSwipeRefresh.setRefreshing(false);
        if (AppUtil.isNullOrEmpty(courseModelList)) {
            binding.courseList.setVisibility(View.GONE);
            binding.noNetworkLayout.setVisibility(View.GONE);
            binding.noCourseLayout.setVisibility(View.VISIBLE);
            dismissPleaseWaitDialog();
        }else{
            binding.courseList.setVisibility(View.VISIBLE);
            binding.noNetworkLayout.setVisibility(View.GONE);
            binding.noCourseLayout.setVisibility(View.GONE);
            binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ExampurStyleCourseAdapter allCourseAdapter = new ExampurStyleCourseAdapter(
                    (ExampurStyleCourseActivity) getLifecycleActivity(), allCourseFragment, this,
                    courseModelList, true, demoCourseIds
            );
            binding.courseList.setAdapter(allCourseAdapter);
            allCourseAdapter.notifyDataSetChanged();
            dismissPleaseWaitDialog();
        }
    }

    @Override
    public void setCourseSubs(List<CourseModel> courseSubsModelList) {
        binding.courseSwipeRefresh.setRefreshing(false);
        if (courseSubsModelList == null || courseSubsModelList.isEmpty()) {
            binding.courseList.setVisibility(View.GONE);
            binding.noNetworkLayout.setVisibility(View.GONE);
            binding.noCourseLayout.setVisibility(View.VISIBLE);
            dismissPleaseWaitDialog();
        }else{
            binding.courseList.setVisibility(View.VISIBLE);
            binding.noNetworkLayout.setVisibility(View.GONE);
            binding.noCourseLayout.setVisibility(View.GONE);
            binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            this.courseAdapter = new CourseAdapter(getLifecycleActivity(), allCourseFragment, courseSubsModelList, true, this, coursePlans);
            binding.courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
            dismissPleaseWaitDialog();
        }
    }

    /**
     * Builds a new list and leaves the input unchanged. With needLiveBatch true it keeps courses
     * whose exam category contains the key, ignoring case; with false it drops them. For example,
     * with key "live", the category "Live Batch" is kept in the first case and dropped in the
     * second. An empty key keeps every course in both modes. A course with a null exam category
     * throws.
     */
    private List<CourseModel> filterCourseList(List<CourseModel> courses, boolean needLiveBatch) {
        List<CourseModel> courseModelList = new ArrayList<>();
        // Normalises a null key to "" so the toUpperCase calls below cannot throw.
        if(AppUtil.isNullOrEmpty(liveBatchKey)){
            liveBatchKey = "";
        }
        for (int i = 0; i < courses.size(); i++) {
            if(needLiveBatch) {
                if (courses.get(i).getExamCategory().toUpperCase().contains(liveBatchKey.toUpperCase() ) ) {
                    courseModelList.add(courses.get(i));
                }
            }else {
                if ( courses.get(i).getExamCategory().toUpperCase().contains(liveBatchKey.toUpperCase() ) && !liveBatchKey.isEmpty()) {
                    // Skip courses matching the live batch key
                } else {
                    courseModelList.add(courses.get(i));
                }

            }
        }
        // Logs the size of the input list, not of the filtered result.
        Timber.e("filterCourseList : %s", courses.size());
        return courseModelList;
    }


    @Override
    public void setLayoutForNoConnection() {
        binding.courseSwipeRefresh.setRefreshing(false);
        binding.courseList.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        this.courseViewModel.setSelectedCourse(course);
    }



    @Override
    public void generateDynamicLink(String itemId, String itemTitle, String linkType, Bitmap shareIcon) {
        if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.dynamicLinksViewModel.generateDynamicLink(itemId, itemTitle, linkType, shareIcon);
        } else {
            this.id = itemId;
            this.name = itemTitle;
            this.linkType = linkType;
            this.title = null;
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (this.title == null && this.id != null && this.name != null && this.linkType != null) {
                    dynamicLinksViewModel.generateDynamicLink(this.id, this.name, this.linkType, null);
                } else {
                    String course_shareable_text = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + this.title + "\" " + getLifecycleActivity().getResources().getString(R.string.course_get_from, "Sample Learning") + "\n" + "  Download the Sample Learning app now: https://play.google.com/store/apps/details?id=com.example.samplelearning";
                    AppUtil.share(getLifecycleActivity(), course_shareable_text);
                }
            } else {
                Toast.makeText(getContext(), getLifecycleActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void shareWithoutLink(String text) {
        if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            String course_shareable_text = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + text + "\" " + getLifecycleActivity().getResources().getString(R.string.course_get_from, "Sample Learning") + "\n" + "  Download the Sample Learning app now: https://play.google.com/store/apps/details?id=com.example.samplelearning";
            AppUtil.share(getLifecycleActivity(), course_shareable_text);

        } else {
            this.title = text;
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void hideDialog() {
        if (getLifecycleActivity() instanceof MainActivity)
            ((MainActivity) getLifecycleActivity()).dismissPleaseWaitDialog();
    }

    @Override
    public void onClick(CourseModel course) {
        if (course.getIsPaid().equals("1")){
                Intent intent = new Intent(context, MyCourseActivity.class); // Already Paid
                intent.putExtra("courseid", course.getId());
                intent.putExtra("testid", course.getTest_series_id());
                intent.putExtra("isPurchased", "1");
                startActivity(intent);

        } else {
            this.courseViewModel.setSelectedCourse(course);
            Intent intent = new Intent(context, CourseExploreActivity.class); // To Be Paid
            intent.putExtra("courseModel", course);
            intent.putExtra("isPurchased", "0");
            startActivity(intent);
        }
    }

    @Override
    public void setBaseUrl(String stackSlug) {
        this.courseViewModel.fetchStackedCourses(this, stackSlug);
        this.binding.courseSwipeRefresh.setOnRefreshListener(() -> this.courseViewModel.fetchStackedCourses(this.allCourseFragment, stackSlug));
    }

    @Override
    public void setStudyPassCategories(List<? extends CourseCategoryItem> stackCategories) {

    }

    @Override
    public void setStudyPassList(List<StudyPassDataModel> stackList) {
    }

}
