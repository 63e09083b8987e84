/*
 * Binds the list_countries layout, whose root is a RelativeLayout, to typed final fields,
 * including the mic button and muted text. inflate creates the layout, attaches it only if asked,
 * and passes the root to bind. bind can also take a root that is already inflated. bind checks
 * each required child in order, throws naming the first missing one, and otherwise builds an
 * immutable binding.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

/**
 * Instances exist only after bind has found every view, so no field is ever null.
 */
public final class ListCountriesBinding implements ViewBinding {
  /**
   * This is the same object as Impcon. Both come from casting the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView iMtitle;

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
   * Stores what bind found. No checking happens here.
   */
  private ListCountriesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull CardView cardView, @NonNull TextView email, @NonNull TextView iMCountry,
      @NonNull TextView iMdesc, @NonNull TextView iMtitle, @NonNull TextView id,
      @NonNull TextView imageLink, @NonNull ImageButton mic, @NonNull TextView muted,
      @NonNull TextView puid, @NonNull RelativeLayout relativeLayout, @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.cardView = cardView;
    this.email = email;
    this.iMCountry = iMCountry;
    this.iMdesc = iMdesc;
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

  /**
   * Inflates without a parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ListCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root. A parent, when given, only provides
    // its layout params.
    View root = inflater.inflate(R.layout.list_countries, parent, false);
    // Needs a non-null parent when true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root to RelativeLayout throws ClassCastException if this is not a list_countries
   * root.
   */
  @NonNull
  public static ListCountriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Return happens inside the block. A break skips past it with id set to the missing resource
    // ID.
    missingId: {
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Each lookup first records its ID in id, and the first null lookup ends the search.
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

      id = R.id.iMtitle;
      TextView iMtitle = ViewBindings.findChildViewById(rootView, id);
      if (iMtitle == null) {
        break missingId;
      }

      id = R.id.id;
      // id_ avoids clashing with the int id that holds the current lookup ID.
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

      // Runs only when every lookup above succeeded.
      return new ListCountriesBinding((RelativeLayout) rootView, Impcon, cardView, email, iMCountry,
          iMdesc, iMtitle, id_, imageLink, mic, muted, puid, relativeLayout, uid);
    }
    // For example, if card_view through imageLink are found but mic is not, id holds R.id.mic and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
