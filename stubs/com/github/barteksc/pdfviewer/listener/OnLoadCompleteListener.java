// Stand-in for AndroidPdfViewer's load listener (see PDFView): told the page count once the file is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
