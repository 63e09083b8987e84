/*
 * Wraps the content_channel_meetings layout, a ConstraintLayout root with one RecyclerView,
 * meetings_rec, exposed as the meetingsRec field. The inflate overloads create the view and bind
 * checks for that single child before building the instance through the private constructor.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ContentChannelMeetingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView meetingsRec;

  private ContentChannelMeetingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView meetingsRec) {
    this.rootView = rootView;
    this.meetingsRec = meetingsRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChannelMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChannelMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout parameters for that parent, while
    // false keeps the inflater from attaching it so the step below decides.
    View root = inflater.inflate(R.layout.content_channel_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChannelMeetingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.meetings_rec;
      RecyclerView meetingsRec = ViewBindings.findChildViewById(rootView, id);
      if (meetingsRec == null) {
        break missingId;
      }

      return new ContentChannelMeetingsBinding((ConstraintLayout) rootView, meetingsRec);
    }
    // With a single lookup, arriving here always means meetings_rec was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
