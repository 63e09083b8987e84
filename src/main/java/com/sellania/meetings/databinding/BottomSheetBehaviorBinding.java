/*
 * Wraps the bottom_sheet_behavior layout, exposing nine of its child views as typed, non-null
 * fields under a LinearLayout root. Callers either inflate it, optionally attaching it to a
 * parent, or bind an already inflated view. Both routes go through bind, which looks up each id in
 * a fixed order and only then calls the private constructor, so an instance never exists with a
 * field unset, and getRoot hands back the same root that bind received.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class BottomSheetBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeSheet;

  @NonNull
  public final TextView pinname;

  @NonNull
  public final ImageView pinph;

  @NonNull
  public final RelativeLayout pinphcon;

  @NonNull
  public final TextView pinuid;

  @NonNull
  public final FrameLayout pinvideo;

  @NonNull
  public final LinearLayout pinvideocon;

  @NonNull
  public final RelativeLayout ply;

  @NonNull
  public final RecyclerView videoRec;

  /**
   * Private, so bind is the one place that can create an instance, and it passes in only views it
   * has already checked.
   */
  private BottomSheetBehaviorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeSheet, @NonNull TextView pinname, @NonNull ImageView pinph,
      @NonNull RelativeLayout pinphcon, @NonNull TextView pinuid, @NonNull FrameLayout pinvideo,
      @NonNull LinearLayout pinvideocon, @NonNull RelativeLayout ply,
      @NonNull RecyclerView videoRec) {
    this.rootView = rootView;
    this.closeSheet = closeSheet;
    this.pinname = pinname;
    this.pinph = pinph;
    this.pinphcon = pinphcon;
    this.pinuid = pinuid;
    this.pinvideo = pinvideo;
    this.pinvideocon = pinvideocon;
    this.ply = ply;
    this.videoRec = videoRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters suited to that
    // parent; attaching is left to the step below, which keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBehaviorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_sheet;
      // findChildViewById is generic, so if a view with this id exists but is not an ImageButton,
      // the assignment fails with ClassCastException instead of breaking out of the block.
      ImageButton closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.pinname;
      TextView pinname = ViewBindings.findChildViewById(rootView, id);
      if (pinname == null) {
        break missingId;
      }

      id = R.id.pinph;
      ImageView pinph = ViewBindings.findChildViewById(rootView, id);
      if (pinph == null) {
        break missingId;
      }

      id = R.id.pinphcon;
      RelativeLayout pinphcon = ViewBindings.findChildViewById(rootView, id);
      if (pinphcon == null) {
        break missingId;
      }

      id = R.id.pinuid;
      TextView pinuid = ViewBindings.findChildViewById(rootView, id);
      if (pinuid == null) {
        break missingId;
      }

      id = R.id.pinvideo;
      FrameLayout pinvideo = ViewBindings.findChildViewById(rootView, id);
      if (pinvideo == null) {
        break missingId;
      }

      id = R.id.pinvideocon;
      LinearLayout pinvideocon = ViewBindings.findChildViewById(rootView, id);
      if (pinvideocon == null) {
        break missingId;
      }

      id = R.id.ply;
      RelativeLayout ply = ViewBindings.findChildViewById(rootView, id);
      if (ply == null) {
        break missingId;
      }

      // The lookups stop at the first null, so when several views are missing only the earliest is
      // named: with both pinph and ply absent, id still holds the pinph id when the block exits.
      id = R.id.video_rec;
      RecyclerView videoRec = ViewBindings.findChildViewById(rootView, id);
      if (videoRec == null) {
        break missingId;
      }

      return new BottomSheetBehaviorBinding((LinearLayout) rootView, closeSheet, pinname, pinph,
          pinphcon, pinuid, pinvideo, pinvideocon, ply, videoRec);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
