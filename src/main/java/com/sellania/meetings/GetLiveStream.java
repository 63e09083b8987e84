/*
 * Lets a viewer join a live stream by its stream ID. onCreate seeds a persistent random id, loads
 * saved details from the "golive" preferences, and blocks the screen with a progress dialog while
 * getUpdate reads the Firestore "AndroidUpdate" collection. Init runs only from getUpdate's
 * callbacks. It fills the form, reports activity to the server, and takes the stream ID from an
 * opening deep link. Submitting saves the form and calls Server2, which posts to golive_con.php
 * and opens LiveStreamPlayer on success. GoLive builds the MultiActivity join intent and gates
 * private meetings behind a cached passcode. One lazily created Volley queue serves every request
 * and is stopped in onDestroy.
 */
package com.sellania.meetings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sellania.meetings.gogo.MultiActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.juanpabloprado.countrypicker.CountryPicker;
import com.juanpabloprado.countrypicker.CountryPickerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveStream extends AppCompatActivity {
    /**
     * Views looked up in onCreate. main_con is the form container that Init collapses once saved
     * details exist, and show reopens it.
     */
    Button join, select, back, backToMeeting, show;
    EditText pin, name, email, country;
    /**
     * Only uid gets an initial value; the other strings stay null until assigned. na, em, pi and
     * co hold the last submitted form (keys cname, cemail, cpin2, ccountry). nname, nemail, nphone
     * and ncountry hold the account keys name, email, phone and country. cname, cemail and
     * ccountry are set just before a submission and are later read by GoLive.
     */
    String cname,cemail, ccountry, na, em, pi,co, nname, nemail, nphone, ncountry,uid = "";
    Intent intent;
    LinearLayout main_con;
    Activity activity;
    Context context;
    Uri uri;
    ProgressDialog progressDialog;
    SharedPreferences sp;
    private FirebaseFirestore db;
    CollectionReference collection, updateCol;
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    ListenerRegistration registration;
    private ValueEventListener userListener;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    /**
     * Shared by Server2 and Activity through getVolleyQueue, which creates it on first use;
     * onDestroy stops it.
     */
    private RequestQueue volleyQueue;
    /**
     * Sets up the toolbar, Firestore references and preferences, then shows a non-cancelable
     * progress dialog and hands control to getUpdate. Init, which wires the form, runs only after
     * the update check answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_live_stream);
        Toolbar toolbar = (Toolbar) findViewById(R.id.maintoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        activity = new Activity();
        db = FirebaseFirestore.getInstance();
        // Firestore collection references; updateCol is the one getUpdate reads to decide whether
        // an app update must be shown first.
        collection = db.collection("GoLiveMeetingsAudio");
        updateCol = db.collection("AndroidUpdate");
        // Every value this screen persists lives in this private "golive" preference file, which
        // later methods reopen under the same name.
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);

        //Generate a random user id once
        String suid = sp.getString("suid", "");
        // The suid is created only when absent, so it stays stable across launches. commit writes
        // synchronously, so Init can read it back right away when it has no email to send to
        // activity.php. Example: first launch finds "", stores 20 random digits, and every later
        // launch reuses them.
        if (suid.equals("")) {
            String numeric = RandomStringUtils.randomNumeric(20);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("suid", numeric);
            editor.commit();
        }

        //register views
        join = findViewById(R.id.join);
        pin = findViewById(R.id.meetingID);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        join = findViewById(R.id.join);
        show = findViewById(R.id.show);
        country = findViewById(R.id.coutry);
        select = findViewById(R.id.sel);
        main_con = findViewById(R.id.main1);

        // The last values the user submitted on this screen, written by Init's submit paths under
        // these keys.
        na = sp.getString("cname", "");
        em = sp.getString("cemail", "");
        pi = sp.getString("cpin2", "");
        co = sp.getString("ccountry", "");

        // Account-level details stored under separate keys; Init lets them override the saved form
        // values.
        nname = sp.getString("name", "");
        nemail = sp.getString("email", "");
        nphone = sp.getString("phone", "");
        ncountry = sp.getString("country", "");
        // The dialog cannot be dismissed by the user; getUpdate's success and failure callbacks
        // dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Init is deliberately not called here; getUpdate calls it unless a mandatory update
        // dialog is shown.
        getUpdate();

    }

    /**
     * Prefills the form, pings activity.php, installs the country picker, reads a stream ID from
     * the launching link, auto-submits a link-based join when every field is filled, and wires the
     * join button. It must run after onCreate has loaded na, em, pi, co and the n-prefixed fields.
     */
    public void Init(){
        // A previous submission exists, so its values fill the form and the form is collapsed to
        // let the user go straight on.
        if (!na.equals("")) {
            email.setText(em);
            name.setText(na);
            pin.setText(pi);
            country.setText(co);
            main_con.setVisibility(View.GONE);
        }
        // Runs after the block above, so account details overwrite the saved form name, email and
        // country when both exist. The pin still comes from the saved cpin2.
        if (!nname.equals("")) {
            email.setText(nemail);
            name.setText(nname);
            pin.setText(pi);
            country.setText(ncountry);
            main_con.setVisibility(View.GONE);
        }
        // Whenever the form was collapsed by either block, the show button is offered as the way
        // to expand it again.
        if (!na.equals("") || !nname.equals("")){
            show.setVisibility(View.VISIBLE);
        }
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_con.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);
            }
        });
        // Chooses the identity for the activity ping: the account email if stored, else the saved
        // form email, else the random suid. Example: no account email and no cemail sends the
        // 20-digit suid.
        String email2 = sp.getString("email", "");
        if (email2.equals("")){
                    sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
                    if (sp.getString("cemail", "").equals("")) {
                        String suid = sp.getString("suid", "");
                        Activity(suid);
                    } else {
                        Activity(em);
                    }
        }else {
            Activity(email2);
        }
        // One picker instance serves both the country field and the select button. It is shown and
        // looked up under the same "CountryPicker" tag; if the tags differ, findFragmentByTag
        // returns null and the dismiss call fails.
        final CountryPicker picker = CountryPicker.getInstance("Select Country", new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code) {
                country.setText(name);
                DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("CountryPicker");
                fragment.dismiss();
            }
        });
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });
        // String.valueOf on a null Uri yields the text "null", which is why the check compares
        // against that string. When the link contains "s/", the text after the first "s/" becomes
        // the stream ID. Example: ".../s/abc123" gives "abc123".
        intent = getIntent();
        uri = intent.getData();
        String link = String.valueOf(uri);
        if (!link.equals("null")) {
            if (link.contains("s/")) {
                uid = link.split("s/")[1];
            }
        }
        // A stream ID taken from the link is shown in the pin field and locked so the user cannot
        // change it.
        if (!uid.equals("")) {
            pin.setText(uid);
            pin.setEnabled(false);
        }
        // This if has no braces; its only body is the connectivity check, and the else further
        // down belongs to this all-fields test.
        if (!name.getText().toString().equals("") && !email.getText().toString().equals("") && !pin.getText().toString().equals("") && !country.getText().toString().equals(""))
            if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                Message.message(context, "No internet");
            } else {
                String email1 = email.getText().toString().toLowerCase().trim();
                String pin1 = pin.getText().toString().toLowerCase().trim();
                // IDs containing a space, *, #, &, @ or ! are rejected. Example: "ab c" or
                // "room#1" shows "Invalid stream ID" and nothing is sent.
                if (pin1.contains(" ") || pin1.contains("*") || pin1.contains("#") || pin1.contains("&") || pin1.contains("@") || pin1.contains("!")) {
                    Message.message(context, "Invalid stream ID");
                } else {
                    cname = name.getText().toString().trim();
                    ccountry = country.getText().toString().trim();
                    cemail = email1;
                    // The values are saved before the request because Server2 reads name, email
                    // and country back from preferences rather than from the fields. The next
                    // launch also prefills from them.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("cname", cname);
                    editor.putString("cemail", cemail);
                    editor.putString("cpin2", pin1);
                    editor.putString("ccountry", ccountry);

                    editor.commit();
                    // Only a launch with a link submits automatically. A form filled from saved
                    // values with no link is saved here but waits for the join button.
                    if (!link.equals("null")) {
                        if (link.contains("s/")) {
                            uid = link.split("s/")[1];
                            String meetingid = uid.toLowerCase().trim();
                            // The server gets the lowercased, trimmed ID while the field keeps the
                            // link's original case. The status argument is empty, so no end flag
                            // is involved.
                            Server2(meetingid,"");
                            pin.setText(uid);
                        } else {
                            // A link without "s/" carries no usable ID; the only way out of this
                            // non-cancelable alert sends the user to JoinMeeting and closes this
                            // screen.
                            AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).setTitle("Error").setMessage("Invalid stream ID").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(context, JoinMeeting.class));
                                    finish();
                                }
                            }).show();
                        }
                    }
                }
            }else{
                // Reached when any of the four fields is empty, so the collapsed form is reopened
                // for the user to complete.
                Message.message(context, "Kindly provide all info");
                main_con.setVisibility(View.VISIBLE);
            }
        // Manual submission checks in a fixed order: all fields present, email pattern,
        // connectivity, forbidden ID characters. Only then does it save the details and call
        // Server2, so each failure shows one message and sends nothing.
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (name.getText().toString().equals("") || email.getText().toString().equals("") || pin.getText().toString().equals("") || country.getText().toString().equals("")) {
                    Message.message(context, "Kindly provide all info");
                    main_con.setVisibility(View.VISIBLE);
                } else {
                    String email1 = email.getText().toString().toLowerCase().trim();
                    // Uses Android's built-in email pattern on the lowercased, trimmed text; that
                    // same text is what gets saved as cemail.
                    if (!Patterns.EMAIL_ADDRESS.matcher(email1).matches()) {
                        Message.message(context, "Invalid email address");
                    } else {
                        if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                            Message.message(context, "No internet");
                        } else {
                            String pin1 = pin.getText().toString().toLowerCase().trim();
                            if (pin1.contains(" ") || pin1.contains("*") || pin1.contains("#") || pin1.contains("&") || pin1.contains("@") || pin1.contains("!")) {
                                Message.message(context, "Invalid stream ID");
                            } else {
                                cname = name.getText().toString().trim();
                                ccountry = country.getText().toString().trim();
                                cemail = email1;
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("cname", cname);
                                editor.putString("cemail", cemail);
                                editor.putString("cpin2", pin1);
                                editor.putString("ccountry", ccountry);

                                editor.commit();
                                // Sends the same lowercased, trimmed ID that was just saved as
                                // cpin2.
                                Server2(pin.getText().toString().toLowerCase().trim(),"");
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * POSTs type=stream and the meeting ID to golive_con.php. It expects {"GoLive":[{...}]} and
     * reads only the first element, which must hold res, uid, meetingid, link, start_date and
     * end_date. A missing key makes getString throw, which lands in the JSONException branch. On
     * "success" it opens LiveStreamPlayer; every other result shows an alert.
     */
    private void Server2(final String meetingid, String status){
        // Details are read from preferences at call time, so callers must save them first. The
        // local nname here is the saved form name (cname), not the account name held in the field
        // of the same name.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        String nname = sp.getString("cname", "");
        String cemail = sp.getString("cemail", "");
        String cco = sp.getString("ccountry","");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is dismissed as soon as any response arrives, before
                // parsing, so every branch below starts with it closed.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    //result status
                    String res = jsonObject1.getString("res");
                    String uid = jsonObject1.getString("uid");
                    String meetingId = jsonObject1.getString("meetingid");
                    String link = jsonObject1.getString("link");
                    String start_date = jsonObject1.getString("start_date");
                    String end_date = jsonObject1.getString("end_date");
                    // The player gets the meeting ID and link returned by the server, not the
                    // typed ID. This screen is not finished, so going back returns here.
                    if (res.equals("success")) {
                        Message.message(context, "Successful");
                        Intent intent = new Intent(context, LiveStreamPlayer.class);
                        intent.putExtra("name", nname);
                        intent.putExtra("email", cemail);
                        intent.putExtra("country", cco);
                        intent.putExtra("meetingID", meetingId);
                        intent.putExtra("link", link);
                        startActivity(intent);
                    }else if (res.equals("expired")){
                        Message.message(context, "Live stream plan on this account has expired");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("No active subscription plan").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                    } else if (res.equals("expired")) {
                        Message.message(context, "Account not active");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Account not active").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("off")) {
                        Message.message(context, "Live Stream account disabled");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("This live stream account is disabled").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("invalid")) {
                        Message.message(context, "Invalid account");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Account not registered").setMessage("This account is not registered for live stream. Please send a request to requests@host.example").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("exceed")) {
                        Message.message(context, "Maximum admin reached");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Maximum admin reached").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else {
                        Message.message(context, "Error try again later");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error try again later").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    }
                } catch (JSONException e) {
                    // The toast appends the exception text, while the alert shows only a generic
                    // message.
                    Message.message(context, "Error connecting" + e.toString());
                    AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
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
            public void onErrorResponse(VolleyError error) {
                // Covers network failures and the 30-second timeout; since no retries are
                // configured, this fires after the first failed attempt.
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
                AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.dismiss();
                    }
                }).show();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "stream");
                params.put("meetingID", meetingid);
                return params;

            }
        };
        // Sets a 30,000 ms timeout with zero retries, so a POST that times out is never sent a
        // second time. The backoff multiplier has no effect when there are no retries.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 30, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = getVolleyQueue();
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }
    private void Server21(String meetingid, String status){
        progressDialog.show();
        String name, email, nphone;
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        name = sp.getString("cname", "");
        email = sp.getString("cemail", "");
        nphone = sp.getString("phone", "");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    //result status
                    String res = jsonObject1.getString("res");
                    final String limites = jsonObject1.getString("limits");
                    final String type = jsonObject1.getString("type");
                    final String type2 = jsonObject1.getString("type2");
                    final String privacy = jsonObject1.getString("privacy");
                    final String pass = jsonObject1.getString("pass");
                    final String uid = jsonObject1.getString("uid");
                    final String title = jsonObject1.getString("title");
                    final String free = jsonObject1.getString("free");
                    final String cdn = jsonObject1.getString("cdn");
                    final String ch = jsonObject1.getString("ch");
                    final String time = jsonObject1.getString("time");
                    if (type.equals("audio")) {
                        collection = db.collection("GoLiveMeetingsAudio");
                    } else {
                        collection = db.collection("GoLiveMeetingsAudio");
                    }
                    if (res.equals("success")) {
                        SharedPreferences.Editor editor = sp.edit();
                        if (limites != "1000") {
                            registration = collection.document("golivemeetings").collection("Users").document(meetingid).collection(uid).addSnapshotListener(new EventListener<QuerySnapshot>() {
                                @Override
                                public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                                    if (value == null) {
                                        progressDialog.dismiss();
                                        Message.message(context, "Error connecting");
                                        registration.remove();
                                        return;
                                    }
                                    if (!value.isEmpty()) {
                                        int max = Integer.parseInt(limites);
                                        int current = value.size();
                                        if (current >= max) {
                                            progressDialog.dismiss();
                                            Message.message(context, "Maximum number reached");
                                            registration.remove();
                                        } else {
                                            progressDialog.dismiss();
                                            registration.remove();
                                            GoLive(uid, pass, privacy, meetingid, type, name, limites, title, free, cdn, status, ch, time, type2);
                                        }
                                    }else{
                                        progressDialog.dismiss();
                                        registration.remove();
                                        GoLive(uid, pass, privacy, meetingid, type, name, limites, title, free, cdn, status, ch, time, type2);

                                    }
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            registration.remove();
                            GoLive(uid, pass, privacy, meetingid.toLowerCase(), type, name, limites, title, free, cdn, status, ch, time, type2);
                        }
                    } else if (res.equals("nosub")) {
                        Message.message(context, "No valid subscription plan");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("No valid subscription plan").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                    } else if (res.equals("expired")) {
                        Message.message(context, "Account not active");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Account not active").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("nomeeting")) {
                        Message.message(context, "No new meeting");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("No new meeting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("try")) {
                        Message.message(context, "Try again");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Try again").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("exceed")) {
                        Message.message(context, "Maximum admin reached");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Maximum admin reached").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else if (res.equals("invalid")) {
                        Message.message(context, "Invalid meeting ID");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Invalid meeting ID").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    } else {
                        Message.message(context, "Error try again later");
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error try again later").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                progressDialog.dismiss();
                            }
                        }).show();
                    }
                } catch (JSONException e) {
                    Message.message(context, "Error connecting" + e.toString());
                    AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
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
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
                AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("Error").setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.dismiss();
                    }
                }).show();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                params.put("meetingID", meetingid);
                return params;

            }
        };
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 30, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = getVolleyQueue();
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }
    /**
     * Routes a user with incomplete local sign-in state. With no stored email it opens
     * AuthenticaionType; with an email but no verify flag it opens EmailVerification; with both
     * but no name3 it opens Login. Each redirect finishes this screen, and when all three values
     * are present it does nothing.
     */
    public void Checker(){
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        String email = sp.getString("email", "");
        if (email.equals("")) {
            startActivity(new Intent(context, AuthenticaionType.class));
            finish();
        } else {
            String verify = sp.getString("verify", "");
            if (verify.equals("")) {
                startActivity(new Intent(context, EmailVerification.class));
                finish();
            } else {
                String name = sp.getString("name3", "");
                if (name.equals("")) {
                    startActivity(new Intent(context, Login.class));
                    finish();
                }
            }
        }
    }
    /**
     * Builds the queue from the activity context on first call and returns the same instance
     * afterwards, so every request here shares one queue that onDestroy can stop.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(context);
        }
        return volleyQueue;
    }
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }
    /**
     * The toolbar's up arrow, enabled in onCreate, behaves like the back button; the superclass
     * still receives the item afterwards.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds the MultiActivity intent with role "join" and the meeting values passed in. It adds
     * the user details from the cname, cemail and ccountry fields, which hold values only after
     * one of Init's submit paths has run. Private meetings need a passcode first. Types video1,
     * live1 and vchurch1 ask for quality and camera choices before launching.
     */
    public void GoLive(final String uid, final String pass, final String privacy, final String meetingid, final String type, final String name, final String limites, final String title, final String free, final String cdn, final String status, final String ch, final String time, final String type2){
        // The passcode of a private meeting is cached under the meeting uid plus "ppase". Example:
        // uid "u1" uses key "u1ppase". When the cached value equals the server's pass, the prompt
        // is skipped.
        if (privacy.equals("private")){
            String savedPass = sp.getString(uid+"ppase", "");
            if (savedPass.equals(pass)){
                Intent intent = new Intent(context, MultiActivity.class);
                intent.putExtra("CHANNEL", meetingid);
                intent.putExtra("URL","");
                intent.putExtra("NAME",name);
                intent.putExtra("role","join");
                intent.putExtra("pass",pass);
                intent.putExtra("type",type);
                intent.putExtra("type2",type2);
                intent.putExtra("privacy",privacy);
                intent.putExtra("limites",limites);
                intent.putExtra("title",title);
                intent.putExtra("uid",uid);
                intent.putExtra("free",free);
                intent.putExtra("cdn",cdn);
                intent.putExtra("ch",ch);
                intent.putExtra("time",time);
                intent.putExtra("email",cemail);
                intent.putExtra("name",cname);
                intent.putExtra("country",ccountry);
                // A non-empty status adds the extra end=true; an empty status leaves that extra
                // out entirely.
                if (!status.equals("")){
                    intent.putExtra("end","true");
                }
                // These three types show a dialog asking for video quality and whether to use the
                // camera before launching.
                if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")){
                    View layout_view = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                    Button register = layout_view.findViewById(R.id.join);
                    RadioGroup radioGroup = layout_view.findViewById(R.id.radioQuality);
                    RadioGroup radioGroup2 = layout_view.findViewById(R.id.radioCamera);
                    register.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    AlertDialog builder1 = new AlertDialog.Builder(context).setCancelable(false).setView(layout_view).setPositiveButton("Join", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The checked buttons' labels become extras: the quality label is
                            // passed as-is, and the camera answer "Yes" or "No" becomes "true" or
                            // "false". Any other camera label starts nothing. On this dialog path
                            // the current screen is not finished.
                            int quality = radioGroup.getCheckedRadioButtonId();
                            int camera  = radioGroup2.getCheckedRadioButtonId();
                            RadioButton radioButton = layout_view.findViewById(quality);
                            RadioButton radioButton2 = layout_view.findViewById(camera);
                            String val2 = radioButton2.getText().toString();
                            String val1 = radioButton.getText().toString();
                            intent.putExtra("quality",val1);
                            if (val2.equals("No")){
                                intent.putExtra("camera","false");
                                context.startActivity(intent);
                            }else if (val2.equals("Yes")){
                                intent.putExtra("camera","true");
                                context.startActivity(intent);
                            }
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();

                }else {
                    // Other types start at once and close this screen, so back from the meeting
                    // does not return here.
                    context.startActivity(intent);
                    finish();
                }
            }else {
                // The passcode prompt. An empty entry or a wrong code only shows a toast, and the
                // standard button closes the dialog either way. The dialog is cancelable, so the
                // back key dismisses it without the Cancel listener, leaving this screen open.
                View layout_view = LayoutInflater.from(context).inflate(R.layout.access_meeting_layout, null, false);
                TextView title1 = layout_view.findViewById(R.id.title);
                TextView passInput = layout_view.findViewById(R.id.pass);
                AlertDialog builder = new AlertDialog.Builder(context).setCancelable(true).setTitle("Private meeting").setMessage("Enter meeting access code").setView(layout_view).setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (passInput.getText().toString().equals("")) {
                            Message.message(context, "Enter meeting access code");
                        } else {
                            String enteredPass = passInput.getText().toString();
                            if (enteredPass.equals(pass)) {
                                SharedPreferences.Editor editor = sp.edit();
                                // The correct code is saved before launching, so later joins to
                                // the same uid skip this prompt through the cached-pass check.
                                editor.putString(uid+"ppase",pass);
                                editor.commit();
                                Intent intent = new Intent(context, MultiActivity.class);
                                intent.putExtra("CHANNEL", meetingid);
                                intent.putExtra("URL","");
                                intent.putExtra("NAME",name);
                                intent.putExtra("role","join");
                                intent.putExtra("pass",pass);
                                intent.putExtra("type",type);
                                intent.putExtra("type2",type2);
                                intent.putExtra("privacy",privacy);
                                intent.putExtra("limites",limites);
                                intent.putExtra("title",title);
                                intent.putExtra("uid",uid);
                                intent.putExtra("free",free);
                                intent.putExtra("cdn",cdn);
                                intent.putExtra("ch",ch);
                                intent.putExtra("time",time);
                                intent.putExtra("email",cemail);
                                intent.putExtra("name",cname);
                                intent.putExtra("country",ccountry);
                                if (!status.equals("")){
                                    intent.putExtra("end","true");
                                }
                                // Same quality and camera dialog as the cached-pass path, built
                                // from a separately inflated view so the dialog's radio groups are
                                // its own.
                                if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")){
                                    View layout_view1 = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                                    Button register = layout_view1.findViewById(R.id.join);
                                    RadioGroup radioGroup = layout_view1.findViewById(R.id.radioQuality);
                                    RadioGroup radioGroup2 = layout_view1.findViewById(R.id.radioCamera);
                                    register.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                    AlertDialog builder1 = new AlertDialog.Builder(context).setCancelable(false).setView(layout_view1).setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            int quality = radioGroup.getCheckedRadioButtonId();
                                            int camera  = radioGroup2.getCheckedRadioButtonId();
                                            RadioButton radioButton = layout_view1.findViewById(quality);
                                            RadioButton radioButton2 = layout_view1.findViewById(camera);
                                            String val2 = radioButton2.getText().toString();
                                            String val1 = radioButton.getText().toString();
                                            intent.putExtra("quality",val1);
                                            if (val2.equals("No")){
                                                intent.putExtra("camera","false");
                                                context.startActivity(intent);
                                            }else if (val2.equals("Yes")){
                                                intent.putExtra("camera","true");
                                                context.startActivity(intent);
                                            }
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).show();

                                }else {
                                    context.startActivity(intent);
                                    finish();
                                }
                            } else {
                                Message.message(context, "Invalid code");
                            }
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Pressing Cancel on the passcode prompt abandons the join and closes this
                        // screen.
                        finish();
                    }
                }).show();
            }
        }else {
            // Public meetings skip any passcode and build the same intent directly.
            Intent intent = new Intent(context, MultiActivity.class);
            intent.putExtra("CHANNEL", meetingid);
            intent.putExtra("URL","");
            intent.putExtra("NAME",name);
            intent.putExtra("role","join");
            intent.putExtra("pass",pass);
            intent.putExtra("type",type);
            intent.putExtra("type2",type2);
            intent.putExtra("privacy",privacy);
            intent.putExtra("limites",limites);
            intent.putExtra("title",title);
            intent.putExtra("uid",uid);
            intent.putExtra("free",free);
            intent.putExtra("cdn",cdn);
            intent.putExtra("ch",ch);
            intent.putExtra("time",time);
            intent.putExtra("email",cemail);
            intent.putExtra("name",cname);
            intent.putExtra("country",ccountry);
            if (!status.equals("")){
                intent.putExtra("end","true");
            }
            if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")){
                View layout_view = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                Button register = layout_view.findViewById(R.id.join);
                RadioGroup radioGroup = layout_view.findViewById(R.id.radioQuality);
                RadioGroup radioGroup2 = layout_view.findViewById(R.id.radioCamera);
                register.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                AlertDialog builder1 = new AlertDialog.Builder(context).setCancelable(false).setView(layout_view).setPositiveButton("Join", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int quality = radioGroup.getCheckedRadioButtonId();
                        int camera  = radioGroup2.getCheckedRadioButtonId();
                        RadioButton radioButton = layout_view.findViewById(quality);
                        RadioButton radioButton2 = layout_view.findViewById(camera);
                        String val2 = radioButton2.getText().toString();
                        String val1 = radioButton.getText().toString();
                        intent.putExtra("quality",val1);
                        if (val2.equals("No")){
                            intent.putExtra("camera","false");
                            context.startActivity(intent);
                        }else if (val2.equals("Yes")){
                            intent.putExtra("camera","true");
                            context.startActivity(intent);
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();

            }else {
                context.startActivity(intent);
                finish();
            }
        }
    }
    /**
     * Fire-and-forget POST of one identifier to activity.php. Both response and error are ignored,
     * and like Server2 it uses a 30-second timeout with no retries. The "jsoncontact" tag lets the
     * queue cancel it by that tag.
     */
    public void Activity(final String email){
        String url = SERVER.URL() + "activity.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email",email);
                return params;
            }
        };
        RequestQueue requestQueue = getVolleyQueue();
        stringRequest.setTag("jsoncontact");
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 30, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Reads every document in the "AndroidUpdate" collection once. When a document's versioncode
     * is above the fixed threshold, it shows an update dialog. A mandatory ("action" not
     * "optional") dialog is non-cancelable, and its only button opens the store and finishes, so
     * Init never runs. An optional one lets the user back out into Init. With no qualifying
     * document, an empty collection or a failed read, Init runs directly.
     */
    public void getUpdate() {
        String deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        updateCol.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // The blocking dialog from onCreate is dismissed before any update dialog or Init.
                progressDialog.dismiss();
                if (!queryDocumentSnapshots.isEmpty()) {
                    List<DocumentSnapshot> list = queryDocumentSnapshots.getDocuments();
                    // Set by any qualifying document, so Init is skipped here and left to an
                    // optional dialog's cancel callback. Each qualifying document opens its own
                    // dialog.
                    boolean updateShown = false;
                    for (DocumentSnapshot d1 : list) {
                        // versioncode is read as a number, turned into text and parsed back to an
                        // int for the threshold comparison.
                        String latCode = String.valueOf(d1.getLong("versioncode"));
                        String action = d1.getString("action");
                        if (Integer.parseInt(latCode) > 43) {
                            updateShown = true;
                            AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("New update").setCancelable(false).setMessage("App update is required to join this meeting").setPositiveButton("Update now", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Opens the app's store listing in a new task and closes this
                                    // screen; the user must return after updating.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + "com.sellania.meetings"));
                                    context.startActivity(intent);
                                    finish();
                                }
                            }).show();
                            // The dialog is built non-cancelable, then opened to the back key only
                            // for optional updates. Cancelling it continues into Init, so the user
                            // can join without updating.
                            if (action.equals("optional")) {
                                alertDialog.setCancelable(true);
                                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        Init();
                                    }
                                });
                            } else {
                                alertDialog.setCancelable(false);
                            }
                        }
                    }
                    if (!updateShown) {
                        Init();
                    }
                } else {
                    Init();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed read still dismisses the progress dialog and runs Init, so the form
                // stays usable when the update check cannot be made.
                progressDialog.dismiss();
                Init();
            }
        });
    }
}
