/*
 * Lists courses for one category, or subscription courses, in a RecyclerView whose adapter depends
 * on the host activity, and handles sharing and item clicks for those lists. onViewCreated reads
 * the course_subscription argument and the saved category. It then asks CourseViewModel to fetch
 * all or subscription courses with this fragment as the CourseListListener, shows what the view
 * model already holds, and wires swipe-to-refresh to show it again. When the SELECTED_STACK
 * preference is non-empty, the fetch is skipped and setBaseUrl shows category courses instead.
 * Sharing needs WRITE_EXTERNAL_STORAGE; if it is missing, the pending request is kept in fields
 * and finished in onRequestPermissionsResult under request code 9.
 */
package com.tornevo.core.fragment;

import android.Manifest;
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
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.adapter.CourseAdapter2;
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

public class CategoryCourseFragment extends CustomFragment implements CourseListListener, VCHomeCourseAdapter.VCHomeCourseAdapterListener, DynamicLinkListener, StudyPassListener {
    public static final String TAG = "CategoryCourseFragment";
    /**
     * id, name and linkType hold a pending dynamic-link request, and title a pending plain-share
     * request, while the storage permission dialog is open.
     */
    private String name, id, title, linkType;
    private CourseViewModel courseViewModel;
    /**
     * Null or empty means the full course list in the non-subscription path; it is restored from
     * the saved-state bundle after recreation.
     */
    private String category;
    private List<String> demoCourseIds = new ArrayList<>();
    private CourseCategoryItem categoryItem;
    /**
     * Read from the course_subscription argument; stays false when arguments are missing, since
     * the exception is caught and the field keeps its default.
     */
    private boolean courseSubscription;
    private FragmentAllCourseBinding binding;
    /**
     * Points at this same fragment; it is passed to the adapters and to the fetch calls.
     */
    private CategoryCourseFragment categoryCourseFragment;

    private DynamicLinksViewModel dynamicLinksViewModel;

    public CategoryCourseFragment() {}

    public CategoryCourseFragment(String category) {
        this.category = category;
    }

