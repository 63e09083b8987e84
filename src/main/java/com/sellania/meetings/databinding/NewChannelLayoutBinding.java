/*
 * Binds the new_channel_layout layout. inflate builds the tree, and bind finds eight required
 * children (two EditTexts, two Buttons, one ImageButton, one ImageView and two TextViews), then
 * passes them to the private constructor with the LinearLayout root. The class sets no listeners
 * and reads no input; it only holds these final references for the code that owns the binding.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

/**
 * Every field is final and assigned once in the constructor, so a binding's view references never
 * change after bind returns.
 */
public final class NewChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cam;

  @NonNull
  public final Button create;

  @NonNull
  public final TextView details;

  @NonNull
  public final EditText pass;

  @NonNull
  public final Button settime;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText title;

  private NewChannelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cam,
      @NonNull Button create, @NonNull TextView details, @NonNull EditText pass,
      @NonNull Button settime, @NonNull ImageView thumb, @NonNull TextView time,
      @NonNull EditText title) {
    this.rootView = rootView;
    this.cam = cam;
    this.create = create;
    this.details = details;
    this.pass = pass;
    this.settime = settime;
    this.thumb = thumb;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind must
    // receive; a non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.new_channel_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChannelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, cam first and title last. If pass and time were both
      // missing, the break happens at pass and only pass appears in the error.
      id = R.id.cam;
      ImageButton cam = ViewBindings.findChildViewById(rootView, id);
      if (cam == null) {
        break missingId;
      }

      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.settime;
      Button settime = ViewBindings.findChildViewById(rootView, id);
      if (settime == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title is also the id of the EditText in live_chat_style, so a root from either layout
      // satisfies this one lookup, though the other seven must also be found.
      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewChannelLayoutBinding((LinearLayout) rootView, cam, create, details, pass,
          settime, thumb, time, title);
    }
    // getResourceName turns the int id back into its resource name for the message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
