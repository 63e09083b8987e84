/*
 * Runs the email verification screen, which checks a code typed by the user and then hands off to
 * the login screen. onCreate loads the stored email and any locally held code from the "golive"
 * preferences and wires four buttons. Continue compares the entry against that stored code, or,
 * when none is stored, posts it to the server through LoginServer. Resend builds a new
 * six-character code on the device, posts it through ResendServer, and on success stores it so
 * later Continue presses are checked locally. Both requests share one lazily created Volley queue
 * that is stopped when the screen is destroyed.
 */
package com.sellania.meetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EmailVerification extends AppCompatActivity {

    /**
     * Both are read only once, in onCreate. An empty vcode means no locally generated code exists,
     * so Continue falls back to the server check. ResendServer overwrites vcode after a successful
     * send.
     */
    String email, vcode;
    Button resend, cont, phone, wrong;
    Context context;
    EditText code;
    TextView tt;
    SharedPreferences sp;
    /**
     * Created on first use by getQueue, shared by both requests, and stopped in onDestroy.
     */
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        context = EmailVerification.this;
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        email = sp.getString("email", "");
        vcode = sp.getString("vcode", "");
        resend = findViewById(R.id.resend);
        tt = findViewById(R.id.tt);
        cont = findViewById(R.id.cont);
        code = findViewById(R.id.code);
        phone = findViewById(R.id.phone);
        wrong = findViewById(R.id.wrong);

        tt.setText("Verification code sent to "+email);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "none" counts as offline; any other status value is
                // treated as connected.
                if (new NetworkUtil(context).getConnectivityStatus().toString().equals("none")) {
                    Message.message(context, "No internet");
                } else if (vcode.equals("")) {
                    LoginServer(email, code.getText().toString());
                } else {
                    // The comparison is exact and case-sensitive. A stored "A1B2C3" does not match
                    // a typed "a1b2c3", even though the generated codes use only uppercase letters
                    // and digits.
                    if (vcode.equals(code.getText().toString())){
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("verify", "true");
                        // commit writes synchronously, so "verify" is already saved before Login
                        // starts.
                        editor.commit();
                        Intent loginIntent = new Intent(context, Login.class);
                        // Only this local path adds the "auth" extra; the server path in
                        // LoginServer starts Login without it.
                        loginIntent.putExtra("auth","true");
                        startActivity(loginIntent);
                        finish();
                    } else {
                        Message.message(context, "Invalid verification code");

                    }
                }
            }
        });

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new NetworkUtil(context).getConnectivityStatus().toString().equals("none")) {
                    Message.message(context, "No internet");
                } else {
                    ResendServer(email);
                }
            }
        });

        // This handler and the phone handler do the same thing. Each clears only the stored email,
        // leaving "vcode" in place, then opens AuthenticaionType and finishes this screen so Back
        // does not return to it.
        wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("email", "");
                editor.commit();
                startActivity(new Intent(context, AuthenticaionType.class));
                finish();
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("email", "");
                editor.commit();
                startActivity(new Intent(context, AuthenticaionType.class));
                finish();
            }
        });
    }

    /**
     * Verifies enteredCode on the server. The progress dialog cannot be cancelled by the user, so
     * each listener must dismiss it. Volley delivers both callbacks on the main thread, which
     * makes it safe to change views and start activities there.
     */
    private void LoginServer(final String email, final String enteredCode) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The device ID is read and logged here, but it is not among the parameters this request
        // sends.
        String uuid = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        Log.e("MyUUID",uuid);

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, SERVER.URL() + "loginNew.php",
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String ServerData) {
                        Log.d("ServerData", ServerData);
                        progressDialog.dismiss();
                        // The response body must equal one of these words exactly. Any other text,
                        // including one with extra whitespace, falls through to the generic error
                        // shown on the code field.
                        if (ServerData.equals("success"))
                        {
                            sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("verify", "true");
                            editor.commit();
                            Intent loginIntent = new Intent(context,Login.class);

                            startActivity(loginIntent);
                            finish();


                        } else if (ServerData.equals("invalid")) {
                            Message.message(context, "Invalid verification code");
                            code.setError("Invalid verification code");
                        } else if (ServerData.equals("username")) {
                            Message.message(context, "Username already taken");
                        } else {

                            code.setError("Error , try again later");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context,"Error connecting");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("code", enteredCode);
                params.put("type", "verify");
                return params;
            }
        };

        // Socket timeout, without retries

        int sockettime = 30000;
        // With zero retries there is a single attempt that is given up after 30000 ms, so the
        // backoff multiplier never affects a later attempt.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(sockettime,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue requestQueue = getQueue();
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    /**
     * Sends a freshly generated code to the server for delivery to email. The code is saved
     * locally only after the server replies "success".
     */
    private void ResendServer(final String email) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // This alphabet has 35 characters, so six independent draws give 35^6 = 1,838,265,625
        // possible codes.
        final String alphabet="ABCDEF012GHIJKL345MNPQR678STUVWXYZ9";

        final char[] chars = alphabet.toCharArray();
        StringBuilder sb = new StringBuilder();
        // SecureRandom.nextInt(35) returns a uniform index from 0 to 34, so every character is
        // equally likely on each draw.
        Random random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        final String random_string = sb.toString();
        // uuid is never reassigned, so getParams in the anonymous request class below can capture
        // it.
        String uuid = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        Log.e("MyUUID",uuid);

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, SERVER.URL() + "loginiOS.php",
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String ServerData) {
                        // The raw server reply is shown to the user before it is interpreted, so
                        // the user sees two messages in a row.
                        Message.message(context, ServerData);
                        Log.d("ServerData", ServerData);
                        progressDialog.dismiss();
                        if (ServerData.equals("success"))
                        {
                            sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            // email is rewritten along with the new code, so the pair stays
                            // consistent after the wrong or phone handlers have cleared the stored
                            // email.
                            editor.putString("email", email);
                            editor.putString("vcode", random_string);
                            editor.commit();
                            // The field must be updated as well, because vcode is otherwise read
                            // only in onCreate. Without this, Continue would keep sending the
                            // typed code to the server.
                            vcode = random_string;
                            Message.message(context, "Verification code sent to your email");

                        } else if (ServerData.equals("email")) {
                            Message.message(context, "Email already taken");
                        } else if (ServerData.equals("username")) {
                            Message.message(context, "Username already taken");
                        } else {

                            Message.message(context, "Error try again later");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context,"Error connecting");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("uuid", uuid);
                params.put("code", random_string);
                params.put("type", "emailRegistration");
                params.put("device", "Android");
                return params;
            }
        };

        // Socket timeout, without retries

        int sockettime = 30000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(sockettime,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue requestQueue = getQueue();
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    /**
     * The application context lets the queue outlive nothing tied to this activity's views. The
     * null check means both requests reuse a single queue.
     */
    private RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        return queue;
    }

    @Override
    protected void onDestroy() {
        // queue stays null if neither request was ever made, so there is nothing to stop.
        // Otherwise stop shuts down the queue's dispatcher threads before the activity is torn
        // down.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
