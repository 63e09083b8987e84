/*
 * Binds the list_all_users layout, giving callers one typed field per view, including the active,
 * chat and mic image buttons and the superuser image. Control runs from inflate, which builds the
 * tree, to bind. bind finds each required view by ID in a fixed order and passes them to the
 * private constructor, or throws NullPointerException naming the first ID it cannot find. A view
 * tree that already exists can go straight to bind, but its root must be a RelativeLayout.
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
 * Instances hold only final references, fixed at construction, to the views of one inflated tree;
 * no other state is kept.
 */
public final class ListAllUsersBinding implements ViewBinding {
  /**
   * The same RelativeLayout object is stored here and in Impcon.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Impcon;

  /**
   * An ImageButton in this layout; if the view with this ID has an incompatible type, bind fails
   * when the lookup result is assigned.
   */
  @NonNull
  public final ImageButton active;

  @NonNull
  public final CardView bi;

  @NonNull
  public final Button btnimg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton chat;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView iMCountry;

  @NonNull
  public final TextView iMdesc;

  @NonNull
  public final ImageView iMimg;

  @NonNull
  public final TextView iMtitle;

  /**
   * Refers to the TextView with ID id; bind's local for it is id_, since id there is the integer
   * resource ID.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView imageLink;

  @NonNull
  public final RelativeLayout imgcon;

  @NonNull
  public final ImageButton mic;

  @NonNull
  public final TextView muted;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView presenter;

  @NonNull
  public final TextView puid;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView superuser;

  @NonNull
  public final TextView uid;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ListAllUsersBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull ImageButton active, @NonNull CardView bi, @NonNull Button btnimg,
      @NonNull CardView cardView, @NonNull ImageButton chat, @NonNull TextView email,
      @NonNull TextView iMCountry, @NonNull TextView iMdesc, @NonNull ImageView iMimg,
      @NonNull TextView iMtitle, @NonNull TextView id, @NonNull TextView imageLink,
      @NonNull RelativeLayout imgcon, @NonNull ImageButton mic, @NonNull TextView muted,
      @NonNull TextView phone, @NonNull TextView presenter, @NonNull TextView puid,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView role, @NonNull ImageView superuser,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.active = active;
    this.bi = bi;
    this.btnimg = btnimg;
    this.cardView = cardView;
    this.chat = chat;
    this.email = email;
    this.iMCountry = iMCountry;
    this.iMdesc = iMdesc;
    this.iMimg = iMimg;
    this.iMtitle = iMtitle;
    this.id = id;
    this.imageLink = imageLink;
    this.imgcon = imgcon;
    this.mic = mic;
    this.muted = muted;
    this.phone = phone;
    this.presenter = presenter;
    this.puid = puid;
    this.relativeLayout = relativeLayout;
    this.role = role;
    this.superuser = superuser;
    this.uid = uid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, so getRoot and Impcon give the same object.
    return rootView;
  }

  @NonNull
  public static ListAllUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, which bind then casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.list_all_users, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID; the outcome is all-or-nothing, either a full
   * binding or an exception.
   */
  @NonNull
  public static ListAllUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from anywhere inside skips to the error path below, with id still holding the ID
    // that was not found.
    missingId: {
      // Taken from the root by cast, not by lookup, because findChildViewById searches only
      // beneath the root's children.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Setting id first records which view this step needs, so the error message can name it if
      // it is missing.
      id = R.id.active;
      ImageButton active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.bi;
      CardView bi = ViewBindings.findChildViewById(rootView, id);
      if (bi == null) {
        break missingId;
      }

      id = R.id.btnimg;
      Button btnimg = ViewBindings.findChildViewById(rootView, id);
      if (btnimg == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageButton chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iMCountry;
      TextView iMCountry = ViewBindings.findChildViewById(rootView, id);
      if (iMCountry == null) {
        break missingId;
      }

      id = R.id.iMdesc;
      TextView iMdesc = ViewBindings.findChildViewById(rootView, id);
      if (iMdesc == null) {
        break missingId;
      }

      id = R.id.iMimg;
      ImageView iMimg = ViewBindings.findChildViewById(rootView, id);
      if (iMimg == null) {
        break missingId;
      }

      id = R.id.iMtitle;
      TextView iMtitle = ViewBindings.findChildViewById(rootView, id);
      if (iMtitle == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.imageLink;
      TextView imageLink = ViewBindings.findChildViewById(rootView, id);
      if (imageLink == null) {
        break missingId;
      }

      id = R.id.imgcon;
      RelativeLayout imgcon = ViewBindings.findChildViewById(rootView, id);
      if (imgcon == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageButton mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.muted;
      TextView muted = ViewBindings.findChildViewById(rootView, id);
      if (muted == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.presenter;
      TextView presenter = ViewBindings.findChildViewById(rootView, id);
      if (presenter == null) {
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

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.superuser;
      ImageView superuser = ViewBindings.findChildViewById(rootView, id);
      if (superuser == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; Impcon and the root are the same view.
      return new ListAllUsersBinding((RelativeLayout) rootView, Impcon, active, bi, btnimg,
          cardView, chat, email, iMCountry, iMdesc, iMimg, iMtitle, id_, imageLink, imgcon, mic,
          muted, phone, presenter, puid, relativeLayout, role, superuser, uid);
    }
    // getResourceName turns the failing integer into a readable name, such as package:id/mic when
    // the mic view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing, only the first in the order above is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
