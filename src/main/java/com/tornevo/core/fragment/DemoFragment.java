/*
 * Shows a course's free demo recordings with pull-to-refresh and a buy button, reading the course
 * id and purchase flag from its arguments. onViewCreated asks RecordedViewModel for the free
 * content, passing this fragment as the listener. setFreeContent fills the list, loading drives
 * the refresh spinner, and setLayoutForNoResult shows an error message. fetchVimeoUrls hands Vimeo
 * link requests to VimeoVideoViewModel, and setVideoLinks starts StreamingActivity with the first
 * progressive URL, while HLS requests go on to VideoRecordViewModel. Several listener methods have
 * empty bodies and ignore their calls.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.adapter.PaidCourseRecordAdapter;
import com.tornevo.core.databinding.DemoFragmentLayoutBinding;
import com.tornevo.core.listener.HlsListener;
import com.tornevo.core.listener.RecordedListener;
import com.tornevo.core.listener.VideoQuizListener;
import com.tornevo.core.listener.VideoRecordListener;
import com.tornevo.core.listener.VimeoListener;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DemoFragment extends CustomFragment implements RecordedListener, PaidCourseRecordAdapter.PaidCourseRecordListener, VideoQuizListener, VideoRecordListener, VimeoListener {
    private Dialog dialog;
    /**
     * Shadows the context field of CustomFragment. Both fields are set in onAttach, since
     * super.onAttach runs first; this one is cleared in onDetach before the base clears its own.
     */
    private Context context;
    private RecordedViewModel recordedViewModel;
    private VimeoVideoViewModel vimeoVideoViewModel;
    private VideoRecordViewModel videoRecordViewModel;
    private String courseID;
    /**
     * Kept as the string read from the arguments and passed unchanged to each adapter.
     */
    private String isPurchased;

    private DemoFragmentLayoutBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // getArguments must be non-null here, or this throws NullPointerException; a missing key
        // just gives null.
        this.courseID = this.getArguments().getString("courseid");
        this.isPurchased = this.getArguments().getString("isPurchased");
        this.binding = DemoFragmentLayoutBinding.inflate(this.getLayoutInflater(), container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        this.binding.recycler.setHasFixedSize(true);
        this.recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        this.vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);

        // A three-column grid is used while loading; setFreeContent swaps it for a single-column
        // list once items arrive.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getLifecycleActivity(), 3);
        this.binding.recycler.setLayoutManager(layoutManager);
        // One Dialog, built on the attached context, is shared with every adapter that
        // setFreeContent creates.
        this.dialog = new Dialog(this.context);
        this.binding.noDataText.setText(this.getLifecycleActivity().getResources().getString(R.string.please_wait_));
        this.binding.title.setVisibility(View.GONE);
        this.binding.recycler.setVisibility(View.GONE);
        this.binding.noInternetText.setVisibility(View.GONE);
        this.binding.noDataText.setVisibility(View.VISIBLE);
        // The first load. The placeholder state set just above stays until setFreeContent or
        // setLayoutForNoResult replaces it.
        this.recordedViewModel.getFreeContent(this.courseID, DemoFragment.this);

        // A pull repeats the same request; this lambda does not touch the spinner itself.
        this.binding.swipeRefresh.setOnRefreshListener(() -> this.recordedViewModel.getFreeContent(this.courseID, DemoFragment.this));

        // Opens the course page with the course id and fromCourse set to true, whatever
        // isPurchased holds.
        this.binding.floatingBuy.setOnClickListener((e) -> {
            final Intent intent = new Intent(DemoFragment.this.context, SliderCourseActivity.class);
            intent.putExtra("id", this.courseID);
            intent.putExtra("fromCourse", true);
            this.startActivity(intent);
        });
    }

    /**
     * Builds a new list holding only the records whose date-and-time
     * AppUtil.isDatePassedDifferentFormat reports as passed. The input list is left as it was, and
     * each record is logged at error level through Timber.
     */
    private List<AllRecordModel> filterList(final List<AllRecordModel> allRecordModelsList) {
        final List<AllRecordModel> newList = new ArrayList<>();
        for (final AllRecordModel allRecordModel : allRecordModelsList) {
            Timber.e(allRecordModel.toString());
            if (AppUtil.isDatePassedDifferentFormat(allRecordModel.getDateAndTime())) {
                newList.add(allRecordModel);
            }
        }
        return newList;
    }

    @Override
    public void setAllTopics(final List<AllTopicModel> allTopics) {

    }

    @Override
    public void setAllConcept(final List<AllConceptModel> list) {

    }

    /**
     * Prefers the record's own thumbnail. A null or empty one falls back to a thumbnail that Tools
     * derives from the file link, and any exception there gives an empty string.
     */
    private String getThumbnailUrl(final AllRecordModel allRecordModel) {
        if (allRecordModel.getThumbnail() != null && !allRecordModel.getThumbnail().isEmpty()) {
            return allRecordModel.getThumbnail();
        } else {
            try {
                return Tools.getMaxResYoutubeThumbnail(allRecordModel.getFileLink());
            } catch (final Exception e) {
                return "";
            }
        }
    }

    @Override
    public void setAllRecorded(final List<AllRecordModel> list) {

    }

    @Override
    public void setFreeContent(final List<AllRecordModel> allRecordDataModelList) {
        // A null or empty list shows the no-data message instead of the list.
        if (!AppUtil.isNullOrEmpty(allRecordDataModelList)) {
            // This fragment is passed as both listener arguments of the adapter.
            final PaidCourseRecordAdapter recordedAdapter = new PaidCourseRecordAdapter(this.context, allRecordDataModelList, this.dialog, this.isPurchased, this, this);
            this.binding.recycler.setAdapter(recordedAdapter);
            // Replaces the grid set in onViewCreated, so loaded items show one per row.
            this.binding.recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
            recordedAdapter.notifyDataSetChanged();
            this.binding.noDataText.setVisibility(View.GONE);
            this.binding.noInternetText.setVisibility(View.GONE);
            this.binding.recycler.setVisibility(View.VISIBLE);
        } else {
            this.binding.noDataText.setText(this.getResources().getString(R.string.no_data_available));
            this.binding.noDataText.setVisibility(View.VISIBLE);
            this.binding.noInternetText.setVisibility(View.GONE);
            this.binding.recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void loading(boolean value) {
        // Shows or hides the pull-to-refresh spinner directly from the value passed in.
        this.binding.swipeRefresh.setRefreshing(value);
    }

    @Override
    public void fetchVimeoUrls(AllRecordModel allRecordModel) {
        // Passes this fragment as the listener together with the record.
        this.vimeoVideoViewModel.fetchVideoLinks(DemoFragment.this, allRecordModel);
    }

    @Override
    public void setVideoLinks(AllRecordModel allRecordModel, List<Progressive> progressiveList) {
        Timber.e(progressiveList.toString());
        Intent intent = new Intent(context, StreamingActivity.class);
        // Only the first progressive entry is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        intent.putExtra("url", progressiveList.get(0).getUrl());
        intent.putExtra("id", allRecordModel.getId());
        intent.putExtra("quizTitleId", allRecordModel.getQuizTitleId());
        intent.putExtra("video", allRecordModel.getDownloadLink());
        intent.putExtra("title", allRecordModel.getTitle());
        // The youtube extra carries the thumbnail URL from getThumbnailUrl, and chatID carries the
        // record's recording schedule value.
        intent.putExtra("youtube", getThumbnailUrl(allRecordModel));
        intent.putExtra("chatID", allRecordModel.getRecordingSchedule());
        intent.putExtra("chat_status", allRecordModel.getChatStatus());
        startActivity(intent);
    }

    @Override
    public void setQuizTitleModel(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void getVideoQuiz(String quizTitleID) {

    }

    @Override
    public void getHlsLinks(String id, HlsListener listener) {
        // Passes this fragment on as a third argument, next to the caller's listener.
        videoRecordViewModel.getHlsLinks(id, listener, DemoFragment.this);
    }

    @Override
    public void setCourseSubjects(List<MyCourseStudyModel> list) {

    }

    @Override
    public void updateVideoView(String id, int ytFlag) {

    }

    @Override
    public void fetchingData(boolean isFetching) {

    }

    @Override
    public void setLayoutForNoResult(String message) {
        // The base implementation is empty. Here the spinner stops and the message goes into the
        // no-internet text, which becomes the only visible view once the title, list and no-data
        // text are hidden.
        super.setLayoutForNoResult(message);
        this.binding.swipeRefresh.setRefreshing(false);
        this.binding.noInternetText.setText(message);
        this.binding.noDataText.setVisibility(View.GONE);
        this.binding.noInternetText.setVisibility(View.VISIBLE);
        this.binding.title.setVisibility(View.GONE);
        this.binding.recycler.setVisibility(View.GONE);
    }
}
