/*
 * Lists special-class videos and gives each row one of two layouts by its live status. Status "1"
 * and status "3" share a playable row; any other status gets an upcoming row whose watch button
 * only shows a toast. On a playable row, status "3" goes to StreamingActivity, through a quality
 * dialog when download links exist. Other playable rows go to ExoLiveActivity, through a quality
 * dialog when live stream links exist, or else open the meeting link or the file link directly.
 * Both quality dialogs reuse the one Dialog passed in, with this adapter as their click listener.
 * PDF buttons open PdfViewerActivity.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.List;

import timber.log.Timber;

public class SpecialClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityButtonAdapter.QualityButtonListener, LiveStreamQualityAdapter.LiveStreamQualityButtonListener{

    private Context context;
    private List<LiveVideoModel> list;
    private Activity activity;
    private Dialog dialog;
    /**
     * Close icon of the most recently shown quality dialog. It is set only by the two
     * showQualitySelectionPopup methods, and the quality callbacks click it to dismiss the dialog,
     * so those callbacks rely on a popup having been shown first.
     */
    private ImageView close;
    /**
     * When true, rows are sized to a fraction of the screen width and get no alternating
     * background; the three-argument constructor sets it to false.
     */
    private boolean isHorizontal;
    /**
     * Written by each holder constructor from the display metrics, and only when the list is
     * horizontal.
     */
    private int screenWidth;

    public SpecialClassAdapter(Context context, List<LiveVideoModel> list, Dialog dialog) {
        this.context = context;
        this.list = list;
        // The context is cast to Activity, so the constructor needs an Activity; horizontal
        // upcoming rows further need it to be a MainActivity.
        this.activity = (Activity) context;
        this.dialog = dialog;
        this.isHorizontal = false;
    }

    public SpecialClassAdapter(Context context, List<LiveVideoModel> list, Dialog dialog, boolean isHorizontal) {
        this.context = context;
        this.list = list;
        this.activity = (Activity) context;
        this.dialog = dialog;
        this.isHorizontal = isHorizontal;
    }

    public static final int ITEM_UPCOMINGVIDEO = 0;
    public static final int ITEM_TYPE_VIDEO = 1;
    public static final int ITEM_TYPE_RECORDED=2;

    @Override
    public int getItemViewType(int position) {
        // Live status must be non-null. "1" maps to ITEM_TYPE_VIDEO, "3" to ITEM_TYPE_RECORDED,
        // and any other value, including an empty one, to ITEM_UPCOMINGVIDEO.
        if(list.get(position).getLiveStatus().equalsIgnoreCase("1"))
            return ITEM_TYPE_VIDEO;
        else if(list.get(position).getLiveStatus().equalsIgnoreCase("3"))
            return ITEM_TYPE_RECORDED;
        else
            return ITEM_UPCOMINGVIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Live and recorded rows share the timetableliverow layout and VideoViewHolder. They
        // differ only in what the watch button does.
        if (viewType ==ITEM_UPCOMINGVIDEO) {
            return new UpComingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upcomingrow_timetable, parent, false));
        } else {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timetableliverow, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is computed by the same getItemViewType that chose the holder in
        // onCreateViewHolder, which is what makes each cast below match its holder class.
        if (getItemViewType(position) == ITEM_UPCOMINGVIDEO) {
            UpComingViewHolder upComingViewHolder = (UpComingViewHolder) holder;
            upComingViewHolder.bindData(list.get(position), position);
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.bindData(list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class UpComingViewHolder extends RecyclerView.ViewHolder {
        private TextView titleLabel;
        private TextView upcomingtext;
        private ImageView thumbnailimage;
        private LinearLayout watchbutton;
        LinearLayout mainlayout;
        public UpComingViewHolder(View view) {
            super(view);
            titleLabel = view.findViewById(R.id.youtubelive_title);
            upcomingtext = view.findViewById(R.id.upcomingtext);
            thumbnailimage = view.findViewById(R.id.icon);
            watchbutton = view.findViewById(R.id.youtubevideobutton);
            mainlayout = view.findViewById(R.id.mainlayout);
            if (isHorizontal) {
                // In horizontal mode the host activity is cast to MainActivity to read the display
                // metrics.
                DisplayMetrics metrics = new DisplayMetrics();
                ((MainActivity) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;

                // Row width is the screen width divided by 1.45 and truncated to an int; a 1080 px
                // wide screen gives 744 px.
                double width = screenWidth / 1.45;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainlayout.getLayoutParams();
                params.width = (int) (width);
                mainlayout.setLayoutParams(params);
            }
        }

        public void bindData(LiveVideoModel res, int position) {
            titleLabel.setText(res.getTitle());

            // With no thumbnail, whether null or empty, the image URL comes from
            // Tools.getMaxResYoutubeThumbnail applied to the file link.
            if (res.getThumbnail() != null && !res.getThumbnail().isEmpty()) {
                Tools.displayImageOriginal(context, thumbnailimage, res.getThumbnail());
            } else {
                Tools.displayImageOriginal(context, thumbnailimage, Tools.getMaxResYoutubeThumbnail(res.getFileLink()));
            }

            // The label is the live_at string, one space, and the model's date-and-time text as
            // given.
            upcomingtext.setText(activity.getResources().getString(R.string.live_at) + " " + res.getDateAndTime());
            // Upcoming rows can't be played; the watch button only shows the not-live message.
            watchbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, activity.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                }
            });

            // Vertical lists alternate row colours by position: even positions are white and odd
            // ones grey. Both branches set a colour, so a recycled row never keeps its previous
            // background.
            if (!isHorizontal) {
                if (position % 2 == 0) {
                    mainlayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    mainlayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                }
            }
        }
    }


    class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnailimage,play;
        private TextView titleLabel,viewpdf,viewpdf2;
        private LinearLayout watchbutton,mainlayout,dataLayout,imageLayout;

        public VideoViewHolder(View view) {
            super(view);
            // Lookups through itemView and through view hit the same root, since super stores the
            // view as itemView.
            thumbnailimage = itemView.findViewById(R.id.icon);
            titleLabel = itemView.findViewById(R.id.youtubelive_title);
            watchbutton = itemView.findViewById(R.id.youtubevideobutton);
            viewpdf = itemView.findViewById(R.id.viewpdfbutton);
            viewpdf2 = itemView.findViewById(R.id.viewpdfbutton2);
            mainlayout = view.findViewById(R.id.mainlayout);
            play = itemView.findViewById(R.id.play);
            dataLayout = itemView.findViewById(R.id.data_layout);
            imageLayout = itemView.findViewById(R.id.image_layout);

            if (isHorizontal) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;

                double width = screenWidth / 1.45;
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainlayout.getLayoutParams();
                params.width = (int) (width);
                mainlayout.setLayoutParams(params);
            }
        }

        public void bindData(LiveVideoModel res, int position) {
            titleLabel.setText(res.getTitle());

            if (res.getThumbnail() != null && !res.getThumbnail().isEmpty()) {
                Tools.displayImageOriginal(context, thumbnailimage, res.getThumbnail());
            } else {
                Tools.displayImageOriginal(context, thumbnailimage, Tools.getMaxResYoutubeThumbnail(res.getFileLink()));
            }

            // Branch order matters: status "3" wins even when stream links are present, and the
            // stream-link check comes before the meeting-or-file fallback. isNullOrEmpty is
            // evaluated before size(), so a null link list never reaches size().
            watchbutton.setOnClickListener(view -> {
                if ("3".equals(res.getLiveStatus())) {
                    clickVideo(res);
                }else if(!AppUtil.isNullOrEmpty(res.getLiveStreamLinks()) && res.getLiveStreamLinks().size()>0){
                    showQualitySelectionPopup(res);
                } else {
                    directPlayer3(res);
                }
            });

            // A tap anywhere on the row acts like a tap on the watch button.
            mainlayout.setOnClickListener(view -> watchbutton.performClick());

            // All four combinations of the two PDF links set the visibility of both buttons, so a
            // recycled row never keeps stale buttons. When only the second link exists, it is
            // opened through the first button and the second button stays hidden.
            if(AppUtil.isNullOrEmpty(res.getPdfLink()) && AppUtil.isNullOrEmpty(res.getPdfLink2())){
                viewpdf.setVisibility(View.GONE);
                viewpdf2.setVisibility(View.GONE);
            }else if(AppUtil.isNullOrEmpty(res.getPdfLink()) && !AppUtil.isNullOrEmpty(res.getPdfLink2())){
                viewpdf.setVisibility(View.VISIBLE);
                viewpdf2.setVisibility(View.GONE);
                viewpdf.setOnClickListener(view -> {
                    // Every PDF opener passes the same three extras: the link, the title and the
                    // save flag.
                    Intent i = new Intent(context, PdfViewerActivity.class);
                    i.putExtra("url", res.getPdfLink2());
                    i.putExtra("title", res.getTitle());
                    i.putExtra("save_flag", res.getSaveFlag());
                    context.startActivity(i);
                });
            }else if(!AppUtil.isNullOrEmpty(res.getPdfLink()) && AppUtil.isNullOrEmpty(res.getPdfLink2())){
                viewpdf.setVisibility(View.VISIBLE);
                viewpdf2.setVisibility(View.GONE);
                viewpdf.setOnClickListener(view -> {
                    Intent i = new Intent(context, PdfViewerActivity.class);
                    i.putExtra("url", res.getPdfLink());
                    i.putExtra("title", res.getTitle());
                    i.putExtra("save_flag", res.getSaveFlag());
                    context.startActivity(i);
                });
            }else if(!AppUtil.isNullOrEmpty(res.getPdfLink()) && !AppUtil.isNullOrEmpty(res.getPdfLink2())){
                viewpdf2.setVisibility(View.VISIBLE);
                viewpdf.setVisibility(View.VISIBLE);
                viewpdf.setOnClickListener(view -> {
                    Intent i = new Intent(context, PdfViewerActivity.class);
                    i.putExtra("url", res.getPdfLink());
                    i.putExtra("title", res.getTitle());
                    i.putExtra("save_flag", res.getSaveFlag());
                    context.startActivity(i);
                });
                viewpdf2.setOnClickListener(view -> {
                    Intent i = new Intent(context, PdfViewerActivity.class);
                    i.putExtra("url", res.getPdfLink2());
                    i.putExtra("title", res.getTitle());
                    i.putExtra("save_flag", res.getSaveFlag());
                    context.startActivity(i);
                });
            }


            if (!isHorizontal) {
                if (position % 2 == 0) {
                    mainlayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    mainlayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                }
            }

            if (!isHorizontal) {
                // Compact layout for screens of at most 4.5 inches, reapplied on every vertical
                // bind. Image and data share the row width by weights 2 and 4, so the image takes
                // a third of it. Margins and padding are raw pixel values.
                if (AppUtil.getScreenSizeInches(activity) <= 4.5){
                    // mainlayout is the item root, so it keeps RecyclerView params (no weight).
                    mainlayout.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f);
                    imageParams.setMargins(10, 0, 0, 0);
                    imageLayout.setLayoutParams(imageParams);

                    LinearLayout.LayoutParams dataParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4f);
                    dataParams.setMargins(10, 0, 0, 0);
                    dataLayout.setLayoutParams(dataParams);

                    mainlayout.setPadding(5, 5, 5, 5);
                }
            }

        }
    }

    /**
     * A non-empty meeting id is parsed as a URI and handed to whatever app handles ACTION_VIEW.
     * Otherwise the file link plays in ExoLiveActivity with quality selection enabled and no
     * preset quality.
     */
    private void directPlayer3(LiveVideoModel data) {
        if(!AppUtil.isNullOrEmpty(data.getMeetingId())){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getMeetingId()));
            activity.startActivity(intent);
        }else{
            openPlayer3(data, data.getFileLink(), "", true);
        }
    }

    @Override
    public void qualityButtonOnClick(QualityModel qualityModel, AllRecordModel secondModel) {

    }

    /**
     * Runs when a live stream quality is picked. It closes the dialog through the saved close view
     * first, then opens the player on that stream's path with its quality label and in-player
     * quality selection turned off.
     */
    @Override
    public void liveStreamQualityOnClick(LiveStreamModel liveStreamModel, LiveVideoModel data) {
        close.callOnClick();
        openPlayer3(data, liveStreamModel.getPath(), liveStreamModel.getQuality(), false);
    }

    private void showQualitySelectionPopup(LiveVideoModel data) {
        // Replaces the shared dialog's content on every call, so the close field is reassigned to
        // the close view of this new layout.
        dialog.setContentView(R.layout.select_quality_layout);
        RecyclerView recyclerView = dialog.findViewById(R.id.qualityButtonRecycler);
        close = dialog.findViewById(R.id.close);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LiveStreamQualityAdapter liveStreamQualityAdapter = new LiveStreamQualityAdapter(data.getLiveStreamLinks(), data, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(liveStreamQualityAdapter);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Builds the ExoLiveActivity intent. The url is whichever path the caller picked, either the
     * file link or a chosen stream. qualitySelectionEnabled is true for direct opens and false
     * after a choice in the dialog. The whole model also travels as mainModel, so LiveVideoModel
     * must be storable as an Intent extra.
     */
    private void openPlayer3(LiveVideoModel data, String videoUrl, String quality, boolean qualitySelectionEnabled) {
        Timber.e(data.toString());
        Intent intent = new Intent(context, ExoLiveActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("chatID", data.getRecordingSchedule());
        intent.putExtra("isPremiere", data.getIsPremiere());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("image", data.getThumbnail());
        intent.putExtra("courseID", data.getCourseId());
        intent.putExtra("liveCourseID", data.getVideoId());
        intent.putExtra("ytFlag", data.getYtFlag());
        intent.putExtra("specialClass", true);
        intent.putExtra("qualitySelectionEnabled", qualitySelectionEnabled);
        intent.putExtra("specialCourseModel", data.getSpecialCourse());
        intent.putExtra("chat_status", data.getChatStatus());
        intent.putExtra("live_quiz_id", data.getLiveQuizId());
        intent.putExtra("mainModel", data);
        intent.putExtra("quality", quality);
        context.startActivity(intent);
    }

    /**
     * Opens a recorded video without a quality choice. The first download link fills both the url
     * and the video extras, and the second download link goes in url2.
     */
    private void openOfflinePlayer3(LiveVideoModel data) {
        Timber.e(data.toString());
        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra("url", data.getDownloadLink());
        intent.putExtra("id", data.getId());
        intent.putExtra("url2", data.getDownloadLink2());
        intent.putExtra("quizTitleId", data.getQuizTitleId());
        intent.putExtra("video", data.getDownloadLink());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("youtube", data.getThumbnail());
        intent.putExtra("chat_status", data.getChatStatus());
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", data.getSpecialCourse());
        context.startActivity(intent);
    }

    /**
     * A recorded video shows a quality dialog only when its download link list is non-null and
     * non-empty; otherwise it streams the default download link directly.
     */
    private void clickVideo(LiveVideoModel data) {
        List<QualityModel> qualityList = data.getDownloadLinks();
        if (qualityList != null && !qualityList.isEmpty()) {
            showQualitySelectionPopup(qualityList, data);
        } else {
            openOfflinePlayer3(data);
        }
    }

    /**
     * Same shared-dialog setup as the live-stream popup, but with QualityButtonAdapter, whose
     * clicks come back to qualityButtonOnClick with the LiveVideoModel.
     */
    private void showQualitySelectionPopup(List<QualityModel> qualityList, LiveVideoModel data) {
        dialog.setContentView(R.layout.select_quality_layout);
        RecyclerView recyclerView = dialog.findViewById(R.id.qualityButtonRecycler);
        close = dialog.findViewById(R.id.close);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        QualityButtonAdapter qualityButtonAdapter = new QualityButtonAdapter(qualityList, data, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(qualityButtonAdapter);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A null or empty thumbnail falls back to the YouTube thumbnail built from the file link. Any
     * exception while building it yields an empty string, so the intent still gets a value.
     */
    private String getThumbnailUrl(LiveVideoModel model) {
        if (model.getThumbnail() == null || model.getThumbnail().isEmpty()) {
            try {
                return Tools.getMaxResYoutubeThumbnail(model.getFileLink());
            } catch (Exception e) {
                return "";
            }
        } else return model.getThumbnail();
    }

    /**
     * Unlike the live-stream callback, this opens the stream first and then dismisses the dialog
     * through the saved close view.
     */
    @Override
    public void qualityButtonOnClick(QualityModel qualityModel, LiveVideoModel secondModel) {
        openStreaming(qualityModel, secondModel);
        close.callOnClick();
    }

    /**
     * Opens StreamingActivity on the chosen quality's path, with an empty second url and
     * showQualities set to false, since the quality was already picked in the dialog.
     */
    private void openStreaming(QualityModel streamingModel, LiveVideoModel secondModel) {
        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra("url", streamingModel.getPath());
        intent.putExtra("id", secondModel.getId());
        intent.putExtra("url2", "");
        intent.putExtra("quizTitleId", secondModel.getQuizTitleId());
        intent.putExtra("video", streamingModel.getPath());
        intent.putExtra("title", secondModel.getTitle());
        intent.putExtra("youtube", getThumbnailUrl(secondModel));
        intent.putExtra("showQualities", false);
        intent.putExtra("chat_status", secondModel.getChatStatus());
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", secondModel.getSpecialCourse());
        intent.putExtra("ytFlag", secondModel.getYtFlag());
        intent.putExtra("courseId", secondModel.getCourseId());
        context.startActivity(intent);
    }

    private void buffPopupForPlayer3(LiveVideoModel data) {
        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView selectPlayer = dialog.findViewById(R.id.selectPlayer);
        Button hdButton = dialog.findViewById(R.id.player1);
        Button sdButton = dialog.findViewById(R.id.player2);
        Button hlsButton = dialog.findViewById(R.id.player3);
        ImageView cancel = dialog.findViewById(R.id.close);
        hlsButton.setVisibility(View.GONE);
        selectPlayer.setText(context.getResources().getString(R.string.select_resolution));
        hdButton.setText(context.getResources().getString(R.string.high_resolution));
        sdButton.setText(context.getResources().getString(R.string.low_resolution));
        hdButton.setOnClickListener(view -> {
            cancel.callOnClick();
            openPlayer3(data, data.getFileLink(), "", true);
        });
        sdButton.setOnClickListener(view -> {
            cancel.callOnClick();
            openPlayer3(data, data.getFileLink(), "", true);
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
