/*
 * Wraps the activity_video_live layout so that callers reach each of its named child views through
 * a typed final field instead of repeated lookups. Control runs from either inflate overload,
 * which builds the view tree from R.layout.activity_video_live, into bind, which searches that
 * tree for every required id and then passes all the results to the private constructor in a
 * single call. bind can also be called on its own for a tree inflated elsewhere, but that tree's
 * root must be a FrameLayout and must contain every id that bind checks. Once built, an instance
 * holds nothing but these view references, and getRoot returns the same root view on every call.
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
 * Holds one final reference for each id that bind requires, plus the root. None of them is
 * reassigned after construction, so an instance stays tied to the one view tree it was built from.
 * A new tree needs a new call to inflate or bind, which gives a new instance.
 */
public final class ActivityVideoLiveBinding implements ViewBinding {
  /**
   * The top of the tree and the only private field; getRoot returns it. bind receives it as a
   * plain View and casts it to FrameLayout just before construction, so by the time it is stored
   * here it is both non-null and a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields appear in the same order as the constructor parameters and the lookups in bind.
   * Keeping the three lists aligned matters because the constructor takes a long run of positional
   * arguments, many of the same widget type. Swapping two RelativeLayout or two TextView arguments
   * would still compile and would quietly bind one view under the other's name.
   */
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

  /**
   * Nine CardView fields, card through card4, each bound to its own id. Every suffix is copied
   * from the layout id as written, so card252 is looked up by R.id.card252 and card351 by
   * R.id.card351; none of them is derived from a shorter name such as card2 or card35.
   */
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

  /**
   * close is an ImageButton while close1 is a Button, and closeShareBox and closecast are
   * ImageButtons again. Code that moves a listener or a drawable from one of these fields to
   * another must allow for the different widget classes.
   */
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

  /**
   * The field name follows the layout id R.id.commentount exactly as it is spelled. bind refers to
   * that constant, so changing the id in the layout means changing the lookup in bind to match, or
   * R.id.commentount will no longer exist to compile against.
   */
  @NonNull
  public final TextView commentount;

  /**
   * customerSettings and ivCustomerSettings are two separate ImageViews with the ids
   * customer_settings and iv_customer_settings. Each has its own lookup, so changing one view in
   * the layout leaves the other untouched.
   */
  @NonNull
  public final ImageView customerSettings;

  /**
   * data, editdata, editkey, editrtmp and ttData are the five EditText fields. This class only
   * holds them and reads no text from them; any input they carry is read by whatever code uses the
   * binding.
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
   * fileShare is one of seven RecyclerView fields, alongside msgList, recAllUsers, recChat,
   * recComment, videoViewList and videoViewList2. The binding attaches no adapter or layout
   * manager to any of them, and a RecyclerView shows no items until both are set by the caller.
   */
  @NonNull
  public final RecyclerView fileShare;

  /**
   * Found by the id fl_root among the root's children, so it is a different view from rootView
   * even though both are FrameLayouts. Code that means the top of the tree should use getRoot, not
   * this field.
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
  public final RelativeLayout liveChatCon;

  /**
   * A FrameLayout child, bound by the id me_view and held apart from its container meViewCon, a
   * LinearLayout with its own id me_view_con.
   */
  @NonNull
  public final FrameLayout meView;

  @NonNull
  public final LinearLayout meViewCon;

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
  public final RelativeLayout plc2;

  @NonNull
  public final RelativeLayout pp;

  /**
   * The only ProgressBar field. It is bound like every other view, with nothing done to its
   * visibility or progress here.
   */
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
   * Typed as the app's own CustomSpinner rather than a platform widget. The view under
   * R.id.spinner in the layout must be this class or a subclass of it, or the assignment in bind
   * fails with a ClassCastException before the null check runs.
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
  public final RecyclerView videoViewList;

  @NonNull
  public final RecyclerView videoViewList2;

