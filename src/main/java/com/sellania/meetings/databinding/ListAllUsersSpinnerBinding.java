/*
 * Binds the small list_all_users_spinner layout: a RelativeLayout root holding email and name
 * TextViews and an inner RelativeLayout. inflate builds the tree and passes it to bind. bind looks
 * up the three children by ID and either returns a binding or throws NullPointerException naming
 * the missing ID.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class ListAllUsersSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ListAllUsersSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Impcon, @NonNull TextView email, @NonNull TextView name,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.email = email;
    this.name = name;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAllUsersSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllUsersSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_all_users_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAllUsersSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ListAllUsersSpinnerBinding((RelativeLayout) rootView, Impcon, email, name,
          relativeLayout);
    }
    // id holds the ID of the lookup that failed, for example R.id.name if only the name view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
