/*
 * Holds direct references to the child views of one list_channel_meetings row, so callers read and
 * update them through fields instead of searching the tree. The flow runs from inflate to bind to
 * the private constructor. inflate creates the tree from the layout resource, bind walks a fixed
 * list of ids and collects each view, and the constructor stores them. If the layout lacks any
 * listed id, bind throws a NullPointerException naming the first absent one and no binding is
 * produced. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;

/**
 * Each field is final and set only in the constructor, so an instance mirrors exactly one view
 * tree for its whole lifetime.
 */
public final class ListChannelMeetingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself rather than a descendant; it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentount;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton indicator;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uid;

  @NonNull
  public final TextView usercount;

  @NonNull
  public final ImageButton users;

  @NonNull
  public final Button view;

  private ListChannelMeetingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Impcon, @NonNull CardView cardView, @NonNull ImageView comment,
      @NonNull TextView commentount, @NonNull TextView date, @NonNull ImageButton delete,
      @NonNull ImageButton indicator, @NonNull TextView pass, @NonNull TextView phone,
      @NonNull TextView privacy, @NonNull RelativeLayout relativeLayout, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView type,
      @NonNull TextView uid, @NonNull TextView usercount, @NonNull ImageButton users,
      @NonNull Button view) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.cardView = cardView;
    this.comment = comment;
    this.commentount = commentount;
    this.date = date;
    this.delete = delete;
    this.indicator = indicator;
    this.pass = pass;
    this.phone = phone;
    this.privacy = privacy;
    this.relativeLayout = relativeLayout;
    this.status = status;
    this.time = time;
    this.title = title;
    this.type = type;
    this.uid = uid;
    this.usercount = usercount;
    this.users = users;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then gets no layout
   * parameters generated from a container.
   */
  @NonNull
  public static ListChannelMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChannelMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters, and the inflater returns the row root, which bind requires, instead of the
    // parent.
    View root = inflater.inflate(R.layout.list_channel_meetings, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChannelMeetingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Falling out of this block means a lookup failed. The success path returns from within, so
    // reaching the code below implies that id holds a missing view's id.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child exists.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // Lookups run top to bottom and stop at the first null. For example, a row missing both
      // comment and view reports only comment.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentount;
      TextView commentount = ViewBindings.findChildViewById(rootView, R.id.commentount);
      if (commentount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageButton indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, R.id.pass);
      if (pass == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, R.id.uid);
      if (uid == null) {
        break missingId;
      }

      id = R.id.usercount;
      TextView usercount = ViewBindings.findChildViewById(rootView, R.id.usercount);
      if (usercount == null) {
        break missingId;
      }

      id = R.id.users;
      ImageButton users = ViewBindings.findChildViewById(rootView, R.id.users);
      if (users == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eighteen ids were found among
      // the root's descendants.
      id = R.id.view;
      Button view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast repeats the one used for Impcon, so rootView and Impcon end up holding the same
      // object.
      return new ListChannelMeetingsBinding((RelativeLayout) rootView, Impcon, cardView, comment,
          commentount, date, delete, indicator, pass, phone, privacy, relativeLayout, status, time,
          title, type, uid, usercount, users, view);
    }
    // Resolves the recorded id to its full resource name, so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
