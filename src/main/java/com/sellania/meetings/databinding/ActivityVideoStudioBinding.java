/*
 * Gives typed access to the views of the activity_video_studio layout, so calling code reaches
 * each widget through a field instead of a lookup by id. inflate turns the layout resource into a
 * view tree and passes its root to bind, which looks up every required view by id under that root,
 * stops at the first one that is absent, and otherwise hands all found views to the private
 * constructor. The result keeps the root FrameLayout privately behind getRoot and exposes each
 * child as a public final field. No method here changes a view's state; the object only finds and
 * holds references to views that stay in the root's tree.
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
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its constructor
 * private, so bind, directly or through one of the inflate overloads, is the only way to obtain an
 * instance, and each instance is fully populated.
 */
public final class ActivityVideoStudioBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. bind casts whatever root it receives to
   * FrameLayout, so the layout's top-level element must be a FrameLayout or binding fails with a
   * ClassCastException. The field is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adminCon;

  @NonNull
  public final RelativeLayout arrowCon;

  @NonNull
  public final TextView attendance;

  @NonNull
  public final RelativeLayout btnCon;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card312;

  @NonNull
  public final CardView card33;

  @NonNull
  public final CardView card35;

  @NonNull
  public final CardView card351;

  @NonNull
  public final CardView card4;

  @NonNull
  public final RelativeLayout castbox;

  @NonNull
  public final Button close1;

  @NonNull
  public final ImageButton closeShareBox;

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
  public final ImageView customerSettings;

  /**
   * EditText fields such as this one, and editdata, editkey, editrtmp and ttData, are the live
   * widgets in the tree, so reading their text at any time returns what is currently typed, not a
   * snapshot taken at bind time.
   */
  @NonNull
  public final EditText data;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final RelativeLayout editbox;

  @NonNull
  public final EditText editdata;

  @NonNull
  public final EditText editkey;

  @NonNull
  public final EditText editrtmp;

  /**
   * RecyclerView fields reach the caller exactly as inflated. The binding sets no adapter or
   * layout manager on them, so any list content depends entirely on code outside this class.
   */
  @NonNull
  public final RecyclerView fileShare;

  /**
   * A FrameLayout found by the id fl_root under the root. It is a separate reference from
   * rootView, because the lookup in bind searches beneath the root rather than the root itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageButton hostMic;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ImageView invite;

  @NonNull
  public final ImageView ivCustomerSettings;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivPushRtmp;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final TextView live;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final Button moreinfo;

  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final ImageButton muteAll;

  @NonNull
  public final RelativeLayout passbox;

  @NonNull
  public final ImageButton pay;

  @NonNull
  public final ImageButton pick;

  @NonNull
  public final LinearLayout pickCon;

  /**
   * An ExoPlayer UI PlayerView taken from the layout. The binding does not attach a player to it;
   * it only provides the reference.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final RelativeLayout plc2;

  @NonNull
  public final RelativeLayout ply;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView quickpost;

  @NonNull
  public final RecyclerView recAllUsers;

  @NonNull
  public final RecyclerView recComment;

  @NonNull
  public final ImageButton record;

  @NonNull
  public final TextView recordIndicator;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final Button save;

  @NonNull
  public final Button saveStream;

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
  public final ImageView sp;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView speaking;

  @NonNull
  public final LinearLayout speakingCon;

  /**
   * Typed as the app's own CustomSpinner class, so bind requires the view with id spinner to be
   * that class or a subclass of it. Any other view type under that id makes the assignment in bind
   * throw.
   */
  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final RelativeLayout streambox;

  @NonNull
  public final LinearLayout subComtrol;

  @NonNull
  public final LinearLayout superAdminCon;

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
  public final ImageView video;

  @NonNull
  public final RelativeLayout videoPlayerCon;

  @NonNull
  public final RecyclerView videoViewList;

  @NonNull
  public final RecyclerView videoViewList2;

  /**
   * Both pager fields use androidx.viewpager.widget.ViewPager. The field named viewPager2 is also
   * this ViewPager type, not the separate ViewPager2 widget, and it must be declared that way in
   * the layout.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPager2;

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
   * Parameters arrive in the same order as the fields and as the argument list in bind. Adding or
   * removing a view means keeping the field, the parameter, the assignment, the lookup and the
   * constructor call all in step; a mismatch between two neighbours of the same type would compile
   * and silently swap references.
   */
  private ActivityVideoStudioBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adminCon, @NonNull RelativeLayout arrowCon,
      @NonNull TextView attendance, @NonNull RelativeLayout btnCon, @NonNull ImageView camera,
      @NonNull Button cancel, @NonNull CardView card, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card312, @NonNull CardView card33,
      @NonNull CardView card35, @NonNull CardView card351, @NonNull CardView card4,
      @NonNull RelativeLayout castbox, @NonNull Button close1, @NonNull ImageButton closeShareBox,
      @NonNull ImageButton closecast, @NonNull RelativeLayout cm, @NonNull ImageView comment,
      @NonNull RelativeLayout commentbox, @NonNull TextView commentount,
      @NonNull ImageView customerSettings, @NonNull EditText data, @NonNull ImageButton edit,
      @NonNull RelativeLayout editbox, @NonNull EditText editdata, @NonNull EditText editkey,
      @NonNull EditText editrtmp, @NonNull RecyclerView fileShare, @NonNull FrameLayout flRoot,
      @NonNull ImageButton hostMic, @NonNull TextView hostName, @NonNull ImageView invite,
      @NonNull ImageView ivCustomerSettings, @NonNull ImageView ivEndCall,
      @NonNull ImageView ivPushRtmp, @NonNull ImageButton left, @NonNull TextView live,
      @NonNull ImageView mic, @NonNull Button moreinfo, @NonNull RecyclerView msgList,
      @NonNull ImageButton muteAll, @NonNull RelativeLayout passbox, @NonNull ImageButton pay,
      @NonNull ImageButton pick, @NonNull LinearLayout pickCon, @NonNull PlayerView player,
      @NonNull ProgressBar playerProgress, @NonNull RelativeLayout plc2,
      @NonNull RelativeLayout ply, @NonNull ProgressBar progress, @NonNull ImageView quickpost,
      @NonNull RecyclerView recAllUsers, @NonNull RecyclerView recComment,
      @NonNull ImageButton record, @NonNull TextView recordIndicator, @NonNull ImageButton refresh,
      @NonNull ImageButton right, @NonNull Button save, @NonNull Button saveStream,
      @NonNull RelativeLayout scriptbox, @NonNull LinearLayout selfContainer,
      @NonNull Button send, @NonNull ImageView shareBtn, @NonNull RelativeLayout sharebox,
      @NonNull TextView sharecount, @NonNull ImageView sp, @NonNull ImageView speaker,
      @NonNull TextView speaking, @NonNull LinearLayout speakingCon,
      @NonNull CustomSpinner spinner, @NonNull RelativeLayout streambox,
      @NonNull LinearLayout subComtrol, @NonNull LinearLayout superAdminCon, @NonNull TextView time,
      @NonNull LinearLayout topBtn, @NonNull ImageButton tt, @NonNull Button ttCancel,
      @NonNull EditText ttData, @NonNull Button ttSend, @NonNull TextView ttShow,
      @NonNull TextView tvRoomName, @NonNull Button upload, @NonNull RelativeLayout uploadbox,
      @NonNull RelativeLayout userbox, @NonNull TextView usercount, @NonNull ImageButton users,
      @NonNull ImageView video, @NonNull RelativeLayout videoPlayerCon,
      @NonNull RecyclerView videoViewList, @NonNull RecyclerView videoViewList2,
      @NonNull ViewPager viewPager, @NonNull ViewPager viewPager2,
      @NonNull RelativeLayout waitCloseCon, @NonNull RelativeLayout waitingbox,
      @NonNull ImageView waitinglogo, @NonNull TextView waitingtext,
      @NonNull TextView waitingtime) {
    // Plain reference assignments. No view is copied, detached or modified, so each field points
    // at the same object that remains inside the root's hierarchy.
    this.rootView = rootView;
    this.adminCon = adminCon;
    this.arrowCon = arrowCon;
    this.attendance = attendance;
    this.btnCon = btnCon;
    this.camera = camera;
    this.cancel = cancel;
    this.card = card;
    this.card2 = card2;
    this.card3 = card3;
    this.card312 = card312;
    this.card33 = card33;
    this.card35 = card35;
    this.card351 = card351;
    this.card4 = card4;
    this.castbox = castbox;
    this.close1 = close1;
    this.closeShareBox = closeShareBox;
    this.closecast = closecast;
    this.cm = cm;
    this.comment = comment;
    this.commentbox = commentbox;
    this.commentount = commentount;
    this.customerSettings = customerSettings;
    this.data = data;
    this.edit = edit;
    this.editbox = editbox;
    this.editdata = editdata;
    this.editkey = editkey;
    this.editrtmp = editrtmp;
    this.fileShare = fileShare;
    this.flRoot = flRoot;
    this.hostMic = hostMic;
    this.hostName = hostName;
    this.invite = invite;
    this.ivCustomerSettings = ivCustomerSettings;
    this.ivEndCall = ivEndCall;
    this.ivPushRtmp = ivPushRtmp;
    this.left = left;
    this.live = live;
    this.mic = mic;
    this.moreinfo = moreinfo;
    this.msgList = msgList;
    this.muteAll = muteAll;
    this.passbox = passbox;
    this.pay = pay;
    this.pick = pick;
    this.pickCon = pickCon;
    this.player = player;
    this.playerProgress = playerProgress;
    this.plc2 = plc2;
    this.ply = ply;
    this.progress = progress;
    this.quickpost = quickpost;
    this.recAllUsers = recAllUsers;
    this.recComment = recComment;
    this.record = record;
    this.recordIndicator = recordIndicator;
    this.refresh = refresh;
    this.right = right;
    this.save = save;
    this.saveStream = saveStream;
    this.scriptbox = scriptbox;
    this.selfContainer = selfContainer;
    this.send = send;
    this.shareBtn = shareBtn;
    this.sharebox = sharebox;
    this.sharecount = sharecount;
    this.sp = sp;
    this.speaker = speaker;
    this.speaking = speaking;
    this.speakingCon = speakingCon;
    this.spinner = spinner;
    this.streambox = streambox;
    this.subComtrol = subComtrol;
    this.superAdminCon = superAdminCon;
    this.time = time;
    this.topBtn = topBtn;
    this.tt = tt;
    this.ttCancel = ttCancel;
    this.ttData = ttData;
    this.ttSend = ttSend;
    this.ttShow = ttShow;
    this.tvRoomName = tvRoomName;
    this.upload = upload;
    this.uploadbox = uploadbox;
    this.userbox = userbox;
    this.usercount = usercount;
    this.users = users;
    this.video = video;
    this.videoPlayerCon = videoPlayerCon;
    this.videoViewList = videoViewList;
    this.videoViewList2 = videoViewList2;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.waitCloseCon = waitCloseCon;
    this.waitingbox = waitingbox;
    this.waitinglogo = waitinglogo;
    this.waitingtext = waitingtext;
    // The last assignment completes the object. All fields are final and assigned in the
    // constructor, so once construction ends the binding never changes which views it holds.
    this.waitingtime = waitingtime;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast. This is the view to pass to setContentView or to add to a container when the
   * binding came from the single-argument inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater does not create LayoutParams for
   * the root, so any layout_width or layout_height on the root element has no effect until the
   * caller attaches the root somewhere.
   */
  @NonNull
  public static ActivityVideoStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That combination never reaches
    // addView, so a null parent causes no failure here.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies LayoutParams for the inflated root even when attachToParent
   * is false. When attachToParent is true the parent must be non-null, because it is used directly
   * for addView.
   */
  @NonNull
  public static ActivityVideoStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater.inflate returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Passing
    // false keeps root as the layout's own FrameLayout, and the attach happens by hand below.
    View root = inflater.inflate(R.layout.activity_video_studio, parent, false);
    // Attaching manually after inflation gives the same end state as attachToRoot true while
    // keeping root pointed at the layout root. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing the exception from bind leaves root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by setContentView, as long as it is a
   * tree of this layout. Either a full binding is returned or an exception is thrown; the method
   * never returns null. A root that is not a FrameLayout fails at the cast in the final
   * constructor call.
   */
  @NonNull
  public static ActivityVideoStudioBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A labeled block serves as the single exit for every failed lookup. break missingId jumps
    // past the return to the error path below, so each failure shares one place that reports the
    // id.
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the id that failed. If
      // rootView is not a ViewGroup, ViewBindings.findChildViewById finds nothing, and admin_con,
      // the first id, is the one reported.
      id = R.id.admin_con;
      // The generic return type is inferred from the variable, so the compiler inserts a cast. If
      // the view with admin_con were, for example, a RelativeLayout, this line would throw
      // ClassCastException rather than reaching the missing-view report.
      LinearLayout adminCon = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists below the root. Every lookup from here to the last
      // follows the same pattern of assign, find, check and break.
      if (adminCon == null) {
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

      id = R.id.btn_con;
      RelativeLayout btnCon = ViewBindings.findChildViewById(rootView, id);
      if (btnCon == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.card312;
      CardView card312 = ViewBindings.findChildViewById(rootView, id);
      if (card312 == null) {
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

      // If two views in the tree share an id, findViewById returns the first match in traversal
      // order, so this lookup and every other one binds only that first view and never reports a
      // conflict.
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

      id = R.id.closeShareBox;
      ImageButton closeShareBox = ViewBindings.findChildViewById(rootView, id);
      if (closeShareBox == null) {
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

      id = R.id.customer_settings;
      ImageView customerSettings = ViewBindings.findChildViewById(rootView, id);
      if (customerSettings == null) {
        break missingId;
      }

      // Only the type matters for an EditText lookup. The binding reads no text, hint or input
      // type, so changing those attributes in the layout needs no change here.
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

      id = R.id.editkey;
      EditText editkey = ViewBindings.findChildViewById(rootView, id);
      if (editkey == null) {
        break missingId;
      }

      id = R.id.editrtmp;
      EditText editrtmp = ViewBindings.findChildViewById(rootView, id);
      if (editrtmp == null) {
        break missingId;
      }

      id = R.id.file_share;
      RecyclerView fileShare = ViewBindings.findChildViewById(rootView, id);
      if (fileShare == null) {
        break missingId;
      }

      // Resolves fl_root separately from the root. Because findChildViewById searches the root's
      // children and their descendants but not the root itself, the root element's own id can
      // never be found by this lookup.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.host_mic;
      ImageButton hostMic = ViewBindings.findChildViewById(rootView, id);
      if (hostMic == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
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

      id = R.id.iv_end_call;
      ImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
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

      id = R.id.moreinfo;
      Button moreinfo = ViewBindings.findChildViewById(rootView, id);
      if (moreinfo == null) {
        break missingId;
      }

      id = R.id.msg_list;
      RecyclerView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.muteAll;
      ImageButton muteAll = ViewBindings.findChildViewById(rootView, id);
      if (muteAll == null) {
        break missingId;
      }

      id = R.id.passbox;
      RelativeLayout passbox = ViewBindings.findChildViewById(rootView, id);
      if (passbox == null) {
        break missingId;
      }

      id = R.id.pay;
      ImageButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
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

      // The declared type must match the layout element. Replacing PlayerView in the layout with
      // another player view class would require changing this variable, the parameter and the
      // field together, or this assignment fails at runtime.
      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_progress;
      ProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.plc2;
      RelativeLayout plc2 = ViewBindings.findChildViewById(rootView, id);
      if (plc2 == null) {
        break missingId;
      }

      id = R.id.ply;
      RelativeLayout ply = ViewBindings.findChildViewById(rootView, id);
      if (ply == null) {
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

      id = R.id.record;
      ImageButton record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordIndicator;
      TextView recordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicator == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      id = R.id.saveStream;
      Button saveStream = ViewBindings.findChildViewById(rootView, id);
      if (saveStream == null) {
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

      // Every later lookup is still attempted only after this one succeeds, so a missing spinner
      // hides any view that is also missing further down. Only one id is ever reported per
      // failure.
      id = R.id.spinner;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.streambox;
      RelativeLayout streambox = ViewBindings.findChildViewById(rootView, id);
      if (streambox == null) {
        break missingId;
      }

      id = R.id.sub_comtrol;
      LinearLayout subComtrol = ViewBindings.findChildViewById(rootView, id);
      if (subComtrol == null) {
        break missingId;
      }

      id = R.id.super_admin_con;
      LinearLayout superAdminCon = ViewBindings.findChildViewById(rootView, id);
      if (superAdminCon == null) {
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

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_player_con;
      RelativeLayout videoPlayerCon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCon == null) {
        break missingId;
      }

      id = R.id.video_view_list;
      RecyclerView videoViewList = ViewBindings.findChildViewById(rootView, id);
      if (videoViewList == null) {
        break missingId;
      }

      id = R.id.video_view_list2;
      RecyclerView videoViewList2 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewList2 == null) {
        break missingId;
      }

      // The pager lookups rely on the same unchecked generic cast as the others; a ViewPager2
      // widget under these ids would throw ClassCastException here.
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

      // Last lookup. Getting past this check means every required id was found, so the code below
      // the labeled block can only be reached through a break.
      id = R.id.waitingtime;
      TextView waitingtime = ViewBindings.findChildViewById(rootView, id);
      if (waitingtime == null) {
        break missingId;
      }

      // The (FrameLayout) cast is the only check on the root's own type, and it runs after all the
      // child lookups. A root of another type therefore fails here, with ClassCastException, only
      // after every child has been found.
      return new ActivityVideoStudioBinding((FrameLayout) rootView, adminCon, arrowCon, attendance,
          btnCon, camera, cancel, card, card2, card3, card312, card33, card35, card351, card4,
          castbox, close1, closeShareBox, closecast, cm, comment, commentbox, commentount,
          customerSettings, data, edit, editbox, editdata, editkey, editrtmp, fileShare, flRoot,
          hostMic, hostName, invite, ivCustomerSettings, ivEndCall, ivPushRtmp, left, live, mic,
          moreinfo, msgList, muteAll, passbox, pay, pick, pickCon, player, playerProgress, plc2,
          ply, progress, quickpost, recAllUsers, recComment, record, recordIndicator, refresh,
          right, save, saveStream, scriptbox, selfContainer, send, shareBtn, sharebox, sharecount,
          sp, speaker, speaking, speakingCon, spinner, streambox, subComtrol, superAdminCon, time,
          topBtn, tt, ttCancel, ttData, ttSend, ttShow, tvRoomName, upload, uploadbox, userbox,
          usercount, users, video, videoPlayerCon, videoViewList, videoViewList2, viewPager,
          viewPager2, waitCloseCon, waitingbox, waitinglogo, waitingtext, waitingtime);
    }
    // Reached only through a break, so id is the first id, in the order of the lookups above, that
    // had no matching view. getResourceName returns the "package:type/entry" form, for example
    // "com.sellania.meetings:id/admin_con" when admin_con is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a partial binding. Callers see the failure
    // at bind time, at the point where the layout and this class disagree, rather than later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
