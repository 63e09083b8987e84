/*
 * Shows meeting records as cards in a RecyclerView, each offering join, share and open-details
 * actions. Joining posts the meeting ID to the server and reads the first entry of the returned
 * "GoLive" array. An error code becomes a toast. On success it may first count the meeting's users
 * in the Firebase Realtime Database against the returned limit, then hand off to GoLive. GoLive
 * picks the meeting activity from the type, asks for an access code on private meetings unless a
 * matching one is stored, and may ask for quality and camera options before starting it. The
 * "golive" preferences file supplies the user's details and remembers accepted access codes.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.ChannelMeetings;
import com.sellania.meetings.DeleteMeeting;
import com.sellania.meetings.EditChannel;
import com.sellania.meetings.Message;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.NetworkUtil;
import com.sellania.meetings.R;
import com.sellania.meetings.SERVER;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.Subscription;
import com.sellania.meetings.gogo.AudioActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityLive;
import com.sellania.meetings.gogo.VideoActivityStudio;
import com.sellania.meetings.gogo.VirtualChurch;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's list by reference: getItemCount and onBindViewHolder read it directly, so
 * after the caller changes the list it must call one of the adapter's notify methods for the rows
 * to update.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    LayoutInflater layoutInflater;
    /**
     * Only a placeholder until the constructor replaces it with the caller's list.
     */
    List<CommentModel> data = Collections.emptyList();
    Context context;

    /**
     * Read once from preferences at construction; Server2 and Server3 read fresh local copies of
     * the same keys when they run.
     */
    String name, rtmp, admin, churchID;

    RequestQueue requestQueue = null;

    String comment_count = "";
    String user_count = "";
    SharedPreferences sp;
    String email, phone;


    private JSONObject jsonObject = null;
    private JSONObject jsonObject2 = null;
    private JSONObject jsonObject3 = null;
    private FirebaseStorage storage = FirebaseStorage.getInstance();

    String urlUpload = SERVER.URL() +  "post_upload.php";
    String urlUpload2 = SERVER.URL() +  "meeting_report_con.php";
    JsonObjectRequest jsonObjectRequest = null;

    String meetingID = "";

    DataSql2 dataSql2 ;

    ArrayList<String> encodedImageList;
    ArrayList<String> encodedUsersList;
    ArrayList<String> encodedCommentList;

    /**
     * Server2 repoints databaseReference to a root chosen by meeting type, and its listener
     * callbacks read this field when they fire rather than when they were registered.
     */
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    private ValueEventListener exportComment ;
    private ValueEventListener expoertAllUsers ;
    private ValueEventListener exportFileShare ;
    ProgressDialog progressDialog;
    /**
     * Holds the one listener Server2 has registered, so the callbacks can unregister themselves; a
     * second join started before the first one's callback fires overwrites it.
     */
    private ValueEventListener userListener;
    DeleteMeeting deleteMeeting;
    EditChannel editChannel;

    ArrayList<String> array;
    String imageURI;
    /**
     * Static, so the constructor's reset affects every instance of this adapter, not just the new
     * one.
     */
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;
    AlertDialog alertDialog ,detilDialog;
    ArrayList<Uri> imagesUriList;

    /**
     * The context is used to show dialogs and to call startActivity on intents that carry no
     * new-task flag, so it needs to be an Activity context rather than the application context.
     */
    public EventsAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<String>();

        dataSql2 = new DataSql2(context);
        // The same private "golive" file is written later: GoLive stores accepted access codes in
        // it, Server2 stores "mymeetingID" and Server3 stores "admin".
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);

        name = sp.getString("name", "");
        rtmp = sp.getString("rtmp", "");
        admin = sp.getString("admin", "");
        churchID = sp.getString("churchID", "");
        meetingID = sp.getString("meetingID", "");
        email = sp.getString("email", "");
        phone = sp.getString("phone", "");
        jsonObject = new JSONObject();
        jsonObject2 = new JSONObject();

        encodedImageList = new ArrayList<>();
        encodedUsersList = new ArrayList<>();
        encodedCommentList = new ArrayList<>();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);

        firebaseDatabase = FirebaseDatabase.getInstance();
        // Default root only; Server2 reselects between "DataBase" and "DataBaseVideo" for each
        // join response.
        databaseReference = firebaseDatabase.getReference("DataBase");

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout params apply.
        View view = layoutInflater.inflate(R.layout.list_events2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every bound field is copied into a view on the holder, and the click listeners below
        // read the meeting back from those views, not from this model.
        CommentModel current = data.get(position);

        holder.title.setText(current.getTitle());
        holder.uid.setText(current.getUid());
        holder.channelid.setText(current.getChannelID());
        holder.type.setText(current.getType());
        holder.image.setText(current.getImage());
        holder.status.setText(current.getStatus());
        holder.pass.setText(current.getPass());
        holder.privacy.setText(current.getPrivacy());

        // An empty time leaves the countdown blank without calling getTime, which would otherwise
        // fail to parse it and also return an empty string.
        if(current.getTime().equals("")){

            holder.timeleft.setText("");

        }else {

            // getTime returns an empty string once the meeting time is reached or passed, so past
            // meetings show no countdown.
            holder.timeleft.setText(getTime(current.getTime()));

        }

        // The same image string is also written into the image text view above; Glide loads it
        // asynchronously into the thumbnail.
        Glide.with(context).load(current.getImage()).into(holder.thumb);

        String status = current.getUid();

        // Because the listener reads the holder's views on each click, a recycled holder always
        // acts on whatever meeting was bound to it most recently.
        holder.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // View.findViewById returns the view itself when its own id matches, so these
                // lookups hand back the holder's own text views.
                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView title = (TextView) holder.title.findViewById(R.id.title);
                TextView type = (TextView) holder.type.findViewById(R.id.type);
                TextView pass = (TextView) holder.pass.findViewById(R.id.pass);
                TextView channelID = (TextView) holder.channelid.findViewById(R.id.channelID);

                // Only the status string "none" is treated as offline; any other value goes on to
                // the server request.
                String manager = new NetworkUtil(context).getConnectivityStatus();
                if (manager.equals("none")) {
                    // Not connected.
                    Message.message(context,"No internet");

                } else{

                    // The raw text from the view is sent untrimmed; Server2 lowercases it only for
                    // the Firebase path and the activity extras. An empty action means GoLive
                    // never adds the "end" extra on this path.
                    Server2(channelID.getText().toString(),"");
                }

            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView title = (TextView) holder.title.findViewById(R.id.title);
                TextView type = (TextView) holder.type.findViewById(R.id.type);
                TextView pass = (TextView) holder.pass.findViewById(R.id.pass);
                TextView channelID = (TextView) holder.channelid.findViewById(R.id.channelID);

                // The channel ID is trimmed and lowercased each time it appears, so " AbC12 " is
                // shared as "abc12", the same form the card click passes to ChannelMeetings.
                String share = title.getText().toString() +
                        "\n\n *Android devices* \n Join meeting with this link https://app.example/v/" +
                        channelID.getText().toString().trim().toLowerCase() +
                        " or click on join meeting and enter "+
                        channelID.getText().toString().trim().toLowerCase()+
                        " as meeting ID \n\n *iOS devices* \n Click on join meeting and enter "+
                        channelID.getText().toString().trim().toLowerCase()+
                        " as meeting ID \n\n *Web / mobile browsers* \n Join meeting with this link https://app.example/v/"+
                        channelID.getText().toString().trim().toLowerCase();
                // An implicit ACTION_SEND with text/plain lets the user choose any app that
                // accepts shared text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Join GoLive Meetings");
                sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }

        });


        // Tapping the card body opens the meeting list for this channel rather than joining it.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView title = (TextView) holder.title.findViewById(R.id.title);
                TextView type = (TextView) holder.type.findViewById(R.id.type);
                TextView pass = (TextView) holder.pass.findViewById(R.id.pass);
                TextView channelID = (TextView) holder.channelid.findViewById(R.id.channelID);

                Intent j = new Intent(context,ChannelMeetings.class);
                j.putExtra("title",title.getText().toString());
                j.putExtra("channelID",channelID.getText().toString().trim().toLowerCase());
                context.startActivity(j);

            }

        });

    }



    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. Any failure, including a malformed string or a null argument (which makes
     * parse throw), is caught and yields 0, so callers can't tell a failed parse from the epoch
     * itself.
     */
    public static long timeStringToMilis(String date) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return df.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Asks the server to join the meeting and then either reports the result code or continues to
     * GoLive. The progress dialog stays up until a branch dismisses it; when the limit check runs,
     * that dismissal waits for the Firebase callback.
     */
    private void Server2(final String meetingid, final String action) {

        // A new dialog per call shadows the field, so concurrent joins each own and dismiss their
        // own dialog.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Reassigns the shared preferences field that GoLive later reads for stored access codes.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name", "");
        final String email = sp.getString("email", "");
        final String phone = sp.getString("phone", "");


        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ServerData", response);
                        try {
                            // Every one of the eleven keys is read before res is checked, so a
                            // reply missing any key, even on an error result, throws JSONException
                            // and ends in the catch below.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONArray jsonArray2 = jsonObject.getJSONArray("GoLive");
                            final JSONObject JO = jsonArray2.getJSONObject(0);
                            String res = JO.getString("res");
                            final String limites = JO.getString("limits");
                            final String type = JO.getString("type");
                            final String privacy = JO.getString("privacy");
                            final String pass = JO.getString("pass");
                            final String uid = JO.getString("uid");
                            final String title = JO.getString("title");
                            final String free = JO.getString("free");
                            final String cdn = JO.getString("cdn");
                            final String ch = JO.getString("ch");
                            final String time = JO.getString("time");

                            // Audio meetings count their users under "DataBase" and all other
                            // types under "DataBaseVideo"; the root is chosen before res is
                            // checked, even when the join then fails.
                            if (type.equals("audio")) {

                                databaseReference = firebaseDatabase.getReference("DataBase");
                            } else {

                                databaseReference = firebaseDatabase.getReference("DataBaseVideo");
                            }

                            if (res.equals("success")) {

                                progressDialog.dismiss();

                                SharedPreferences.Editor editor = sp.edit();
                                // Stored exactly as the caller passed it, not lowercased like the
                                // Firebase path and the extras.
                                editor.putString("mymeetingID", meetingid.toString());
                                editor.commit();

                                // A limits value of exactly "1000" skips the user count and joins
                                // at once; any other value goes through the Firebase check.
                                if (limites.equals("1000")) {

                                    progressDialog.dismiss();

                                    GoLive(uid, pass, privacy, meetingid.toLowerCase(), type, name, limites, title, free, cdn, action, ch, time);

                                } else {

                                    // Count the users already in the meeting before joining
                                    userListener = databaseReference.child("Users").child(meetingid.toLowerCase()).addValueEventListener(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {

                                            // The number of children under Users/<lowercased id>
                                            // is taken as the current participant count. With
                                            // limits "50", 50 children refuses the join and 49
                                            // lets it proceed. A non-numeric limits string makes
                                            // parseInt throw inside this callback, outside the
                                            // JSONException catch.
                                            int count = (int) dataSnapshot.getChildrenCount();
                                            Log.e("Data 3", String.valueOf(dataSnapshot.getChildrenCount()));

                                            if (count >= Integer.parseInt(limites)) {

                                                progressDialog.dismiss();
                                                Message.message(context, "Maximum number reached");

                                                // Removing the listener after its first delivery
                                                // makes it act as a one-time read; left attached,
                                                // every later change to the user list would run this
                                                // check again and could start the meeting a second
                                                // time.
                                                databaseReference.child("Users").child(meetingid.toLowerCase()).removeEventListener(userListener);

                                            } else {

                                                progressDialog.dismiss();
                                                // Unregistered before GoLive so that users joining
                                                // afterwards don't trigger another launch.
                                                databaseReference.child("Users").child(meetingid.toLowerCase()).removeEventListener(userListener);

                                                GoLive(uid, pass, privacy, meetingid.toLowerCase(), type, name, limites, title, free, cdn, action, ch, time);
                                            }

                                        }

                                        @Override
                                        public void onCancelled(DatabaseError firebaseError) {
                                            // A cancelled read also unregisters the listener and
                                            // clears the dialog, so the user can tap Enter again.
                                            databaseReference.child("Users").child(meetingid.toLowerCase()).removeEventListener(userListener);
                                            progressDialog.dismiss();
                                            Message.message(context, "Error connecting");
                                        }
                                    });

                                }




                            } else if (res.equals("nosub")) {
                                // Each known result code maps to a fixed toast; any unlisted code
                                // falls through to the generic message at the end.
                                Message.message(context, "No valid subscription plan");
                                progressDialog.dismiss();
                            } else if (res.equals("expired")) {
                                Message.message(context, "Account not active");
                                progressDialog.dismiss();
                            } else if (res.equals("nomeeting")) {
                                Message.message(context, "No new meeting");
                                progressDialog.dismiss();
                            } else if (res.equals("try")) {
                                Message.message(context, "Try again");
                                progressDialog.dismiss();
                            } else if (res.equals("exceed")) {
                                Message.message(context, "Maximum admin reached");
                                progressDialog.dismiss();

                            }  else if (res.equals("invalid")) {
                                Message.message(context, "Invalid meeting ID");
                                progressDialog.dismiss();

                            }  else {
                                Message.message(context, "Error try again later");
                                progressDialog.dismiss();
                            }


                        } catch (JSONException e) {
                            // The exception text is appended directly to the toast, so parse
                            // failures show the JSON error message to the user.
                            Message.message(context, "Error connecting" + e.toString());
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on a network failure or when the 30-second timeout expires with no
                // reply.
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
            }
        }) {
            // Sent as form-encoded POST parameters; the server receives the ID as typed, before
            // any lowercasing.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("type", "join");
                parameters.put("meetingID", meetingid);
                return parameters;
            }
        };
        // DefaultRetryPolicy takes the timeout, the maximum retries and the backoff multiplier;
        // zero retries means a slow reply is reported as an error rather than sending the join
        // POST again.
        int socketTimeout = 30000; // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Uses the shared queue from VolleySingleton instead of building a new one per request.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    /**
     * Chooses how to enter the meeting. Only privacy exactly "private" needs an access code; every
     * other value joins directly. Each of the three paths builds the same intent and extras.
     */
    public void GoLive(final String uid, final String pass, final String privacy, final String meetingid, final String type, final String name, final String limites, String title,final  String free, final String cdn, final String action, final String ch, final String time) {

        if (privacy.equals("private")) {

            //Check if pass is in the share pref

            if (sp.getString(uid + "ppase" + "", "").equals(pass)) {

                //Join meeting directly
                Intent i;
                // Maps the meeting type to its activity; any type outside the five listed,
                // including an empty one, falls back to AudioActivity.
                if (type.equals("audio")) {
                    i = new Intent(context, AudioActivity.class);
                } else if (type.equals("video")) {
                    i = new Intent(context, VideoActivity2.class);
                } else if (type.equals("studio")) {
                    i = new Intent(context, VideoActivityStudio.class);
                }

                else if (type.equals("live")) {
                    i = new Intent(context, VideoActivityLive.class);
                }

                else if (type.equals("vchurch")) {
                    i = new Intent(context, VirtualChurch.class);
                }

                else {
                    i = new Intent(context, AudioActivity.class);

                }
                // "role" is "join" on this path; Server3 is the only place shown that sends
                // "admin". "limites" carries the server's limits string unchanged.
                i.putExtra("CHANNEL", meetingid);
                i.putExtra("URL", "");
                i.putExtra("NAME", name);
                i.putExtra("role", "join");
                i.putExtra("pass", pass);
                i.putExtra("type", type);
                i.putExtra("privacy", privacy);
                i.putExtra("limites", limites);
                i.putExtra("title", title);
                i.putExtra("uid",uid);
                i.putExtra("free",free);
                i.putExtra("cdn",cdn);
                i.putExtra("ch",ch);
                i.putExtra("time",time);

                // Any non-empty action adds end=true; the Enter button always passes an empty
                // action, so joins started from a row never carry it.
                if(!action.equals("")){
                    i.putExtra("end", "true");
                }

                // Only video, live and vchurch meetings ask for quality and camera before
                // starting; audio, studio and the fallback start at once.
                if(type.equals("video") || type.equals("live") || type.equals("vchurch")){

                    // Inflated without a parent because the view is handed to the dialog builder,
                    // which attaches it.
                    View dialogView3=LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);

                    Button join = (Button) dialogView3.findViewById(R.id.join);

                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    RadioGroup radioGroup = (RadioGroup)dialogView3.findViewById(R.id.radioQuality);
                    RadioGroup radioGroup2 = (RadioGroup)dialogView3.findViewById(R.id.radioCamera);

                    Intent finalI = i;
                    // Not cancelable, so the dialog closes only through Join or Cancel; Cancel
                    // leaves the meeting unstarted.
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setView(dialogView3)
                            .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // With nothing checked, getCheckedRadioButtonId returns -1,
                                    // findViewById finds no view and reading its text fails, so
                                    // both groups need a checked button when Join is tapped.
                                    int selectedId = radioGroup.getCheckedRadioButtonId();
                                    int selectedId2 = radioGroup2.getCheckedRadioButtonId();

                                    RadioButton radioButton = (RadioButton) dialogView3.findViewById(selectedId);
                                    RadioButton radioButton2 = (RadioButton) dialogView3.findViewById(selectedId2);

                                    // The quality label is passed on verbatim. The camera label
                                    // must read exactly "No" or "Yes"; any other text puts nothing
                                    // in "camera" and starts no activity.
                                    String camera = radioButton2.getText().toString();
                                    String quality = radioButton.getText().toString();

                                    finalI.putExtra("quality",quality);

                                    if(camera.equals("No")){

                                        finalI.putExtra("camera","false");
                                        context.startActivity(finalI);
                                    }else if(camera.equals("Yes")){

                                        finalI.putExtra("camera","true");
                                        context.startActivity(finalI);
                                    }

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })

                            .show();

                }else {
                    // Types that need no options start immediately with the intent built above.
                    context.startActivity(i);
                }


            } else {

                //Enter pass
                View dialogView1=LayoutInflater.from(context).inflate(R.layout.access_meeting_layout,null,false);

                final TextView title2 = (TextView)dialogView1.findViewById(R.id.title);
                // The field the user types the access code into.
                TextView pass2 = (TextView)dialogView1.findViewById(R.id.pass);

                // Cancelable, so tapping outside or pressing back abandons the join without a
                // message.
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Private meeting")
                        .setMessage("Enter meeting access code")
                        .setView(dialogView1)
                        .setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The builder's buttons close the dialog after this handler runs,
                                // so on an empty or wrong code the user has to start the join
                                // again from the row.
                                if(pass2.getText().toString().equals("")){

                                    Message.message(context, "Enter meeting access code");

                                }else {

                                    // Exact, case-sensitive comparison with the pass returned by
                                    // the server; leading or trailing spaces make the code fail.
                                    if (pass2.getText().toString().equals(pass)) {

                                        SharedPreferences.Editor editor = sp.edit();
                                        // commit writes synchronously, so the code is stored
                                        // before the meeting starts and later joins of the same
                                        // uid skip this prompt.
                                        editor.putString(uid + "ppase" + "", pass);
                                        editor.commit();

                                        // The activity choice, extras and option dialog from here
                                        // on repeat the stored-code path and the public path, so a
                                        // change to one of the three needs the same change in the
                                        // others.
                                        Intent i;
                                        if (type.equals("audio")) {
                                            i = new Intent(context, AudioActivity.class);
                                        } else if (type.equals("video")) {
                                            i = new Intent(context, VideoActivity2.class);
                                        } else if (type.equals("studio")) {
                                            i = new Intent(context, VideoActivityStudio.class);
                                        }

                                        else if (type.equals("live")) {
                                            i = new Intent(context, VideoActivityLive.class);
                                        }

                                        else if (type.equals("vchurch")) {
                                            i = new Intent(context, VirtualChurch.class);
                                        }

                                        else {
                                            i = new Intent(context, AudioActivity.class);
                                        }
                                        i.putExtra("CHANNEL", meetingid);
                                        i.putExtra("URL", "");
                                        i.putExtra("NAME", name);
                                        i.putExtra("role", "join");
                                        i.putExtra("pass", pass);
                                        i.putExtra("type", type);
                                        i.putExtra("privacy", privacy);
                                        i.putExtra("limites", limites);
                                        i.putExtra("title", title);
                                        i.putExtra("uid",uid);
                                        i.putExtra("free",free);
                                        i.putExtra("cdn",cdn);
                                        i.putExtra("ch",ch);
                                        i.putExtra("time",time);

                                        if(!action.equals("")){
                                            i.putExtra("end", "true");
                                        }

                                        if(type.equals("video") || type.equals("live") || type.equals("vchurch")){

                                            View dialogView3=LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);

                                            Button join = (Button) dialogView3.findViewById(R.id.join);

                                            join.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });

                                            RadioGroup radioGroup = (RadioGroup)dialogView3.findViewById(R.id.radioQuality);
                                            RadioGroup radioGroup2 = (RadioGroup)dialogView3.findViewById(R.id.radioCamera);

                                            Intent finalI = i;
                                            new androidx.appcompat.app.AlertDialog.Builder(context)
                                                    .setCancelable(false)
                                                    .setView(dialogView3)
                                                    .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            int selectedId = radioGroup.getCheckedRadioButtonId();
                                                            int selectedId2 = radioGroup2.getCheckedRadioButtonId();

                                                            RadioButton radioButton = (RadioButton) dialogView3.findViewById(selectedId);
                                                            RadioButton radioButton2 = (RadioButton) dialogView3.findViewById(selectedId2);

                                                            String camera = radioButton2.getText().toString();
                                                            String quality = radioButton.getText().toString();

                                                            finalI.putExtra("quality",quality);

                                                            if(camera.equals("No")){

                                                                finalI.putExtra("camera","false");
                                                                context.startActivity(finalI);
                                                            }else if(camera.equals("Yes")){

                                                                finalI.putExtra("camera","true");
                                                                context.startActivity(finalI);
                                                            }

                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // do nothing
                                                        }
                                                    })

                                                    .show();

                                        }else {
                                            context.startActivity(i);
                                        }



                                    } else {

                                        // A code that doesn't match is reported and not stored.
                                        Message.message(context, "Invalid code");

                                    }
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })

                        .show();

            }

        } else {
            //Join meeting directly
            Intent i;
            // Non-private meetings build the same intent without checking any code.
            if (type.equals("audio")) {
                i = new Intent(context, AudioActivity.class);
            } else if (type.equals("video")) {
                i = new Intent(context, VideoActivity2.class);
            } else if (type.equals("studio")) {
                i = new Intent(context, VideoActivityStudio.class);
            }

            else if (type.equals("live")) {
                i = new Intent(context, VideoActivityLive.class);
            }

            else if (type.equals("vchurch")) {
                i = new Intent(context, VirtualChurch.class);
            }

            else {
                i = new Intent(context, AudioActivity.class);
            }
            i.putExtra("CHANNEL", meetingid);
            i.putExtra("URL", "");
            i.putExtra("NAME", name);
            i.putExtra("role", "join");
            i.putExtra("pass", pass);
            i.putExtra("type", type);
            i.putExtra("privacy", privacy);
            i.putExtra("limites", limites);
            i.putExtra("title", title);
            i.putExtra("uid",uid);
            i.putExtra("free",free);
            i.putExtra("cdn",cdn);
            i.putExtra("ch",ch);
            i.putExtra("time",time);

            if(!action.equals("")){
                i.putExtra("end", "true");
            }


            // The same option prompt as the private paths, shown here for public video, live and
            // vchurch meetings.
            if(type.equals("video") || type.equals("live") || type.equals("vchurch")){

                View dialogView3=LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);

                Button join = (Button) dialogView3.findViewById(R.id.join);

                join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                RadioGroup radioGroup = (RadioGroup)dialogView3.findViewById(R.id.radioQuality);
                RadioGroup radioGroup2 = (RadioGroup)dialogView3.findViewById(R.id.radioCamera);

                Intent finalI = i;
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setView(dialogView3)
                        .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                int selectedId = radioGroup.getCheckedRadioButtonId();
                                int selectedId2 = radioGroup2.getCheckedRadioButtonId();

                                RadioButton radioButton = (RadioButton) dialogView3.findViewById(selectedId);
                                RadioButton radioButton2 = (RadioButton) dialogView3.findViewById(selectedId2);

                                String camera = radioButton2.getText().toString();
                                String quality = radioButton.getText().toString();

                                finalI.putExtra("quality",quality);

                                if(camera.equals("No")){

                                    finalI.putExtra("camera","false");
                                    context.startActivity(finalI);
                                }else if(camera.equals("Yes")){

                                    finalI.putExtra("camera","true");
                                    context.startActivity(finalI);
                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })

                        .show();

            }else {
                context.startActivity(i);
            }


        }


    }


    /**
     * Sends the same join request as Server2, using uid as the meeting ID, but on success records
     * this user as admin and starts the activity with role "admin". It skips the privacy prompt,
     * the Firebase user count and the quality and camera dialog, and it answers the subscription
     * result codes with dialogs that lead to the Subscription screen.
     */
    private void Server3(final String uid, final String title, final String action) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The values read here shadow the fields of the same names for the rest of this method.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name", "");
        final String rtmp = sp.getString("rtmp", "");
        final String admin = sp.getString("admin", "");
        final String meetingID = sp.getString("meetingID", "");
        final String email = sp.getString("email", "");
        final String phone = sp.getString("phone", "");


        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed as soon as any reply arrives, so no branch below needs to
                        // dismiss it.
                        progressDialog.dismiss();
                        Log.d("ServerData", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONArray jsonArray2 = jsonObject.getJSONArray("GoLive");
                            JSONObject JO = jsonArray2.getJSONObject(0);
                            String res = JO.getString("res");
                            // Nine keys are read here, and title and uid come from the arguments
                            // instead, so the reply needs fewer fields than Server2's before it
                            // reaches the catch.
                            String limits = JO.getString("limits");
                            String type = JO.getString("type");
                            String privacy = JO.getString("privacy");
                            String pass = JO.getString("pass");
                            String free = JO.getString("free");
                            String ch = JO.getString("ch");
                            String time = JO.getString("time");
                            String cdn = JO.getString("cdn");

                            if (res.equals("success")) {

                                SharedPreferences.Editor editor = sp.edit();
                                // Saved before the activity starts, so later readers of the
                                // "admin" key see "yes" even if the meeting is closed straight
                                // away.
                                editor.putString("admin", "yes");
                                editor.commit();


                                Intent i;

                                if (type.equals("audio")) {
                                    i = new Intent(context, AudioActivity.class);
                                } else if (type.equals("video")) {
                                    i = new Intent(context, VideoActivity2.class);
                                } else if (type.equals("studio")) {
                                    i = new Intent(context, VideoActivityStudio.class);
                                } else if (type.equals("live")) {
                                    i = new Intent(context, VideoActivityLive.class);
                                } else if (type.equals("vchurch")) {
                                    i = new Intent(context, VirtualChurch.class);
                                } else {
                                    i = new Intent(context, AudioActivity.class);
                                }
                                // CHANNEL gets the trimmed, lowercased uid, while the "uid" extra
                                // keeps the value as passed in.
                                i.putExtra("CHANNEL", uid.trim().toLowerCase());
                                i.putExtra("URL", "");
                                i.putExtra("NAME", name);
                                i.putExtra("role", "admin");
                                i.putExtra("pass", pass);
                                i.putExtra("type", type);
                                i.putExtra("privacy", privacy);
                                i.putExtra("limites", limits);
                                i.putExtra("title", title);
                                i.putExtra("uid", uid);
                                i.putExtra("free", free);
                                i.putExtra("cdn", cdn);
                                i.putExtra("ch", ch);
                                i.putExtra("time", time);

                                if (!action.equals("")) {
                                    i.putExtra("end", "true");
                                }

                                context.startActivity(i);


                            } else if (res.equals("nosub")) {
                                // Unlike Server2, a missing plan also offers a dialog whose Ok
                                // button opens the Subscription screen.
                                Message.message(context, "No valid subscription plan");

                                new androidx.appcompat.app.AlertDialog.Builder(context)
                                        .setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Subscribe to a plan")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent i = new Intent(context, Subscription.class);
                                                context.startActivity(i);
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // do nothing
                                            }
                                        })

                                        .show();
                            } else if (res.equals("expired")) {
                                // An expired plan gets the same treatment, with a renewal prompt.
                                Message.message(context, "Subscription expired");

                                new androidx.appcompat.app.AlertDialog.Builder(context)
                                        .setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Would you like to renew your subscription")
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent i = new Intent(context, Subscription.class);
                                                context.startActivity(i);
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // do nothing
                                            }
                                        })

                                        .show();

                            } else if (res.equals("nomeeting")) {
                                // There is no "invalid" branch here, so that code shows the
                                // generic error message.
                                Message.message(context, "No new meeting");
                            } else if (res.equals("try")) {
                                Message.message(context, "Try again");
                            } else if (res.equals("exceed")) {
                                Message.message(context, "Maximum admin reached");

                            } else {
                                Message.message(context, "Error try again later");
                            }


                        } catch (JSONException e) {
                            Message.message(context, "Error connecting" + e.toString());
                            progressDialog.dismiss();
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
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("type", "join");
                parameters.put("meetingID", uid);
                return parameters;
            }
        };
        // Same single-attempt, 30-second policy as Server2.
        int socketTimeout = 30000; // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }



    /**
     * Turns a meeting time like "yyyy-M-dd HH:mm" into a countdown such as "2 days 3 hrs to go".
     * The current time is formatted as wall-clock time in a fixed zone and then parsed back with
     * sdf1 in the device zone, the same way teme2 is parsed. The device offset therefore cancels,
     * and teme2 must be wall-clock time in that same fixed zone. Seconds are never compared.
     */
    public String getTime(String teme2) {
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyy-M-dd HH:mm");
        DateTime dt = new DateTime();

        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        String values = dt.withZone(DateTimeZone.forID("Africa/Lagos")).toString(formatter);
        String startTime = values.toString();
        String endTime = teme2;


        try {

            Date startDate = sdf1.parse(startTime);
            Date endDate = sdf1.parse(endTime);

            // Negative for a meeting in the past. Java division and remainder keep the sign of the
            // dividend, so every part computed below is zero or negative, the sum test fails and
            // the result is an empty string.
            long difference = endDate.getTime() - startDate.getTime();
            System.out.println("startDate : " + startDate);
            System.out.println("endDate : " + endDate);
            System.out.println("different : " + difference);

            // Keeps the parsed meeting time in a field; only the elapsed values are used below.
            endd = endDate;

            // Breaks the gap into whole days, hours and minutes. For example, 90,060,000 ms is 1
            // day of 86,400,000 with 3,660,000 left, which is 1 hour of 3,600,000 with 60,000
            // left, which is 1 minute.
            elapsedDays = difference / (24 * 60 * 60 * 1000);
            difference = difference % (24 * 60 * 60 * 1000);
            elapsedHours = difference / (60 * 60 * 1000);
            difference = difference % (60 * 60 * 1000);
            elapsedMinutes = difference / (60 * 1000);
            difference = difference % (60 * 1000);
            long elapsedSeconds = difference / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
            // A time that doesn't parse zeroes every part, so the row shows no countdown instead
            // of failing.
            elapsedDays = 0;
            elapsedHours = 0;
            elapsedMinutes = 0;
        }

        String subtime = "";

        // The result is built in the shared elapsed fields; that works only because each bind
        // fills them and reads them back within this one call on the main thread.
        if((elapsedDays+elapsedHours+elapsedMinutes)>0) {

            if (elapsedDays < 1) {


                // Under one hour only minutes are shown, and 1 minute and many minutes both use
                // "min".
                if (elapsedHours < 1) {

                    if (elapsedMinutes < 1) {

                        subtime = "";
                    } else if (elapsedMinutes > 1) {

                        subtime = elapsedMinutes + " min to go";
                    } else {

                        subtime = elapsedMinutes + " min to go";
                    }


                } else if (elapsedHours > 1) {

                    subtime = elapsedHours + " hrs to go";
                } else {

                    subtime = elapsedHours + " hr to go";
                }

            } else if (elapsedDays > 1) {

                if (elapsedHours > 1) {

                    subtime = elapsedDays + " days " + elapsedHours + " hrs to go";
                } else if (elapsedHours == 0) {

                    subtime = elapsedDays + " days to go";

                } else {

                    subtime = elapsedDays + " days " + elapsedHours + " hr to go";
                }


            } else {

                // Exactly one day uses the singular: the 1 day 1 hour 1 minute example above
                // becomes "1 day 1 hr to go".
                if (elapsedHours > 1) {

                    subtime = elapsedDays + " day " + elapsedHours + " hrs to go";
                } else if (elapsedHours == 0) {

                    subtime = elapsedDays + " day to go";

                } else {

                    subtime = elapsedDays + " day " + elapsedHours + " hr to go";
                }
            }

        }

        return subtime;
    }


    /**
     * Scratch state for getTime, shared by every row and overwritten on each bind.
     */
    long elapsedDays;
    long elapsedHours;
    long elapsedMinutes ;
    Date endd;


    /**
     * Caches the row's child views once per inflated row. Only the fields assigned in the
     * constructor refer to views; the other declared fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, time , uid,channelid, timeleft ,type , pass, status ,details ,phone ,image , privacy ;
        Button enter, meetings, share ;
        CardView cardView;
        ImageView thumb ;
        LinearLayout meeting_on, meeting_off;
        ImageButton go, delete, edit;
        Button promote, end , view , repeat;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup relies on the id existing in list_events2; the click handlers later
            // match these same ids against the views.
            title = (TextView) itemView.findViewById(R.id.title);
            share = (Button) itemView.findViewById(R.id.share);
            enter = (Button) itemView.findViewById(R.id.enter);
            uid = (TextView)itemView.findViewById(R.id.uid);
            meetings = (Button) itemView.findViewById(R.id.meetings);
            cardView = (CardView)itemView.findViewById(R.id.card_view);
            channelid = (TextView)itemView.findViewById(R.id.channelID);
            timeleft = (TextView)itemView.findViewById(R.id.timeleft);
            thumb = (ImageView)itemView.findViewById(R.id.thumb);
            pass = (TextView)itemView.findViewById(R.id.pass);
            type = (TextView)itemView.findViewById(R.id.type);
            status= (TextView)itemView.findViewById(R.id.status);
            image = (TextView)itemView.findViewById(R.id.image);
            privacy= (TextView)itemView.findViewById(R.id.privacy);

        }

    }


    /**
     * A non-static inner class can declare static fields only when they are compile-time
     * constants, so urlUpload, which is built from SERVER.URL() at run time, is an instance field
     * and needs an EventsAdapter instance to read.
     */
    public class Utils {
        public static final int REQCODE = 100;

        public final String urlUpload = SERVER.URL() + "test_upload.php";
        public static final String usersData = "usersData";
        public static final String commentData = "commentData";
        public static final String imageName = "name";
        public static final String imageList = "imageList";
    }


}
