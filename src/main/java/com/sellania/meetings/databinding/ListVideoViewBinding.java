/*
 * Binds the list_video_view layout to typed fields. inflate builds the tree from that layout and
 * hands its root to bind. bind finds twelve child views by id in a fixed order and only then
 * constructs the binding. The root is kept as a FrameLayout and exposed through getRoot, while
 * each child becomes a public final field. If any child is absent, bind stops at the first missing
 * id and throws a NullPointerException naming it, so no partial binding escapes.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

/**
 * The class keeps no state beyond the views found when bind ran. An instance is only a set of
 * fixed references into one inflated tree.
 */
public final class ListVideoViewBinding implements ViewBinding {
  /**
   * This is the root as given to bind. It is never searched for by id and is cast only after all
   * children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView defaultAvatar;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageButton mic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout plc;

  @NonNull
  public final TextView presenter;

  @NonNull
  public final RelativeLayout rec;

  /**
   * rt is looked up by id like the other children, unlike rootView, which is taken as passed in.
   */
  @NonNull
  public final FrameLayout rt;

  @NonNull
  public final RelativeLayout userControlMask;

  @NonNull
  public final TextView username;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it runs only
   * after every argument has passed its null check.
   */
  private ListVideoViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView defaultAvatar, @NonNull ImageView indicator, @NonNull ImageButton mic,
      @NonNull TextView name, @NonNull TextView phone, @NonNull RelativeLayout plc,
      @NonNull TextView presenter, @NonNull RelativeLayout rec, @NonNull FrameLayout rt,
      @NonNull RelativeLayout userControlMask, @NonNull TextView username) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.defaultAvatar = defaultAvatar;
    this.indicator = indicator;
    this.mic = mic;
    this.name = name;
    this.phone = phone;
    this.plc = plc;
    this.presenter = presenter;
    this.rec = rec;
    this.rt = rt;
    this.userControlMask = userControlMask;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's checks also apply to a tree that was just inflated here.
    return bind(root);
  }

  @NonNull
  public static ListVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // card_view is checked first. A layout missing several ids therefore reports card_view ahead
      // of any later one.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.default_avatar;
      ImageView defaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageButton mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.plc;
      RelativeLayout plc = ViewBindings.findChildViewById(rootView, id);
      if (plc == null) {
        break missingId;
      }

      id = R.id.presenter;
      TextView presenter = ViewBindings.findChildViewById(rootView, id);
      if (presenter == null) {
        break missingId;
      }

      id = R.id.rec;
      RelativeLayout rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rt;
      FrameLayout rt = ViewBindings.findChildViewById(rootView, id);
      if (rt == null) {
        break missingId;
      }

      id = R.id.user_control_mask;
      RelativeLayout userControlMask = ViewBindings.findChildViewById(rootView, id);
      if (userControlMask == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A root of
      // another type whose children all exist fails with ClassCastException, not the missing-view
      // message.
      return new ListVideoViewBinding((FrameLayout) rootView, cardView, defaultAvatar, indicator,
          mic, name, phone, plc, presenter, rec, rt, userControlMask, username);
    }
    // Resolves the id to its full resource name, e.g. "com.sellania.meetings:id/phone" when phone is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
