/*
 * Runs the profile and sign-in screen: it fills the form from the "golive" preferences and, unless
 * the launching intent carries "update", also from the server's stored profile. It validates the
 * form and registers it through loginNew.php, saving the accepted values to the same preferences
 * before opening Main2Activity. Google sign-in runs SignInGoogle, then onActivityResult, then
 * firebaseAuthWithGoogle, then updateUI, which writes name, email and image into those
 * preferences. A chosen photo is cropped by UCrop and its URI saved as "image". The preferences,
 * the launching intent and one lazily created Volley queue are shared across these paths.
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

import androidx.annotation.NonNull;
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
import com.rilixtech.Country;
import com.rilixtech.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The picker interfaces route a chosen photo into cropImage, and the loader delegate lets the
 * picker draw its thumbnails with Glide.
 */
public class Login extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener,
        BSImagePicker.OnMultiImageSelectedListener, BSImagePicker.ImageLoaderDelegate {
    EditText country, name, email, username, phonenumber, ref;
    Button select, login, loginBtn, logoutBtn;
    LinearLayout image_con;
    ImageView person, camera;
    Intent intent;
    BSImagePicker multiSelectionPicker;
    /**
     * Loaded from the "phone" preference in onCreate and read by Server; LoginServer takes its own
     * phone parameter, which hides this field inside that method.
     */
    String phone;
    Context context;
    /**
     * The "golive" preferences file, the store read here to prefill the form and written by every
     * success path.
     */
    SharedPreferences sp;
    CountryCodePicker ccp;
    TextView text;
    ImageView image;
    FirebaseAuth mAuth;
    ProgressBar progressBar;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Built on first use by getRequestQueue, shared by LoginServer and FetchServer, and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Request code passed to startActivityForResult, so onActivityResult can tell the Google
     * result apart from the UCrop result.
     */
    static final int GOOGLE_SIGN_IN = 123;
    List<String> uriList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        context = this;

        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        phone = sp.getString("phone", "");


        // Creates the "suid" id only once: on the first launch the key is empty, so 20 random
        // digits are stored with a synchronous commit, and later launches find it set and keep it.
        if(sp.getString("suid","").equals("")){
            SharedPreferences.Editor editor = sp.edit();
            String randomString = RandomStringUtils.randomNumeric(20);
            editor.putString("suid",randomString);
            editor.commit();
        }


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
        phonenumber = findViewById(R.id.phone_number_edt);
        ref = findViewById(R.id.ref);
        ccp = findViewById(R.id.ccp);


        intent = getIntent();


        String name2 = sp.getString("name", "");
        String email2 = sp.getString("email", "");
        String coutry2 = sp.getString("country", "");
        String username2 = sp.getString("username", "");
        String image2 = sp.getString("image", "");
        String code = sp.getString("code", "");
        String ref_ = sp.getString("ref", "");


        name.setText(name2);
        email.setText(email2);
        country.setText(coutry2);
        username.setText(username2);
        phonenumber.setText(phone);

        // A stored email or phone can no longer be edited; setFocusable(false) leaves the text in
        // place but blocks typing.
        if(!email2.equals("")){
            email.setFocusable(false);
        }

        if(!phone.equals("")){
            phonenumber.setFocusable(false);
        }

        // In update mode the username and referral are locked, and the referral field is filled
        // from preferences but its layout is hidden. Otherwise the server is asked for a stored
        // profile.
        if (intent.hasExtra("update")) {
            username.setFocusable(false);
            ref.setFocusable(false);
            ref.setText(ref_);
            findViewById(R.id.input_layout_ref).setVisibility(View.GONE);
        } else {
            // Looks the profile up by the stored email with an empty phone. On a first run the
            // email is also empty.
            FetchServer("", email2);
        }

        // With "auth" the email stays locked even when no email was stored.
        if (intent.hasExtra("auth")) {
            email.setFocusable(false);
        }


        // Suggests a username built from the name when the field is still empty
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The suggestion is applied only while the username is empty, so a typed or fetched
            // username is never replaced. Example: name "Ada Lovelace" with digits 0427 gives
            // "Ada_Lovelace0427", stored as "ada_lovelace0427".
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    String rand = RandomStringUtils.randomNumeric(4);
                    String suggestedUsername = name.getText().toString().replace(' ', '_') + rand;

                    if (username.getText().toString().equals("")) {
                        username.setText(suggestedUsername.toLowerCase());
                    }

                }
            }
        });


        mAuth = FirebaseAuth.getInstance();

        // The ID token is requested because firebaseAuthWithGoogle turns it into a Firebase
        // credential; the web client id comes from string resources.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignInGoogle();
            }
        });

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Logout();
            }
        });




        // The listener writes the country name, not its code, and closes the dialog by finding it
        // under the tag "CountryPicker". The show calls must use that same tag, or
        // findFragmentByTag returns null and dismiss fails.
        final CountryPicker picker = CountryPicker.getInstance("Select Country", new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code) {
                country.setText(name);
                DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("CountryPicker");
                fragment.dismiss();

            }
        });

        // The country field and the select button both open the same picker instance.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {

                // A first check that includes the country code from ccp; ValidateEmailAddress then
                // checks the country and username fields as well.
                if (name.getText().toString().equals("") || email.getText().toString().equals("") ||
                        ccp.getSelectedCountryCode().toString().equals("") || phonenumber.getText().toString().equals("")) {
                    Message.message(context, "Complete your details");
                } else {
                    ValidateEmailAddress();

                }


            }
        });


        // Multi-select with a minimum and maximum of 1, so each pick yields exactly one image,
        // delivered to onMultiImageSelected.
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
            public void onClick(View view) {
                multiSelectionPicker.show(getSupportFragmentManager(), "picker");

            }
        });


        // The listener does nothing; the code is read from ccp only when the form is submitted.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
            }
        });

    }

    /**
     * The checks run in a fixed order: email format, then connectivity, then that every field is
     * filled, then the username characters. Only when all pass is LoginServer called. A bad email
     * marks the field with an error and sends no message.
     */
    public void ValidateEmailAddress() {

        String emailInput = email.getText().toString().trim();


        if (Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            NetworkUtil networkUtil = new NetworkUtil(context);
            String status = networkUtil.getConnectivityStatus();

            // "none" is the connectivity status string that NetworkUtil returns for no network.
            if (status.equals("none")) {
                Message.message(context, "No internet");
            } else {

                if(name.getText().toString().equals("") || emailInput.equals("")
                        || country.getText().toString().equals("") || username.getText().toString().equals("") ||
                        phonenumber.getText().toString().equals("")){
                    Message.message(context,"complete the form");
                }else{
                    // Only these six characters are refused. For example "jo.doe" or "jo-doe"
                    // pass, while "jo doe" or "jo@doe" are rejected.
                    if(username.getText().toString().contains(" ") ||
                            username.getText().toString().contains("*") ||
                            username.getText().toString().contains("#") ||
                            username.getText().toString().contains("&") ||
                            username.getText().toString().contains("@") ||
                            username.getText().toString().contains("!")){
                        Message.message(context,"Space, *, # , &, @, ! or any special character not allowed");
                    }else{
                        // Each text value is trimmed before sending, but the ccp country code is
                        // passed as it is.
                        LoginServer(name.getText().toString().trim(),emailInput,country.getText().toString().trim(),username.getText().toString().trim(),
                                ccp.getSelectedCountryCode().toString(),phonenumber.getText().toString().trim(),ref.getText().toString().trim());
                    }
                }

            }
        } else {
            email.setError("Invalid email");
        }

    }

    /**
     * Posts the profile with type "profile2" and expects JSON shaped like {"GoLive":[{...}]},
     * using its first element. The progress bar shown here is hidden in every response and error
     * branch.
     */
    private void LoginServer(final String name, final String email, final String country,
                             final String username, final String code, final String phone, final String ref) {

        progressBar.setVisibility(View.VISIBLE);

         // The device's ANDROID_ID is sent as the "uuid" parameter.
         final String android_id = Settings.Secure.getString(getContentResolver(),
                 Settings.Secure.ANDROID_ID);

        Log.e("MyUUID",android_id);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "loginNew.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ServerData", response);
                        progressBar.setVisibility(View.GONE);
                        JSONObject parent = null;
                        try {
                            // All seven keys are read before "res" is checked, and getString
                            // throws JSONException when a key is missing. So even a "phone" or
                            // "email" reply must carry every field, or it lands in the catch
                            // branch.
                            parent = new JSONObject(response.toString());
                            JSONArray jsonarray = parent.getJSONArray("GoLive");
                            JSONObject object = jsonarray.getJSONObject(0);

                            String res = object.getString("res");
                            String limits = object.getString("limits");
                            String startDate = object.getString("start_date");
                            String endDate = object.getString("end_date");
                            String amount = object.getString("amount");
                            String meetingType = object.getString("type");
                            String credits = object.getString("credit");

                            // On success the profile is stored and the username doubles as
                            // "meetingID". The name is written under both "name" and "name3".
                            if (res.equals("success")) {
                                sp = getSharedPreferences("golive", Context.MODE_PRIVATE);

                                Intent intent2 = new Intent(context, Main2Activity.class);

                                final SharedPreferences.Editor editor = sp.edit();
                                editor.putString("name", name);
                                editor.putString("name3", name);
                                editor.putString("email", email);
                                editor.putString("country", country);
                                editor.putString("username", username);
                                editor.putString("phone", phone);
                                editor.putString("code", code);
                                editor.putString("meetingID", username);
                                editor.putString("profile", "true");

                                // Plan fields are saved only when "credit" is non-empty. The
                                // "credit" extra is set only for "no", "yes" or "free"; any other
                                // value opens Main2Activity without it.
                                if (!credits.equals("")) {

                                    editor.putString("end_date", endDate);
                                    editor.putString("start_date", startDate);
                                    editor.putString("limits", limits);
                                    editor.putString("meetingType", meetingType);

                                    if (intent.hasExtra("update")) {

                                    } else {


                                    }

                                    if (credits.equals("no")) {
                                        intent2.putExtra("credit", "no");
                                    } else if (credits.equals("yes")) {
                                        intent2.putExtra("credit", "yes");
                                    } else if (credits.equals("free")) {
                                        intent2.putExtra("credit", "free");
                                    }
                                }

                                // commit() writes synchronously, so the values are on disk before
                                // Main2Activity starts and reads them.
                                editor.commit();

                                startActivity(intent2);
                                // finish() removes this screen from the back stack, so Back from
                                // Main2Activity does not return to the form.
                                finish();
                                progressBar.setVisibility(View.GONE);

                            } else if (res.equals("email")) {
                                Message.message(context, "Email already taken");
                                progressBar.setVisibility(View.GONE);

                            } else if (res.equals("phone")) {
                                Message.message(context, "Phone already taken");
                                progressBar.setVisibility(View.GONE);
                            } else if (res.equals("username")) {
                                Message.message(context, "Username already taken");
                                progressBar.setVisibility(View.GONE);

                            } else {
                                Message.message(context, "Error try again later");
                                progressBar.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            Message.message(context, "Error connecting" + e.toString());
                            progressBar.setVisibility(View.GONE);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.GONE);
                Message.message(context, "Error connecting");

            }
        }) {
            // The "update" flag is added only when this activity was started with the "update"
            // extra, matching the locked fields set up in onCreate.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("name", name);
                params.put("country", country);
                params.put("phone", phone);
                params.put("code", code);
                params.put("username", username);
                params.put("type", "profile2");
                params.put("uuid", android_id);
                params.put("ref",ref);
                if (intent.hasExtra("update")) {
                    params.put("update", "true");
                }
                return params;
            }
        };

        // A 30000 ms timeout with 0 retries, so a slow POST is not sent twice. The backoff
        // multiplier has no effect with zero retries.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue requestQueue = getRequestQueue();
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * Creates the queue on the first request and reuses it after that.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue only if one was created; requests still waiting are not processed after
        // the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Sends a GET with type "profile" to login.php and expects a plain-text reply. The phone comes
     * from the field loaded in onCreate, not from an argument.
     */
    public void Server(final String name, final String email, final String country) {


        progressBar.setVisibility(View.VISIBLE);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("name", name);
        params.put("country", country);
        params.put("phone", phone);
        params.put("type", "profile");


        client.get(SERVER.URL() + "login.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // The body is decoded with the platform default charset and compared as a whole,
                // so surrounding whitespace makes it fall into the generic error branch.
                String response = new String(responseBody);
                if (response.equals("success")) {
                    sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("name", name);
                    // This path stores the name under "name2", where LoginServer uses "name3".
                    editor.putString("name2", name);
                    editor.putString("email", email);
                    editor.putString("country", country);
                    editor.putString("profile", "true");
                    editor.commit();

                    startActivity(new Intent(getApplication(), Main2Activity.class));
                    finish();
                    progressBar.setVisibility(View.GONE);

                } else if (response.equals("email")) {
                    Message.message(context, "Email already taken");
                    progressBar.setVisibility(View.GONE);

                } else if (response.equals("pin")) {
                    Message.message(context, "Username already taken");
                    progressBar.setVisibility(View.GONE);

                } else {
                    Message.message(context, "Error , try again later");
                    progressBar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressBar.setVisibility(View.GONE);
                Message.message(context, "Error, try again later");
            }
        });

    }


    /**
     * Shows progress, which is hidden later either in onActivityResult or in the Firebase
     * completion callback.
     */
    public void SignInGoogle() {
        progressBar.setVisibility(View.VISIBLE);
        Intent signInInt = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInInt, GOOGLE_SIGN_IN);


    }


    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("TAG", "firebaseAuthWithGoogle:" + acct.getId());

        // Builds a credential from the Google ID token alone, with no access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Both outcomes hide the progress and call updateUI; a null user is
                            // how failure reaches updateUI.
                            progressBar.setVisibility(View.INVISIBLE);
                            Message.message(context, "Ok");
                            Log.d("TAG", "signInWithCredential:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            updateUI(user);

                        } else {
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

        // A successful crop shows the image in the person view and saves its file URI under
        // "image". The same key is overwritten by updateUI after a Google sign-in, so the last
        // writer wins.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Glide.with(context).load(resultUri.toString()).into(person);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("image", resultUri.toString());
            editor.commit();

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Uri result1 = UCrop.getOutput(data);
            Message.message(context, String.valueOf(UCrop.RESULT_ERROR));
            Log.e("CropImage",String.valueOf(UCrop.RESULT_ERROR));
            Log.d("CropImage",String.valueOf(result1));
        }


        // getResult throws ApiException when sign-in is cancelled or fails, which hides the
        // progress. A null account leaves the progress to the Firebase path, which is never
        // reached here.
        if (requestCode == GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    firebaseAuthWithGoogle(account);

                }
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Log.w("TAG", "Google sign in failed", e);
                progressBar.setVisibility(View.INVISIBLE);

            }
        } else {
            // Any other request, including a crop result, also hides the progress bar.
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * A null user means Firebase sign-in failed. Otherwise the account details are appended to the
     * text view, so each sign-in adds another block under the previous one.
     */
    private void updateUI(FirebaseUser user) {


        if (user != null) {
            Message.message(context, "Ready");
            String name2 = user.getDisplayName();
            String email = user.getEmail();
            String phone = user.getPhoneNumber();
            // The photo URL may be null; it then becomes an empty string and Picasso is skipped.
            String image = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "";
            text.append("Info : \n");
            text.append(name2 + "\n");
            text.append(phone + "\n");
            text.append(email + "\n");
            text.append(image);

            if (!image.isEmpty()) {
                Picasso.get().load(image).into(this.image);
            }


            // Writes the same keys onCreate reads for prefill, so the next launch shows the Google
            // name, email and photo.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("name", name2);
            editor.putString("email", email);
            editor.putString("image", image);
            editor.commit();
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }

            });

        } else {
            Message.message(context, "Error");
        }

    }


    /**
     * Signs out of both Firebase and the Google client so the next SignInGoogle shows the account
     * chooser again. Stored preferences and form fields stay as they are.
     */
    private void Logout() {
        FirebaseAuth.getInstance().signOut();
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });

    }

    /**
     * Crops to a 1:1 ratio of at most 400x400 into one fixed internal file, so each crop
     * overwrites the last. The result returns to onActivityResult with UCrop.REQUEST_CROP.
     */
    public void cropImage(Uri sourceImage) {
        File destinationImage = new File(getFilesDir(), "newimage.jpg");
        UCrop.of(sourceImage, Uri.fromFile(destinationImage))
                .withAspectRatio(1, 1)
                .withMaxResultSize(400, 400)
                .start(this);
    }


    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        // Lets the picker draw its gallery thumbnails with Glide.
        Glide.with(context).load(imageFile).into(ivImage);
    }


    @Override
    public void onMultiImageSelected(List<Uri> uriList, String tag)  {
        // With the picker limited to one selection, this runs cropImage once. Several URIs would
        // start several crops writing to the same file.
        for (int x = 0; x<uriList.size(); x++){
            cropImage(uriList.get(x));

        }
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        cropImage(uri);

    }

    /**
     * Posts type "fetch" and shows a dialog that cannot be cancelled. The dialog is closed as the
     * first step of both the response and the error listener, so the form is blocked until the
     * server answers.
     */
    private void FetchServer(final String Phone, final String Email) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "loginNew.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ServerData", response);
                        progressDialog.dismiss();
                        JSONObject parent = null;
                        try {
                            // As in LoginServer, every key must be present or parsing falls into
                            // the catch branch. That branch shows the exception text to the user.
                            parent = new JSONObject(response.toString());
                            JSONArray jsonarray = parent.getJSONArray("GoLive");
                            JSONObject object = jsonarray.getJSONObject(0);

                            String res = object.getString("res");
                            String name_ = object.getString("name");
                            String email_ = object.getString("email");
                            String phone_ = object.getString("phone");
                            String fetchedUsername = object.getString("username");
                            String country_ = object.getString("country");
                            String ref_ = object.getString("ref");


                            if(fetchedUsername.equals("")){

                            }


                            // On success the fields are overwritten with the server's values, and
                            // the ref and username rules below decide which stay editable.
                            if (res.equals("success")) {
                                sp = getSharedPreferences("golive", Context.MODE_PRIVATE);

                                name.setText(name_);
                                username.setText(fetchedUsername);
                                country.setText(country_);
                                phonenumber.setText(phone_);
                                ref.setText(ref_);

                                // "no" means no referral: the field is cleared and made editable.
                                // Any other non-empty value locks it, and an empty value leaves
                                // its focusability unchanged. For example, "no" gives an empty
                                // editable field, while "abc" stays shown and locked.
                                if(ref_.equals("no")){
                                    ref.setText("");
                                    ref.setFocusable(true);
                                }else if(!ref_.equals("")){
                                    ref.setFocusable(false);
                                }

                                // Same rule for the username: "no" clears it and leaves it open,
                                // so the focus listener can then suggest one.
                                if(fetchedUsername.equals("no")){
                                    username.setText("");
                                    username.setFocusable(true);
                                }else if(!fetchedUsername.equals("")){
                                    username.setFocusable(false);

                                }


                            } else if (res.equals("email")) {
                                Message.message(context, "Email already taken");

                            } else if (res.equals("username")) {
                                Message.message(context, "Username already taken");

                            }


                        } catch (JSONException e) {
                            Message.message(context, "Error connecting" + e.toString());
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Message.message(context, "Error connecting");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("phone", Phone);
                params.put("email", Email);
                params.put("type", "fetch");

                return params;
            }
        };

        // Same single-attempt, 30-second policy as LoginServer, using the same shared queue.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue requestQueue = getRequestQueue();
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);
    }


}
