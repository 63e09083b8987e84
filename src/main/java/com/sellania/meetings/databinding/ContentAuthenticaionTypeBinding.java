/*
 * Wraps the content_authenticaion_type layout: a ConstraintLayout root with ten children, among
 * them five Buttons, an EditText, a Material TextInputLayout, a LinearLayout named eml, a CardView
 * and a ProgressBar. Callers inflate it or bind an existing view; bind resolves the ten ids in a
 * fixed order and hands them to the private constructor, so an instance always has every field
 * set.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentAuthenticaionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final Button email;

  @NonNull
  public final EditText emailaddress;

  @NonNull
  public final LinearLayout eml;

  /**
   * Declared as the Material TextInputLayout, so the view under input_layout_country must be that
   * class or a subclass of it.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final Button login;

  @NonNull
  public final Button other;

  @NonNull
  public final Button phone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button validate;

  /**
   * The argument order matches the order in which bind resolves the ids, card first and validate
   * last.
   */
  private ContentAuthenticaionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull Button email, @NonNull EditText emailaddress,
      @NonNull LinearLayout eml, @NonNull TextInputLayout inputLayoutCountry,
      @NonNull Button login, @NonNull Button other, @NonNull Button phone,
      @NonNull ProgressBar progress, @NonNull Button validate) {
    this.rootView = rootView;
    this.card = card;
    this.email = email;
    this.emailaddress = emailaddress;
    this.eml = eml;
    this.inputLayoutCountry = inputLayoutCountry;
    this.login = login;
    this.other = other;
    this.phone = phone;
    this.progress = progress;
    this.validate = validate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAuthenticaionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAuthenticaionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is built detached and added below,
    // so the inflater always returns the inflated root itself.
    View root = inflater.inflate(R.layout.content_authenticaion_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAuthenticaionTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.email;
      Button email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailaddress;
      EditText emailaddress = ViewBindings.findChildViewById(rootView, id);
      if (emailaddress == null) {
        break missingId;
      }

      id = R.id.eml;
      LinearLayout eml = ViewBindings.findChildViewById(rootView, id);
      if (eml == null) {
        break missingId;
      }

      // The resource id is input_layout_country while the field is inputLayoutCountry; on failure
      // the message uses the resource name, not the field name.
      id = R.id.input_layout_country;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.other;
      Button other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.phone;
      Button phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Last of ten checks, so a missing validate is reported only when the nine views before it
      // all exist; if progress and validate are both absent the message names progress.
      id = R.id.validate;
      Button validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      return new ContentAuthenticaionTypeBinding((ConstraintLayout) rootView, card, email,
          emailaddress, eml, inputLayoutCountry, login, other, phone, progress, validate);
    }
    // getResourceName yields the fully qualified name of the id, in package:type/entry form, which
    // the message appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
