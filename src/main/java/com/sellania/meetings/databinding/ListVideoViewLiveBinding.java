/*
 * Binds the list_video_view_live layout to typed fields. inflate inflates that layout and passes
 * the root to bind. bind resolves twelve children by id, one after another, and builds the binding
 * only if none is null. The fields and their view types match ListVideoViewBinding exactly, and
 * only the inflated layout differs, so code that fills one can be written the same way for the
 * other. A missing child ends bind with a NullPointerException naming the first absent id.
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
 * The twelve public fields and the root are final. They point into the single tree that was bound,
 * and bind makes a new instance on each call.
 */
public final class ListVideoViewLiveBinding implements ViewBinding {
  /**
   * This is the view handed to bind, stored as FrameLayout and returned by getRoot.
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

  @NonNull
  public final FrameLayout rt;

  /**
   * userControlMask is resolved from R.id.user_control_mask. The underscore name in the layout
   * maps to this camel-case field.
   */
  @NonNull
  public final RelativeLayout userControlMask;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this constructor, so every argument it receives has already been checked for
   * null.
   */
  private ListVideoViewLiveBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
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
  public static ListVideoViewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoViewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_video_view_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root from list_video_view_live is checked by bind just like a view supplied from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ListVideoViewLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups follow a fixed sequence starting at card_view. When several views are missing,
      // the order decides which id appears in the error.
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

      // This runs only once all twelve lookups are non-null. The FrameLayout cast happens here, so
      // a root of another type throws ClassCastException at this point.
      return new ListVideoViewLiveBinding((FrameLayout) rootView, cardView, defaultAvatar,
          indicator, mic, name, phone, plc, presenter, rec, rt, userControlMask, username);
    }
    // The failed id becomes a name such as "com.sellania.meetings:id/rec". The error is a
    // NullPointerException, so callers catching that type also catch a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
