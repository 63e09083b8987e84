/*
 * Wraps the list_all_users2 layout so callers get typed references to its views instead of looking
 * each one up themselves. Either inflate overload builds the view tree and hands it to bind.
 * Callers that already hold an inflated view call bind directly. bind looks up every required
 * child by resource ID in a fixed order and passes them all to the private constructor. It is the
 * only place instances are created, and it throws NullPointerException naming the first ID it
 * cannot find, so the layout and this class must stay in step.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Each field is final and assigned once, so an instance always refers to the single view tree that
 * was passed to bind.
 */
public final class ListAllUsers2Binding implements ViewBinding {
  /**
   * Root of the tree; bind stores this same object here and in Impcon.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView bi;

  @NonNull
  public final Button btnimg;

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
   * A TextView, not a resource ID; inside bind its local is called id_ because the name id already
   * holds the integer being looked up.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView imageLink;

  @NonNull
  public final RelativeLayout imgcon;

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
  public final TextView uid;

  /**
   * Private, so bind is the only way to get an instance; it only stores its arguments, because
   * every lookup and null check has already been done in bind.
   */
  private ListAllUsers2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull CardView bi, @NonNull Button btnimg, @NonNull CardView cardView,
      @NonNull TextView email, @NonNull TextView iMCountry, @NonNull TextView iMdesc,
      @NonNull ImageView iMimg, @NonNull TextView iMtitle, @NonNull TextView id,
      @NonNull TextView imageLink, @NonNull RelativeLayout imgcon, @NonNull TextView muted,
      @NonNull TextView phone, @NonNull TextView presenter, @NonNull TextView puid,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView role, @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.bi = bi;
    this.btnimg = btnimg;
    this.cardView = cardView;
    this.email = email;
    this.iMCountry = iMCountry;
    this.iMdesc = iMdesc;
    this.iMimg = iMimg;
    this.iMtitle = iMtitle;
    this.id = id;
    this.imageLink = imageLink;
    this.imgcon = imgcon;
    this.muted = muted;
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

  @NonNull
  public static ListAllUsers2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllUsers2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // parent is still passed so the root's layout parameters are made for that container.
    View root = inflater.inflate(R.layout.list_all_users2, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, so parent must be non-null whenever attachToParent is true, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // Any ID missing from the layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ListAllUsers2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the lines after it, which report the ID then
    // held in id; a full success returns from inside.
    missingId: {
      // The root is the Impcon view itself, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // id is set before each lookup so that, if this view is missing, the code after the block
      // can name it.
      id = R.id.bi;
      // ViewBindings.findChildViewById searches within the root's children and returns null when
      // the ID is not found.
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

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as Impcon, because both refer to the same view.
      return new ListAllUsers2Binding((RelativeLayout) rootView, Impcon, bi, btnimg, cardView,
          email, iMCountry, iMdesc, iMimg, iMtitle, id_, imageLink, imgcon, muted, phone, presenter,
          puid, relativeLayout, role, uid);
    }
    // Converts the integer ID to its full resource name; for example, a layout lacking the email
    // view gives a name of the form package:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
