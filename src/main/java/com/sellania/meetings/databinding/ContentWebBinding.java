/*
 * Binds the content_web layout, whose ConstraintLayout root must hold a ProgressBar and a WebView.
 * The inflate overloads build the tree and pass its root to bind. bind looks up the progress bar
 * first, then the web view, and builds a binding only if both exist.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ContentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView web1;

  /**
   * Called only from bind after both lookups succeed, so neither field is null.
   */
  private ContentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull WebView web1) {
    this.rootView = rootView;
    this.progress = progress;
    this.web1 = web1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_web, parent, false);
    // attachToParent true requires a non-null parent. Attaching is done here so that inflate still
    // returns the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebBinding bind(@NonNull View rootView) {
    int id;
    // Because progress is checked before web1, the error names progress when both are missing, and
    // names web1 only when the progress bar was found.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web1;
      WebView web1 = ViewBindings.findChildViewById(rootView, id);
      if (web1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after both children have been
      // found.
      return new ContentWebBinding((ConstraintLayout) rootView, progress, web1);
    }
    // Turns the failing id into its full resource name, ending in :id/progress or :id/web1, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
