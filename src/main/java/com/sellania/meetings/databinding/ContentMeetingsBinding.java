/*
 * Binds seven child views of the content_meetings layout to typed fields. Both inflate overloads
 * end in bind, which looks up join, meetings_rec, person, rec_con, start, view_all and welcome_con
 * in that order. It stops at the first id that finds nothing and reports that id's resource name
 * in a NullPointerException. Only when all seven are present does it cast the root to
 * ConstraintLayout and construct the binding.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ContentMeetingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button join;

  @NonNull
  public final RecyclerView meetingsRec;

  @NonNull
  public final TextView person;

  @NonNull
  public final LinearLayout recCon;

  @NonNull
  public final Button start;

  @NonNull
  public final LinearLayout viewAll;

  @NonNull
  public final LinearLayout welcomeCon;

  /**
   * bind must pass same-typed neighbours such as viewAll and welcomeCon in this order, since a
   * swap would compile.
   */
  private ContentMeetingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button join,
      @NonNull RecyclerView meetingsRec, @NonNull TextView person, @NonNull LinearLayout recCon,
      @NonNull Button start, @NonNull LinearLayout viewAll, @NonNull LinearLayout welcomeCon) {
    this.rootView = rootView;
    this.join = join;
    this.meetingsRec = meetingsRec;
    this.person = person;
    this.recCon = recCon;
    this.start = start;
    this.viewAll = viewAll;
    this.welcomeCon = welcomeCon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMeetingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // These seven ids and field types also appear, in the same relative order, among the lookups
    // of ContentMain2Binding, so a change to one of these ids affects both bindings.
    missingId: {
      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.meetings_rec;
      RecyclerView meetingsRec = ViewBindings.findChildViewById(rootView, id);
      if (meetingsRec == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.rec_con;
      LinearLayout recCon = ViewBindings.findChildViewById(rootView, id);
      if (recCon == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.welcome_con;
      LinearLayout welcomeCon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCon == null) {
        break missingId;
      }

      // Reached only if no break fired; the cast raises ClassCastException if the root is not a
      // ConstraintLayout.
      return new ContentMeetingsBinding((ConstraintLayout) rootView, join, meetingsRec, person,
          recCon, start, viewAll, welcomeCon);
    }
    // Example: with meetings_rec absent, join is found and the second lookup breaks with id still
    // set to meetings_rec. That name is reported, while person and the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
