/*
 * Inflates or wraps a layout whose root is a RelativeLayout with a RecyclerView below it, and
 * holds typed references to both. Both inflate overloads end in bind, which checks for the child
 * and builds the binding; the root also serves as contentNew.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class TabSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentNew;

  @NonNull
  public final RecyclerView recShare;

  private TabSlideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentNew,
      @NonNull RecyclerView recShare) {
    this.rootView = rootView;
    this.contentNew = contentNew;
    this.recShare = recShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when asked, so attachToParent true with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.tab_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout contentNew = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rec_share;
      RecyclerView recShare = ViewBindings.findChildViewById(rootView, id);
      if (recShare == null) {
        break missingId;
      }

      return new TabSlideBinding((RelativeLayout) rootView, contentNew, recShare);
    }
    // Reached only through break, with id still holding the lookup that failed; a missing
    // rec_share yields a message naming id/rec_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
