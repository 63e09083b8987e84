/*
 * Wraps the bottom_sheet_security layout, a LinearLayout root with a close button, a lock button,
 * a lock image and a lock text view, each held as a typed final field. inflate builds the view
 * tree and bind looks up the four children in order, throwing on the first that is absent, before
 * the private constructor stores them.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

public final class BottomSheetSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeSheet;

  @NonNull
  public final Button lockbtn;

  @NonNull
  public final ImageView lockimg;

  @NonNull
  public final TextView locktext;

  private BottomSheetSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeSheet, @NonNull Button lockbtn, @NonNull ImageView lockimg,
      @NonNull TextView locktext) {
    this.rootView = rootView;
    this.closeSheet = closeSheet;
    this.lockbtn = lockbtn;
    this.lockimg = lockimg;
    this.locktext = locktext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_security, parent, false);
    // The inflater is always told not to attach, so the root is added here by hand only when
    // asked; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_sheet;
      ImageButton closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.lockbtn;
      Button lockbtn = ViewBindings.findChildViewById(rootView, id);
      if (lockbtn == null) {
        break missingId;
      }

      id = R.id.lockimg;
      ImageView lockimg = ViewBindings.findChildViewById(rootView, id);
      if (lockimg == null) {
        break missingId;
      }

      id = R.id.locktext;
      TextView locktext = ViewBindings.findChildViewById(rootView, id);
      if (locktext == null) {
        break missingId;
      }

      // All four lookups have succeeded here, so every field is non-null; the root cast happens
      // last and throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetSecurityBinding((LinearLayout) rootView, closeSheet, lockbtn, lockimg,
          locktext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
