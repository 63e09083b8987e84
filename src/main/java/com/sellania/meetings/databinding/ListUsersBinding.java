/*
 * Binds the list_users layout to typed fields. The inflate overloads inflate that layout and pass
 * its root to bind. bind looks up thirteen child views by id, takes the root itself as a
 * RelativeLayout, and calls the private constructor only after every lookup has returned a view.
 * Callers then read the public fields instead of searching the tree. If a child is absent, bind
 * throws a NullPointerException naming the first missing id, so a half-filled binding is never
 * returned.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * An instance holds view references only. Every field is final and is set once from views that
 * bind has already checked.
 */
public final class ListUsersBinding implements ViewBinding {
  /**
   * This is the View passed to bind, cast to RelativeLayout, and it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Impcon is not looked up by id. bind assigns the root itself here, so Impcon and getRoot()
   * refer to the same view.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView cardView;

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
   * This field holds the view with id R.id.id. Inside bind the matching local is named id_,
   * because the int named id is already tracking the current lookup.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView imageLink;

  @NonNull
  public final ImageButton mic;

  @NonNull
  public final TextView muted;

  @NonNull
  public final TextView puid;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView uid;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found and checked for null.
   */
  private ListUsersBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull CardView cardView, @NonNull TextView email, @NonNull TextView iMCountry,
      @NonNull TextView iMdesc, @NonNull ImageView iMimg, @NonNull TextView iMtitle,
      @NonNull TextView id, @NonNull TextView imageLink, @NonNull ImageButton mic,
      @NonNull TextView muted, @NonNull TextView puid, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.cardView = cardView;
    this.email = email;
    this.iMCountry = iMCountry;
    this.iMdesc = iMdesc;
    this.iMimg = iMimg;
    this.iMtitle = iMtitle;
    this.id = id;
    this.imageLink = imageLink;
    this.mic = mic;
    this.muted = muted;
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
  public static ListUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still goes through bind's checks, so a layout without one of the ids
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ListUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      // This line is reached only when all thirteen lookups returned non-null. The root is cast
      // again here for the rootView parameter.
      return new ListUsersBinding((RelativeLayout) rootView, Impcon, cardView, email, iMCountry,
          iMdesc, iMimg, iMtitle, id_, imageLink, mic, muted, puid, relativeLayout, uid);
    }
    // id still holds the lookup that failed, so the message names it, e.g.
    // "com.sellania.meetings:id/email" when email is absent. Checks run in the order above, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
