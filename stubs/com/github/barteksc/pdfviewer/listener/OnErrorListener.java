// Stand-in for AndroidPdfViewer's error listener (see PDFView): told why the file could not be shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
