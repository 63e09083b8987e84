/*
 * Runs the screen where a viewer enters a name, email, meeting ID and country to join a live
 * stream, and offers a way back into a meeting that is still open. onCreate fills the form from
 * the "golive" shared preferences, wires the buttons and decides whether the back-to-meeting
 * button shows, based on a saved activity name, its saved state and a saved time that getTime
 * turns into time left. The join button checks the input, writes the cleaned values back to the
 * same preferences and then calls Server2, which posts the meeting ID and opens LiveStreamPlayer
 * when the reply's "res" is "success". GoLive builds the launch intent for MultiActivity, asking
 * for an access code on private meetings and for quality and camera choices on some meeting types.
 * It reads the cname, cemail and ccountry fields, which only the join handler sets.
 */
package com.sellania.meetings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sellania.meetings.gogo.MultiActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityLive;
import com.sellania.meetings.gogo.VideoActivityStudio;
import com.sellania.meetings.gogo.VirtualChurch;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.juanpabloprado.countrypicker.CountryPicker;
import com.juanpabloprado.countrypicker.CountryPickerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinStream extends AppCompatActivity {
    Context context;
    SharedPreferences sp;
    private FirebaseFirestore db;
    CollectionReference collection;
    Activity activity;
    /**
     * Form inputs; country is filled by the country picker as well as by typing.
     */
    EditText pin,name,email,country;
    Intent intent;
    String uid;
    Button join,back,select,show,backToMeeting;
    LinearLayout main_con;
    Uri uri;
    ListenerRegistration registration;
    /**
     * The c-prefixed fields start null and are assigned only inside the join handler, because
     * onCreate reads the stored values into locals of the same names. The n-prefixed fields hold
     * the profile values stored under the "name", "email", "phone" and "country" keys.
     */
    String cname,cemail,ccountry,nname,nemail,nphone,ncountry;
    /**
     * Target class for the back-to-meeting button. It stays null unless the saved state is
     * "running", or is "stopped" with a positive time left, and the click handler checks for null.
     */
    Class activeMeeting;
    /**
     * Built on the first Server2 call and stopped and cleared in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_stream);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        context=this;
        activity=new Activity();
        db=FirebaseFirestore.getInstance();
        collection=db.collection("GoLiveMeetingsAudio");
        // Every preference read and write in this class goes through this one "golive" file, so
        // the keys used here must match the ones the meeting screens write.
        sp=getSharedPreferences("golive", Context.MODE_PRIVATE);

        pin=findViewById(R.id.meetingID);
        name=findViewById(R.id.name);
        email=findViewById(R.id.email);
        join=findViewById(R.id.join);
        backToMeeting=findViewById(R.id.backToMeeting);
        country=findViewById(R.id.coutry);
        select=findViewById(R.id.sel);
        main_con=findViewById(R.id.main1);
        show=findViewById(R.id.show);

        // These locals shadow the fields of the same names, so the cname, cemail and ccountry
        // fields are not set here.
        String cname=sp.getString( "cname","");
        String cemail=sp.getString( "cemail","");
        // The meeting ID is stored under "cpin2", and both prefill branches below take the pin
        // from this value.
        String cpin=sp.getString( "cpin2","");
        String ccountry=sp.getString( "ccountry","");

        nname=sp.getString( "name","");
        nemail=sp.getString( "email","");
        nphone=sp.getString( "phone","");
        ncountry=sp.getString( "country","");

        // A stored join name means the form has been filled before, so it is prefilled and
        // collapsed, leaving only the join button and the show button.
        if(!cname.equals("")){
            email.setText(cemail);
            name.setText(cname);
            pin.setText(cpin);
            country.setText(ccountry);
            main_con.setVisibility(View.GONE);
        }

        // This runs after the block above, so when both sets are stored the profile name, email
        // and country replace the last-used ones, while the pin still comes from "cpin2".
        if(!nname.equals("")){
            email.setText(nemail);
            name.setText(nname);
            pin.setText(cpin);
            country.setText(ncountry);
            main_con.setVisibility(View.GONE);
        }

        // The show button appears only when a branch above has collapsed the form, and it gives
        // the user a way to reopen it.
        if(!nname.equals("") || !cname.equals("")){
            show.setVisibility(View.VISIBLE);
        }

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_con.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);
            }
        });

        // The picker is added to the fragment manager under the tag "CountryPicker", and the
        // listener finds it again by that tag to dismiss it. The strings here and at both show
        // calls must match, or the lookup returns null.
        final CountryPicker picker =
                CountryPicker.getInstance("Select Country", new CountryPickerListener() {
                    @Override
                    public void onSelectCountry(String countryName, String countryCode) {
                        country.setText(countryName);
                        DialogFragment countryPicker =
                                (DialogFragment) getSupportFragmentManager().findFragmentByTag("CountryPicker");
                        countryPicker.dismiss();
                    }
                });


        // The country field and the select button both open the same picker instance.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });

        backToMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activeMeeting is still null when the button stayed visible only through its
                // layout default, or when no state branch below assigned a class, so the click
                // just shows a message.
                if(activeMeeting==null){
                    Message.message(context,"Ok");
                }else{
                    // Relaunches the saved meeting class with a fixed set of extras. "terminate"
                    // set to "yes" is the only extra here that differs from a normal join.
                    Intent intent = new Intent(context, activeMeeting);
                    intent.putExtra("CHANNEL", "f");
                    intent.putExtra("URL", "");
                    intent.putExtra("NAME", "f");
                    intent.putExtra("role", "join");
                    intent.putExtra("pass", "r");
                    intent.putExtra("type", "r");
                    intent.putExtra("privacy", "r");
                    intent.putExtra("limites", "10");
                    intent.putExtra("title", "r");
                    intent.putExtra("uid", "r");
                    intent.putExtra("free", "r");
                    intent.putExtra("cdn", "r");
                    intent.putExtra("ch", "rr");
                    intent.putExtra("time", "rr");
                    intent.putExtra("email", "rr");
                    intent.putExtra("name", "rr");
                    intent.putExtra("country", "rr");
                    intent.putExtra("terminate", "yes");
                    startActivity(intent);
                }
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });

        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field also reopens the form, because it may have been collapsed by the
                // prefill above and the user could not otherwise see which field is missing.
                if(name.getText().toString().equals("") || email.getText().toString().equals("") || pin.getText().toString().equals("") || country.getText().toString().equals("")){
                    Message.message(context,"Kindly provide all info");
                    main_con.setVisibility(View.VISIBLE);
                }else{
                    String email1=email.getText().toString().toLowerCase().trim();

                    if (Patterns.EMAIL_ADDRESS.matcher(email1).matches()) {
                        NetworkUtil netWorkUtil=new NetworkUtil(context);
                        String status=netWorkUtil.getConnectivityStatus();

                        // Only the status string "none" stops the join. Any other value returned
                        // by NetworkUtil lets it go ahead.
                        if (status.equals("none")) {
                            Message.message(context, "No internet");
                        } else {

                            // The pin is lowercased and trimmed before it is checked. " ABC12 "
                            // becomes "abc12" and passes, while "abc 12" is rejected for its inner
                            // space, as is any pin containing *, #, &, @ or !.
                            String pin1=pin.getText().toString().toLowerCase().trim();

                            if(pin1.contains(" ") || pin1.contains("*") || pin1.contains("#") || pin1.contains("&") || pin1.contains("@") || pin1.contains("!")){

                                Message.message(context,"Invalid meeting ID");

                            }else{
                                // These fields are what GoLive later passes as the email, name and
                                // country extras.
                                JoinStream.this.cname=name.getText().toString().trim();
                                JoinStream.this.ccountry=country.getText().toString().trim();
                                JoinStream.this.cemail=email1;

                                // commit writes synchronously, so Server2, which reads these keys
                                // back from preferences, sees the values just entered.
                                SharedPreferences.Editor editor=sp.edit();
                                editor.putString( "cname",JoinStream.this.cname);
                                editor.putString( "cemail",JoinStream.this.cemail);
                                editor.putString( "cpin2",pin1);
                                editor.putString( "ccountry",JoinStream.this.ccountry);
                                editor.commit();

                                Server2(pin.getText().toString().toLowerCase().trim(),"");

                            }

                        }

                    } else {
                        Message.message(context,"Invalid email address");
                    }

                }
            }
        });

        // The state is stored under a key equal to the saved activity name. If "activity1" holds
        // "videoActivity", the state is read from the key "videoActivity", and an empty name reads
        // the key "".
        String savedTime=sp.getString( "activityTime","");
        String savedActivity=sp.getString( "activity1","");
        String savedState=sp.getString( savedActivity,"");


        // With no saved activity, the button keeps whatever visibility the layout gives it and
        // activeMeeting stays null.
        if(savedActivity.equals("")){


        }else{
            // A stopped meeting with no saved time is never offered again.
            if(savedState.equals("stoped")){
                if(savedTime.equals("")){
                    backToMeeting.setVisibility(View.GONE);

                }else{
                    // A stopped meeting is offered again only while getTime is positive. Zero
                    // (including an unparseable time) or negative hides the button.
                    if(getTime(savedTime)<=0){
                        backToMeeting.setVisibility(View.GONE);

                    }else{
                        backToMeeting.setVisibility(View.VISIBLE);
                        activeMeeting=getActiveClass(savedActivity);

                    }

                }

            }else if(savedState.equals("running")){
                backToMeeting.setVisibility(View.VISIBLE);
                activeMeeting=getActiveClass(savedActivity);

            }else if(savedState.equals("destroyed")){
                backToMeeting.setVisibility(View.GONE);

            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key. The call still falls through to the
        // superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the meeting ID to the server and acts on the first entry of the reply's "GoLive"
     * array. The progress dialog cannot be cancelled, so it blocks the screen until a reply or
     * error arrives or the 30 s timeout runs out.
     */
    private void Server2(final String meetingid, final String app) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The name, email and country sent on to the player are read back from preferences, not
        // from the form, so they are the values the join handler just committed.
        sp=context.getSharedPreferences("golive", Context.MODE_PRIVATE);

        final String name=sp.getString("cname","");
        final String email=sp.getString("cemail","");
        final String country=sp.getString("ccountry","");

        // The endpoint is the base URL from SERVER.URL() with "golive_con.php" appended, sent as a
        // POST form.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so it goes away whichever branch or
                        // exception follows.
                        progressDialog.dismiss();

                        try {
                            // A reply without a "GoLive" array, with an empty array, or missing
                            // any of the six keys read below throws JSONException and ends in the
                            // catch block.
                            JSONObject jsonObjectx = new JSONObject(response.toString());
                            JSONArray jsonArrayResults = jsonObjectx.getJSONArray("GoLive");
                            JSONObject jsondata = jsonArrayResults.getJSONObject(0);

                            final String res=jsondata.getString("res");
                            // unused fields are still required in the response
                            jsondata.getString("uid");
                            final String meetingID2=jsondata.getString("meetingid");
                            final String link2=jsondata.getString("link");
                            jsondata.getString("start_date");
                            jsondata.getString("end_date");

                            // "res" picks the outcome: "success" opens the player, while
                            // "expired", "off", "invalid" and "exceed" each show a toast and a
                            // blocking dialog. Any other value gets the generic error.
                            if(res.equals("success")){
                                Message.message(context,"Successful");

                                // The player receives the meeting ID and link returned by the
                                // server, not the ID the user typed.
                                Intent intent=new Intent(context, LiveStreamPlayer.class);
                                intent.putExtra("name",name);
                                intent.putExtra("email",email);
                                intent.putExtra("country",country);
                                intent.putExtra("meetingID",meetingID2);
                                intent.putExtra("link",link2);
                                startActivity(intent);

                            }else if(res.equals("expired")){
                                Message.message(context,"Live stream plan on this account has expired");
                              new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("No active subscription plan").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialogInterface, int i) {


                                  }
                              }).show();
                            }
                            else if(res.equals("expired")){
                                Message.message(context,"Account not active");
                                new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Account not active").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        progressDialog.dismiss();

                                    }
                                }).show();

                            }
                            else if(res.equals("off")){
                                Message.message(context,"Live Stream account disabled");
                                new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("This live stream account is disabled").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        progressDialog.dismiss();

                                    }
                                }).show();

                            }
                            else if(res.equals("invalid")){
                                Message.message(context,"Invalid account");
                                new AlertDialog.Builder(context).setCancelable(false).setTitle("Account not registered").setMessage("This account is not registered for live stream. Please send a request to streams@company.example").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        progressDialog.dismiss();

                                    }
                                }).show();

                            }
                            else if(res.equals("exceed")){
                                Message.message(context,"Maximum admin reached");
                                new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Maximum admin reached").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        progressDialog.dismiss();

                                    }
                                }).show();

                            }
                            else{
                                Message.message(context,"Error try again later");
                                new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error try again later").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        progressDialog.dismiss();

                                    }
                                }).show();

                            }

                        } catch (JSONException e) {
                            // The toast includes the exception text, while the dialog shows only a
                            // generic message.
                            Message.message(context,"Error connecting"+e.toString());
                            new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    progressDialog.dismiss();

                                }
                            }).show();

                            progressDialog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures, HTTP error statuses and the 30 s timeout all arrive here
                // instead of at onResponse.
                progressDialog.dismiss();
                Message.message(context,"Error connecting");
                new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.dismiss();

                    }
                }).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("type", "stream");
                hashMap.put("meetingID", meetingid);

                return hashMap;
            }
        };
        // With 0 retries the request is sent once, and a reply slower than 30,000 ms fails through
        // the error listener.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // One queue is built on the first call and shared by later calls until destroy.
        if(requestQueue==null){
            requestQueue = Volley.newRequestQueue(context);
        }
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }


    /**
     * Builds a MultiActivity join intent from the given meeting data and the c-prefixed fields.
     * Private meetings first need an access code, which is remembered per uid after one correct
     * entry. For the types video1, live1 and vchurch1, a dialog collects quality and camera before
     * launch, and every other type starts at once.
     */
    public void GoLive(final String uid, final String pass, final String privacy, final String meetingid, final String type, final String name, String limites, final String title, final String free, final String cdn, final String action, final String ch, String time,final String type2){

        if(privacy.equals("private")){

            // The remembered code is stored under the uid with "ppase" appended, so uid "u1" uses
            // the key "u1ppase".
            String saved=sp.getString( uid+"ppase","");

            // A remembered code equal to the current pass skips the prompt. If the meeting's pass
            // has changed since, the user is asked again.
            if(saved.equals(pass)){

                final Intent finalI = new Intent(context, MultiActivity.class);

                finalI.putExtra("CHANNEL", meetingid);
                finalI.putExtra("URL", "");
                finalI.putExtra("NAME", name);
                finalI.putExtra("role", "join");
                finalI.putExtra("pass", pass);
                finalI.putExtra("type", type);
                finalI.putExtra("type2", type2);
                finalI.putExtra("privacy", privacy);
                finalI.putExtra("limites", limites);
                finalI.putExtra("title", title);
                finalI.putExtra("uid", uid);
                finalI.putExtra("free", free);
                finalI.putExtra("cdn", cdn);
                finalI.putExtra("ch", ch);
                finalI.putExtra("time", time);
                // cemail, cname and ccountry are null unless the join handler has run in this
                // activity instance.
                finalI.putExtra("email", cemail);
                finalI.putExtra("name", cname);
                finalI.putExtra("country", ccountry);

                // Any non-empty action adds "end" set to "true". An empty action adds no "end"
                // extra at all.
                if(!action.equals("")){
                    finalI.putExtra("end", "true");
                }

                if(type.equals("video1") || type.equals("live1") || type.equals("vchurch1")){
                    final View view= LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);

                    Button button=view.findViewById(R.id.join);
                    final RadioGroup radioGroup=view.findViewById(R.id.radioQuality);
                    final RadioGroup radioGroup2=view.findViewById(R.id.radioCamera);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    AlertDialog.Builder builder=new AlertDialog.Builder(context).setCancelable(false).setView(view).setPositiveButton("Join", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // The chosen radio buttons are found by their checked IDs, and their
                            // label text becomes the extras. The quality label is passed as is, a
                            // camera label of "No" gives "false", "Yes" gives "true", and any
                            // other label starts nothing.
                            int selectedQuality=radioGroup.getCheckedRadioButtonId();
                            int selectedCamera=radioGroup2.getCheckedRadioButtonId();
                            RadioButton qualityButton=view.findViewById(selectedQuality);
                            RadioButton cameraButton=view.findViewById(selectedCamera);
                            String camera=cameraButton.getText().toString();
                            String quality=qualityButton.getText().toString();

                            finalI.putExtra("quality",quality);

                            if(camera.equals("No")){
                                finalI.putExtra("camera","false");
                                context.startActivity(finalI);

                            }else if(camera.equals("Yes")){
                                finalI.putExtra("camera","true");

                                context.startActivity(finalI);

                            }
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

                    builder.show();

                }else{
                    context.startActivity(finalI);

                }

            }else{

                // A wrong or missing code leads here, to a cancelable dialog that asks for the
                // access code.
                View view= LayoutInflater.from(context).inflate(R.layout.access_meeting_layout,null,false);
                final TextView titleText=view.findViewById(R.id.title);
                final TextView passInput=view.findViewById(R.id.pass);

                AlertDialog.Builder builder=new AlertDialog.Builder(context).setCancelable(true).setTitle("Private meeting")
                        .setMessage("Enter meeting access code").setView(view).setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // An empty entry only shows a message. The dialog still closes, as
                                // an AlertDialog does after any button press.
                                if(passInput.getText().toString().equals("")){
                                    Message.message(context,"Enter meeting access code");
                                }else{
                                    // The entered code must match pass exactly, with no trimming
                                    // or case folding, so "Abc" does not match "abc".
                                    if(passInput.getText().toString().equals(pass)){
                                        // Saving the code under the uid-based key makes the next
                                        // GoLive call for this uid take the direct path above.
                                        SharedPreferences.Editor editor=sp.edit();
                                        editor.putString( uid+"ppase",pass);
                                        editor.commit();

                                        final Intent intent = new Intent(context, MultiActivity.class);
                                        intent.putExtra("CHANNEL", meetingid);
                                        intent.putExtra("URL", "");
                                        intent.putExtra("NAME", name);
                                        intent.putExtra("role", "join");
                                        intent.putExtra("pass", pass);
                                        intent.putExtra("type", type);
                                        intent.putExtra("type2", type2);
                                        intent.putExtra("privacy", privacy);
                                        intent.putExtra("limites", limites);
                                        intent.putExtra("title", title);
                                        intent.putExtra("uid", uid);
                                        intent.putExtra("free", free);
                                        intent.putExtra("cdn", cdn);
                                        intent.putExtra("ch", ch);
                                        intent.putExtra("time", time);
                                        intent.putExtra("email", cemail);
                                        intent.putExtra("name", cname);
                                        intent.putExtra("country", ccountry);

                                        if(!action.equals("")){
                                            intent.putExtra("end", "true");
                                        }
                                        // Same type rule as the direct path: video1, live1 and
                                        // vchurch1 ask for quality and camera before launching.
                                        if(type.equals("video1") || type.equals("live1") || type.equals("vchurch1")){
                                            final View view=LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);
                                            Button button=view.findViewById(R.id.join);
                                            final RadioGroup radioGroup=view.findViewById(R.id.radioQuality);
                                            final RadioGroup radioGroup2=view.findViewById(R.id.radioCamera);
                                            button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                            AlertDialog.Builder builder=new AlertDialog.Builder(context).setCancelable(false).setView(view).setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    int selectedQuality=radioGroup.getCheckedRadioButtonId();
                                                    int selectedCamera=radioGroup2.getCheckedRadioButtonId();
                                                    RadioButton qualityButton=view.findViewById(selectedQuality);
                                                    RadioButton cameraButton=view.findViewById(selectedCamera);
                                                    String camera=cameraButton.getText().toString();
                                                    String quality=qualityButton.getText().toString();

                                                    intent.putExtra("quality",quality);

                                                    if(camera.equals("No")){
                                                        intent.putExtra("camera","false");
                                                        context.startActivity(intent);

                                                    }else if(camera.equals("Yes")){
                                                        intent.putExtra("camera","true");

                                                        context.startActivity(intent);

                                                    }
                                                }
                                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                }
                                            });

                                            builder.show();
                                        }else{
                                            context.startActivity(intent);

                                        }


                                    }else{
                                        // A wrong code is not saved, so the prompt comes back on
                                        // the next call.
                                        Message.message(context,"Invalid code");
                                    }
                                }
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                builder.show();

            }

        }else{
            // Any privacy value other than "private" joins with no code check.
            final Intent finalI = new Intent(context, MultiActivity.class);
            Log.e("channel1", uid+" / "+"Join");

            finalI.putExtra("CHANNEL", meetingid);
            finalI.putExtra("URL", "");
            finalI.putExtra("NAME", name);
            finalI.putExtra("role", "join");
            finalI.putExtra("pass", pass);
            finalI.putExtra("type", type);
            finalI.putExtra("type2", type2);
            finalI.putExtra("privacy", privacy);
            finalI.putExtra("limites", limites);
            finalI.putExtra("title", title);
            finalI.putExtra("uid", uid);
            finalI.putExtra("free", free);
            finalI.putExtra("cdn", cdn);
            finalI.putExtra("ch", ch);
            finalI.putExtra("time", time);
            finalI.putExtra("email", cemail);
            finalI.putExtra("name", cname);
            finalI.putExtra("country", ccountry);

            if(!action.equals("")){
                finalI.putExtra("end", "true");
            }

            // Public meetings use the same quality and camera dialog for these three types.
            if(type.equals("video1") || type.equals("live1") || type.equals("vchurch1")){
                final View view=LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);

                Button button=view.findViewById(R.id.join);
                final RadioGroup radioGroup=view.findViewById(R.id.radioQuality);
                final RadioGroup radioGroup2=view.findViewById(R.id.radioCamera);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });

                AlertDialog.Builder builder=new AlertDialog.Builder(context).setCancelable(false).setView(view).setPositiveButton("Join", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        int selectedQuality=radioGroup.getCheckedRadioButtonId();
                        int selectedCamera=radioGroup2.getCheckedRadioButtonId();
                        RadioButton qualityButton=view.findViewById(selectedQuality);
                        RadioButton cameraButton=view.findViewById(selectedCamera);
                        String camera=cameraButton.getText().toString();
                        String quality=qualityButton.getText().toString();

                        finalI.putExtra("quality",quality);

                        // As in the private paths, only the labels "No" and "Yes" lead to a
                        // launch.
                        if(camera.equals("No")){
                            finalI.putExtra("camera","false");
                            context.startActivity(finalI);

                        }else if(camera.equals("Yes")){
                            finalI.putExtra("camera","true");

                            context.startActivity(finalI);

                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.show();

            }else{
                context.startActivity(finalI);

            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the power-saver prompt returns each time the screen comes
        // back while saver mode is on.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

        // isPowerSaveMode needs API 21, so older devices skip the check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(pm.isPowerSaveMode()){

                new AlertDialog.Builder(context).setCancelable(false).setTitle("Power saver").setMessage("Disable power saver mode for better performance").setPositiveButton("Goto settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Opens the system battery saver settings with request code 0.
                        startActivityForResult(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS),0);

                    }
                }).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps queued requests from being processed once the activity is gone.
        // Clearing the field makes a later Server2 call build a fresh queue.
        if(requestQueue!=null){
            requestQueue.stop();
            requestQueue=null;
        }
        super.onDestroy();
    }

    /**
     * Maps a saved activity name to the class to relaunch. An unknown or empty name falls back to
     * MultiActivity, so the result is never null; for example, "liveActivity" gives
     * VideoActivityLive and "other" gives MultiActivity.
     */
    public Class getActiveClass(String active){
        Class activityClass=null;
        if("audioActivity".equals(active)){
            activityClass=MultiActivity.class;

        }else if("videoActivity".equals(active)){
            activityClass= VideoActivity2.class;

        }else if("liveActivity".equals(active)){
            activityClass= VideoActivityLive.class;

        }else if("studioActivity".equals(active)){
            activityClass= VideoActivityStudio.class;

        }else if("churchActivity".equals(active)){
            activityClass= VirtualChurch.class;

        }else{
            activityClass= MultiActivity.class;

        }

        return activityClass;
    }

    /**
     * endd keeps the last parsed target date.
     */
    Date endd;
    /**
     * The parts are fields, not locals, so a failed parse returns whatever an earlier call left in
     * them. On the first call in an activity instance that is 0.
     */
    long elapsedMinutes,elapsedHours,elapsedDays;

    /**
     * Returns whole hours (days × 24 + hours) plus minutes of the time left until the saved time.
     * For a time 1 day 2 h 30 min ahead, difference is 95,400,000 ms, giving days 1, hours 2 and
     * minutes 30, so 24 + 2 + 30 = 56 is returned. For a time 10 minutes past, difference is
     * -600,000 ms, and because Java's % keeps the sign, minutes is -10 and -10 is returned.
     */
    public long getTime(String time) {

        // The same formatter reads both the current-time string and the saved time in the device's
        // default zone. The difference therefore compares the saved wall-clock time with the
        // current wall-clock time at UTC+01:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-M-dd HH:mm");
        DateTime now = new DateTime();
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        String nowText = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(formatter);
        // nowText ends as the current time at a fixed +1 hour offset, rendered in the same pattern
        // the parser reads.
        nowText = now.withZone(DateTimeZone.forOffsetHours(1)).toString(formatter);

        Date nowDate = null;
        try {
            nowDate = simpleDateFormat.parse(nowText);
            Date targetDate = simpleDateFormat.parse(time);

            // The difference is positive when the saved time lies ahead and negative once it has
            // passed.
            long difference = targetDate.getTime() - nowDate.getTime();
            System.out.println("startDate : " + nowDate);
            System.out.println("endDate : "+ targetDate);
            System.out.println("different : " + difference);
            endd=targetDate;
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Integer division truncates toward zero, so each part keeps the sign of the
            // difference.
            elapsedDays = difference / daysInMilli;
            difference = difference % daysInMilli;

            elapsedHours = difference / hoursInMilli;
            difference = difference % hoursInMilli;

            // Leftover seconds are dropped, so a target 45 s ahead yields days, hours and minutes
            // of 0, getTime returns 0, and the button stays hidden.
            elapsedMinutes = difference / minutesInMilli;
            difference = difference % minutesInMilli;

            long elapsedSeconds = difference / secondsInMilli;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return elapsedDays * 24 + elapsedHours + elapsedMinutes;
    }

}
