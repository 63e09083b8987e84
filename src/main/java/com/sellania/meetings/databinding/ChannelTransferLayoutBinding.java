/*
 * Wraps the channel_transfer_layout layout, exposing a transfer Button and a username EditText
 * under a LinearLayout root. bind checks transfer first and username second, so when both are
 * missing the exception names transfer.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ChannelTransferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button transfer;

  @NonNull
  public final EditText username;

  private ChannelTransferLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button transfer,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.transfer = transfer;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the caller to place getRoot
    // in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTransferLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.transfer;
      Button transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.username;
      // Reached only after transfer was found; if username is absent, id now holds the username
      // id, which is what the exception reports.
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root of another layout type is caught only
      // after both children are found.
      return new ChannelTransferLayoutBinding((LinearLayout) rootView, transfer, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
