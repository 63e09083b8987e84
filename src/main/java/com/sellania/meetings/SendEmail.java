/*
 * Collects an email address and asks the server to start an email login for this device. A button
 * click checks for empty input and connectivity, then ValidateEmailAddress trims and
 * pattern-checks the address before LoginServer posts it with the device's ANDROID_ID. On a
 * "success" reply the email is saved to the "golive" preferences and EmailVerification is opened
 * in place of this screen; the replies "email" and "username" and any other text produce messages
 * instead. One Volley queue is created on first send and stopped in onDestroy.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class SendEmail extends AppCompatActivity {
    Button send;
    SharedPreferences sp;
    EditText email;
    ProgressBar progressBar;
    Context context;
    /**
     * Created on the first send and reused for later sends from this screen; stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context=this;
        email= (EditText) findViewById(R.id.email);
        progressBar= (ProgressBar) findViewById(R.id.progress);
        sp=getSharedPreferences("golive", Context.MODE_PRIVATE);
        send= (Button) findViewById(R.id.cont);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check uses the untrimmed text, so input of only spaces passes here and is
                // caught by the format check after trimming; for example "  " trims to "" and gets
                // "Invalid email format".
                if(email.getText().toString().equals("")){
                    email.setError("Enter email");
                }

                else{
                    NetworkUtil networkUtil=new NetworkUtil(context);
                    String status=networkUtil.getConnectivityStatus();
                    // Offline, nothing is sent and the user only sees a message.
                    if(status.equals("none")){
                        Message.message(context,"No internet");
                    }
                    else{
                        ValidateEmailAddress();
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Rejects anything that does not match Android's email pattern; only a matching, trimmed
     * address reaches the server.
     */
    public void ValidateEmailAddress() {
        String emailAddress = email.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            email.setError("Invalid email format");
        } 
        else 
        {
            LoginServer(emailAddress);
        }
        
    }
  private void LoginServer(final String email){
        progressBar.setVisibility(View.VISIBLE);
        // ANDROID_ID is sent as "uuid" so the server can tie the login to this device.
        final String UUID= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("MyUUID",UUID);

        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() +"loginNew.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
               // The raw server reply is shown to the user before it is interpreted.
               Message.message(context,response);
                Log.d("ServerData",response);
                // The progress bar is hidden before branching, so it is hidden whatever the server
                // replies.
                progressBar.setVisibility(View.GONE);
                // Replies are matched exactly, so any extra whitespace or text falls into the
                // final branch.
                if (response.equals("success")) {
                    sp=getSharedPreferences("golive", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sp.edit();
                    editor.putString("email",email);
                    // The server made the mailed code: an empty vcode has EmailVerification check it there.
                    editor.putString("vcode","");
                    // commit writes synchronously, so the saved email and vcode are in place
                    // before EmailVerification starts and reads them.
                    editor.commit();
                    Intent intent=new Intent(context,EmailVerification.class);
                    startActivity(intent);
                   // Finishing removes this screen from the back stack, so back from verification
                   // does not return here.
                   finish();
                    progressBar.setVisibility(View.GONE);
                }
                else if(response.equals("email")){
                    Message.message(context,"Email already taken");
                    progressBar.setVisibility(View.GONE);
                }
                else if(response.equals("username")){
                    Message.message(context,"Username already taken");
                    progressBar.setVisibility(View.GONE);
                }
                else{
                    Message.message(context,"Error try again later");
                }
            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        progressBar.setVisibility(View.GONE);
                        Message.message(context,"Error connecting");
                    }
                }
        ){
            @Override
            protected Map<String,String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("uuid", UUID);
                // The type value tells the server which action this post is for and is sent
                // exactly as written.
                params.put("type", "emaiLogin");

                return params;
            }

        };



        // 30-second timeout with no retries, so one tap produces at most one post to the server.
        final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

}
