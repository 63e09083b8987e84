/*
 * Binds the content_subscription layout, exposing its ConstraintLayout root and fifteen child
 * views: buttons, text views, an EditText, a TextInputLayout, an image, a progress bar and several
 * containers. Callers obtain an instance from inflate, which builds the tree from the layout, or
 * from bind on a tree they already hold. bind looks up each required id in a fixed order and
 * constructs the binding only when every one resolves. A single missing child makes it throw
 * rather than return.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentSubscriptionBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot; its type follows from the cast bind applies to the
   * supplied view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and non-null by construction. bind supplies them only after
   * confirming each lookup returned a view.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView cplan;

  @NonNull
  public final ImageView image;

  /**
   * This field and code are separate lookups under separate ids, and bind requires both.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextView noplan;

  @NonNull
  public final Button pay;

  @NonNull
  public final TextView plan;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout subCon;

  @NonNull
  public final TextView subdate;

  @NonNull
  public final RelativeLayout submain;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView users;

  @NonNull
  public final Button validate;

  /**
   * Private and reached only through bind. It assigns each checked reference once and performs no
   * validation itself.
   */
  private ContentSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull EditText code, @NonNull TextView cplan, @NonNull ImageView image,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull TextView noplan, @NonNull Button pay,
      @NonNull TextView plan, @NonNull ProgressBar progress, @NonNull LinearLayout subCon,
      @NonNull TextView subdate, @NonNull RelativeLayout submain, @NonNull TextView text,
      @NonNull TextView users, @NonNull Button validate) {
    this.rootView = rootView;
    this.card = card;
    this.code = code;
    this.cplan = cplan;
    this.image = image;
    this.inputLayoutCountry = inputLayoutCountry;
    this.noplan = noplan;
    this.pay = pay;
    this.plan = plan;
    this.progress = progress;
    this.subCon = subCon;
    this.subdate = subdate;
    this.submain = submain;
    this.text = text;
    this.users = users;
    this.validate = validate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and inflates without a parent, so the root's layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. This way inflate returns the
    // layout's root, which bind needs, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.content_subscription, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block and reaches the throw below with id naming that
    // view. Success returns from inside the block, so the throw is skipped.
    missingId: {
      // Ids are checked in a set order, and the first absent one is the one reported. For example,
      // if image and validate are both missing, the message names image.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.code;
      // Bound as a plain EditText. The declared type here also decides what class
      // findChildViewById casts the found view to, so a view that is not an EditText fails with
      // ClassCastException.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.cplan;
      TextView cplan = ViewBindings.findChildViewById(rootView, id);
      if (cplan == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input_layout_country;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.noplan;
      TextView noplan = ViewBindings.findChildViewById(rootView, id);
      if (noplan == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sub_con;
      LinearLayout subCon = ViewBindings.findChildViewById(rootView, id);
      if (subCon == null) {
        break missingId;
      }

      id = R.id.subdate;
      TextView subdate = ViewBindings.findChildViewById(rootView, id);
      if (subdate == null) {
        break missingId;
      }

      id = R.id.submain;
      RelativeLayout submain = ViewBindings.findChildViewById(rootView, id);
      if (submain == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.users;
      TextView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      id = R.id.validate;
      Button validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // Built only after all fifteen lookups succeed. The root cast raises ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ContentSubscriptionBinding((ConstraintLayout) rootView, card, code, cplan, image,
          inputLayoutCountry, noplan, pay, plan, progress, subCon, subdate, submain, text, users,
          validate);
    }
    // Resolves the failed id to its package:type/entry name, such as one ending in :id/validate,
    // so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so the method either returns a full binding or throws; it
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
