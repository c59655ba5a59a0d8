// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer), which no registry here serves: the
// view the pdf_view layout holds. No code calls a loading method on it yet, so it has none; a caller that
// loads a file adds the call it makes (android.graphics.pdf.PdfRenderer can draw the pages).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
