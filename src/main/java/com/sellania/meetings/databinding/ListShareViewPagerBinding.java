/*
 * Holds direct references to the views of the list_share_view_pager layout, so callers use fields
 * instead of searching the tree. Creation runs from inflate to bind to the private constructor.
 * inflate builds the tree, and bind finds each required child by id. The holder is built only once
 * all nine children are found. Otherwise bind throws a NullPointerException that names the first
 * missing id, so a half-filled holder is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ListShareViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so Impcon and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView meta;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  @NonNull
  public final Button pos;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ttShow;

  @NonNull
  public final TextView uri;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed bind's
   * null checks.
   */
  private ListShareViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Impcon, @NonNull ImageView image, @NonNull TextView meta,
      @NonNull TextView name, @NonNull TextView path, @NonNull Button pos,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView title, @NonNull TextView ttShow,
      @NonNull TextView uri) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.image = image;
    this.meta = meta;
    this.name = name;
    this.path = path;
    this.pos = pos;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.ttShow = ttShow;
    this.uri = uri;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListShareViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListShareViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root, not the parent,
    // then attaches it by hand below.
    View root = inflater.inflate(R.layout.list_share_view_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListShareViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Children are checked in this fixed order, and only the first absent one is reported. With
      // meta and uri both missing, the message names meta.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.meta;
      TextView meta = ViewBindings.findChildViewById(rootView, id);
      if (meta == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.pos;
      Button pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tt_show;
      TextView ttShow = ViewBindings.findChildViewById(rootView, id);
      if (ttShow == null) {
        break missingId;
      }

      id = R.id.uri;
      TextView uri = ViewBindings.findChildViewById(rootView, id);
      if (uri == null) {
        break missingId;
      }

      return new ListShareViewPagerBinding((RelativeLayout) rootView, Impcon, image, meta, name,
          path, pos, relativeLayout, title, ttShow, uri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, in the form com.sellania.meetings:id/meta.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
