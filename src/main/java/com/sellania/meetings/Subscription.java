/*
 * Shows the user's current conferencing subscription and lets them redeem a subscription code.
 * onCreate reads the plan stored in the "golive" preferences and fills the plan, capacity and
 * time-left labels, falling back to free-plan text when no end date is stored. Redeeming a code
 * posts it through Volley in Server, which on success writes the new plan back to the same
 * preferences and refreshes the labels, so the next onCreate shows it too. getTime turns the
 * stored end date into the time-left text, and it resets the labels to the free plan once that
 * time has run out.
 */
package com.sellania.meetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sellania.meetings.SQL.DataSql;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Subscription extends AppCompatActivity{
Context context;
DataSql dataSql;
TextView subDate,users,plan,noplan;
LinearLayout sub_con;
/**
 * end_date, meetingID and phone are loaded from preferences in onCreate; meetingID is sent with
 * every code request and phone appears only in the network error log.
 */
String end_date, meetingID, phone;
/**
 * Days, hours and minutes left, written by getTime; they start at 0 and keep their earlier values
 * if a later parse fails.
 */
long elapsedDays;
long elapsedHours;
long elapsedMinutes;
SharedPreferences sp;
/**
 * End date last parsed by getTime.
 */
Date endd;
Button validate,pay;
EditText code;
RelativeLayout submain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        Toolbar mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        subDate=findViewById(R.id.subdate);
        sub_con=findViewById(R.id.sub_con);
        plan=findViewById(R.id.plan);
        users=findViewById(R.id.users);
        noplan=findViewById(R.id.noplan);
        validate=findViewById(R.id.validate);
        code=findViewById(R.id.code);
        pay=findViewById(R.id.pay);
        submain=findViewById(R.id.submain);

        // All plan state lives in the "golive" preferences; a missing key reads as the empty
        // string, which the checks below treat as no plan or no limit.
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        meetingID = sp.getString("meetingID", "");
        phone = sp.getString("phone","");
        end_date = sp.getString("end_date", "");
        String start_date = sp.getString("start_date", "");
        String limits = sp.getString("limits", "");
        String meetingType = sp.getString("meetingType", "");

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Finishing here means Back from the package list does not return to this screen.
             startActivity(new Intent(context,Packages.class));
             finish();
            }
        });

        Intent i=getIntent();
        // The credit extra picks the launch mode: "no" shows an expired notice, "free" shows a
        // trial notice and hides submain, and any other value leaves submain as the layout set it;
        // with no extra, submain is shown.
        if (i.hasExtra("credit")){
            String credit=i.getStringExtra("credit");
            if (credit.equals("no")){
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("No active plan")
                        .setMessage("Your subscription has expired")
                        .setPositiveButton("Done", new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
            else if (credit.equals("free")){
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Free trial")
                        .setMessage("Start your free conferencing.")
                        .setPositiveButton("Done", new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
                submain.setVisibility(View.GONE);
            }
        }
        else {
            submain.setVisibility(View.VISIBLE);
        }

        // An empty end date means no paid plan has been stored, so the free-plan defaults are
        // shown.
        if (end_date.equals("")){
            sub_con.setVisibility(View.VISIBLE);
            noplan.setVisibility(View.GONE);
            subDate.setText("Free plan active");
            subDate.setText("Free plan active");
            users.setText("5 participants capacity");
            plan.setText("Audio conferencing");
        }
        else {
            // Any type other than "audio" or "both", including empty, is labelled as video.
            if (meetingType.equals("audio")){
                plan.setText("Audio conferencing plan");
            }
            else if (meetingType.equals("both")){
                plan.setText("Audio / Video conferencing plan");
            }
            else {
                plan.setText("Video conferencing plan");
            }
            if (!limits.equals("")) {
                // limits must be a plain integer string here, since Integer.parseInt throws
                // NumberFormatException otherwise; 1000 is shown as unlimited, and for example 50
                // shows "50 participants capacity".
                int lim = Integer.parseInt(limits);
                if (lim == 1000) {
                    users.setText("Unlimited participants");
                } else {
                    users.setText(lim + " participants capacity");
                }
            }
            sub_con.setVisibility(View.VISIBLE);
            noplan.setVisibility(View.GONE);
            // getTime overwrites subDate, and if the end date has passed it also replaces the plan
            // and capacity labels set just above.
            getTime(end_date);
        }

        validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // An empty code marks the button with an error and sends nothing.
            if (code.getText().toString().equals("")){
                validate.setError("Enter subscription code");
            }
            else {
                Server(meetingID,code.getText().toString(),"");
             // Disabling the button blocks a second submit while the request runs; both Volley
             // callbacks enable it again.
             validate.setEnabled(false);
            }
            }
        });
    }

    /**
     * Sends one subscription request; approved is empty on a first try and "yes" after the user
     * confirms a plan change.
     */
    private void Server(String meetingID,String scode,String approved) {
        // The non-cancelable dialog keeps the screen blocked until one of the callbacks dismisses
        // it.
        final ProgressDialog pro=new ProgressDialog(context);
        pro.setMessage("Processing");
        pro.setCancelable(false);
        pro.show();
        sp=getSharedPreferences("golive",MODE_PRIVATE);
        String username=sp.getString("name","");
        UUID id= UUID.randomUUID();
        StringRequest go = new StringRequest(
                Request.Method.POST, SERVER.URL() + "golive_con.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                pro.dismiss();
                validate.setEnabled(true);
                JSONObject content = null;
                try {
                    // Expects a body shaped like {"GoLive":[{...}]}; only the first array element
                    // is read.
                    JSONObject jsonobject = new JSONObject(s.toString());
                    JSONArray jsonarray = jsonobject.getJSONArray("GoLive");
                    content = jsonarray.getJSONObject(0);
                    // All six keys are read before res is checked, so a reply missing any of them,
                    // even an "invalid" one, ends in the JSONException branch.
                    String res = content.getString("res");
                    String limits = content.getString("limits");
                    String start_date = content.getString("start_date");
                    String end_date = content.getString("end_date");
                    String amount = content.getString("amount");
                    String type = content.getString("type");
                    if (res.equals("success")) {
                        // commit writes synchronously, so the new plan is stored before the labels
                        // change and any later onCreate reads it.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("end_date", end_date);
                        editor.putString("start_date", start_date);
                        editor.putString("limits", limits);
                        editor.putString("meetingType", type);
                        editor.commit();
                        if (type.equals("audio")){
                            plan.setText("Audio conferencing plan");
                        }
                        else if (type.equals("both")){
                            plan.setText("Audio / Video conferencing plan");
                        }
                        else {
                            plan.setText("Video conferencing plan");
                        }
                        if (!limits.equals("")) {
                            int lim = Integer.parseInt(limits);
                            if (lim == 1000) {
                                users.setText("Unlimited participants");
                            } else {
                                users.setText(lim + " participants capacity");
                            }
                        }
                        // Refreshes the time-left text from the server's end date, which must
                        // match the pattern getTime parses.
                        getTime(end_date);
                        sub_con.setVisibility(View.VISIBLE);
                        noplan.setVisibility(View.GONE);
                        // The code is cleared only on success; other results keep it so the user
                        // can correct it or confirm a plan change.
                        code.setText("");

                    } else if (res.equals("invalid")){
                        Message.message(context,"Invalid subscription code");
                        code.setError("Invalid subscription code");
                    }
                    else if (res.equals("used")){
                        Message.message(context,"Code already used.");
                        code.setError("Code already used");
                    }
                    else if (res.equals("error")){
                        Message.message(context,"Error try again");
                    }
                    else if (res.equals("plan")){
                        Message.message(context,"Change of plan");
                        // The server reported that this code would change the current plan; Yes
                        // repeats the request with the code still in the field and approved set to
                        // "yes", while No sends nothing.
                        new AlertDialog.Builder(context)
                                .setCancelable(true)
                                .setTitle("Change plan")
                                .setMessage("Would you like to change your subscription plan ?")
                                .setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Server(meetingID,code.getText().toString(),"yes");
                                    }
                                })
                                .setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                })
                                .show();
                    }
                    else {
                        Message.message(context,"Error try again later");
                    }
                } catch (JSONException e) {
                  // Malformed or incomplete replies land here; the button was already re-enabled
                  // at the top of onResponse.
                  Message.message(context,"Error connecting"+e.toString());
                  pro.dismiss();
                }
            }
        }
                , new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures and timeouts end here, with the dialog closed and the button
                // usable again.
                pro.dismiss();
                validate.setEnabled(true);
                Message.message(context, "Error connecting");
                Log.d("Log22", volleyError.toString()+"Phone - "+phone);
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("type", "subscribe");
                params.put("code", scode);
                params.put("approved", approved);
                params.put("meetingID", meetingID);
                return params;
            }
        };
        // 30,000 ms timeout and 0 retries, so Volley posts the code at most once and a silent
        // server reaches the error callback after 30 seconds.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000 * 2, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        go.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(go);
    }

    // Shows the time left until the given end date, measured against the current time in Lagos
    public String getTime(String sub){
        // Both dates go through this one formatter in the device's default zone, so the difference
        // compares the Lagos wall-clock text with the end date as written, whatever zone the
        // device uses.
        SimpleDateFormat format = new SimpleDateFormat("yyy-M-dd HH:mm");
        org.joda.time.DateTime dt = new org.joda.time.DateTime();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        // Neither string carries seconds, so the difference is always a whole number of minutes.
        String request2 = dt.withZone(DateTimeZone.forID("Africa/Lagos")).toString(dtf);
        try {
            Date startDate = format.parse(request2.toString());
            Date endDate = format.parse(sub);
            long different = endDate.getTime() - startDate.getTime();
            System.out.println("startDate : " + startDate);
            System.out.println("endDate : "+ endDate);
            System.out.println("different : " + different);
            endd=endDate;
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            // Splits the difference into whole days, hours and minutes by division and remainder:
            // for 183,900,000 ms, dividing by 86,400,000 gives 2 days with 11,100,000 left, that
            // gives 3 hours with 300,000 left, and that gives 5 minutes, shown as "2 days 3 hours
            // more".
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

        // A past end date gives a negative difference, and Java division and remainder keep every
        // part negative or zero, so the sum is not positive and the free-plan labels come back;
        // less than a minute left also lands there.
        if (elapsedDays + elapsedHours + elapsedMinutes>0){
            if (elapsedDays>=1){
                // Units are pluralized only when the count is above 1, so 0 or 1 hour reads
                // "hour", as in "2 days 0 hour more"; minutes are not shown while a day or an hour
                // remains.
                if (elapsedDays>1){
                    if (elapsedHours>1){
                        sub=elapsedDays + " days "+elapsedHours+" hours more";
                        subDate.setText(sub);
                        return sub;
                    }
                    else {
                        sub=elapsedDays + " days "+elapsedHours+" hour more";
                        subDate.setText(sub);
                        return sub;
                    }
                }
                else {
                    if (elapsedHours>1){
                        sub=elapsedDays + " day "+elapsedHours+" hours more";
                        subDate.setText(sub);
                        return sub;
                    }
                    else {
                        sub=elapsedDays + " day "+elapsedHours+" hour more";
                        subDate.setText(sub);
                        return sub;
                    }
                }
            }
            else {
                // Under a day only hours are shown, and under an hour only minutes.
                if (elapsedHours>=1){
                    if (elapsedHours>1){
                        sub=elapsedHours+" hours more";
                        subDate.setText(sub);
                        return sub;
                    }
                    else {
                        sub=elapsedHours+" hour more";
                        subDate.setText(sub);
                        return sub;
                    }
                }
                else {
                    if (elapsedMinutes>=1){
                        if (elapsedMinutes>1){
                            sub=elapsedMinutes+" minutes more";
                            subDate.setText(sub);
                            return sub;
                        }
                        else {
                            sub=elapsedMinutes+" minute more";
                            subDate.setText(sub);
                            return sub;
                        }
                    }
                }
            }
        }
        else {
            subDate.setText("Free plan active");
            subDate.setText("Free plan active");
            users.setText("5 participants capacity");
            plan.setText("Audio conferencing");
        }
        // Callers get "" after the free-plan reset and otherwise the text written to subDate.
        return "";
    }

    /**
     * The toolbar up arrow acts like Back, and super still runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
