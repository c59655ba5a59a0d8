/*
 * Gives typed, non-null references to the seven views of the PDF screen layout: three extended
 * floating action buttons, an error image, a text view, a PDFView and a progress bar. Either
 * inflate overload inflates the layout and passes the new tree to bind, which finds each id in a
 * fixed order. It builds the binding only if every view is present, and otherwise throws with the
 * first absent id's resource name.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds no state beyond the final view references set once by the private constructor.
 */
public final class PdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnDownloadPdf;

  @NonNull
  public final ExtendedFloatingActionButton btnExportPdf;

  @NonNull
  public final ExtendedFloatingActionButton btnPortraitPdf;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView openPdf;

  /**
   * The PDF rendering view from the barteksc pdfviewer library, kept under its own type so callers
   * can load documents without casting.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  private PdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnDownloadPdf,
      @NonNull ExtendedFloatingActionButton btnExportPdf,
      @NonNull ExtendedFloatingActionButton btnPortraitPdf, @NonNull ImageView ivError,
      @NonNull TextView openPdf, @NonNull PDFView pdfView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnDownloadPdf = btnDownloadPdf;
    this.btnExportPdf = btnExportPdf;
    this.btnPortraitPdf = btnPortraitPdf;
    this.ivError = ivError;
    this.openPdf = openPdf;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only LayoutParams here; because attachToRoot is false, root is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.pdf_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block early skips construction and reaches the throw below, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.btn_download_pdf;
      ExtendedFloatingActionButton btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.btn_export_pdf;
      ExtendedFloatingActionButton btnExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnExportPdf == null) {
        break missingId;
      }

      id = R.id.btn_portrait_pdf;
      ExtendedFloatingActionButton btnPortraitPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPortraitPdf == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.open_pdf;
      TextView openPdf = ViewBindings.findChildViewById(rootView, id);
      if (openPdf == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast means a root that is not a RelativeLayout fails with ClassCastException even when
      // all seven children exist.
      return new PdfViewBinding((RelativeLayout) rootView, btnDownloadPdf, btnExportPdf,
          btnPortraitPdf, ivError, openPdf, pdfView, progressBar);
    }
    // If btn_export_pdf is missing, id holds its value here, btn_download_pdf has already been
    // found, and the remaining five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