  /**
   * Both viewPager and viewPager2 use the class androidx.viewpager.widget.ViewPager. The 2 in
   * viewPager2 comes from its layout id and does not mean the separate ViewPager2 widget, so any
   * code that uses it must follow the ViewPager API.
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

  private ActivityVideoLiveBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adminCon,
      @NonNull RelativeLayout arrowCon, @NonNull TextView attendance,
      @NonNull RelativeLayout btnCon, @NonNull ImageView camera, @NonNull Button cancel,
      @NonNull CardView card, @NonNull CardView card2, @NonNull CardView card252,
      @NonNull CardView card3, @NonNull CardView card312, @NonNull CardView card33,
      @NonNull CardView card35, @NonNull CardView card351, @NonNull CardView card4,
      @NonNull RelativeLayout castbox, @NonNull ImageButton close, @NonNull Button close1,
      @NonNull ImageButton closeShareBox, @NonNull ImageButton closecast,
      @NonNull RelativeLayout cm, @NonNull ImageView comment, @NonNull RelativeLayout commentbox,
      @NonNull TextView commentount, @NonNull ImageView customerSettings, @NonNull EditText data,
      @NonNull ImageButton dataSaving, @NonNull ImageButton edit, @NonNull RelativeLayout editbox,
      @NonNull EditText editdata, @NonNull EditText editkey, @NonNull EditText editrtmp,
      @NonNull ImageButton expand, @NonNull RecyclerView fileShare, @NonNull FrameLayout flRoot,
      @NonNull ImageButton hostMic, @NonNull TextView hostName, @NonNull ImageView invite,
      @NonNull ImageView ivCustomerSettings, @NonNull ImageView ivEndCall,
      @NonNull ImageView ivPushRtmp, @NonNull ImageButton left, @NonNull TextView live,
      @NonNull RelativeLayout liveChatCon, @NonNull FrameLayout meView,
      @NonNull LinearLayout meViewCon, @NonNull ImageView mic, @NonNull RecyclerView msgList,
      @NonNull ImageButton muteAll, @NonNull RelativeLayout passbox, @NonNull ImageButton pick,
      @NonNull LinearLayout pickCon, @NonNull RelativeLayout plc2, @NonNull RelativeLayout pp,
      @NonNull ProgressBar progress, @NonNull ImageView quickpost,
      @NonNull RecyclerView recAllUsers, @NonNull RecyclerView recChat,
      @NonNull RecyclerView recComment, @NonNull ImageButton record,
      @NonNull TextView recordIndicator, @NonNull ImageButton right, @NonNull Button save,
      @NonNull Button saveStream, @NonNull RelativeLayout scriptbox,
      @NonNull LinearLayout selfContainer, @NonNull Button send, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout sharebox, @NonNull TextView sharecount, @NonNull ImageView sp,
      @NonNull ImageView speaker, @NonNull TextView speaking, @NonNull LinearLayout speakingCon,
      @NonNull CustomSpinner spinner, @NonNull Button startchat,
      @NonNull RelativeLayout streambox, @NonNull LinearLayout superAdminCon,
      @NonNull TextView time, @NonNull LinearLayout topBtn, @NonNull ImageButton tt,
      @NonNull Button ttCancel, @NonNull EditText ttData, @NonNull Button ttSend,
      @NonNull TextView ttShow, @NonNull TextView tvRoomName, @NonNull Button upload,
      @NonNull RelativeLayout uploadbox, @NonNull LinearLayout userVideoViewCon,
      @NonNull RelativeLayout userbox, @NonNull TextView usercount, @NonNull ImageButton users,
      @NonNull ImageView video, @NonNull RecyclerView videoViewList,
      @NonNull RecyclerView videoViewList2, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPager2, @NonNull RelativeLayout waitCloseCon,
      @NonNull RelativeLayout waitingbox, @NonNull ImageView waitinglogo,
      @NonNull TextView waitingtext, @NonNull TextView waitingtime) {
    // rootView stays private so that callers reach it only through getRoot, the one method the
    // ViewBinding interface requires.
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
    this.msgList = msgList;
    this.muteAll = muteAll;
    this.passbox = passbox;
    this.pick = pick;
    this.pickCon = pickCon;
    this.plc2 = plc2;
    this.pp = pp;
    this.progress = progress;
    this.quickpost = quickpost;
    this.recAllUsers = recAllUsers;
    this.recChat = recChat;
    this.recComment = recComment;
    this.record = record;
    this.recordIndicator = recordIndicator;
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
    this.videoViewList = videoViewList;
    this.videoViewList2 = videoViewList2;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.waitCloseCon = waitCloseCon;
    this.waitingbox = waitingbox;
    this.waitinglogo = waitinglogo;
    this.waitingtext = waitingtext;
    // After this last assignment every field is set, and because all of them are final the values
    // seen by any later reader are the ones assigned here.
    this.waitingtime = waitingtime;
  }

  /**
   * The declared return type is FrameLayout, narrower than the View that ViewBinding declares.
   * Callers can therefore use FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call; nothing in this class replaces it.
    return rootView;
  }

  /**
   * Inflates with no parent at all. The root's own layout_width and layout_height then have no
   * parent to build LayoutParams from, so they do not take effect until the view is added to some
   * container.
   */
  @NonNull
  public static ActivityVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch in the other overload is never taken
    // from here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   * When attachToParent is false, parent is only used to produce LayoutParams for the root.
   */
  @NonNull
  public static ActivityVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams from it, but
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind needs the layout root so that the cast to FrameLayout and the child
    // lookups work on the right view.
    View root = inflater.inflate(R.layout.activity_video_live, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is then missing, bind throws but
      // the root is already attached to the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so every binding, however it is made, passes through the
    // same checks in bind.
    return bind(root);
  }

