/*
 * Holds typed references to the views of the activity_document_viewer layout: a RelativeLayout
 * root with a back button, a title, a header, a LoadingView, a PDFView and a share button. Either
 * inflate creates the layout and hands it to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it. Otherwise all six references are stored
 * in final fields through the private constructor, so every instance has all of them set.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

import rest.com.rest.R;
import rest.com.rest.views.LoadingView;

public final class ActivityDocumentViewerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as RelativeLayout instead of
   * the plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView documentViewerTitle;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView shareDocumentButton;

  private ActivityDocumentViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView documentViewerTitle,
      @NonNull FrameLayout header, @NonNull LoadingView loadingView, @NonNull PDFView pdfView,
      @NonNull TextView shareDocumentButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.documentViewerTitle = documentViewerTitle;
    this.header = header;
    this.loadingView = loadingView;
    this.pdfView = pdfView;
    this.shareDocumentButton = shareDocumentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and comes back
    // detached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent, when non-null, only supplies layout
    // params; attaching here and again at addView would give the child two parents, which addView
    // rejects with IllegalStateException.
    View root = inflater.inflate(R.layout.activity_document_viewer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentViewerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere
      // below the root satisfies the lookup.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.documentViewerTitle;
      TextView documentViewerTitle = rootView.findViewById(id);
      if (documentViewerTitle == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shareDocumentButton;
      TextView shareDocumentButton = rootView.findViewById(id);
      if (shareDocumentButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all six
      // children were found.
      return new ActivityDocumentViewerBinding((RelativeLayout) rootView, backButton,
          documentViewerTitle, header, loadingView, pdfView, shareDocumentButton);
    }
    // Reached only through a break, with id holding the first missing view: with backButton and
    // documentViewerTitle found but header absent, id is R.id.header and the message ends in its
    // package:id/header name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
