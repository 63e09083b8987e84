/*
 * Routes sign-in by the method the user picks. On create, an account whose SP verify is "true" and
 * whose name is not empty skips this screen and goes to Main2Activity. The email path reveals a
 * hidden address field, checks format and connectivity, then RegisterServer posts the address with
 * a fresh six-character code; on "success" it stores email and vcode in SP before opening
 * EmailVerification. The phone path stores the dial code and a digits-only number for LoginPhone,
 * and the other path opens SendEmail. Every onward route finishes this activity, so back does not
 * return here.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rilixtech.CountryCodePicker;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The sign-in choice. email: the typed address is registered with a new code (loginiOS.php, as
 * EmailVerification's resend does) and EmailVerification asks for it. phone: the dial code and
 * number are kept as SP code and phone for LoginPhone. other: SendEmail. An account already
 * verified and named goes straight on to Main2Activity.
 */
public class AuthenticaionType extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the click listeners and request callbacks use it for
     * messages, intents and connectivity checks.
     */
    Context context;
    /**
     * The "golive" preferences: read here for verify and name, written with email and vcode or
     * with code and phone.
     */
    SharedPreferences sp;
    EditText emailaddress;
    LinearLayout eml;
    /**
     * Shown while RegisterServer waits and hidden by both of its callbacks.
     */
    ProgressBar progressBar;
    /**
     * Null until the first registration is sent, then reused; stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        // Both conditions are needed: a verified account with no name stays on this screen. The
        // return keeps the layout from being set up on an activity that is already finishing.
        if (sp.getString("verify", "").equals("true") && !sp.getString("name", "").equals("")) {
            startActivity(new Intent(context, Main2Activity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_authenticaion_type);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        emailaddress = findViewById(R.id.emailaddress);
        eml = findViewById(R.id.eml);
        progressBar = findViewById(R.id.progress);

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address field starts hidden; this button only reveals it, and validate
                // submits.
                eml.setVisibility(View.VISIBLE);
                emailaddress.requestFocus();
            }
        });

        findViewById(R.id.validate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailaddress.getText().toString().trim();
                // Format is checked before connectivity, so a malformed address is flagged even
                // offline and no request is built.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailaddress.setError("Invalid email format");
                } else if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                    Message.message(context, "No internet");
                } else {
                    RegisterServer(email);
                }
            }
        });

        findViewById(R.id.phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneDialog();
            }
        });

        findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SendEmail.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when no registration was ever sent from this screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /** Asks for the country and the number, keeps them as SP code and phone, opens LoginPhone. */
    private void PhoneDialog() {
        final CountryCodePicker ccp = new CountryCodePicker(context);
        final EditText number = new EditText(context);
        number.setHint("Phone number");
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        LinearLayout layout = new LinearLayout(context);
        // 20 dp in pixels: on a density of 2.0, pad is 40 px on the sides and 20 px on top.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        layout.addView(ccp);
        // Width 0 with weight 1 lets the number field take all the room the country picker leaves.
        layout.addView(number, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setTitle("Your phone number")
                .setView(layout)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Non-digits go before removeZero, so "(012) 345-67" reaches it as
                        // "01234567"; an empty result stops here and saves nothing.
                        String phone = MyChannels.removeZero(number.getText().toString().replaceAll("[^0-9]", ""));
                        if (phone.equals("")) {
                            Message.message(context, "Enter your phone number");
                        } else {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("code", ccp.getSelectedCountryCode());
                            editor.putString("phone", phone);
                            // commit writes synchronously, so both keys are stored before
                            // LoginPhone starts and this screen finishes.
                            editor.commit();
                            startActivity(new Intent(context, LoginPhone.class));
                            finish();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Posts type=emailRegistration with a new six-character code, as EmailVerification resends. */
    private void RegisterServer(final String email) {
        progressBar.setVisibility(View.VISIBLE);
        // nextInt is bounded by chars.length, so each draw is a valid index into this alphabet.
        final char[] chars = "ABCDEF012GHIJKL345MNPQR678STUVWXYZ9".toCharArray();
        StringBuilder sb = new StringBuilder();
        // SecureRandom rather than a plain Random, since the code is what EmailVerification later
        // asks for.
        Random random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            sb.append(chars[random.nextInt(chars.length)]);
        }
        final String random_string = sb.toString();
        // The device's ANDROID_ID, sent as uuid alongside the email.
        final String uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "loginiOS.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerData) {
                        Log.d("ServerData", ServerData);
                        progressBar.setVisibility(View.GONE);
                        // The reply is compared as an exact word: success, email, username, or
                        // anything else as a general error.
                        if (ServerData.equals("success")) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("email", email);
                            // email and vcode are stored only on success, so a rejected address
                            // leaves earlier values untouched.
                            editor.putString("vcode", random_string);
                            editor.commit();
                            startActivity(new Intent(context, EmailVerification.class));
                            finish();
                        } else if (ServerData.equals("email")) {
                            Message.message(context, "Email already taken");
                        } else if (ServerData.equals("username")) {
                            Message.message(context, "Username already taken");
                        } else {
                            Message.message(context, "Error try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Message.message(context, "Error connecting");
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
        if (requestQueue == null) {
            // Created on first use and kept for later taps, so repeated submissions share one
            // queue.
            requestQueue = Volley.newRequestQueue(context);
        }
        // A 30000 ms timeout and zero retries: the POST is sent once, and a slow server ends in
        // "Error connecting".
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
