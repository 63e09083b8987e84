/*
 * Binds the views of the content_login_phone layout to typed fields so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and passes
 * its root to bind, which looks up nineteen child ids in a fixed order and hands the results to
 * the private constructor. A failed lookup stops the sequence at once and turns into a
 * NullPointerException naming that id, so a binding object never exists with a missing view. The
 * root must be a ConstraintLayout, because bind casts it just before construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentLoginPhoneBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view object bind received, only
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is written once in the constructor and is never null in a returned
   * binding, because bind throws before construction on any failed lookup.
   */
  @NonNull
  public final ImageView camera;

  @NonNull
  public final CardView card;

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
  public final TextInputLayout inputLayoutRef;

  @NonNull
  public final Button login;

  @NonNull
  public final Button logout;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView person;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button sel;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText username;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that every
   * argument passed its lookup.
   */
  private ContentLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView camera,
      @NonNull CardView card, @NonNull Button cont, @NonNull EditText coutry,
      @NonNull EditText email, @NonNull ImageView image1, @NonNull LinearLayout imageCon,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutName, @NonNull TextInputLayout inputLayoutRef,
      @NonNull Button login, @NonNull Button logout, @NonNull EditText name,
      @NonNull ImageView person, @NonNull ProgressBar progress, @NonNull Button sel,
      @NonNull TextView text, @NonNull EditText username) {
    this.rootView = rootView;
    this.camera = camera;
    this.card = card;
    this.cont = cont;
    this.coutry = coutry;
    this.email = email;
    this.image1 = image1;
    this.imageCon = imageCon;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutRef = inputLayoutRef;
    this.login = login;
    this.logout = logout;
    this.name = name;
    this.person = person;
    this.progress = progress;
    this.sel = sel;
    this.text = text;
    this.username = username;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root itself rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.content_login_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Every break out of this labeled block lands on the error path after it, and falling through
    // to the return means all nineteen views were found. Because id is assigned before each
    // possible break, the compiler accepts reading it below.
    missingId: {
      id = R.id.camera;
      // findChildViewById is generic, so the result is cast to the variable's type here; a view of
      // another type under this id raises ClassCastException instead of taking the null branch.
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names, and only the first failure is
      // reported: if both card and sel are absent, the exception names card and sel is never
      // checked.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The cast runs only after every lookup succeeded, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ContentLoginPhoneBinding((ConstraintLayout) rootView, camera, card, cont, coutry,
          email, image1, imageCon, inputLayoutCountry, inputLayoutEmail, inputLayoutName,
          inputLayoutRef, login, logout, name, person, progress, sel, text, username);
    }
    // id still holds the failed lookup, so a missing text view is reported as
    // "com.sellania.meetings:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of bind and inflate need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
