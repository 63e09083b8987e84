/*
 * Binds six child views of the content_my_channels layout to typed fields: two views from the
 * rapidfloatingactionbutton library, a Material FloatingActionButton, a RecyclerView, a
 * ProgressBar and a SwipeRefreshLayout. inflate produces the view tree, and bind looks each id up
 * in turn, throwing a NullPointerException named after the first one missing. The binding is
 * constructed only when all six are found and the root casts to ConstraintLayout.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

public final class ContentMyChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RapidFloatingActionButton activityMainRfab;

  @NonNull
  public final RapidFloatingActionLayout activityMainRfal;

  /**
   * A Material FloatingActionButton, distinct from the library's activityMainRfab; bind requires
   * both.
   */
  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final RecyclerView channelsRec;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so bind is the only caller and every argument has passed its lookup.
   */
  private ContentMyChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RapidFloatingActionButton activityMainRfab,
      @NonNull RapidFloatingActionLayout activityMainRfal, @NonNull FloatingActionButton add,
      @NonNull RecyclerView channelsRec, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.activityMainRfab = activityMainRfab;
    this.activityMainRfal = activityMainRfal;
    this.add = add;
    this.channelsRec = channelsRec;
    this.progress = progress;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the result is its own root; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.content_my_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyChannelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups follow the alphabetical order of the ids. A missing add is reported even if
    // channels_rec and later ids are missing too, because those are never tried.
    missingId: {
      id = R.id.activity_main_rfab;
      RapidFloatingActionButton activityMainRfab = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfab == null) {
        break missingId;
      }

      id = R.id.activity_main_rfal;
      RapidFloatingActionLayout activityMainRfal = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfal == null) {
        break missingId;
      }

      id = R.id.add;
      // The generic lookup casts to FloatingActionButton, so a view of another class under
      // R.id.add throws ClassCastException rather than being treated as absent.
      FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.channels_rec;
      RecyclerView channelsRec = ViewBindings.findChildViewById(rootView, id);
      if (channelsRec == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a wrong root type surfaces only here, as a
      // ClassCastException.
      return new ContentMyChannelsBinding((ConstraintLayout) rootView, activityMainRfab,
          activityMainRfal, add, channelsRec, progress, swipeContainer);
    }
    // getResourceName turns the failed int id back into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
