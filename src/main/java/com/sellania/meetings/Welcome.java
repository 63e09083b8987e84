/*
 * Sets up the app's start screen. On create it stores default preferences, asks for runtime
 * permissions, reads a Firestore collection for a newer build, reports the user's id to a server,
 * and wires the buttons that open the join, start and live-stream screens. Identity and meeting
 * state are shared with other screens through the "golive" SharedPreferences file. That file holds
 * the email, the verification flags, the last meeting activity name, its state and its saved time.
 * On each resume a short timer reads that state to decide whether the back-to-meeting button shows
 * and which class it opens, while a handler with delayed runnables keeps the content full screen.
 */
package com.sellania.meetings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.gogo.MultiActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityLive;
import com.sellania.meetings.gogo.VideoActivityStudio;
import com.sellania.meetings.gogo.VirtualChurch;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rilixtech.CountryCodePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECEIVE_BOOT_COMPLETED;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.VIBRATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

public class Welcome extends AppCompatActivity{

    /**
     * Static Firestore references shared by the class. Only newsCol, channelCol and updateCol are
     * assigned in this class, in onCreate. getUpdate reads updateCol, so it must run after that
     * assignment.
     */
    static CollectionReference ref,movies,series,category,bannerCol,recentCol,watchedCol,continueWatchingCol
            ,channelCol,updateCol,newsCol,featuredCol,news;


    /**
     * When true, touching the dummy button restarts the hide countdown, and the tooltip on the
     * info button hides itself after 30 seconds.
     */
    private static final boolean AUTO_HIDE = true;


