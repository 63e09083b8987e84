/*
 * Binds the views of the content_main2 layout, including one included layout, to typed fields. The
 * inflate overloads build the tree and pass its root to bind, which checks nineteen ids in turn.
 * Eighteen of these yield views, and one yields a View that is wrapped in a
 * BottomSheetSecurityBinding before the next lookup. The first id that finds nothing ends the
 * sequence with a NullPointerException carrying its resource name, and only a full set of results
 * reaches the private constructor. The root is cast to ConstraintLayout as the last step before
 * construction.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellania.meetings.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

public final class ContentMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RapidFloatingActionButton activityMainRfab;

  @NonNull
  public final RapidFloatingActionLayout activityMainRfal;

  @NonNull
  public final Button backToMeeting;

  /**
   * Holds the binding object for the included layout rather than the view itself, and the included
   * layout's own views are reached through it.
   */
  @NonNull
  public final BottomSheetSecurityBinding bottomSheetBehaviorId;

  @NonNull
  public final RecyclerView channelsRec;

  @NonNull
  public final RecyclerView eventRec;

  @NonNull
  public final Button join;

  @NonNull
  public final RecyclerView meetingsRec;

  @NonNull
  public final TextView person;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout recCon;

  @NonNull
  public final Button start;

  @NonNull
  public final Button sub;

  @NonNull
  public final TextView subText;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button vch;

  @NonNull
  public final Button vevent;

  @NonNull
  public final LinearLayout viewAll;

  @NonNull
  public final LinearLayout welcomeCon;

  /**
   * The argument order must match bind's final call exactly. Several neighbouring parameters share
   * a type, such as channelsRec and eventRec or viewAll and welcomeCon, so swapped arguments would
   * still compile.
   */
  private ContentMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RapidFloatingActionButton activityMainRfab,
      @NonNull RapidFloatingActionLayout activityMainRfal, @NonNull Button backToMeeting,
      @NonNull BottomSheetSecurityBinding bottomSheetBehaviorId,
      @NonNull RecyclerView channelsRec, @NonNull RecyclerView eventRec, @NonNull Button join,
      @NonNull RecyclerView meetingsRec, @NonNull TextView person, @NonNull ProgressBar progress,
      @NonNull LinearLayout recCon, @NonNull Button start, @NonNull Button sub,
      @NonNull TextView subText, @NonNull SwipeRefreshLayout swipeContainer, @NonNull Button vch,
      @NonNull Button vevent, @NonNull LinearLayout viewAll, @NonNull LinearLayout welcomeCon) {
    this.rootView = rootView;
    this.activityMainRfab = activityMainRfab;
    this.activityMainRfal = activityMainRfal;
    this.backToMeeting = backToMeeting;
    this.bottomSheetBehaviorId = bottomSheetBehaviorId;
    this.channelsRec = channelsRec;
    this.eventRec = eventRec;
    this.join = join;
    this.meetingsRec = meetingsRec;
    this.person = person;
    this.progress = progress;
    this.recCon = recCon;
    this.start = start;
    this.sub = sub;
    this.subText = subText;
    this.swipeContainer = swipeContainer;
    this.vch = vch;
    this.vevent = vevent;
    this.viewAll = viewAll;
    this.welcomeCon = welcomeCon;
  }

  /**
   * Returns the ConstraintLayout that bind was given, narrowed from the interface's View type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root; parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.content_main2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break from any lookup skips the return and falls to the error path, with id holding the
    // last id tried.
    missingId: {
      id = R.id.activity_main_rfab;
      // The field type is the rapidfloatingactionbutton library's class, so a different view under
      // this id fails the cast here instead of reading as missing.
      RapidFloatingActionButton activityMainRfab = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfab == null) {
        break missingId;
      }

      id = R.id.activity_main_rfal;
      RapidFloatingActionLayout activityMainRfal = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRfal == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so activity_main_rfab becomes
      // activityMainRfab, while ids already written as backToMeeting or subText keep their
      // spelling.
      id = R.id.backToMeeting;
      Button backToMeeting = ViewBindings.findChildViewById(rootView, id);
      if (backToMeeting == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_behavior_id;
      // Looked up as a plain View because it is only passed on to BottomSheetSecurityBinding.bind
      // below.
      View bottomSheetBehaviorId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorId == null) {
        break missingId;
      }
      // The nested bind runs immediately, before channels_rec is checked. Anything it throws
      // propagates straight out of this method, bypassing the labeled block's error path, so the
      // message below never reports its failures.
      BottomSheetSecurityBinding binding_bottomSheetBehaviorId = BottomSheetSecurityBinding.bind(bottomSheetBehaviorId);

      id = R.id.channels_rec;
      RecyclerView channelsRec = ViewBindings.findChildViewById(rootView, id);
      if (channelsRec == null) {
        break missingId;
      }

      id = R.id.event_rec;
      RecyclerView eventRec = ViewBindings.findChildViewById(rootView, id);
      if (eventRec == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.meetings_rec;
      RecyclerView meetingsRec = ViewBindings.findChildViewById(rootView, id);
      if (meetingsRec == null) {
        break missingId;
      }

      // The same R.id.person is typed TextView here but ImageView in ContentLoginPhoneBinding; ids
      // are shared across layouts while each class casts to its own view type.
      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rec_con;
      LinearLayout recCon = ViewBindings.findChildViewById(rootView, id);
      if (recCon == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sub;
      Button sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.vch;
      Button vch = ViewBindings.findChildViewById(rootView, id);
      if (vch == null) {
        break missingId;
      }

      id = R.id.vevent;
      Button vevent = ViewBindings.findChildViewById(rootView, id);
      if (vevent == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.welcome_con;
      LinearLayout welcomeCon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCon == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view found for bottom_sheet_behavior_id.
      return new ContentMain2Binding((ConstraintLayout) rootView, activityMainRfab,
          activityMainRfal, backToMeeting, binding_bottomSheetBehaviorId, channelsRec, eventRec,
          join, meetingsRec, person, progress, recCon, start, sub, subText, swipeContainer, vch,
          vevent, viewAll, welcomeCon);
    }
    // For example, a missing welcome_con is detected only after the eighteen earlier lookups
    // succeed, and the message then ends with the resource name of welcome_con.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
