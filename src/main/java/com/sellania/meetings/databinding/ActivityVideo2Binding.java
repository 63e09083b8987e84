/*
 * Holds typed references to the views of the activity_video2 layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind can also be called on a tree that already exists. It looks up every
 * required id under the root in the order the fields are declared, and only when all are found
 * does it call the private constructor, which stores them in final fields. The first id that is
 * not found ends the search with a NullPointerException naming it; instances keep no other state,
 * and getRoot exposes the outermost FrameLayout.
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
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and refers to a
 * view inside the tree returned by getRoot, fixed for the life of the instance.
 */
public final class ActivityVideo2Binding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts its argument to FrameLayout before storing it here,
   * so a layout whose top element is another class fails with ClassCastException rather than
   * producing an instance.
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

  /**
   * cancel, close1, save, send, ttCancel, ttSend and upload are plain Buttons; the binding only
   * exposes them and registers no listeners, so all click handling is attached by the caller.
   */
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

  /**
   * castRoot is found by id under the root, separately from rootView, and is held as its own
   * FrameLayout reference even though it shares the root's type.
   */
  @NonNull
  public final FrameLayout castRoot;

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

  /**
   * data, editdata and ttData are three separate EditText fields, each bound to its own id;
   * reading or clearing the text of one does not touch the others.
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

  /**
   * fileShare, msgList, recAllUsers, recComment, videoViewList and videoViewList2 are
   * RecyclerViews. The binding sets nothing on them, so any adapter or layout manager comes from
   * the layout itself or from the caller.
   */
  @NonNull
  public final RecyclerView fileShare;

  @NonNull
  public final ImageButton hostMic;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ImageView invite;

  /**
   * ivCustomerSettings, ivEndCall and ivPushRtmp are ImageViews, not ImageButtons like hostMic or
   * muteAll; the binding gives them no behaviour beyond holding the reference.
   */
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
  public final RelativeLayout plc2;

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
  public final ImageView sp;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView speaking;

  @NonNull
  public final LinearLayout speakingCon;

  /**
   * Typed as the project's CustomSpinner. The lookup in bind relies on the view under R.id.spinner
   * being that class or a subclass, otherwise that assignment throws ClassCastException.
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

  @NonNull
  public final RecyclerView videoViewList2;

  /**
   * viewPager and viewPager2 are both typed as androidx.viewpager.widget.ViewPager, not the
   * separate ViewPager2 widget class; neither receives an adapter from this class.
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
   * Private so that only bind can create instances, which is what keeps the non-null field
   * guarantee. It copies each argument into the field of the same name and does no checks of its
   * own.
   */
  private ActivityVideo2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout adminCon,
      @NonNull RelativeLayout arrowCon, @NonNull TextView attendance,
      @NonNull RelativeLayout btnCon, @NonNull ImageView camera, @NonNull Button cancel,
      @NonNull CardView card, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card33, @NonNull CardView card35, @NonNull CardView card351,
      @NonNull CardView card4, @NonNull FrameLayout castRoot, @NonNull RelativeLayout castbox,
      @NonNull Button close1, @NonNull ImageButton closeShareBox, @NonNull ImageButton closecast,
      @NonNull RelativeLayout cm, @NonNull ImageView comment, @NonNull RelativeLayout commentbox,
      @NonNull TextView commentount, @NonNull EditText data, @NonNull ImageButton dataSaving,
      @NonNull ImageButton edit, @NonNull RelativeLayout editbox, @NonNull EditText editdata,
      @NonNull RecyclerView fileShare, @NonNull ImageButton hostMic, @NonNull TextView hostName,
      @NonNull ImageView invite, @NonNull ImageView ivCustomerSettings,
      @NonNull ImageView ivEndCall, @NonNull ImageView ivPushRtmp, @NonNull ImageButton left,
      @NonNull TextView live, @NonNull ImageView mic, @NonNull RecyclerView msgList,
      @NonNull ImageButton muteAll, @NonNull RelativeLayout passbox, @NonNull ImageButton pick,
      @NonNull LinearLayout pickCon, @NonNull RelativeLayout plc2, @NonNull ProgressBar progress,
      @NonNull ImageView quickpost, @NonNull RecyclerView recAllUsers,
      @NonNull RecyclerView recComment, @NonNull ImageButton record,
      @NonNull TextView recordIndicator, @NonNull ImageButton right, @NonNull Button save,
      @NonNull RelativeLayout scriptbox, @NonNull LinearLayout selfContainer, @NonNull Button send,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout sharebox, @NonNull TextView sharecount,
      @NonNull ImageView sp, @NonNull ImageView speaker, @NonNull TextView speaking,
      @NonNull LinearLayout speakingCon, @NonNull CustomSpinner spinner, @NonNull TextView time,
      @NonNull LinearLayout topBtn, @NonNull ImageButton tt, @NonNull Button ttCancel,
      @NonNull EditText ttData, @NonNull Button ttSend, @NonNull TextView ttShow,
      @NonNull TextView tvRoomName, @NonNull Button upload, @NonNull RelativeLayout uploadbox,
      @NonNull RelativeLayout userbox, @NonNull TextView usercount, @NonNull ImageButton users,
      @NonNull ImageView video, @NonNull RecyclerView videoViewList,
      @NonNull RecyclerView videoViewList2, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPager2, @NonNull RelativeLayout waitCloseCon,
      @NonNull RelativeLayout waitingbox, @NonNull ImageView waitinglogo,
      @NonNull TextView waitingtext, @NonNull TextView waitingtime) {
    // Arguments are stored as given, with no copying or wrapping, so every field aliases a live
    // view in the inflated tree and changes made through a field show on screen.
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
    this.card33 = card33;
    this.card35 = card35;
    this.card351 = card351;
    this.card4 = card4;
    this.castRoot = castRoot;
    this.castbox = castbox;
    this.close1 = close1;
    this.closeShareBox = closeShareBox;
    this.closecast = closecast;
    this.cm = cm;
    this.comment = comment;
    this.commentbox = commentbox;
    this.commentount = commentount;
    this.data = data;
    this.dataSaving = dataSaving;
    this.edit = edit;
    this.editbox = editbox;
    this.editdata = editdata;
    this.fileShare = fileShare;
    this.hostMic = hostMic;
    this.hostName = hostName;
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
    this.plc2 = plc2;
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
   * Returns the same FrameLayout bind received, narrowing the View return type of ViewBinding so
   * callers can use FrameLayout methods without a cast, for example when passing it to
   * setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent. Passing null and false means the inflated root
   * is attached nowhere, and because LayoutInflater has no parent to generate layout parameters
   * from, the root's own layout_ attributes in the XML are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both inflate paths share the same inflation and
    // bind steps.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_video2 and returns a binding for the new tree. parent may be null
   * only when attachToParent is false; with attachToParent true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach, because with true
    // LayoutInflater would return the parent rather than the new root, and bind needs the new
    // root. A non-null parent still supplies layout parameters for the root here.
    View root = inflater.inflate(R.layout.activity_video2, parent, false);
    // Attaching by hand after inflation gives the same visible result as attachToRoot true, while
    // root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView and starts its lookups from root rather than from parent, so
    // whether the tree was attached does not change which views it binds.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, for example one inflated elsewhere or already set as
   * an activity's content. rootView must be the top FrameLayout of this layout: each id is looked
   * up with ViewBindings.findChildViewById starting from rootView, and the final step casts
   * rootView itself.
   */
  @NonNull
  public static ActivityVideo2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Labelled block. Every lookup writes its id into id before searching, so when a break leaves
    // the block, id still holds the id that failed. Reaching the return inside the block means all
    // lookups succeeded; falling past the block always leads to the throw.
    missingId: {
      // Worked case: if the layout lacked admin_con, this first lookup returns null, id stays
      // equal to R.id.admin_con, and none of the later ids are tried.
      id = R.id.admin_con;
      // findChildViewById is generic, so the found view is cast to the declared local type on
      // assignment. A view that has this id but another class throws ClassCastException here
      // instead of reaching the null check.
      LinearLayout adminCon = ViewBindings.findChildViewById(rootView, id);
      if (adminCon == null) {
        break missingId;
      }

      id = R.id.arrow_con;
      RelativeLayout arrowCon = ViewBindings.findChildViewById(rootView, id);
      if (arrowCon == null) {
        break missingId;
      }

      // Worked case of the ordering: if admin_con and arrow_con are found but attendance is not,
      // the break leaves id equal to R.id.attendance. Only attendance is reported, even if later
      // ids such as btn_con are also absent.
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

      // cast_root is looked up like any other child. The id of the outer rootView itself is never
      // checked anywhere in bind.
      id = R.id.cast_root;
      FrameLayout castRoot = ViewBindings.findChildViewById(rootView, id);
      if (castRoot == null) {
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

      id = R.id.file_share;
      RecyclerView fileShare = ViewBindings.findChildViewById(rootView, id);
      if (fileShare == null) {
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

      id = R.id.plc2;
      RelativeLayout plc2 = ViewBindings.findChildViewById(rootView, id);
      if (plc2 == null) {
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

      // A view under this id that is not a CustomSpinner fails the cast on this assignment with
      // ClassCastException, not with the missing-view NullPointerException at the end.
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

      id = R.id.video_view_list2;
      RecyclerView videoViewList2 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewList2 == null) {
        break missingId;
      }

      // Both pagers are looked up as ViewPager, so a layout that uses another pager class under
      // these ids fails the cast on assignment.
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

      // Last lookup: once waitingtime is found, every field has a non-null view and control
      // reaches the constructor call below.
      id = R.id.waitingtime;
      TextView waitingtime = ViewBindings.findChildViewById(rootView, id);
      if (waitingtime == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only when every id was found. Arguments go in the
      // constructor's declared order; swapping two views of the same type, such as two TextViews,
      // would still compile but bind the wrong views.
      return new ActivityVideo2Binding((FrameLayout) rootView, adminCon, arrowCon, attendance,
          btnCon, camera, cancel, card, card2, card3, card33, card35, card351, card4, castRoot,
          castbox, close1, closeShareBox, closecast, cm, comment, commentbox, commentount, data,
          dataSaving, edit, editbox, editdata, fileShare, hostMic, hostName, invite,
          ivCustomerSettings, ivEndCall, ivPushRtmp, left, live, mic, msgList, muteAll, passbox,
          pick, pickCon, plc2, progress, quickpost, recAllUsers, recComment, record, recordIndicator,
          right, save, scriptbox, selfContainer, send, shareBtn, sharebox, sharecount, sp, speaker,
          speaking, speakingCon, spinner, time, topBtn, tt, ttCancel, ttData, ttSend, ttShow,
          tvRoomName, upload, uploadbox, userbox, usercount, users, video, videoViewList,
          videoViewList2, viewPager, viewPager2, waitCloseCon, waitingbox, waitinglogo, waitingtext,
          waitingtime);
    }
    // Reached only through a break, so id holds the first id not found. getResourceName turns it
    // into a fully qualified name of the form package:type/entry; for example, a missing
    // attendance is reported as entry attendance under type id, which can be matched against the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and no partial binding is ever returned. A caller that wants
    // to recover must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
