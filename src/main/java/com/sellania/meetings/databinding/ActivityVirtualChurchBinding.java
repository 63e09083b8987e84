/*
 * Holds typed references to the views of the activity_virtual_church layout and builds them all in
 * one pass. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * looks up each required child id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. When every lookup succeeds, bind passes all the views to
 * the private constructor, which stores them in final fields; callers then read the public fields
 * directly and use getRoot for the tree's top FrameLayout.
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
 * Implements ViewBinding so generic code can ask for the root view. Every instance comes from
 * bind, since the constructor is private, so each field refers to a view that was present in the
 * tree when bind ran. The fields are final: inflating again yields a new binding rather than
 * updating this one.
 */
public final class ActivityVirtualChurchBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot and set from the view passed to bind after a
   * cast to FrameLayout. It is a different object from flRoot, which bind finds by id beneath it.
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
  public final CardView card252;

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
  public final ImageButton close;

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
   * bind fills this from an integer literal id rather than an R.id constant. Because the field is
   * an EditText, the view under that id must be an EditText, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText data;

  @NonNull
  public final ImageButton dataSaving;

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

  @NonNull
  public final ImageButton expand;

  /**
   * Like the other RecyclerView fields, only located here: no adapter or layout manager is set on
   * it by this class, so the caller must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView fileShare;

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
  public final RelativeLayout liveChatCon;

  @NonNull
  public final FrameLayout meView;

  @NonNull
  public final LinearLayout meViewCon;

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

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final RelativeLayout plc2;

  @NonNull
  public final RelativeLayout ply;

  @NonNull
  public final RelativeLayout pp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView quickpost;

  @NonNull
  public final RecyclerView recAllUsers;

  @NonNull
  public final RecyclerView recChat;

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
   * Typed as the app's CustomSpinner, so the view under R.id.spinner must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final Button startchat;

  @NonNull
  public final RelativeLayout streambox;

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
  public final LinearLayout userVideoViewCon;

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
   * This is androidx.viewpager's ViewPager. The field named viewPager2 has this same ViewPager
   * type, so the trailing 2 does not mean the separate ViewPager2 widget.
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
   * Private, so bind is the only way to build an instance. Arguments must follow the declaration
   * order exactly: many share a type, for example the nine CardView arguments, and a swapped pair
   * would still compile while wiring the wrong view to a field.
   */
  private ActivityVirtualChurchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adminCon, @NonNull RelativeLayout arrowCon,
      @NonNull TextView attendance, @NonNull RelativeLayout btnCon, @NonNull ImageView camera,
      @NonNull Button cancel, @NonNull CardView card, @NonNull CardView card2,
      @NonNull CardView card252, @NonNull CardView card3, @NonNull CardView card312,
      @NonNull CardView card33, @NonNull CardView card35, @NonNull CardView card351,
      @NonNull CardView card4, @NonNull RelativeLayout castbox, @NonNull ImageButton close,
      @NonNull Button close1, @NonNull ImageButton closeShareBox, @NonNull ImageButton closecast,
      @NonNull RelativeLayout cm, @NonNull ImageView comment, @NonNull RelativeLayout commentbox,
      @NonNull TextView commentount, @NonNull ImageView customerSettings, @NonNull EditText data,
      @NonNull ImageButton dataSaving, @NonNull ImageButton edit, @NonNull RelativeLayout editbox,
      @NonNull EditText editdata, @NonNull EditText editkey, @NonNull EditText editrtmp,
      @NonNull ImageButton expand, @NonNull RecyclerView fileShare, @NonNull FrameLayout flRoot,
      @NonNull ImageButton hostMic, @NonNull TextView hostName, @NonNull ImageView invite,
      @NonNull ImageView ivCustomerSettings, @NonNull ImageView ivEndCall,
      @NonNull ImageView ivPushRtmp, @NonNull ImageButton left, @NonNull TextView live,
      @NonNull RelativeLayout liveChatCon, @NonNull FrameLayout meView,
      @NonNull LinearLayout meViewCon, @NonNull ImageView mic, @NonNull Button moreinfo,
      @NonNull RecyclerView msgList, @NonNull ImageButton muteAll, @NonNull RelativeLayout passbox,
      @NonNull ImageButton pay, @NonNull ImageButton pick, @NonNull LinearLayout pickCon,
      @NonNull PlayerView player, @NonNull ProgressBar playerProgress,
      @NonNull RelativeLayout plc2, @NonNull RelativeLayout ply, @NonNull RelativeLayout pp,
      @NonNull ProgressBar progress, @NonNull ImageView quickpost,
      @NonNull RecyclerView recAllUsers, @NonNull RecyclerView recChat,
      @NonNull RecyclerView recComment, @NonNull ImageButton record,
      @NonNull TextView recordIndicator, @NonNull ImageButton refresh, @NonNull ImageButton right,
      @NonNull Button save, @NonNull Button saveStream, @NonNull RelativeLayout scriptbox,
      @NonNull LinearLayout selfContainer, @NonNull Button send, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout sharebox, @NonNull TextView sharecount, @NonNull ImageView sp,
      @NonNull ImageView speaker, @NonNull TextView speaking, @NonNull LinearLayout speakingCon,
      @NonNull CustomSpinner spinner, @NonNull Button startchat,
      @NonNull RelativeLayout streambox, @NonNull LinearLayout superAdminCon, @NonNull TextView time,
      @NonNull LinearLayout topBtn, @NonNull ImageButton tt, @NonNull Button ttCancel,
      @NonNull EditText ttData, @NonNull Button ttSend, @NonNull TextView ttShow,
      @NonNull TextView tvRoomName, @NonNull Button upload, @NonNull RelativeLayout uploadbox,
      @NonNull LinearLayout userVideoViewCon, @NonNull RelativeLayout userbox,
      @NonNull TextView usercount, @NonNull ImageButton users, @NonNull ImageView video,
      @NonNull RelativeLayout videoPlayerCon, @NonNull RecyclerView videoViewList,
      @NonNull RecyclerView videoViewList2, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPager2, @NonNull RelativeLayout waitCloseCon,
      @NonNull RelativeLayout waitingbox, @NonNull ImageView waitinglogo,
      @NonNull TextView waitingtext, @NonNull TextView waitingtime) {
    // Plain stores with no checks. Non-null values are guaranteed by bind before this call, not by
    // anything in the constructor.
    this.rootView = rootView;
    this.adminCon = adminCon;
    this.arrowCon = arrowCon;
    this.attendance = attendance;
    this.btnCon = btnCon;
    this.camera = camera;
    this.cancel = cancel;
    this.card = card;
    this.card2 = card2;
    this.card252 = card252;
    this.card3 = card3;
    this.card312 = card312;
    this.card33 = card33;
    this.card35 = card35;
    this.card351 = card351;
    this.card4 = card4;
    this.castbox = castbox;
    this.close = close;
    this.close1 = close1;
    this.closeShareBox = closeShareBox;
    this.closecast = closecast;
    this.cm = cm;
    this.comment = comment;
    this.commentbox = commentbox;
    this.commentount = commentount;
    this.customerSettings = customerSettings;
    this.data = data;
    this.dataSaving = dataSaving;
    this.edit = edit;
    this.editbox = editbox;
    this.editdata = editdata;
    this.editkey = editkey;
    this.editrtmp = editrtmp;
    this.expand = expand;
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
    this.liveChatCon = liveChatCon;
    this.meView = meView;
    this.meViewCon = meViewCon;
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
    this.pp = pp;
    this.progress = progress;
    this.quickpost = quickpost;
    this.recAllUsers = recAllUsers;
    this.recChat = recChat;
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
    this.startchat = startchat;
    this.streambox = streambox;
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
    this.userVideoViewCon = userVideoViewCon;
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
    this.waitingtime = waitingtime;
  }

  /**
   * Returns the same FrameLayout on every call. The return type narrows ViewBinding's View to
   * FrameLayout, which Java allows as a covariant override, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. The caller must add getRoot to a window or view group itself.
   */
  @NonNull
  public static ActivityVirtualChurchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The false matters: with a null parent, a true value
    // would reach parent.addView and throw.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, it shapes the
   * root's layout params even if the root is not attached to it.
   */
  @NonNull
  public static ActivityVirtualChurchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater then returns the inflated layout's own top
    // view, while parent, when given, still supplies layout params. With true, inflate would
    // return parent instead, and bind would search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_virtual_church, parent, false);
    // Attaching is done by hand after inflation, so root is still the layout's top view when it
    // reaches bind. A null parent combined with attachToParent true throws NullPointerException on
    // the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the layout lacks a required id. In that case, when attachToParent
    // was true, the root has already been added to parent before the exception leaves this method.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it holds every id below. Each lookup goes
   * through ViewBindings.findChildViewById, which searches below rootView rather than matching
   * rootView itself. The first missing id ends the search with a NullPointerException naming that
   * id. A root that is not a FrameLayout fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static ActivityVirtualChurchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the error path after the block reads it.
    int id;
    // Labeled block used as an early exit: break missingId jumps to the first statement after the
    // closing brace, skipping the return. Only the final statement inside returns, so reaching the
    // code after the block always means a lookup failed. The label shares its name with the String
    // declared below, which Java permits because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not after it, so it already names the view being sought
      // when the null check breaks out.
      id = R.id.admin_con;
      // findChildViewById is generic in its return type, so this assignment carries an implicit
      // cast. A view of another class under this id throws ClassCastException here instead of
      // producing null.
      LinearLayout adminCon = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first absent view, and later ids are not examined. The message
      // therefore reports only one missing view even if several are absent.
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
      // Lookups run in the same order as the fields. For example, if card2 and card4 are both
      // absent, id holds R.id.card2 at this break and only card2 is reported; card4 surfaces on
      // the next attempt once card2 exists.
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card252;
      CardView card252 = ViewBindings.findChildViewById(rootView, id);
      if (card252 == null) {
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

      id = R.id.castbox;
      RelativeLayout castbox = ViewBindings.findChildViewById(rootView, id);
      if (castbox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      // This lookup also uses an integer literal, and it still sets id before the search, so a
      // failure reports through the same path below. If no resource has that number,
      // getResourceName itself throws Resources.NotFoundException instead of the
      // NullPointerException.
      id = 2131362070;
      EditText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dataSaving;
      ImageButton dataSaving = ViewBindings.findChildViewById(rootView, id);
      if (dataSaving == null) {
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

      id = R.id.expand;
      ImageButton expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.file_share;
      RecyclerView fileShare = ViewBindings.findChildViewById(rootView, id);
      if (fileShare == null) {
        break missingId;
      }

      // Found as a descendant of rootView, so this is a second FrameLayout nested inside the root
      // rather than the root itself.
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

      id = R.id.live_chat_con;
      RelativeLayout liveChatCon = ViewBindings.findChildViewById(rootView, id);
      if (liveChatCon == null) {
        break missingId;
      }

      id = R.id.me_view;
      FrameLayout meView = ViewBindings.findChildViewById(rootView, id);
      if (meView == null) {
        break missingId;
      }

      id = R.id.me_view_con;
      LinearLayout meViewCon = ViewBindings.findChildViewById(rootView, id);
      if (meViewCon == null) {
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

      // PlayerView from ExoPlayer's UI module. Like every other view here it is required, and the
      // binding only holds it; no player is attached to it by this class.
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

      id = R.id.pp;
      RelativeLayout pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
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

      id = R.id.rec_chat;
      RecyclerView recChat = ViewBindings.findChildViewById(rootView, id);
      if (recChat == null) {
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

      // Another integer-literal id, this time assigned to a Button. The same cast and failure
      // rules as the data lookup apply.
      id = 2131362664;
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

      // CustomSpinner is an app class, so the implicit cast in this assignment requires the view
      // under this id to be of that type.
      id = R.id.spinner;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.startchat;
      Button startchat = ViewBindings.findChildViewById(rootView, id);
      if (startchat == null) {
        break missingId;
      }

      id = R.id.streambox;
      RelativeLayout streambox = ViewBindings.findChildViewById(rootView, id);
      if (streambox == null) {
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

      id = R.id.user_video_view_con;
      LinearLayout userVideoViewCon = ViewBindings.findChildViewById(rootView, id);
      if (userVideoViewCon == null) {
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

      // viewPager and viewPager2 are both androidx ViewPager instances looked up by two distinct
      // ids. Swapping those ids in the layout would swap the fields without any error.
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

      // Last lookup. Passing this check means every required view was found, and control continues
      // to the constructor call.
      id = R.id.waitingtime;
      TextView waitingtime = ViewBindings.findChildViewById(rootView, id);
      if (waitingtime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout. The arguments match the
      // constructor's parameter list one for one, and the compiler checks that correspondence only
      // by type.
      return new ActivityVirtualChurchBinding((FrameLayout) rootView, adminCon, arrowCon,
          attendance, btnCon, camera, cancel, card, card2, card252, card3, card312, card33, card35,
          card351, card4, castbox, close, close1, closeShareBox, closecast, cm, comment,
          commentbox, commentount, customerSettings, data, dataSaving, edit, editbox, editdata,
          editkey, editrtmp, expand, fileShare, flRoot, hostMic, hostName, invite,
          ivCustomerSettings, ivEndCall, ivPushRtmp, left, live, liveChatCon, meView, meViewCon,
          mic, moreinfo, msgList, muteAll, passbox, pay, pick, pickCon, player, playerProgress,
          plc2, ply, pp, progress, quickpost, recAllUsers, recChat, recComment, record,
          recordIndicator, refresh, right, save, saveStream, scriptbox, selfContainer, send,
          shareBtn, sharebox, sharecount, sp, speaker, speaking, speakingCon, spinner, startchat,
          streambox, superAdminCon, time, topBtn, tt, ttCancel, ttData, ttSend, ttShow, tvRoomName,
          upload, uploadbox, userVideoViewCon, userbox, usercount, users, video, videoPlayerCon,
          videoViewList, videoViewList2, viewPager, viewPager2, waitCloseCon, waitingbox,
          waitinglogo, waitingtext, waitingtime);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName
    // returns a full name in package:type/entry form, so a missing card3 gives a string ending in
    // id/card3.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message is fixed text followed by the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
