/*
 * Wraps the content_start_broadcast layout's view tree and gives callers typed, non-null
 * references to its twenty-two identified child views. Either inflate overload builds the tree and
 * passes its root to bind. Code that already holds the tree calls bind directly. Only bind looks
 * the children up and calls the private constructor. Every reference is fixed at construction, so
 * all of them belong to the one tree whose root getRoot returns.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ContentStartBroadcastBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as ConstraintLayout because bind
   * casts the supplied root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is assigned once, from a lookup that bind has already checked
   * against null, so none of them can be null or change after construction.
   */
  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final Button copy;

  @NonNull
  public final TextView cplan;

  @NonNull
  public final TextView link;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginCon;

  @NonNull
  public final LinearLayout multi;

  @NonNull
  public final LinearLayout noplan;

  @NonNull
  public final TextInputEditText pin;

  @NonNull
  public final TextView plan;

  @NonNull
  public final Button share;

  @NonNull
  public final LinearLayout single;

  @NonNull
  public final Button start;

  @NonNull
  public final ImageButton startAudio;

  @NonNull
  public final LinearLayout startCon;

  @NonNull
  public final ImageButton startLive;

  @NonNull
  public final ImageButton startVideo;

  @NonNull
  public final ImageButton startVideo2;

  @NonNull
  public final Button sub;

  @NonNull
  public final LinearLayout subCon;

  @NonNull
  public final TextView subdate;

  @NonNull
  public final TextView users;

  /**
   * Private, so an instance can only come from bind, which has already found every argument. The
   * constructor just stores references and does no lookups or checks of its own.
   */
  private ContentStartBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText code, @NonNull Button copy, @NonNull TextView cplan,
      @NonNull TextView link, @NonNull Button login, @NonNull LinearLayout loginCon,
      @NonNull LinearLayout multi, @NonNull LinearLayout noplan, @NonNull TextInputEditText pin,
      @NonNull TextView plan, @NonNull Button share, @NonNull LinearLayout single,
      @NonNull Button start, @NonNull ImageButton startAudio, @NonNull LinearLayout startCon,
      @NonNull ImageButton startLive, @NonNull ImageButton startVideo,
      @NonNull ImageButton startVideo2, @NonNull Button sub, @NonNull LinearLayout subCon,
      @NonNull TextView subdate, @NonNull TextView users) {
    this.rootView = rootView;
    this.code = code;
    this.copy = copy;
    this.cplan = cplan;
    this.link = link;
    this.login = login;
    this.loginCon = loginCon;
    this.multi = multi;
    this.noplan = noplan;
    this.pin = pin;
    this.plan = plan;
    this.share = share;
    this.single = single;
    this.start = start;
    this.startAudio = startAudio;
    this.startCon = startCon;
    this.startLive = startLive;
    this.startVideo = startVideo;
    this.startVideo2 = startVideo2;
    this.sub = sub;
    this.subCon = subCon;
    this.subdate = subdate;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, so repeated calls give the same object and trigger
    // no new search.
    return rootView;
  }

  @NonNull
  public static ContentStartBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container. The root's own layout attributes are therefore not
    // resolved against any ViewGroup, and the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStartBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attach is
    // always false. If inflate attached here, it would return the parent instead of the layout's
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.content_start_broadcast, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The
      // one-argument overload never takes this branch.
      parent.addView(root);
    }
    // If the inflated tree lacks any required child, bind throws, and by then the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentStartBroadcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the shared error code below while id still
    // holds the identifier that was not found. When all lookups succeed, the method returns from
    // inside the block and the throw is never reached.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the search, so only one id is
      // ever reported. For example, if both copy and pin are absent, the message names copy. The
      // declared variable type sets what findChildViewById returns, so a view of an incompatible
      // class under an id fails with ClassCastException rather than null.
      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy;
      Button copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cplan;
      TextView cplan = ViewBindings.findChildViewById(rootView, id);
      if (cplan == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_con;
      LinearLayout loginCon = ViewBindings.findChildViewById(rootView, id);
      if (loginCon == null) {
        break missingId;
      }

      id = R.id.multi;
      LinearLayout multi = ViewBindings.findChildViewById(rootView, id);
      if (multi == null) {
        break missingId;
      }

      id = R.id.noplan;
      LinearLayout noplan = ViewBindings.findChildViewById(rootView, id);
      if (noplan == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputEditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.single;
      LinearLayout single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_audio;
      ImageButton startAudio = ViewBindings.findChildViewById(rootView, id);
      if (startAudio == null) {
        break missingId;
      }

      id = R.id.start_con;
      LinearLayout startCon = ViewBindings.findChildViewById(rootView, id);
      if (startCon == null) {
        break missingId;
      }

      id = R.id.start_live;
      ImageButton startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.start_video;
      ImageButton startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.start_video2;
      ImageButton startVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (startVideo2 == null) {
        break missingId;
      }

      id = R.id.sub;
      Button sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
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

      id = R.id.users;
      TextView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups have found a view. The cast requires the layout's
      // root to be a ConstraintLayout; any other root class raises ClassCastException here.
      return new ContentStartBroadcastBinding((ConstraintLayout) rootView, code, copy, cplan, link,
          login, loginCon, multi, noplan, pin, plan, share, single, start, startAudio, startCon,
          startLive, startVideo, startVideo2, sub, subCon, subdate, users);
    }
    // Converts the failing integer id into its full resource name in package:type/entry form, for
    // example one ending in :id/copy. This lets the message name the missing view rather than show
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a handler catching that type also catches a layout that
    // lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
