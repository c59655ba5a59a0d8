package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Environment;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.listener.NewDownloadListener;

import java.io.File;

/** The Downloads screen's PDF tab: the PDFs the viewer saved; a tapped one opens in the viewer. */
public class NewDownloadPdfFragment extends NewDownloadVideoFragment {

    public NewDownloadPdfFragment() {
    }

    public NewDownloadPdfFragment(NewDownloadListener listener) {
    }

    @Override
    protected String folder() {
        return Environment.DIRECTORY_DOWNLOADS;
    }

    @Override
    protected void open(File file) {
        Intent intent = new Intent(getContext(), PdfViewerActivity.class);
        intent.putExtra("title", file.getName());
        intent.putExtra("url", file.getPath());
        startActivity(intent);
    }
}
