package com.sellania.meetings.gogo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.ActivityStateMonitor;
import com.sellania.meetings.CustomSpinner;
import com.sellania.meetings.Adaptor.AllUsersAdapter;
import com.sellania.meetings.Adaptor.BlackListUsersAdapter;
import com.sellania.meetings.Adaptor.LiveChatAdapter;
import com.sellania.meetings.Adaptor.ShareViewPageAdapter;
import com.sellania.meetings.Adaptor.SpinnerUsersAdapter;
import com.sellania.meetings.Message;
import com.sellania.meetings.Models.ChangeTitle;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.Models.DSG;
import com.sellania.meetings.Models.FileShare2;
import com.sellania.meetings.Models.MuteAll;
import com.sellania.meetings.R;
import com.sellania.meetings.SERVER;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.SQL.DataSql3;
import com.sellania.meetings.databinding.BlacklistLayerBinding;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * What the six meeting rooms share. A room is started with the extras its callers put (CHANNEL,
 * NAME, role, type, privacy, pass, limites, title, uid, cdn, time, end, quality, camera, and for
 * guests name, email, country; free and ch are put too but no room job needs them); started again
 * with terminate="yes" or with no extras it brings the running room to the front instead of
 * joining afresh.
 * <p>
 * The room joins the RTC channel CHANNEL (app id cdn) and enters the user in the Firestore
 * collections under GoLiveMeetingsAudio/golivemeetings, each kept at
 * [collection]/[CHANNEL]/[meeting uid]/[document]: Users (the people in the room, counted against
 * limites by the join screens), AllUsers (attendance, exported by MeetingsAdapter), VideoUsers
 * (MultiActivity's video tiles), Comments, MuteAll, Title, FileShare and BlackList; Start is kept
 * at Start/[CHANNEL]/[CHANNEL]/[CHANNEL] as MeetingsAdapter keeps it. It also enters the user under
 * DataBase (audio meetings) or DataBaseVideo, then Users/[channel]/[user], the node StartBroadcast
 * clears and the event and promo adapters count. Leaving takes the user out of Users, VideoUsers
 * and the Realtime Database node; AllUsers stays as the attendance.
 * <p>
 * A subclass inflates its binding in inflateRoom(); the views every room layout holds are then
 * looked up here by id, and the subclass wires its own views and adapters in setupRoom().
 */
public abstract class MeetingRoom extends AppCompatActivity implements MuteByAdmin, EnlargeUserView,
        SendChat, VideoUserCounter, MakePresenter, MakePresenter2, MakeAdmin, MakeAdminNew, EjectUser,
        SpinnerClicked {

    /**
     * The room that is in its call now. Only one room runs at a time: a room started with a new
     * meeting's extras leaves this one first.
     */
    static MeetingRoom runningRoom;
    /**
     * The running room's mic button. VideoButtonClickListener changes its look through
     * MultiActivity.micBtn.
     */
    static ImageView micBtn;

    static final int PICK_FILE = 41;
    static final int PERMISSIONS = 42;

    Context context;
    SharedPreferences sp;

    // launch extras
    String mChannelName, url, role, pass, type, type2, privacy, limites, title, meetingUID, cdn, time, end,
            quality, cameraExtra;
    // the user
    String name, email, image, country, phone, specialUID;
    /** The user's RTC uid, made from specialUID. */
    int uidPhone;
    // the user's state as written to Users and VideoUsers
    String cat = "b", preCat = "b", videoOn = "false", muted = "true", online = "true", presenter = "b";
    String dataSaving = "false";
    boolean isVideoMode, mVideo, mAudioMuted = true;
    /** joined: in the RTC channel and entered in the collections; hasLeft: leaveRoom has run. */
    boolean joined, hasLeft;
    /** The admin has started this session (Start); a later stop means the meeting has ended. */
    boolean wasStarted;
    String joinTime = "";

    RtcEngine mRtcEngine;
    FirebaseFirestore db;
    CollectionReference collection, usersCol, allUsersCol, videoUsersCol, commentsCol, muteAllCol, titleCol,
            fileShareCol, ejectUserCol, startCol;
    /** DataBase for audio meetings, DataBaseVideo for the others. */
    DatabaseReference databaseReference;
    final List<ListenerRegistration> registrations = new ArrayList<>();

    // lists fed from the collections
    /** Users of this session, for the users adapters. */
    final List<CommentModel> usersList = new ArrayList<>();
    final List<DocumentSnapshot> userDocs = new ArrayList<>();
    /** "Everyone" followed by the other users: the chat recipients. */
    final List<CommentModel> spinnerList = new ArrayList<>();
    final List<CommentModel> commentsList = new ArrayList<>();
    final ArrayList<CommentModel> filesList = new ArrayList<>();
    final List<CommentModel> blackList = new ArrayList<>();
    /** Video tiles (VideoViewsAdapter, LiveVideoViewsAdapter), one SurfaceView per phone. */
    final List<DSG> videoTiles = new ArrayList<>();
    final Map<String, SurfaceView> tileViews = new HashMap<>();

    // chat recipient: "all" or a participant's email
    String msgToName = "Everyone", msgToEmail = "all";
    boolean muteAllReady;
    Uri pickedUri;
    SimpleExoPlayer exoPlayer;
    BlackListUsersAdapter blackListAdapter;
    /** The file record is recording the call into; null while not recording. */
    File recording;

    // views every room layout holds
    TextView tvRoomName, usercount, commentount, sharecount, attendance, timeView, waitingtext, waitingtime;
    View invite, ivEndCall, camera;
    View record;
    TextView recordIndicator;
    ImageView comment, shareBtn;
    ImageButton users, muteAllBtn, edit, tt, left, right, pick;
    RelativeLayout userbox, commentbox, sharebox, editbox, scriptbox, uploadbox, waitingbox;
    LinearLayout adminCon, pickCon;
    RecyclerView recAllUsers, recComment;
    EditText data, editdata, ttData;
    Button send, save, cancel, ttSend, ttCancel, upload, close1;
    CustomSpinner spinner;
    ViewPager viewPager;
    ProgressBar progress;

    LiveChatAdapter commentAdapter;
    /** The chat over the video of VideoActivityLive and VirtualChurch (recChat). */
    LiveChatAdapter liveChatAdapter;
    RecyclerView recChat;
    SpinnerUsersAdapter spinnerAdapter;

    /** Inflates the room's binding and returns its root. */
    abstract View inflateRoom();

    /** The room's ActivityStateMonitor key. */
    abstract String stateKey();

    /** Wires the room's own views and adapters; runs after the shared views are wired. */
    abstract void setupRoom();

    /** Whether the room sends and shows video. */
    boolean hasVideo() {
        return false;
    }

    /**
     * Live broadcasting profile: admins and presenters broadcast, everyone else is audience.
     * Otherwise everyone may speak (communication profile).
     */
    boolean liveProfile() {
        return false;
    }

    /** Whether a user gets a video tile; the live rooms show their admins and presenters only. */
    boolean showsTile(DocumentSnapshot user) {
        return !liveProfile() || str(user, "role").equals("admin") || str(user, "presenter").equals("a");
    }

    /** The camera extra ("true"/"false"); without it the camera starts on. */
    boolean cameraOnAtStart() {
        return canSpeak() && !cameraExtra.equals("false");
    }

    void onJoined() {
    }

    void onUsersChanged() {
    }

    void onVideoTilesChanged() {
    }

    void onLeave() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sp = getSharedPreferences("golive", MODE_PRIVATE);

        Intent intent = getIntent();
        if (isResumeIntent(intent)) {
            resumeRunningRoom();
            return;
        }
        // A new meeting while another room is in its call: that room is left first.
        MeetingRoom previous = runningRoom;
        if (previous != null && previous != this) {
            previous.leaveRoom();
            previous.finish();
        }
        runningRoom = this;

        readExtras(intent);
        readUser(intent);
        setContentView(inflateRoom());
        initFirebase();
        bindSharedViews();
        setupRoom();
        applyRole();
        askPermissions();
        if (cdn.equals("") || extra(intent, "uid").equals("")) {
            askServer("join", "meetingID", mChannelName, this::takeJoinReply, error -> enterRoom());
        } else {
            enterRoom();
        }
        new ActivityStateMonitor(context, stateKey(), "running");

        if ("true".equals(end) && "admin".equals(role)) {
            leaveDialog();
        }
    }

    /** No extras (Welcome's back to meeting), no channel, or terminate="yes". */
    boolean isResumeIntent(Intent intent) {
        return intent == null || intent.getExtras() == null || intent.getStringExtra("CHANNEL") == null
                || "yes".equals(intent.getStringExtra("terminate"));
    }

    /**
     * Brings the running room to the front and closes this one. This one finishes first, so a
     * running room of the same class is the one found by FLAG_ACTIVITY_REORDER_TO_FRONT.
     */
    void resumeRunningRoom() {
        MeetingRoom room = runningRoom;
        finish();
        if (room != null && !room.isFinishing()) {
            Intent front = new Intent(this, room.getClass());
            front.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(front);
        } else {
            Message.message(this, "No meeting in progress");
            new ActivityStateMonitor(this, stateKey(), "destroyed");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reached through FLAG_ACTIVITY_REORDER_TO_FRONT: the room is already running, so the
        // intent is not kept.
        super.onNewIntent(intent);
    }

    String extra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value.trim();
    }

    void readExtras(Intent intent) {
        mChannelName = extra(intent, "CHANNEL").toLowerCase();
        url = extra(intent, "URL");
        role = extra(intent, "role").equals("admin") ? "admin" : "join";
        pass = extra(intent, "pass");
        type = extra(intent, "type");
        type2 = extra(intent, "type2");
        privacy = extra(intent, "privacy");
        limites = extra(intent, "limites");
        title = extra(intent, "title");
        meetingUID = extra(intent, "uid");
        cdn = extra(intent, "cdn");
        time = extra(intent, "time");
        end = extra(intent, "end");
        quality = extra(intent, "quality");
        cameraExtra = extra(intent, "camera");
        // Some callers start a room without cdn and uid (StartBroadcast.Server, JoinBroadcast.Server):
        // it takes them from the join reply (takeJoinReply); without one the session is kept under
        // the channel name, as MeetingsAdapter's clean-up does.
        if (meetingUID.equals("")) {
            meetingUID = mChannelName;
        }
        if (title.equals("")) {
            title = mChannelName;
        }
        presenter = role.equals("admin") ? "a" : "b";
    }

    /**
     * The join reply for CHANNEL gives a room started without cdn or uid the host's call and
     * session, and its type and title where missing; then the room enters.
     */
    void takeJoinReply(String response) {
        try {
            JSONObject jo = new JSONObject(response).getJSONArray("GoLive").getJSONObject(0);
            if (jo.getString("res").equals("success")) {
                cdn = firstOf(cdn, jo.getString("cdn"));
                meetingUID = firstOf(extra(getIntent(), "uid"), jo.getString("uid"), mChannelName);
                type = firstOf(type, jo.getString("type"));
                title = firstOf(extra(getIntent(), "title"), jo.getString("title"), mChannelName);
                tvRoomName.setText(title);
                initFirebase();
            }
        } catch (JSONException e) {
            Log.e("MeetingRoom", "join reply: " + e);
        }
        enterRoom();
    }

    /** Listens to the session and joins the call, unless the room was left meanwhile. */
    void enterRoom() {
        if (!hasLeft) {
            startListeners();
            joinChannel();
        }
    }

    /**
     * The user: a guest's name, email and country come as extras (JoinMeeting, GetMeeting,
     * GetLiveStream), a signed-in user's from SP. specialUID identifies the user in every
     * collection (the "phone" field and the document id): the phone, else the device's suid.
     */
    void readUser(Intent intent) {
        name = firstOf(extra(intent, "name"), sp.getString("name", ""), extra(intent, "NAME"), "Guest");
        email = firstOf(extra(intent, "email"), sp.getString("email", ""), "");
        country = firstOf(extra(intent, "country"), sp.getString("country", ""), "");
        image = sp.getString("image", "");

        String suid = sp.getString("suid", "");
        if (suid.equals("")) {
            suid = RandomStringUtils.randomNumeric(20);
            sp.edit().putString("suid", suid).commit();
        }
        specialUID = firstOf(sp.getString("phone", "").trim(), suid);
        phone = specialUID;
        uidPhone = rtcUid(specialUID);
    }

    static String firstOf(String... values) {
        for (String value : values) {
            if (value != null && !value.equals("")) {
                return value;
            }
        }
        return "";
    }

    /** A positive RTC uid from the user's id: its last nine digits, else its hash. */
    static int rtcUid(String id) {
        String digits = id.replaceAll("\\D", "");
        if (digits.length() > 9) {
            digits = digits.substring(digits.length() - 9);
        }
        int uid = digits.equals("") ? (id.hashCode() & 0x7fffffff) : Integer.parseInt(digits);
        return uid == 0 ? 1 : uid;
    }

    void initFirebase() {
        db = FirebaseFirestore.getInstance();
        collection = db.collection("GoLiveMeetingsAudio");
        usersCol = collection.document("golivemeetings").collection("Users");
        allUsersCol = collection.document("golivemeetings").collection("AllUsers");
        videoUsersCol = collection.document("golivemeetings").collection("VideoUsers");
        commentsCol = collection.document("golivemeetings").collection("Comments");
        muteAllCol = collection.document("golivemeetings").collection("MuteAll");
        titleCol = collection.document("golivemeetings").collection("Title");
        fileShareCol = collection.document("golivemeetings").collection("FileShare");
        ejectUserCol = collection.document("golivemeetings").collection("BlackList");
        startCol = collection.document("golivemeetings").collection("Start");
        databaseReference = FirebaseDatabase.getInstance().getReference(type.equals("audio") ? "DataBase" : "DataBaseVideo");
    }

    /** The views with the same id and type in the six room layouts. */
    void bindSharedViews() {
        micBtn = findViewById(R.id.mic);
        tvRoomName = findViewById(R.id.tv_room_name);
        usercount = findViewById(R.id.usercount);
        commentount = findViewById(R.id.commentount);
        sharecount = findViewById(R.id.sharecount);
        attendance = findViewById(R.id.attendance);
        timeView = findViewById(R.id.time);
        waitingtext = findViewById(R.id.waitingtext);
        waitingtime = findViewById(R.id.waitingtime);
        invite = findViewById(R.id.invite);
        record = findViewById(R.id.record);
        recordIndicator = findViewById(R.id.recordIndicator);
        ivEndCall = findViewById(R.id.iv_end_call);
        camera = findViewById(R.id.camera);
        comment = findViewById(R.id.comment);
        shareBtn = findViewById(R.id.shareBtn);
        users = findViewById(R.id.users);
        muteAllBtn = findViewById(R.id.muteAll);
        edit = findViewById(R.id.edit);
        tt = findViewById(R.id.tt);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        pick = findViewById(R.id.pick);
        userbox = findViewById(R.id.userbox);
        commentbox = findViewById(R.id.commentbox);
        sharebox = findViewById(R.id.sharebox);
        editbox = findViewById(R.id.editbox);
        scriptbox = findViewById(R.id.scriptbox);
        uploadbox = findViewById(R.id.uploadbox);
        waitingbox = findViewById(R.id.waitingbox);
        adminCon = findViewById(R.id.admin_con);
        pickCon = findViewById(R.id.pick_con);
        recAllUsers = findViewById(R.id.rec_all_users);
        recComment = findViewById(R.id.rec_comment);
        data = findViewById(R.id.data);
        editdata = findViewById(R.id.editdata);
        ttData = findViewById(R.id.tt_data);
        send = findViewById(R.id.send);
        save = findViewById(R.id.save);
        cancel = findViewById(R.id.cancel);
        ttSend = findViewById(R.id.tt_send);
        ttCancel = findViewById(R.id.tt_cancel);
        upload = findViewById(R.id.upload);
        close1 = findViewById(R.id.close1);
        spinner = findViewById(R.id.spinner);
        viewPager = findViewById(R.id.viewPager);
        progress = findViewById(R.id.progress);

        tvRoomName.setText(title);
        timeView.setText(time);
        usercount.setText("0");
        commentount.setText("0");
        sharecount.setText("0");
        progress.setVisibility(View.GONE);
        uploadbox.setVisibility(View.GONE);
        waitingbox.setVisibility(View.GONE);
        recordIndicator.setVisibility(View.GONE);
        showMicState();

        recAllUsers.setLayoutManager(new LinearLayoutManager(context));
        recComment.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new LiveChatAdapter(context, commentsList);
        recComment.setAdapter(commentAdapter);

        CommentModel everyone = new CommentModel();
        everyone.setName("Everyone");
        everyone.setEmail("all");
        spinnerList.add(everyone);
        spinnerAdapter = new SpinnerUsersAdapter(context, spinnerList);
        spinner.setAdapter(spinnerAdapter);

        micBtn.setOnClickListener(v -> toggleMic());
        if (camera != null) {
            // AudioActivity's layout has no camera.
            camera.setOnClickListener(v -> toggleVideo());
        }
        invite.setOnClickListener(v -> invite());
        record.setOnClickListener(v -> toggleRecording());
        ivEndCall.setOnClickListener(v -> leaveDialog());
        users.setOnClickListener(v -> toggle(userbox));
        comment.setOnClickListener(v -> toggle(commentbox));
        shareBtn.setOnClickListener(v -> toggle(sharebox));
        attendance.setOnClickListener(v -> showAttendance());
        send.setOnClickListener(v -> sendComment());
        muteAllBtn.setOnClickListener(v -> muteAll());
        edit.setOnClickListener(v -> {
            if (adminOnly()) {
                editdata.setText(title);
                editbox.setVisibility(View.VISIBLE);
            }
        });
        save.setOnClickListener(v -> changeTitle(editdata.getText().toString().trim()));
        cancel.setOnClickListener(v -> editbox.setVisibility(View.GONE));
        tt.setOnClickListener(v -> {
            if (adminOnly()) {
                toggle(scriptbox);
            }
        });
        ttSend.setOnClickListener(v -> shareText(ttData.getText().toString().trim()));
        ttCancel.setOnClickListener(v -> scriptbox.setVisibility(View.GONE));
        pick.setOnClickListener(v -> pickFile());
        upload.setOnClickListener(v -> uploadFile());
        left.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        right.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        close1.setOnClickListener(v -> {
            leaveRoom();
            finish();
        });
    }

    static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Shows the admin controls to admins only; called again when an admin changes the role. */
    void applyRole() {
        int adminVisibility = role.equals("admin") ? View.VISIBLE : View.GONE;
        adminCon.setVisibility(adminVisibility);
        pickCon.setVisibility(adminVisibility);
        edit.setVisibility(adminVisibility);
        muteAllBtn.setVisibility(adminVisibility);
    }

    boolean adminOnly() {
        if (!role.equals("admin")) {
            Message.message(context, "Only admins can do this");
            return false;
        }
        return true;
    }

    /** Admins always, and in the live rooms presenters, may speak and show video. */
    boolean canSpeak() {
        return !liveProfile() || role.equals("admin") || presenter.equals("a");
    }

    void askPermissions() {
        String[] wanted = hasVideo()
                ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.RECORD_AUDIO};
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, wanted, PERMISSIONS);
                return;
            }
        }
    }

    /* ---------------- RTC ---------------- */

    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(() -> onJoinSuccess());
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> refreshVideoTiles());
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> refreshVideoTiles());
        }

        @Override
        public void onError(int err) {
            Log.e("MeetingRoom", "RTC error " + err);
        }
    };

    /**
     * Joins CHANNEL with cdn as the app id. Admins start unmuted, everyone else muted; video
     * follows the room, the camera extra and the quality extra.
     */
    void joinChannel() {
        try {
            mRtcEngine = RtcEngine.create(context, cdn, mRtcEventHandler);
        } catch (Exception e) {
            Log.e("MeetingRoom", "RtcEngine.create: " + e);
            mRtcEngine = null;
            Message.message(context, "Unable to connect to the meeting");
            return;
        }
        if (liveProfile()) {
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(canSpeak() ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        } else {
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        }
        if (hasVideo()) {
            mRtcEngine.enableVideo();
            mRtcEngine.setVideoEncoderConfiguration(encoderConfiguration(quality));
            boolean on = cameraOnAtStart();
            isVideoMode = on;
            mVideo = on;
            videoOn = on ? "true" : "false";
            mRtcEngine.enableLocalVideo(on);
            mRtcEngine.muteLocalVideoStream(!on);
        } else {
            mRtcEngine.disableVideo();
        }
        mAudioMuted = !(role.equals("admin"));
        muted = mAudioMuted ? "true" : "false";
        mRtcEngine.muteLocalAudioStream(mAudioMuted);
        showMicState();
        showVideoState();
        mRtcEngine.joinChannel(null, mChannelName, "", uidPhone);
    }

    /** The quality radio label of join_meeting_layout: low, high/HD, anything else medium. */
    static VideoEncoderConfiguration encoderConfiguration(String quality) {
        String q = quality.toLowerCase();
        if (q.contains("low")) {
            return new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        } else if (q.contains("high") || q.contains("hd")) {
            return new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        }
        return new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
    }

    /** In the channel: the user is entered in Users, AllUsers and the Realtime Database. */
    void onJoinSuccess() {
        if (hasLeft) {
            return;
        }
        joined = true;
        joinTime = now();
        AddUser(name, email, image, muted, online, phone);
        if (isVideoMode) {
            writeVideoUser();
        }

        Map<String, Object> attendee = new HashMap<>();
        attendee.put("name", name);
        attendee.put("email", email);
        attendee.put("image", image);
        attendee.put("country", country);
        attendee.put("phone", phone);
        attendee.put("role", role);
        attendee.put("jointime", joinTime);
        session(allUsersCol).document(specialUID).set(attendee);

        presenceRef().onDisconnect().removeValue();

        if (role.equals("admin")) {
            Map<String, Object> start = new HashMap<>();
            start.put("status", "true");
            start.put("uid", meetingUID);
            startCol.document(mChannelName).collection(mChannelName).document(mChannelName).set(start);
        }
        onJoined();
    }

    /**
     * Writes the user's entry in Users (the whole document) and in the Realtime Database.
     * VideoButtonClickListener calls it after changing muted and online.
     */
    public void AddUser(String name, String email, String image, String muted, String online, String phone) {
        if (!joined || hasLeft) {
            return;
        }
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        user.put("image", image);
        user.put("country", country);
        user.put("phone", phone);
        user.put("role", role);
        user.put("muted", muted);
        user.put("online", online);
        user.put("video", videoOn);
        user.put("presenter", presenter);
        user.put("uid", String.valueOf(uidPhone));
        user.put("bl", "false");
        user.put("date", joinTime);
        session(usersCol).document(specialUID).set(user);

        Map<String, Object> node = new HashMap<>();
        node.put("name", name);
        node.put("email", email);
        node.put("phone", phone);
        node.put("muted", muted);
        node.put("role", role);
        presenceRef().setValue(node);
    }

    /** DataBase(Video)/Users/[channel]/[user]; the key drops the characters keys may not hold. */
    DatabaseReference presenceRef() {
        return databaseReference.child("Users").child(mChannelName.toLowerCase())
                .child(specialUID.replaceAll("[.#$\\[\\]/]", "_"));
    }

    /* ---------------- listeners ---------------- */

    CollectionReference session(CollectionReference col) {
        return col.document(mChannelName).collection(meetingUID);
    }

    void startListeners() {
        registrations.add(session(usersCol).orderBy("name").addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            usersList.clear();
            userDocs.clear();
            spinnerList.subList(1, spinnerList.size()).clear();
            for (DocumentSnapshot user : value.getDocuments()) {
                CommentModel model = userModel(user);
                usersList.add(model);
                userDocs.add(user);
                if (specialUID.equals(str(user, "phone"))) {
                    checkOwnEntry(user);
                } else {
                    spinnerList.add(model);
                }
            }
            usercount.setText(String.valueOf(usersList.size()));
            spinnerAdapter.notifyDataSetChanged();
            refreshVideoTiles();
            onUsersChanged();
        }));

        registrations.add(session(commentsCol).orderBy("odr").addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            commentsList.clear();
            for (DocumentSnapshot c : value.getDocuments()) {
                String to = str(c, "msgToEmail");
                String from = str(c, "msgFrom");
                boolean mine = email.equals("") ? str(c, "phone").equals(phone) : from.equals(email);
                boolean toAll = to.equals("all") || to.equals("");
                if (!toAll && !to.equals(email) && !mine) {
                    continue;
                }
                CommentModel model = new CommentModel();
                String sender = firstOf(str(c, "name"), "Guest");
                if (!toAll) {
                    sender = mine ? sender + " to " + str(c, "msgToName") : sender + " (private)";
                }
                model.setName(sender);
                model.setEmail(str(c, "email"));
                model.setComment(str(c, "comment"));
                model.setDate(str(c, "time"));
                model.setImage(str(c, "image"));
                model.setCountry(str(c, "country"));
                model.setPhone(str(c, "phone"));
                commentsList.add(model);
            }
            commentount.setText(String.valueOf(commentsList.size()));
            commentAdapter.notifyDataSetChanged();
            if (liveChatAdapter != null) {
                liveChatAdapter.notifyDataSetChanged();
            }
            if (!commentsList.isEmpty()) {
                recComment.scrollToPosition(commentsList.size() - 1);
                if (recChat != null) {
                    recChat.scrollToPosition(commentsList.size() - 1);
                }
            }
        }));

        registrations.add(session(titleCol).addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            for (DocumentSnapshot t : value.getDocuments()) {
                if (!str(t, "title").equals("")) {
                    title = str(t, "title");
                    tvRoomName.setText(title);
                }
            }
        }));

        registrations.add(session(fileShareCol).orderBy("date").addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            filesList.clear();
            int pos = 1;
            for (DocumentSnapshot f : value.getDocuments()) {
                CommentModel model = new CommentModel();
                model.setName(str(f, "name"));
                model.setTitle(str(f, "meta"));
                model.setUri(str(f, "uri"));
                model.setPath(str(f, "path"));
                model.setType(str(f, "type"));
                model.setPos(String.valueOf(pos++));
                filesList.add(model);
            }
            sharecount.setText(String.valueOf(filesList.size()));
            viewPager.setAdapter(new ShareViewPageAdapter(context, filesList));
            viewPager.setCurrentItem(filesList.size() - 1);
        }));

        registrations.add(session(ejectUserCol).addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            blackList.clear();
            boolean ejected = false;
            for (DocumentSnapshot b : value.getDocuments()) {
                CommentModel model = new CommentModel();
                model.setName(firstOf(str(b, "name"), "Guest"));
                model.setPhone(str(b, "phone"));
                blackList.add(model);
                ejected |= specialUID.equals(str(b, "phone"));
            }
            if (blackListAdapter != null) {
                blackListAdapter.notifyDataSetChanged();
            }
            if (ejected && !role.equals("admin")) {
                Message.message(context, "You have been removed from this meeting");
                leaveRoom();
                finish();
            }
        }));

        registrations.add(session(muteAllCol).addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            // The first result is the mute-alls from before this user came in.
            boolean fresh = muteAllReady;
            muteAllReady = true;
            if (!fresh || role.equals("admin")) {
                return;
            }
            for (DocumentChange change : value.getDocumentChanges()) {
                if (change.getType() == DocumentChange.Type.ADDED && !mAudioMuted) {
                    setMuted(true);
                    Message.message(context, "The host muted everyone");
                }
            }
        }));

        registrations.add(startCol.document(mChannelName).collection(mChannelName).addSnapshotListener((value, error) -> {
            if (value == null || hasLeft) {
                return;
            }
            boolean started = false;
            for (DocumentSnapshot s : value.getDocuments()) {
                started |= str(s, "status").equals("true") && str(s, "uid").equals(meetingUID);
            }
            if (started) {
                wasStarted = true;
                waitingbox.setVisibility(View.GONE);
            } else if (wasStarted) {
                meetingEnded();
            } else if (!role.equals("admin")) {
                waitingtext.setText("Waiting for the host to start the meeting");
                waitingtime.setText(time);
                waitingbox.setVisibility(View.VISIBLE);
            }
        }));
    }

    static String str(DocumentSnapshot document, String field) {
        Object value = document.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    CommentModel userModel(DocumentSnapshot user) {
        CommentModel model = new CommentModel();
        model.setName(firstOf(str(user, "name"), "Guest"));
        model.setEmail(str(user, "email"));
        model.setImage(str(user, "image"));
        model.setCountry(str(user, "country"));
        model.setPhone(str(user, "phone"));
        model.setRole(str(user, "role"));
        model.setMuted(str(user, "muted"));
        model.setOnline(str(user, "online"));
        model.setUid(str(user, "uid"));
        model.setDate(str(user, "date"));
        model.setComment("");
        return model;
    }

    /** Changes an admin made to this user's entry: muted, role or presenter. */
    void checkOwnEntry(DocumentSnapshot user) {
        if (str(user, "muted").equals("true") && !mAudioMuted) {
            setMuted(true);
            Message.message(context, "You were muted by the host");
        } else if (str(user, "muted").equals("false") && mAudioMuted && joined && canSpeak()) {
            setMuted(false);
            Message.message(context, "You were unmuted by the host");
        }
        String newRole = str(user, "role");
        if (!newRole.equals("") && !newRole.equals(role)) {
            role = newRole;
            applyRole();
            onPresenterChanged();
            Message.message(context, role.equals("admin") ? "You are now an admin" : "You are no longer an admin");
        }
        String newPresenter = str(user, "presenter");
        if (!newPresenter.equals("") && !newPresenter.equals(presenter)) {
            presenter = newPresenter;
            onPresenterChanged();
            Message.message(context, presenter.equals("a") ? "You are now a presenter" : "You are no longer a presenter");
        }
    }

    /** In the live rooms the role decides whether the user broadcasts. */
    void onPresenterChanged() {
        if (!liveProfile() || mRtcEngine == null) {
            return;
        }
        mRtcEngine.setClientRole(canSpeak() ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        if (!canSpeak()) {
            if (isVideoMode) {
                setVideo(false);
            }
            if (!mAudioMuted) {
                setMuted(true);
            }
        }
    }

    void meetingEnded() {
        Message.message(context, "The meeting has ended");
        waitingtext.setText("This meeting has ended");
        waitingtime.setText("");
        waitingbox.setVisibility(View.VISIBLE);
        leaveRoom();
    }

    /* ---------------- mic, video, invite, leave, end ---------------- */

    void toggleMic() {
        if (!canSpeak()) {
            Message.message(context, "Only hosts and presenters can speak in this meeting");
            return;
        }
        setMuted(!mAudioMuted);
    }

    void setMuted(boolean mute) {
        mAudioMuted = mute;
        muted = mute ? "true" : "false";
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(mute);
        }
        showMicState();
        AddUser(name, email, image, muted, online, phone);
    }

    void showMicState() {
        if (micBtn == null) {
            return;
        }
        if (mAudioMuted) {
            micBtn.setColorFilter(ContextCompat.getColor(context, R.color.Moccasin));
            micBtn.setImageResource(R.drawable.icon_mute_on);
            micBtn.setBackgroundResource(R.drawable.round_bg_success2);
        } else {
            micBtn.clearColorFilter();
            micBtn.setImageResource(R.drawable.icon_mute_off);
            micBtn.setBackgroundResource(R.drawable.round_bg_warning2);
        }
    }

    void toggleVideo() {
        if (!hasVideo() || mRtcEngine == null) {
            return;
        }
        if (!canSpeak()) {
            Message.message(context, "Only hosts and presenters can share video");
            return;
        }
        setVideo(!isVideoMode);
        Message.message(context, isVideoMode ? "Video enabled" : "Video disabled");
    }

    void setVideo(boolean on) {
        isVideoMode = on;
        mVideo = on;
        videoOn = on ? "true" : "false";
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalVideo(on);
            mRtcEngine.muteLocalVideoStream(!on);
        }
        showVideoState();
        AddUser(name, email, image, muted, online, phone);
        writeVideoUser();
    }

    /**
     * The camera in VideoUsers as VideoButtonClickListener writes it, so the host's MultiActivity
     * shows and drops the tile: cat "a" for an admin while no one has it, else "b".
     */
    void writeVideoUser() {
        if (!joined || hasLeft) {
            return;
        }
        if (!isVideoMode) {
            session(videoUsersCol).document(specialUID).delete();
            return;
        }
        Map<String, Object> video = new HashMap<>();
        video.put("video", "true");
        video.put("name", name);
        video.put("online", "true");
        video.put("muid", meetingUID);
        video.put("phone", specialUID);
        video.put("bl", "false");
        video.put("uid", uidPhone);
        video.put("date", now());
        session(videoUsersCol).whereEqualTo("cat", "a").get().addOnSuccessListener(value -> {
            if (!joined || hasLeft) {
                return;
            }
            video.put("cat", role.equals("admin") && value.isEmpty() ? "a" : "b");
            session(videoUsersCol).document(specialUID).set(video);
        });
    }

    void showVideoState() {
        if (camera instanceof ImageView) {
            if (isVideoMode) {
                ((ImageView) camera).clearColorFilter();
            } else {
                ((ImageView) camera).setColorFilter(ContextCompat.getColor(context, R.color.agora_blue));
            }
        }
    }

    /** Shares the meeting ID (and the access code of a private meeting). */
    void invite() {
        String text = "Join my meeting \"" + title + "\"\nMeeting ID: " + mChannelName;
        if (privacy.equals("private") && !pass.equals("")) {
            text += "\nAccess code: " + pass;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, "Invite with"));
    }

    /** End for everyone (admins), leave, or keep the call running in the background. */
    void leaveDialog() {
        final boolean admin = role.equals("admin");
        String[] choices = admin
                ? new String[]{"End meeting for everyone", "Leave meeting", "Minimize"}
                : new String[]{"Leave meeting", "Minimize"};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(true)
                .setItems(choices, (dialog, which) -> {
                    int choice = admin ? which : which + 1;
                    if (choice == 0) {
                        endMeeting();
                    } else if (choice == 1) {
                        leaveRoom();
                        finish();
                    } else {
                        moveTaskToBack(true);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Back keeps the call: the task goes to the background (state stoped). */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Ends the session as MeetingsAdapter.quitCall2 does: Start/[channel]/[channel]/[channel] gets
     * status "false", which ends it in every joined room.
     */
    void endMeeting() {
        Map<String, Object> stop = new HashMap<>();
        stop.put("status", "false");
        stop.put("uid", meetingUID);
        startCol.document(mChannelName).collection(mChannelName).document(mChannelName).set(stop);
        endChannelMeeting();
        Message.message(context, "Meeting ended");
        leaveRoom();
        finish();
    }

    /**
     * A meeting in one of the account's channels (DataSql2's channels, as MyChannels keeps them):
     * the web service ends its session (endmeeting), so the next hosting is a new one, then the
     * meeting is kept in DataSql2 for ChannelMeetings.
     */
    void endChannelMeeting() {
        DataSql2 dataSql2 = new DataSql2(context);
        Cursor channels = dataSql2.getChannels("", "all");
        boolean mine = false;
        while (channels.moveToNext()) {
            mine |= channels.getString(2).equalsIgnoreCase(mChannelName);
        }
        channels.close();
        if (!mine) {
            return;
        }
        askServer("endmeeting", "meetingUID", meetingUID, response -> keepChannelMeeting(dataSql2),
                error -> keepChannelMeeting(dataSql2));
    }

    /**
     * As MeetingsAdapter's end keeps a meeting in DataSql: its row with the channel's ID, its
     * attendance, comments and slides from this session's collections, then its counts.
     */
    void keepChannelMeeting(DataSql2 dataSql2) {
        HashMap<String, String> row = new HashMap<>();
        row.put("uid", meetingUID);
        row.put("title", title);
        row.put("phone", phone);
        row.put("time", time);
        row.put("type", type);
        row.put("privacy", privacy);
        row.put("pass", pass);
        row.put("status", "pending");
        row.put("users", "");
        row.put("comments", "");
        row.put("channelID", mChannelName);
        dataSql2.updatetMeetings(row);
        session(allUsersCol).orderBy("name").get().addOnSuccessListener(users -> {
            for (DocumentSnapshot u : users.getDocuments()) {
                dataSql2.updatetAttendance(meetingUID, str(u, "name"), str(u, "email"), str(u, "country"), str(u, "phone"), str(u, "jointime"));
            }
            session(commentsCol).orderBy("odr").get().addOnSuccessListener(comments -> {
                for (DocumentSnapshot c : comments.getDocuments()) {
                    dataSql2.updatetComments(meetingUID, str(c, "name"), str(c, "email"), str(c, "country"), str(c, "phone"), str(c, "comment"), str(c, "time"));
                }
                session(fileShareCol).orderBy("date").get().addOnSuccessListener(files -> {
                    for (DocumentSnapshot f : files.getDocuments()) {
                        dataSql2.updatetSlide(meetingUID, str(f, "uri"), str(f, "meta"));
                    }
                    dataSql2.updatetMeeting(meetingUID, title, String.valueOf(users.size()), String.valueOf(comments.size()));
                });
            });
        });
    }

    /** Out of the call and of Users, VideoUsers and the Realtime Database; state destroyed. */
    void leaveRoom() {
        if (hasLeft) {
            return;
        }
        hasLeft = true;
        for (ListenerRegistration registration : registrations) {
            registration.remove();
        }
        registrations.clear();
        onLeave();
        if (joined) {
            session(usersCol).document(specialUID).delete();
            session(videoUsersCol).document(specialUID).delete();
            presenceRef().removeValue();
        }
        joined = false;
        if (mRtcEngine != null) {
            stopRecording();
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if (runningRoom == this) {
            runningRoom = null;
            micBtn = null;
        }
        new ActivityStateMonitor(context, stateKey(), "destroyed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (runningRoom == this) {
            new ActivityStateMonitor(context, stateKey(), "running");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (runningRoom == this && !isFinishing()) {
            new ActivityStateMonitor(context, stateKey(), "stoped");
        }
    }

    @Override
    protected void onDestroy() {
        if (runningRoom == this) {
            leaveRoom();
        }
        super.onDestroy();
    }

    /* ---------------- recording ---------------- */

    /** record: the call is recorded into the app's files until record again or leaving. */
    void toggleRecording() {
        if (mRtcEngine == null) {
            return;
        }
        if (recording != null) {
            stopRecording();
            return;
        }
        File dir = new File(getFilesDir(), "recordings");
        dir.mkdirs();
        recording = new File(dir, UUID.randomUUID() + ".aac");
        mRtcEngine.startAudioRecording(recording.getAbsolutePath(), Constants.AUDIO_RECORDING_QUALITY_MEDIUM);
        recordIndicator.setVisibility(View.VISIBLE);
    }

    /** The finished recording is kept in DataSql3's recordings (My recordings), its file as the link. */
    void stopRecording() {
        if (recording == null) {
            return;
        }
        mRtcEngine.stopAudioRecording();
        HashMap<String, String> saved = new HashMap<>();
        saved.put("uid", recording.getName().replace(".aac", ""));
        saved.put("meetinguid", meetingUID);
        saved.put("title", title);
        saved.put("note", recording.getAbsolutePath());
        new DataSql3(context).AddRecording(saved);
        recording = null;
        recordIndicator.setVisibility(View.GONE);
        Message.message(context, "Recording saved");
    }

    /* ---------------- callbacks of the adapters ---------------- */

    /**
     * Mic of a participant row or tile (phone, role or uid, name, muted now). Your own row toggles
     * your mic; an admin mutes or unmutes another participant through their Users entry.
     */
    @Override
    public void Mute(String phone, String uid, String name, boolean mute) {
        if (phone.equals(specialUID)) {
            toggleMic();
        } else if (adminOnly()) {
            session(usersCol).document(phone).update("muted", mute ? "false" : "true");
            Message.message(context, mute ? name + " unmuted" : name + " muted");
        }
    }

    /** Everyone but the admins mutes (a new MuteAll document). */
    void muteAll() {
        if (adminOnly()) {
            session(muteAllCol).add(new MuteAll(specialUID));
            Message.message(context, "Everyone has been muted");
        }
    }

    /** Gives a participant the role admin or join. */
    @Override
    public void Response(String phone, String newRole, String name, String uid) {
        if (!adminOnly()) {
            return;
        }
        if (phone.equals(specialUID)) {
            Message.message(context, "You cannot change your own role");
            return;
        }
        session(usersCol).document(phone).update("role", newRole);
        session(allUsersCol).document(phone).update("role", newRole);
        Message.message(context, newRole.equals("admin") ? name + " is now an admin" : name + " is no longer an admin");
    }

    /** Makes a participant presenter ("a") or takes it back ("b"), read from their Users entry. */
    @Override
    public void Presenter(String phone, String presenterText, String name) {
        if (!adminOnly()) {
            return;
        }
        session(usersCol).document(phone).get().addOnSuccessListener(user -> {
            if (user == null || !user.exists()) {
                return;
            }
            String next = str(user, "presenter").equals("a") ? "b" : "a";
            session(usersCol).document(phone).update("presenter", next);
            Message.message(context, next.equals("a") ? name + " is now a presenter" : name + " is no longer a presenter");
        });
    }

    /** The video-tile form of MakePresenter; MultiActivity keeps its presenter in VideoUsers. */
    @Override
    public void Presenter(String phone, String presenterText, String name, String uid) {
        Presenter(phone, presenterText, name);
    }

    /** Removes a participant: BlackList entry, out of Users, VideoUsers and the node. */
    @Override
    public void Ejectuser(String phone, String userRole, String name) {
        if (!adminOnly()) {
            return;
        }
        if (phone.equals(specialUID)) {
            Message.message(context, "You cannot remove yourself");
            return;
        }
        if (userRole.equals("admin")) {
            Message.message(context, "Take the admin role from " + name + " first");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Remove participant")
                .setMessage("Remove " + name + " from this meeting?")
                .setPositiveButton("Remove", (dialog, which) -> {
                    Map<String, Object> blocked = new HashMap<>();
                    blocked.put("name", name);
                    blocked.put("phone", phone);
                    blocked.put("date", now());
                    session(ejectUserCol).document(phone).set(blocked);
                    session(usersCol).document(phone).delete();
                    session(videoUsersCol).document(phone).delete();
                    databaseReference.child("Users").child(mChannelName.toLowerCase())
                            .child(phone.replaceAll("[.#$\\[\\]/]", "_")).removeValue();
                    Message.message(context, name + " removed");
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void Unblock(String phone, String name) {
        if (adminOnly()) {
            session(ejectUserCol).document(phone).delete();
            Message.message(context, name + " can join again");
        }
    }

    /** The removed participants, with BlackListUsersAdapter (unblock). */
    void openBlackList() {
        if (!adminOnly()) {
            return;
        }
        BlacklistLayerBinding layer = BlacklistLayerBinding.inflate(getLayoutInflater());
        layer.rec.setLayoutManager(new LinearLayoutManager(context));
        blackListAdapter = new BlackListUsersAdapter(context, blackList);
        layer.rec.setAdapter(blackListAdapter);
        AlertDialog blackListDialog = new AlertDialog.Builder(context)
                .setTitle("Removed participants")
                .setView(layer.getRoot())
                .setNegativeButton("Close", null)
                .show();
        blackListDialog.setOnDismissListener(dialog -> blackListAdapter = null);
    }

    /** Everyone who came to this session (AllUsers), with AllUsersAdapter. */
    void showAttendance() {
        session(allUsersCol).orderBy("name").get().addOnSuccessListener(value -> {
            List<CommentModel> attendees = new ArrayList<>();
            for (DocumentSnapshot a : value.getDocuments()) {
                attendees.add(userModel(a));
            }
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new AllUsersAdapter(context, attendees));
            new AlertDialog.Builder(context)
                    .setTitle("Attendance (" + attendees.size() + ")")
                    .setView(list)
                    .setNegativeButton("Close", null)
                    .show();
        });
    }

    /** Double tap on a tile: the participant's video in a dialog; closing puts it back. */
    @Override
    public void Enlarge(String phone, int videoUid, String name, String video) {
        final SurfaceView view = tileViews.get(phone);
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewManager) view.getParent()).removeView(view);
        }
        final FrameLayout frame = new FrameLayout(context);
        frame.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 2);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("true".equals(video) ? name : name + " (video off)")
                .setView(frame)
                .setNegativeButton("Close", null)
                .show();
        dialog.setOnDismissListener(d -> {
            frame.removeView(view);
            onVideoTilesChanged();
        });
    }

    /** Only NewVideoUsersAdapter counts its tiles; MultiActivity shows the count. */
    @Override
    public void Counter(int count) {
    }

    /* ---------------- chat ---------------- */

    /** Chat button of a row or tile: a private message to that participant. */
    @Override
    public void Response(String name, String email) {
        if (email.equals(this.email) && !email.equals("")) {
            Message.message(context, "This is you");
            return;
        }
        chooseRecipient(name, email);
        for (int i = 0; i < spinnerList.size(); i++) {
            if (email.equals(spinnerList.get(i).getEmail())) {
                spinner.setSelection(i);
            }
        }
        commentbox.setVisibility(View.VISIBLE);
        data.requestFocus();
    }

    /** A row of the recipient spinner: position 0 is everyone. */
    @Override
    public void Spinner(String name, String email, int pos) {
        spinner.setSelection(pos);
        if (pos == 0) {
            chooseRecipient("Everyone", "all");
        } else {
            chooseRecipient(name, email);
        }
        spinner.dismissPopup();
    }

    void chooseRecipient(String name, String email) {
        msgToName = name;
        msgToEmail = email.equals("") ? "all" : email;
        data.setHint(msgToEmail.equals("all") ? "Message everyone" : "Private message to " + name);
    }

    /** A comment in Comments (the fields MeetingsAdapter exports, with the recipient). */
    void sendComment() {
        String text = data.getText().toString().trim();
        if (text.equals("")) {
            return;
        }
        Map<String, Object> c = new HashMap<>();
        c.put("name", name);
        c.put("email", email);
        c.put("image", image);
        c.put("comment", text);
        c.put("time", now());
        c.put("country", country);
        c.put("phone", phone);
        c.put("msgToName", msgToName);
        c.put("msgToEmail", msgToEmail);
        c.put("msgFrom", email);
        c.put("odr", System.currentTimeMillis());
        session(commentsCol).add(c);
        data.setText("");
    }

    /* ---------------- title and shared files ---------------- */

    void changeTitle(String newTitle) {
        if (newTitle.equals("")) {
            Message.message(context, "Enter a title");
            return;
        }
        if (adminOnly()) {
            session(titleCol).document(mChannelName).set(new ChangeTitle(newTitle, meetingUID, type, pass));
            editbox.setVisibility(View.GONE);
        }
    }

    /** A text page in FileShare (ShareViewPageAdapter shows type "text" as text). */
    void shareText(String text) {
        if (text.equals("") || !adminOnly()) {
            return;
        }
        session(fileShareCol).add(new FileShare2("", "text", text, name, "text", now()));
        ttData.setText("");
        scriptbox.setVisibility(View.GONE);
    }

    void pickFile() {
        if (adminOnly()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Share a slide"), PICK_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && result != null && result.getData() != null) {
            pickedUri = result.getData();
            uploadbox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picked slide is copied into the app's files (the storage stand-in keeps no uploads) and
     * its file uri written to FileShare.
     */
    void uploadFile() {
        if (pickedUri == null) {
            pickFile();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        try {
            String fileName = displayName(pickedUri);
            File dir = new File(getFilesDir(), "share");
            dir.mkdirs();
            File file = new File(dir, UUID.randomUUID() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
            try (InputStream in = getContentResolver().openInputStream(pickedUri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            String mime = getContentResolver().getType(pickedUri);
            session(fileShareCol).add(new FileShare2(file.getAbsolutePath(), Uri.fromFile(file).toString(),
                    fileName, name, mime == null ? "image" : mime, now()));
            Message.message(context, "Shared");
        } catch (Exception e) {
            Log.e("MeetingRoom", "uploadFile: " + e);
            Message.message(context, "Unable to share this file");
        }
        pickedUri = null;
        progress.setVisibility(View.GONE);
        uploadbox.setVisibility(View.GONE);
    }

    String displayName(Uri uri) {
        String fileName = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    fileName = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.e("MeetingRoom", "displayName: " + e);
        }
        return fileName == null ? "slide" : fileName;
    }

    /* ---------------- video tiles ---------------- */

    /**
     * One tile (DSG) per participant the room shows, in Users order. Each keeps one SurfaceView,
     * set up once: the local view for this user, the remote view of their uid for the others.
     */
    void refreshVideoTiles() {
        if (!hasVideo()) {
            return;
        }
        int count = 0;
        for (DocumentSnapshot user : userDocs) {
            if (showsTile(user)) {
                count++;
            }
        }
        videoTiles.clear();
        List<String> shown = new ArrayList<>();
        for (DocumentSnapshot user : userDocs) {
            if (!showsTile(user)) {
                continue;
            }
            String ph = str(user, "phone");
            int videoUid = rtcUidOf(user);
            SurfaceView view = tileViews.get(ph);
            if (view == null) {
                view = RtcEngine.CreateRendererView(context);
                tileViews.put(ph, view);
                if (mRtcEngine != null) {
                    if (ph.equals(specialUID)) {
                        mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
                    } else {
                        mRtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, videoUid));
                    }
                }
            }
            DSG tile = new DSG();
            tile.setSurfaceView(view);
            tile.setTitle(firstOf(str(user, "name"), "Guest"));
            tile.setPhone(ph);
            tile.setEmail(str(user, "email"));
            tile.setMuted(str(user, "muted"));
            tile.setVideo(str(user, "video"));
            tile.setPresenter(str(user, "role").equals("admin") || str(user, "presenter").equals("a") ? "a" : "b");
            tile.setDataSaving(dataSaving);
            tile.setUsers(count);
            tile.setVideouid(videoUid);
            videoTiles.add(tile);
            shown.add(ph);
        }
        Iterator<Map.Entry<String, SurfaceView>> views = tileViews.entrySet().iterator();
        while (views.hasNext()) {
            if (!shown.contains(views.next().getKey())) {
                views.remove();
            }
        }
        onVideoTilesChanged();
    }

    static int rtcUidOf(DocumentSnapshot user) {
        try {
            return Integer.parseInt(str(user, "uid"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The comments again over the video; startchat shows and hides them. */
    void setupLiveChat(RecyclerView rec, View startchat, View liveChatCon) {
        recChat = rec;
        recChat.setLayoutManager(new LinearLayoutManager(context));
        liveChatAdapter = new LiveChatAdapter(context, commentsList);
        recChat.setAdapter(liveChatAdapter);
        startchat.setOnClickListener(v -> toggle(liveChatCon));
    }

    /** Data saving: only your own video is drawn (LiveVideoViewsAdapter). */
    void toggleDataSaving() {
        dataSaving = dataSaving.equals("true") ? "false" : "true";
        Message.message(context, dataSaving.equals("true") ? "Data saving on" : "Data saving off");
        refreshVideoTiles();
    }

    /* ---------------- broadcast player (VideoActivityStudio, VirtualChurch) ---------------- */

    /**
     * Plays the meeting's broadcast in playerView: the URL extra when given, else the link the
     * web service gives for this meeting ID (golive_con.php type=stream, as JoinStream asks).
     */
    void playBroadcast(PlayerView playerView, ProgressBar playerProgress) {
        playerProgress.setVisibility(View.VISIBLE);
        if (!url.equals("") && !url.startsWith("rtmp")) {
            startPlayer(playerView, playerProgress, url);
            return;
        }
        askServer("stream", "meetingID", mChannelName, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("GoLive");
                            JSONObject jo = jsonArray.getJSONObject(0);
                            String link = jo.getString("link");
                            if (jo.getString("res").equals("success") && !link.equals("")) {
                                startPlayer(playerView, playerProgress, link);
                            } else {
                                playerProgress.setVisibility(View.GONE);
                                Message.message(context, "The broadcast has not started");
                            }
                        } catch (JSONException e) {
                            playerProgress.setVisibility(View.GONE);
                            Message.message(context, "The broadcast has not started");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                playerProgress.setVisibility(View.GONE);
                Message.message(context, "Error connecting");
            }
        });
    }

    /** golive_con.php of this type with the one parameter it needs, as the join screens ask it. */
    void askServer(String type, String key, String value, Response.Listener<String> listener,
                   Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put(key, value);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getsInstance().getRequestQueue().add(request);
    }

    void startPlayer(PlayerView playerView, ProgressBar playerProgress, String link) {
        if (hasLeft) {
            return;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setPlayer(exoPlayer);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                playerProgress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(link.replace(" ", "%20"))));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    /** "yyyy-MM-dd HH:mm:ss" at Lagos time, the stamp the comment and file readers parse. */
    static String now() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"));
        return sdf.format(Calendar.getInstance().getTime());
    }
}
