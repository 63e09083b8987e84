/*
 * Lets a user join a meeting by its ID: a tap on Join checks runtime permissions, connectivity and
 * that the ID and name fields are filled, then posts the ID to the server's golive_con.php. The
 * first record of the returned "GoLive" array decides the outcome; on "success" the ID is saved in
 * the "golive" preferences and the record is passed to GoLive. GoLive picks a meeting activity
 * from the record's type and copies every record field into intent extras. Private meetings first
 * need an access code, which is cached per uid, and video, live and vchurch meetings first ask for
 * quality and camera choices in a dialog. Server2 and Server share one lazily created Volley
 * queue, which onDestroy stops, and both depend on the context and sp fields that onCreate sets.
 */
package com.sellania.meetings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.sellania.meetings.gogo.AudioActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityLive;
import com.sellania.meetings.gogo.VideoActivityStudio;
import com.sellania.meetings.gogo.VirtualChurch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the join-meeting screen; its fields are declared at the end of the class and
 * filled in onCreate before any click can reach the network code.
 */
public class JoinBroadcast extends AppCompatActivity {

    /**
     * Request code 0x0400 (1024) sent with the permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 0x0400;

    /**
     * Builds the toolbar, restores the last meeting ID into the pin field and wires the Join
     * button. The context assignment must come before the listener can fire, because every dialog,
     * Intent and Volley call made later in this class uses that field.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_broadcast);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Join meeting");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        // The private "golive" preferences store is shared with Server2, Server and GoLive. It
        // holds mymeetingID, name, email, phone and the per-uid cached access codes.
        sp= this.getSharedPreferences("golive", Context.MODE_PRIVATE);
        // When no meeting has been saved yet, the default is an empty string, so the pin field
        // starts blank.
        String lastMeetingID=sp.getString("mymeetingID","");
        pin = (TextInputEditText) findViewById(R.id.pin);
        name = (TextInputEditText) findViewById(R.id.name);

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference("DataBase");

        // This is read before the saved ID is written into the field, so it holds the field's
        // initial layout text, not the restored ID.
        mChannelName=pin.getText().toString();
        // Passed on as the "URL" extra only by Server; GoLive sends an empty "URL" instead.
        mPublishUrl="rtmp://203.0.113.10:1935/live/st";

        eName=sp.getString("name","");
        pin.setText(lastMeetingID);

        join = (Button) findViewById(R.id.join);
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a permission is missing, checkSelfPermissions shows the system request and
                // returns false, so this tap ends here and the user has to tap Join again after
                // granting.
                if (checkSelfPermissions()) {

                    NetworkUtil nk = new NetworkUtil(context);
                    // Any status other than the exact string "none" is treated as connected.
                    String con = nk.getConnectivityStatus();
                    // With no connectivity the join stops before any field is validated.
                    if (con.equals("none")){
                        Message.message(context, "No internet");
                    }else {
                        // Only the first empty field gets an error. The name field is only checked
                        // for emptiness; the name passed on to the meeting comes from the "name"
                        // preference that Server2 reads.
                        if (pin.getText().toString().equals("")) {
                            pin.setError("Enter meeting ID");
                        } else if (name.getText().toString().equals("")) {
                            name.setError("Enter name");
                        } else {
                            // The empty action means GoLive will not add the "end" extra.
                            Server2(pin.getText().toString(),"");
                        }
                    }
                }

            }
        });


    }

    /**
     * Requests all three permissions in one system dialog under PERMISSION_REQ_ID, even when some
     * are already granted.
     */
    private void askPermission() {
        requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        }, PERMISSION_REQ_ID);
    }

    /**
     * The && chain stops at the first missing permission, and that check has already fired the
     * request for all three. For example, with audio granted and camera denied, the camera check
     * calls askPermission and returns false, so storage is never checked and only one dialog
     * appears per tap.
     */
    private boolean checkSelfPermissions() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID) &&
                checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID) &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID);

    }

    /**
     * Scanning the results stops at the first denial, but neither outcome starts a join, so a
     * successful grant still needs another tap on Join.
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
     * Returns true when the permission is already granted. Otherwise it requests all three
     * permissions and returns false. The requestCode argument does not change the request, which
     * always uses PERMISSION_REQ_ID.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            askPermission();
            return false;
        }
        return true;
    }

    /**
     * The update item is consumed with no action. The home arrow goes back and then still falls
     * through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.update) {

            return true;
        } else if (id == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the queue's dispatchers and clears the field, so a later Server2 or Server call would
     * build a new queue instead of reusing a stopped one.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts the meeting ID and routes the server's verdict either to GoLive or to a message. A
     * non-empty action makes GoLive add "end"=true to the launch intent. The progress dialog
     * cannot be cancelled, so each response, parse-failure and network-error path dismisses it.
     */
    private void Server2(final String meetingid, final String action){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Reloads the same "golive" store that onCreate opened and reads the profile values saved
        // there. Only the name is used further; it goes to GoLive as the display name.
        sp= context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String userName=sp.getString("name","");
        final String userEmail=sp.getString("email","");
        final String userPhone=sp.getString("phone","");

        // The full endpoint is SERVER.URL() with "golive_con.php" appended. The request body is
        // form parameters from getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ServerData",response);
                        JSONObject response2;

                        try {
                            // The expected shape is {"GoLive":[{...}]}. An empty array or any
                            // missing key among the eleven fields throws JSONException, which the
                            // catch below turns into a message.
                            response2 = new JSONObject(response.toString());
                            JSONArray GoLive = response2.getJSONArray("GoLive");
                            JSONObject c = GoLive.getJSONObject(0);

                            String res=c.getString("res");
                            String limits=c.getString("limits");
                            String type=c.getString("type");
                            String privacy=c.getString("privacy");
                            String pass=c.getString("pass");
                            String uid=c.getString("uid");
                            String title=c.getString("title");
                            String free=c.getString("free");
                            String cdn=c.getString("cdn");
                            String ch=c.getString("ch");
                            String time=c.getString("time");

                            // The Firebase reference switches before res is checked: "audio"
                            // selects "DataBase" and every other type selects "DataBaseVideo",
                            // even when the result turns out to be a failure.
                            if (type.equals("audio")){
                                databaseReference = firebaseDatabase.getReference("DataBase");
                            }else {
                                databaseReference = firebaseDatabase.getReference("DataBaseVideo");
                            }

                            // Each known res code maps to its own message. Only "success"
                            // continues the join.
                            if (res.equals("success")){

                                progressDialog.dismiss();
                                SharedPreferences.Editor spe= sp.edit();
                                // The ID is stored exactly as typed, while GoLive receives it
                                // lowercased. For example, "AbC12" is saved as "AbC12" and becomes
                                // channel "abc12".
                                spe.putString("mymeetingID",meetingid.toString());
                                spe.commit();
                                progressDialog.dismiss();

                                    // The JSON "limits" value is passed in the slot that GoLive
                                    // calls limites and sends on under that spelling.
                                    GoLive(uid,pass,privacy, meetingid.toLowerCase(),type,userName,limits,title,free,cdn,action,ch,time);

                            }else if (res.equals("nosub")){
                                Message.message(context, "No valid subscription plan");
                                progressDialog.dismiss();
                            }
                            else if (res.equals("expired")){
                                Message.message(context, "Account not active");
                                progressDialog.dismiss();
                            }
                            else if (res.equals("nomeeting")){
                                Message.message(context, "No new meeting");
                                progressDialog.dismiss();
                            }
                            else if (res.equals("try")){
                                Message.message(context, "Try again");
                                progressDialog.dismiss();
                            }
                            else if (res.equals("exceed")){
                                Message.message(context, "Maximum admin reached");
                                progressDialog.dismiss();
                            }
                            else if (res.equals("invalid")){
                                Message.message(context, "Invalid meeting ID");
                                progressDialog.dismiss();
                            }
                            else {
                                // Any unlisted res value ends up here, including a changed or
                                // misspelled code from the server.
                                Message.message(context, "Error try again later");
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            // The exception text is appended straight after "Error connecting"
                            // with no separator.
                            Message.message(context, "Error connecting"+e.toString());
                            progressDialog.dismiss();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers Volley failures such as a timeout, no route to the server or an
                        // HTTP error status.
                        progressDialog.dismiss();
                        Message.message(context, "Error connecting");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                params.put("meetingID", meetingid);

                return params;
            }
        };

        //sending with a volley request queue
        int socketTimeout = 30000;//TIME OUT
        // DefaultRetryPolicy(30000, 0, multiplier) gives one attempt with a 30-second timeout;
        // with zero retries, the backoff multiplier never applies.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Created on first use and shared with Server. onDestroy sets it back to null.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);

    }

    /**
     * Join flow that expects a plain-text reply instead of JSON, and sends the ID as churchID. On
     * "success" it saves the ID and opens VideoActivity2 with the trimmed ID as the channel and
     * mPublishUrl as the URL.
     */
    private void Server(final String churchID){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        sp= this.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String userName=sp.getString("name","");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // The dialog is dismissed before branching, so every reply below runs with
                        // it closed.
                        progressDialog.dismiss();
                        // The reply is compared exactly, so any extra whitespace or JSON wrapping
                        // falls to the final else branch.
                        if (response.equals("success")){

                            SharedPreferences.Editor spe= sp.edit();
                            // The ID is stored untrimmed, while the CHANNEL extra gets the trimmed
                            // form. For example, " ab1 " is saved with its spaces and launched as
                            // "ab1".
                            spe.putString("mymeetingID",churchID);
                            spe.commit();

                            Intent i = new Intent(context, VideoActivity2.class);
                            i.putExtra("CHANNEL", churchID.trim());
                            i.putExtra("URL", mPublishUrl);
                            i.putExtra("NAME", userName);
                            i.putExtra("role", "join");
                            startActivity(i);

                        }else if (response.equals("invalid")){

                            // Failures here are shown as errors on the pin field, not through
                            // Message.
                            pin.setError("Invalid meeting ID");
                        }else if (response.equals("offline")){
                            pin.setError("meeting ID disabled");
                        }else if (response.equals("no")){
                            pin.setError("Error! Contact Golive Support");
                        }else {
                            pin.setError("Error try again later");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Message.message(context, "Error connecting");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                // The key is churchID, not the meetingID that Server2 sends, with the same
                // type=join.
                params.put("churchID", churchID);

                return params;
            }
        };

        //sending with a volley request queue
        int socketTimeout = 60000;//TIME OUT
        // Same single-attempt policy as Server2, but with a 60-second timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);

    }
    /**
     * Launches the meeting screen for a validated record. There are three branches: a private
     * meeting whose code is already cached, a private meeting that needs the code typed in, and
     * any non-private meeting. Each branch builds the same Intent and the same extras, and each
     * sends video, live and vchurch types through the quality and camera dialog.
     */
    public void GoLive(final String uid, final String pass, final String privacy, final String meetingid, final String type, final String name, final String limites, final String title, final String free, final String cdn, final String action, final String ch, final String time){

        // Only the exact value "private" triggers the code check; any other privacy value joins
        // directly.
        if (privacy.equals("private")){
            // access code saved after an earlier successful validation
            final String savedPass=sp.getString(uid+"ppase","");

            // The cached code must equal the server's current pass. If the server's code has
            // changed, the user is prompted again and the new code replaces the cached one.
            if (savedPass.equals(pass)){
                            Intent i = null;
                            // An unknown type falls back to AudioActivity, so i is never null when
                            // the extras are added.
                            if (type.equals("audio")){
                                i= new Intent(context, AudioActivity.class);
                            }else if (type.equals("video")){
                                i = new Intent(context, VideoActivity2.class);
                            }else if (type.equals("studio")){
                                i = new Intent(context, VideoActivityStudio.class);
                            }else if (type.equals("live")){
                                i = new Intent(context, VideoActivityLive.class);
                            }
                            else if (type.equals("vchurch")){
                                i = new Intent(context, VirtualChurch.class);
                            }else {
                                i = new Intent(context, AudioActivity.class);
                            }

                            // Every record field is forwarded as an extra, and the meeting screens
                            // read them by these keys, including the spelling "limites".
                            i.putExtra("CHANNEL", meetingid);
                            i.putExtra("URL", "");
                            i.putExtra("NAME", name);
                            i.putExtra("role", "join");
                            i.putExtra("pass", pass);
                            i.putExtra("type", type);
                            i.putExtra("privacy", privacy);
                            i.putExtra("limites", limites);
                            i.putExtra("title", title);
                            i.putExtra("uid", uid);
                            i.putExtra("free", free);
                            i.putExtra("cdn", cdn);
                            i.putExtra("ch", ch);
                            i.putExtra("time", time);
                            // Only Server2's action argument controls this; the join button passes
                            // an empty action, so "end" is absent there.
                            if (!action.equals("")){
                                i.putExtra("end", "true");
                            }

                            // Video, live and vchurch meetings ask for quality and camera first;
                            // audio, studio and any other type launch immediately.
                            if (type.equals("video") || type.equals("live") || type.equals("vchurch")){
                                final View view = LayoutInflater.from(context).inflate(
                                        R.layout.join_meeting_layout, null, false);

                                // The meeting is launched from the dialog's own Join button below,
                                // not from this in-layout button, whose handler does nothing.
                                final Button join=(Button)view.findViewById(R.id.join);
                                final RadioGroup radioGroupQuality = (RadioGroup) view.findViewById(R.id.radioQuality);
                                final RadioGroup radioGroupCamera = (RadioGroup) view.findViewById(R.id.radioCamera);

                                join.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });

                                // An effectively final copy is needed so the anonymous dialog
                                // listener can capture the intent.
                                final Intent finalI = i;
                                // Because the dialog cannot be cancelled, the user must pick Join
                                // or Cancel; Cancel just closes it without launching.
                                new AlertDialog.Builder(context).setCancelable(false).setView(view)
                                        .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // Both groups need a checked button, because
                                                // getCheckedRadioButtonId returns -1 when none is
                                                // selected and the lookup below then finds no view.
                                                int selectedId = radioGroupQuality.getCheckedRadioButtonId();
                                                int selectedIdCamera = radioGroupCamera.getCheckedRadioButtonId();
                                                RadioButton radioButton = (RadioButton) view.findViewById(selectedId);
                                                RadioButton radioButtonCamera = (RadioButton) view.findViewById(selectedIdCamera);
                                                // The selected button's label text is the value
                                                // used. The quality label is forwarded as-is, and
                                                // the camera label becomes "true" or "false".
                                                String camera= radioButtonCamera.getText().toString();
                                                String quality = radioButton.getText().toString();

                                                finalI.putExtra("quality", quality);
                                                // Only the labels "No" and "Yes" launch the meeting.
                                                // Any other camera label closes the dialog without
                                                // starting anything.
                                                if (camera.equals("No")){
                                                    finalI.putExtra("camera", "false");
                                                    context.startActivity(finalI);
                                                }else   if (camera.equals("Yes")){
                                                    finalI.putExtra("camera", "true");
                                                    context.startActivity(finalI);
                                                }

                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).show();

                            }else {
                                // Types without a pre-join dialog start at once, with no quality
                                // or camera extras.
                                context.startActivity(i);
                            }

                        }else {
                            // Prompts for the access code. This dialog can be dismissed, which
                            // cancels the join.
                            final View view = LayoutInflater.from(context).inflate(
                                    R.layout.access_meeting_layout, null, false);
                            TextView d_title=(TextView)view.findViewById(R.id.title);
                            TextView d_pass=(TextView)view.findViewById(R.id.pass);
                            new AlertDialog.Builder(context).setCancelable(true)
                                    .setTitle("Private meeting").setMessage("Enter meeting access code").setView(view)
                                    .setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // AlertDialog buttons close the dialog after their
                                            // handler runs, so after this message or a wrong code
                                            // the user has to tap Join again.
                                            if (d_pass.getText().toString().equals("")){
                                                Message.message(context, "Enter meeting access code");
                                            }else if (d_pass.getText().toString().equals(pass)){
                                                SharedPreferences.Editor spe= sp.edit();
                                                // Caches the accepted code under the uid key, so the
                                                // next join for the same uid and code skips this
                                                // prompt.
                                                spe.putString(uid+"ppase",pass);
                                                spe.commit();

                                                // Same type-to-activity mapping as the cached-code
                                                // branch, including the AudioActivity fallback.
                                                Intent intent = null;
                                                if (type.equals("audio")){
                                                    intent= new Intent(context, AudioActivity.class);
                                                }else if (type.equals("video")){
                                                    intent = new Intent(context, VideoActivity2.class);
                                                }else if (type.equals("studio")){
                                                    intent = new Intent(context, VideoActivityStudio.class);
                                                }else if (type.equals("live")){
                                                    intent = new Intent(context, VideoActivityLive.class);
                                                }
                                                else if (type.equals("vchurch")){
                                                    intent = new Intent(context, VirtualChurch.class);
                                                }else {
                                                    intent = new Intent(context, AudioActivity.class);
                                                }

                                                // Same extras and keys as the cached-code branch, so
                                                // the meeting screens see identical input whichever
                                                // branch launched them.
                                                intent.putExtra("CHANNEL", meetingid);
                                                intent.putExtra("URL", "");
                                                intent.putExtra("NAME", name);
                                                intent.putExtra("role", "join");
                                                intent.putExtra("pass", pass);
                                                intent.putExtra("type", type);
                                                intent.putExtra("privacy", privacy);
                                                intent.putExtra("limites", limites);
                                                intent.putExtra("title", title);
                                                intent.putExtra("uid", uid);
                                                intent.putExtra("free", free);
                                                intent.putExtra("cdn", cdn);
                                                intent.putExtra("ch", ch);
                                                intent.putExtra("time", time);
                                                if (!action.equals("")){
                                                    intent.putExtra("end", "true");
                                                }


                                                // Same quality and camera step as in the cached-code
                                                // branch, now opened after the code dialog closes.
                                                if (type.equals("video") || type.equals("live") || type.equals("vchurch")){
                                                    final View joinView = LayoutInflater.from(context).inflate(
                                                            R.layout.join_meeting_layout, null, false);

                                                    final Button join=(Button)joinView.findViewById(R.id.join);
                                                    final RadioGroup radioGroupQuality = (RadioGroup) joinView.findViewById(R.id.radioQuality);
                                                    final RadioGroup radioGroupCamera = (RadioGroup) joinView.findViewById(R.id.radioCamera);

                                                    join.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {

                                                        }
                                                    });

                                                    // Captured for the anonymous listener, as in the
                                                    // other branches.
                                                    final Intent finalI = intent;
                                                    new AlertDialog.Builder(context).setCancelable(false).setView(joinView)
                                                            .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                                    // As above, both radio groups need a checked button
                                                                    // for these lookups to find a view.
                                                                    int selectedId = radioGroupQuality.getCheckedRadioButtonId();
                                                                    int selectedIdCamera = radioGroupCamera.getCheckedRadioButtonId();
                                                                    RadioButton radioButton = (RadioButton) joinView.findViewById(selectedId);
                                                                    RadioButton radioButtonCamera = (RadioButton) joinView.findViewById(selectedIdCamera);
                                                                    String camera= radioButtonCamera.getText().toString();
                                                                    String quality = radioButton.getText().toString();

                                                                    finalI.putExtra("quality", quality);
                                                                    // Only "No" or "Yes" launches; any other label
                                                                    // leaves the join unfinished.
                                                                    if (camera.equals("No")){
                                                                        finalI.putExtra("camera", "false");
                                                                        context.startActivity(finalI);
                                                                    }else   if (camera.equals("Yes")){
                                                                        finalI.putExtra("camera", "true");
                                                                        context.startActivity(finalI);
                                                                    }

                                                                }
                                                            })
                                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                                }
                                                            }).show();

                                                }else {
                                                    // Audio, studio and unknown types launch right after
                                                    // a correct code.
                                                    context.startActivity(intent);
                                                }

                                            }else {
                                                // A wrong code only shows a message. Nothing is
                                                // cached and the previously cached value stays
                                                // unchanged.
                                                Message.message(context, "Invalid code");

                                            }
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).show();

                        }
                    }else {
                        // Non-private meetings skip the code check and build the same Intent
                        // directly.
                        Intent i = null;
                        if (type.equals("audio")){
                            i= new Intent(context, AudioActivity.class);
                        }else if (type.equals("video")){
                            i = new Intent(context, VideoActivity2.class);
                        }else if (type.equals("studio")){
                            i = new Intent(context, VideoActivityStudio.class);
                        }else if (type.equals("live")){
                            i = new Intent(context, VideoActivityLive.class);
                        }
                        else if (type.equals("vchurch")){
                            i = new Intent(context, VirtualChurch.class);
                        }else {
                            i = new Intent(context, AudioActivity.class);
                        }

                        // Same extras as the private branches. The pass is still forwarded even
                        // though no code was asked for.
                        i.putExtra("CHANNEL", meetingid);
                        i.putExtra("URL", "");
                        i.putExtra("NAME", name);
                        i.putExtra("role", "join");
                        i.putExtra("pass", pass);
                        i.putExtra("type", type);
                        i.putExtra("privacy", privacy);
                        i.putExtra("limites", limites);
                        i.putExtra("title", title);
                        i.putExtra("uid", uid);
                        i.putExtra("free", free);
                        i.putExtra("cdn", cdn);
                        i.putExtra("ch", ch);
                        i.putExtra("time", time);
                        // "end" is added only when the caller supplied a non-empty action.
                        if (!action.equals("")){
                            i.putExtra("end", "true");
                        }

                        // Same split by type as the private branches: only these three types get
                        // the pre-join dialog.
                        if (type.equals("video") || type.equals("live") || type.equals("vchurch")) {
                            final View view = LayoutInflater.from(context).inflate(
                                    R.layout.join_meeting_layout, null, false);

                            final Button join=(Button)view.findViewById(R.id.join);
                            final RadioGroup radioGroupQuality = (RadioGroup) view.findViewById(R.id.radioQuality);
                            final RadioGroup radioGroupCamera = (RadioGroup) view.findViewById(R.id.radioCamera);

                            join.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

                            // Captured for the anonymous listener, as in the private branches.
                            final Intent finalI = i;
                            new AlertDialog.Builder(context).setCancelable(false).setView(view)
                                    .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            // The same precondition applies: each group needs a
                                            // checked button before Join is pressed.
                                            int selectedId = radioGroupQuality.getCheckedRadioButtonId();
                                            int selectedIdCamera = radioGroupCamera.getCheckedRadioButtonId();
                                            RadioButton radioButton = (RadioButton) view.findViewById(selectedId);
                                            RadioButton radioButtonCamera = (RadioButton) view.findViewById(selectedIdCamera);
                                            String camera= radioButtonCamera.getText().toString();
                                            String quality = radioButton.getText().toString();

                                            finalI.putExtra("quality", quality);
                                            // The camera label becomes the "camera" extra as
                                            // "false" or "true"; any other label launches nothing.
                                            if (camera.equals("No")){
                                                finalI.putExtra("camera", "false");
                                                context.startActivity(finalI);
                                            }else   if (camera.equals("Yes")){
                                                finalI.putExtra("camera", "true");
                                                context.startActivity(finalI);
                                            }
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).show();

                        }else {
                            // Direct launch for audio, studio and unknown types.
                            context.startActivity(i);

                        }

                    }

    }

    /**
     * The "golive" preferences handle. onCreate sets it, Server2 and Server reassign it, and
     * GoLive reads and writes cached codes through it.
     */
    SharedPreferences sp;
    Button join, copy;
    /**
     * pin holds the meeting ID that is sent to the server; name is only checked for being
     * non-empty.
     */
    TextInputEditText pin, name;
    private String mChannelName;
    private String mPublishUrl;
    private String eName;

    /**
     * Set to this activity in onCreate. The dialogs, Intents and the Volley queue all use it.
     */
    Context context;
    FirebaseDatabase firebaseDatabase;
    /**
     * Points at "DataBase" after onCreate. Server2 switches it per meeting type on every response.
     */
    DatabaseReference databaseReference;
    /**
     * Obtained when the activity instance is constructed, before onCreate runs.
     */
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    private ValueEventListener userListener;
    /**
     * Volley queue shared by Server2 and Server. It is created on the first request and stopped
     * and cleared in onDestroy.
     */
    private RequestQueue requestQueue;
}