    /**
     * Delay in ms that mDelayHideTouchListener passes to delayedHide, so the bars hide three
     * seconds after the last touch.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * hide() and show() run their first stage at once and post their second stage this many ms
     * later.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * One handler carries all three runnables, so each stage can remove the other's pending post
     * before adding its own.
     */
    private final Handler mHideHandler = new Handler();
    private View mContentView;
    /**
     * Second stage of hide(): the content view drops the status and navigation bars. With
     * immersive sticky, a swipe shows the bars only for a moment.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    private View mControlsView;
    /**
     * Second stage of show(): it hides the action bar again and only makes the controls view
     * visible.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * True after show() and false after hide(). toggle() reads it to choose the opposite action.
     * onCreate sets it to false.
     */
    private boolean mVisible;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Returning false lets the touch go on to the view's normal handling after the hide countdown
     * is restarted.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            return false;
        }
    };
    Context context;
    CountryCodePicker ccp;
    Button join,start,select,backToMeeting;
    Button live;
    ImageButton info;
    private FirebaseFirestore db;
    /**
     * Request code passed to requestPermissions in checkPermissions. onRequestPermissionsResult
     * handles only this value.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    static RequestQueue requestQueue;
    /**
     * A new timer is made on every resume, and this field keeps the latest one. onDestroy cancels
     * only that one.
     */
    CountDownTimer c;
    /**
     * Class that backToMeeting opens. Only the resume timer sets it, and only when it makes the
     * button visible.
     */
    Class activeMeeting;
    /**
     * Static handle to the "golive" preferences, reassigned in several places. The dismiss
     * listener in NewLiveStream writes through it.
     */
    static SharedPreferences sp;
    /**
     * The intro dialog most recently shown by NewLiveStream, kept so that the next call can
     * dismiss it first.
     */
    AlertDialog alertDialog;
    /**
     * Copy of the stored "ls" count of intro-dialog dismissals, read once in onCreate. It is not
     * updated when a dismissal is written.
     */
    int ls = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        context = this;

        db = FirebaseFirestore.getInstance();
        newsCol = db.collection("News");
        channelCol = db.collection("Channels");
        updateCol = db.collection("AndroidUpdate");
        // All identity and meeting state that this screen reads lives in this private preferences
        // file.
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        info = findViewById(R.id.info);
        // First run only: writes 43 as versioncode. Any nonzero value already stored is left as it
        // is.
        if ( sp.getInt("versioncode",0)==0){
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("versioncode",43);
            editor.commit();
        }
        // Asks for all missing permissions in one request. onCreate carries on without waiting for
        // the answer.
        checkPermissions();

        // Needs updateCol, which is assigned a few lines above.
        getUpdate();

        // Made once per install: 20 random digits. commit() writes it synchronously, so the read
        // below can see it.
        if ( sp.getString("suid","").equals("")){
            String suid = RandomStringUtils.randomNumeric(20);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("suid", suid);
            editor.commit();


        }
        // The id sent by Activity is chosen in this order: the stored email, then cemail, then the
        // random suid made above. This way a non-empty value is always sent.
        String email = sp.getString("email","");
        if (email.equals("")){
            sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
            String cemail = sp.getString("cemail","");
            if (cemail.equals("")){
                Activity(sp.getString("suid",""));
            }else {
                Activity(cemail);
            }
        }else {
            Activity(email);
        }


        join = findViewById(R.id.join);
        start =findViewById(R.id.start);

        backToMeeting = findViewById(R.id.backToMeeting);

        live =findViewById(R.id.live);
        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, JoinStream.class));
            }
        });

        // Starts as hidden, so the first tap on the content view calls show().
        mVisible = false;


        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mContentView = findViewById(R.id.fullscreen_content);

        // Set up the user interaction to manually show or hide the system UI.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,JoinMeeting.class));

            }
        });
        // Routes by the stored sign-in state. A missing email or vcode goes to AuthenticaionType.
        // If verify is "true", an empty name goes to Login with auth=true and otherwise to
        // AuthenticaionType. Any other verify value goes to EmailVerification.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
                String email = sp.getString("email","");
                String vcode = sp.getString("vcode","");

                String verify = sp.getString("verify","");
                String name = sp.getString("name","");

                if (email.equals("")){
                    startActivity(new Intent(context, AuthenticaionType.class));
                }else if (vcode.equals("")){
                    startActivity(new Intent(context, AuthenticaionType.class));
                }else if (verify.equals("true")){

                    if (name.equals("")){
                        Intent intent=new Intent(context, Login.class);
                        intent.putExtra("auth","true");
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(context, AuthenticaionType.class));
                    }
                }else {
                    startActivity(new Intent(context, EmailVerification.class));
                }
            }
        });

        backToMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activeMeeting is filled by the resume timer at the same moment it makes this
                // button visible.
                Intent intent=new Intent(context, activeMeeting);
                // If that room is already in the task, it is brought forward instead of a
                // second one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewLiveStream();

            }
        });

        // The intro dialog opens by itself while ls is 0, 1 or 2, since each dismissal stores one
        // more. From the fourth launch on, the info button and a tooltip are shown instead.
        // Tapping info opens the dialog in either case.
        ls = sp.getInt("ls",0);
        if (ls < 3) {
            NewLiveStream();

        }else {
            info.setVisibility(View.VISIBLE);
            ViewTooltip
                    .on(info)
                    .autoHide(AUTO_HIDE, 30000)
                    .corner(30)
                    .position(ViewTooltip.Position.LEFT)
                    .text("Get started with GoLive Streams")
                    .onHide(new ViewTooltip.ListenerHide() {
                        @Override
                        public void onHide(View view) {

                        }
                    })
                    .show();
        }

        // Each touch on the dummy button pushes the auto-hide back by AUTO_HIDE_DELAY_MILLIS.
        findViewById(R.id.dummy_button).setOnTouchListener(mDelayHideTouchListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes 400 ms after each resume. The 300 ms ticks do nothing, so all the work is in
        // onFinish.
        c = new CountDownTimer(400, 300) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                SharedPreferences  sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
                String time = sp.getString("activityTime","");
                // activity1 holds a screen name such as "videoActivity". The preference stored
                // under that name holds its state: "running", "stoped" or "destroyed".
                String activity = sp.getString("activity1","");
                String state = sp.getString(activity,"");
                // An empty activity1 skips the meeting check. Any state other than the three
                // handled also leaves the button's visibility unchanged.
                if (!activity.equals("")){
                    // A stopped meeting is offered again only while getTime of its stored
                    // activityTime is above zero. With no time stored, the button is hidden.
                    if (state.equals("stoped")){
                        if (time.equals("")){
                            backToMeeting.setVisibility(View.GONE);
                        }else {
                            // getTime adds the whole hours and the minute part of the difference. For
                            // example, with "2020-4-14 15:30" stored and "2020-4-14 14:00" now at
                            // UTC+1, the difference is 90 min, which gives 1 + 30 = 31. A stored
                            // time exactly one day ahead gives 24, so the button is shown.
                            long latest = getTime(time);
                            if (latest <= 0){
                                //state destroyed
                                backToMeeting.setVisibility(View.GONE);
                            }else {
                                backToMeeting.setVisibility(View.VISIBLE);
                                activeMeeting = getActiveClass(activity);
                            }
                        }
                    }else if (state.equals("running")){
                        backToMeeting.setVisibility(View.VISIBLE);
                        activeMeeting = getActiveClass(activity);
                    }else if (state.equals("destroyed")){
                        backToMeeting.setVisibility(View.GONE);
                    }
                }
                // Checked on every resume, so the dialog comes back each time the screen returns
                // while power saver is on. It cannot be cancelled and has no negative button.
                PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    if (pm.isPowerSaveMode()){
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Power saver")
                                .setMessage("Disable power saver mode for better performance")
                                .setPositiveButton("Goto settings", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent settingsIntent =  new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);

                                        startActivityForResult(settingsIntent, 0);
                                    }
                                })
                                .show();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // c is null only if the activity is destroyed before its first onResume.
        if (c != null){
            c.cancel();
        }
    }
    /**
     * Maps a stored screen name to its activity class. Unknown, empty or null names fall back to
     * MultiActivity, the same class as "audioActivity". Calling equals on the constant keeps a
     * null argument from throwing.
     */
    public Class getActiveClass(String active){

        if ("audioActivity".equals(active)){
           return MultiActivity.class;
        }else if ("videoActivity".equals(active)){
            return VideoActivity2.class;
        }else if ("liveActivity".equals(active)){
            return VideoActivityLive.class;
        }else if ("studioActivity".equals(active)){
            return VideoActivityStudio.class;
        }else if ("churchActivity".equals(active)){
            return VirtualChurch.class;
        }else {
            return MultiActivity.class;

        }
    }

    /**
     * Shows the intro dialog. Every dismissal (cancel, back, outside tap or the chat button)
     * stores ls + 1, using the ls read in onCreate. For example, with ls = 1, dismissing twice in
     * one session stores 2 both times.
     */
    public void NewLiveStream(){
        // Dismissing the previous dialog here also runs its dismiss listener, which writes ls + 1
        // once more.
        if (alertDialog != null){
            alertDialog.dismiss();
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_new_live_stream,null,false);

        ImageButton cancel = layout.findViewById(R.id.cancel);
        Button chat = layout.findViewById(R.id.chat);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before starting LiveChat also makes this route count as one
                // dismissal.
                alertDialog.dismiss();
                startActivity(new Intent(context, LiveChat.class));
            }
        });
        alertDialog = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(layout)
                .show();

        if (alertDialog != null){
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Writes through the static sp. commit() saves synchronously before the
                    // listener returns.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("ls",ls + 1);
                    editor.commit();
                }
            });
        }
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hides the system UI 100 ms after creation, whatever the layout showed at first.
        delayedHide(100);
    }
    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }
    /**
     * First stage: the action bar and controls go at once, and any pending show stage is
     * cancelled. The system bars go UI_ANIMATION_DELAY ms later.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);
        mVisible = false;
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }
    @SuppressLint("InlinedApi")
    private void show() {
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mVisible = true;
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }
    private void delayedHide(int delayMillis) {
        // Removing the runnable first means only the latest request counts, so repeated touches
        // keep moving the hide later.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }
    /**
     * Kept as fields. If a parse in getTime fails, the method returns what the previous successful
     * call left, which is zero before any success.
     */
    Date endd;
    long elapsedDays,elapsedHours,elapsedMinutes;

    // Difference between the given time and the current time at UTC+1, returned as whole hours
    // (days × 24 + hours) plus minutes
    public long getTime(String time){


        SimpleDateFormat format;
        format = new SimpleDateFormat("yyy-M-dd HH:mm");
        DateTime currentUtcTime = new DateTime();
        // `Continente/Cidade`
        DateTimeZone dttz = DateTimeZone.forID("Africa/Lagos");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        String dtWithTimeZone = currentUtcTime.withZone(dttz).toString(formatter);
        // Replaces the zone-based string with a fixed +1 offset. Only this fixed-offset text is
        // parsed below.
        dttz = DateTimeZone.forOffsetHours(1);
        dtWithTimeZone = currentUtcTime.withZone(dttz).toString(formatter);
        Date first;
        try {
            // Both strings are parsed by the same SimpleDateFormat in the device zone. The zone
            // therefore cancels out in the difference, and only the written wall-clock times
            // count.
            first = format.parse(dtWithTimeZone.toString());
             endd = format.parse((time));

            // Positive while the stored time is still ahead of the UTC+1 clock.
            long diff = endd.getTime() - first.getTime();
            System.out.println("startDate : " + first);
            System.out.println("endDate : "+ endd);
            System.out.println("different : " + diff);

            // Example: a difference of 93,784,000 ms gives 1 day, 2 h, 3 min and 4 s. 24 + 2 + 3 =
            // 29 is returned.
            elapsedDays = diff / (24 * 60 * 60 * 1000);
            elapsedHours = diff / (60 * 60 * 1000) % 24;
            elapsedMinutes = diff / (60 * 1000) % 60;
            long secs = diff / 1000 % 60;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Java division and % keep the sign, so past times give negative parts. For example, −90
        // min gives −1 h and −30 min, which returns −31.
        return elapsedDays * 24 + elapsedHours + elapsedMinutes;
    }

    /**
     * Logs the current time in the named zone and a fixed sample time, each as text and as a
     * PrettyTime relative phrase. Nothing is returned or stored.
     */
    public void mainTIme(){
        PrettyTime p = new PrettyTime();
        SimpleDateFormat calendarDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendarDate.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"));

        String ti = calendarDate.format(Calendar.getInstance()
                .getTime());
        // The text was formatted in the named zone but is parsed back in Joda's default zone, so
        // the logged instant depends on the device zone.
        long wdtsss = timeStringToMilis(ti);

        Log.e("mainTitle with calendar",ti);
        Log.e("mainTitle Real 1",p.format(new Date(wdtsss)));
        DateTime currentUtcTime = new DateTime();
        // `Continente/Cidade`
        DateTimeZone dttz = DateTimeZone.forID("Africa/Lagos");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        String dtWithTimeZone = currentUtcTime.withZone(dttz).toString(formatter);
        dttz = DateTimeZone.forOffsetHours(1);
        dtWithTimeZone = currentUtcTime.withZone(dttz).toString(formatter);
        String wtfD = "2020-04-14 15:14:30";
        long wdts = timeStringToMilis(wtfD);
        Log.e("mainTitle Real 2",p.format(new Date(wdts)));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in Joda's default zone. On any error it prints the stack
     * trace and returns 0, the epoch.
     */
    public static long timeStringToMilis(String timeStr) {
        long milis = 0;

        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTime = formatter.parseDateTime(timeStr);
            milis = dateTime.getMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return milis;
    }
    /**
     * Server-fed form of the same prompt as getUpdate. It reads a JSON array "Update" whose
     * entries hold uid, code and action, and any code above 43 opens the update dialog.
     */
    public void UpdateCheck(){
        String url = SERVER.URL() + "j_update.php";

        requestQueue = VolleySingleton.getsInstance().getRequestQueue();

        JsonObjectRequest jsOR = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A missing key throws a JSONException, which is caught silently. That ends
                    // the loop, and the remaining entries are skipped.
                    JSONArray updates = response.getJSONArray("Update");
                    int i;
                    int size = updates.length();
                    // Each qualifying entry opens its own dialog, so two newer entries stack two
                    // dialogs.
                    for (i = 0; i < updates.length(); i++) {
                        JSONObject jsonObject = updates.getJSONObject(i);
                        String uid = jsonObject.getString("uid");
                        String code = jsonObject.getString("code");
                        String action = jsonObject.getString("action");

                        int vcode = Integer.parseInt(code);
                        if (vcode > 43){
                            AlertDialog alertDialog =  new AlertDialog.Builder(context)
                                    .setTitle("New update")
                                    .setMessage("New update for the GoLive Meetings Mobile App is available with new features.")
                                    .setPositiveButton("Update now", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+"com.sellania.meetings"));
                                            context.startActivity(intent);
                                        }
                                    })
                                    .show();
                            // Only the exact string "optional" lets the user cancel. Any other
                            // action leaves the dialog open until a button is pressed.
                            if (action.equals("optional")){
                                alertDialog.setCancelable(true);
                            }else {
                                alertDialog.setCancelable(false);
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        jsOR.setTag("jsoncontact3");
        // 30-second timeout with 0 retries: a slow or failed request is tried once, and errors
        // reach an empty listener.
        jsOR.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsOR);
    }
    /**
     * Requested together by checkPermissions. Only the entries not yet granted are put into the
     * request.
     */
    String[] permissions = new String[]{
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            RECORD_AUDIO,
            RECEIVE_BOOT_COMPLETED,
            VIBRATE,
            CAMERA,
            READ_CONTACTS,
            INTERNET,
            WRITE_SETTINGS,
            CALL_PHONE,
    };
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Returns true when every listed permission is already granted. Otherwise it requests the
     * missing ones under MULTIPLE_PERMISSIONS and returns false before the user answers.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p:permissions) {
            result = ContextCompat.checkSelfPermission(context,p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),MULTIPLE_PERMISSIONS );
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grants or denials do not change this screen's flow. Other request codes fall through
        // with no action.
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS:{
                if (grantResults.length > 0) {
                    int firstResult = grantResults[0];
                }
                return;
            }
        }
    }

    /**
     * POSTs the given id under the key "email" to the server's activity script, even when the id
     * is the random suid or cemail. The response and any error are both ignored.
     */
    public void Activity(final String id){
        String url=SERVER.URL()+"activity.php";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();


                params.put("email", id);
                return  params;
            }

        };

        RequestQueue requestQueue= VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setTag("jsoncontact");
        // 30-second timeout and no retries, so each call sends at most one request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Reads every document in AndroidUpdate. Each one whose versioncode is above 43 opens an
     * update dialog, which is cancelable only when its action is "optional". No failure listener
     * is attached, so a failed read shows nothing.
     */
    public void getUpdate(){
       String android_id = Settings.Secure.getString(this.getContentResolver(),
               Settings.Secure.ANDROID_ID);
        updateCol.get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (!queryDocumentSnapshots.isEmpty()){
                            List<DocumentSnapshot> list = queryDocumentSnapshots.getDocuments();
                            for (DocumentSnapshot d:list){
                                // The stored number is turned into text and then parsed back into
                                // an int for the comparison below.
                                String versionCode = String.valueOf(d.getLong("versioncode"));
                                String action =  d.getString("action");

                                int vcode = Integer.parseInt(versionCode);
                                // 43 is the same number stored as the default "versioncode" in
                                // onCreate.
                                if (vcode > 43){
                                    AlertDialog alertDialog =  new AlertDialog.Builder(context)
                                            .setTitle("New update")
                                            .setMessage("New update for the GoLive Meetings Mobile App is available with new features.")
                                            .setPositiveButton("Update now", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+"com.sellania.meetings"));
                                                    context.startActivity(intent);
                                                }
                                            })
                                            .show();
                                    // Same rule as in UpdateCheck: anything but "optional" makes
                                    // the dialog non-cancelable.
                                    if (action.equals("optional")){
                                        alertDialog.setCancelable(true);
                                    }else {
                                        alertDialog.setCancelable(false);
                                    }
                                }
                            }
                        }
                    }
                });


    }
}
