/*
 * Binds the views of the activity_audio layout to typed, final fields, so callers reach each child
 * without looking it up again. The two inflate methods build the view tree from the layout and
 * pass its root to bind. bind searches that tree once for every listed id, in a fixed order, and
 * hands the results to the private constructor. A binding exists only when every id resolves;
 * otherwise bind throws a NullPointerException naming the first id it could not find. The instance
 * holds the views and no other state, and getRoot returns the outermost FrameLayout so the caller
 * can place it.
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
 * Instances come only from inflate or bind, because the constructor is private. That keeps the
 * rule that every public field refers to a view found under the same root that getRoot returns.
 */
public final class ActivityAudioBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, kept private and exposed through getRoot. bind casts the
   * view it receives to FrameLayout, so the layout's top element has to be a FrameLayout or a
   * subclass, or binding ends in a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every public field below are final and marked NonNull. The mark holds because
   * bind reaches the constructor only after the lookup for each field's id returned a view. The
   * field order matches both the constructor's parameters and the lookups in bind.
   */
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

  @NonNull
  public final LinearLayout btnCon;

  @NonNull
  public final Button cancel;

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

  /**
   * Declared as EditText, so the view with id data must be an EditText or a subclass for bind to
   * assign it. The same type rule applies to every field: its declared class must match the
   * element the layout gives for that id.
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
  public final RecyclerView fileShare;

  /**
   * Although it is a FrameLayout like rootView, this field is found through its own lookup of
   * fl_root in bind and is held apart from the private root.
   */
  @NonNull
  public final FrameLayout flRoot;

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
  public final RecyclerView msgList;

  @NonNull
  public final ImageButton muteAll;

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
   * Typed as the app's own CustomSpinner class, so the layout must declare that class, or a
   * subclass, for id spinner. A plain platform widget there would fail the cast in bind.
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
  public final RecyclerView videoViewList;

  /**
   * Both this field and viewPager2 use the androidx.viewpager ViewPager class and come from two
   * separate ids, viewPager and viewPager2.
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
   * Only stores its arguments and does no lookup or check itself, so the NonNull guarantees rest
   * entirely on bind. The argument order must match the call in bind. Many neighbouring parameters
   * share a type, such as the run of CardView or RelativeLayout arguments, so swapping two of them
   * would still compile and silently bind the wrong views to fields.
   */
  private ActivityAudioBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adminCon,
      @NonNull LinearLayout adminCon1, @NonNull RelativeLayout arrowCon,
      @NonNull TextView attendance, @NonNull Button blacklistBtn,
      @NonNull RelativeLayout blacklistCon, @NonNull ImageView blur,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout btnCon, @NonNull Button cancel,
      @NonNull CardView card, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card33, @NonNull CardView card35, @NonNull CardView card351,
      @NonNull CardView card4, @NonNull ImageView cast, @NonNull RelativeLayout castbox,
      @NonNull Button close1, @NonNull ImageButton closecast, @NonNull RelativeLayout cm,
      @NonNull ImageView comment, @NonNull RelativeLayout commentbox, @NonNull TextView commentount,
      @NonNull EditText data, @NonNull ImageButton edit, @NonNull RelativeLayout editbox,
      @NonNull EditText editdata, @NonNull RecyclerView fileShare, @NonNull FrameLayout flRoot,
      @NonNull ImageView invite, @NonNull ImageView ivCustomerSettings, @NonNull ImageView ivEndCall,
      @NonNull ImageView ivPushRtmp, @NonNull ImageButton left, @NonNull TextView live,
      @NonNull ImageView mic, @NonNull RecyclerView msgList, @NonNull ImageButton muteAll,
      @NonNull RelativeLayout passbox, @NonNull ImageButton pick, @NonNull LinearLayout pickCon,
      @NonNull ProgressBar progress, @NonNull ImageView quickpost,
      @NonNull RecyclerView recAllUsers, @NonNull RecyclerView recComment, @NonNull ImageView record,
      @NonNull TextView recordIndicator, @NonNull ImageButton right, @NonNull Button save,
      @NonNull RelativeLayout scriptbox, @NonNull LinearLayout selfContainer, @NonNull Button send,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout sharebox, @NonNull TextView sharecount,
      @NonNull ImageButton showcast, @NonNull ImageView sp, @NonNull ImageView speaker,
      @NonNull TextView speaking, @NonNull LinearLayout speakingCon, @NonNull CustomSpinner spinner,
      @NonNull TextView time, @NonNull LinearLayout topBtn, @NonNull ImageButton tt,
      @NonNull Button ttCancel, @NonNull EditText ttData, @NonNull Button ttSend,
      @NonNull TextView ttShow, @NonNull TextView tvRoomName, @NonNull Button upload,
      @NonNull RelativeLayout uploadbox, @NonNull RelativeLayout userbox,
      @NonNull TextView usercount, @NonNull ImageButton users, @NonNull ImageView video,
      @NonNull RecyclerView videoViewList, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPager2, @NonNull RelativeLayout waitCloseCon,
      @NonNull RelativeLayout waitingbox, @NonNull ImageView waitinglogo,
      @NonNull TextView waitingtext, @NonNull TextView waitingtime) {
    // Each view is stored by reference. As long as the binding stays reachable, the whole view
    // tree under rootView stays reachable with it.
    this.rootView = rootView;
    this.adminCon = adminCon;
    this.adminCon1 = adminCon1;
    this.arrowCon = arrowCon;
    this.attendance = attendance;
    this.blacklistBtn = blacklistBtn;
    this.blacklistCon = blacklistCon;
    this.blur = blur;
    this.bottomContainer = bottomContainer;
    this.btnCon = btnCon;
    this.cancel = cancel;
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
    this.flRoot = flRoot;
    this.invite = invite;
    this.ivCustomerSettings = ivCustomerSettings;
    this.ivEndCall = ivEndCall;
    this.ivPushRtmp = ivPushRtmp;
    this.left = left;
    this.live = live;
    this.mic = mic;
    this.msgList = msgList;
    this.muteAll = muteAll;
    this.passbox = passbox;
    this.pick = pick;
    this.pickCon = pickCon;
    this.progress = progress;
    this.quickpost = quickpost;
    this.recAllUsers = recAllUsers;
    this.recComment = recComment;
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
    this.upload = upload;
    this.uploadbox = uploadbox;
    this.userbox = userbox;
    this.usercount = usercount;
    this.users = users;
    this.video = video;
    this.videoViewList = videoViewList;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.waitCloseCon = waitCloseCon;
    this.waitingbox = waitingbox;
    this.waitinglogo = waitinglogo;
    this.waitingtext = waitingtext;
    this.waitingtime = waitingtime;
  }

  /**
   * The FrameLayout return type narrows ViewBinding's View return, so callers get the root without
   * a cast. Every call returns the same instance that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. With a null parent, the inflater builds no
    // layout parameters for the root, so the root's layout attributes take effect only once the
    // caller adds it to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root instead of the
    // parent, and bind needs that root. When a parent is given, inflate still uses it to build
    // layout parameters for the root. Attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    // When attachToParent is true, parent is dereferenced at the next line, so a caller asking to
    // attach must pass a non-null parent.
    if (attachToParent) {
      // The root is added before bind runs. If a lookup in bind then throws, the view tree has
      // already been placed in the parent.
      parent.addView(root);
    }
    // The result is whatever bind returns, so inflate fails with the same missing-view or cast
    // exceptions as bind.
    return bind(root);
  }

  /**
   * Also works on a view tree obtained in any other way, provided its root is a FrameLayout that
   * contains every listed id. Each lookup searches the tree under rootView, so binding once and
   * keeping the result avoids repeating these searches.
   */
  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing aborts binding.
    int id;
    // The label missingId and the String variable of the same name after the block live in
    // separate Java namespaces and do not clash. Reaching the end of the block means the method
    // returns from inside it, so the code after the block is reached only through a break.
    missingId: {
      // id is set before each lookup rather than passed inline, so at a break it still holds the
      // id that failed, and the message after the block reads it. A new view needs the same three
      // steps: set id, look up, break on null.
      id = R.id.admin_con;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment. If the view with this id is another class, a ClassCastException is thrown here
      // instead of the missing-view exception.
      LinearLayout adminCon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_con;
      LinearLayout btnCon = ViewBindings.findChildViewById(rootView, id);
      if (btnCon == null) {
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

      // Like the other RecyclerView lookups, this only confirms the view exists and has the right
      // type. Nothing in this class sets an adapter or layout manager on it.
      id = R.id.file_share;
      RecyclerView fileShare = ViewBindings.findChildViewById(rootView, id);
      if (fileShare == null) {
        break missingId;
      }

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

      // The cast to CustomSpinner happens at this assignment, so a spinner id bound to another
      // view class fails here rather than at the break below.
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

      id = R.id.video_view_list;
      RecyclerView videoViewList = ViewBindings.findChildViewById(rootView, id);
      if (videoViewList == null) {
        break missingId;
      }

      // The two ViewPager lookups use distinct ids, so each field gets the view declared under its
      // own id.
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

      // Last lookup in the chain. Once it passes, every local holds a non-null view of its
      // declared type, and control falls through to the constructor call.
      id = R.id.waitingtime;
      TextView waitingtime = ViewBindings.findChildViewById(rootView, id);
      if (waitingtime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast to FrameLayout only
      // here, after all lookups succeed, so a root of another type is detected last, as a
      // ClassCastException rather than the missing-view exception.
      return new ActivityAudioBinding((FrameLayout) rootView, adminCon, adminCon1, arrowCon,
          attendance, blacklistBtn, blacklistCon, blur, bottomContainer, btnCon, cancel, card,
          card2, card3, card33, card35, card351, card4, cast, castbox, close1, closecast, cm,
          comment, commentbox, commentount, data, edit, editbox, editdata, fileShare, flRoot,
          invite, ivCustomerSettings, ivEndCall, ivPushRtmp, left, live, mic, msgList, muteAll,
          passbox, pick, pickCon, progress, quickpost, recAllUsers, recComment, record,
          recordIndicator, right, save, scriptbox, selfContainer, send, shareBtn, sharebox,
          sharecount, showcast, sp, speaker, speaking, speakingCon, spinner, time, topBtn, tt,
          ttCancel, ttData, ttSend, ttShow, tvRoomName, upload, uploadbox, userbox, usercount,
          users, video, videoViewList, viewPager, viewPager2, waitCloseCon, waitingbox, waitinglogo,
          waitingtext, waitingtime);
    }
    // This runs only after a break, with id set to the lookup that failed. getResourceName gives
    // the full package:type/entry form. For example, a missing admin_con is reported as
    // com.sellania.meetings:id/admin_con. When several views are missing, only the first in the
    // lookup order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught in this class, so it also propagates out of either
    // inflate method to the caller. The message joins a fixed prefix with the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
