/*
 * Builds the app's home screen: a greeting with the signed-in user's name, an auto-cycling image
 * slider read from cached JSON, and a two-column grid of eight tiles, each of which opens a
 * screen. onCreate gets the shared preferences and five fragment-scoped view models, then starts
 * category and slider fetches. onCreateView builds the full tile catalog, overwrites the first
 * eight entries with a fixed home set, trims the rest, and wires up the grid, slider and
 * name-change callback. Several preference keys are shared with other code: HOME_TILES and
 * SELECTED_STACK are written here, and SLIDER_LIST and YOUTUBE_API_LIST are read. The view-model
 * callbacks either redraw the slider or open the Counselling or Feed screen.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.adapter.HomeGridAdapter;
import com.tornevo.core.adapter.NormalSliderAdapter;
import com.tornevo.core.constant.HomeTiles;
import com.tornevo.core.listener.CounsellingListener;
import com.tornevo.core.listener.FeedListener;
import com.tornevo.core.listener.HomeListener;
import com.tornevo.core.listener.SliderListener;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.utils.SpacingItemDecoration;
import com.tornevo.core.utils.Tools;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements four listener interfaces. Only setSlider, hideDialog, setData and setView do any work
 * here; the other callbacks have empty bodies.
 */
public class HomeFragment extends CustomFragment implements HomeListener, SliderListener, CounsellingListener, FeedListener {
    public static final String TAG = "HomeFragment";
    /**
     * Static, so any class can call onNameChanged to refresh the greeting. It points at the views
     * of whichever HomeFragment last ran InitSettingsInterface; a destroyed HomeFragment clears it.
     */
    public static SettingsInterface settingsInterface;
    LoginManager loginManager;
    /**
     * Gson target type for the cached slider list. It is built in onCreateView, so setSlider
     * depends on that method having run first.
     */
    Type type;
    TextView greeting;
    View root;
    /**
     * Set in onAttach and cleared in onDetach, so it holds a Context only while the fragment is
     * attached.
     */
    private Context context;
    /**
     * totalTiles holds the whole catalog. items starts as a copy of it and is cut down to the
     * eight tiles the grid shows.
     */
    private ArrayList<GridModel> items, totalTiles;
    private Resources resources;
    private RecyclerView gridrecycle, featured_recycle;
    private List<YoutubeApiResponseItem> youtubeApis;
    private CardSliderViewPager cardSlider;
    private FrameLayout featuredVideoContainer;
    private RelativeLayout languageHolder;
    private List<SliderModel> sliderlist;
    private SharedPreferences sharedpreferences;
    /**
     * Self-reference, assigned in onCreate and passed to the dashboard view model as this
     * fragment.
     */
    private HomeFragment homeFragment;
    SliderView sliderView;
    private DashboardViewModel dashboardViewModel;
    private CourseViewModel courseViewModel;
    private SettingViewModel settingViewModel;
    private FeedViewModel feedViewModel;
    private CounsellingViewModel counsellingViewModel;
    private View cardSliderLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per fragment instance. initComponent, setSlider, onViewCreated and onResume
        // all use it, and none of them null-checks it.
        sharedpreferences = AppUtil.getAppPreferences(requireActivity());
        youtubeApis = new ArrayList<>();

        homeFragment = HomeFragment.this;
        // ViewModelProvider(this) scopes each model to this fragment rather than to the host
        // activity, so these instances are not shared with other fragments.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);

        // Both fetches start in onCreate, so they run once per fragment instance, not again each
        // time the view is recreated.
        courseViewModel.fetchCategories();
        dashboardViewModel.fetchSliderData(homeFragment, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the fragment does not keep the Context after it leaves
        // the activity.
        this.context = null;
        super.onDetach();
    }

    /**
     * Has a single abstract method, which lets InitSettingsInterface assign it a lambda.
     */
    interface SettingsInterface {
        void onNameChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_home, container, false);
        // The context field was set in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        resources = context.getResources();

        // The anonymous TypeToken subclass keeps the generic type List<SliderModel> available at
        // runtime, so Gson can build SliderModel elements instead of generic maps.
        type = new TypeToken<List<SliderModel>>() {
        }.getType();
        loginManager = new LoginManager(context);
        greeting = root.findViewById(R.id.usernamemain);
        sliderView = root.findViewById(R.id.slider);
        cardSliderLayout = root.findViewById(R.id.card_slider_layout);
        cardSlider = cardSliderLayout.findViewById(R.id.card_slider);
        featuredVideoContainer = root.findViewById(R.id.featured_video_container);
        languageHolder = root.findViewById(R.id.language_holder);

