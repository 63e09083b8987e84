/*
 * Wires the views of the activity_multi layout to typed, final fields so callers can reach them
 * without calling findViewById themselves. A caller either inflates the layout through one of the
 * inflate overloads, which forward the inflated root to bind, or passes an already inflated root
 * straight to bind. bind looks up every required id under the root in a fixed order, stops at the
 * first one that is absent, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so no instance ever holds a null view.
 */
package com.sellania.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sellania.meetings.CustomSpinner;
import com.sellania.meetings.R;

/**
 * Holds one reference per required view of the activity_multi layout, plus a nested binding for
 * the bottom-sheet include. An instance can only come from bind, since the constructor is private,
 * and all its fields are final. The fields therefore always point at the views found when bind
 * ran, even if views are later added to or removed from the hierarchy.
 */
public final class ActivityMultiBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout. It is private and reached only through getRoot.
   * Unlike every other field, it is not looked up by id but is the view the lookups start from.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adminCon;

  @NonNull
  public final LinearLayout adminCon1;

  @NonNull
  public final RelativeLayout arrowCon;

  @NonNull
  public final TextView attendance;

  @NonNull
  public final Button blacklistBtn;

  @NonNull
  public final RelativeLayout blacklistCon;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Stores a binding object, not a View. bind finds the view with id bottom_sheet_behavior_id and
   * hands it to BottomSheetBehaviorBinding.bind, so the children of that subtree are reached
   * through this object's own fields.
   */
  @NonNull
  public final BottomSheetBehaviorBinding bottomSheetBehaviorId;

  @NonNull
  public final LinearLayout btnCon;

  @NonNull
  public final ImageButton camera;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button capacitybtn;

  @NonNull
  public final LinearLayout capacitycon;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card33;

  @NonNull
  public final CardView card35;

  @NonNull
  public final CardView card351;

  @NonNull
  public final CardView card4;

  @NonNull
  public final ImageView cast;

  @NonNull
  public final RelativeLayout castbox;

  @NonNull
  public final Button close1;

  @NonNull
  public final ImageButton closecast;

  @NonNull
  public final RelativeLayout cm;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final RelativeLayout commentbox;

  @NonNull
  public final TextView commentount;

  @NonNull
  public final EditText data;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final RelativeLayout editbox;

  @NonNull
  public final EditText editdata;

  @NonNull
  public final RecyclerView fileShare;

  /**
   * A separate FrameLayout found by the id fl_root somewhere under the root. It is a different
   * reference from rootView and is returned by neither getRoot nor inflate.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView invite;

  @NonNull
  public final ImageView ivCustomerSettings;

  /**
   * Declared as Button, while ivEndCall1 below is an ImageView. The element carrying id
   * iv_end_call in the layout must be a Button or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button ivEndCall;

  @NonNull
  public final ImageView ivEndCall1;

  @NonNull
  public final ImageView ivPushRtmp;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final TextView live;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView mictext;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final ImageButton muteAll;

  @NonNull
  public final Button noteBtn;

  @NonNull
  public final RelativeLayout passbox;

  @NonNull
  public final ImageButton pick;

  @NonNull
  public final LinearLayout pickCon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView quickpost;

  @NonNull
  public final RecyclerView recAllUsers;

  @NonNull
  public final RecyclerView recComment;

  @NonNull
  public final RelativeLayout recentNoteCon;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView recordIndicator;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final Button save;

  @NonNull
  public final RelativeLayout scriptbox;

  @NonNull
  public final LinearLayout selfContainer;

  @NonNull
  public final Button send;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout sharebox;

  @NonNull
  public final TextView sharecount;

  @NonNull
  public final ImageButton showcast;

  @NonNull
  public final ImageView sp;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView speaking;

  @NonNull
  public final LinearLayout speakingCon;

  /**
   * Typed as the app's CustomSpinner class. The generic findChildViewById result is cast to this
   * type when bind assigns it, so the layout element with id spinner has to be that class or a
   * subclass.
   */
  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout topBtn;

  @NonNull
  public final ImageButton tt;

  @NonNull
  public final Button ttCancel;

  @NonNull
  public final EditText ttData;

  @NonNull
  public final Button ttSend;

  @NonNull
  public final TextView ttShow;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final LinearLayout unmutecon;

  @NonNull
  public final Button unmutedbtn;

  @NonNull
  public final Button upload;

  @NonNull
  public final RelativeLayout uploadbox;

  @NonNull
  public final RelativeLayout userbox;

  @NonNull
  public final TextView usercount;

  @NonNull
  public final ImageButton users;

  @NonNull
  public final RelativeLayout usersCon;

  @NonNull
  public final ImageView video;

  @NonNull
  public final RecyclerView videoRec1;

  @NonNull
  public final RelativeLayout videoUsersCon;

  @NonNull
  public final RecyclerView videoViewList;

  @NonNull
  public final LinearLayout videocon;

  @NonNull
  public final ImageView videomode;

  /**
   * Both viewPager and viewPager2 are androidx.viewpager.widget.ViewPager. The 2 in the second
   * name comes from its id, viewPager2, not from a different widget class.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPager2;

  @NonNull
  public final Button viewall;

  @NonNull
  public final Button viewvideobtn;

  @NonNull
  public final RelativeLayout waitCloseCon;

  @NonNull
  public final RelativeLayout waitingbox;

  @NonNull
  public final ImageView waitinglogo;

  @NonNull
  public final TextView waitingtext;

  @NonNull
  public final TextView waitingtime;

  /**
   * Receives the root first, then each view in the same alphabetical order as the fields.
   * Arguments are matched by position only. Swapping two arguments of the same type, such as card2
   * and card3, still compiles and silently binds the wrong view. Adding or removing a view
   * therefore means changing the field, this parameter list and the bind call together, in the
   * same position.
   */
  private ActivityMultiBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adminCon,
      @NonNull LinearLayout adminCon1, @NonNull RelativeLayout arrowCon,
      @NonNull TextView attendance, @NonNull Button blacklistBtn,
      @NonNull RelativeLayout blacklistCon, @NonNull ImageView blur,
      @NonNull LinearLayout bottomContainer, @NonNull BottomSheetBehaviorBinding bottomSheetBehaviorId,
      @NonNull LinearLayout btnCon, @NonNull ImageButton camera, @NonNull Button cancel,
      @NonNull Button capacitybtn, @NonNull LinearLayout capacitycon, @NonNull CardView card,
      @NonNull CardView card2, @NonNull CardView card3, @NonNull CardView card33,
      @NonNull CardView card35, @NonNull CardView card351, @NonNull CardView card4,
      @NonNull ImageView cast, @NonNull RelativeLayout castbox, @NonNull Button close1,
      @NonNull ImageButton closecast, @NonNull RelativeLayout cm, @NonNull ImageView comment,
      @NonNull RelativeLayout commentbox, @NonNull TextView commentount, @NonNull EditText data,
      @NonNull ImageButton edit, @NonNull RelativeLayout editbox, @NonNull EditText editdata,
      @NonNull RecyclerView fileShare, @NonNull FrameLayout flRoot, @NonNull ImageView invite,
      @NonNull ImageView ivCustomerSettings, @NonNull Button ivEndCall,
      @NonNull ImageView ivEndCall1, @NonNull ImageView ivPushRtmp, @NonNull ImageButton left,
      @NonNull TextView live, @NonNull ImageView mic, @NonNull TextView mictext,
      @NonNull ImageView more, @NonNull RecyclerView msgList, @NonNull ImageButton muteAll,
      @NonNull Button noteBtn, @NonNull RelativeLayout passbox, @NonNull ImageButton pick,
      @NonNull LinearLayout pickCon, @NonNull ProgressBar progress, @NonNull ImageView quickpost,
      @NonNull RecyclerView recAllUsers, @NonNull RecyclerView recComment,
      @NonNull RelativeLayout recentNoteCon, @NonNull ImageView record,
      @NonNull TextView recordIndicator, @NonNull ImageButton right, @NonNull Button save,
      @NonNull RelativeLayout scriptbox, @NonNull LinearLayout selfContainer,
      @NonNull Button send, @NonNull ImageView shareBtn, @NonNull RelativeLayout sharebox,
      @NonNull TextView sharecount, @NonNull ImageButton showcast, @NonNull ImageView sp,
      @NonNull ImageView speaker, @NonNull TextView speaking, @NonNull LinearLayout speakingCon,
      @NonNull CustomSpinner spinner, @NonNull TextView time, @NonNull LinearLayout topBtn,
      @NonNull ImageButton tt, @NonNull Button ttCancel, @NonNull EditText ttData,
      @NonNull Button ttSend, @NonNull TextView ttShow, @NonNull TextView tvRoomName,
      @NonNull LinearLayout unmutecon, @NonNull Button unmutedbtn, @NonNull Button upload,
      @NonNull RelativeLayout uploadbox, @NonNull RelativeLayout userbox,
      @NonNull TextView usercount, @NonNull ImageButton users, @NonNull RelativeLayout usersCon,
      @NonNull ImageView video, @NonNull RecyclerView videoRec1,
      @NonNull RelativeLayout videoUsersCon, @NonNull RecyclerView videoViewList,
      @NonNull LinearLayout videocon, @NonNull ImageView videomode,
      @NonNull ViewPager viewPager, @NonNull ViewPager viewPager2, @NonNull Button viewall,
      @NonNull Button viewvideobtn, @NonNull RelativeLayout waitCloseCon,
      @NonNull RelativeLayout waitingbox, @NonNull ImageView waitinglogo,
      @NonNull TextView waitingtext, @NonNull TextView waitingtime) {
    // Plain assignments with no checks of their own. Non-nullness is guaranteed only because bind
    // is the sole caller and returns early with an exception on any null lookup.
    this.rootView = rootView;
    this.adminCon = adminCon;
    this.adminCon1 = adminCon1;
    this.arrowCon = arrowCon;
    this.attendance = attendance;
    this.blacklistBtn = blacklistBtn;
    this.blacklistCon = blacklistCon;
    this.blur = blur;
    this.bottomContainer = bottomContainer;
    // The nested binding was built in bind before this constructor ran, so it is complete by the
    // time it is stored here.
    this.bottomSheetBehaviorId = bottomSheetBehaviorId;
    this.btnCon = btnCon;
    this.camera = camera;
    this.cancel = cancel;
    this.capacitybtn = capacitybtn;
    this.capacitycon = capacitycon;
    this.card = card;
    this.card2 = card2;
    this.card3 = card3;
    this.card33 = card33;
    this.card35 = card35;
    this.card351 = card351;
    this.card4 = card4;
    this.cast = cast;
    this.castbox = castbox;
    this.close1 = close1;
    this.closecast = closecast;
    this.cm = cm;
    this.comment = comment;
    this.commentbox = commentbox;
    this.commentount = commentount;
    this.data = data;
    this.edit = edit;
    this.editbox = editbox;
    this.editdata = editdata;
    this.fileShare = fileShare;
    // Kept apart from rootView. Code that needs the outer container should use getRoot, while code
    // that needs the inner fl_root frame uses this field.
    this.flRoot = flRoot;
    this.invite = invite;
    this.ivCustomerSettings = ivCustomerSettings;
    this.ivEndCall = ivEndCall;
    this.ivEndCall1 = ivEndCall1;
    this.ivPushRtmp = ivPushRtmp;
    this.left = left;
    this.live = live;
    this.mic = mic;
    this.mictext = mictext;
    this.more = more;
    this.msgList = msgList;
    this.muteAll = muteAll;
    this.noteBtn = noteBtn;
    this.passbox = passbox;
    this.pick = pick;
    this.pickCon = pickCon;
    this.progress = progress;
    this.quickpost = quickpost;
    this.recAllUsers = recAllUsers;
    this.recComment = recComment;
    this.recentNoteCon = recentNoteCon;
    this.record = record;
    this.recordIndicator = recordIndicator;
    this.right = right;
    this.save = save;
    this.scriptbox = scriptbox;
    this.selfContainer = selfContainer;
    this.send = send;
    this.shareBtn = shareBtn;
    this.sharebox = sharebox;
    this.sharecount = sharecount;
    this.showcast = showcast;
    this.sp = sp;
    this.speaker = speaker;
    this.speaking = speaking;
    this.speakingCon = speakingCon;
    this.spinner = spinner;
    this.time = time;
    this.topBtn = topBtn;
    this.tt = tt;
    this.ttCancel = ttCancel;
    this.ttData = ttData;
    this.ttSend = ttSend;
    this.ttShow = ttShow;
    this.tvRoomName = tvRoomName;
    this.unmutecon = unmutecon;
    this.unmutedbtn = unmutedbtn;
    this.upload = upload;
    this.uploadbox = uploadbox;
    this.userbox = userbox;
    this.usercount = usercount;
    this.users = users;
    this.usersCon = usersCon;
    this.video = video;
    this.videoRec1 = videoRec1;
    this.videoUsersCon = videoUsersCon;
    this.videoViewList = videoViewList;
    this.videocon = videocon;
    this.videomode = videomode;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.viewall = viewall;
    this.viewvideobtn = viewvideobtn;
    this.waitCloseCon = waitCloseCon;
    this.waitingbox = waitingbox;
    this.waitinglogo = waitinglogo;
    this.waitingtext = waitingtext;
    this.waitingtime = waitingtime;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to FrameLayout. This is legal because
   * Java allows covariant return types on overrides, and it saves callers a cast. The root is the
   * view an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument overload.
   * Because the parent is null, the inflater creates no LayoutParams for the root, so the root's
   * layout_width and layout_height attributes are not applied until some container adds it.
   */
  @NonNull
  public static ActivityMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the activity_multi layout, optionally adds the result to parent, then binds it. The
   * returned binding's getRoot is always the inflated layout root, never parent, whatever
   * attachToParent is.
   */
  @NonNull
  public static ActivityMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach. The inflater still uses
    // parent to build LayoutParams for the root, but it returns the inflated root itself rather
    // than parent. That is the view bind must search under and cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_multi, parent, false);
    // Attaching is done by hand with addView after inflation. This reproduces attachToRoot=true
    // while keeping root pointing at the inflated layout, not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout makes this call throw. In that case the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding only if all of them are
   * found. It can also be used on a hierarchy inflated elsewhere from the same layout. rootView
   * must be a FrameLayout, because the final step casts it. A missing id leads to a
   * NullPointerException that names the first absent id in lookup order. An element whose class
   * does not match its field type leads to a ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityMultiBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break it identifies exactly which
    // view was absent, for the error message below the block.
    int id;
    // A labeled block used as a single exit for every failed lookup. Any break missingId skips all
    // remaining lookups and the constructor call, and jumps to the code after the block that
    // builds the error. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // Each lookup first stores its id in the shared variable and only then searches. If the
      // order were reversed, a failed search would report the previous id instead of the missing
      // one.
      id = R.id.admin_con;
      // ViewBindings.findChildViewById searches under rootView for the given id and returns null
      // when nothing matches. The generic return type lets the result be assigned straight to
      // LinearLayout, with the cast checked at this assignment.
      LinearLayout adminCon = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view. Views found before it, such as this one when a later id is
      // missing, are simply discarded.
      if (adminCon == null) {
        break missingId;
      }

      id = R.id.admin_con1;
      LinearLayout adminCon1 = ViewBindings.findChildViewById(rootView, id);
      if (adminCon1 == null) {
        break missingId;
      }

      id = R.id.arrow_con;
      RelativeLayout arrowCon = ViewBindings.findChildViewById(rootView, id);
      if (arrowCon == null) {
        break missingId;
      }

      id = R.id.attendance;
      TextView attendance = ViewBindings.findChildViewById(rootView, id);
      if (attendance == null) {
        break missingId;
      }

      id = R.id.blacklist_btn;
      Button blacklistBtn = ViewBindings.findChildViewById(rootView, id);
      if (blacklistBtn == null) {
        break missingId;
      }

      id = R.id.blacklist_con;
      RelativeLayout blacklistCon = ViewBindings.findChildViewById(rootView, id);
      if (blacklistCon == null) {
        break missingId;
      }

      id = R.id.blur;
      ImageView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_behavior_id;
      // Kept as a plain View, because only its subtree is needed to build the nested binding on
      // the next line, not its own class.
      View bottomSheetBehaviorId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorId == null) {
        break missingId;
      }
      // Binds the nested layout immediately, before any later ids such as btn_con are checked. The
      // resulting object, not the View found above, is what goes into the constructor.
      BottomSheetBehaviorBinding binding_bottomSheetBehaviorId = BottomSheetBehaviorBinding.bind(bottomSheetBehaviorId);

      id = R.id.btn_con;
      LinearLayout btnCon = ViewBindings.findChildViewById(rootView, id);
      if (btnCon == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.capacitybtn;
      Button capacitybtn = ViewBindings.findChildViewById(rootView, id);
      if (capacitybtn == null) {
        break missingId;
      }

      id = R.id.capacitycon;
      LinearLayout capacitycon = ViewBindings.findChildViewById(rootView, id);
      if (capacitycon == null) {
        break missingId;
      }

      // The cards use androidx.cardview.widget.CardView. The layout must use that class or a
      // subclass for these assignments to succeed, and the framework has no class of that name.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card33;
      CardView card33 = ViewBindings.findChildViewById(rootView, id);
      if (card33 == null) {
        break missingId;
      }

      id = R.id.card35;
      CardView card35 = ViewBindings.findChildViewById(rootView, id);
      if (card35 == null) {
        break missingId;
      }

      id = R.id.card351;
      CardView card351 = ViewBindings.findChildViewById(rootView, id);
      if (card351 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.cast;
      ImageView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.castbox;
      RelativeLayout castbox = ViewBindings.findChildViewById(rootView, id);
      if (castbox == null) {
        break missingId;
      }

      id = R.id.close1;
      Button close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.closecast;
      ImageButton closecast = ViewBindings.findChildViewById(rootView, id);
      if (closecast == null) {
        break missingId;
      }

      id = R.id.cm;
      RelativeLayout cm = ViewBindings.findChildViewById(rootView, id);
      if (cm == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentbox;
      RelativeLayout commentbox = ViewBindings.findChildViewById(rootView, id);
      if (commentbox == null) {
        break missingId;
      }

      id = R.id.commentount;
      TextView commentount = ViewBindings.findChildViewById(rootView, id);
      if (commentount == null) {
        break missingId;
      }

      id = R.id.data;
      EditText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editbox;
      RelativeLayout editbox = ViewBindings.findChildViewById(rootView, id);
      if (editbox == null) {
        break missingId;
      }

      id = R.id.editdata;
      EditText editdata = ViewBindings.findChildViewById(rootView, id);
      if (editdata == null) {
        break missingId;
      }

      id = R.id.file_share;
      RecyclerView fileShare = ViewBindings.findChildViewById(rootView, id);
      if (fileShare == null) {
        break missingId;
      }

      // Found like any other child. If rootView itself carried the id fl_root and no descendant
      // did, this lookup would still return null and abort binding.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.invite;
      ImageView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.iv_customer_settings;
      ImageView ivCustomerSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerSettings == null) {
        break missingId;
      }

      // Paired with iv_end_call1 below: the two ids have to resolve to different element types, a
      // Button here and an ImageView there.
      id = R.id.iv_end_call;
      Button ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = R.id.iv_end_call1;
      ImageView ivEndCall1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall1 == null) {
        break missingId;
      }

      id = R.id.iv_push_rtmp;
      ImageView ivPushRtmp = ViewBindings.findChildViewById(rootView, id);
      if (ivPushRtmp == null) {
        break missingId;
      }

      id = R.id.left;
      ImageButton left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.mictext;
      TextView mictext = ViewBindings.findChildViewById(rootView, id);
      if (mictext == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.msg_list;
      RecyclerView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      // The id muteAll is written in camelCase in the layout while most ids use underscores.
      // Either way, the field name used here matches the name passed through R.id.
      id = R.id.muteAll;
      ImageButton muteAll = ViewBindings.findChildViewById(rootView, id);
      if (muteAll == null) {
        break missingId;
      }

      id = R.id.note_btn;
      Button noteBtn = ViewBindings.findChildViewById(rootView, id);
      if (noteBtn == null) {
        break missingId;
      }

      id = R.id.passbox;
      RelativeLayout passbox = ViewBindings.findChildViewById(rootView, id);
      if (passbox == null) {
        break missingId;
      }

      id = R.id.pick;
      ImageButton pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.pick_con;
      LinearLayout pickCon = ViewBindings.findChildViewById(rootView, id);
      if (pickCon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quickpost;
      ImageView quickpost = ViewBindings.findChildViewById(rootView, id);
      if (quickpost == null) {
        break missingId;
      }

      id = R.id.rec_all_users;
      RecyclerView recAllUsers = ViewBindings.findChildViewById(rootView, id);
      if (recAllUsers == null) {
        break missingId;
      }

      id = R.id.rec_comment;
      RecyclerView recComment = ViewBindings.findChildViewById(rootView, id);
      if (recComment == null) {
        break missingId;
      }

      id = R.id.recent_note_con;
      RelativeLayout recentNoteCon = ViewBindings.findChildViewById(rootView, id);
      if (recentNoteCon == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordIndicator;
      TextView recordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicator == null) {
        break missingId;
      }

      id = R.id.right;
      ImageButton right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scriptbox;
      RelativeLayout scriptbox = ViewBindings.findChildViewById(rootView, id);
      if (scriptbox == null) {
        break missingId;
      }

      id = R.id.self_container;
      LinearLayout selfContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfContainer == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sharebox;
      RelativeLayout sharebox = ViewBindings.findChildViewById(rootView, id);
      if (sharebox == null) {
        break missingId;
      }

      id = R.id.sharecount;
      TextView sharecount = ViewBindings.findChildViewById(rootView, id);
      if (sharecount == null) {
        break missingId;
      }

      id = R.id.showcast;
      ImageButton showcast = ViewBindings.findChildViewById(rootView, id);
      if (showcast == null) {
        break missingId;
      }

      id = R.id.sp;
      ImageView sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speaking;
      TextView speaking = ViewBindings.findChildViewById(rootView, id);
      if (speaking == null) {
        break missingId;
      }

      id = R.id.speaking_con;
      LinearLayout speakingCon = ViewBindings.findChildViewById(rootView, id);
      if (speakingCon == null) {
        break missingId;
      }

      // Assigned as CustomSpinner. A layout element of a different class under this id fails here,
      // not at later use.
      id = R.id.spinner;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topBtn;
      LinearLayout topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.tt;
      ImageButton tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tt_cancel;
      Button ttCancel = ViewBindings.findChildViewById(rootView, id);
      if (ttCancel == null) {
        break missingId;
      }

      id = R.id.tt_data;
      EditText ttData = ViewBindings.findChildViewById(rootView, id);
      if (ttData == null) {
        break missingId;
      }

      id = R.id.tt_send;
      Button ttSend = ViewBindings.findChildViewById(rootView, id);
      if (ttSend == null) {
        break missingId;
      }

      id = R.id.tt_show;
      TextView ttShow = ViewBindings.findChildViewById(rootView, id);
      if (ttShow == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.unmutecon;
      LinearLayout unmutecon = ViewBindings.findChildViewById(rootView, id);
      if (unmutecon == null) {
        break missingId;
      }

      id = R.id.unmutedbtn;
      Button unmutedbtn = ViewBindings.findChildViewById(rootView, id);
      if (unmutedbtn == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.uploadbox;
      RelativeLayout uploadbox = ViewBindings.findChildViewById(rootView, id);
      if (uploadbox == null) {
        break missingId;
      }

      id = R.id.userbox;
      RelativeLayout userbox = ViewBindings.findChildViewById(rootView, id);
      if (userbox == null) {
        break missingId;
      }

      id = R.id.usercount;
      TextView usercount = ViewBindings.findChildViewById(rootView, id);
      if (usercount == null) {
        break missingId;
      }

      id = R.id.users;
      ImageButton users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      id = R.id.users_con;
      RelativeLayout usersCon = ViewBindings.findChildViewById(rootView, id);
      if (usersCon == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_rec1;
      RecyclerView videoRec1 = ViewBindings.findChildViewById(rootView, id);
      if (videoRec1 == null) {
        break missingId;
      }

      id = R.id.video_users_con;
      RelativeLayout videoUsersCon = ViewBindings.findChildViewById(rootView, id);
      if (videoUsersCon == null) {
        break missingId;
      }

      id = R.id.video_view_list;
      RecyclerView videoViewList = ViewBindings.findChildViewById(rootView, id);
      if (videoViewList == null) {
        break missingId;
      }

      id = R.id.videocon;
      LinearLayout videocon = ViewBindings.findChildViewById(rootView, id);
      if (videocon == null) {
        break missingId;
      }

      id = R.id.videomode;
      ImageView videomode = ViewBindings.findChildViewById(rootView, id);
      if (videomode == null) {
        break missingId;
      }

      // A view found here but of a class other than androidx's ViewPager fails at this assignment,
      // even though its id matches.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewall;
      Button viewall = ViewBindings.findChildViewById(rootView, id);
      if (viewall == null) {
        break missingId;
      }

      id = R.id.viewvideobtn;
      Button viewvideobtn = ViewBindings.findChildViewById(rootView, id);
      if (viewvideobtn == null) {
        break missingId;
      }

      id = R.id.wait_close_con;
      RelativeLayout waitCloseCon = ViewBindings.findChildViewById(rootView, id);
      if (waitCloseCon == null) {
        break missingId;
      }

      id = R.id.waitingbox;
      RelativeLayout waitingbox = ViewBindings.findChildViewById(rootView, id);
      if (waitingbox == null) {
        break missingId;
      }

      id = R.id.waitinglogo;
      ImageView waitinglogo = ViewBindings.findChildViewById(rootView, id);
      if (waitinglogo == null) {
        break missingId;
      }

      id = R.id.waitingtext;
      TextView waitingtext = ViewBindings.findChildViewById(rootView, id);
      if (waitingtext == null) {
        break missingId;
      }

      // The last required id. Once this check passes, control falls through to the return, and the
      // code after the block is reached only through a break.
      id = R.id.waitingtime;
      TextView waitingtime = ViewBindings.findChildViewById(rootView, id);
      if (waitingtime == null) {
        break missingId;
      }

      // Casts the caller's root to FrameLayout. A root of any other class throws
      // ClassCastException here, after all the lookups have already succeeded. The argument order
      // must match the constructor's parameter order exactly.
      return new ActivityMultiBinding((FrameLayout) rootView, adminCon, adminCon1, arrowCon,
          attendance, blacklistBtn, blacklistCon, blur, bottomContainer,
          binding_bottomSheetBehaviorId, btnCon, camera, cancel, capacitybtn, capacitycon, card,
          card2, card3, card33, card35, card351, card4, cast, castbox, close1, closecast, cm,
          comment, commentbox, commentount, data, edit, editbox, editdata, fileShare, flRoot,
          invite, ivCustomerSettings, ivEndCall, ivEndCall1, ivPushRtmp, left, live, mic, mictext,
          more, msgList, muteAll, noteBtn, passbox, pick, pickCon, progress, quickpost,
          recAllUsers, recComment, recentNoteCon, record, recordIndicator, right, save, scriptbox,
          selfContainer, send, shareBtn, sharebox, sharecount, showcast, sp, speaker, speaking,
          speakingCon, spinner, time, topBtn, tt, ttCancel, ttData, ttSend, ttShow, tvRoomName,
          unmutecon, unmutedbtn, upload, uploadbox, userbox, usercount, users, usersCon, video,
          videoRec1, videoUsersCon, videoViewList, videocon, videomode, viewPager, viewPager2,
          viewall, viewvideobtn, waitCloseCon, waitingbox, waitinglogo, waitingtext, waitingtime);
    }
    // Turns the failed id back into its full resource name, of the form package:id/entry. For
    // example, if the layout lacks cancel, id was set to R.id.cancel just before its lookup
    // returned null. The break lands here, and the message ends with a name of the form
    // package:id/cancel. Only the first missing id in lookup order is reported, even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved name. A caller inflating a mismatched
    // layout sees which id to add instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
