/*
 * Shows the full solution of one test question: question text and images, the answer options
 * marked against the correct ones, the solution text and images, and an optional solution video,
 * with Previous and Next buttons to step through a question list. The constructor that takes
 * arguments stores the models and also writes them as JSON into the arguments. onViewCreated reads
 * those arguments back whenever the fields are empty, then SetUI fills every view. For the video,
 * BindPlayPause leads to initializePlayer, which builds an ExoPlayer with a custom buffer setup.
 * releasePlayer saves the playback state before releasing the player, in onPause below API 24 and
 * in onStop from API 24, and onResume or onStart rebuilds it from that state. Previous and Next
 * replace this fragment with a new instance for the neighbouring index, whose solution is found by
 * question id.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestSeriesOptionsResultAdapter;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.FragmentHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.Iterables;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TestFullSolutionFragment extends CustomFragment{
    private ImageView questionImage, questionImage2,questionImage3, solution2, solution1;
    private AdvancedWebView question, solution;
    private MathView questionMath, solutionMath;
    private RecyclerView optionsRecycler;
    private LinearLayout videoLayout;
    private TextView next, previous;
    private SimpleExoPlayer player;
    /**
     * Playback state saved by releasePlayer and applied again by initializePlayer. The initial
     * values start the video playing from the beginning of the first window.
     */
    private boolean playWhenReady = true;
    private Activity activity;
    PlayerView playerView;
    ImageView fullscreenButton;
    LinearLayout linearLayout;
    private int currentWindow = 0;

    private long playbackPosition = 0;
    /**
     * Selects whether the fullscreen button's click calls exitFullscreen or enterFullscreen; those
     * two methods flip it.
     */
    boolean fullscreen = false;
    private TestQuestionModel questionsModel;
    private TestQuestionSolutionModel solutionModel;
    /**
     * Questions that Previous and Next step through; currentPosition is the index of the shown
     * question in this list.
     */
    private List<TestQuestionModel> currentQuestionList = new ArrayList<>();
    /**
     * Solutions searched by id when moving to another question.
     */
    private ArrayList<TestQuestionSolutionModel> solutionModelArrayList = new ArrayList<>();
    private int currentPosition = 0;
    public TestFullSolutionFragment() {
    }

    public TestFullSolutionFragment(TestQuestionModel questionModel, TestQuestionSolutionModel solutionModel, List<TestQuestionModel> currentQuestionList, int currentPosition, ArrayList<TestQuestionSolutionModel> solutionModelArrayList) {
        this.questionsModel = questionModel;
        this.solutionModel  = solutionModel;
        this.currentQuestionList = currentQuestionList;
        this.currentPosition = currentPosition;
        this.solutionModelArrayList = solutionModelArrayList;
        // Also kept in the arguments (the models as JSON), so the fragment that the system
        // recreates through the empty constructor shows the same question.
        Gson gson = new Gson();
        Bundle arguments = new Bundle();
        arguments.putString("question", gson.toJson(questionModel));
        arguments.putString("solution", gson.toJson(solutionModel));
        arguments.putString("questions", gson.toJson(currentQuestionList));
        arguments.putInt("position", currentPosition);
        arguments.putString("solutions", gson.toJson(solutionModelArrayList));
        setArguments(arguments);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_full_solution,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoLayout = view.findViewById(R.id.video_layout);
        question = view.findViewById(R.id.question_text);
        solution = view.findViewById(R.id.solution_text);
        solutionMath = view.findViewById(R.id.solution_text_maths);
        questionMath = view.findViewById(R.id.question_text_maths);
        optionsRecycler = view.findViewById(R.id.test_option_list);
        questionImage = view.findViewById(R.id.question_image);
        questionImage2 = view.findViewById(R.id.question_image2);
        questionImage3 = view.findViewById(R.id.question_image3);
        solution1 = view.findViewById(R.id.solutionImage1);
        solution2 = view.findViewById(R.id.solutionImage2);
        playerView = view.findViewById(R.id.video_view);
        linearLayout = view.findViewById(R.id.linearLayout);
        next = view.findViewById(R.id.next);
        previous = view.findViewById(R.id.previous);
        activity = getLifecycleActivity();
        // A null question means the instance came from the empty constructor, as when the system
        // recreates it, so every field is rebuilt from the JSON arguments. TypeToken keeps the
        // element types of the two lists, which a plain class literal would lose.
        if (questionsModel == null) {
            Gson gson = new Gson();
            questionsModel = gson.fromJson(requireArguments().getString("question"), TestQuestionModel.class);
            solutionModel = gson.fromJson(requireArguments().getString("solution"), TestQuestionSolutionModel.class);
            currentQuestionList = gson.fromJson(requireArguments().getString("questions"), new TypeToken<List<TestQuestionModel>>() {}.getType());
            currentPosition = requireArguments().getInt("position");
            solutionModelArrayList = gson.fromJson(requireArguments().getString("solutions"), new TypeToken<ArrayList<TestQuestionSolutionModel>>() {}.getType());
        }
        SetUI();
    }
    void SetUI(){
        // Logs the question at error level each time the UI is built.
        Timber.e(questionsModel.toString());
        // Question images are shown for any non-null link. Solution images further down also
        // require a non-empty string.
        if (questionsModel.getImageLink1() != null) {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(questionsModel.getImageLink1()).into(questionImage);
        }
        if (questionsModel.getImageLink2() != null) {
            questionImage2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(questionsModel.getImageLink2()).into(questionImage2);
        }
        if (questionsModel.getImageLink3() != null) {
            questionImage3.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(questionsModel.getImageLink3()).into(questionImage3);
        }
        if (solutionModel.getSolution_image_1() != null && !solutionModel.getSolution_image_1().isEmpty()) {
            Timber.e("Solution 1 Image Present");
            solution1.setVisibility(View.VISIBLE);
            // Only the first solution image skips the memory cache and caches every version on
            // disk, and it loads with the activity rather than the context.
            Glide.with(activity).load(solutionModel.getSolution_image_1()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(solution1);
        }
        if (solutionModel.getSolution_image_2() != null && !solutionModel.getSolution_image_2().isEmpty()) {
            Timber.e("Solution 2 Image Present");

            solution2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(solutionModel.getSolution_image_2()).into(solution2);
        }

            // Getting the right answers for coloring the options
            String[] rightAns = questionsModel.getAnswer().split(",");
            final List<Integer> rightAnswerList = new ArrayList<>();
            for (int i = 0; i < rightAns.length; i++) {
                rightAnswerList.add(Integer.parseInt(rightAns[i]));
            }

            // Copy of the answer options for the adapter
            List<TestOptionModel> optionModelList = new ArrayList<>();
            // The adapter gets its own list, so changes it makes to the list do not reach the
            // model's list. The option objects themselves are shared.
            optionModelList.addAll(questionsModel.getTestOptionModelArrayList());

            TestSeriesOptionsResultAdapter adapter = new TestSeriesOptionsResultAdapter(optionModelList, getContext(), rightAnswerList);
            optionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            optionsRecycler.setAdapter(adapter);

            // Text containing a closing math tag goes to the MathView; any other text is loaded as
            // HTML into the web view. Exactly one of the two is left visible.
            if(!AppUtil.isNull(questionsModel) && !AppUtil.isNull(questionsModel.getQuestion())) {
                if(questionsModel.getQuestion().contains("</math>")) {
                    question.setVisibility(View.GONE);
                    questionMath.setVisibility(View.VISIBLE);
                    questionMath.setText(questionsModel.getQuestion());
                } else {
                    question.setVisibility(View.VISIBLE);
                    questionMath.setVisibility(View.GONE);
                    question.loadHtml(questionsModel.getQuestion());
                }
            }
            if(solutionModel.getSolutionText().contains("</math>")) {
                solution.setVisibility(View.GONE);
                solutionMath.setVisibility(View.VISIBLE);
                solutionMath.setText(solutionModel.getSolutionText());
            } else {
                solution.setVisibility(View.VISIBLE);
                solutionMath.setVisibility(View.GONE);
                solution.loadHtml(solutionModel.getSolutionText());
            }

            // An empty video string hides the video area; any other value sets up the player
            // through BindPlayPause.
            if (solutionModel.getSolutionVideo().isEmpty()) {
                videoLayout.setVisibility(View.GONE);
            } else {
                videoLayout.setVisibility(View.VISIBLE);
                BindPlayPause();

            }


        //handle the Next / Previous button.
        if(currentPosition == 0) {
            previous.setVisibility(View.GONE);
        } else {
            previous.setVisibility(View.VISIBLE);
        }

        if(currentPosition == currentQuestionList.size() - 1) {
            next.setVisibility(View.GONE);
        } else {
            next.setVisibility(View.VISIBLE);
        }

        previous.setOnClickListener(view -> moveToPreviousQuestion());
        next.setOnClickListener(view -> moveToNextQuestion());

    }

    private void initializePlayer(String videoUrl) {

        Timber.e("initializePlayer : "+videoUrl);
        // Releasing the old player first means at most one player holds decoders and network at a
        // time.
        if (player != null) {
            player.release();
        }
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(getLifecycleActivity()).build();
        TrackSelector trackSelector = new DefaultTrackSelector(getContext());


        // Buffers at least 60 s and at most 120 s of media in 64 KiB allocator segments. With time
        // not prioritised over size, loading also stops once the default target byte count is
        // reached.
        LoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 64 * 1024))
                .setBufferDurationsMs(60000,
                        120000,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                .setPrioritizeTimeOverSizeThresholds(false)
                .createDefaultLoadControl();
        player = new SimpleExoPlayer.Builder(getContext(), new DefaultRenderersFactory(getContext()), trackSelector , new DefaultMediaSourceFactory(getContext(), new DefaultExtractorsFactory()) , loadControl , bandwidthMeter , new AnalyticsCollector(Clock.DEFAULT)).build();
        playerView.setPlayer(player);


        Uri uri = Uri.parse(videoUrl);

        MediaSource mediaSource = buildMediaSource(uri);
        // Applies the state saved by releasePlayer. setMediaSource is called with false so that it
        // keeps the position set by seekTo instead of resetting it to the start.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

    }

    private MediaSource buildMediaSource(Uri uri) {
        // Progressive, single-file streaming over a default data source that sends a fixed
        // user-agent string.
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(activity, "Info Trade");
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Saves the state before releasing the player and sets the field to null, which tells onStart
     * or onResume to build the player again.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }

    public void onPause() {
        super.onPause();
        // Below API 24 the player is released on pause. From API 24 a paused activity can still be
        // visible in multi-window mode, so there the release waits for onStop.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }


    /**
     * Restores the system bars and portrait orientation, and sets the player height to the
     * potrairtsize2 dimension. The cast requires playerView's parent to be a LinearLayout.
     */
    private void exitFullscreen() {
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exo_controls_fullscreen_enter));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) playerView.getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        playerView.setLayoutParams(p);
        fullscreen = false;
    }
    void BindPlayPause() {
        // A plain player is attached first, then initializePlayer releases it and attaches the
        // configured one in its place.
        player = new SimpleExoPlayer.Builder(getContext()).build();

        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        // The fullscreen icon is hidden; its click listener switches between the two modes
        // according to the fullscreen flag.
        fullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreen) {
                exitFullscreen();
            } else {
                enterFullscreen();
            }
        });

        playerView.setPlayer(player);

        initializePlayer(solutionModel.getSolutionVideo());
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, forces landscape, and lets
     * the player fill its parent at fixed height scaling.
     */
    private void enterFullscreen() {
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exo_icon_fullscreen_exit));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) playerView.getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(p);
        fullscreen = true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the fragment's resources after the change. Any value other
        // than landscape or portrait leaves the layout as it is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
        }

    }

    /**
     * Resizes linearLayout, whereas enterFullscreen and exitFullscreen resize playerView.
     */
    public void setLandscape() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.requestLayout();
    }

    public void setPortrait() {
        Timber.e("setPortrait");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // The height is set from the same dimension that exitFullscreen uses for the player
        // itself.
        linearLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        linearLayout.requestLayout();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    /**
     * The player that onStop (API 24 and up) or onPause (below) released is built again, at the
     * saved position, when the fragment starts or resumes again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT >= Build.VERSION_CODES.N && player == null && !solutionModel.getSolutionVideo().isEmpty()) {
            initializePlayer(solutionModel.getSolutionVideo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counterpart of onStart for API levels below 24, where onPause released the player.
        // The null check means the player is not built a second time.
        if (Util.SDK_INT < Build.VERSION_CODES.N && player == null && !solutionModel.getSolutionVideo().isEmpty()) {
            initializePlayer(solutionModel.getSolutionVideo());
        }
    }
    public void moveToPreviousQuestion() {
        // Index currentPosition - 1 exists because Previous is hidden at index 0. The solution is
        // the first one whose id equals the question id; when none matches, orNull passes null to
        // the new fragment.
        TestQuestionModel questionsModel = currentQuestionList.get(currentPosition - 1);
        TestQuestionSolutionModel solutionModel = Iterables.<TestQuestionSolutionModel>tryFind(solutionModelArrayList, questionSolutionModel -> {
            return questionSolutionModel.getId().equals(questionsModel.getQuestionId());
        }).orNull();
        // The new instance replaces this one in the test container under the same tag and carries
        // the same question and solution lists, so stepping continues from the new index.
        FragmentHelper.replaceFragment(getContext(), R.id.test_fragment_container, new TestFullSolutionFragment(questionsModel, solutionModel, currentQuestionList, currentPosition - 1, solutionModelArrayList), "FullSolutionFragment");
    }

    public void moveToNextQuestion() {
        // Index currentPosition + 1 exists because Next is hidden at the last index; the solution
        // lookup is the same as in moveToPreviousQuestion.
        TestQuestionModel questionsModel = currentQuestionList.get(currentPosition + 1);
        TestQuestionSolutionModel solutionModel = Iterables.<TestQuestionSolutionModel>tryFind(solutionModelArrayList, questionSolutionModel -> {
            return questionSolutionModel.getId().equals(questionsModel.getQuestionId());
        }).orNull();
        FragmentHelper.replaceFragment(getContext(), R.id.test_fragment_container, new TestFullSolutionFragment(questionsModel, solutionModel, currentQuestionList, currentPosition + 1, solutionModelArrayList), "FullSolutionFragment");
    }
}
