/*
 * Binds the nineteen required child views of the list_streams layout to public fields, with the
 * RelativeLayout root also exposed as Impcon. inflate creates the tree and passes the root to
 * bind. bind looks up each id in a fixed order, keeping the id being tried in a local so that a
 * failure can name it. The holder is built only when every lookup succeeds; otherwise bind throws
 * a NullPointerException with that id's resource name, so callers never see a partly filled
 * instance.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ListStreamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself rather than a found child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentount;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView likecount;

  @NonNull
  public final ImageButton likes;

  @NonNull
  public final TextView meetingID;

  @NonNull
  public final LinearLayout off;

  @NonNull
  public final LinearLayout on;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button repeat;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uid;

  @NonNull
  public final TextView usercount;

  @NonNull
  public final ImageButton users;

  @NonNull
  public final Button view;

  /**
   * Private: instances come only from bind, after every child has passed its null check.
   */
  private ListStreamsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull CardView cardView, @NonNull ImageView comment, @NonNull TextView commentount,
      @NonNull ImageButton delete, @NonNull TextView likecount, @NonNull ImageButton likes,
      @NonNull TextView meetingID, @NonNull LinearLayout off, @NonNull LinearLayout on,
      @NonNull TextView pass, @NonNull TextView privacy, @NonNull RelativeLayout relativeLayout,
      @NonNull Button repeat, @NonNull TextView time, @NonNull TextView title, @NonNull TextView uid,
      @NonNull TextView usercount, @NonNull ImageButton users, @NonNull Button view) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.cardView = cardView;
    this.comment = comment;
    this.commentount = commentount;
    this.delete = delete;
    this.likecount = likecount;
    this.likes = likes;
    this.meetingID = meetingID;
    this.off = off;
    this.on = on;
    this.pass = pass;
    this.privacy = privacy;
    this.relativeLayout = relativeLayout;
    this.repeat = repeat;
    this.time = time;
    this.title = title;
    this.uid = uid;
    this.usercount = usercount;
    this.users = users;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). Without a parent, the root's layout parameters from
    // the XML are not applied, and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the list_streams root and not
    // the parent.
    View root = inflater.inflate(R.layout.list_streams, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStreamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing child can be reported.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // The lookup is generic, so if the view with this id has a different class than declared,
      // the assignment throws ClassCastException.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentount;
      TextView commentount = ViewBindings.findChildViewById(rootView, id);
      if (commentount == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.likecount;
      TextView likecount = ViewBindings.findChildViewById(rootView, id);
      if (likecount == null) {
        break missingId;
      }

      id = R.id.likes;
      ImageButton likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.meetingID;
      TextView meetingID = ViewBindings.findChildViewById(rootView, id);
      if (meetingID == null) {
        break missingId;
      }

      id = R.id.off;
      LinearLayout off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.on;
      LinearLayout on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. With both relativeLayout and view absent, the
      // error names relativeLayout, because it is checked first.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.repeat;
      Button repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.usercount;
      TextView usercount = ViewBindings.findChildViewById(rootView, id);
      if (usercount == null) {
        break missingId;
      }

      id = R.id.users;
      ImageButton users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      id = R.id.view;
      Button view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Many are TextViews or
      // ImageButtons, so swapping two of the same type would compile but leave fields bound to the
      // wrong views.
      return new ListStreamsBinding((RelativeLayout) rootView, Impcon, cardView, comment,
          commentount, delete, likecount, likes, meetingID, off, on, pass, privacy, relativeLayout,
          repeat, time, title, uid, usercount, users, view);
    }
    // Reached only by break, when id holds the resource id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // For an absent title the message would end with com.sellania.meetings:id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
