/*
 * Binds the views of the list_comment layout to final fields, mirroring the list_comment2 binding
 * except that card_view is a CardView. Control runs from inflate, through an optional manual
 * attach, into bind. bind can also be called directly on a root that was inflated elsewhere. bind
 * resolves each child in sequence and either throws on the first absent ID or builds the binding.
 * Nothing is mutable after construction, so one instance stays tied to the root it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

/**
 * The constructor is private, so the only way to get an instance is bind, which has already proved
 * that every view exists.
 */
public final class ListCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It refers to the same view as Impcon.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final Button btnimg;

  /**
   * Must be a CardView in list_comment. A view of another type under card_view makes bind throw
   * ClassCastException rather than return.
   */
  @NonNull
  public final CardView cardView;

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
   * Plain assignment of already checked views, in the same order bind passes them.
   */
  private ListCommentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull Button btnimg, @NonNull CardView cardView, @NonNull TextView date,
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

  /**
   * Returns the root held since construction. Callers put this view into their hierarchy, for
   * example as a list row.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached: there is no parent for layout params and no attach.
   */
  @NonNull
  public static ListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. The parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_comment, parent, false);
    // With true and a null parent, addView is called on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception comes after the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout inflated from list_comment; otherwise the casts or lookups
   * below fail.
   */
  @NonNull
  public static ListCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block never happens normally. Every path either returns the binding
    // or breaks out to the throw below.
    missingId: {
      // The root itself is the Impcon view, so it is cast instead of searched for.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Storing the ID before the lookup lets the failure path name the exact missing view. The
      // first null found stops all further lookups.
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
      // The suffix avoids a clash with the int id used as the current lookup ID.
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

      return new ListCommentBinding((RelativeLayout) rootView, Impcon, btnimg, cardView, date,
          email, iMCountry, iMcheck, iMdesc, iMimg, iMnow, iMplay, iMtime, iMtitle, id_, imageLink,
          imgCon, iprivate, puid, relativeLayout, uid);
    }
    // Converts the stored ID to its full resource name, so the message shows which layout entry
    // was absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