    public CategoryCourseFragment(CourseCategoryItem item) {
        this.categoryItem = item;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAllCourseBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved category replaces the constructor value, because the framework recreates
        // fragments through the no-argument constructor.
        if (savedInstanceState != null) category = savedInstanceState.getString("category");
        try {
            // getArguments() is null when the fragment was built without a Bundle; the catch then
            // leaves courseSubscription false.
            this.courseSubscription = getArguments().getBoolean("course_subscription", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        categoryCourseFragment = this;
        binding.title.setVisibility(View.VISIBLE);

        // ViewModelProvider(this) scopes both view models to this fragment, so they are not shared
        // with the host activity or with sibling fragments.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);

        sharedPreferences = AppUtil.getAppPreferences(getLifecycleActivity());

        demoCourseIds = new ArrayList<>();
        // A non-empty SELECTED_STACK value skips the fetch below and goes straight to setBaseUrl.
        String baseUrl = sharedPreferences.getString("SELECTED_STACK", "");

        if (AppUtil.isNullOrEmpty(baseUrl)) {
            if (this.courseSubscription) {
                courseViewModel.fetchSubscriptionCourses(categoryCourseFragment);
            } else {
                courseViewModel.fetchAllCourses(categoryCourseFragment);
            }

            // These run right after the fetch is started, so they show whatever the view model
            // holds at this moment without waiting for that fetch.
            if (this.courseSubscription) {
                setCourseSubs(courseViewModel.getSubcriptionCategoryCourses(category));
                binding.courseSwipeRefresh.setOnRefreshListener(() -> setCourseSubs(courseViewModel.getSubcriptionCategoryCourses(category)));

            } else if (AppUtil.isNullOrEmpty(category)) {
                // With no category, the full course list is shown, and a refresh repeats the same
                // lookup.
                setCourses(courseViewModel.getAllCourse());
                binding.courseSwipeRefresh.setOnRefreshListener(() -> setCourses(courseViewModel.getAllCourse()));
            } else {
                setCourses(courseViewModel.getCategoryCourses(category));
                binding.courseSwipeRefresh.setOnRefreshListener(() -> setCourses(courseViewModel.getCategoryCourses(category)));
            }

        } else {
            setBaseUrl(baseUrl);
        }

        Timber.e("CategoryCourseFragment");
    }

    /**
     * Shows courses for categoryItem, the value given to the CourseCategoryItem constructor.
     */
    private void setFitAppCourses() {
        setCourses(courseViewModel.getFitAppCategoryCourses(categoryItem));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated. It lists all courses, or all subscription courses;
        // the adapters keep only this category's.
        if (courseSubscription) {
            setCourseSubs(courseViewModel.getSubscriptionCourses());
        } else {
            setCourses(courseViewModel.getAllCourse());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back at the start of onViewCreated.
        outState.putString("category", category);
    }

    /**
     * Stops the refresh spinner and builds a new adapter on every call, so each call replaces the
     * whole list instead of merging into it.
     */
    @Override
    public void setCourses(List<CourseModel> courseModelList) {
        binding.courseSwipeRefresh.setRefreshing(false);
        try {
            binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // The cast throws ClassCastException when the host is another activity type, and that
            // sends control into the catch block.
            ExampurStyleCourseAdapter adapter = new ExampurStyleCourseAdapter((ExampurStyleCourseActivity) getLifecycleActivity(), categoryCourseFragment, courseModelList, category, CategoryCourseFragment.this, demoCourseIds);
            binding.courseList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Host is not an ExampurStyleCourseActivity, fall back to the categorized layout
            CourseAdapter2 adapter = new CourseAdapter2((CategorizedCourseActivity) getLifecycleActivity(), categoryCourseFragment, CategoryCourseFragment.this, courseModelList, false, category, false);
            binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.courseList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. With an exam category, it keeps courses
     * whose exam category matches ignoring case, so "bank" matches "Bank". With a null or empty
     * category, it keeps only courses whose isFeatured is "1".
     */
    public List<CourseModel> filterCourseList(List<CourseModel> courseModelList, String examCategory) {
        List<CourseModel> newList = new ArrayList<>();
        if (!AppUtil.isNullOrEmpty(examCategory)) {
            for (CourseModel courseModel : courseModelList) {
                if (courseModel.getExamCategory().equalsIgnoreCase(examCategory)) {
                    newList.add(courseModel);
                }
            }
        } else {
            for (CourseModel courseModel : courseModelList) {
                if (courseModel.getIsFeatured().equals("1")) {
                    newList.add(courseModel);
                }
            }
        }
        return newList;
    }

    @Override
    public void setCourseSubs(List<CourseModel> courseSubsList) {
        binding.courseSwipeRefresh.setRefreshing(false);
        CourseAdapter adapter;
        adapter = new CourseAdapter(getLifecycleActivity(), categoryCourseFragment, courseSubsList, category, CategoryCourseFragment.this, this.courseSubscription);
        binding.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.courseList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void generateDynamicLink(String id, String name, String type, Bitmap thumbnail) {
        // With the permission already granted, the link is made now; otherwise the request's
        // fields are stored and the dialog is opened with request code 9.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dynamicLinksViewModel.generateDynamicLink(id, name, type, thumbnail);
        } else {
            this.id = id;
            this.name = name;
            this.linkType = type;
            this.title = null;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void setLayoutForNoConnection() {
        binding.courseSwipeRefresh.setRefreshing(false);
        binding.courseList.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel courseModel) {
        // Stores the chosen course in the fragment-scoped view model.
        courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 9, which both sharing paths use, is handled; the super call still runs
        // for every code.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // title is set by shareWithoutLink and cleared by generateDynamicLink, so the
                // request last made decides.
                if (this.title == null && this.id != null && this.name != null && this.linkType != null) {
                    // The thumbnail is null here because the Bitmap given to generateDynamicLink
                    // is not stored while the dialog is open.
                    this.dynamicLinksViewModel.generateDynamicLink(this.id, this.name, this.linkType, null);
                } else {
                    // Builds the same plain-text message as shareWithoutLink, using the stored
                    // title.
                    String shareMessage = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + this.title + "\" " + getLifecycleActivity().getResources().getString(R.string.course_get_from, "Example Learning") + "\n" + getLifecycleActivity().getResources().getString(R.string.download_the);
                    AppUtil.share(getLifecycleActivity(), shareMessage);
                }
            } else {
                // Denied or cancelled requests, including an empty grantResults array, end with a
                // toast and no share.
                Toast.makeText(getContext(), getLifecycleActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void shareWithoutLink(String title) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The message is assembled from three string resources, with the title in quotes
            // between the first two.
            String shareMessage = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + title + "\" " + getLifecycleActivity().getResources().getString(R.string.course_get_from, "Example Learning") + "\n" + getLifecycleActivity().getResources().getString(R.string.download_the);
            AppUtil.share(getLifecycleActivity(), shareMessage);
        } else {
            this.title = title;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void hideDialog() {
        // Dismisses the please-wait dialog only when the host is MainActivity; other hosts are
        // left alone.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).dismissPleaseWaitDialog();
        }
    }

    @Override
    public void onClick(CourseModel courseModel) {
        // isPaid "1" opens MyCourseActivity as purchased, with the course and test-series ids as
        // extras. Any other value stores the course as selected and opens CourseExploreActivity
        // with the whole model, marked "0".
        if (courseModel.getIsPaid().equals("1")) {
            Intent i = new Intent(context, MyCourseActivity.class);
            i.putExtra("courseid", courseModel.getId());
            i.putExtra("testid", courseModel.getTest_series_id());
            i.putExtra("isPurchased", "1");
            startActivity(i);
        } else {
            courseViewModel.setSelectedCourse(courseModel);
            Intent i = new Intent(context, CourseExploreActivity.class);
            i.putExtra("courseModel", courseModel);
            i.putExtra("isPurchased", "0");
            startActivity(i);
        }
    }

    @Override
    public void setStudyPassCategories(List<? extends CourseCategoryItem> list) {
    }

    @Override
    public void setStudyPassList(List<StudyPassDataModel> list) {
    }

    /**
     * Shows the current category's courses and makes refresh repeat that lookup; onViewCreated
     * calls it when SELECTED_STACK is non-empty.
     */
    @Override
    public void setBaseUrl(String baseUrl) {
        setCourses(courseViewModel.getCategoryCourses(category));
        binding.courseSwipeRefresh.setOnRefreshListener(() -> setCourses(courseViewModel.getCategoryCourses(category)));
    }
}
