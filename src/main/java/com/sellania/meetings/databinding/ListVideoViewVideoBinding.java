/*
 * Binds the list_video_view_video layout to typed fields. inflate inflates that layout and passes
 * its root to bind. bind looks up twenty-one children by id and builds the binding only when all
 * of them exist. The children include the same twelve fields as ListVideoViewBinding (cardView
 * through username), plus nine more: adminLine, bl, cat, chat, content, date, email, muid and
 * video. The root is kept as a FrameLayout. A missing child makes bind throw a
 * NullPointerException naming the first absent id in lookup order.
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
 * An instance is a fixed set of references into one inflated tree. Each bind call creates a new
 * instance, and none of the fields can be reassigned.
 */
public final class ListVideoViewVideoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout and returned by getRoot. It is not found
   * by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * adminLine is resolved from R.id.admin_line, which comes first in bind's lookup order.
   */
  @NonNull
  public final RelativeLayout adminLine;

  /**
   * bl is resolved from R.id.bl, the second lookup in bind.
   */
  @NonNull
  public final TextView bl;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cat;

  @NonNull
  public final ImageButton chat;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView defaultAvatar;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageButton mic;

  /**
   * muid is resolved from R.id.muid, between the mic and name lookups in bind.
   */
  @NonNull
  public final TextView muid;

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
   * userControlMask is resolved from R.id.user_control_mask.
   */
  @NonNull
  public final RelativeLayout userControlMask;

  @NonNull
  public final TextView username;

  /**
   * video is resolved from R.id.video. It is the last lookup, so it is reported only when every
   * other id is present.
   */
  @NonNull
  public final TextView video;

  /**
   * The constructor is private, so it is reached only from bind. By then each of its twenty-two
   * arguments (the root plus twenty-one children) has been found.
   */
  private ListVideoViewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adminLine, @NonNull TextView bl, @NonNull CardView cardView,
      @NonNull TextView cat, @NonNull ImageButton chat, @NonNull RelativeLayout content,
      @NonNull TextView date, @NonNull ImageView defaultAvatar, @NonNull TextView email,
      @NonNull ImageView indicator, @NonNull ImageButton mic, @NonNull TextView muid,
      @NonNull TextView name, @NonNull TextView phone, @NonNull RelativeLayout plc,
      @NonNull TextView presenter, @NonNull RelativeLayout rec, @NonNull FrameLayout rt,
      @NonNull RelativeLayout userControlMask, @NonNull TextView username,
      @NonNull TextView video) {
    this.rootView = rootView;
    this.adminLine = adminLine;
    this.bl = bl;
    this.cardView = cardView;
    this.cat = cat;
    this.chat = chat;
    this.content = content;
    this.date = date;
    this.defaultAvatar = defaultAvatar;
    this.email = email;
    this.indicator = indicator;
    this.mic = mic;
    this.muid = muid;
    this.name = name;
    this.phone = phone;
    this.plc = plc;
    this.presenter = presenter;
    this.rec = rec;
    this.rt = rt;
    this.userControlMask = userControlMask;
    this.username = username;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_video_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same id checks as any view given to bind directly.
    return bind(root);
  }

  @NonNull
  public static ListVideoViewVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the id names, from admin_line to video. That
      // order decides which id is named when several are missing.
      id = R.id.admin_line;
      RelativeLayout adminLine = ViewBindings.findChildViewById(rootView, id);
      if (adminLine == null) {
        break missingId;
      }

      id = R.id.bl;
      TextView bl = ViewBindings.findChildViewById(rootView, id);
      if (bl == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cat;
      TextView cat = ViewBindings.findChildViewById(rootView, id);
      if (cat == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageButton chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.default_avatar;
      ImageView defaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // mic is the eleventh of twenty-one lookups. A failure here means the ten earlier ids were
      // all found.
      id = R.id.mic;
      ImageButton mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.muid;
      TextView muid = ViewBindings.findChildViewById(rootView, id);
      if (muid == null) {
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

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // This runs only after all twenty-one lookups are non-null. The FrameLayout cast happens
      // here, so a root of another type throws ClassCastException at this point rather than the
      // missing-view error.
      return new ListVideoViewVideoBinding((FrameLayout) rootView, adminLine, bl, cardView, cat,
          chat, content, date, defaultAvatar, email, indicator, mic, muid, name, phone, plc,
          presenter, rec, rt, userControlMask, username, video);
    }
    // id holds the first lookup that returned null. For example, if both admin_line and video are
    // absent, only "com.sellania.meetings:id/admin_line" is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name, so the message shows the layout id, not a
    // raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
