/*
 * Holds typed references to a Button and a FrameLayout under a ConstraintLayout root, taken from a
 * layout inflated here or passed to bind. Both inflate overloads funnel into bind, which finds
 * each child in turn and fails on the first absent one; the resulting object only exposes the
 * views and keeps no other state.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class UrlMediaStreamStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button stream;

  @NonNull
  public final FrameLayout video;

  private UrlMediaStreamStyleBinding(@NonNull ConstraintLayout rootView, @NonNull Button stream,
      @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.stream = stream;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlMediaStreamStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlMediaStreamStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching only later lets the inflater build layout params from it even
    // when the view stays detached.
    View root = inflater.inflate(R.layout.url_media_stream_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlMediaStreamStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // stream is looked up first, so when both children are absent the error names stream, not
      // video.
      id = R.id.stream;
      Button stream = ViewBindings.findChildViewById(rootView, id);
      if (stream == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new UrlMediaStreamStyleBinding((ConstraintLayout) rootView, stream, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
