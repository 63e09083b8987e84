/*
 * Lets a guest or signed-in user join an existing meeting by entering a name, email, country and
 * meeting ID, or by opening a link whose ID follows "v/". onCreate shows a blocking progress
 * dialog and calls getUpdate; Init, which prefills and wires the form, runs only after that
 * Firestore update check either finds no newer version, is dismissed as optional, or fails. A join
 * request goes to Server2, which posts the ID to the server, may count current participants with a
 * one-shot Firestore listener, and then hands the server's meeting fields to GoLive. GoLive
 * handles private access codes and the video quality and camera prompt before starting
 * MultiActivity. The steps share the "golive" preferences file, the progress dialog and the cname,
 * cemail and ccountry fields, which must be set before GoLive runs.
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
import com.google.firebase.firestore.DocumentReference;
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

/**
 * Single screen for joining a meeting; its fields carry form views, preference values read in
 * onCreate, and the validated entries that GoLive later copies into intent extras.
 */
public class GetMeeting extends AppCompatActivity {
    /**
     * Launch intent and its data; the data is null when the screen is opened normally rather than
     * from a link.
     */
    Intent intent;
    Uri uri;
    /**
     * Meeting ID taken from a link, the text after "v/"; stays empty when there is no such link,
     * which leaves the pin field editable.
     */
    String uid = "";
    DatabaseReference databaseReference;
    FirebaseDatabase firebaseDatabase;
    /**
     * Handle to the "golive" preferences file; it is reassigned to the same file in several
     * methods, so every method reads the same keys.
     */
    SharedPreferences sp;
    Button join, show, select;
    EditText pin;
    EditText name;
    EditText email;
    EditText country;
    Button back, backToMeeting;
    /**
     * Name, country and lowercased email as validated in Init; both Init join paths set them
     * before calling Server2, so they are filled by the time GoLive adds them as extras.
     */
    String cname, ccountry, cemail;
    Activity activity;
    Context context;
    /**
     * Profile of a signed-in account, read from the unprefixed keys "name", "email", "phone" and
     * "country"; empty strings when nobody has signed in.
     */
    String nname, nemail, nphone, ncountry;
    /**
     * Non-cancelable "Processing" dialog shared by the update check and the server join request;
     * each callback that ends one of those steps dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * collection holds the meeting data used for the participant count; updateCol is read once by
     * getUpdate to find newer app versions.
     */
    CollectionReference collection, updateCol;
    /**
     * Last guest entries saved under the "c"-prefixed keys (cname, cemail, cpin, ccountry) on a
     * previous join attempt; used by Init to prefill the form.
     */
    String na, em, pi, co;
    private FirebaseFirestore db;
    /**
     * Registration for the participant-count listener; onEvent removes it once it has decided, so
     * a later change in the participant list cannot start the meeting a second time.
     */
    ListenerRegistration registration;
    /**
     * Container of the input form; collapsed when saved values prefill it and shown again on the
     * show button or when fields are missing.
     */
    LinearLayout main_con;
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    private ValueEventListener userListener;
    /**
     * Volley queue shared by Server2 and Activity; created lazily by getRequestQueue and stopped
     * in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Builds the toolbar, opens Firestore and preferences, reads saved values, then blocks the
     * screen while getUpdate decides whether the form may be used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_meeting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        activity = new Activity();

        // Both collections are resolved here, before getUpdate and Server2 use them.
        db = FirebaseFirestore.getInstance();
        collection = db.collection("GoLiveMeetingsAudio");
        updateCol = db.collection("AndroidUpdate");

        // All state of this screen lives in the private "golive" preferences file.
        sp = getSharedPreferences("golive", MODE_PRIVATE);

        // On first use, stores a random 20-digit numeric string under "suid"; Init reports it to
        // the activity endpoint when no email is known. commit writes synchronously, so the value
        // exists before Init reads it.
        if (sp.getString("suid", "").equals("")) {
            String udid = RandomStringUtils.randomNumeric(20);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("suid", udid);
            editor.commit();
        }

        join = findViewById(R.id.join);
        pin = findViewById(R.id.meetingID);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        join = findViewById(R.id.join);
        show = findViewById(R.id.show);
        country = findViewById(R.id.coutry);
        select = findViewById(R.id.sel);
        main_con = findViewById(R.id.main1);

        // Guest values from the last join attempt; each defaults to an empty string, which Init
        // treats as "not saved".
        na = sp.getString("cname", "");
        em = sp.getString("cemail", "");
        pi = sp.getString("cpin", "");
        co =sp.getString("ccountry", "");


        // Account values from sign-in; when present they take priority over the guest values in
        // Init.
        nname = sp.getString("name", "");
        nemail = sp.getString("email", "");
        nphone = sp.getString("phone", "");
        ncountry = sp.getString("country", "");

        // The dialog stays up until getUpdate's success or failure callback dismisses it, so the
        // user cannot touch the form before Init has wired it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Init is not called here; getUpdate calls it once the version check allows it.
        getUpdate();
    }

    /**
     * Prefills the form, reports activity, wires the country picker, reads a meeting link, tries
     * an automatic join when every field is filled, and sets the join button handler.
     */
    public void Init() {

        // Saved guest values fill all four fields and collapse the form, because nothing needs
        // typing.
        if (!na.equals("")){
            email.setText(em);
            name.setText(na);
            pin.setText(pi);
            country.setText(co);
            main_con.setVisibility(View.GONE);
        }

        // Account values overwrite the guest ones for name, email and country, but the pin still
        // comes from the saved guest "cpin", because the account keys hold no meeting ID.
        if (!nname.equals("")){
            email.setText(nemail);
            name.setText(nname);
            pin.setText(pi);
            country.setText(ncountry);
            main_con.setVisibility(View.GONE);
        }

        // With any saved values the form is hidden, so the show button is the only way to edit
        // them.
        if (!nname.equals("") || !na.equals("")){
            show.setVisibility(View.VISIBLE);
        }


        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_con.setVisibility(View.VISIBLE);
                show.setVisibility(View.GONE);

            }
        });



        String eml = sp.getString("email", "");
        if (eml.equals("")) {
            sp = getSharedPreferences("golive", MODE_PRIVATE);
            if (sp.getString("cemail", "").equals("")) {
                String suid = sp.getString("suid", "");
                Activity(suid);
            } else {
                Activity(em);
            }
        } else {
            Activity(eml);
        }

        // The listener finds the picker by the tag "CountryPicker" to dismiss it; that tag must
        // match the one passed to show below, or the lookup returns nothing.
        final CountryPicker picker =
                CountryPicker.getInstance("Select Country", new CountryPickerListener() {
                    @Override
                    public void onSelectCountry(String name, String code) {
                        country.setText(name);
                        DialogFragment dialog =
                                (DialogFragment) getSupportFragmentManager().findFragmentByTag("CountryPicker");
                        dialog.dismiss();
                    }
                });

        // The country field and the select button both open the same picker, so the country is
        // chosen from the list rather than typed.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show(getSupportFragmentManager(), "CountryPicker");
            }
        });

        // String.valueOf turns a null Uri into the text "null", which is why the check compares
        // against that string. Example: a link ending in "/v/abc123" splits into parts whose
        // second element is "abc123".
        intent = getIntent();
        uri = intent.getData();
        String url = String.valueOf(uri);
        if (!url.equals("null")) {
            if (url.contains("v/")) {
                String[] parts = url.split("v/");
                uid = parts[1];
            }
        }

        // A meeting ID from a link fills the pin and locks the field so the user cannot join
        // another meeting from the same link.
        if (!uid.equals("")) {
            pin.setText(uid);
            pin.setEnabled(false);
        }

        // Automatic path: when prefill and the link leave all four fields non-empty, validation
        // runs at once without a tap. Unlike the join button, this path does not check the email
        // format.
        if (!name.getText().toString().equals("") && !email.getText().toString().equals("") && !pin.getText().toString().equals("")
                && !country.getText().toString().equals("")){

            NetworkUtil netn = new NetworkUtil(context);
            // NetworkUtil reports "none" when the device has no connection; nothing is sent then.
            if (netn.getConnectivityStatus().equals("none")) {
                Message.message(context, "No internet");
            } else {
                String emil = email.getText().toString().toLowerCase().trim();
                String meet = pin.getText().toString().toLowerCase().trim();
                // A meeting ID containing a space or any of * # & @ ! is refused. Example: "abc
                // 12" is refused, "abc-12" is accepted.
                if (meet.contains(" ") || meet.contains("*") || meet.contains("#") || meet.contains("&") || meet.contains("@") || meet.contains("!")) {
                    Message.message(context, "Invalid meeting ID");
                } else {

                    cname = name.getText().toString().trim();
                    ccountry = country.getText().toString().trim();
                    cemail = emil;


                    // Saved before the server call so the next launch prefills the same values
                    // even if the join fails.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("cname", cname);
                    editor.putString("cemail", cemail);
                    editor.putString("cpin", meet);
                    editor.putString("ccountry", ccountry);
                    editor.commit();

                    // Only a link containing "v/" joins automatically, using the lowercased ID
                    // from the link. Without a link (url is "null") nothing more happens here, and
                    // the user must press join. A link without "v/" shows an error and moves to
                    // JoinMeeting.
                    if (!url.equals("null")) {

                        if (url.contains("v/")) {
                            String[] parts = url.split("v/");
                            uid = parts[1];
                            uid = uid.toLowerCase().trim();
                            Server2(uid, "");
                            pin.setText(uid);
                        } else {
                            new AlertDialog.Builder(GetMeeting.this).setCancelable(false).setTitle("Error")
                                    .setMessage("Invalid meeting ID").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(context, JoinMeeting.class));
                                    finish();
                                }
                            }).show();
                        }
                    }
                }
            }
        } else {
            // Some field is empty, so the form is expanded for the user to complete it.
            Message.message(context, "Kindly provide all info");
            main_con.setVisibility(View.VISIBLE);
        }


        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!name.getText().toString().equals("") && !email.getText().toString().equals("") && !pin.getText().toString().equals("")
                        && !country.getText().toString().equals("")) {

                    String emil = email.getText().toString().toLowerCase().trim();
                    if (Patterns.EMAIL_ADDRESS.matcher(emil).matches()) {
                        NetworkUtil netn = new NetworkUtil(context);
                        if (netn.getConnectivityStatus().equals("none")) {
                            Message.message(context, "No internet");
                        } else {
                            String meet = pin.getText().toString().toLowerCase().trim();
                            if (meet.contains(" ") || meet.contains("*") || meet.contains("#") || meet.contains("&") || meet.contains("@") || meet.contains("!")) {
                                Message.message(context, "Invalid meeting ID");
                            } else {

                                cname = name.getText().toString().trim();
                                ccountry = country.getText().toString().trim();
                                cemail = emil;

                                // Stores the accepted values under the "c"-prefixed keys that Init
                                // reads on the next launch.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("cname", cname);
                                editor.putString("cemail", cemail);
                                editor.putString("cpin", meet);
                                editor.putString("ccountry", ccountry);
                                editor.commit();

                                // An empty end argument means GoLive adds no "end" extra.
                                Server2(pin.getText().toString().toLowerCase().trim(), "");
                            }
                        }
                    } else {
                        Message.message(context, "Invalid email address");
                    }
                } else {
                    Message.message(context, "Kindly provide all info");
                    main_con.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Asks the server whether meetingID can be joined, then branches on the "res" field. Success
     * leads to GoLive, directly or after a participant count; every other code shows a message and
     * a dialog and goes no further.
     */
    private void Server2(final String meetingID, final String end) {

        // Shown again because getUpdate already dismissed it; onResponse and onErrorResponse
        // dismiss it.
        progressDialog.show();
        sp = context.getSharedPreferences("golive", MODE_PRIVATE);
        // The saved guest name becomes GoLive's name argument, which ends up in the "NAME" extra.
        final String name = sp.getString("cname", "");
        sp.getString("cemail", "");
        sp.getString("phone", "");
        StringRequest strReq = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // Expects an object with a "GoLive" array whose first element carries all the
                    // fields read below. Any missing key makes getString throw JSONException,
                    // which the catch block turns into an "Error connecting" dialog.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    jsonObject = jsonArray.getJSONObject(0);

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
                    // A locked account stops here, before "res" is examined, so even a "success"
                    // response does not join.
                    String security = jsonObject.getString("security");
                    if (security.equals("yes")){
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Account locked").setMessage("This GoLive Meetings account has been locked. Please contact the account owner").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                        return;
                    }
                    if (type.equals("audio")){
                        collection = db.collection("GoLiveMeetingsAudio");
                    }else{
                        collection = db.collection("GoLiveMeetingsAudio");
                    }

                    // On "success", the limit decides whether the participant list must be counted
                    // before joining.
                    if (res.equals("success")) {

                        sp.edit();


                        // Any limit other than "1000" is counted against the number of documents
                        // in the meeting's participant collection. Example: limit "50" with 50
                        // documents refuses the join, with 49 it joins.
                        if (!limites.equals("1000")) {

                            EventListener<QuerySnapshot> listener;

                            // Participants are read from golivemeetings/Users/{meetingID}/{uid}
                            // inside the chosen collection; each document in that sub-collection
                            // counts as one person.
                            DocumentReference query2 = collection.document("golivemeetings");
                            registration = query2.collection("Users").document(meetingID).collection(uid).addSnapshotListener(listener = new EventListener<QuerySnapshot>() {
                                @Override
                                public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException exception) {

                                    // A null snapshot arrives when the listener reports an error;
                                    // the user only sees a message and no join happens.
                                    if (snapshot == null) {
                                        progressDialog.dismiss();
                                        Message.message(context, "Error connecting");
                                        return;
                                    }
                                    if (!snapshot.isEmpty()) {
                                        // Compares the document count with the limit parsed as an
                                        // integer; size equal to the limit already counts as full.
                                        if (snapshot.size() >= Integer.parseInt(limites)) {
                                            progressDialog.dismiss();
                                            Message.message(context, "Maximum number reached");
                                            // Removing the registration after the first decision
                                            // keeps later participant changes from firing this
                                            // listener again.
                                            registration.remove();
                                        } else {
                                            progressDialog.dismiss();
                                            registration.remove();
                                            GoLive(uid, pass, privacy, meetingID, type, name, limites, title, free, cdn, end, ch, time, type2);
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        registration.remove();
                                        GoLive(uid, pass, privacy, meetingID, type, name, limites, title, free, cdn, end, ch, time, type2);
                                    }
                                }
                            });
                        } else {
                            // A limit of "1000" skips the count entirely and joins straight away.
                            progressDialog.dismiss();
                            GoLive(uid, pass, privacy, meetingID.toLowerCase(), type, name, limites, title, free, cdn, end, ch, time, type2);
                        }


                    } else if (res.equals("nosub")) {
                        Message.message(context, "No valid subscription plan");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("No valid subscription plan").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else if (res.equals("expired")) {
                        Message.message(context, "Account not active");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("Account not active").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    } else if (res.equals("nomeeting")) {
                        Message.message(context, "No new meeting");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("No new meeting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else if (res.equals("try")) {
                        Message.message(context, "Try again");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("Try again").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else if (res.equals("exceed")) {
                        Message.message(context, "Maximum admin reached");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("Maximum admin reached").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else if (res.equals("invalid")) {
                        Message.message(context, "Invalid meeting ID");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("Invalid meeting ID").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else {
                        Message.message(context, "Error try again later");
                        new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                                .setMessage("Error try again later").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }

                } catch (JSONException e) {
                    Message.message(context, "Error connecting" + e.toString());
                    new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                            .setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }

            }

        }, new Response.ErrorListener() {
            // Network errors and the 30-second timeout both end here, with no retry.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
                new AlertDialog.Builder(context).setCancelable(false).setTitle("Error")
                        .setMessage("Error connecting").setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                    }
                }).show();
            }
        }) {
            // Sent as form fields: type "join" and the meeting ID, already lowercased by the
            // caller.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                params.put("meetingID", meetingID);
                return params;
            }

        };
        // 30000 ms timeout with zero retries, so a slow server never receives the join request
        // twice.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Uses the activity's shared queue, so onDestroy can stop this request.
        RequestQueue requestQueue = getRequestQueue();
        strReq.setRetryPolicy(policy);
        requestQueue.add(strReq);
    }

    /**
     * Sends the user to the first missing step: no saved "email" goes to AuthenticaionType, no
     * "verify" to EmailVerification, no "name3" to Login. Each redirect finishes this screen; with
     * all three present it does nothing.
     */
    public void Checker() {
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        String email = sp.getString("email", "");
        if (email.equals("")) {
            startActivity(new Intent(context, AuthenticaionType.class));
            finish();
        } else {
            String verification = sp.getString("verify", "");
            if (verification.equals("")) {
                startActivity(new Intent(context, EmailVerification.class));
                finish();
            } else {
                String name3 = sp.getString("name3", "");
                if (name3.equals("")) {
                    startActivity(new Intent(context, Login.class));
                    finish();
                }
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts MultiActivity as a joining participant by one of three paths: private with a
     * remembered code, private with a code prompt, or public. Each path builds the same extras,
     * and the video-type meetings first ask for quality and camera.
     */
    public void GoLive(String uid, String pass, String privacy, String meetingID, String type, String name, String limites, String title, String free, String cdn, String end, String ch, String time, String type2) {
        if (privacy.equals("private")) {

            // The access code is remembered per meeting owner under uid + "ppase". Example: uid
            // "u1" uses the key "u1ppase".
            String savedPass = sp.getString(uid + "ppase", "");

            // A remembered code equal to the server's code skips the prompt. If the server's code
            // changes, the mismatch brings the prompt back. An empty server code also matches an
            // empty remembered value.
            if (savedPass.equals(pass)) {

                // Server fields, the saved guest name and the validated email, name and country
                // all travel as string extras; MultiActivity reads them by these keys.
                Intent intent = new Intent(context, MultiActivity.class);
                intent.putExtra("CHANNEL", meetingID);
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

                // Only a non-empty end argument adds "end"; the calls shown in this screen all
                // pass "".
                if (!end.equals("")) {
                    intent.putExtra("end", "true");
                }

                // Only the types "video1", "live1" and "vchurch1" ask for video quality and camera
                // before starting.
                if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.join_meeting_layout, null, false);

                    Button yesButton = promptsView.findViewById(R.id.join);
                    RadioGroup rg = (RadioGroup)promptsView.findViewById(R.id.radioQuality);
                    RadioGroup rg2 = (RadioGroup)promptsView.findViewById(R.id.radioCamera);
                    // The layout's own join button gets a listener that does nothing; the dialog's
                    // Join button is what starts the meeting.
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    // Non-cancelable, so the user must choose Join or Cancel.
                    new AlertDialog.Builder(context).setCancelable(false).setView(promptsView)
                            .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // get selected radio button from radioGroup
                            int radioButtonId = rg.getCheckedRadioButtonId();
                            int radioButtonId2 = rg2.getCheckedRadioButtonId();


                            // Reads the labels of the checked radio buttons; these label texts
                            // become the extras.
                            RadioButton radioB = (RadioButton)promptsView.findViewById(radioButtonId);
                            RadioButton radioB2 = (RadioButton)promptsView.findViewById(radioButtonId2);

                            String _radioButtonCamera = radioB2.getText().toString();

                            String _radioButtonQuality = radioB.getText().toString();


                            // The quality label is passed as-is. The camera label "No" becomes
                            // "false" and "Yes" becomes "true"; any other label starts nothing.
                            // This path leaves the screen open behind the meeting, unlike the
                            // non-video path.
                            intent.putExtra("quality", _radioButtonQuality);
                            if (_radioButtonCamera.equals("No")){
                                intent.putExtra("camera", "false");
                                context.startActivity(intent);
                            }else if(_radioButtonCamera.equals("Yes")){
                                intent.putExtra("camera", "true");
                                context.startActivity(intent);
                            }

                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                } else {
                    // Non-video meetings start at once, and this screen is finished so back does
                    // not return to it.
                    context.startActivity(intent);
                    finish();
                }

            } else {

                // The prompt layout supplies the code field; the title view is looked up but not
                // used.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.access_meeting_layout, null, false);

                final TextView inAnswer = promptsView.findViewById(R.id.title);
                final TextView passInput = promptsView.findViewById(R.id.pass);

                // Cancelable by back or touch outside, which does not run the Cancel handler and
                // so leaves the screen open.
                new AlertDialog.Builder(context).setCancelable(true).setTitle("Private meeting")
                        .setMessage("Enter meeting access code").setView(promptsView)
                        .setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // An empty or wrong code only shows a message; the positive button
                                // still closes the dialog, so the user must join again to retry.
                                if (passInput.getText().toString().equals("")) {
                                    Message.message(context, "Enter meeting access code");
                                } else {
                                    if (passInput.getText().toString().equals(pass)) {

                                        // Remembers the accepted code so later joins to meetings
                                        // of the same uid with the same code skip this prompt.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString(uid + "ppase", pass);
                                        editor.commit();

                                        Intent intent = new Intent(context, MultiActivity.class);
                                        intent.putExtra("CHANNEL", meetingID);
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

                                        if (!end.equals("")) {
                                            intent.putExtra("end", "true");
                                        }

                                        // Same quality and camera prompt as the remembered-code
                                        // path, built inside the code dialog's handler.
                                        if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                                            LayoutInflater li = LayoutInflater.from(context);
                                            View promptsView = li.inflate(R.layout.join_meeting_layout, null, false);

                                            Button yesButton = promptsView.findViewById(R.id.join);
                                            RadioGroup rg = (RadioGroup)promptsView.findViewById(R.id.radioQuality);
                                            RadioGroup rg2 = (RadioGroup)promptsView.findViewById(R.id.radioCamera);
                                            yesButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });

                                            new AlertDialog.Builder(context).setCancelable(false).setView(promptsView)
                                                    .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // get selected radio button from radioGroup
                                                            int radioButtonId = rg.getCheckedRadioButtonId();
                                                            int radioButtonId2 = rg2.getCheckedRadioButtonId();


                                                            RadioButton radioB = (RadioButton)promptsView.findViewById(radioButtonId);
                                                            RadioButton radioB2 = (RadioButton)promptsView.findViewById(radioButtonId2);

                                                            String _radioButtonCamera = radioB2.getText().toString();

                                                            String _radioButtonQuality = radioB.getText().toString();


                                                            // Same label-to-extra mapping as above: "No" gives
                                                            // camera "false", "Yes" gives "true".
                                                            intent.putExtra("quality", _radioButtonQuality);
                                                            if (_radioButtonCamera.equals("No")){
                                                                intent.putExtra("camera", "false");
                                                                context.startActivity(intent);
                                                            }else if(_radioButtonCamera.equals("Yes")){
                                                                intent.putExtra("camera", "true");
                                                                context.startActivity(intent);
                                                            }

                                                        }
                                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }).show();
                                        } else {
                                            // Non-video private meetings start right after a
                                            // correct code and close this screen.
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
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing Cancel on the code prompt closes the whole join screen,
                                // not just the dialog.
                                finish();
                            }
                        }).show();

            }

        } else {
            // Any privacy value other than "private" joins without a code.
            Intent intent = new Intent(context, MultiActivity.class);
            intent.putExtra("CHANNEL", meetingID);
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

            if (!end.equals("")) {
                intent.putExtra("end", "true");
            }

            // Public video-type meetings get the same quality and camera prompt.
            if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.join_meeting_layout, null, false);

                Button yesButton = promptsView.findViewById(R.id.join);
                RadioGroup rg = (RadioGroup)promptsView.findViewById(R.id.radioQuality);
                RadioGroup rg2 = (RadioGroup)promptsView.findViewById(R.id.radioCamera);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                new AlertDialog.Builder(context).setCancelable(false).setView(promptsView)
                        .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // get selected radio button from radioGroup
                                int radioButtonId = rg.getCheckedRadioButtonId();
                                int radioButtonId2 = rg2.getCheckedRadioButtonId();


                                RadioButton radioB = (RadioButton)promptsView.findViewById(radioButtonId);
                                RadioButton radioB2 = (RadioButton)promptsView.findViewById(radioButtonId2);

                                String _radioButtonCamera = radioB2.getText().toString();

                                String _radioButtonQuality = radioB.getText().toString();


                                // Same label-to-extra mapping as above: "No" gives camera "false",
                                // "Yes" gives "true".
                                intent.putExtra("quality", _radioButtonQuality);
                                if (_radioButtonCamera.equals("No")){
                                    intent.putExtra("camera", "false");
                                    context.startActivity(intent);
                                }else if(_radioButtonCamera.equals("Yes")){
                                    intent.putExtra("camera", "true");
                                    context.startActivity(intent);
                                }

                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            } else {
                // Public non-video meetings start at once and close this screen.
                context.startActivity(intent);
                finish();
            }

        }

    }

    /**
     * Reports the given identifier to the activity endpoint as the form field "email". The
     * response and any error are ignored, so the join flow never waits on this call.
     */
    public void Activity(final String email) {

        final String URL = SERVER.URL() + "activity.php";
        final StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> params = new HashMap<>();
                params.put("email", email);
                return params;
            }
        };

        RequestQueue requestQueue = getRequestQueue();
        // Tagged so requests with this tag could be cancelled as a group; zero retries means each
        // report is sent at most once.
        request.setTag("jsoncontact");
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Reads every document in the update collection. A document whose versioncode is above 43
     * shows an update dialog; the form is wired (Init) only when no such document exists, when the
     * dialog is optional and cancelled, or when the read fails.
     */
    public void getUpdate() {
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The read is asynchronous; the progress dialog shown in onCreate covers the screen until
        // one of the callbacks below dismisses it.
        updateCol.get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        progressDialog.dismiss();
                        if (!queryDocumentSnapshots.isEmpty()) {

                            List<DocumentSnapshot> dc = queryDocumentSnapshots.getDocuments();
                            boolean updateShown = false;
                            // Example: versioncode 44 with action "required" shows a dialog that
                            // cannot be cancelled, so Init never runs. Versioncode 43 shows
                            // nothing and Init runs. Several documents above 43 each show their
                            // own dialog.
                            for (DocumentSnapshot ds : dc) {
                                String code = String.valueOf(ds.getLong("versioncode"));
                                String action = ds.getString("action");
                                if (Integer.parseInt(code) > 43) {
                                    updateShown = true;
                                    // show returns the dialog, whose cancelable flag is then
                                    // changed according to the action.
                                    AlertDialog dialog = new AlertDialog.Builder(context).setTitle("New update")
                                            .setCancelable(false).setMessage("App update is required to join this meeting")
                                            .setPositiveButton("Update now", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    final String appPackageName = "com.sellania.meetings";
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                                                    context.startActivity(intent);
                                                    finish();
                                                }
                                            }).show();
                                    // For an optional update, cancelling the dialog wires the
                                    // form, so the user can continue without updating.
                                    if (action.equals("optional")) {
                                        dialog.setCancelable(true);
                                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialogInterface) {
                                                Init();
                                            }
                                        });
                                    } else {
                                        dialog.setCancelable(false);
                                    }
                                }
                            }
                            // Init runs once, and only if no document asked for an update.
                            if (!updateShown) {
                                Init();
                            }
                        } else {
                            // An empty update collection means no update is required.
                            Init();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed read does not block the user; the form is wired anyway.
                        progressDialog.dismiss();
                        Init();
                    }
                });
    }

    /**
     * Built on the application context so the queue does not keep a reference to this activity.
     * Every request made in this screen goes through this single queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Stops the shared queue so pending join or activity requests are not delivered after the
     * screen is gone; nulling it lets getRequestQueue build a fresh one if needed.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

}
