/*
 * Shows a list of meeting channels in a RecyclerView. Each row lets the user share join
 * instructions, open the channel's meeting list, or enter the meeting. Entering first checks
 * connectivity, then Server2 posts a join request; on success it may count current participants in
 * Firebase Realtime Database against the plan's limit before calling GoLive. GoLive picks the
 * activity from the meeting type, requires an access code for private meetings (remembering a
 * validated code in the "golive" SharedPreferences), and for video-style types asks for quality
 * and camera choices before starting. Server2 must run first because GoLive's arguments come from
 * the server's reply.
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

import androidx.annotation.NonNull;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoChannelsAdapter extends RecyclerView.Adapter<PromoChannelsAdapter.ViewHolder> {
    /**
     * Replaced in the constructor by the caller's list itself, not a copy, so the adapter reads
     * whatever that list holds when it binds or counts.
     */
    List<CommentModel> data = Collections.emptyList();

    String imageURI;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    /**
     * Holds the one-shot participant-count listener so its own callback can refer to it and remove
     * it after the first snapshot.
     */
    private ValueEventListener userListener;
    private ValueEventListener expoertAllUsers;
    private ValueEventListener exportFileShare;
    private ValueEventListener exportComment;
    private JSONObject jsonObject;
    private JSONObject jsonObject2, jsonObject3;
    LayoutInflater layoutInflater;
    SharedPreferences sp;
    ProgressDialog progressDialog;
    String name, rtmp, admin, churchID, email, phone;
    Context context;
    ArrayList<String> encodedImageList;
    ArrayList<String> encodedUsersList;
    ArrayList<String> encodedCommentList;
    ArrayList<String> array;
    DeleteMeeting deleteMeeting;
    EditChannel editChannel;
    DataSql2 dataSql2;
    /**
     * These are static, so every instance of this adapter shares them. The constructor resets
     * them, which means creating a new adapter clears the state left by an earlier one.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    RequestQueue requestQueue = null;
    String comment_count = "";
    String user_count = "";
    /**
     * Taken once per adapter at construction through the default Firebase app.
     */
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    ArrayList<Uri> imagesUriList;
    /**
     * Both URLs are built from SERVER.URL() when the adapter is created, so a change to the server
     * base afterwards is not picked up by this instance.
     */
    String urlUpload = SERVER.URL() + "post_upload.php";
    String urlUpload2 = SERVER.URL() + "meeting_report_con.php";
    String meetingID = "";

    AlertDialog alertDialog, detilDialog;
    JsonObjectRequest jsonObjectRequest = null;

    /**
     * Reads the user's profile values from the private "golive" preferences once. Each missing key
     * becomes an empty string rather than null, so later equals() calls on these fields cannot
     * throw.
     */
    public PromoChannelsAdapter(Context c, List<CommentModel> list) {
        context = c;
        data = list;
        layoutInflater = LayoutInflater.from(c);
        lastchecked = null;
        lastcheckedpos = 0;


        array = new ArrayList<String>();
        dataSql2 = new DataSql2(c);
        // The preference file name "golive" is also used by Server2 and GoLive, so all three read
        // and write the same stored keys.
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



        // Non-cancelable so the user cannot dismiss it by tapping outside. Server2 creates its own
        // local dialog with the same settings instead of reusing this field.
        progressDialog = new ProgressDialog(c);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        firebaseDatabase = FirebaseDatabase.getInstance();



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; attaching it here
        // as well would add it twice.
        View view = layoutInflater.inflate(R.layout.list_promochannels, parent, false);

        ViewHolder holder = new ViewHolder(view);
         return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row's TextViews are filled from the model, and the click handlers below read their
        // values back from these views rather than from m.
        final CommentModel m = data.get(position);
        holder.title.setText(m.getTitle());
        holder.uid.setText(m.getUid());
        holder.channelid.setText(m.getChannelID());
        holder.type.setText(m.getType());
        holder.image.setText(m.getImage());
        holder.status.setText(m.getStatus());
        holder.pass.setText(m.getPass());
        holder.privacy.setText(m.getPrivacy());
        // Glide loads the image URL asynchronously into the thumbnail and is tied to the adapter's
        // context for its lifecycle.
        Glide.with(context)
                .load(m.getImage())
                .into(holder.thumb);


        String current_user = m.getUid();

        holder.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findViewById on a view whose own id matches returns that view, so each of these
                // lookups yields the holder's existing field.
                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView title = (TextView) holder.title.findViewById(R.id.title);
                TextView type = (TextView) holder.type.findViewById(R.id.type);
                TextView pass = (TextView) holder.pass.findViewById(R.id.pass);
                TextView channelid = (TextView) holder.channelid.findViewById(R.id.channelID);

                NetworkUtil networkUtil = new NetworkUtil(context);
                // getConnectivityStatus reports "none" when there is no connection. In that case
                // no request is sent; otherwise the join starts with an empty end value, so GoLive
                // adds no "end" extra.
                String st = networkUtil.getConnectivityStatus();
                if (st.equals("none")) {
                    Message.message(context, "No internet");
                } else {
                    Server2(channelid.getText().toString(), "");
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
                TextView channelid = (TextView) holder.channelid.findViewById(R.id.channelID);
                // The channel id is trimmed and lowercased before being placed in the text, so "
                // AB12 " becomes "ab12". This matches the lowercased id that Server2 passes on to
                // the meeting activity.
                String shareText = title.getText().toString() + "\n\n *Android devices* \n Join meeting with this link https://conference.example/v/"+channelid.getText().toString().trim().toLowerCase()+" or click on join meeting and enter " +
                        channelid.getText().toString().trim().toLowerCase()+ " as meeting ID \n\n *iOS devices* \n Click on join meeting and enter " +
                        channelid.getText().toString().trim().toLowerCase()+ " as meeting ID \n\n *Web / mobile browsers* \n Join meeting with this link https://conference.example/v/"+channelid.getText().toString().trim().toLowerCase() ;


                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // shared plain text.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Join GoLive Meetings");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                context.startActivity(shareIntent);
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                final TextView title = (TextView) holder.title.findViewById(R.id.title);
                final TextView type = (TextView) holder.type.findViewById(R.id.type);
                final TextView pass = (TextView) holder.pass.findViewById(R.id.pass);
                final TextView channelid = (TextView) holder.channelid.findViewById(R.id.channelID);

                // Opens the channel's meeting list, passing the title and the same trimmed,
                // lowercased channel id that the share text uses.
                Intent in = new Intent (context, ChannelMeetings.class);
                in.putExtra("title", title.getText().toString());
                in.putExtra("channelID", channelid.getText().toString().trim().toLowerCase());
                context.startActivity(in);

            }
        });


    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, phone, details, time, channelid, pass, type, uid, image, status, privacy;
        Button end, view,promote, meetings, enter, repeat, share;
        LinearLayout meeting_on, meeting_off;
        ImageButton delete, edit, go;
        CardView cardView;
        ImageView thumb;


        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);

            share = (Button) itemView.findViewById(R.id.share);
            enter = (Button) itemView.findViewById(R.id.enter);
            uid = (TextView) itemView.findViewById(R.id.uid);
            cardView = itemView.findViewById(R.id.card_view);
            channelid = (TextView) itemView.findViewById(R.id.channelID);
            thumb = itemView.findViewById(R.id.thumb);
            pass = (TextView) itemView.findViewById(R.id.pass);
           type = (TextView) itemView.findViewById(R.id.type);
           status = (TextView) itemView.findViewById(R.id.status);
           image = (TextView) itemView.findViewById(R.id.image);
            privacy = (TextView) itemView.findViewById(R.id.privacy);


        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. Any failure, including null or badly formatted input, is caught and yields 0,
     * so callers cannot tell a failed parse from the epoch itself.
     */
    public static long timeStringToMilis(String dateString){
        long timeMili=0;
        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date date = simpleDateFormat.parse(dateString);
            timeMili=date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeMili;
    }
    //GoLive process
    private void Server2(final String meeting, final String end) {

        // A local dialog, separate from the field of the same name. It stays up until one of the
        // response, listener or error branches dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Re-reads the preferences here so the latest stored name is sent to the meeting, not the
        // value cached by the constructor.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name, email, phone;
        name = sp.getString("name", "");
        email=sp.getString("email", "");
        phone=sp.getString("phone", "");


        // POSTs type=join and the meeting id to golive_con.php. The reply is handled on the main
        // thread, which is why the callbacks can show messages and start activities.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ServerData", response.toString());
                        try {
                            // Expects a body shaped {"GoLive":[{...}]} and reads only the first
                            // element. A missing key, a missing array or an empty array throws
                            // JSONException, which the catch below reports.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("GoLive");

                            JSONObject object = jsonArray.getJSONObject(0);
                            String res = object.getString("res");
                            final String limites = object.getString("limits");
                            final String type = object.getString("type");
                            final String privacy = object.getString("privacy");
                            final String pass = object.getString("pass");
                            final String uid = object.getString("uid");
                            final String title = object.getString("title");
                            final String free = object.getString("free");
                            final String cdn = object.getString("cdn");
                            final String ch = object.getString("ch");

                            final String time = object.getString("time");



                            // Audio meetings keep their participants under the "DataBase" root and
                            // all other types under "DataBaseVideo". The participant count below
                            // reads from whichever root is chosen here.
                            if (type.equals("audio")) {
                                databaseReference = firebaseDatabase.getReference("DataBase");
                            } else {
                                databaseReference = firebaseDatabase.getReference("DataBaseVideo");
                            }
                            // The dialog is dismissed before the optional participant check, so
                            // the user sees no progress indicator while Firebase is queried.
                            if (res.equals("success")) {
                                progressDialog.dismiss();
                                // Stores the joined meeting id under "mymeetingID". commit()
                                // writes synchronously, so the value is saved before the meeting
                                // activity starts.
                                SharedPreferences.Editor e = sp.edit();
                                e.putString("mymeetingID", meeting.toString());
                                e.commit();

                                // A limit of "1000" skips the participant count entirely and joins
                                // straight away. Any other value needs the count check below.
                                if (!limites.equals("1000")) {
                                    // addValueEventListener fires at once with the current
                                    // snapshot. Each callback removes the listener, so it acts a
                                    // single time, much like a one-shot read.
                                    userListener = databaseReference.child("Users").child(meeting.toLowerCase()).addValueEventListener(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            int count1 = (int) dataSnapshot.getChildrenCount();
                                            Log.e("Data 3", String.valueOf(dataSnapshot.getChildrenCount()));
                                            // limits is parsed as a decimal int, so it must be a
                                            // number string. For example, with limits "20" and 20
                                            // children under Users/<meeting>, 20 >= 20 blocks the
                                            // join, while 19 children lets GoLive run.
                                            if (count1 >= Integer.parseInt(limites)) {
                                                progressDialog.dismiss();
                                                Message.message(context, "Maximum number reached");
                                                databaseReference.child("Users").child(meeting.toLowerCase()).removeEventListener(userListener);
                                            } else {
                                                progressDialog.dismiss();
                                                databaseReference.child("Users").child(meeting.toLowerCase()).removeEventListener(userListener);
                                                // The lowercased meeting id passed here matches the
                                                // key used for the participant lookup and the id
                                                // shown in the share text.
                                                GoLive(uid, pass, privacy, meeting.toLowerCase(), type, name, limites, title, free, cdn, end, ch, time);
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                            progressDialog.dismiss();
                                            databaseReference.child("Users").child(meeting.toLowerCase()).removeEventListener(userListener);
                                            Message.message(context, "Error connecting");
                                        }


                                    });
                                } else {
                                    progressDialog.dismiss();
                                    GoLive(uid, pass, privacy, meeting.toLowerCase(), type, name, limites, title, free, cdn, end, ch, time);
                                }


                            } else if (res.equals("nosub")) {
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
                            } else if (res.equals("invalid")) {
                                Message.message(context, "Invalid meeting ID");
                                progressDialog.dismiss();
                            } else {
                                Message.message(context, "Error try again later");
                                progressDialog.dismiss();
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
                // getParams is read by Volley when it builds the form body, so the meeting id is
                // sent exactly as passed in, without lowercasing.
                Map<String, String> param = new HashMap<>();
                param.put("type", "join");


                param.put("meetingID", meeting);


                return param;
            }

        };
        // Allows a 30-second timeout and zero retries, so a slow join request is never sent a
        // second time.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Uses the app-wide queue from VolleySingleton instead of creating a new queue for each
        // join.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(retryPolicy);


        requestQueue.add(stringRequest);

    }

    //Join meeting
    public void GoLive(String uid, String pass, String privacy, String meetingID, String type, String name, String limites, String title, String free, String cdn, String end, String ch, String time) {
        Intent intent = null;
        if (privacy.equals("private")) {
            // A validated code is stored under uid + "ppase", one per host uid. If the stored
            // value equals the meeting's current pass, the prompt is skipped. If the host changes
            // the code, the stored value no longer matches and the user is prompted again.
            if (sp.getString(uid + "ppase", "").equals(pass)) {
                if (type.equals("audio")) {
                    intent = new Intent(context, AudioActivity.class);

                } else if (type.equals("video")) {
                    intent = new Intent(context, VideoActivity2.class);

                } else if (type.equals("studio")) {
                    intent = new Intent(context, VideoActivityStudio.class);

                }
                else if (type.equals("live")) {
                    intent = new Intent(context, VideoActivityLive.class);

                }
                else if (type.equals("vchurch")) {
                    intent = new Intent(context, VirtualChurch.class);

                }
                else {
                    intent = new Intent(context, AudioActivity.class);

                }
                // The same set of extras is attached in all three paths; role is always "join"
                // here, and URL is always empty.
                intent.putExtra("CHANNEL", meetingID);
                intent.putExtra("URL", "");
                intent.putExtra("NAME", name);
                intent.putExtra("role", "join");
                intent.putExtra("pass", pass);
                intent.putExtra("type", type);
                intent.putExtra("privacy", privacy);
                intent.putExtra("limites", limites);
                intent.putExtra("title", title);
                intent.putExtra("uid", uid);
                intent.putExtra("free", free);
                intent.putExtra("cdn", cdn);
                intent.putExtra("ch", ch);
                intent.putExtra("time", time);
                // The "end" extra is added only for a non-empty end. The enter button always
                // passes "", so it never adds this extra.
                if (!end.equals("")) {
                    intent.putExtra("end", "true");
                }
                // Video, live and vchurch meetings ask for quality and camera first. Audio, studio
                // and the fallback type start at once.
                if (type.equals("video")||type.equals("live")||type.equals("vchurch")) {
                    View v= LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                    Button join = (Button)v.findViewById(R.id.join);
                    RadioGroup radioGroup, cameraGroup;
                    radioGroup = v.findViewById(R.id.radioQuality);
                    cameraGroup = v.findViewById(R.id.radioCamera);


                    // The in-layout join button does nothing. The activity is started by the
                    // dialog's positive "Join" button instead.
                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    // Copied into a final local so the anonymous listener can capture the intent.
                    final Intent finalA = intent;

                    new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(false)
                            .setView(v)
                            .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The labels of the checked quality and camera radio buttons
                                    // become the "quality" extra and decide the "camera" extra.
                                    int selectedId = radioGroup.getCheckedRadioButtonId();

                                    int selectedId1 = cameraGroup.getCheckedRadioButtonId();
                                    RadioButton radioButton = (RadioButton) v.findViewById(selectedId);
                                    RadioButton radioButton1 = (RadioButton) v.findViewById(selectedId1);

                                    String selectCamera = radioButton1.getText().toString();
                                    String selectQuality = radioButton.getText().toString();

                                    finalA.putExtra("quality", selectQuality);

                                    // A camera label of "No" maps to "false" and "Yes" maps to
                                    // "true". A label with any other text starts nothing, and the
                                    // dialog simply closes.
                                    if (selectCamera.equals("No")) {
                                        finalA.putExtra("camera", "false");
                                        context.startActivity(finalA);
                                    } else if (selectCamera.equals("Yes")) {
                                        finalA.putExtra("camera", "true");

                                        context.startActivity(finalA);
                                    }

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            }).show();
                }else {
                    context.startActivity(intent);
                }
            } else {
                // Asks for the access code in a cancelable dialog. Like any AlertDialog button,
                // Validate closes the dialog even when the code is rejected, so the user must tap
                // enter again to retry.
                View vaccess= LayoutInflater.from(context).inflate(R.layout.access_meeting_layout, null, false);
                TextView titlelay = (TextView)vaccess.findViewById(R.id.title);
                TextView passlay = (TextView)vaccess.findViewById(R.id.pass);

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Private meeting")
                        .setMessage("Enter meeting access code")
                        .setView(vaccess)
                        .setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Empty input only shows a message; there is no comparison and
                                // nothing is stored.
                                if (passlay.getText().toString().equals("")) {
                                    Message.message(context, "Enter meeting access code");
                                } else {
                                    // A matching code is saved under uid + "ppase" before anything
                                    // starts. The next join to this host then takes the direct
                                    // path above.
                                    if (passlay.getText().toString().equals(pass)) {
                                        SharedPreferences.Editor e = sp.edit();
                                        e.putString(uid + "ppase", pass);
                                        e.commit();
                                        // This local intent shadows the outer one. The dispatch,
                                        // extras and quality/camera dialog repeat the direct
                                        // private path exactly.
                                        Intent intent = null;
                                        if (type.equals("audio")) {
                                            intent = new Intent(context, AudioActivity.class);
                                        } else if (type.equals("video")) {
                                            intent = new Intent(context, VideoActivity2.class);

                                        }else if (type.equals("studio")) {
                                            intent = new Intent(context, VideoActivityStudio.class);

                                        } else if (type.equals("live")) {
                                            intent = new Intent(context, VideoActivityLive.class);

                                        }
                                        else if (type.equals("vchurch")) {
                                            intent = new Intent(context, VirtualChurch.class);

                                        }
                                        else {
                                            intent = new Intent(context, AudioActivity.class);
                                        }

                                        intent.putExtra("CHANNEL", meetingID);
                                        intent.putExtra("URL", "");
                                        intent.putExtra("NAME", name);
                                        intent.putExtra("role", "join");
                                        intent.putExtra("pass", pass);
                                        intent.putExtra("type", type);
                                        intent.putExtra("privacy", privacy);
                                        intent.putExtra("limites", limites);
                                        intent.putExtra("title", title);
                                        intent.putExtra("uid", uid);
                                        intent.putExtra("free", free);
                                        intent.putExtra("cdn", cdn);
                                        intent.putExtra("ch", ch);
                                        intent.putExtra("time", time);
                                        if (!end.equals("")) {
                                            intent.putExtra("end", "true");
                                        }
                                        if (type.equals("video")||type.equals("live")||type.equals("vchurch")) {
                                            View v= LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                                            Button join = (Button)v.findViewById(R.id.join);
                                            RadioGroup radioGroup, cameraGroup;
                                            radioGroup = v.findViewById(R.id.radioQuality);
                                            cameraGroup = v.findViewById(R.id.radioCamera);

                                            join.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }

                                            });
                                            final Intent finala = intent;
                                            new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(false)
                                                    .setView(v)
                                                    .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            int selectedId = radioGroup.getCheckedRadioButtonId();

                                                            int selectedId1 = cameraGroup.getCheckedRadioButtonId();
                                                            RadioButton radioButton = (RadioButton) v.findViewById(selectedId);
                                                            RadioButton radioButton1 = (RadioButton) v.findViewById(selectedId1);

                                                            String selectCamera = radioButton1.getText().toString();
                                                            String selectQuality = radioButton.getText().toString();

                                                            finala.putExtra("quality", selectQuality);

                                                            if (selectCamera.equals("No")) {
                                                          finala.putExtra("camera", "false");
                                                                context.startActivity(finala);
                                                            } else if (selectCamera.equals("Yes")) {
                                                               finala.putExtra("camera", "true");
                                                                context.startActivity(finala);
                                                            }

                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                        }
                                                    }).show();
                                        }else {
                                            context.startActivity(intent);
                                        }

                                    } else {
                                        // A wrong code stores nothing, so any previously saved
                                        // code for this uid stays unchanged.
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
            // Public meetings take the same type-to-activity mapping, extras and dialog as the
            // private paths, with no code check.
            if (type.equals("audio")) {
                intent = new Intent(context, AudioActivity.class);
            } else if (type.equals("video")) {
                intent = new Intent(context, VideoActivity2.class);
            }else if (type.equals("studio")) {
                intent = new Intent(context, VideoActivityStudio.class);
            }  else if (type.equals("live")) {
                intent = new Intent(context, VideoActivityLive.class);
            } else if (type.equals("vchurch")) {
                intent = new Intent(context, VirtualChurch.class);
            }
            else {
                intent = new Intent(context, AudioActivity.class);

            }
            intent.putExtra("CHANNEL", meetingID);
            intent.putExtra("URL", "");
            intent.putExtra("NAME", name);
            intent.putExtra("role", "join");
            intent.putExtra("pass", pass);
            intent.putExtra("type", type);
            intent.putExtra("privacy", privacy);
            intent.putExtra("limites", limites);
            intent.putExtra("title", title);
            intent.putExtra("uid", uid);
            intent.putExtra("free", free);
            intent.putExtra("cdn", cdn);
            intent.putExtra("ch", ch);
            intent.putExtra("time", time);
            if (!end.equals("")) {
                intent.putExtra("end", "true");
            }
            if (type.equals("video")||type.equals("live")||type.equals("vchurch")) {
                View v= LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                Button join = (Button)v.findViewById(R.id.join);
                RadioGroup radioGroup, cameraGroup;
                radioGroup = v.findViewById(R.id.radioQuality);
                cameraGroup = v.findViewById(R.id.radioCamera);



                join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }

                });
                // Copied into a final local so the positive-button listener can capture it.
                final Intent finalA1 = intent;
                new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(false)
                        .setView(v)
                        .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                int selectedId = radioGroup.getCheckedRadioButtonId();

                                int selectedId1 = cameraGroup.getCheckedRadioButtonId();
                                RadioButton radioButton = (RadioButton) v.findViewById(selectedId);
                                RadioButton radioButton1 = (RadioButton) v.findViewById(selectedId1);

                                String selectCamera = radioButton1.getText().toString();
                                String selectQuality = radioButton.getText().toString();

                                finalA1.putExtra("quality", selectQuality);

                                // The same camera mapping applies here: "No" gives "false", "Yes"
                                // gives "true", and any other label starts nothing.
                                if (selectCamera.equals("No")) {
                                    finalA1.putExtra("camera", "false");
                                    context.startActivity(finalA1);
                                } else if (selectCamera.equals("Yes")) {
                                    finalA1.putExtra("camera", "true");
                                    context.startActivity(finalA1);
                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
            }else {
                context.startActivity(intent);
            }
        }

    }

    /**
     * Holds key names and a request code as constants. Because Utils is an inner class, urlUpload,
     * being an instance field, can only be read through a Utils instance, and that in turn needs
     * an adapter instance.
     */
    public class Utils {
        public static final String usersData = "usersData";
        public static final String commentData="commentData";
        public final String urlUpload = SERVER.URL() + "test_upload.php";
        public static final String imageList = "imageList";
        public static final String imageName = "name";
        public static final int REQCODE = 100;

    }


}
