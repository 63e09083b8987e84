/*
 * Gives typed access to the views of the list_single_cat_a_video_view layout, whose root is a
 * LinearLayout. inflate builds the tree and hands the root to bind. bind looks up eight children
 * by id in a fixed order and builds the holder only when all are present. The first absent child
 * stops the process with a NullPointerException that names its id.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ListSingleCatAVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not a looked-up child: bind assigns the root itself here, so con and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout con;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout crownCon;

  @NonNull
  public final ImageButton mic;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rec;

  @NonNull
  public final FrameLayout rt;

  @NonNull
  public final TextView uid;

  private ListSingleCatAVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout con, @NonNull RelativeLayout content,
      @NonNull RelativeLayout crownCon, @NonNull ImageButton mic, @NonNull TextView name,
      @NonNull RelativeLayout rec, @NonNull FrameLayout rt, @NonNull TextView uid) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.con = con;
    this.content = content;
    this.crownCon = crownCon;
    this.mic = mic;
    this.name = name;
    this.rec = rec;
    this.rt = rt;
    this.uid = uid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSingleCatAVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSingleCatAVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row root rather than the parent; attaching, when
    // asked, is done by hand next.
    View root = inflater.inflate(R.layout.list_single_cat_a_video_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSingleCatAVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // card_view is checked before the root is cast. If it is missing, the missing-view error is
      // reported even when the root is not a LinearLayout.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is some other type. Both con and the
      // constructor's rootView come from this one object.
      LinearLayout con = (LinearLayout) rootView;

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.crown_con;
      RelativeLayout crownCon = ViewBindings.findChildViewById(rootView, id);
      if (crownCon == null) {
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

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // RelativeLayouts content, crownCon and rec, so a swap would still compile but bind the
      // wrong fields.
      return new ListSingleCatAVideoViewBinding((LinearLayout) rootView, cardView, con, content,
          crownCon, mic, name, rec, rt, uid);
    }
    // Reached only by break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
