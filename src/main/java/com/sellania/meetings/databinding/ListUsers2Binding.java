/*
 * Exposes the views of the list_users2 layout as final fields: the RelativeLayout root, also
 * stored as Impcon, and seventeen children. inflate builds the tree and passes the root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException that names it. Only a tree containing every child produces a
 * holder.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ListUsers2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, assigned in bind, not a separate child; equal to getRoot().
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final Button btnimg;

  /**
   * Despite the name this is a LinearLayout. bind finds it by R.id.card_view, and a view of
   * another type there would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView email;

  @NonNull
  public final CheckBox iMcheck;

  @NonNull
  public final ImageView iMimg;

  @NonNull
  public final TextView iMnow;

  @NonNull
  public final ImageButton iMplay;

  @NonNull
  public final TextView iMtime;

  /**
   * A TextView field. It is distinct from the int local named id in bind, which holds the lookup
   * id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView imageLink;

  @NonNull
  public final LinearLayout imgCon;

  @NonNull
  public final TextView iprivate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView puid;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView uid;

  /**
   * Private, so only bind creates instances, and only after all seventeen lookups succeed.
   */
  private ListUsers2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull Button btnimg, @NonNull LinearLayout cardView, @NonNull TextView country,
      @NonNull TextView email, @NonNull CheckBox iMcheck, @NonNull ImageView iMimg,
      @NonNull TextView iMnow, @NonNull ImageButton iMplay, @NonNull TextView iMtime,
      @NonNull TextView id, @NonNull TextView imageLink, @NonNull LinearLayout imgCon,
      @NonNull TextView iprivate, @NonNull TextView name, @NonNull TextView puid,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.btnimg = btnimg;
    this.cardView = cardView;
    this.country = country;
    this.email = email;
    this.iMcheck = iMcheck;
    this.iMimg = iMimg;
    this.iMnow = iMnow;
    this.iMplay = iMplay;
    this.iMtime = iMtime;
    this.id = id;
    this.imageLink = imageLink;
    this.imgCon = imgCon;
    this.iprivate = iprivate;
    this.name = name;
    this.puid = puid;
    this.relativeLayout = relativeLayout;
    this.uid = uid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUsers2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's XML layout parameters are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUsers2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the list_users2 root rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_users2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUsers2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Lookups run in this order, and the first null stops bind. If both email and uid are
      // missing, only email is reported.
      id = R.id.btnimg;
      Button btnimg = ViewBindings.findChildViewById(rootView, id);
      if (btnimg == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iMcheck;
      CheckBox iMcheck = ViewBindings.findChildViewById(rootView, id);
      if (iMcheck == null) {
        break missingId;
      }

      id = R.id.iMimg;
      ImageView iMimg = ViewBindings.findChildViewById(rootView, id);
      if (iMimg == null) {
        break missingId;
      }

      id = R.id.iMnow;
      TextView iMnow = ViewBindings.findChildViewById(rootView, id);
      if (iMnow == null) {
        break missingId;
      }

      id = R.id.iMplay;
      ImageButton iMplay = ViewBindings.findChildViewById(rootView, id);
      if (iMplay == null) {
        break missingId;
      }

      id = R.id.iMtime;
      TextView iMtime = ViewBindings.findChildViewById(rootView, id);
      if (iMtime == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because id is already the int that tracks the current lookup. This TextView
      // becomes the id field.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.imageLink;
      TextView imageLink = ViewBindings.findChildViewById(rootView, id);
      if (imageLink == null) {
        break missingId;
      }

      id = R.id.img_con;
      LinearLayout imgCon = ViewBindings.findChildViewById(rootView, id);
      if (imgCon == null) {
        break missingId;
      }

      id = R.id.iprivate;
      TextView iprivate = ViewBindings.findChildViewById(rootView, id);
      if (iprivate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.puid;
      TextView puid = ViewBindings.findChildViewById(rootView, id);
      if (puid == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Most are TextViews, so a swap
      // compiles silently and misassigns fields such as id_ and imageLink.
      return new ListUsers2Binding((RelativeLayout) rootView, Impcon, btnimg, cardView, country,
          email, iMcheck, iMimg, iMnow, iMplay, iMtime, id_, imageLink, imgCon, iprivate, name,
          puid, relativeLayout, uid);
    }
    // Reached only by break, while id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing puid view, for example, yields a message ending in com.sellania.meetings:id/puid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
