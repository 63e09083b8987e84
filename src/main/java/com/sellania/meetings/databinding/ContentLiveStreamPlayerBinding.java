/*
 * Wraps the content_live_stream_player layout, whose root is a CoordinatorLayout. It binds 26
 * child views by ID to public final fields, among them an ExoPlayer PlayerView, two RecyclerViews,
 * a NestedScrollView and an AppBarLayout. Both inflate overloads build the tree and pass its root
 * to bind. bind is the only caller of the private constructor, so each instance carries a
 * reference for all 26 views. bind looks the views up in the order of their ID names and stops at
 * the first one missing, throwing a NullPointerException with that ID's resource name, so a partly
 * filled binding is never returned.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ContentLiveStreamPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout; bind casts the given root to this type, so the
   * layout's root view has to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it points at a view in the
   * single hierarchy this binding was made from; inflating again yields a new binding with new
   * views.
   */
  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout cm;

  @NonNull
  public final RecyclerView comRec;

  @NonNull
  public final TextView comcount;

  @NonNull
  public final TextView commentcount;

  @NonNull
  public final LinearLayout comp;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText data;

  @NonNull
  public final ImageView likebtn;

  @NonNull
  public final TextView likei;

  @NonNull
  public final ImageButton max;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final RelativeLayout ply;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView quality;

  @NonNull
  public final RecyclerView rec1;

  @NonNull
  public final TextView resoltext;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final ImageView savei;

  @NonNull
  public final ImageButton send;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView sharecomm;

  @NonNull
  public final NestedScrollView swipeContainer;

  @NonNull
  public final TextView titlei;

  @NonNull
  public final TextView viewsi;

  /**
   * Parameters follow field order, and many neighbours share a type (comcount and commentcount are
   * both TextView, savei and share both ImageView), so two swapped arguments in bind still compile
   * but bind the wrong views to the fields.
   */
  private ContentLiveStreamPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull CardView card, @NonNull RelativeLayout cm,
      @NonNull RecyclerView comRec, @NonNull TextView comcount, @NonNull TextView commentcount,
      @NonNull LinearLayout comp, @NonNull FrameLayout container, @NonNull EditText data,
      @NonNull ImageView likebtn, @NonNull TextView likei, @NonNull ImageButton max,
      @NonNull PlayerView player, @NonNull RelativeLayout ply, @NonNull ProgressBar progress,
      @NonNull ImageView quality, @NonNull RecyclerView rec1, @NonNull TextView resoltext,
      @NonNull ImageView rotate, @NonNull ImageView savei, @NonNull ImageButton send,
      @NonNull ImageView share, @NonNull TextView sharecomm, @NonNull NestedScrollView swipeContainer,
      @NonNull TextView titlei, @NonNull TextView viewsi) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.card = card;
    this.cm = cm;
    this.comRec = comRec;
    this.comcount = comcount;
    this.commentcount = commentcount;
    this.comp = comp;
    this.container = container;
    this.data = data;
    this.likebtn = likebtn;
    this.likei = likei;
    this.max = max;
    this.player = player;
    this.ply = ply;
    this.progress = progress;
    this.quality = quality;
    this.rec1 = rec1;
    this.resoltext = resoltext;
    this.rotate = rotate;
    this.savei = savei;
    this.send = send;
    this.share = share;
    this.sharecomm = sharecomm;
    this.swipeContainer = swipeContainer;
    this.titlei = titlei;
    this.viewsi = viewsi;
  }

  /**
   * Returns the root to place on screen or in a parent when inflate was called without attaching
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLiveStreamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and false: the root is returned unattached, and with no parent the
    // inflater drops the layout parameters the root declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLiveStreamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout parameters, and the explicit addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_live_stream_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLiveStreamPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    // Example: a layout missing only player passes the first twelve lookups, appLayout through
    // max, leaves id at R.id.player, and throws naming that ID without checking the thirteen later
    // ones.
    missingId: {
      id = R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cm;
      RelativeLayout cm = ViewBindings.findChildViewById(rootView, id);
      if (cm == null) {
        break missingId;
      }

      id = R.id.comRec;
      RecyclerView comRec = ViewBindings.findChildViewById(rootView, id);
      if (comRec == null) {
        break missingId;
      }

      id = R.id.comcount;
      TextView comcount = ViewBindings.findChildViewById(rootView, id);
      if (comcount == null) {
        break missingId;
      }

      id = R.id.commentcount;
      TextView commentcount = ViewBindings.findChildViewById(rootView, id);
      if (commentcount == null) {
        break missingId;
      }

      id = R.id.comp;
      LinearLayout comp = ViewBindings.findChildViewById(rootView, id);
      if (comp == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.data;
      EditText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.likebtn;
      ImageView likebtn = ViewBindings.findChildViewById(rootView, id);
      if (likebtn == null) {
        break missingId;
      }

      id = R.id.likei;
      TextView likei = ViewBindings.findChildViewById(rootView, id);
      if (likei == null) {
        break missingId;
      }

      id = R.id.max;
      ImageButton max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.player;
      // The lookup's generic return type is unchecked, so a view with this ID that is not a
      // PlayerView throws ClassCastException at this assignment, not the NullPointerException
      // below.
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.ply;
      RelativeLayout ply = ViewBindings.findChildViewById(rootView, id);
      if (ply == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quality;
      ImageView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.rec1;
      RecyclerView rec1 = ViewBindings.findChildViewById(rootView, id);
      if (rec1 == null) {
        break missingId;
      }

      id = R.id.resoltext;
      TextView resoltext = ViewBindings.findChildViewById(rootView, id);
      if (resoltext == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.savei;
      ImageView savei = ViewBindings.findChildViewById(rootView, id);
      if (savei == null) {
        break missingId;
      }

      id = R.id.send;
      ImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sharecomm;
      TextView sharecomm = ViewBindings.findChildViewById(rootView, id);
      if (sharecomm == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      NestedScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.titlei;
      TextView titlei = ViewBindings.findChildViewById(rootView, id);
      if (titlei == null) {
        break missingId;
      }

      id = R.id.viewsi;
      TextView viewsi = ViewBindings.findChildViewById(rootView, id);
      if (viewsi == null) {
        break missingId;
      }

      // The cast runs only after all 26 lookups succeed, so a missing view is always reported
      // before a root of the wrong type would throw ClassCastException here.
      return new ContentLiveStreamPlayerBinding((CoordinatorLayout) rootView, appLayout, card, cm,
          comRec, comcount, commentcount, comp, container, data, likebtn, likei, max, player, ply,
          progress, quality, rec1, resoltext, rotate, savei, send, share, sharecomm, swipeContainer,
          titlei, viewsi);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in a name such
    // as one ending with id/player, which is clearer than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
