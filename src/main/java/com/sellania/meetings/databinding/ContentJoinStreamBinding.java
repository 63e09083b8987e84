/*
 * Wraps the content_join_stream layout. It inflates the layout or takes an existing root view,
 * finds eleven required child views by ID, and keeps them in public final fields, with the root
 * returned by getRoot. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so every instance holds a reference for each of the eleven views. bind checks the
 * views in a fixed order and throws a NullPointerException naming the first ID it cannot find, so
 * a layout that lacks one of these IDs fails as soon as it is bound rather than when a field is
 * first used.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentJoinStreamBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout because
   * bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToMeeting;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText coutry;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final Button join;

  @NonNull
  public final LinearLayout main1;

  @NonNull
  public final EditText meetingID;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button sel;

  @NonNull
  public final Button show;

  /**
   * Private so that bind is its only caller; bind passes one view per parameter, in field order,
   * and only after every lookup has succeeded.
   */
  private ContentJoinStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToMeeting, @NonNull CardView card, @NonNull EditText coutry,
      @NonNull EditText email, @NonNull TextInputLayout inputLayoutCountry, @NonNull Button join,
      @NonNull LinearLayout main1, @NonNull EditText meetingID, @NonNull EditText name,
      @NonNull Button sel, @NonNull Button show) {
    this.rootView = rootView;
    this.backToMeeting = backToMeeting;
    this.card = card;
    this.coutry = coutry;
    this.email = email;
    this.inputLayoutCountry = inputLayoutCountry;
    this.join = join;
    this.main1 = main1;
    this.meetingID = meetingID;
    this.name = name;
    this.sel = sel;
    this.show = show;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentJoinStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the root comes back detached, and with no
    // parent the inflater ignores the layout parameters the root declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentJoinStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent;
    // attaching is done by the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_join_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentJoinStreamBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    // Example: with backToMeeting present but card absent, id still holds R.id.card at the break,
    // so the message names card and the nine later IDs are never looked up.
    missingId: {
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

      id = R.id.coutry;
      EditText coutry = ViewBindings.findChildViewById(rootView, id);
      if (coutry == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.input_layout_country;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.main1;
      LinearLayout main1 = ViewBindings.findChildViewById(rootView, id);
      if (main1 == null) {
        break missingId;
      }

      id = R.id.meetingID;
      EditText meetingID = ViewBindings.findChildViewById(rootView, id);
      if (meetingID == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sel;
      Button sel = ViewBindings.findChildViewById(rootView, id);
      if (sel == null) {
        break missingId;
      }

      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups, so a missing view is reported first; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ContentJoinStreamBinding((ConstraintLayout) rootView, backToMeeting, card, coutry,
          email, inputLayoutCountry, join, main1, meetingID, name, sel, show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
