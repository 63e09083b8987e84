/*
 * Wraps the content_login layout. It binds 23 child views by ID to public final fields and exposes
 * the layout's ConstraintLayout root through getRoot. The views include a CountryCodePicker, an
 * AppCompatEditText, five TextInputLayouts and five plain EditTexts. inflate builds the tree
 * unattached, adds it to a parent if asked, and passes the root to bind, which is the only caller
 * of the private constructor. bind resolves each ID in order and stops at the first one it cannot
 * find, throwing a NullPointerException with that ID's resource name, so it never returns a partly
 * filled binding.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

public final class ContentLoginBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, the type bind casts the given root view
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final CardView card;

  /**
   * Typed as the library's CountryCodePicker, so the view found at this ID must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final Button cont;

  @NonNull
  public final EditText coutry;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout imageCon;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPromo;

  @NonNull
  public final TextInputLayout inputLayoutRef;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView person;

  /**
   * Declared as AppCompatEditText rather than EditText, so the view found at phone_number_edt must
   * be an AppCompatEditText instance.
   */
  @NonNull
  public final AppCompatEditText phoneNumberEdt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText ref;

  @NonNull
  public final Button sel;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText username;

  /**
   * Five TextInputLayout parameters in a row, and four EditTexts between coutry and ref, share
   * types, so a swapped argument in bind compiles silently and binds the wrong views; keep
   * parameters, fields and bind's argument list in the same order.
   */
  private ContentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView camera,
      @NonNull CardView card, @NonNull CountryCodePicker ccp, @NonNull Button cont,
      @NonNull EditText coutry, @NonNull EditText email, @NonNull ImageView image1,
      @NonNull LinearLayout imageCon, @NonNull TextInputLayout inputLayoutCountry,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPromo, @NonNull TextInputLayout inputLayoutRef,
      @NonNull Button login, @NonNull Button logout, @NonNull EditText name,
      @NonNull ImageView person, @NonNull AppCompatEditText phoneNumberEdt,
      @NonNull ProgressBar progress, @NonNull EditText ref, @NonNull Button sel,
      @NonNull TextView text, @NonNull EditText username) {
    this.rootView = rootView;
    this.camera = camera;
    this.card = card;
    this.ccp = ccp;
    this.cont = cont;
    this.coutry = coutry;
    this.email = email;
    this.image1 = image1;
    this.imageCon = imageCon;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPromo = inputLayoutPromo;
    this.inputLayoutRef = inputLayoutRef;
    this.login = login;
    this.logout = logout;
    this.name = name;
    this.person = person;
    this.phoneNumberEdt = phoneNumberEdt;
    this.progress = progress;
    this.ref = ref;
    this.sel = sel;
    this.text = text;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the caller gets a detached root and must place it
    // on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, as bind
    // needs; attaching is left to addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its ID.
    int id;
    // Example: a layout lacking only input_layout_promo passes the first eleven lookups, camera
    // through inputLayoutName, then breaks with id at R.id.input_layout_promo, and the exception
    // names that ID.
    missingId: {
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The lookup's generic return type is unchecked, so a view of another class with this ID
      // throws ClassCastException at this assignment instead of reaching the NullPointerException
      // below.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cont;
      Button cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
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

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Field names are the ID names in camel case, so imageCon is found under R.id.image_con and
      // phoneNumberEdt under R.id.phone_number_edt.
      id = R.id.image_con;
      LinearLayout imageCon = ViewBindings.findChildViewById(rootView, id);
      if (imageCon == null) {
        break missingId;
      }

      id = R.id.input_layout_country;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.input_layout_promo;
      TextInputLayout inputLayoutPromo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPromo == null) {
        break missingId;
      }

      id = R.id.input_layout_ref;
      TextInputLayout inputLayoutRef = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRef == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.phone_number_edt;
      AppCompatEditText phoneNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ref;
      EditText ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.sel;
      Button sel = ViewBindings.findChildViewById(rootView, id);
      if (sel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups succeed, so a missing view is reported before a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ContentLoginBinding((ConstraintLayout) rootView, camera, card, ccp, cont, coutry,
          email, image1, imageCon, inputLayoutCountry, inputLayoutEmail, inputLayoutName,
          inputLayoutPromo, inputLayoutRef, login, logout, name, person, phoneNumberEdt, progress,
          ref, sel, text, username);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