        // A null or empty stored name falls back to the hello_blank string; any other name goes
        // into the formatted greeting.
        if (loginManager.getName() == null || loginManager.getName().isEmpty() || loginManager.getName().length() <= 0) {
            greeting.setText(resources.getString(R.string.hello_blank));
        } else {
            String name = loginManager.getName();
            // Upper-cases the first character and lower-cases everything after it. For example,
            // "abc DEF" becomes "Abc def", and a one-character name works because substring(1)
            // returns an empty string.
            name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
            String hello = resources.getString(R.string.hello_);
            // Html.fromHtml turns markup in the name into styled text, and %s then takes its plain
            // toString, so tags are dropped. This comma form is temporary, because onResume runs
            // later and rewrites the greeting without the comma.
            greeting.setText(String.format("%s, %s!", hello, Html.fromHtml(name)));
        }

        // The language toggle is hidden on every view creation, and the click listener below is
        // still attached to it.
        languageHolder.setVisibility(View.GONE);

        items = new ArrayList<>();
        totalTiles = new ArrayList<>();

        // Must run before the set calls below. They need at least eight entries in items, and
        // addAllTiles adds 44.
        addAllTiles();

        featuredVideoContainer.setVisibility(View.GONE);

        // The first eight tiles are replaced by the fixed home set; the rest are dropped below
        items.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, HomeTiles.PAID_COURSES));
        // Each set call writes a different index, so their order does not matter. The final grid
        // reads 0 Paid Courses, 1 Free Classes, 2 Test Series, 3 Current Affairs, 4 Daily Quiz, 5
        // Job Alerts, 6 Previous Year, 7 Books, all using the different_home_bg background.
        items.set(1, new GridModel("Free Classes", R.drawable.ic_free_class, R.drawable.different_home_bg, 0, HomeTiles.YOUTUBE_CLASS_ACTIVITY));
        items.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, HomeTiles.TEST_SERIES));
        items.set(4, new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, 0, HomeTiles.DAILY_QUIZ));
        items.set(7, new GridModel("Books", R.drawable.ic_study_material, R.drawable.different_home_bg, 0, HomeTiles.STUDY_MATERIAL));
        items.set(3, new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.different_home_bg, 0, HomeTiles.CURRENT_AFFAIRS));
        items.set(5, new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.different_home_bg, 0, HomeTiles.JOB_ALERTS));

        items.set(6, new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.different_home_bg, 0, HomeTiles.PREVIOUS_YEAR));

        // Runs after the eight set calls and before initComponent, so both the saved HOME_TILES
        // JSON and the adapter see exactly eight tiles.
        removeRemainingItems();

        initComponent(root);

        // Reads the cached slider list straight away, so the slider can show before any fresh
        // fetch reports back.
        setSlider();

        // Points the static callback at this instance's greeting view, replacing any earlier
        // instance's callback.
        InitSettingsInterface();

        // Only "en" and "hi" are swapped. Any other stored language stays unchanged, but the
        // activity below is still restarted.
        languageHolder.setOnClickListener(view -> {
            if ("en".equals(settingViewModel.getLanguage())) {
                settingViewModel.setLanguage("hi");
            } else if ("hi".equals(settingViewModel.getLanguage())) {
                settingViewModel.setLanguage("en");
            }
            // Reuses the host activity's own intent, finishes that activity, then starts the
            // intent again. The activity is rebuilt from scratch with the same extras.
            Intent intent = ((Activity) context).getIntent();
            requireActivity().finish();
            getLifecycleActivity().startActivity(intent);
        });

        return root;
    }

    /**
     * Removes index 8 repeatedly until eight entries remain. With the 44-entry catalog that is 36
     * removals; a list of eight or fewer is left unchanged.
     */
    private void removeRemainingItems() {
        while (items.size() > 8) {
            items.remove(8);
        }
    }

    /**
     * Builds the full tile catalog. Each GridModel takes a title, an icon, a background, a 0 and a
     * tile id. Titles repeat (four "Books", two "Paid Courses"), and CATEGORIZED_COURSES appears
     * twice, but clicks are dispatched by tile id, not by title.
     */
    private void addAllTiles() {
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, HomeTiles.PAID_COURSES));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, HomeTiles.CATEGORIZED_COURSES));
        totalTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, HomeTiles.NAVIGATION_LIVE_CLASS_ACTIVITY));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_class, R.drawable.youtube_class, 0, HomeTiles.YOUTUBE_CLASS_ACTIVITY));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, HomeTiles.TEST_SERIES));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, HomeTiles.DAILY_QUIZ));
        totalTiles.add(new GridModel("Books", R.drawable.ic_study_material, R.drawable.study_material, 0, HomeTiles.STUDY_MATERIAL));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, HomeTiles.CURRENT_AFFAIRS));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, HomeTiles.JOB_ALERTS));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, HomeTiles.PREVIOUS_YEAR));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, HomeTiles.PDF_NOTES));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, HomeTiles.BOOKS));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, HomeTiles.DISCUSSION));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, HomeTiles.BLOG));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, HomeTiles.EBOOKS));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, HomeTiles.QR_CODE));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, HomeTiles.ONLY_BOOKS));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, HomeTiles.PREVIOUS_YEAR_WITH_EXAMS));
        totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, HomeTiles.MY_TIMETABLE));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, HomeTiles.MOCK_TEST_PDF));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, HomeTiles.SYLLABUS));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, HomeTiles.TELEGRAM_GROUP));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, HomeTiles.PEN_DRIVE_COURSES));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, HomeTiles.GOOGLE_DRIVE_COURSES));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, HomeTiles.TEACHERS));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, HomeTiles.CTET));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, HomeTiles.PDF_TIMETABLE));
        totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, HomeTiles.ZOOM_CLASSES));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, HomeTiles.QUIZ_SERIES));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, HomeTiles.AUDIO));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, HomeTiles.TELEGRAM));
        totalTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.notes_gradient, 0, HomeTiles.PDF_NOTES_DYNAMIC));
        totalTiles.add(new GridModel("", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, HomeTiles.LIVE_BATCH));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, HomeTiles.CATEGORIZED_COURSES));
        totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, HomeTiles.EXTERNAL_BOOK));
        totalTiles.add(new GridModel("Quick Links", R.drawable.ic_e_books, R.drawable.study_material, 0, HomeTiles.QUICK_LINKS));
        totalTiles.add(new GridModel("", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, HomeTiles.LIVE_BATCH_2));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, HomeTiles.CURRENT_AFFAIRS_BYTE));
        totalTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, HomeTiles.FEED));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, HomeTiles.OFFLINE_CENTRES));
        totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, HomeTiles.COUNSELLING));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, HomeTiles.REDIRECT));
        totalTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, HomeTiles.INSTANT_DOUBTS));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, HomeTiles.SPECIAL_CLASSES));


        // Copies the whole catalog into items, which onCreateView then edits in place. totalTiles
        // itself is not changed.
        items.addAll(totalTiles);
    }

    private void initComponent(View v) {
        gridrecycle = v.findViewById(R.id.recyclegrid);
        // Two columns. The same span count of 2 is passed to SpacingItemDecoration so its spacing
        // matches the layout.
        gridrecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridrecycle.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(context, 0), true));
        // Marks the RecyclerView's own size as fixed, so adapter changes do not trigger a
        // re-measure of it.
        gridrecycle.setHasFixedSize(true);

        // Rewrites the HOME_TILES preference with the eight trimmed tiles each time the view is
        // created.
        sharedpreferences.edit().putString("HOME_TILES", new Gson().toJson(items)).apply();

        HomeGridAdapter adapter = new HomeGridAdapter(getContext(), items);

        gridrecycle.setAdapter(adapter);
        // Chooses the destination by tileId, not grid position. Only the CLASS_6_10 branch also
        // reads the position.
        adapter.setOnItemClickListener((view, title, position, tileId) -> {
            switch (tileId) {
                case HomeTiles.PAID_COURSES:
                    // ExampurStyleCourseActivity is opened in three variants via two flags:
                    // PAID_COURSES sends false/false, LIVE_BATCH sends true/false, and
                    // LIVE_BATCH_2 sends false/true.
                    Intent courses = new Intent(getContext(), ExampurStyleCourseActivity.class);
                    courses.putExtra("liveBatch", false);
                    courses.putExtra("liveBatch2", false);
                    startActivity(courses);
                    break;
                case HomeTiles.YOUTUBE_CLASS_ACTIVITY:
                    startActivity(new Intent(getContext(), FreeClassActivity.class));
                    break;
                case HomeTiles.NAVIGATION_LIVE_CLASS_ACTIVITY:
                    startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                    break;
                case HomeTiles.TEST_SERIES:
                    startActivity(new Intent(getContext(), TestSeriesActivity.class));
                    break;
                // STUDY_MATERIAL and BOOKS open StudyMaterialActivity with no extras. EBOOKS,
                // ONLY_BOOKS and CATEGORIZED_BOOKS open the same activity with flag extras.
                case HomeTiles.STUDY_MATERIAL:
                case HomeTiles.BOOKS:
                    startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                    break;
                case HomeTiles.CURRENT_AFFAIRS:
                    startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                    break;
                case HomeTiles.DAILY_QUIZ:
                    startActivity(new Intent(getContext(), DailyQuizActivity.class));
                    break;
                case HomeTiles.QUIZ_SERIES:
                    startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                    break;
                case HomeTiles.MY_TIMETABLE:
                // MY_TIMETABLE and TIMETABLE both open the video timetable. PDF_TIMETABLE opens
                // TableActivity instead.
                case HomeTiles.TIMETABLE:
                    startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                    break;
                case HomeTiles.BLOG:
                    startActivity(new Intent(getContext(), BlogActivity.class));
                    break;
                case HomeTiles.PREVIOUS_YEAR:
                    startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                    break;
                case HomeTiles.JOB_ALERTS:
                    startActivity(new Intent(getContext(), JobAlertActivity.class));
                    break;
                case HomeTiles.DISCUSSION:
                    startActivity(new Intent(getContext(), DoubtActivity.class));
                    break;
                case HomeTiles.PDF_NOTES:
                    startActivity(new Intent(getContext(), NoteActivity.class));
                    break;
                case HomeTiles.CATEGORIZED_COURSES:
                    startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                    break;
                case HomeTiles.EBOOKS:
                    Intent eBooks = new Intent(getContext(), StudyMaterialActivity.class);
                    eBooks.putExtra("isEBook", true);
                    startActivity(eBooks);
                    break;

                case HomeTiles.QR_CODE:
                    startActivity(new Intent(getContext(), QRScannerActivity.class));
                    break;

                case HomeTiles.ONLY_BOOKS:
                    Intent onlyBooks = new Intent(getContext(), StudyMaterialActivity.class);
                    onlyBooks.putExtra("isBook", true);
                    // ONLY_BOOKS sends isBook true, categorizedBook false and onlyBook true.
                    // CATEGORIZED_BOOKS below swaps the last two flags.
                    onlyBooks.putExtra("categorizedBook", false);
                    onlyBooks.putExtra("onlyBook", true);
                    startActivity(onlyBooks);
                    break;

                case HomeTiles.PREVIOUS_YEAR_WITH_EXAMS:
                    startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                    break;

                case HomeTiles.SYLLABUS:
                    startActivity(new Intent(getContext(), SyllabusActivity.class));
                    break;

                case HomeTiles.MOCK_TEST_PDF:
                    startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                    break;

                case HomeTiles.TELEGRAM_GROUP:
                    // The package name comes from a string resource. If that package is not
                    // installed, the user gets a toast and no activity is started.
                    if (AppUtil.isPackageInstalled(resources.getString(R.string.telegram_package), getLifecycleActivity().getPackageManager())) {
                        Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                        telegram.setPackage(resources.getString(R.string.telegram_package));
                        startActivity(telegram);
                    } else {
                        Toast.makeText(getContext(), resources.getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case HomeTiles.PEN_DRIVE_COURSES:
                    startActivity(new Intent(getContext(), HomeStoreActivity.class));
                    break;

                case HomeTiles.GOOGLE_DRIVE_COURSES:
                    startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                    break;

                case HomeTiles.TEACHERS:
                    startActivity(new Intent(getContext(), TeachersActivity.class));
                    break;

                case HomeTiles.CTET:
                    // CTET reuses the test-series screen, told apart only by the CTET extra being
                    // true.
                    Intent ctet = new Intent(getContext(), TestSeriesActivity.class);
                    ctet.putExtra("CTET", true);
                    startActivity(ctet);
                    break;

                case HomeTiles.PDF_TIMETABLE:
                    startActivity(new Intent(getContext(), TableActivity.class));
                    break;

                case HomeTiles.CLASS_6_10:
                    Intent classCourses = null;
                    // The grid position sets the class number: position + 6, so position 0 gives
                    // class 6 and position 3 gives class 9. Only positions 0 to 4 are assigned.
                    switch (position) {
                        case 0:
                            classCourses = new Intent(getContext(), CourseActivity.class);
                            classCourses.putExtra("class", 6);
                            break;

                        case 1:
                            classCourses = new Intent(getContext(), CourseActivity.class);
                            classCourses.putExtra("class", 7);
                            break;

                        case 2:
                            classCourses = new Intent(getContext(), CourseActivity.class);
                            classCourses.putExtra("class", 8);
                            break;

                        case 3:
                            classCourses = new Intent(getContext(), CourseActivity.class);
                            classCourses.putExtra("class", 9);
                            break;

                        case 4:
                            classCourses = new Intent(getContext(), CourseActivity.class);
                            classCourses.putExtra("class", 10);
                            break;
                    }

                    startActivity(classCourses);
                    break;

                case HomeTiles.ZOOM_CLASSES:
                    startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                    break;

                case HomeTiles.FREE_PAID_COURSE:
                    Intent paidFreeCourse = new Intent(getContext(), CourseActivity.class);
                    paidFreeCourse.putExtra("is_paid_free_course", true);
                    startActivity(paidFreeCourse);
                    break;

                case HomeTiles.AUDIO:
                    startActivity(new Intent(getContext(), AudioActivity.class));
                    break;

                case HomeTiles.TELEGRAM:
                    // Starts a plain ACTION_VIEW intent without the installed-package check used
                    // by TELEGRAM_GROUP.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                    break;

                case HomeTiles.PDF_NOTES_DYNAMIC:
                    startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                    break;

                case HomeTiles.LIVE_BATCH:
                    Intent liveBatch = new Intent(getContext(), ExampurStyleCourseActivity.class);
                    liveBatch.putExtra("liveBatch", true);
                    liveBatch.putExtra("liveBatch2", false);
                    startActivity(liveBatch);
                    break;

                case HomeTiles.CATEGORIZED_BOOKS:
                    Intent categorizedBooks = new Intent(getContext(), StudyMaterialActivity.class);
                    categorizedBooks.putExtra("isBook", true);
                    categorizedBooks.putExtra("categorizedBook", true);
                    categorizedBooks.putExtra("onlyBook", false);
                    startActivity(categorizedBooks);
                    break;

                case HomeTiles.EXTERNAL_BOOK:
                    startActivity(new Intent(getContext(), ExternalBookActivity.class));
                    break;

                case HomeTiles.QUICK_LINKS:
                    startActivity(new Intent(getContext(), QuickLinksActivity.class));
                    break;

                case HomeTiles.LIVE_BATCH_2:
                    Intent liveBatch2 = new Intent(getContext(), ExampurStyleCourseActivity.class);
                    liveBatch2.putExtra("liveBatch", false);
                    liveBatch2.putExtra("liveBatch2", true);
                    startActivity(liveBatch2);
                    break;

                case HomeTiles.CURRENT_AFFAIRS_BYTE:
                    startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                    break;

                case HomeTiles.FEED:
                    startActivity(new Intent(getContext(), FeedActivity.class));
                    break;

                case HomeTiles.OFFLINE_CENTRES:
                    startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                    break;

                case HomeTiles.COUNSELLING:
                    startActivity(new Intent(getContext(), CounsellingActivity.class));
                    break;
                case HomeTiles.REDIRECT:
                    Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                    redirect.putExtra("url", "");
                    startActivity(redirect);
                    break;

                case HomeTiles.INSTANT_DOUBTS:
                    startActivity(new Intent(getContext(), UploadImageActivity.class));
                    break;

                case HomeTiles.SPECIAL_CLASSES:
                    startActivity(new Intent(getContext(), SpecialClassActivity.class));
                    break;
                // Unknown tile ids are ignored, so a click on them does nothing.
                default:
                    break;
            }
        });

        featured_recycle = v.findViewById(R.id.featuredvideorecyle);

    }

    @Override
    public void setSlider() {
        // Gson returns null when the SLIDER_LIST key is missing. In that case the slider view is
        // made visible but gets no adapter. Relies on type, sliderView and cardSliderLayout, all
        // set in onCreateView.
        sliderlist = new Gson().fromJson(sharedpreferences.getString("SLIDER_LIST", null), type);
        sliderView.setVisibility(View.VISIBLE);
        // The card slider is always hidden here, whether or not a slider list was found.
        cardSliderLayout.setVisibility(View.GONE);

        if (sliderlist != null) {
            NormalSliderAdapter sliderAdapter = new NormalSliderAdapter(getLifecycleActivity(), sliderlist, false);
            sliderView.setSliderAdapter(sliderAdapter);
            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            // Auto-cycling reverses at each end instead of wrapping around. With
            // setScrollTimeInSec(10), each slide stays for ten seconds.
            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            sliderView.setIndicatorSelectedColor(Color.WHITE);
            sliderView.setIndicatorUnselectedColor(Color.GRAY);
            sliderView.setScrollTimeInSec(10);
            sliderView.startAutoCycle();
        }
    }

    /**
     * Assumes the host is MainActivity. Any other host would make this cast throw a
     * ClassCastException.
     */
    @Override
    public void hideDialog() {
        ((MainActivity) getLifecycleActivity()).dismissPleaseWaitDialog();
    }

    /**
     * The lambda captures this instance's loginManager, greeting and resources. It uses the same
     * comma-free format and AppUtil.toCamelCase as onResume, not the substring capitalization in
     * onCreateView.
     */
    void InitSettingsInterface() {
        settingsInterface = () -> {
            if (loginManager.getName() == null || loginManager.getName().isEmpty() || loginManager.getName().length() <= 0) {
                greeting.setText(resources.getString(R.string.hello_blank));
            } else {
                greeting.setText(String.format("%s %s!", resources.getString(R.string.hello_), AppUtil.toCamelCase(loginManager.getName())));
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local type shadows the field of the same name, so the slider TypeToken in the field
        // is left unchanged.
        Type type = new TypeToken<List<YoutubeApiResponseItem>>() {
        }.getType();
        youtubeApis = new ArrayList<>();
        youtubeApis = new Gson().fromJson(sharedpreferences.getString("YOUTUBE_API_LIST", null), type);
        // A missing YOUTUBE_API_LIST key makes Gson return null. Falling back to an empty list
        // keeps the size() call below from failing.
        if (youtubeApis == null) {
            youtubeApis = new ArrayList<>();
        }

        // Logs only the number of cached entries, at Timber's error level.
        Timber.e("API List: %d", youtubeApis.size());
    }

    @Override
    public void initiatePayment() {

    }

    @Override
    public void insertLead(String email) {

    }

    @Override
    public void setCategories(List<CourseCategoryItem> list) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // SELECTED_STACK is rewritten each time the home screen comes back to the foreground.
        sharedpreferences.edit().putString("SELECTED_STACK", "").apply();
        // onResume always runs after onCreateView, so loginManager, greeting and resources are set
        // here.
        if (loginManager.getName() == null || loginManager.getName().isEmpty() || loginManager.getName().length() <= 0) {
            greeting.setText(resources.getString(R.string.hello_blank));
        } else {
            // Overwrites the comma form set in onCreateView, so this comma-free greeting is the
            // one the user sees after each resume.
            greeting.setText(String.format("%s %s!", resources.getString(R.string.hello_), AppUtil.toCamelCase(loginManager.getName())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static callback holds this fragment's views; it goes with the fragment.
        settingsInterface = null;
    }

    @Override
    public void noData() {
    }

    @Override
    public void setData(List<CounsellingDataModel> data) {
        // The counselling list is only checked for content and is not passed on. A null or empty
        // list gives the toast "No counselling".
        if (AppUtil.isNullOrEmpty(data)) showNoDataToast("Counselling");
        else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    private void showNoDataToast(String listName) {
        // The list name is lower-cased, so "Feed" produces "No feed".
        Toast.makeText(getLifecycleActivity(), "No " + listName.toLowerCase(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setView(List<FeedDataModel> itemList) {
        // Mirrors setData, but builds the intent with the context field instead of getContext().
        if (AppUtil.isNullOrEmpty(itemList)) showNoDataToast("Feed");
        else startActivity(new Intent(context, FeedActivity.class));
    }

    @Override
    public void click(FeedDataModel feed) {

    }

    @Override
    public void paymentCompleted() {

    }
}
