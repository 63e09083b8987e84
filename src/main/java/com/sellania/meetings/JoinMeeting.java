/*
 * Collects a meeting ID, name, email and country, checks them locally, then asks the server
 * whether that meeting may be joined and, if so, opens the meeting screen. A Join tap saves the
 * form to the "golive" SharedPreferences. Server2 then posts the ID and parses the reply, and a
 * capped meeting first has its current members counted in Firestore. GoLive handles the
 * access-code prompt, the quality and camera choice, and the launch of MultiActivity. The same
 * preferences hold per-meeting access codes and the last meeting screen's state, which onCreate
 * reads to decide whether the return-to-meeting button is offered.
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
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityLive;
import com.sellania.meetings.gogo.VideoActivityStudio;
import com.sellania.meetings.gogo.VirtualChurch;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.juanpabloprado.countrypicker.CountryPicker;
import com.juanpabloprado.countrypicker.CountryPickerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields because the click handlers, the network callbacks and the Firestore
 * listener all run later and need the same views, preferences and confirmed user details.
 */
public class JoinMeeting extends AppCompatActivity {

    /**
     * Form inputs; pin holds the meeting ID, and the country field is also filled by the country
     * picker.
     */
    EditText pin, name, email, country;
    Button join, backToMeeting, select, back;
    /**
     * The n-prefixed values come from the profile keys name, email, phone and country. The
     * c-prefixed ones are set only when a Join passes the local checks, and they become the email,
     * name and country extras of the meeting intent.
     */
    String ncountry, nemail, nname, nphone, ccountry, cemail, cname, uid;
    /**
     * Opened on the "golive" preferences file, which also holds the activityTime and activity1
     * markers and the access codes saved under uid + "ppase".
     */
    SharedPreferences sp;
    Context context;
    Activity activity;
    private FirebaseFirestore db;
    CollectionReference collection;
    /**
     * Handle for the member-count listener in Server2; every callback path removes it, so the
     * count is read once rather than tracked.
     */
    ListenerRegistration registration;
    /**
     * Created on first use in Server2 and reused by later joins; onDestroy stops it when the
     * screen goes away.
     */
    RequestQueue requestQueue;
    Intent intent;
    Uri uri;
    /**
     * Meeting screen the return button relaunches. It is set only when the saved state shows a
     * meeting running, or stopped with time left; otherwise it stays null and the button only
     * shows a short message.
     */
    Class activeMeeting;
    LinearLayout main_con;
    /**
     * Set by getTime to the parsed target moment.
     */
    Date endd;
    /**
     * Parts of the last getTime difference. They are kept in fields, so a failed parse returns the
     * values from the previous call, or 0 before any call.
     */
    long elapsedDays;
    long elapsedHours;
    long elapsedMinutes;
    /**
     * Visible only when saved details prefilled and collapsed the form; tapping it reveals the
     * form and hides itself.
     */
    Button show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_meeting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        activity = new Activity();
        db = FirebaseFirestore.getInstance();
        // Starts on GoLiveMeetingsAudio; Server2 assigns it again before counting members.
        collection = db.collection("GoLiveMeetingsAudio");
        sp = getSharedPreferences("golive", Activity.MODE_PRIVATE);
        pin = findViewById(R.id.meetingID);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        join = findViewById(R.id.join);
        backToMeeting = findViewById(R.id.backToMeeting);

        country = findViewById(R.id.coutry);
        select = findViewById(R.id.sel);

        main_con = findViewById(R.id.main1);
        show = findViewById(R.id.show);

        // Values stored by the last Join that passed the local checks. cpin supplies the meeting
        // ID whichever source fills the other fields.
        String savedName = sp.getString("cname", "");
        String savedEmail = sp.getString("cemail", "");
        String cpin = sp.getString("cpin", "");
        String savedCountry = sp.getString("ccountry", "");

        // Profile values under separate keys; when a profile name exists they take precedence over
        // the saved join values.
        nname = sp.getString("name", "");
        nemail = sp.getString("email", "");
        nphone = sp.getString("phone", "");
        ncountry = sp.getString("country", "");

        // A saved join name prefills the form and collapses it, so a returning user can tap Join
        // at once.
        if (!savedName.equals("")) {
            email.setText(savedEmail);

            name.setText(savedName);
            pin.setText(cpin);

            country.setText(savedCountry);

            main_con.setVisibility(View.GONE);
        }

