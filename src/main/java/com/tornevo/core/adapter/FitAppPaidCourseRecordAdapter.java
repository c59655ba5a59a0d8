/*
 * Lists course records in two row kinds chosen by material type: PDF rows and video rows. Each row
 * dims and shows a lock when checkLocked reports the record locked, and taps on a locked row only
 * show a toast. Unlocked PDFs open PdfViewerActivity. Unlocked videos either open
 * StreamingActivity directly or, when ytFlag is 1, reuse the caller's Dialog to offer a choice of
 * three player activities. The Activity cast from the constructor's context starts every intent,
 * and isPurchased, fixed at construction, feeds every lock check.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.databinding.AllrecordsrowBinding;
import com.tornevo.core.databinding.PdfRowBinding;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.List;

import timber.log.Timber;

public class FitAppPaidCourseRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public view type values; getItemViewType returns only these two.
     */
    public static final int ITEM_TYPE_PDF = 0;
    public static final int ITEM_TYPE_VIDEO = 1;
    private static final String TAG = "FitAppPaidCourseRecordAdapter";
    private final List<AllRecordModel> list;
    private final Activity activity;
    /**
     * Supplied by the caller and reused for every player popup; showPopupToSelectPlayer replaces
     * its content each time.
     */
    private final Dialog dialog;
    private final String isPurchased;


    /**
     * The context must be an Activity, since it is cast and later used to start activities and
     * measure the screen.
     */
    public FitAppPaidCourseRecordAdapter(Context context, List<AllRecordModel> list, Dialog dialog,
                                         String isPurchased) {
        this.list = list;
        this.activity = (Activity) context;
        this.dialog = dialog;
        this.isPurchased = isPurchased;
    }

    @Override
    public int getItemViewType(int position) {
        // Only "PDF" (any case) gives a PDF row; every other material type becomes a video row.
        if (list.get(position).getMaterialType().equalsIgnoreCase("PDF")) {
            return ITEM_TYPE_PDF;
        } else {
            return ITEM_TYPE_VIDEO;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_PDF) {
            int layout = R.layout.pdf_row;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new PdfViewHolder(view);
        }

        int layout = R.layout.allrecordsrow;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same position used when the holder was created, so the
        // cast matches the holder class.
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_PDF) {
            PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
            pdfViewHolder.bindData(list.get(position));
        } else if (viewType == ITEM_TYPE_VIDEO) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.bindData(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Re-checks the lock at tap time. ytFlag 1 opens the player chooser; any other value goes
     * straight to StreamingActivity.
     */
    private void videoOnClick(AllRecordModel allRecordModel) {
        if (checkLocked(allRecordModel)) {
            Toast.makeText(activity, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
        } else {
            if (allRecordModel.getYtFlag() == 1) {
                showPopupToSelectPlayer(allRecordModel);
            } else {
                openPlayer3(allRecordModel);
            }
        }
    }

    class PdfViewHolder extends RecyclerView.ViewHolder {

        private final PdfRowBinding binding;

        public PdfViewHolder(View itemView) {
            super(itemView);
            this.binding = PdfRowBinding.bind(itemView);
        }

        /**
         * Alpha and lock are set in both branches because recycled holders may carry the state of
         * a previous record.
         */
        public void bindData(AllRecordModel allRecordModel) {
            Context context = binding.getRoot().getContext();
            if(checkLocked(allRecordModel)) {
                binding.layout.setAlpha(0.8f);
                binding.lock.setVisibility(View.VISIBLE);
            } else {
                binding.layout.setAlpha(1.0f);
                binding.lock.setVisibility(View.GONE);
            }

            binding.name.setText(allRecordModel.getTitle());
            // The PDF row opens the record's file link. "save_flag" passes the record's save flag
            // to the viewer.
            binding.infoButton.setOnClickListener(view -> {
                if (checkLocked(allRecordModel)) {
                    Toast.makeText(context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, PdfViewerActivity.class);
                    intent.putExtra("url", allRecordModel.getFileLink());
                    intent.putExtra("title", allRecordModel.getTitle());
                    intent.putExtra("save_flag", allRecordModel.getSaveFlag());
                    context.startActivity(intent);
                }
            });
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        private final AllrecordsrowBinding binding;

        public VideoViewHolder(View itemView) {
            super(itemView);
            binding = AllrecordsrowBinding.bind(itemView);
        }

        public void bindData(AllRecordModel allRecordModel) {

            Context context = binding.getRoot().getContext();
            binding.youtubeliveTitle.setText(allRecordModel.getTitle());
            if(checkLocked(allRecordModel)) {
                binding.layout.setAlpha(0.8f);
                binding.lock.setVisibility(View.VISIBLE);
            } else {
                binding.layout.setAlpha(1.0f);
                binding.lock.setVisibility(View.GONE);
            }

            // Without a thumbnail, an image is derived from the file link. Any exception there
            // leaves the icon as it was.
            if (!AppUtil.isNullOrEmpty(allRecordModel.getThumbnail())) {
                Tools.displayImageOriginal(context, binding.icon, allRecordModel.getThumbnail());
            } else {
                try {
                    Tools.displayImageOriginal(context, binding.icon, Tools.getMaxResYoutubeThumbnail(allRecordModel.getFileLink()));
                } catch (Exception ignored) {
                }
            }
            binding.youtubevideobutton.setOnClickListener(view -> videoOnClick(allRecordModel));

            // A tap anywhere on the row forwards to the video button, so both share videoOnClick
            // and its lock check.
            binding.layout.setOnClickListener(view -> binding.youtubevideobutton.callOnClick());
            // "0" is treated like an empty link: the PDF button appears only for a non-null,
            // non-empty link other than "0".
            if (allRecordModel.getPdfLink() != null && !allRecordModel.getPdfLink().equalsIgnoreCase("0") &&
                    !allRecordModel.getPdfLink().isEmpty()) {
                binding.viewpdfbutton.setVisibility(View.VISIBLE);
                binding.viewpdfbutton.setOnClickListener(view -> {
                    if (checkLocked(allRecordModel)) {
                        Toast.makeText(context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, PdfViewerActivity.class);
                        intent.putExtra("url", allRecordModel.getPdfLink());
                        intent.putExtra("title", allRecordModel.getTitle());
                        intent.putExtra("save_flag", allRecordModel.getSaveFlag());
                        context.startActivity(intent);
                    }
                });

            } else {
                binding.viewpdfbutton.setVisibility(View.GONE);
            }

            // Only on screens of 4.5 inches or less, the row is reweighted (7 for the row, 4 for
            // the data block with zero width) and given 5 px padding. Larger screens keep the
            // layout's own values.
            if (AppUtil.getScreenSizeInches(activity) <= 4.5) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7f);
                binding.layout.setLayoutParams(params);
                params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 4f);
                binding.dataLayout.setLayoutParams(params);
                binding.layout.setPadding(5, 5, 5, 5);
            }
        }
    }

    /**
     * Direct playback path. The download link fills both "url" and "video". Here "youtube" carries
     * the thumbnail and "url2" the second download link, unlike the chooser's third button.
     */
    protected void openPlayer3(AllRecordModel allRecordModel) {
        Intent intent = new Intent(activity, StreamingActivity.class);
        intent.putExtra("url", allRecordModel.getDownloadLink());
        intent.putExtra("id", allRecordModel.getId());
        intent.putExtra("url2", allRecordModel.getDownloadLink2());
        intent.putExtra("video", allRecordModel.getDownloadLink());
        intent.putExtra("title", allRecordModel.getTitle());
        intent.putExtra("youtube", allRecordModel.getThumbnail());
        intent.putExtra("chat_status", allRecordModel.getChatStatus());
        activity.startActivity(intent);
    }

    /**
     * setContentView inflates a fresh layout each call. The buttons found below therefore belong
     * to this popup, and their listeners capture only this record.
     */
    private void showPopupToSelectPlayer(AllRecordModel allRecordModel) {
        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button player1 = dialog.findViewById(R.id.player1);
        Button player2 = dialog.findViewById(R.id.player2);
        Button player3 = dialog.findViewById(R.id.player3);
        ImageView close = dialog.findViewById(R.id.close);

        // Because the layout is fresh, player3 starts visible and needs no reset. It is hidden
        // when the download link is null, empty, "0" or contains an apostrophe.
        if (allRecordModel.getDownloadLink() == null || allRecordModel.getDownloadLink().isEmpty() ||
                allRecordModel.getDownloadLink().equalsIgnoreCase("0") || allRecordModel.getDownloadLink().contains("'")) {
            player3.setVisibility(View.GONE);
        }

        player1.setOnClickListener(view -> {
            Intent intent = new Intent(activity, VideoDownloadActivity.class);
            intent.putExtra("quizTitleId", allRecordModel.getQuizTitleId());
            intent.putExtra("id", allRecordModel.getId());
            intent.putExtra("courseId", allRecordModel.getCourseId());
            // The "url" extra falls back to "" under the same null or apostrophe test that hides
            // player3.
            intent.putExtra("url", allRecordModel.getDownloadLink() != null && !allRecordModel.getDownloadLink().contains("'") ? allRecordModel.getDownloadLink() : "");
            intent.putExtra("recordId", allRecordModel.getId());
            intent.putExtra("youtube", allRecordModel.getFileLink());
            intent.putExtra("title", allRecordModel.getTitle());
            intent.putExtra("save_flag", allRecordModel.getSaveFlag());
            intent.putExtra("chat_status", allRecordModel.getChatStatus());
            intent.putExtra("ytFlag", allRecordModel.getYtFlag());
            // Dismisses the popup through the close button's listener before the new activity
            // starts.
            close.callOnClick();
            activity.startActivity(intent);
        });
        player2.setOnClickListener(view -> {
            Timber.e("Link %s", allRecordModel.toString());
            Intent intent = new Intent(activity, CoreYoutubePlayer2Activity.class);
            intent.putExtra("id", allRecordModel.getId());
            intent.putExtra("quizTitleId", allRecordModel.getQuizTitleId());
            intent.putExtra("url", allRecordModel.getDownloadLink() != null && !allRecordModel.getDownloadLink().contains("'") ? allRecordModel.getDownloadLink() : "");
            intent.putExtra("youtube", allRecordModel.getFileLink());
            intent.putExtra("title", allRecordModel.getTitle());
            intent.putExtra("chat_status", allRecordModel.getChatStatus());
            intent.putExtra("ytFlag", allRecordModel.getYtFlag());
            intent.putExtra("courseId", allRecordModel.getCourseId());
            close.callOnClick();
            activity.startActivity(intent);
        });
        player3.setOnClickListener(view -> {
            Intent intent = new Intent(activity, StreamingActivity.class);
            intent.putExtra("url", allRecordModel.getDownloadLink() != null && !allRecordModel.getDownloadLink().contains("'") ? allRecordModel.getDownloadLink() : "");
            intent.putExtra("video", allRecordModel.getDownloadLink());
            intent.putExtra("id", allRecordModel.getId());
            intent.putExtra("title", allRecordModel.getTitle());
            intent.putExtra("youtube", allRecordModel.getFileLink());
            intent.putExtra("chat_status", allRecordModel.getChatStatus());
            intent.putExtra("ytFlag", allRecordModel.getYtFlag());
            intent.putExtra("courseId", allRecordModel.getCourseId());
            close.callOnClick();
            activity.startActivity(intent);
        });
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it names a slot in the list, not a record.
        return position;
    }

    /**
     * As in the test series: a record whose free flag is "0" is locked unless the course is bought
     * (isPurchased other than null or "0"); any other flag opens it.
     */
    public boolean checkLocked(AllRecordModel allRecordModel) {
        // Example: free flag "0" with isPurchased "1" gives unlocked. Free flag "0" with
        // isPurchased null gives locked. Free flag "1" gives unlocked whatever isPurchased is.
        return "0".equals(allRecordModel.getFreeFlag()) && (isPurchased == null || "0".equals(isPurchased));
    }
}
