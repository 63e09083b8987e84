/*
 * Lets a user start a hosted meeting from stored account settings. onCreate reads the "golive"
 * SharedPreferences, shows the subscription plan and its remaining time through getTime, and wires
 * buttons that each pick a meeting type and call StartMeeting once permission and connectivity
 * checks pass. StartMeeting refuses while the local DataSql store holds a pending meeting;
 * otherwise it clears this channel's Firebase nodes and shows a setup dialog. That dialog's date
 * and time are filled by onDateSet and then onTimeSet. Create posts the details through Server2,
 * which on success records a pending meeting and opens MultiActivity, while Server and
 * ServerLogout post admin login and logout; all requests share one lazily built Volley queue.
 */
package com.sellania.meetings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.gogo.MultiActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both picker listeners so that the date picker built in onCreate and the time picker
 * built in onDateSet report back to this activity; the two callbacks fill the shared time view in
 * that order.
 */
public class StartBroadcast extends AppCompatActivity  implements RadialTimePickerDialogFragment.OnTimeSetListener, CalendarDatePickerDialogFragment.OnDateSetListener {
/**
 * Request code sent with every permission request from askPermission and matched again in
 * onRequestPermissionsResult.
 */
private static final int PERMISSION_REQ_ID = 1024;
    String rtmp ="";
    /**
     * title and msg are set by each typed start button just before StartMeeting and become the
     * setup dialog's title and message. The plain start button sets neither, so it reuses whatever
     * the last handler left, which is empty on first use.
     */
    String meetingID,admin,name,email,phone,title="",msg="";
    EditText pin,code;
    /**
     * login_con is shown only to non-admins; start_con is hidden by ServerLogout after a
     * successful logout.
     */
    LinearLayout login_con,start_con,multi,single,sub_con,noplan;
    TextView link,subDate,plan,users;
    Button start,copy,login,share,sub;

    ImageButton start_audio,start_video,start_video2,start_live;

    Menu menu;
    
    /**
     * Two roots are used: "DataBase" holds audio meeting channels and "DataBaseVideo" holds every
     * other type; StartMeeting clears the current channel under one of them.
     */
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    DatabaseReference databaseReference2;

    private String mPublishUrl;

    /**
     * Lowercased meetingID, used as the Firebase child key for this meeting's channel.
     */
    private String mChannelName;

    private String eName;

    /**
     * The "golive" preferences file; several methods reassign this field to the same file before
     * reading or editing it.
     */
    SharedPreferences sp ;

    Context context;
    DataSql dataSql;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_broadcast);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Start meeting");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = StartBroadcast.this;
        dataSql = new DataSql(context);

        // Every value defaults to an empty string when absent, and an empty end_date is what
        // selects the free-plan display below.
        sp = getSharedPreferences("golive",MODE_PRIVATE);
        rtmp = sp.getString("rtmp","");
        admin = sp.getString("admin","");
        meetingID = sp.getString("meetingID","");
        email = sp.getString("email","");
        phone = sp.getString("phone","");
        String end_date = sp.getString("end_date","");
        String start_date = sp.getString("start_date","");
        String limits = sp.getString("limits","");
        String mttingType = sp.getString("meetingType","");

        context=StartBroadcast.this;
        // Lowercasing keeps the Firebase key in line with the shown link and with the CHANNEL
        // extra that Server2 also lowercases.
        mChannelName = meetingID.toLowerCase();
        mPublishUrl = rtmp;
        eName = sp.getString("name", "");
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference("DataBase");
        databaseReference2 = firebaseDatabase.getReference("DataBaseVideo");
