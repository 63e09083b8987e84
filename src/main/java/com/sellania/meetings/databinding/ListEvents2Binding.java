/*
 * Holds typed references to the views of the list_events2 layout, a row with a thumb image, enter
 * and share buttons, an indicator button and text fields. inflate builds the layout, optionally
 * attaches it to a parent, then calls bind. bind can also be called directly on an existing root.
 * bind looks up each child by ID in a fixed order and throws on the first absent one. Otherwise it
 * builds the binding through the private constructor. The finished object only exposes its final
 * fields and getRoot.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Only bind creates instances, so every field refers to a view that was found.
 */
public final class ListEvents2Binding implements ViewBinding {
  /**
   * This is the same view as Impcon. bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView channelID;

  @NonNull
  public final Button enter;

  @NonNull
  public final TextView image;

  @NonNull
  public final ImageButton indicator;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeleft;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uid;

  /**
   * Assigns the views bind has already checked, in the order bind supplies them.
   */
  private ListEvents2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull CardView cardView, @NonNull TextView channelID, @NonNull Button enter,
      @NonNull TextView image, @NonNull ImageButton indicator, @NonNull TextView pass,
      @NonNull TextView privacy, @NonNull RelativeLayout relativeLayout, @NonNull Button share,
      @NonNull TextView status, @NonNull ImageView thumb, @NonNull TextView time,
      @NonNull TextView timeleft, @NonNull TextView title, @NonNull TextView type,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.cardView = cardView;
    this.channelID = channelID;
    this.enter = enter;
    this.image = image;
    this.indicator = indicator;
    this.pass = pass;
    this.privacy = privacy;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.status = status;
    this.thumb = thumb;
    this.time = time;
    this.timeleft = timeleft;
    this.title = title;
    this.type = type;
    this.uid = uid;
  }

  /**
   * Returns the root that was stored at construction, which is the view to add to a container or
   * list.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root's layout attributes are not turned into container
   * params.
   */
  @NonNull
  public static ListEvents2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEvents2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. A given parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.list_events2, parent, false);
    // Manual attach, which requires a non-null parent whenever true is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from list_events2. A root that is not a RelativeLayout fails at the
   * cast below.
   */
  @NonNull
  public static ListEvents2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only way out other than the return inside is a break. A break carries the missing ID in
    // id to the throw after the block.
    missingId: {
      // The root is the Impcon view itself, so no lookup is needed for it.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Setting id before each lookup makes a failure report the exact view. The first null stops
      // the remaining lookups.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channelID;
      TextView channelID = ViewBindings.findChildViewById(rootView, id);
      if (channelID == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageButton indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeleft;
      TextView timeleft = ViewBindings.findChildViewById(rootView, id);
      if (timeleft == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Reached only when all the lookups above returned views.
      return new ListEvents2Binding((RelativeLayout) rootView, Impcon, cardView, channelID, enter,
          image, indicator, pass, privacy, relativeLayout, share, status, thumb, time, timeleft,
          title, type, uid);
    }
    // Turns the stored ID into its full resource name. For example, a root lacking share, with the
    // earlier views present, leaves id at R.id.share, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
