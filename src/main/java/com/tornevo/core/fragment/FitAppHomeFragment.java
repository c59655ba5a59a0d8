/*
 * Builds the home screen: a greeting, a language toggle, an image slider, course rows grouped by
 * category, a paged row of special classes, featured live videos, a study-pass list and an
 * instructor list that loads more as the user scrolls. onViewCreated sets up the adapters and then
 * asks the view models for each section, and the results come back through the listener callbacks
 * this class implements. Each callback shows or hides its own section. When the screen starts it
 * also picks one stored YouTube API key at random and checks it with a test request. Keys that
 * fail are dropped until one works or none remain.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.FitAppFeaturedVideosAdapter;
import com.tornevo.core.adapter.HomeHorizonalRecyclerAdapter;
import com.tornevo.core.adapter.InstructorAdapter;
import com.tornevo.core.adapter.NormalSliderAdapter;
import com.tornevo.core.adapter.SpecialClassAdapter;
import com.tornevo.core.adapter.StackListAdapter;
import com.tornevo.core.constant.Constants;
import com.tornevo.core.databinding.FragmentFitappHomeBinding;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.listener.HomeListener;
import com.tornevo.core.listener.NavigationLiveClassListener;
import com.tornevo.core.listener.OnCategoryItemClickListener;
import com.tornevo.core.listener.SliderListener;
import com.tornevo.core.listener.SpecialClassListener;
import com.tornevo.core.listener.StudyPassListener;
import com.tornevo.core.listener.TeacherListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.retrofit.RetrofitYoutube;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class FitAppHomeFragment extends CustomFragment
        implements HomeListener, CourseListListener, SpecialClassListener, OnCategoryItemClickListener, TeacherListener, NavigationLiveClassListener, SliderListener, StudyPassListener {

    public static final String TAG = "HomeFragment";
    /**
     * Static so that code outside this instance can ask the live fragment to redraw the greeting
     * after the user's name changes. It is set in onViewCreated and cleared in onDestroy, so it
     * never points at a destroyed fragment.
     */
    static SettingsInterface settingsInterface;

    private FragmentFitappHomeBinding binding;
    /**
     * Category rows for the course list, filled either by setCategories or lazily from shared
     * preferences in setCourses.
     */
    private List<CourseCategoryItem> categories;
    private InstructorAdapter instructorAdapter;
    private SpecialClassAdapter specialClassAdapter;
    /**
     * One dialog created per view and handed to each SpecialClassAdapter, so all special-class
     * cards share it.
     */
    private Dialog dialog;
    private StackListAdapter stackListAdapter;
    private CourseViewModel courseViewModel;
    private SettingViewModel settingViewModel;
    private DashboardViewModel dashboardViewModel;
    /**
     * Candidate YouTube API keys loaded from preferences. selectApi removes entries from this list
     * as they fail, so it shrinks during the session.
     */
    private List<YoutubeApiResponseItem> youtubeApis;
    private final Runnable runnable = null;
    private final Handler handler = new Handler();
    private String youtubeApiKey = "";
    /**
     * True while a request for the next page of instructors is running. It stops the scroll
     * listener from asking again until setInstructors clears it.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentFitappHomeBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before any request is sent, because callbacks such as
        // setInstructors write straight into instructorAdapter.
        dialog = new Dialog(this.context);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        SpecialClassViewModel specialClassViewModel = new ViewModelProvider(this).get(SpecialClassViewModel.class);
        NavigationLiveClassViewModel liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        initYoutube();
        initAdapters();
        // Draws whatever slider data the view model already holds, so the slider shows before the
        // fetch on the next line is sent.
        setSlider();
        dashboardViewModel.fetchSliderData(this, false);
        // Capitalises only the first letter of the name and lowercases the rest. For example,
        // "jOHN" is shown as "John", and a missing or empty name falls back to the hello_blank
        // string.
        settingsInterface = () -> {
            if ((loginManager.getName() != null && !loginManager.getName().isEmpty() && loginManager.getName().length() > 0))
                binding.usernamemain.setText(String.format("%s%s", loginManager.getName().substring(0, 1).toUpperCase(), loginManager.getName().substring(1).toLowerCase()));
            else binding.usernamemain.setText(AppUtil.getString(R.string.hello_blank));
        };
        // The first course render uses the courses the view model already has. Categories come
        // from preferences until setCategories supplies fresh ones.
        setCourses(courseViewModel.getAllCourse());
        // Offset 0 asks for the first page of instructors. Later pages use the adapter's item
        // count as the offset.
        dashboardViewModel.getInstructors(this, 0);
        courseViewModel.fetchCategories(this);
        courseViewModel.fetchMultipleCategories(this);
        specialClassViewModel.getHorizontalSpecialClassVideos("1000", this);
        dashboardViewModel.getStackList(this);
        liveClassViewModel.fetchLiveClasses(this);
        if ((loginManager.getName() != null && !loginManager.getName().isEmpty() && loginManager.getName().length() > 0))
            binding.usernamemain.setText(String.format("%s%s", loginManager.getName().substring(0, 1).toUpperCase(), loginManager.getName().substring(1).toLowerCase()));
        else binding.usernamemain.setText(AppUtil.getString(R.string.hello_blank));
        // Switches between "en" and "hi". Any other stored value is left as it is. In every case
        // the activity is then relaunched with its own intent, so the whole screen is inflated
        // again under the current language.
        binding.languageHolder.setOnClickListener(view1 -> {
            if ("en".equals(settingViewModel.getLanguage()))
                settingViewModel.setLanguage("hi");
            else if ("hi".equals(settingViewModel.getLanguage())) settingViewModel.setLanguage("en");
            final Intent intent = ((Activity) context).getIntent();
            this.getLifecycleActivity().finish();
            this.getLifecycleActivity().startActivity(intent);
        });
        // Load more instructors when scrolled to the bottom
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View lastChild = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1);
            // Zero means the bottom of the last child lines up with the bottom of the visible
            // area. For example, a child bottom of 2400 with a height of 800 and scrollY of 1600
            // gives 0, which triggers the next page.
            int diff = (lastChild.getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));
            if (diff == 0 && !isLoading) addInstructors();
        });
    }

    private void initYoutube() {
        // Gson needs a TypeToken to rebuild a generic List from JSON. If nothing is stored,
        // parsing yields null and the list is replaced by an empty one, in which case selectApi
        // returns at once.
        Type listType = new TypeToken<List<YoutubeApiResponseItem>>() {}.getType();
        String json = sharedPreferences.getString("YOUTUBE_API_LIST", null);
        youtubeApis = new Gson().fromJson(json, listType);
        if(youtubeApis == null) youtubeApis = new ArrayList<>();
        Timber.e(youtubeApis.toString());
        selectApi();
    }

    private void addInstructors(){
        isLoading = true;
        // Uses the number of instructors already shown as the offset, so each request continues
        // where the last page ended.
        dashboardViewModel.getInstructors(this, instructorAdapter.getItemCount());
    }

    @Override
    public void setSlider() {
        List<SliderModel> sliderItems = dashboardViewModel.getSliderData();
        binding.slider.setVisibility(View.VISIBLE);
        binding.cardSliderLayout.getRoot().setVisibility(View.GONE);
        if (!AppUtil.isNullOrEmpty(sliderItems)) {
            NormalSliderAdapter sliderAdapter = new NormalSliderAdapter(this.getLifecycleActivity(), sliderItems, false);
            binding.slider.setSliderAdapter(sliderAdapter);
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            binding.slider.setScrollTimeInSec(10);
            binding.slider.startAutoCycle();
        }
    }

    @Override
    public void setInstructors(List<InstructorDataItem> instructors) {
        isLoading = false;
        if (AppUtil.isNullOrEmpty(instructors) && instructorAdapter.getItemCount() == 0) {
            binding.instructorRecycler.setVisibility(View.GONE);
            binding.instructors.setVisibility(View.GONE);
        } else {
            binding.instructorRecycler.setVisibility(View.VISIBLE);
            binding.instructors.setVisibility(View.VISIBLE);
            instructorAdapter.appendData(instructors);
        }
    }

    @Override
    public void setStudyPassList(List<StudyPassDataModel> studyList) {
        if(!AppUtil.isNullOrEmpty(studyList)) {
            // Move the first item without an API url to the front
            for (StudyPassDataModel studyPass : studyList) {
                if (studyPass.getApiUrl().equals("")) {
                    Collections.swap(studyList, 0, studyList.indexOf(studyPass));
                    break;
                }
            }
            binding.stackedRecycler.setVisibility(View.VISIBLE);
            stackListAdapter.addData(studyList);
        }else binding.stackedRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v, String name, int id) {}

    @Override
    public void onResume() {
        super.onResume();
        // Clears the stored instructor selection every time the screen comes back into view, then
        // redraws the greeting in case the name changed elsewhere.
        sharedPreferences.edit().putString("SELECTED_INSTRUCTOR", "").apply();
        if ((loginManager.getName() != null && !loginManager.getName().isEmpty() && loginManager.getName().length() > 0))
            binding.usernamemain.setText(String.format("%s%s", loginManager.getName().substring(0, 1).toUpperCase(), loginManager.getName().substring(1).toLowerCase()));
        else binding.usernamemain.setText(AppUtil.getString(R.string.hello_blank));
    }

    @Override
    public void onDestroy() {
        if (runnable != null) handler.removeCallbacks(runnable);
        // Releases the static callback so the class no longer holds this destroyed fragment.
        settingsInterface = null;
        super.onDestroy();
    }

    @Override
    public void setBaseUrl(String url) {}

    @Override
    public void setCourses(final List<CourseModel> courses) {
        if (this.categories == null) {
            String json = this.sharedPreferences.getString("ALL_CATEGORIES_LIST", "");
            Type type = new TypeToken<List<CourseCategoryItem>>() {
            }.getType();
            this.categories = new Gson().fromJson(json, type);
        }
        if (this.categories == null)
            return;
        Timber.e("Set Courses: %s", courses.size());
        Timber.e("Set Categories: %s", categories.size());
        if (this.categories.isEmpty()) {
            this.binding.coursesRecycler.setVisibility(View.GONE);
        } else {
            HomeHorizonalRecyclerAdapter adapter = new HomeHorizonalRecyclerAdapter(this.getContext(), this.categories, courses, this, null, this);
            this.binding.coursesRecycler.setVisibility(View.VISIBLE);
            this.binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.binding.coursesRecycler.setHasFixedSize(true);
            this.binding.coursesRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCourseSubs(List<CourseModel> courseSubsList) {}

    @Override
    public void setLiveVideos(final List<NavigationLiveClassDataModel> videoList) {
        // A null or empty list hides both the title and the row. Otherwise a new horizontal
        // adapter replaces any earlier one.
        if (AppUtil.isNullOrEmpty(videoList)) {
            this.binding.featuredVideo.setVisibility(View.GONE);
            this.binding.featuredVideoRecycler.setVisibility(View.GONE);
        } else {
            binding.featuredVideo.setVisibility(View.VISIBLE);
            this.binding.featuredVideoRecycler.setVisibility(View.VISIBLE);
            this.binding.featuredVideoRecycler.setHasFixedSize(true);
            this.binding.featuredVideoRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false));
            FitAppFeaturedVideosAdapter adapter = new FitAppFeaturedVideosAdapter(videoList, this.getLifecycleActivity(), true);
            this.binding.featuredVideoRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void setStudyPassCategories(List<? extends CourseCategoryItem> categoryList) {}

    @Override
    public void setSelectedCourse(final CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void setLayoutForNoConnection() {}

    @Override
    public void hideDialog() {
        ((MainActivity) getLifecycleActivity()).dismissPleaseWaitDialog();
    }

    @Override
    public void getSpecialClasses(final UpcomingLiveModel data) {
        if (data != null && !this.checkData(data)) {
            this.binding.specialClassesRecycler.setVisibility(View.VISIBLE);
            this.binding.specialClasses.setVisibility(View.VISIBLE);
            this.binding.specialClassesRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this.binding.specialClassesRecycler);
            this.specialClassAdapter = new SpecialClassAdapter(this.getContext(), this.combineData(data.getLive(), data.getUpcoming()), this.dialog, true);
            this.binding.specialClassesRecycler.setAdapter(this.specialClassAdapter);
        } else {
            this.noData();
        }
    }

    @Override
    public void getSpecialRecordedClasses(final LiveUpcomingRecordedModel data) {
        if (data != null && !this.checkData(data)) {
            this.binding.specialClassesRecycler.setVisibility(View.VISIBLE);
            this.binding.specialClasses.setVisibility(View.VISIBLE);
            this.binding.specialClassesRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this.binding.specialClassesRecycler);
            this.specialClassAdapter = new SpecialClassAdapter(this.getContext(), this.combineData(data.getLive(), data.getUpcoming(), data.getRecorded()), this.dialog, true);
            this.binding.specialClassesRecycler.setAdapter(this.specialClassAdapter);
        } else {
            this.noData();
        }
    }

    @Override
    public void loadingData(boolean wait) {
        if (wait) {
            this.binding.specialClassesRecycler.setVisibility(View.GONE);
            this.binding.specialClasses.setVisibility(View.GONE);
        }
    }

    private void initAdapters() {
        // Instructors use a vertical list with a view cache of 20 rows. The study-pass list starts
        // hidden until setStudyPassList receives items.
        binding.instructorRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.instructorRecycler.setItemViewCacheSize(20);
        binding.instructorRecycler.setHasFixedSize(true);
        instructorAdapter = new InstructorAdapter(this.getContext(), false);
        binding.instructorRecycler.setAdapter(instructorAdapter);
        binding.stackedRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        stackListAdapter = new StackListAdapter((MainActivity) this.requireActivity());
        binding.stackedRecycler.setAdapter(stackListAdapter);
        binding.instructorRecycler.setVisibility(View.VISIBLE);
        binding.stackedRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setCategories(List<CourseCategoryItem> categoryItems) {
        if (AppUtil.isNullOrEmpty(categoryItems)) {
            try {
                ((MainActivity) this.requireActivity()).dismissPleaseWaitDialog();
            } catch (Exception ignored) {
                dismissPleaseWaitDialog();
            }
        } else {
            this.categories = categoryItems;
            courseViewModel.fetchAllCourses(this);
        }
    }

    @Override
    public void onClick(View v, CourseCategoryItem object, int id) {
        ((MainActivity) this.requireActivity()).showAllCourses(object);
    }

    /**
     * Returns true only when the live, upcoming and recorded lists are all empty. Callers treat
     * true as "nothing to show".
     */
    private boolean checkData(final LiveUpcomingRecordedModel model) {
        return (model.getLive().size() == 0 || model.getLive().isEmpty()) && (model.getUpcoming().size() == 0 || model.getUpcoming().isEmpty()) && (model.getRecorded().size() == 0 || model.getRecorded().isEmpty());
    }

    private boolean checkData(final UpcomingLiveModel model) {
        return (model.getLive().size() == 0 || model.getLive().isEmpty()) && (model.getUpcoming().size() == 0 || model.getUpcoming().isEmpty());
    }

    /**
     * Upcoming classes come first, followed by live ones. The result is a new list, so the model's
     * lists are not changed.
     */
    private List<LiveVideoModel> combineData(final List<LiveVideoModel> live, final List<LiveVideoModel> upcoming) {
        List<LiveVideoModel> list = new ArrayList<>();
        list.addAll(upcoming);
        list.addAll(live);
        return list;
    }

    /**
     * Same order as the two-list form, with recorded classes added at the end.
     */
    private List<LiveVideoModel> combineData(final List<LiveVideoModel> live, final List<LiveVideoModel> upcoming, final List<LiveVideoModel> recorded) {
        List<LiveVideoModel> list = new ArrayList<>();
        list.addAll(upcoming);
        list.addAll(live);
        list.addAll(recorded);
        return list;
    }

    // Picks a random YouTube API key and retries with another one when the request fails
    void selectApi() {
        // No keys means no request is made and Constants.YOUTUBE_API_KEY is left untouched.
        if (AppUtil.isNullOrEmpty(youtubeApis)) {
            return;
        }
        Random rand = new Random();
        // Picks an index in [0, size). With three keys, for example, index 1 may be chosen. If it
        // fails, that key is removed and the next pick comes from the two that remain.
        int currApi = rand.nextInt(youtubeApis.size());
        if (youtubeApis != null) {
            this.youtubeApiKey = this.youtubeApis.get(currApi).getAPIKEY();
            Timber.e("currApi:" + currApi);
        }
        // Requests 20 items of snippet and id data for the given channel, ordered by date, with
        // the chosen key.
        RetrofitYoutube.getInstance()
                .getApi()
                .getChannelVideos("snippet,id",
                        youtubeApiKey,
                        "UCypzrYsVa1IZYpHPkvcAigw",
                        "date",
                        20).enqueue(new Callback<YoutubeDataApiModel>() {
            @Override
            public void onResponse(@NonNull Call<YoutubeDataApiModel> call, @NonNull retrofit2.Response<YoutubeDataApiModel> response) {
                // Logs the request URL with its query string removed.
                Log.d("URL", response.raw().request().url().newBuilder().query(null).build().toString());
                if (response.isSuccessful()) {
                    // Only a successful response publishes the key app-wide through Constants.
                    Constants.YOUTUBE_API_KEY = youtubeApiKey;
                } else if (response.code() >= 400) {
                    Timber.e("onResponse: " + response.code() + ". Trying again");
                    // The failing key's quota is reported as "0" and the key is dropped before
                    // the next random pick.
                    dashboardViewModel.postYoutubeQuota(youtubeApiKey, "0");
                    // currApi is an int, so this removes by index. The recursion stops when a key
                    // succeeds, when the list becomes empty, or when a response is neither
                    // successful nor 400 or above.
                    youtubeApis.remove(currApi);
                    selectApi();
                }
            }

            @Override
            public void onFailure(@NonNull Call<YoutubeDataApiModel> call, @NonNull Throwable t) {
            }
        });
    }

    public void noData() {
        this.binding.specialClassesRecycler.setVisibility(View.GONE);
        this.binding.specialClasses.setVisibility(View.GONE);
    }

    /**
     * Single callback that lets other code ask the home screen to redraw the greeting.
     */
    interface SettingsInterface {
        void onNameChanged();
    }
}