start = (Button) findViewById(R.id.start);
copy = (Button) findViewById(R.id.copy);
share = (Button) findViewById(R.id.share);
        login_con = (LinearLayout) findViewById(R.id.login_con);
        start_con = (LinearLayout) findViewById(R.id.start_con);
        login = (Button) findViewById(R.id.login);
        pin = (EditText) findViewById(R.id.pin);
        code = (EditText) findViewById(R.id.code);
        link = (TextView) findViewById(R.id.link);

        multi = (LinearLayout) findViewById(R.id.multi);
        single = (LinearLayout) findViewById(R.id.single);

        start_audio = (ImageButton) findViewById(R.id.start_audio);
        start_video = (ImageButton) findViewById(R.id.start_video);
        start_video2 = (ImageButton) findViewById(R.id.start_video2);
        start_live = (ImageButton) findViewById(R.id.start_live);

        subDate = (TextView) findViewById(R.id.subdate);
        sub_con = (LinearLayout) findViewById(R.id.sub_con);
        plan = (TextView) findViewById(R.id.plan);
        users = (TextView) findViewById(R.id.users);
        noplan = (LinearLayout) findViewById(R.id.noplan);

        sub = (Button) findViewById(R.id.sub);


        // One date picker is built here and reused each time the setup dialog's Set time button is
        // pressed; weeks start on Sunday.
        cdp=new CalendarDatePickerDialogFragment()
                .setOnDateSetListener(this)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setDoneText("Set time")
                .setCancelText("Cancel");


        // Only the exact value "yes" counts as admin; any other stored value, including empty,
        // shows the login form.
        login_con.setVisibility(admin.equals("yes") ? View.GONE : View.VISIBLE);
       sub.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(new Intent(context, Subscription.class));
           }
       });


        // No stored end date means no paid plan, so the free-plan labels are shown and the
        // subscribe prompt is made visible.
        if (end_date.equals("")){
            noplan.setVisibility(View.VISIBLE);
            subDate.setText("Free plan active");
            subDate.setText("Free plan active");
            users.setText("5 participants capacity");
            plan.setText("Audio conferencing");
        }else {
            // Maps the stored meeting type to a plan label. "audio" and "both" have their own
            // labels, and any other value, empty included, shows the video plan.
            if(mttingType.equals("audio")){
                plan.setText("Audio conferencing plan");
            }else  if(mttingType.equals("both")){
                plan.setText("Audio / Video conferencing plan");
            }else {
                plan.setText("Video conferencing plan");
            }
            // limits is parsed as a whole number. 1000 is shown as unlimited, and any other number
            // is shown as is; for example "25" gives "25 participants capacity". An empty value
            // leaves the label untouched.
            if(!limits.equals("")){
                int avlM=Integer.parseInt(limits);
                if(avlM==1000){
                    users.setText("Unlimited participants");
                }else {
                    users.setText(avlM+ " participants capacity");
                }
            }

            sub_con.setVisibility(View.VISIBLE);
            noplan.setVisibility(View.GONE);
            // getTime writes the remaining time into subDate. If the plan has run out, it also
            // resets these labels to the free plan and rewrites limits and meetingType in
            // preferences.
            getTime(end_date);

        }

        // Only the single-meeting panel is shown; the multi panel is always hidden on creation.
        single.setVisibility(View.VISIBLE);
        multi.setVisibility(View.GONE);

        link.setText("https://confero.example/v/"+meetingID.toLowerCase());
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are checked first and connectivity second; a missing permission
                // triggers a request and drops this click. meetingType is read fresh from
                // preferences, so a reset to "audio" done by getTime on expiry applies here.
                if (checkSelfPermissions()) {
                    NetworkUtil networkUtil=new NetworkUtil(context);
                    if (networkUtil.getConnectivityStatus().equals("none")){
                        Message.message(context,"No internet");
                    }else {
                        String mT = sp.getString("meetingType","");
                        StartMeeting(mT);

                    }
                }

            }
        });

        start_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSelfPermissions()) {
                    NetworkUtil networkUtil=new NetworkUtil(context);
                    if (networkUtil.getConnectivityStatus().equals("none")){
                        Message.message(context,"No internet");
                    }else {

                        // The "audio" type makes StartMeeting clear the channel under the
                        // "DataBase" root instead of "DataBaseVideo".
                        title="Audio meeting";
                        msg="Meeting is strictly via audio, video is disabled";
                        StartMeeting("audio");

                    }
                }

            }
        });

        start_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSelfPermissions()) {
                    NetworkUtil networkUtil=new NetworkUtil(context);
                    if (networkUtil.getConnectivityStatus().equals("none")){
                        Message.message(context,"No internet");
                    }else {

                        // Lets the user choose between two-way video, sent as type "video", and
                        // one-way video, sent as type "studio"; both go through the same setup
                        // flow.
                        new AlertDialog.Builder(context).setCancelable(true)
                                .setTitle("Type of video meeting")
                                .setMessage("Choose your preferred video meeting (MT)")
                                .setPositiveButton("2 way video MT", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        title="Video meeting";
                                        msg="Both the organizer and participants visuals are activated";
                                        StartMeeting("video");                                    }
                                })
                                .setNegativeButton("1 way video MT", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        title="Video meeting";
                                        msg="Only organizer video will be active";
                                        StartMeeting("studio");
                                    }
                                }).show();



                    }
                }

            }
        });

        start_video2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSelfPermissions()) {
                    NetworkUtil networkUtil=new NetworkUtil(context);
                    if (networkUtil.getConnectivityStatus().equals("none")){
                        Message.message(context,"No internet");
                    }else {
                        // "vchurch" is passed through as the requested type; StartMeeting treats
                        // it like every non-audio type.
                        title="2 way conferencing";
                        msg="Two way video meeting with virtual church feature";
                        StartMeeting("vchurch");
                    }
                }

            }
        });
        start_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSelfPermissions()) {
                    NetworkUtil networkUtil=new NetworkUtil(context);
                    if (networkUtil.getConnectivityStatus().equals("none")){
                        Message.message(context,"No internet");
                    }else {
                        // "live" is another non-audio type, so its channel is cleared under
                        // "DataBaseVideo".
                        title="Video meeting";
                        msg="Two way video meeting with live stream to social media feature";
                        StartMeeting("live");
                    }
                }

            }
        });


        // The meeting ID is validated before the access code, so only one field error shows at a
        // time; Server runs only when both fields are non-empty.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtil networkUtil=new NetworkUtil(context);
                if (networkUtil.getConnectivityStatus().equals("none")){
                    Message.message(context,"No internet");
                }else {
                    if (pin.getText().toString().equals("")) {
                        pin.setError("Enter meeting ID");
                    }else  if (code.getText().toString().equals("")){
                        code.setError("Enter access code");
                    }else {
                        Server(pin.getText().toString(),code.getText().toString());
                    }    }

            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = "*Android devices* \n Join Confero meeting with this link https://confero.example/v/"+meetingID.toLowerCase()+" or click on join meeting and enter "+meetingID.toLowerCase()+" as meeting ID \n\n"
                        +" *iOS devices* \n Click on join meeting and enter "+meetingID.toLowerCase()+" as meeting ID \n\n"
                        +" *Web / mobile browsers* \n Join meeting with this link https://confero.example/v/"+meetingID.toLowerCase()+" \n\n"
                        +" *Download Confero App* from *Google playstore* https://play.google.com/store/apps/details?id=com.sellania.meetings or *Apple app store* https://apps.apple.com/app/apple-store/id1479050355";
                // From Honeycomb on, the content-package clipboard with ClipData is used; older
                // devices fall back to the text-package ClipboardManager and setText. Both paths
                // copy the same invite text.
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData
                            .newPlainText("Copied Text", message);
                    clipboard.setPrimaryClip(clip);

                    Message.message(context,"Link copied");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(message);
                    Message.message(context,"Link copied");
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = "*Android devices* \n Join Confero meeting with this link https://confero.example/v/"+meetingID.toLowerCase()+" or click on join meeting and enter "+meetingID.toLowerCase()+" as meeting ID \n\n"
                        +" *iOS devices* \n Click on join meeting and enter "+meetingID.toLowerCase()+" as meeting ID \n\n"
                        +" *Web / mobile browsers* \n Join meeting with this link https://confero.example/v/"+meetingID.toLowerCase()+" \n\n"
                        +" *Download Confero App* from *Google playstore* https://play.google.com/store/apps/details?id=com.sellania.meetings or *Apple app store* https://apps.apple.com/app/apple-store/id1479050355 ";
                // Sends the invite as plain text through ACTION_SEND, so any app that accepts
                // plain-text shares can receive it, with a fixed subject line.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Join Confero");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

    }

    /**
     * Opens the meeting setup dialog for the given type unless a pending meeting exists locally.
     * The type is passed unchanged to Server2 and also chooses which Firebase root is cleared.
     */
    public void StartMeeting(String type){
        dataSql=new DataSql(context);
       // The count is taken and the cursor closed before branching, so neither branch leaves the
       // cursor open.
       Cursor meetingC =  dataSql.getPendingMeeting();
        sp=getSharedPreferences("golive", MODE_PRIVATE);
        // This local meetingID is read fresh from preferences and is the ID Create sends;
        // mChannelName, set in onCreate, is only used for clearing Firebase.
        String meetingID=sp.getString("meetingID","");
        int pendingCount=meetingC.getCount();
        meetingC.close();
        if(pendingCount>0){
           Message.message(context,"End all pending meetings");
           Log.e("Pending","End all pending meetings");

        }else {
            LayoutInflater li=LayoutInflater.from(context);
            View view=li.inflate(R.layout.setup_meeting_layout,null,false);

            TextView title_et=view.findViewById(R.id.title);
            TextView pass=view.findViewById(R.id.pass);
            // The shared time field is pointed at the newly inflated view, so onDateSet and
            // onTimeSet write into the dialog currently on screen.
            time=view.findViewById(R.id.time);
            Button settime=view.findViewById(R.id.settime);
            Button create=view.findViewById(R.id.create);
            settime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cdp.show(getSupportFragmentManager(), "date_picker");
                }
            });
            // Clears the comments, users, mute, title, file-share and quick-response nodes for
            // this channel as soon as the dialog opens, before Create is pressed. Cancelling the
            // dialog does not bring them back.
            if(type.equals("audio")){
                databaseReference.child("UserComment").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.child("Users").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.child("AllUsers").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.child("MuteAll").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.child("Title").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.child("FileShare").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.child("QuickResponse").child(mChannelName.toLowerCase()).removeValue();
                databaseReference.onDisconnect();
            }else {
                databaseReference2.child("UserComment").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.child("Users").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.child("AllUsers").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.child("MuteAll").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.child("Title").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.child("FileShare").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.child("QuickResponse").child(mChannelName.toLowerCase()).removeValue();
                databaseReference2.onDisconnect();
            }
            create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Title is checked before time; both must be non-empty. The time text is
                    // whatever the pickers wrote, such as "Y-M-D H:m".
                    if (title_et.getText().toString().equals("")){
                        Message.message(context,"Enter meeting title");
                    }else   if (time.getText().toString().equals("")){
                        Message.message(context,"Set meeting time");
                    } else {
                        // An empty password makes the meeting "open"; any typed password makes it
                        // "private".
                        String pub="private";
                        if(pass.getText().toString().equals("")){
                            pub="open";
                        }
                        Server2(meetingID,title_et.getText().toString(),type,pass.getText().toString().trim(),pub,time.getText().toString());
                    }
                }
            });

            // The dialog cannot be dismissed by tapping outside it. Create does not close it, so
            // it stays open while Server2 runs and after a failed reply; on success the activity
            // finishes.
            new AlertDialog.Builder(context).setCancelable(false)
                    .setTitle(title)
                    .setMessage(msg)
                    .setView(view)

                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
        }    }






    /**
     * Requests camera, audio recording and external storage together, whichever one was found
     * missing.
     */
    private void askPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(android.Manifest.permission.RECORD_AUDIO);
        permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String [] list = new String[permissionList.size()];
        String[] requestPermissions = permissionList.toArray(list);
        requestPermissions(requestPermissions, PERMISSION_REQ_ID);

    }
    /**
     * The && stops at the first missing permission. For example, if audio is granted but the
     * camera is not, the camera check asks for all three and returns false, and the user must tap
     * the button again after granting.
     */
    private boolean checkSelfPermissions() {
        return checkSelfPermission(android.Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID) &&
         checkSelfPermission(android.Manifest.permission.CAMERA, PERMISSION_REQ_ID) &&checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID);
    }
    /**
     * The result is only inspected; a grant does not replay the click that was dropped, and a
     * denial returns quietly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_ID) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
            }
        }

    }
    /**
     * Returns true when the permission is already granted. Otherwise it fires askPermission and
     * returns false at once, without waiting for the user's answer.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(StartBroadcast.this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            askPermission();
            return false;
        }
        return true;
    }

    /**
     * Item 0 is shown only to admins. The menu is kept in a field because ServerLogout hides that
     * item after a successful logout.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_start,menu);
        this.menu=menu;
        menu.getItem(0).setVisible(admin.equals("yes"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // After confirmation, logout posts the churchID stored at login; the No button only closes
        // the dialog.
        if (id == R.id.logout) {
            new AlertDialog.Builder(StartBroadcast.this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Logout")
                    .setMessage("Do you want to logout as an admin ? ")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ServerLogout(sp.getString("churchID", ""));
                        }

                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).show();
            return true;
        }
        // Home acts as back and then falls through to the superclass handler.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * Posts an admin login (type "login") with the stored name, email and phone plus the entered
     * code and meeting ID. The reply is expected as {"GoLive":[{res, rtmp}]}. Both res and rtmp
     * are read before res is tested, so a reply without rtmp lands in the JSONException branch
     * whatever res says.
     */
    private void Server(final String meeting, final String churchUserCode) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        final String name = sp.getString("name", "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONArray GoLive = jsonObject.getJSONArray("GoLive");
                            JSONObject c = GoLive.getJSONObject(0);
                            String res = c.getString("res");
                            String rtmp = c.getString("rtmp");
                            if (res.equals("success")) {
                                // commit writes synchronously, so the admin flag, rtmp and
                                // churchID are saved before the video activity starts and this one
                                // finishes.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("admin", "yes");
                                editor.putString("rtmp", rtmp);
                                editor.putString("churchID", pin.getText().toString());
                                editor.commit();
                                // The field is updated from the pin text, which is the same value
                                // passed in as meeting, because the login click passes pin's text.
                                meetingID=pin.getText().toString();
                                StartBroadcast.this.rtmp=rtmp;
                                Intent intent = new Intent(context, VideoActivity2.class);
                                intent.putExtra("CHANNEL", meeting.trim());
                                intent.putExtra("URL", rtmp);
                                intent.putExtra("NAME", name);
                                intent.putExtra("role","admin");
                                startActivity(intent);
                                finish();
                            }else if (res.equals("invalid")){
                                pin.setError("Invalid details");
                                Message.message(context,"Invalid detail");
                            }else if (res.equals("offline")){
                                pin.setError("meeting ID disabled");
                                Message.message(context,"meeting ID disabled");
                            }else if (res.equals("no")){
                                pin.setError("Error! Contact Confero Support");
                                Message.message(context,"Error! Contact Confero Support");
                            }else if (res.equals("try")){
                                // Each known failure code gets its own message, and only invalid,
                                // offline and no also mark the pin field; any unknown code falls
                                // to the generic message.
                                Message.message(context,"Try again");
                            }else if (res.equals("exceed")){
                                Message.message(context,"Maximum admin reached");
                            }else {
                                Message.message(context,"Error try again later");
                            }
                        } catch (JSONException e) {
                            Message.message(context, "Error connecting"+e.toString());
                            progressDialog.dismiss();
                        }
                    }
                }
                , new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context,"Error connecting"+error.toString());
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "login");
                params.put("name", name);
                params.put("email", email);
                params.put("phone", phone);
                params.put("code", churchUserCode);
                params.put("churchID", meeting);
                return params;
            }

        };

        // 30 000 ms timeout with zero retries, so a slow POST fails once instead of being sent
        // again.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    /**
     * Posts a "create_meeting2" request with the setup dialog's values. The uid is generated once,
     * before the request, and the same value is sent to the server, stored locally and passed to
     * MultiActivity, which ties the three together.
     */
    private void Server2(final String meeting, final String title, final String type1, final String pass, final String privacy, final String time) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        final String name = sp.getString("name", "");
        final String uid= String.valueOf(UUID.randomUUID());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONArray GoLive = jsonObject.getJSONArray("GoLive");
                            JSONObject c = GoLive.getJSONObject(0);
                            String res = c.getString("res");
                            // All ten fields are read before res is checked, so a reply missing
                            // any of them goes to the JSONException branch. These locals hide the
                            // parameters of the same names: the extras carry the server's type,
                            // privacy, pass and time, while insertMetting records the requested
                            // type1.
                            String limit = c.getString("limits");
                            String type = c.getString("type");
                            String privacy = c.getString("privacy");
                            String pass = c.getString("pass");
                            String free = c.getString("free");
                            String cdn = c.getString("cdn");
                            String ch = c.getString("ch");
                            String time = c.getString("time");
                            String type2 = c.getString("type2");
                            if (res.equals("success")) {
                                SharedPreferences.Editor editor = sp.edit();
                                // Recording the meeting as "pending" is what makes the next
                                // StartMeeting call refuse until the meeting is ended elsewhere.
                                insertMetting(uid,title,phone,"",type1,pass,"pending");

                                Intent intent = new Intent(context, MultiActivity.class);
                                intent.putExtra("CHANNEL", meeting.trim().toLowerCase());
                                intent.putExtra("URL", "");
                                intent.putExtra("NAME", name);
                                intent.putExtra("role","admin");
                                intent.putExtra("pass",pass);
                                intent.putExtra("type",type);
                                intent.putExtra("privacy",privacy);
                                intent.putExtra("limites",limit);
                                intent.putExtra("uid",uid);
                                intent.putExtra("title",title);
                                intent.putExtra("free",free);
                                intent.putExtra("cdn",cdn);
                                intent.putExtra("ch",ch);
                                intent.putExtra("time",time);
                                intent.putExtra("type2",type2);
                                // Only the server-returned types video1, live1 and vchurch1 ask
                                // for video quality and camera use first; every other type opens
                                // MultiActivity at once.
                                if(type.equals("video1")||type.equals("live1")||type.equals("vchurch1")){
                                    LayoutInflater li=LayoutInflater.from(context);
                                    View view=li.inflate(R.layout.join_meeting_layout,null,false);

                                    Button join=view.findViewById(R.id.join);
                                    RadioGroup radioGroup =view.findViewById(R.id.radioQuality);
                                    RadioGroup radioGroup2 =view.findViewById(R.id.radioCamera);

                                    join.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                                    new AlertDialog.Builder(context).setCancelable(false)
                                            .setView(view)
                                            .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Reads the checked buttons' labels. Camera "No"
                                                    // becomes the "false" extra and "Yes" becomes
                                                    // "true"; a label other than these starts nothing,
                                                    // but finish() still runs.
                                                    int selectedId = radioGroup.getCheckedRadioButtonId();
                                                    int selectedId2 = radioGroup2.getCheckedRadioButtonId();
                                                    RadioButton radioButton = view.findViewById(selectedId);
                                                    RadioButton radioButton2 = view.findViewById(selectedId2);
                                                    String cam=radioButton2.getText().toString();
                                                    String quality=radioButton.getText().toString();
                                                    intent.putExtra("quality",quality);
                                                    if(cam.equals("No")){
                                                        intent.putExtra("camera","false");
                                                        context.startActivity(intent);
                                                    }else if(cam.equals("Yes")){
                                                        intent.putExtra("camera","true");
                                                        context.startActivity(intent);
                                                    }

                                                    finish();
                                                }
                                            }).show();

                                }else {
                                    context.startActivity(intent);
                                    finish();
                                }


                            }else if (res.equals("nosub")){
                                Message.message(context,"No valid subscription plan");
                                new AlertDialog.Builder(context).setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Subscribe to a plan")

                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                startActivity(new Intent(context,Subscription.class));
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).show();
                            }else if (res.equals("expired")){
                                Message.message(context,"Subscription expired");
                                new AlertDialog.Builder(context).setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Would you like to renew your subscription")

                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                startActivity(new Intent(context,Subscription.class));
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).show();
                            }else if (res.equals("nomeeting")){
                                Message.message(context,"No new meeting");
                            }else if (res.equals("try")){
                                Message.message(context,"Try again");
                            }else if (res.equals("exceed")){
                                Message.message(context,"Maximum admin reached");
                            }else {
                                Message.message(context,"Error try again later");
                            }
                        } catch (JSONException e) {
                            Message.message(context, "Error connecting"+e.toString());
                            progressDialog.dismiss();
                        }
                    }
                }
                , new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context,"Error connecting");
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "create_meeting2");
                params.put("meetingID", meeting);
                params.put("pass", pass);
                params.put("type1", type1);
                params.put("title", title);
                params.put("privacy",privacy);
                params.put("time", time);
                params.put("uid", uid);
                return params;
            }

        };

        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    /**
     * Posts a logout for the given churchID with the stored email. Unlike Server and Server2, the
     * raw response body is compared with "success" instead of being parsed as JSON.
     */
    private void ServerLogout(final String churchID) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        final String name = sp.getString("name", "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (response.equals("success")) {
                            // Clears the admin flag, rtmp and churchID, then switches the UI back
                            // to the login form. This relies on menu having been set by
                            // onCreateOptionsMenu.
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("admin", "");
                            editor.putString("rtmp", "");
                            editor.putString("churchID", "");
                            editor.commit();
                            login_con.setVisibility(View.VISIBLE);
                            start_con.setVisibility(View.GONE);
                            menu.getItem(0).setVisible(false);
                        }else {
                            Message.message(context,"Error try again later");
                        }
                    }
                }
                , new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context,"Error connecting");
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "logout");
                params.put("email", email);
                params.put("churchID", churchID);
                return params;
            }

        };

        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    /**
     * Posts a "create_meeting2" request without title, time or uid. On a plain "success" body it
     * records a pending meeting under a newly generated uid and stays on this screen.
     */
    private void CreateMeeting(final String meeting, final String title, final String type, final String pass, final String privacy) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        final String name = sp.getString("name", "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (response.equals("success")) {
                            String uid= String.valueOf(UUID.randomUUID());
                            insertMetting(uid,title,phone,"",type,pass,"pending");


                            SharedPreferences.Editor editor = sp.edit();

                        }else {
                            Message.message(context,"Error try again later");
                        }
                    }
                }
                , new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context,"Error connecting");
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "create_meeting2");
                params.put("meetingID", meeting);
                params.put("pass", pass);
                params.put("type1",type);
                params.put("privacy",privacy);
                return params;
            }

        };

        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    /**
     * Packs one meeting row into a map keyed uid, title, phone, time, status, type and pass and
     * hands it to DataSql.updatetMeetings; both callers in this file pass an empty time.
     */
    public void insertMetting(String uid,String title,String phone,String time,String type,String pass,String status){
        HashMap<String,String> hashMap=new HashMap<>();

        hashMap.put("uid",uid);
        hashMap.put("title",title);
        hashMap.put("phone",phone);
        hashMap.put("time",time);
        hashMap.put("status",status);
        hashMap.put("type",type);
        hashMap.put("pass",pass);
        dataSql.updatetMeetings(hashMap);
    }

    /**
     * Works out the time left until enddate. The current time in a fixed zone is formatted to text
     * and parsed back with the same pattern as the end date, so both values are read as wall-clock
     * times in one zone. For example, an end 2 days 5 hours 30 minutes ahead gives 192 600 000 ms,
     * which splits into 2 days, remainder 19 800 000, then 5 hours, then 30 minutes, and shows "2
     * days 5 hours more".
     */
    public String getTime(final String enddate) {
        SimpleDateFormat dates = new SimpleDateFormat("yyy-M-dd HH:mm");
        //setting the timezone
        DateTime dateTime = new DateTime();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        DateTimeZone timeZone = DateTimeZone.forID("Africa/Lagos");
        String theTime = dateTime.withZone(timeZone).toString(fmt);

        try {
            Date date1 = dates.parse(theTime.toString());
            Date date2 = dates.parse(enddate);


            long different = date2.getTime() - date1.getTime();

            System.out.println("startDate : " + date1);
            System.out.println("endDate : " + date2);
            System.out.println("different : " + different);
            // Each division takes whole units and the remainder carries the rest. Java truncates
            // toward zero, so a past end date gives non-positive parts in every field.
            endd=date2;
            elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String textTime="";
        // A positive sum needs at least one whole minute left. Zero, a past end date, or under a
        // minute left all go to the free-plan branch.
        if ((elapsedDays+elapsedHours+elapsedMinutes)>0){
            // Whole days take priority, and minutes are shown only when days and hours are both
            // zero. "days" is plural only above 1 and "hours" only above 1, so 1 day 1 hour reads
            // "1 day 1 hour more".
            if (elapsedDays>=1){

                if(elapsedDays>1){
                    if(elapsedHours>1){
                        textTime=elapsedDays+" days "+elapsedHours+" hours more";
                    }else {
                        textTime=elapsedDays+" days "+elapsedHours+" hour more";
                    }
                    subDate.setText(textTime);
                    return textTime;
                }else {
                    if(elapsedHours>1){
                        textTime=elapsedDays+" day "+elapsedHours+" hours more";
                    }else {
                        textTime=elapsedDays+" day "+elapsedHours+" hour more";
                    }
                    subDate.setText(textTime);
                    return textTime;
                }

            }else  if (elapsedHours>=1){
                if(elapsedHours>1){
                    textTime=elapsedHours+" hours more";
                    subDate.setText(textTime);
                    return textTime;
                }else {
                    textTime=elapsedHours+" hour more";
                    subDate.setText(textTime);
                    return textTime;
                }
            }else  if (elapsedMinutes>=1){
                if(elapsedMinutes>1){
                    textTime=elapsedMinutes+" minutes more";
                    subDate.setText(textTime);
                    return textTime;
                }else {
                    textTime=elapsedMinutes+" minute more";
                    subDate.setText(textTime);
                    return textTime;
                }
            }

        }else {

            // An ended plan reverts the labels to the free plan and stores limits "5" and
            // meetingType "audio", so later start clicks read the audio type from preferences.
            subDate.setText("Free plan active");
            users.setText("5 participants capacity");
            plan.setText("Audio conferencing");
            SharedPreferences.Editor editor= sp.edit();
            editor.putString("limits","5");
            editor.putString("meetingType","audio");
            editor.commit();
        }

        return textTime;

    }
    /**
     * Results of the last getTime run, kept as fields so a failed parse reuses them.
     */
    long elapsedDays ,elapsedHours,elapsedMinutes;
    /**
     * 86 400 000 ms per day; the lines below derive 3 600 000 per hour, 60 000 per minute and 1
     * 000 per second.
     */
    long daysInMilli = 1000 * 60 * 60 * 24;
    long hoursInMilli = daysInMilli / 24;
    long minutesInMilli = hoursInMilli / 60;
    long secondsInMilli = minutesInMilli / 60;
    /**
     * End date from the last successful parse in getTime.
     */
    Date endd;
    /**
     * Points at the time view of the most recent setup dialog; it stays null until StartMeeting
     * inflates one, and the pickers are reachable only from that dialog.
     */
    TextView time;
    CalendarDatePickerDialogFragment cdp;
    /**
     * Built on first use by getRequestQueue and stopped in onDestroy; it stays null if no request
     * was ever made.
     */
    RequestQueue volleyQueue;

    /**
     * Lazily creates one queue on the application context, not the activity, so every request from
     * this screen shares it.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any request created the queue.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        databaseReference.onDisconnect();
        databaseReference2.onDisconnect();
    }

    /**
     * Writes the date as "Y-M-D" without zero padding. The +1 turns the picker's zero-based month
     * into a calendar month, so the third month arrives as 2 and is written as 3. The time picker
     * then opens straight away, chaining the two steps.
     */
    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        String t =year+"-"+(monthOfYear+1)+"-"+dayOfMonth;

        time.setVisibility(View.VISIBLE);
        time.setText(t);
        RadialTimePickerDialogFragment rtpd =new RadialTimePickerDialogFragment()
                .setOnTimeSetListener(StartBroadcast.this)
                .setDoneText("Done")
                .setCancelText("Cancel");
                rtpd.show(getSupportFragmentManager(), "time_picker");


    }

    /**
     * Appends "H:m" without zero padding to the date already in the field; for example, hour 9 and
     * minute 5 give "9:5". This relies on onDateSet having written the date first, and it trims
     * before appending.
     */
    @Override
    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
        String t =hourOfDay+":"+minute;
        String tt =time.getText().toString().trim();
        time.setText(tt+" "+t);
    }
}