  /**
   * Inflates nothing and only searches the tree it is given, so it also serves a tree that was
   * inflated elsewhere, such as a layout included in a larger one. ViewBindings.findChildViewById
   * returns a generic type that takes the type of each local it is assigned to. If the view under
   * an id belongs to an unrelated class, that assignment throws ClassCastException rather than
   * reaching the null check and the message below.
   */
  @NonNull
  public static ActivityVideoLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    // A labeled block rather than a loop. A full run returns from inside the block. Any failed
    // lookup uses break missingId to jump past the constructor call to the code after the block.
    // id is declared before the block so that it still holds the failing id after the jump.
    missingId: {
      // The order of lookups decides which id is reported. If admin_con and waitingtime are both
      // absent, the break happens here and the message names admin_con only. Once admin_con is
      // restored, the next run reaches waitingtime and reports that one instead.
      id = R.id.admin_con;
      LinearLayout adminCon = ViewBindings.findChildViewById(rootView, id);
      if (adminCon == null) {
        break missingId;
      }

      // Each step repeats the same pattern. First id is set, then the lookup runs, then a null
      // result breaks out. Setting id before the lookup is what makes the message name the view
      // that was actually missing.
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

      // castbox is needed here even if the screen hides it most of the time. Every lookup in this
      // block is required, and there is no optional field that can be left null.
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

      id = R.id.data;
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

      // fl_root is searched for among the root's children, not at the root itself. A root view
      // that carried this id itself would therefore not satisfy this check.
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

      id = R.id.msg_list;
      RecyclerView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      // The ids do not share one naming style: muteAll, dataSaving and recordIndicator are written
      // in camel case, while others such as msg_list use underscores. Each lookup must use the
      // exact R.id constant, whatever its style.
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

      id = R.id.plc2;
      RelativeLayout plc2 = ViewBindings.findChildViewById(rootView, id);
      if (plc2 == null) {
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

      // The cast to CustomSpinner happens at this assignment. A layout that puts a plain Spinner
      // or any other widget under R.id.spinner fails here with ClassCastException, not with the
      // missing-view message.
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

      // Both ViewPager lookups bind the class named in the imports, so the layout must use
      // androidx.viewpager.widget.ViewPager, or a subclass of it, under both viewPager ids.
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

      // This is the last check. Reaching the return below means every lookup found a view, so
      // every argument passed to the constructor is non-null.
      id = R.id.waitingtime;
      TextView waitingtime = ViewBindings.findChildViewById(rootView, id);
      if (waitingtime == null) {
        break missingId;
      }

      // The cast turns the View parameter into the FrameLayout that the constructor and getRoot
      // need. It runs only after all the lookups have succeeded, so a tree whose root is not a
      // FrameLayout gets through every id check and then throws ClassCastException here.
      return new ActivityVideoLiveBinding((FrameLayout) rootView, adminCon, arrowCon, attendance,
          btnCon, camera, cancel, card, card2, card252, card3, card312, card33, card35, card351,
          card4, castbox, close, close1, closeShareBox, closecast, cm, comment, commentbox,
          commentount, customerSettings, data, dataSaving, edit, editbox, editdata, editkey,
          editrtmp, expand, fileShare, flRoot, hostMic, hostName, invite, ivCustomerSettings,
          ivEndCall, ivPushRtmp, left, live, liveChatCon, meView, meViewCon, mic, msgList, muteAll,
          passbox, pick, pickCon, plc2, pp, progress, quickpost, recAllUsers, recChat, recComment,
          record, recordIndicator, right, save, saveStream, scriptbox, selfContainer, send, shareBtn,
          sharebox, sharecount, sp, speaker, speaking, speakingCon, spinner, startchat, streambox,
          superAdminCon, time, topBtn, tt, ttCancel, ttData, ttSend, ttShow, tvRoomName, upload,
          uploadbox, userVideoViewCon, userbox, usercount, users, video, videoViewList,
          videoViewList2, viewPager, viewPager2, waitCloseCon, waitingbox, waitinglogo, waitingtext,
          waitingtime);
    }
    // getResourceName gives the full name in package:type/entry form. For example, it gives
    // com.sellania.meetings:id/admin_con when the first lookup fails, which points straight to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with some views unset.
    // Every failure in either inflate overload or in a direct call to bind ends here, with the
    // full resource name of the one missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
