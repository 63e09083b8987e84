/*
 * Gives typed access to every view of the list_comment2 layout, so callers skip repeated lookups.
 * A caller either calls inflate, which creates the layout and passes its root to bind, or passes
 * an already inflated root straight to bind. bind finds each required child by resource ID in a
 * fixed order. It stops at the first one that is absent and throws with that view's resource name.
 * Otherwise it hands all the references to the private constructor, and the finished object only
 * serves its final fields and getRoot.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

/**
 * Objects come only from bind, so each field is non-null once an instance exists.
 */
public final class ListComment2Binding implements ViewBinding {
  /**
   * This is the same object as Impcon, because bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final Button btnimg;

  /**
   * This is a LinearLayout in this layout. If card_view were another type, the assignment in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView iMCountry;

  @NonNull
  public final CheckBox iMcheck;

  @NonNull
  public final TextView iMdesc;

  @NonNull
  public final ImageView iMimg;

  @NonNull
  public final TextView iMnow;

  @NonNull
  public final ImageButton iMplay;

  @NonNull
  public final TextView iMtime;

  @NonNull
  public final TextView iMtitle;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView imageLink;

  @NonNull
  public final LinearLayout imgCon;

  @NonNull
  public final TextView iprivate;

  @NonNull
  public final TextView puid;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView uid;

  /**
   * Only stores the references. All lookups and checks happen in bind before this runs.
   */
  private ListComment2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull Button btnimg, @NonNull LinearLayout cardView, @NonNull TextView date,
      @NonNull TextView email, @NonNull TextView iMCountry, @NonNull CheckBox iMcheck,
      @NonNull TextView iMdesc, @NonNull ImageView iMimg, @NonNull TextView iMnow,
      @NonNull ImageButton iMplay, @NonNull TextView iMtime, @NonNull TextView iMtitle,
      @NonNull TextView id, @NonNull TextView imageLink, @NonNull LinearLayout imgCon,
      @NonNull TextView iprivate, @NonNull TextView puid, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.btnimg = btnimg;
    this.cardView = cardView;
    this.date = date;
    this.email = email;
    this.iMCountry = iMCountry;
    this.iMcheck = iMcheck;
    this.iMdesc = iMdesc;
    this.iMimg = iMimg;
    this.iMnow = iMnow;
    this.iMplay = iMplay;
    this.iMtime = iMtime;
    this.iMtitle = iMtitle;
    this.id = id;
    this.imageLink = imageLink;
    this.imgCon = imgCon;
    this.iprivate = iprivate;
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
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ListComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.list_comment2, parent, false);
    // Attaching is done by hand here, so passing true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. A root that is not a RelativeLayout fails with
   * ClassCastException at the first cast.
   */
  @NonNull
  public static ListComment2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside this labeled block. A break leaves it with id still holding the
    // ID that was not found, so the code after the block runs only on failure.
    missingId: {
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // id is assigned before each lookup so that a break reports exactly the view that is
      // missing. The lookups run in this order, and the first null ends the search.
      id = R.id.btnimg;
      Button btnimg = ViewBindings.findChildViewById(rootView, id);
      if (btnimg == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.iMcheck;
      CheckBox iMcheck = ViewBindings.findChildViewById(rootView, id);
      if (iMcheck == null) {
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

      id = R.id.iMnow;
      TextView iMnow = ViewBindings.findChildViewById(rootView, id);
      if (iMnow == null) {
        break missingId;
      }

      id = R.id.iMplay;
      ImageButton iMplay = ViewBindings.findChildViewById(rootView, id);
      if (iMplay == null) {
        break missingId;
      }

      id = R.id.iMtime;
      TextView iMtime = ViewBindings.findChildViewById(rootView, id);
      if (iMtime == null) {
        break missingId;
      }

      id = R.id.iMtitle;
      TextView iMtitle = ViewBindings.findChildViewById(rootView, id);
      if (iMtitle == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because the local int id already holds the ID being looked up.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.imageLink;
      TextView imageLink = ViewBindings.findChildViewById(rootView, id);
      if (imageLink == null) {
        break missingId;
      }

      id = R.id.img_con;
      LinearLayout imgCon = ViewBindings.findChildViewById(rootView, id);
      if (imgCon == null) {
        break missingId;
      }

      id = R.id.iprivate;
      TextView iprivate = ViewBindings.findChildViewById(rootView, id);
      if (iprivate == null) {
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

      return new ListComment2Binding((RelativeLayout) rootView, Impcon, btnimg, cardView, date,
          email, iMCountry, iMcheck, iMdesc, iMimg, iMnow, iMplay, iMtime, iMtitle, id_, imageLink,
          imgCon, iprivate, puid, relativeLayout, uid);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if btnimg and
    // card_view are found but date is not, id is R.id.date here and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
