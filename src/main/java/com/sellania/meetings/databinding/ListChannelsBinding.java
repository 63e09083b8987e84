/*
 * Gives typed field access to the child views of one list_channels row, whose root is a
 * RelativeLayout. Callers obtain an instance through inflate, which builds the tree from the
 * layout resource, or through bind on an existing root. bind checks twenty child ids in a fixed
 * order, and the private constructor stores the results. A missing child aborts bind with a
 * NullPointerException that names the first absent id, so no partly filled binding can exist.
 * getRoot gives back the root view for placing in a container.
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
 * Nothing is reassigned after construction; the fields point into the single tree passed to bind.
 */
public final class ListChannelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled with the root view cast to RelativeLayout rather than with a found child, so it is
   * identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout Impcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView channelID;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final Button enter;

  @NonNull
  public final TextView image;

  @NonNull
  public final ImageButton indicator;

  @NonNull
  public final Button meetings;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final Button promote;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uid;

  /**
   * Reachable only through bind, after all twenty lookups returned non-null. The long list is
   * matched by position, and many neighbours share a type such as TextView or Button, so a swap
   * compiles yet wires the wrong views.
   */
  private ListChannelsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Impcon,
      @NonNull CardView cardView, @NonNull TextView channelID, @NonNull ImageButton delete,
      @NonNull TextView details, @NonNull ImageButton edit, @NonNull Button enter,
      @NonNull TextView image, @NonNull ImageButton indicator, @NonNull Button meetings,
      @NonNull TextView pass, @NonNull TextView privacy, @NonNull Button promote,
      @NonNull RelativeLayout relativeLayout, @NonNull Button share, @NonNull TextView status,
      @NonNull ImageView thumb, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView type, @NonNull TextView uid) {
    this.rootView = rootView;
    this.Impcon = Impcon;
    this.cardView = cardView;
    this.channelID = channelID;
    this.delete = delete;
    this.details = details;
    this.edit = edit;
    this.enter = enter;
    this.image = image;
    this.indicator = indicator;
    this.meetings = meetings;
    this.pass = pass;
    this.privacy = privacy;
    this.promote = promote;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.status = status;
    this.thumb = thumb;
    this.time = time;
    this.title = title;
    this.type = type;
    this.uid = uid;
  }

  /**
   * Returns the same RelativeLayout that bind received; a caller can add it to a container or hold
   * it alongside the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout parameters derived
   * from a container.
   */
  @NonNull
  public static ListChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row root, not the parent. The parent,
    // when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.list_channels, parent, false);
    // This branch dereferences parent, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, not only one produced by inflate, as long as it is a RelativeLayout
   * containing every required id; otherwise it throws.
   */
  @NonNull
  public static ListChannelsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Every null check breaks out of this block, and the only normal exit is the return inside it.
    // Code after the block therefore handles just the missing-view case.
    missingId: {
      // The cast happens before any child lookup, so a root of another view type fails with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout Impcon = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves it naming that view. Because order is
      // fixed, a row lacking channelID and uid reports channelID, the earlier of the two.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channelID;
      TextView channelID = ViewBindings.findChildViewById(rootView, R.id.channelID);
      if (channelID == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, R.id.details);
      if (details == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, R.id.enter);
      if (enter == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageButton indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.meetings;
      Button meetings = ViewBindings.findChildViewById(rootView, R.id.meetings);
      if (meetings == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, R.id.pass);
      if (pass == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.promote;
      Button promote = ViewBindings.findChildViewById(rootView, R.id.promote);
      if (promote == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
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

      // This is the final lookup; if it passes, all twenty required children were found among the
      // root's descendants.
      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, R.id.uid);
      if (uid == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView field and Impcon receive the same
      // object.
      return new ListChannelsBinding((RelativeLayout) rootView, Impcon, cardView, channelID, delete,
          details, edit, enter, image, indicator, meetings, pass, privacy, promote, relativeLayout,
          share, status, thumb, time, title, type, uid);
    }
    // Looks up the textual resource name for the id recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, which identifies the first view the layout is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
