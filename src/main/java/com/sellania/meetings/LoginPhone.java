/*
 * Builds a profile screen that prefills its form from the "golive" preferences and, unless opened
 * with an "update" extra, also asks the server for the stored profile by phone and email. The
 * continue button runs a chain of checks and then POSTs the profile with the device's ANDROID_ID.
 * A "success" reply writes the profile to preferences and opens Main2Activity. A Google sign-in
 * path goes through Firebase and saves the account's name, email and photo. The camera button
 * opens an image picker whose choice is cropped by UCrop and saved as "image". The fields sp,
 * code, phone and intent are set in onCreate and read later by the request builders and callbacks.
 */
package com.sellania.meetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.juanpabloprado.countrypicker.CountryPicker;
import com.juanpabloprado.countrypicker.CountryPickerListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.rilixtech.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.sellania.meetings.Volley.VolleySingleton;

/**
 * Implements the BSImagePicker callbacks: the picker reports chosen images through
 * onSingleImageSelected or onMultiImageSelected, and draws its thumbnails through loadImage.
 */
public class LoginPhone extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener,
        BSImagePicker.OnMultiImageSelectedListener,BSImagePicker.ImageLoaderDelegate{
    /**
     * Holds this activity once onCreate runs; it is used for messages, Glide, NetworkUtil and the
     * progress dialog.
     */
    Context context;
    /**
     * The launching intent; its "update" extra is checked both in onCreate and again in
     * LoginServer's getParams when the request is sent.
     */
    Intent intent;
    /**
     * Every read and write in this activity uses the "golive" preference file; the response
     * handlers reassign it to that same file.
     */
    SharedPreferences sp;
    ProgressBar progressBar;
    BSImagePicker multiSelectionPicker;
    List<String> uriList;
    ImageView image,camera,person;
    /**
     * Both are loaded from preferences in onCreate, and code+phone forms the full number sent to
     * the server, e.g. code "+44" and phone "7700" give "+447700".
     */
    String phone,code;
    Button select,loginBtn,logoutBtn,login;
    EditText country,name,email,username;
    LinearLayout image_con;
    TextView text;
    CountryCodePicker ccp;
    GoogleSignInClient mGoogleSignInClient;
    FirebaseAuth mAuth;
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from the UCrop
     * result.
     */
    static final int GOOGLE_SIGN_IN = 123;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbars);
        setSupportActionBar(toolbar);
        context = this;
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        // Missing keys default to "", so on a first run the fields are blank instead of null and
        // the concatenation below gives just the code.
        phone = sp.getString("phone", "");
        loginBtn = findViewById(R.id.login);
        logoutBtn = findViewById(R.id.logout);
        progressBar = findViewById(R.id.progress);
        image = findViewById(R.id.image);
        text = findViewById(R.id.text);
        image_con = findViewById(R.id.image_con);
        camera = findViewById(R.id.camera);
        person = findViewById(R.id.person);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        country = findViewById(R.id.coutry);
        select = findViewById(R.id.sel);
        login = findViewById(R.id.cont);
        username = findViewById(R.id.username);
        ccp = findViewById(R.id.ccp);
        intent = getIntent();
        String savedName = sp.getString("name","");
        String savedEmail = sp.getString("email","");
        String savedCountry = sp.getString("country","");
        String savedUsername = sp.getString("username","");
        code = sp.getString("code","");
        // The saved values are shown at once, but a successful FetchServer reply can replace them
        // afterwards.
        name.setText(savedName);
        email.setText(savedEmail);
        country.setText(savedCountry);
        username.setText(savedUsername);

        // The unbraced else covers only FetchServer: an update launch locks the username field
        // against focus and skips the fetch, while any other launch fetches the profile.
        if (intent.hasExtra("update")){
            username.setFocusable(false);
        }else
        FetchServer(code+phone,savedEmail);

        // Only firebaseAuthWithGoogle uses mAuth, and it runs after a sign-in result, so setting
        // it after the fetch is queued is enough.
        mAuth = FirebaseAuth.getInstance();

        // requestIdToken with the web client id makes account.getIdToken() return a token, which
        // firebaseAuthWithGoogle needs to build the Firebase credential; requestEmail adds the
        // email to the account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInGoogle();
            }
        });

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });

        // One picker is shared by the country field and the select button. On a choice it writes
        // only the country name, dropping the dial code, and dismisses itself by the
        // "CountryPicker" tag, which must match the tag passed to show.
        final CountryPicker picker =
                CountryPicker.getInstance("Select Country", new CountryPickerListener() {

                    @Override
                    public void onSelectCountry(String name, String dialCode) {
                        country.setText(name);
                        ((DialogFragment)getSupportFragmentManager()
                                .findFragmentByTag("CountryPicker")).dismiss();
                    }
                });

        // The country EditText acts as a button that opens the picker.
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

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This first check does not trim input, so a name of spaces passes here;
                // ValidateEmailAddress then checks the trimmed email, the country and the
                // username.
                if (name.getText().toString().equals("")||email.getText().toString().equals("")){
                    Message.message(context,"Complete your details");
                }else {
                    ValidateEmailAddress();
                }
            }
        });

        // Single-image picker built in multi-select mode (exactly one image)
        multiSelectionPicker = new BSImagePicker.Builder("com.sellania.cloveworld.fileprovide")
                .isMultiSelect()
                .setMinimumMultiSelectCount(1)
                .setMaximumMultiSelectCount(1)
                .setMultiSelectBarBgColor(android.R.color.white)
                .setMultiSelectTextColor(R.color.primary_text)
                .setMultiSelectDoneTextColor(R.color.colorAccent)
                .setOverSelectTextColor(R.color.error_text)
                .disableOverSelectionMessage()
                .build();

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new press shows the same picker instance under the tag "picker".
                multiSelectionPicker.show(getSupportFragmentManager(), "picker");
            }
        });
    }

    public void ValidateEmailAddress() {
        String emailInput = email.getText().toString().trim();
 
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            NetworkUtil networkUtil = new NetworkUtil(context);
            // NetworkUtil reports connectivity as a string, and only the value "none" blocks the
            // request.
            if (networkUtil.getConnectivityStatus().equals("none")){
                Message.message(context,"No internet");
            }else {
                if (name.getText().toString().equals("")||emailInput.equals("")||country.getText().toString().equals("")||
                        username.getText().toString().equals("")){
                    Message.message(context,"complete the form");
                }else {
                    LoginServer(name.getText().toString().trim(),emailInput,country.getText().toString(),
                            username.getText().toString(),code,code+phone);
                }

            }
            
        } else {
            // Marks the email field itself and sends nothing.
            email.setError("Invaid email");
            
        }
       
    } 
 
    /**
     * Its final parameters are captured by the response listener, which saves them, and by
     * getParams, which sends them. Here phone is the caller's code+phone, which shadows the field
     * that holds only the local part.
     */
    private void LoginServer(final String name, final String email, final String country, final String username,
                    final String code,final String phone
    ) {
        progressBar.setVisibility(View.VISIBLE);

        // The device's ANDROID_ID is sent as "uuid" with the profile.
        final String id = Settings.Secure.getString(LoginPhone.this.getContentResolver(),Settings.Secure.ANDROID_ID);
        Log.e("MyUUID",id);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL()+"loginNew.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ServerData", response);
                        progressBar.setVisibility(View.GONE);
                        try {
                            // The reply must be an object with a "GoLive" array; its first element
                            // holds the result. All seven keys are read before res is tested, so a
                            // reply missing any of them, even a failure reply, lands in the
                            // JSONException catch.
                            JSONObject jsonObject = new JSONObject(response.toString()).getJSONArray("GoLive").getJSONObject(0);
                            String res = jsonObject.getString("res");
                            String limits = jsonObject.getString("limits");
                            String start = jsonObject.getString("start_date");
                            String end = jsonObject.getString("end_date");
                            String amount = jsonObject.getString("amount");

                            String meetingType = jsonObject.getString("type");
                            String remainingCredit = jsonObject.getString("credit");

                            // On success the name is stored under both "name" and "name3", and the
                            // username is also stored as "meetingID".
                            if (res.equals("success")) {
                                sp = getSharedPreferences("golive", MODE_PRIVATE);
                                Intent mainIntent = new Intent(context, Main2Activity.class);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("name", name);
                                editor.putString("name3", name);
                                editor.putString("email", email);
                                editor.putString("country", country);
                                editor.putString("username", username);
                                editor.putString("meetingID", username);
                                editor.putString("profile", "true");
                                // The plan fields are stored only when credit is non-empty. The
                                // "credit" extra is added only for "no", "yes" or "free", so
                                // another non-empty value stores the dates but passes no extra.
                                if (!remainingCredit.equals("")){
                                    editor.putString("end_date",end);
                                    editor.putString("start_date",start);
                                    editor.putString("limits",limits);
                                    editor.putString("meetingType",meetingType);

                                    if (remainingCredit.equals("no")){
                                        mainIntent.putExtra("credit","no");
                                    }else if (remainingCredit.equals("yes")){
                                        mainIntent.putExtra("credit","yes");
                                    }else if (remainingCredit.equals("free")){
                                        mainIntent.putExtra("credit","free");
                                    }
                                }
                                // commit writes synchronously, so the values are on disk before
                                // Main2Activity starts and reads them.
                                editor.commit();
                                startActivity(mainIntent);
                                // Finishing removes this screen, so Back from Main2Activity does
                                // not return to the form.
                                finish();
                                progressBar.setVisibility(View.GONE);
                            } else if (res.equals("email")) {
                                Message.message(context, "Email already taken");
                                progressBar.setVisibility(View.GONE);
                            }else if (res.equals("phone")) {
                                Message.message(context, "Phone already taken");
                                progressBar.setVisibility(View.GONE);
                            } else   if (res.equals("username")) {
                                Message.message(context, "Username already taken");
                                progressBar.setVisibility(View.GONE);
                            }
                            else {
                                // Any other res value lands here; this branch leaves the progress
                                // bar as it was.
                                Message.message(context, "Error try again later");
                            }

                        } catch (JSONException e) {
                            // The exception text is appended to the message.
                            Message.message(context, "Error connecting"+e.toString());
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //This code is executed if there is an error.
                progressBar.setVisibility(View.GONE);
                Message.message(context, "Error connecting");
            }
        }) {
            // Volley calls this when it builds the POST body, so the "update" extra is read at
            // send time rather than when the request is created.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email); //Add the data you'd like to send to the server.
                params.put("name", name); //Add the data you'd like to send to the server.
                params.put("country", country); //Add the data you'd like to send to the server.
                params.put("phone", phone); //Add the data you'd like to send to the server.
                params.put("code", code); //Add the data you'd like to send to the server.
                params.put("username", username); //Add the data you'd like to send to the server.
                params.put("type", "profile"); //Add the data you'd like to send to the server.
                params.put("uuid", id); //Add the data you'd like to send to the server.

                 // Only update launches send "update"; it has no "false" value.
                 if (intent.hasExtra("update")){
                     params.put("update", "true"); //Add the data you'd like to send to the server.
                }

                return params;
            }
        };


        // A 30-second timeout with zero retries gives exactly one attempt, so the profile POST is
        // never resent automatically.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Requests go on the app-wide queue from VolleySingleton instead of a queue made per call.
        RequestQueue MyRequestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(retryPolicy);
        MyRequestQueue.add(stringRequest);


    }

    /**
     * Sends the profile as a GET to login.php with AsyncHttpClient, and the reply is compared as
     * plain text, not JSON. It sends the phone field without the country code, and on success
     * stores the name under "name2" instead of "name3".
     */
    public void Server(final String name, final String email, final String country){
        progressBar.setVisibility(View.VISIBLE);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("email",email);
        params.put("name",name);
        params.put("country",country);
        params.put("phone",phone);
        params.put("type","profile");
        client.get(SERVER.URL()+"login.php",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The body bytes are decoded with the platform default charset before the exact
                // string comparisons.
                String result = new String(response);
                if (result.equals("success")){
                    sp = getSharedPreferences("golive", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("name",name);
                    editor.putString("name2",name);
                    editor.putString("email",email);
                    editor.putString("country",country);
                    editor.putString("profile","true");
                    editor.commit();
                    startActivity(new Intent(getApplication(),Main2Activity.class));
                    finish();
                    progressBar.setVisibility(View.GONE);
                }else if (result.equals("email")){
                    Message.message(context,"Email already taken");
                    progressBar.setVisibility(View.GONE);
                }else if (result.equals("pin")){
                    Message.message(context,"Username already taken");
                    progressBar.setVisibility(View.GONE);
                }else {
                    Message.message(context,"Error , try again later");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                progressBar.setVisibility(View.GONE);
                Message.message(context,"Error, try again later");
            }
        });
    }

    /**
     * The progress bar stays visible until onActivityResult or the Firebase callback hides it.
     */
    public void SignInGoogle() {
        progressBar.setVisibility(View.VISIBLE);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }



    /**
     * Turns the Google account's ID token into a Firebase credential and signs in with it. The
     * listener is tied to this activity, so the callback is dropped if the activity stops first.
     * Both outcomes pass through updateUI.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        Log.d("TAG", "firebaseAuthWithGoogle:" + account.getId());
        // The second argument is the access token; the ID token alone is enough for this
        // credential.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            progressBar.setVisibility(View.INVISIBLE);
                            Message.message(context,"Ok");
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("TAG", "signInWithCredential:success");
                            // After a successful sign-in, getCurrentUser returns the user just
                            // signed in.
                            FirebaseUser user = mAuth.getCurrentUser();
                            updateUI(user);
                        } else {
                            // If sign in fails, display a message to the user.
                            progressBar.setVisibility(View.INVISIBLE);
                            Log.w("TAG", "signInWithCredential:failure", task.getException());
                            Toast.makeText(context, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                            updateUI(null);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop started in cropImage returns with UCrop's request code. The cropped URI is
        // both shown and saved as "image".
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the cropped file's URI from the result data.
            Uri imgUri = UCrop.getOutput(data);
            Glide.with(context).load(imgUri.toString()).into(person);
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("image",imgUri.toString());
            ed.commit();

        }else if (resultCode == UCrop.RESULT_ERROR) {
            // Only the numeric RESULT_ERROR constant is shown and logged, not the error carried in
            // the data.
            Uri imgUri = UCrop.getOutput(data);
            Message.message(context,String.valueOf(UCrop.RESULT_ERROR));
            Log.e("CropImage",String.valueOf(UCrop.RESULT_ERROR));
            Log.d("CropImage",String.valueOf(imgUri));
        }




        // This check is separate from the crop branch above, so a crop result also reaches the
        // else and hides the progress bar.
        if (requestCode == GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null){
                    firebaseAuthWithGoogle(account);
                }

            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Log.w("TAG", "Google sign in failed", e);
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called with null after a failed sign-in, which shows "Error". The info
     * text is appended to, not replaced, so repeated sign-ins stack their details.
     */
    private void updateUI(FirebaseUser user) {
        if (user != null) {
            Message.message(context,"Ready");

            String name = user.getDisplayName();
            String email = user.getEmail();
            String phone = user.getPhoneNumber();
            // A missing photo URL becomes "", which skips the Picasso load below and stores "" as
            // "image".
            String photoUrl = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "";

            text.append("Info : \n");
            // Any null profile value is appended as the text "null" by string concatenation.
            text.append(name+"\n");
            text.append(phone+"\n");
            text.append(email+"\n");
            text.append(photoUrl);


            if (!photoUrl.isEmpty()) {
                Picasso.get().load(photoUrl).into(image);
            }

            // This overwrites the same keys the form is prefilled from, but the EditTexts on
            // screen are not updated here.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("name",name);
            editor.putString("email",email);
            editor.putString("image",photoUrl);
            editor.commit();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            Message.message(context,"Error");

        }
    }

    /**
     * Signs out of both Firebase and the Google client. Clearing the Google client's account makes
     * the next SignInGoogle show the account chooser again instead of reusing the cached account.
     */
    private void Logout() {
        FirebaseAuth.getInstance().signOut();
        // Google sign out
        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    /**
     * start returns its result to this activity's onActivityResult under UCrop.REQUEST_CROP.
     */
    public void cropImage(Uri imageUri) {
        // Output is always the same file, newimage.jpg, in the app's own files folder, so each
        // crop overwrites the last. The crop is square and at most 400×400.
        UCrop.of(imageUri, Uri.fromFile(new File(getFilesDir(), "newimage.jpg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(400, 400)
                .start(LoginPhone.this);
    }


    /**
     * BSImagePicker calls this to draw each file into its grid cells, using Glide.
     */
    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(context)
                .load(imageFile)
                .into(ivImage);
    }

    /**
     * The picker is built with a minimum and a maximum of one, so the list holds one URI; each URI
     * in it would start its own crop.
     */
    @Override
    public void onMultiImageSelected(List<Uri> uriList, String tag) {
        for (int i=0;i<uriList.size();i++){
            cropImage(uriList.get(i));
        }
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // Single-select results go through the same square crop.
        cropImage(uri);
    }

    /**
     * Asks the server for the saved profile with type "fetch". A dialog that cannot be cancelled
     * blocks the screen until the reply or the error arrives. A success reply fills the four
     * fields on screen but writes nothing to preferences; that only happens through LoginServer.
     */
    private void FetchServer(final String phoneNumber, final String emailAddress
    ) {

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Processing");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL()+"loginNew.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ServerData", response);
                        dialog.dismiss();
                        try {
                            // The reply has the same "GoLive" shape. All six keys are read before
                            // res is checked, so a reply missing one goes to the catch.
                            JSONObject jsonObject = new JSONObject(response.toString()).getJSONArray("GoLive").getJSONObject(0);
                            String res = jsonObject.getString("res");
                            String name = jsonObject.getString("name");
                            String email = jsonObject.getString("email");
                            String phone = jsonObject.getString("phone");
                            String username = jsonObject.getString("username");
                            String country = jsonObject.getString("country");

                            if (res.equals("success")) {
                                // Reassigns sp to the same "golive" file; the fetched values go
                                // only to the EditTexts.
                                sp = getSharedPreferences("golive", MODE_PRIVATE);
                                LoginPhone.this.email.setText(email);
                                LoginPhone.this.username.setText(username);
                                LoginPhone.this.country.setText(country);
                                LoginPhone.this.name.setText(name);

                            } else if (res.equals("email")) {
                                Message.message(context, "Email already taken");

                            } else if (res.equals("username")) {
                                Message.message(context, "Username already taken");

                            }
                           

                        } catch (JSONException e) {
                            Message.message(context, "Error connecting"+e.toString());

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //This code is executed if there is an error.
                dialog.dismiss();
                Message.message(context, "Error connecting");
            }
        }) {
            // The full number code+phone and the saved email identify the profile to fetch.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("phone", phoneNumber); //Add the data you'd like to send to the server.
                params.put("email", emailAddress); //Add the data you'd like to send to the server.

                params.put("type", "fetch"); //Add the data you'd like to send to the server.

                return params;
            }
        };


        // The same single 30-second attempt as LoginServer, on the shared queue.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue MyRequestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(retryPolicy);
        MyRequestQueue.add(stringRequest);
    }


}
