/*
 * Binds the content_stream_history layout, whose ConstraintLayout root must contain a single
 * required RecyclerView. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds the list by id and throws if it is absent.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ContentStreamHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rec;

  /**
   * Called only from bind once the list has been found, so rec is never null.
   */
  private ContentStreamHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rec) {
    this.rootView = rootView;
    this.rec = rec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStreamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_stream_history, parent, false);
    // Requires a non-null parent when attachToParent is true. Attaching happens here rather than
    // inside inflate, so the layout's own root is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStreamHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block either returns a binding or falls through to the
    // throw with id still set to the list's identifier.
    missingId: {
      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ContentStreamHistoryBinding((ConstraintLayout) rootView, rec);
    }
    // Produces the id's full name, ending in :id/rec, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
