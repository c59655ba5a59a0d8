package com.tornevo.core.adapter;

import android.app.Dialog;
import android.content.Context;

import com.tornevo.core.listener.VideoRecordListener;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtil;

import java.util.List;

/**
 * A course's records as FitAppPaidCourseRecordAdapter lists and opens them (a record that only
 * buyers may open stays locked unless isPurchased says the course is bought), whose streamed
 * videos need their address first: a Vimeo video's files come through the
 * listener, a video with no download link gets its HLS stream through videoRecordListener.
 */
public class PaidCourseRecordAdapter extends FitAppPaidCourseRecordAdapter {

    public interface PaidCourseRecordListener {
        void fetchVimeoUrls(AllRecordModel allRecordModel);
    }

    private final PaidCourseRecordListener listener;
    private final VideoRecordListener videoRecordListener;

    public PaidCourseRecordAdapter(Context context, List<AllRecordModel> list, Dialog dialog, String isPurchased,
                                   PaidCourseRecordListener listener, VideoRecordListener videoRecordListener) {
        super(context, list, dialog, isPurchased);
        this.listener = listener;
        this.videoRecordListener = videoRecordListener;
    }

    @Override
    protected void openPlayer3(AllRecordModel allRecordModel) {
        if (allRecordModel.getFileLink() != null && allRecordModel.getFileLink().contains("vimeo.com")) {
            listener.fetchVimeoUrls(allRecordModel);
        } else if (AppUtil.isNullOrEmpty(allRecordModel.getDownloadLink())) {
            videoRecordListener.getHlsLinks(allRecordModel.getId(), url -> {
                allRecordModel.setDownloadLink(url);
                super.openPlayer3(allRecordModel);
            });
        } else {
            super.openPlayer3(allRecordModel);
        }
    }
}
