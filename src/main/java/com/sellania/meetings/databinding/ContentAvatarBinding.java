/*
 * Wraps the content_avatar layout, a ConstraintLayout root whose backToMeeting Button, CardView
 * and two ImageViews, img and pickimg, become typed final fields. The inflate overloads create the
 * tree and bind verifies the four children in order before the private constructor stores them, so
 * no field is ever null once an instance exists.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ContentAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToMeeting;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  /**
   * Two ImageView fields share a type, so only their ids, img and pickimg, tell them apart; bind
   * assigns each from its own lookup.
   */
  @NonNull
  public final ImageView pickimg;

  private ContentAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToMeeting, @NonNull CardView card, @NonNull ImageView img,
      @NonNull ImageView pickimg) {
    this.rootView = rootView;
    this.backToMeeting = backToMeeting;
    this.card = card;
    this.img = img;
    this.pickimg = pickimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing backToMeeting fails here before any other lookup runs.
      id = R.id.backToMeeting;
      Button backToMeeting = ViewBindings.findChildViewById(rootView, id);
      if (backToMeeting == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pickimg;
      ImageView pickimg = ViewBindings.findChildViewById(rootView, id);
      if (pickimg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast still throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ContentAvatarBinding((ConstraintLayout) rootView, backToMeeting, card, img,
          pickimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
