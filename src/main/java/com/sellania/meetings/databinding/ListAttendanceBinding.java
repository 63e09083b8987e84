/*
 * Binds the list_attendance layout to typed view fields. inflate builds the tree and hands it to
 * bind. bind finds each required view by ID in a fixed order and passes them all to the private
 * constructor, or throws NullPointerException naming the first absent ID. Here active is a Button,
 * so a layout whose active view is not a Button fails with ClassCastException in bind.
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
 * Holds final references to the views of one list_attendance tree; nothing changes after
 * construction.
 */
public final class ListAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout Impcon;

  /**
   * Typed as Button; bind casts the lookup result to this type.
   */
  @NonNull
  public final Button active;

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
   * A TextView whose field name clashes with bind's integer id local, which is why the local for
   * it there is id_.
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
  public final TextView puid;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView superuser;

  @NonNull
  public final TextView uid;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ListAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull Button active, @NonNull Button btnimg, @NonNull CardView cardView,
      @NonNull TextView email, @NonNull TextView iMCountry, @NonNull TextView iMdesc,
      @NonNull ImageView iMimg, @NonNull TextView iMtitle, @NonNull TextView id,
      @NonNull TextView imageLink, @NonNull RelativeLayout imgcon, @NonNull ImageButton mic,
      @NonNull TextView muted, @NonNull TextView puid, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView superuser, @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.active = active;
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
    this.mic = mic;
    this.muted = muted;
    this.puid = puid;
    this.relativeLayout = relativeLayout;
    this.superuser = superuser;
    this.uid = uid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the RelativeLayout that was given to bind.
    return rootView;
  }

  @NonNull
  public static ListAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // container while still returning the layout's own root.
    View root = inflater.inflate(R.layout.list_attendance, parent, false);
    // A non-null parent is required when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block ends in a return on success; every break lands on the error lines after it.
    missingId: {
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // id is set before each lookup so that a failure can be reported by name.
      id = R.id.active;
      Button active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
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

      // Reached only when all 17 lookups have succeeded.
      return new ListAttendanceBinding((RelativeLayout) rootView, Impcon, active, btnimg, cardView,
          email, iMCountry, iMdesc, iMimg, iMtitle, id_, imageLink, imgcon, mic, muted, puid,
          relativeLayout, superuser, uid);
    }
    // For example, a layout lacking the superuser view leaves id at R.id.superuser, which is named
    // here as package:id/superuser.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException carrying the name above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