        // Runs after the block above, so with both sources present the profile name, email and
        // country overwrite the saved ones. For example, a saved join name and a profile name both
        // set leaves the profile name in the field.
        if (!nname.equals("")) {
            email.setText(nemail);

            name.setText(nname);
            pin.setText(cpin);

            country.setText(ncountry);

            main_con.setVisibility(View.GONE);
        }

        // The reveal button appears in exactly the cases where one of the two blocks above
        // collapsed the form.
        if (!nname.equals("") || !savedName.equals("")) {
            show.setVisibility(View.VISIBLE);
        }

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_con.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);
            }
        });

        // One picker instance serves both the country field and the select button; its callback
        // writes the chosen country name into the field.
        final CountryPicker picker =
                CountryPicker.getInstance("Select Country", new CountryPickerListener() {
                    @Override
                    public void onSelectCountry(String name, String code) {
                        country.setText(name);
                        // Looks the dialog up by the same "CountryPicker" tag used when showing
                        // it. If the tags differed, the lookup would return null and the dismiss
                        // call would throw.
                        DialogFragment f = (DialogFragment) getSupportFragmentManager()
                                .findFragmentByTag("CountryPicker");
                        f.dismiss();

                    }
                });

        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });

        backToMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activeMeeting stays null unless the state check at the end of onCreate found a
                // meeting to return to.
                if (activeMeeting == null) {
                    Message.message(context, "Ok");
                } else {

                    // Relaunches the recorded meeting screen with literal values for every extra
                    // and terminate set to yes; neither the form contents nor any server details
                    // are used on this path.
                    Intent i = new Intent(context, activeMeeting);
                    i.putExtra("CHANNEL", "f");
                    i.putExtra("URL", "");
                    i.putExtra("NAME", "f");
                    i.putExtra("role", "join");
                    i.putExtra("pass", "r");
                    i.putExtra("type", "r");
                    i.putExtra("privacy", "r");
                    i.putExtra("limites", "10");
                    i.putExtra("title", "r");
                    i.putExtra("uid", "r");
                    i.putExtra("free", "r");
                    i.putExtra("cdn", "r");
                    i.putExtra("ch", "rr");
                    i.putExtra("time", "rr");
                    i.putExtra("email", "rr");
                    i.putExtra("name", "rr");
                    i.putExtra("country", "rr");
                    i.putExtra("terminate", "yes");
                    startActivity(i);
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

                // All four fields must be non-empty. On failure the form is expanded again,
                // because prefill may have collapsed it.
                if (name.getText().toString().equals("") || email.getText().toString().equals("")
                        || pin.getText().toString().equals("") || country.getText().toString().equals("")) {
                    Message.message(context, "Kindly provide all info");
                    main_con.setVisibility(View.VISIBLE);
                } else {

                    // The email is lower-cased and trimmed before matching, so surrounding spaces
                    // and capital letters neither fail the check nor get stored.
                    String typedEmail = email.getText().toString().toLowerCase().trim();

                    if (Patterns.EMAIL_ADDRESS.matcher(typedEmail).matches()) {
                        NetworkUtil networkUtil = new NetworkUtil(context);
                        // Only the literal "none" status blocks the request; any other value
                        // returned by NetworkUtil lets it proceed.
                        String status = networkUtil.getConnectivityStatus();

                        if (status.equals("none")) {
                            Message.message(context, "No internet");
                        } else {

                            // The ID is lower-cased and trimmed, then rejected if an inner space
                            // or one of * # & @ ! remains. For example, " AbC12 " becomes "abc12"
                            // and passes, while "ab c" is refused.
                            String input = pin.getText().toString().toLowerCase().trim();
                            if (input.contains(" ") || input.contains("*") || input.contains("#") || input.contains("&")
                                    || input.contains("@") || input.contains("!")) {
                                Message.message(context, "Invalid meeting ID");
                            } else {
                                cname = name.getText().toString().trim();
                                ccountry = country.getText().toString().trim();
                                cemail = typedEmail;

                                // Saves the accepted values before the request, so the next visit
                                // prefills them even if the server later rejects the meeting.
                                SharedPreferences.Editor edd = sp.edit();
                                edd.putString("cname", cname);
                                edd.putString("cemail", cemail);
                                edd.putString("cpin", input);
                                edd.putString("ccountry", ccountry);
                                // commit writes synchronously. This matters because Server2 reads
                                // cname straight back from these preferences as the joining
                                // display name.
                                edd.commit();

                                // Recomputes the same normalized ID as input. The empty action
                                // means GoLive adds no end extra.
                                Server2(pin.getText().toString().toLowerCase().trim(), "");

                            }

                        }
                    } else {
                        Message.message(context, "Invalid email address");
                    }
                }
            }
        });

        // activity1 names the last meeting screen and also serves as the key of its state.
        // activityTime is the moment, in getTime's text format, until which a stopped meeting may
        // be resumed.
        String aTime = sp.getString("activityTime", "");
        String active = sp.getString("activity1", "");
        String aState = sp.getString(active, "");

        // With no recorded screen, the button keeps its layout visibility.
        if (!active.equals("")) {

            // A stopped meeting is offered only while getTime reports positive time left; an empty
            // time hides the button.
            if (aState.equals("stoped")) {
                if (aTime.equals("")) {
                    backToMeeting.setVisibility(View.GONE);
                } else {
                    // For example, a target 1 day 2 hours 5 minutes ahead gives 31 and shows the
                    // button, while one 90 minutes past gives -31 and hides it.
                    long time = getTime(aTime);

                    if (time > 0) {

                        backToMeeting.setVisibility(View.VISIBLE);
                        activeMeeting = getActiveClass(active);

                    } else {
                        backToMeeting.setVisibility(View.GONE);
                    }

                }

            } else if (aState.equals("running")) {
                // A running meeting is offered without any time check.
                backToMeeting.setVisibility(View.VISIBLE);
                activeMeeting = getActiveClass(active);
            } else if (aState.equals("destroyed")) {
                // Any state other than these three leaves the button as laid out and activeMeeting
                // null.
                backToMeeting.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled, by acting as Back; the superclass still receives
        // every item afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts the meeting ID to the server and acts on the first object of the GoLive array in the
     * reply. A locked account or a non-success result shows an error dialog. Success either joins
     * directly or first counts the current members in Firestore. id arrives already normalized,
     * and action is passed to GoLive unchanged.
     */
    private void Server2(final String id, final String action) {

        // Not cancelable, so the user cannot tap Join again while the request is pending; each
        // response path dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Rereads the preferences just committed by the Join click; the name read here is used as
        // the NAME extra.
        sp = context.getSharedPreferences("golive", Activity.MODE_PRIVATE);
        final String joinName = sp.getString("cname", "");
        sp.getString("cemail", "");
        sp.getString("phone", "");

        // Volley delivers both listeners on the main thread, which is why they can show dialogs
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        progressDialog.dismiss();
                        try {
                            // Expects a body like {"GoLive":[{"res":...,"limits":...}]}. An empty
                            // array or any missing field throws JSONException, which the catch
                            // below reports.
                            JSONArray jsonArray = new JSONObject(s.toString()).getJSONArray("GoLive");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            final String res = jsonObject.getString("res");
                            final String limites = jsonObject.getString("limits");
                            final String type = jsonObject.getString("type");
                            final String type2 = jsonObject.getString("type2");
                            final String privacy = jsonObject.getString("privacy");
                            final String pass = jsonObject.getString("pass");
                            final String uid = jsonObject.getString("uid");
                            final String title = jsonObject.getString("title");
                            final String free = jsonObject.getString("free");
                            final String cdn = jsonObject.getString("cdn");
                            final String ch = jsonObject.getString("ch");
                            final String time = jsonObject.getString("time");
                            // Checked before res, so a locked account blocks joining even when res
                            // is success.
                            String security = jsonObject.getString("security");

                            if (security.equals("yes")) {
                                new AlertDialog.Builder(context)
                                        .setCancelable(false).setTitle("Account locked")
                                        .setMessage("This GoLive Meetings account has been locked. Please contact the account owner")
                                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).show();
                            } else {

                                // The member count reads from GoLiveMeetingsAudio whatever type
                                // the server returns.
                                if (type.equals("audio")) {
                                    collection = db.collection("GoLiveMeetingsAudio");
                                } else {
                                    collection = db.collection("GoLiveMeetingsAudio");
                                }

                                // The result codes are compared exactly; only success leads
                                // towards GoLive.
                                if (res.equals("success")) {
                                    sp.edit();

                                    // A limit of exactly "1000" skips counting and joins at once;
                                    // any other value is parsed as the member cap.
                                    if (limites.equals("1000")) {
                                        progressDialog.dismiss();

                                        GoLive(uid, pass, privacy, id.toLowerCase(), type, joinName, limites, title, free, cdn, action, ch, time, type2);

                                    } else {

                                        // Count the users already in the meeting before joining
                                        registration = collection.document("golivemeetings").collection("Users")
                                                .document(id).collection(uid).addSnapshotListener(new EventListener<QuerySnapshot>() {
                                                    // Listens on
                                                    // GoLiveMeetingsAudio/golivemeetings/Users/<meeting
                                                    // ID>/<uid from the reply>. Every path through the
                                                    // callback removes the listener on its first event,
                                                    // turning it into a single read.
                                                    @Override
                                                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {

                                                        // A null snapshot means the listen failed; the error
                                                        // is reported and no join happens.
                                                        if (queryDocumentSnapshots == null) {
                                                            progressDialog.dismiss();
                                                            Message.message(context, "Error connecting");
                                                            registration.remove();
                                                            return;
                                                        }

                                                        if (!queryDocumentSnapshots.isEmpty()) {
                                                            int size = queryDocumentSnapshots.size();

                                                            // The meeting counts as full once the member count
                                                            // reaches the cap. With limits "10", 10 documents
                                                            // refuse the join and 9 let it through.
                                                            if (size >= Integer.parseInt(limites)) {
                                                                progressDialog.dismiss();
                                                                Message.message(context, "Maximum number reached");
                                                                registration.remove();
                                                            } else {
                                                                progressDialog.dismiss();
                                                                registration.remove();

                                                                GoLive(uid, pass, privacy, id, type, joinName, limites, title, free, cdn, action, ch, time, type2);
                                                            }
                                                        } else {
                                                            // An empty collection means nobody has joined yet,
                                                            // so the join goes ahead.
                                                            progressDialog.dismiss();
                                                            registration.remove();

                                                            GoLive(uid, pass, privacy, id, type, joinName, limites, title, free, cdn, action, ch, time, type2);
                                                        }

                                                    }
                                                });


                                    }


                                } else if (res.equals("nosub")) {

                                    // Each known result code shows a matching message plus a modal
                                    // dialog and stops the join here.
                                    Message.message(context, "No valid subscription plan");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("No valid subscription plan")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                }
                                            }).show();

                                } else if (res.equals("expired")) {

                                    Message.message(context, "Account not active");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("Account not active")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    progressDialog.dismiss();
                                                }
                                            }).show();

                                } else if (res.equals("nomeeting")) {

                                    Message.message(context, "No new meeting");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("No new meeting")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    progressDialog.dismiss();
                                                }
                                            }).show();

                                } else if (res.equals("try")) {

                                    Message.message(context, "Try again");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("Try again")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    progressDialog.dismiss();
                                                }
                                            }).show();

                                } else if (res.equals("exceed")) {

                                    Message.message(context, "Maximum admin reached");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("Maximum admin reached")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    progressDialog.dismiss();
                                                }
                                            }).show();

                                } else if (res.equals("invalid")) {

                                    Message.message(context, "Invalid meeting ID");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("Invalid meeting ID")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    progressDialog.dismiss();
                                                }
                                            }).show();

                                } else {

                                    // Any unrecognised res value falls through to this generic
                                    // error.
                                    Message.message(context, "Error try again later");

                                    new AlertDialog.Builder(context)
                                            .setCancelable(false).setTitle("Error")
                                            .setMessage("Error try again later")
                                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    progressDialog.dismiss();
                                                }
                                            }).show();
                                }

                            }


                        } catch (JSONException e) {
                            // The message includes the exception text, while the dialog shows only
                            // a generic line.
                            Message.message(context, "Error connecting" + e.toString());

                            new AlertDialog.Builder(context)
                                    .setCancelable(false).setTitle("Error")
                                    .setMessage("Error connecting")
                                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).show();

                            progressDialog.dismiss();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures, timeouts and HTTP error statuses all arrive here.
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
                new AlertDialog.Builder(context)
                        .setCancelable(false).setTitle("Error")
                        .setMessage("Error connecting")
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form fields: the action name join and the normalized meeting ID.
                params.put("type", "join");
                params.put("meetingID", id);


                return params;
            }
        };

        // A 30-second timeout with zero retries: a slow server gets one attempt of up to 30
        // seconds, then an error, instead of a repeated join request.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000 * 3,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Created lazily on the first join and reused afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the intent for MultiActivity from the server values and starts it. For private
     * meetings without a matching saved code it first asks for the access code. For the types
     * video1, live1 and vchurch1 it first shows a quality and camera dialog. Every path targets
     * MultiActivity, and type and type2 only travel as extras. name becomes NAME, while the
     * cemail, cname and ccountry fields become the email, name and country extras.
     */
    public void GoLive(String uid, final String pass, String privacy, String meetingid,
                       final String type, final String name, String limites, final String title, String free, String cdn, String action, String ch, String time, String type2) {


        if (privacy.equals("private")) {
            // Access codes are remembered per uid from the reply, so a code accepted once is not
            // asked for again while it still equals the server's pass.
            String savedPass = sp.getString(uid + "ppase", "");

            if (savedPass.equals(pass)) {

                final Intent joinIntent = new Intent(context, MultiActivity.class);
                joinIntent.putExtra("CHANNEL", meetingid);
                joinIntent.putExtra("URL", "");
                joinIntent.putExtra("NAME", name);
                joinIntent.putExtra("role", "join");
                joinIntent.putExtra("pass", pass);
                joinIntent.putExtra("type", type);
                joinIntent.putExtra("type2", type2);
                joinIntent.putExtra("privacy", privacy);
                joinIntent.putExtra("limites", limites);
                joinIntent.putExtra("title", title);
                joinIntent.putExtra("uid", uid);
                joinIntent.putExtra("free", free);
                joinIntent.putExtra("cdn", cdn);
                joinIntent.putExtra("ch", ch);
                joinIntent.putExtra("time", time);
                joinIntent.putExtra("email", cemail);
                joinIntent.putExtra("name", cname);
                joinIntent.putExtra("country", ccountry);


                // Any non-empty action adds end=true; joins from this screen pass an empty action,
                // so none is added.
                if (!action.equals("")) {
                    joinIntent.putExtra("end", "true");
                }

                // These three types ask for stream quality and camera use first; every other type
                // starts straight away.
                if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                    View joinView = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                    Button joinButton = joinView.findViewById(R.id.join);
                    final RadioGroup qualityGroup = joinView.findViewById(R.id.radioQuality);
                    final RadioGroup cameraGroup = joinView.findViewById(R.id.radioCamera);


                    joinButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setView(joinView)
                            .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Looks up the checked buttons by id in the inflated dialog
                                    // view; the chosen quality button's label text becomes the
                                    // quality extra unchanged.
                                    int qualityId = qualityGroup.getCheckedRadioButtonId();
                                    int cameraId = cameraGroup.getCheckedRadioButtonId();

                                    final RadioButton qualityButton = joinView.findViewById(qualityId);
                                    String camera = ((RadioButton) joinView.findViewById(cameraId)).getText().toString();

                                    String quality = qualityButton.getText().toString();

                                    joinIntent.putExtra("quality", quality);

                                    // Camera use is decided by label text: "No" sends
                                    // camera=false, "Yes" sends true, and any other label starts
                                    // nothing.
                                    if (camera.equals("No")) {
                                        joinIntent.putExtra("camera", "false");

                                        context.startActivity(joinIntent);
                                    } else if (camera.equals("Yes")) {
                                        joinIntent.putExtra("camera", "true");
                                        context.startActivity(joinIntent);
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();


                } else {
                    context.startActivity(joinIntent);
                }
            } else {
                // No matching saved code, so ask for one. The dialog closes on any Validate tap,
                // so an empty or wrong code needs another Join tap.
                final View accessView = LayoutInflater.from(context).inflate(R.layout.access_meeting_layout, null, false);
                TextView title1 = accessView.findViewById(R.id.title);
                final TextView passlay = accessView.findViewById(R.id.pass);


                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Private meeting")
                        .setMessage("Enter meeting access code")
                        .setView(accessView)
                        .setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // An empty entry only shows a message; nothing is saved or
                                // started.
                                if (passlay.getText().toString().equals("")) {
                                    Message.message(context, "Enter meeting access code");
                                } else {

                                    // Exact, case-sensitive match against the pass from the server
                                    // reply.
                                    if (passlay.getText().toString().equals(pass)) {
                                        // Stored before launching, so later joins under the same
                                        // uid skip this prompt.
                                        SharedPreferences.Editor ee = sp.edit();
                                        ee.putString(uid + "ppase", pass);
                                        ee.commit();

                                        // Same intent as the saved-code path above, built again
                                        // inside this callback.
                                        final Intent joinIntent = new Intent(context, MultiActivity.class);
                                        joinIntent.putExtra("CHANNEL", meetingid);
                                        joinIntent.putExtra("URL", "");
                                        joinIntent.putExtra("NAME", name);
                                        joinIntent.putExtra("role", "join");
                                        joinIntent.putExtra("pass", pass);
                                        joinIntent.putExtra("type", type);
                                        joinIntent.putExtra("type2", type2);
                                        joinIntent.putExtra("privacy", privacy);
                                        joinIntent.putExtra("limites", limites);
                                        joinIntent.putExtra("title", title);
                                        joinIntent.putExtra("uid", uid);
                                        joinIntent.putExtra("free", free);
                                        joinIntent.putExtra("cdn", cdn);
                                        joinIntent.putExtra("ch", ch);
                                        joinIntent.putExtra("time", time);
                                        joinIntent.putExtra("email", cemail);
                                        joinIntent.putExtra("name", cname);
                                        joinIntent.putExtra("country", ccountry);


                                        if (!action.equals("")) {
                                            joinIntent.putExtra("end", "true");
                                        }


                                        // Same quality and camera step as the saved-code path.
                                        if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                                            View joinView = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                                            Button joinButton = joinView.findViewById(R.id.join);

                                            final RadioGroup qualityGroup = joinView.findViewById(R.id.radioQuality);
                                            final RadioGroup cameraGroup = joinView.findViewById(R.id.radioCamera);

                                            joinButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {



                                                }
                                            });


                                            new AlertDialog.Builder(context)
                                                    .setCancelable(false)
                                                    .setView(joinView)
                                                    .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            int qualityId = qualityGroup.getCheckedRadioButtonId();
                                                            int cameraId = cameraGroup.getCheckedRadioButtonId();

                                                            final RadioButton qualityButton = joinView.findViewById(qualityId);
                                                            String camera = ((RadioButton) joinView.findViewById(cameraId)).getText().toString();

                                                            String quality = qualityButton.getText().toString();

                                                            joinIntent.putExtra("quality", quality);

                                                            if (camera.equals("No")) {
                                                                joinIntent.putExtra("camera", "false");
                                                                context.startActivity(joinIntent);
                                                            } else if (camera.equals("Yes")) {
                                                                joinIntent.putExtra("camera", "true");
                                                                context.startActivity(joinIntent);
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {

                                                        }
                                                    }).show();


                                        } else {
                                            context.startActivity(joinIntent);
                                        }
                                    } else {
                                        Message.message(context, "Invalid code");
                                    }
                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();

            }

        } else {

            // Non-private meetings skip the code check but otherwise build the same intent and
            // follow the same quality step.
            final Intent joinIntent = new Intent(context, MultiActivity.class);
            Log.e("channel1", uid + " / " + "Join");
            joinIntent.putExtra("CHANNEL", meetingid);
            joinIntent.putExtra("URL", "");
            joinIntent.putExtra("NAME", name);
            joinIntent.putExtra("role", "join");
            joinIntent.putExtra("pass", pass);
            joinIntent.putExtra("type", type);
            joinIntent.putExtra("type2", type2);
            joinIntent.putExtra("privacy", privacy);
            joinIntent.putExtra("limites", limites);
            joinIntent.putExtra("title", title);
            joinIntent.putExtra("uid", uid);
            joinIntent.putExtra("free", free);
            joinIntent.putExtra("cdn", cdn);
            joinIntent.putExtra("ch", ch);
            joinIntent.putExtra("time", time);
            joinIntent.putExtra("email", cemail);
            joinIntent.putExtra("name", cname);
            joinIntent.putExtra("country", ccountry);


            if (!action.equals("")) {
                joinIntent.putExtra("end", "true");
            }

            if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {

                View joinView = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                Button joinButton = joinView.findViewById(R.id.join);
                final RadioGroup qualityGroup = joinView.findViewById(R.id.radioQuality);
                final RadioGroup cameraGroup = joinView.findViewById(R.id.radioCamera);


                joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });


                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setView(joinView)
                        .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                int qualityId = qualityGroup.getCheckedRadioButtonId();
                                int cameraId = cameraGroup.getCheckedRadioButtonId();

                                final RadioButton qualityButton = joinView.findViewById(qualityId);
                                String camera = ((RadioButton) joinView.findViewById(cameraId)).getText().toString();

                                String quality = qualityButton.getText().toString();

                                joinIntent.putExtra("quality", quality);

                                if (camera.equals("No")) {
                                    joinIntent.putExtra("camera", "false");
                                    context.startActivity(joinIntent);
                                } else if (camera.equals("Yes")) {
                                    joinIntent.putExtra("camera", "true");
                                    context.startActivity(joinIntent);
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();


            } else {
                context.startActivity(joinIntent);
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Warns on each resume while the system power saver is on; the dialog is not cancelable,
        // so the user must tap the settings button to close it.
        final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // isPowerSaveMode exists only from API level 21, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (powerManager.isPowerSaveMode()) {
                new AlertDialog.Builder(context).setCancelable(false)
                        .setTitle("Power saver")
                        .setMessage("Disable power saver mode for better performance")
                        .setPositiveButton("Goto settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Opens the system battery saver settings screen.
                                startActivityForResult(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS), 0);
                            }
                        }).show();

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is still null if no join was attempted, hence the check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Maps the screen name saved under activity1 to the activity class that the return button
     * relaunches.
     */
    public Class getActiveClass(String active) {
        if ("audioActivity".equals(active)) {
            return MultiActivity.class;
        } else if ("videoActivity".equals(active)) {
            return VideoActivity2.class;
        } else if ("liveActivity".equals(active)) {
            return VideoActivityLive.class;
        } else if ("studioActivity".equals(active)) {
            return VideoActivityStudio.class;
        } else if ("churchActivity".equals(active)) {
            return VirtualChurch.class;
        } else {
            // Unknown names fall back to MultiActivity, the same class as audioActivity.
            return MultiActivity.class;
        }
    }


    // Time left until the given moment (UTC+1), returned as whole hours (days × 24 + hours) plus
    // minutes
    public long getTime(String timeFuture) {
        // Parses the activityTime text and the formatted current time, year-month-day then 24-hour
        // hours and minutes, in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-M-dd HH:mm");
        DateTime now = new DateTime();
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");

        now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(dateTimeFormatter);

        // Formats the current instant as wall-clock text at a fixed one-hour offset, then reparses
        // it in the same default zone as the target. Both dates therefore shift alike, and their
        // difference depends only on the two wall-clock texts.
        final String nowText = now.withZone(DateTimeZone.forOffsetHours(1)).toString(dateTimeFormatter);


        try {
            Date nowDate = simpleDateFormat.parse(nowText);
            Date targetDate = simpleDateFormat.parse(timeFuture);

            // Positive when the target is ahead of now. Neither text has seconds, so the
            // difference is a whole number of minutes.
            long difference = targetDate.getTime() - nowDate.getTime();
            System.out.println("startDate : " + nowDate);
            System.out.println("endDate : " + targetDate);
            System.out.println("different : " + difference);
            endd = targetDate;

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Integer division then remainder peels off days, hours and minutes. For example,
            // 93,900,000 ms gives 1 day and leaves 7,500,000, which gives 2 hours and 5 minutes.
            // Java truncates toward zero, so for negative input every part carries the sign:
            // -5,400,000 ms gives 0 days, -1 hour and -30 minutes.
            elapsedDays = difference / daysInMilli;
            difference = difference % daysInMilli;

            elapsedHours = difference / hoursInMilli;
            difference = difference % hoursInMilli;

            elapsedMinutes = difference / minutesInMilli;
            difference = difference % minutesInMilli;

            long elapsedSeconds = difference / secondsInMilli;


        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Because the difference is whole minutes, the sum is positive exactly when the target is
        // ahead, zero when it is now, and negative when it has passed. The examples above give 24
        // + 2 + 5 = 31 and 0 - 1 - 30 = -31.
        return elapsedDays * 24 + elapsedHours + elapsedMinutes;
    }


}
