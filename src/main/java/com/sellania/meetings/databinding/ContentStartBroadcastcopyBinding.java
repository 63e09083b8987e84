/*
 * Binds the content_start_broadcastcopy layout: it holds its ConstraintLayout root plus twenty
 * child views, each typed and guaranteed non-null. The inflate overloads create the tree from that
 * layout and always end in bind. bind searches the tree for every required id in turn and builds
 * an instance only if all of them exist. If one is missing, it throws instead of returning a
 * partly filled object.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ContentStartBroadcastcopyBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind was given. It is reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and filled only from successful lookups in bind. A caller holding
   * an instance can use any of them without a null check.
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
  public final LinearLayout single;

  @NonNull
  public final Button start;

  /**
   * Declared as Button, like startVideo and startVideo2 below, so bind expects a Button, or a
   * subclass of it, under each of these ids.
   */
  @NonNull
  public final Button startAudio;

  @NonNull
  public final LinearLayout startCon;

  @NonNull
  public final Button startVideo;

  @NonNull
  public final Button startVideo2;

  @NonNull
  public final Button sub;

  @NonNull
  public final LinearLayout subCon;

  @NonNull
  public final TextView subdate;

  @NonNull
  public final TextView users;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded. The
   * argument order must match the order bind passes them in.
   */
  private ContentStartBroadcastcopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText code, @NonNull Button copy, @NonNull TextView cplan,
      @NonNull TextView link, @NonNull Button login, @NonNull LinearLayout loginCon,
      @NonNull LinearLayout multi, @NonNull LinearLayout noplan, @NonNull TextInputEditText pin,
      @NonNull TextView plan, @NonNull LinearLayout single, @NonNull Button start,
      @NonNull Button startAudio, @NonNull LinearLayout startCon, @NonNull Button startVideo,
      @NonNull Button startVideo2, @NonNull Button sub, @NonNull LinearLayout subCon,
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
    this.single = single;
    this.start = start;
    this.startAudio = startAudio;
    this.startCon = startCon;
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
    // Gives back the exact root the instance was built from; the getRoot contract of ViewBinding
    // is met by returning that stored reference.
    return rootView;
  }

  @NonNull
  public static ContentStartBroadcastcopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is a free-standing tree the
    // caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStartBroadcastcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned View is the layout's own root, the object
    // bind must receive. Passing parent still lets the inflater create layout params that fit it.
    View root = inflater.inflate(R.layout.content_start_broadcastcopy, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so calling with attachToParent true and a null parent is
      // not supported.
      parent.addView(root);
    }
    // The tree is fully inflated, and possibly already attached, before bind checks its children.
    // A missing view therefore surfaces as an exception from this call.
    return bind(root);
  }

  @NonNull
  public static ContentStartBroadcastcopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either finds its view and moves on, or breaks out of this block. Breaking out
    // skips the constructor and leads straight to the error path with id set to the failed
    // identifier.
    missingId: {
      // The search order fixes which id is blamed when several are missing. For instance, with
      // start_audio and users both absent, the failure reports start_audio because it is checked
      // first.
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
      // The generic return type of findChildViewById is inferred from this Button declaration. A
      // view of an unrelated class under start_audio therefore fails with ClassCastException here
      // instead of producing null.
      Button startAudio = ViewBindings.findChildViewById(rootView, id);
      if (startAudio == null) {
        break missingId;
      }

      id = R.id.start_con;
      LinearLayout startCon = ViewBindings.findChildViewById(rootView, id);
      if (startCon == null) {
        break missingId;
      }

      id = R.id.start_video;
      Button startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.start_video2;
      Button startVideo2 = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast assumes the layout's top element is a ConstraintLayout. It is attempted only
      // after every child lookup has returned a view.
      return new ContentStartBroadcastcopyBinding((ConstraintLayout) rootView, code, copy, cplan,
          link, login, loginCon, multi, noplan, pin, plan, single, start, startAudio, startCon,
          startVideo, startVideo2, sub, subCon, subdate, users);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, such as one
    // ending in :id/users, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child leads to this same NullPointerException, so bind never returns a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
