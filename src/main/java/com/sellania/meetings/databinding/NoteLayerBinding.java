/*
 * Binds the note_layer layout. inflate builds the tree, and bind requires two Buttons, add and
 * close, and a RecyclerView, rec_note, under a LinearLayout root before building the binding. The
 * RecyclerView is handed over as found, with no adapter or layout manager set here.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class NoteLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView recNote;

  private NoteLayerBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button close, @NonNull RecyclerView recNote) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.recNote = recNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, so bind gets the
    // LinearLayout it casts to.
    View root = inflater.inflate(R.layout.note_layer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteLayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in alphabetical order: add, close, rec_note. With add missing, the error names add
      // whatever else is absent.
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rec_note;
      RecyclerView recNote = ViewBindings.findChildViewById(rootView, id);
      if (recNote == null) {
        break missingId;
      }

      // A root of any other ViewGroup type makes this cast throw ClassCastException.
      return new NoteLayerBinding((LinearLayout) rootView, add, close, recNote);
    }
    // Builds the message from the resource name of the id kept at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
