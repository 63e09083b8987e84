/*
 * Wraps one inflated list_blacklist_users row and exposes its child views as final fields, so
 * callers can reach them without searching the tree again. inflate builds the view tree and hands
 * its root to bind. bind finds each required child by resource id and passes them all to the
 * private constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException carrying that view's resource name, so an instance exists only when every
 * lookup succeeded. getRoot returns the RelativeLayout at the top of the row.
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
 * Every field is assigned once in the constructor and never changed, so a binding stays tied to
 * the one view tree it was built from; bind a new root to get a new instance.
 */
public final class ListBlacklistUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so Impcon and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView bi;

  @NonNull
  public final Button btnimg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView iMimg;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView imageLink;

  @NonNull
  public final RelativeLayout imgcon;

  @NonNull
  public final TextView muted;

  @NonNull
  public final TextView name;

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
  public final TextView uid;

  /**
   * The constructor is private, so instances come only from bind, which calls it after all
   * seventeen lookups returned non-null. Parameters are positional and many share the type
   * TextView, so a swap here or in the call in bind would still compile.
   */
  private ListBlacklistUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Impcon, @NonNull CardView bi, @NonNull Button btnimg,
      @NonNull CardView cardView, @NonNull ImageButton delete, @NonNull TextView email,
      @NonNull ImageView iMimg, @NonNull TextView id, @NonNull TextView imageLink,
      @NonNull RelativeLayout imgcon, @NonNull TextView muted, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView presenter, @NonNull TextView puid,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView role, @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.bi = bi;
    this.btnimg = btnimg;
    this.cardView = cardView;
    this.delete = delete;
    this.email = email;
    this.iMimg = iMimg;
    this.id = id;
    this.imageLink = imageLink;
    this.imgcon = imgcon;
    this.muted = muted;
    this.name = name;
    this.phone = phone;
    this.presenter = presenter;
    this.puid = puid;
    this.relativeLayout = relativeLayout;
    this.role = role;
    this.uid = uid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so the inflater has no container from which to build layout
   * parameters for the root. Use the three-argument form when the target container is known.
   */
  @NonNull
  public static ListBlacklistUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBlacklistUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it. Attachment is left to
    // the next step so that inflate returns the row root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_blacklist_users, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBlacklistUsersBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The block is left only by a break on a failed lookup. A complete lookup returns from inside
    // it, so the lines after the block run only for a missing view.
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // is checked.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Each id is recorded before its lookup, so on a break it names that view. Lookups run in
      // this fixed order and only the first missing one is reported. For example, a row that has
      // bi, btnimg, card_view and delete but lacks email breaks with id set to R.id.email.
      id = R.id.bi;
      CardView bi = ViewBindings.findChildViewById(rootView, R.id.bi);
      if (bi == null) {
        break missingId;
      }

      id = R.id.btnimg;
      Button btnimg = ViewBindings.findChildViewById(rootView, R.id.btnimg);
      if (btnimg == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.iMimg;
      ImageView iMimg = ViewBindings.findChildViewById(rootView, R.id.iMimg);
      if (iMimg == null) {
        break missingId;
      }

      id = R.id.id;
      // This is named id_ because id is already the tracker int declared above.
      TextView id_ = ViewBindings.findChildViewById(rootView, R.id.id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.imageLink;
      TextView imageLink = ViewBindings.findChildViewById(rootView, R.id.imageLink);
      if (imageLink == null) {
        break missingId;
      }

      id = R.id.imgcon;
      RelativeLayout imgcon = ViewBindings.findChildViewById(rootView, R.id.imgcon);
      if (imgcon == null) {
        break missingId;
      }

      id = R.id.muted;
      TextView muted = ViewBindings.findChildViewById(rootView, R.id.muted);
      if (muted == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.presenter;
      TextView presenter = ViewBindings.findChildViewById(rootView, R.id.presenter);
      if (presenter == null) {
        break missingId;
      }

      id = R.id.puid;
      TextView puid = ViewBindings.findChildViewById(rootView, R.id.puid);
      if (puid == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, R.id.role);
      if (role == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, R.id.uid);
      if (uid == null) {
        break missingId;
      }

      return new ListBlacklistUsersBinding((RelativeLayout) rootView, Impcon, bi, btnimg, cardView,
          delete, email, iMimg, id_, imageLink, imgcon, muted, name, phone, presenter, puid,
          relativeLayout, role, uid);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
