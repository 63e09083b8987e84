/*
 * Shows a list of channel entries as cards and turns taps on them into meeting actions. Each bound
 * row shows the model's text, a Glide thumbnail and a countdown from getTime. The enter button
 * checks connectivity and calls Server2, the share button sends a plain-text invitation, and
 * tapping the card opens ChannelMeetings. Server2 posts a join request, reads the first GoLive
 * entry of the reply, may count current participants in Firebase against the returned limit, and
 * then hands the values to GoLive. GoLive picks the meeting activity by type, asks for an access
 * code on private meetings unless one is cached in the "golive" preferences, and for video-like
 * types asks for quality and camera first. Server3 sends the same request, but on success it
 * stores the admin flag and opens the activity in the admin role.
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
 * Binds CommentModel entries to list_events2 cards. Rows read their values back from the bound
 * TextViews when clicked. The join flow keeps its state in the fields below, in the "golive"
 * SharedPreferences and in the shared databaseReference, which a Server2 call sets and its
 * Firebase callback then reads.
 */
public class SearchPromoChannelsAdapter extends RecyclerView.Adapter<SearchPromoChannelsAdapter.ViewHolder> {

  /**
   * Static, so every adapter instance shares it; the constructor resets it to null, and
   * lastcheckedpos to 0, each time an adapter is built.
   */
  private static CheckBox lastchecked;
  private static int lastcheckedpos;
    AlertDialog alertDialog,detilDialog;
    DeleteMeeting deleteMeeting;
    EditChannel editChannel;
    /**
     * Set by getTime to the parsed target time of the row it formatted last, so with several rows
     * it holds only the most recent one.
     */
    Date endd;
    private JSONObject jsonObject,jsonObject2,jsonObject3;
    /**
     * getTime writes the day, hour and minute parts of the remaining time here and reads them back
     * in the same call. Each row's call therefore overwrites the previous row's values, and a
     * parse failure resets all three to 0.
     */
    long elapsedDays ;
    long elapsedHours;
    long elapsedMinutes;
      /**
       * Starts as an immutable empty list and is replaced by the constructor argument;
       * getItemCount and onBindViewHolder both read it, so the list passed in decides row count
       * and order.
       */
      List<CommentModel> data = Collections.emptyList();
      RequestQueue requestQueue = null;
      Context context;
      LayoutInflater layoutInflater;
      DataSql2 dataSql2;
      SharedPreferences sp;
      /**
       * Snapshot of stored profile values taken once in the constructor. Server2 and Server3
       * re-read the same keys into locals, so later changes to the preferences reach those methods
       * but not these fields.
       */
      String name,rtmp,admin,churchID,email,phone;
      ArrayList<String> array;
      ArrayList<Uri> imagesUriList;
      JsonObjectRequest jsonObjectRequest = null;

      /**
       * Reads each profile value from the private "golive" preferences file, with "" as the
       * default for every missing key, and prepares the Firebase reference that Server2 later
       * re-targets.
       */
      public SearchPromoChannelsAdapter(Context context, List<CommentModel> data) {
          this.context = context;
          this.data = data;
          layoutInflater = LayoutInflater.from(context);
          lastchecked = null;
          lastcheckedpos = 0;
          array = new ArrayList<>();
          dataSql2 = new DataSql2(context);
          sp =  context.getSharedPreferences("golive", Context.MODE_PRIVATE);
          name = sp.getString("name", "");
          rtmp = sp.getString("rtmp", "");
          admin = sp.getString("admin", "");
          churchID = sp.getString("churchID", "");
          // meetingID is declared further down with the initializer ""; field initializers run
          // before this constructor body, so the stored value assigned here is the one that
          // remains.
          meetingID = sp.getString("meetingID", "");
          email = sp.getString("email", "");
          phone = sp.getString("phone", "");
          jsonObject = new JSONObject();
          jsonObject2 = new JSONObject();
          encodedImageList = new ArrayList<>();
          encodedUsersList = new ArrayList<>();
          encodedCommentList = new ArrayList<>();
          // Non-cancelable processing dialog built once per adapter; the join methods create their
          // own dialog per request.
          progressDialog = new ProgressDialog(context);
          progressDialog.setMessage("Processing");
          progressDialog.setCancelable(false);
          // databaseReference starts on the "DataBase" node; Server2 reassigns it to "DataBase" or
          // "DataBaseVideo" by meeting type before it registers its participant listener.
          firebaseDatabase = FirebaseDatabase.getInstance();
          databaseReference = firebaseDatabase.getReference("DataBase");
      }


      /**
       * Inflates one list_events2 card per holder with attachToRoot false, because RecyclerView
       * attaches the view itself. There is a single layout, so viewType plays no part.
       */
      @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_events2, parent, false);
         final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    /**
     * Copies each model field into the holder's TextViews, several of which only carry data. The
     * click handlers below read the channel ID and title back from those views at click time, so
     * after a holder is recycled they act on whichever row it currently shows.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CommentModel current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.uid.setText(current.getUid());
        holder.channelid.setText(current.getChannelID());
        holder.type.setText(current.getType());
        holder.image.setText(current.getImage());
        holder.status.setText(current.getStatus());
        holder.pass.setText(current.getPass());
        holder.privacy.setText(current.getPrivacy());
        // An empty time string leaves the countdown blank without calling getTime; getTime itself
        // returns "" for a past time or a string it cannot parse.
        if (current.getTime().equals("")){
            holder.timeleft.setText("");
        }else {
            // As a side effect, getTime also updates the adapter's endd and elapsed fields.
            String timeLeft = getTime(current.getTime());
            holder.timeleft.setText(timeLeft);
        }

        // Glide loads the image value into the thumbnail asynchronously; the same value is also
        // written into the image TextView above.
        Glide.with(context)
                .load(current.getImage())
                .into(holder.thumb);
        String uidCom = current.getUid();
        // Join flow for this row: the channel ID shown on the card is the meeting ID sent to the
        // server.
        holder.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View.findViewById checks the view itself before its children, so these lookups
                // resolve to the holder's own TextViews; this path uses only channel_id.
                TextView tvID = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channel_id = holder.channelid.findViewById(R.id.channelID);


                // NetworkUtil is built on each click, so the status reflects the connection at the
                // moment of the tap.
                NetworkUtil networkUtil = new NetworkUtil(context);
                String status = networkUtil.getConnectivityStatus();

                // Only the "none" status blocks the request; any other status string goes on to
                // the server.
                if (status.equals("none")) {
                    Message.message(context, "No internet");
                } else {


                    // An empty end argument means GoLive adds no "end" extra to the launch intent.
                    Server2(channel_id.getText().toString(), "");
                }
            }
        });

        // Share flow: builds an invitation from the card's title and channel ID and passes it to
        // any app that handles ACTION_SEND.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvID = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channel_id = holder.channelid.findViewById(R.id.channelID);


                String shareText = "";


                // The channel ID is trimmed and lowercased before it is embedded, so a card
                // showing " AB12 " produces "ab12" in both links and in the typed meeting-ID
                // instructions; the title is used as displayed.
                shareText = title.getText().toString()
                        + "\n\n *Android devices* \n Join meeting with this link https://conference.example/v/" + channel_id.getText().toString().trim().toLowerCase() + " or click on join meeting and enter " + channel_id.getText().toString().trim().toLowerCase() + " as meeting ID \n\n *iOS devices* \n Click on join meeting and enter " + channel_id.getText().toString().trim().toLowerCase() + " as meeting ID \n\n *Web / mobile browsers* \n Join meeting with this link https://conference.example/v/" + channel_id.getText().toString().trim().toLowerCase();


                // An implicit ACTION_SEND with type text/plain lets the user pick an app that
                // accepts shared text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Join GoLive Meetings");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });

        // Tapping the card outside its buttons opens ChannelMeetings for this channel.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tvID = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channel_id = holder.channelid.findViewById(R.id.channelID);
                Intent intent = new Intent(context, ChannelMeetings.class);
                intent.putExtra("title", title.getText().toString());
                // Normalized the same way as the share links, so the meetings screen receives the
                // trimmed, lowercase ID.
                intent.putExtra("channelID", channel_id.getText().toString().trim().toLowerCase());
                context.startActivity(intent);
            }
        });




      }







    /**
     * The row count follows the list passed to the constructor; changes to that list reach the
     * RecyclerView only through a notify call.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone and returns epoch
     * milliseconds. A parse failure, including null input or a string without the seconds part, is
     * logged and returns 0, which callers cannot tell apart from the epoch itself.
     */
    public static long timeStringToMilis(String time) {

        long timeInMilliseconds = 0;
        SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date mDate = mSDF.parse(time);

            timeInMilliseconds = mDate.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeInMilliseconds;
    }

   /**
    * Held in a field so the anonymous listener registered in Server2 can pass itself to
    * removeEventListener; each Server2 call overwrites it with the newest listener.
    */
   private ValueEventListener userListener;
    /**
     * Sends a join request for meeting vId and, on success, checks capacity before calling GoLive.
     * end is passed through unchanged; a non-empty value makes the launched activity receive
     * end=true. The progress dialog is shown before the request, and each response and error
     * branch dismisses it.
     */
    private void Server2(String vId,String end){

        // A new dialog per call, so each request's callbacks dismiss only their own dialog.
        ProgressDialog progressDialog2 = new ProgressDialog(context);
        progressDialog2.setMessage("Processing");
        progressDialog2.setCancelable(false);
        progressDialog2.show();
        // Preferences are re-read on each call, so the name passed to GoLive is the current stored
        // value rather than the constructor's snapshot.
        sp =  context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name","");
        final String email = sp.getString("email","");
        final String phone = sp.getString("phone","");

        // POSTs to the configured server base plus golive_con.php; getParams below supplies the
        // body, and Volley delivers the reply on the main thread.
        StringRequest sr = new StringRequest(Request.Method.POST, SERVER.URL()+"golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ServerData", response);
                try {

                    // The reply must be an object whose "GoLive" array has at least one entry;
                    // only the first entry is read. getString throws JSONException for any missing
                    // key, which lands in the catch below with an error toast.
                    JSONObject json = new JSONObject(response.toString());
                    JSONArray jsonArray = json.getJSONArray("GoLive");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String res = jsonObject.getString("res");
                    String limits = jsonObject.getString("limits");
                    String type = jsonObject.getString("type");
                    String privacy = jsonObject.getString("privacy");
                    String pass = jsonObject.getString("pass");
                    String uid = jsonObject.getString("uid");
                    String title = jsonObject.getString("title");
                    String free = jsonObject.getString("free");
                    String cdn = jsonObject.getString("cdn");
                    String ch = jsonObject.getString("ch");
                    String time = jsonObject.getString("time");

                    // Chooses the Firebase node that holds participant lists: "audio" uses
                    // "DataBase", and every other type, unknown ones included, uses
                    // "DataBaseVideo". This overwrites the shared field that the listener below
                    // reads.
                    if (type.equals("audio")){
                        databaseReference = firebaseDatabase.getReference("DataBase");
                    }else {
                        databaseReference = firebaseDatabase.getReference("DataBaseVideo");
                    }

                    if (res.equals("success")){
                        progressDialog2.dismiss();
                        SharedPreferences.Editor editor = sp.edit();
                        // Stores the meeting ID exactly as entered, before lowercasing, under
                        // "mymeetingID"; commit writes synchronously, so the value is stored
                        // before any activity starts.
                        editor.putString("mymeetingID", vId.toString());
                        editor.commit();
                        // A limit of exactly "1000" skips the participant count and joins at once.
                        // Any other value must parse as an integer, because it is compared with
                        // the number of children under Users/<lowercased ID> in the chosen node.
                        if (!limits.equals("1000")){

                            // Count the users already in the meeting before joining
                            userListener = databaseReference.child("Users").
                                    child(vId
                                    .toLowerCase())
                                    .addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    // addValueEventListener delivers the current snapshot first,
                                    // and each participant entry is one child, so this is the
                                    // number of people already present. Example: with limits "50",
                                    // 50 children reject the join and 49 let it proceed.
                                    int count = (int) dataSnapshot.getChildrenCount();
                                    Log.e("Data 3",String.valueOf(dataSnapshot.getChildrenCount()));

                                            if (count >= Integer.parseInt(limits)){
                                                progressDialog2.dismiss();
                                                Message.message(context,"Maximum number reached");
                                                // The listener removes itself in every branch, so
                                                // later changes to the participant list cannot
                                                // trigger a second rejection or a second GoLive
                                                // call.
                                                databaseReference.child("Users").child(vId
                                                        .toLowerCase()).removeEventListener(userListener);
                                            }else {
                                                progressDialog2.dismiss();
                                                databaseReference.child("Users").child(vId
                                                        .toLowerCase()).removeEventListener(userListener);
                                                // GoLive receives the lowercased ID as the channel,
                                                // and the server's uid, not the card's, as the key
                                                // for the cached access code.
                                                GoLive(uid,pass,privacy,vId.toLowerCase(),type,name,limits,title,free,cdn,end,ch,time);

                                            }
                                        }


                                // A cancelled read, such as one denied by database rules, is
                                // handled like a network failure: the listener is removed and no
                                // join happens.
                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    databaseReference.child("Users").child(vId
                                            .toLowerCase()).removeEventListener(userListener);
                                    progressDialog2.dismiss();
                                    Message.message(context, "Error connecting");
                                }
                            });
                        }else {
                            // With the capacity check skipped, the join proceeds straight away
                            // with the same arguments.
                            progressDialog2.dismiss();
                            GoLive(uid,pass,privacy,vId.toLowerCase(),type,name,limits,title,free,cdn,end,ch,time);
                        }

                    }else if (res.equals("nosub")){
                        // Each non-success result code maps to its own toast and ends the flow;
                        // any code not listed falls through to the generic message.
                        Message.message(context,"No valid subscription plan");
                        progressDialog2.dismiss();
                    }else if (res.equals("expired")){
                        Message.message(context,"Account not active");
                        progressDialog2.dismiss();
                    }else if (res.equals("nomeeting")){
                        Message.message(context,"No new meeting");
                        progressDialog2.dismiss();
                    }else if (res.equals("try")){
                        Message.message(context,"Try again");
                        progressDialog2.dismiss();
                    }else if (res.equals("exceed")){
                        Message.message(context,"Maximum admin reached");
                        progressDialog2.dismiss();
                    }else if (res.equals("invalid")){
                        Message.message(context,"Invalid meeting ID");
                        progressDialog2.dismiss();
                    }else {
                        Message.message(context,"Error try again later");
                        progressDialog2.dismiss();
                    }

                } catch (JSONException e) {
                    // A malformed or incomplete reply shows the exception text appended to the
                    // message.
                    Message.message(context,"Error connecting"+e.toString());
                    progressDialog2.dismiss();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors, including the 30-second timeout set below, dismiss the dialog and
                // show a generic message.
                progressDialog2.dismiss();
                Message.message(context,"Error connecting");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields: type "join" and the meeting ID as given, without the
                // trimming or lowercasing applied elsewhere.
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                params.put("meetingID", vId);
                return params;
            }
        };
        //30 seconds, no retries
        int socketTimeout = 30000;
        // Zero retries means a slow server produces one error after the timeout instead of a
        // repeated join POST; with no retries, the backoff multiplier never applies.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Uses the app-wide queue from VolleySingleton rather than the requestQueue field.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        sr.setRetryPolicy(policy);
        requestQueue.add(sr);
    }




    /**
     * Same join request as Server2, but on success it marks the user as admin in preferences and
     * starts the meeting activity in the admin role, with no participant count and no access-code
     * check. For "nosub" and "expired" it offers a dialog that opens Subscription. "invalid" has
     * no branch of its own here and shows the generic message.
     */
    private void Server3(String vId,String title,String end){

        // One dialog per call, as in Server2.
        ProgressDialog progressDialog2 = new ProgressDialog(context);
        progressDialog2.setMessage("Processing");
        progressDialog2.setCancelable(false);
        progressDialog2.show();
        sp =  context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name","");
        final String rtmp = sp.getString("rtmp","");
        final String admin = sp.getString("admin","");
        final String meetingID = sp.getString("meetingID","");
        final String email = sp.getString("email","");
        final String phone = sp.getString("phone","");
        StringRequest sr = new StringRequest(Request.Method.POST, SERVER.URL()+"golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed as soon as any reply arrives, before parsing, so the
                // result branches below have no dialog left to close.
                progressDialog2.dismiss();
                Log.d("ServerData", response);
                try {

                    // Same reply shape as in Server2, but uid and title are not read, so the
                    // intent uses the caller's vId and title instead.
                    JSONObject json = new JSONObject(response.toString());
                    JSONArray jsonArray = json.getJSONArray("GoLive");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String res = jsonObject.getString("res");
                    String limits = jsonObject.getString("limits");
                    String type = jsonObject.getString("type");
                    String privacy = jsonObject.getString("privacy");
                    String pass = jsonObject.getString("pass");
                    String free = jsonObject.getString("free");
                    String ch = jsonObject.getString("ch");
                    String time = jsonObject.getString("time");
                    String cdn = jsonObject.getString("cdn");


                    if (res.equals("success")) {
                        SharedPreferences.Editor editor = sp.edit();
                        // Committed synchronously before startActivity, so the stored flag is
                        // already set when the activity is created.
                        editor.putString("admin", "yes");
                        editor.commit();

                        Intent intent;

                        // Same type-to-activity mapping as GoLive; an unknown type falls back to
                        // AudioActivity.
                        if (type.equals("audio")) {
                            intent = new Intent(context, AudioActivity.class);
                        } else if (type.equals("video")) {
                            intent = new Intent(context, VideoActivity2.class);
                        } else if (type.equals("studio")) {
                            intent = new Intent(context, VideoActivityStudio.class);
                        } else if (type.equals("live")) {
                            intent = new Intent(context, VideoActivityLive.class);
                        } else if (type.equals("vchurch")) {
                            intent = new Intent(context, VirtualChurch.class);
                        } else {
                            intent = new Intent(context, AudioActivity.class);
                        }
                        // CHANNEL is trimmed and lowercased while uid keeps vId as passed, so the
                        // two extras can differ in case or whitespace.
                        intent.putExtra("CHANNEL", vId.trim().toLowerCase()); //here is the channel name
                        intent.putExtra("URL", ""); // here is the url
                        intent.putExtra("NAME", name);
                        intent.putExtra("role", "admin");
                        intent.putExtra("pass", pass);
                        intent.putExtra("type", type);
                        intent.putExtra("privacy", privacy);
                        intent.putExtra("limites", limits);
                        intent.putExtra("title", title);
                        intent.putExtra("uid", vId);
                        intent.putExtra("free", free);
                        intent.putExtra("cdn", cdn);
                        intent.putExtra("ch", ch);
                        intent.putExtra("time", time);
                        // Any non-empty end value adds end=true; an empty string adds nothing.
                        if (!end.equals("")){
                            intent.putExtra("end","true");
                        }
                        context.startActivity(intent);

                    } else if (res.equals("nosub")) {
                        Message.message(context, "No valid subscription plan");
                        // The positive button opens Subscription; the negative button adds nothing
                        // beyond the dialog closing itself.
                        new androidx.appcompat.app.AlertDialog.Builder(context)
                                .setCancelable(true)
                                .setTitle("Subscription")
                                .setMessage("Subscribe to a plan")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(context, Subscription.class);
                                        context.startActivity(intent);
                                    }
                                })
                                .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    } else if (res.equals("expired")) {
                        Message.message(context, "Subscription expired");
                        new androidx.appcompat.app.AlertDialog.Builder(context)
                                .setCancelable(true)
                                .setTitle("Subscription")
                                .setMessage("Would you like to renew your subscription")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(context, Subscription.class);
                                        context.startActivity(intent);
                                    }
                                })
                                .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    } else if (res.equals("nomeeting")) {
                        // These result codes only show a toast and start nothing.
                        Message.message(context, "No new meeting");
                    } else if (res.equals("try")) {
                        Message.message(context, "Try again");
                    } else if (res.equals("exceed")) {
                        Message.message(context, "Maximum admin reached");
                    } else {
                        Message.message(context, "Error try again later");
                    }

                } catch (JSONException e) {
                    Message.message(context,"Error connecting"+e.toString());
                    progressDialog2.dismiss();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog2.dismiss();
                Message.message(context,"Error connecting");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Same form fields as Server2's request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                params.put("meetingID", vId);
                return params;
            }
        };
        //30 seconds, no retries
        int socketTimeout = 30000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        sr.setRetryPolicy(policy);
        requestQueue.add(sr);
    }





    /**
     * Launches the meeting activity for a participant. A private meeting needs an access code: a
     * code cached under uid + "ppase" that equals pass lets the user in directly, otherwise a
     * dialog asks for it. Public meetings launch at once. Every path builds the same intent with
     * role "join", and the video, live and vchurch types first ask for quality and camera.
     */
    public void GoLive(String uid,String pass,String privacy,String id,String type,String name,String limits,String title,String free,String cdn,String end,String ch,String time){


        // Only the exact string "private" triggers the code check; any other privacy value, an
        // empty one included, is treated as public.
        if (privacy.equals("private")){
            // Key example: uid "m42" looks up "m42ppase". The cached code must match the server's
            // current pass exactly, so a changed pass brings the prompt back.
            if (sp.getString(uid + "ppase", "").equals(pass)){

                Intent intent;

                // studio maps to VideoActivityStudio but is not among the prompt types below, so
                // it starts at once like audio.
                if (type.equals("audio")) {
                    intent = new Intent(context, AudioActivity.class);
                } else if (type.equals("video")) {
                    intent = new Intent(context, VideoActivity2.class);
                } else if (type.equals("studio")) {
                    intent = new Intent(context, VideoActivityStudio.class);
                } else if (type.equals("live")) {
                    intent = new Intent(context, VideoActivityLive.class);
                } else if (type.equals("vchurch")) {
                    intent = new Intent(context, VirtualChurch.class);
                } else {
                    intent = new Intent(context, AudioActivity.class);
                }
                // CHANNEL carries the lowercased meeting ID from Server2, and uid carries the
                // server's uid.
                intent.putExtra("CHANNEL", id); //here is the channel name
                intent.putExtra("URL", ""); // here is the url
                intent.putExtra("NAME", name);
                intent.putExtra("role", "join");
                intent.putExtra("pass", pass);
                intent.putExtra("type", type);
                intent.putExtra("privacy", privacy);
                // The extra key is spelled "limites"; any reader of this extra must use the same
                // spelling.
                intent.putExtra("limites", limits);
                intent.putExtra("title", title);
                intent.putExtra("uid", uid);
                intent.putExtra("free", free);
                intent.putExtra("cdn", cdn);
                intent.putExtra("ch", ch);
                intent.putExtra("time", time);
                if (!end.equals("")){
                    intent.putExtra("end","true");
                }
                // Only these three types ask for quality and camera; the answers are added to this
                // same intent before launch.
                if (type.equals("video") || type.equals("live") || type.equals("vchurch")){

                    // Inflated with a null parent because the dialog supplies the container.
                    View myView = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);
                    Button join = (Button) myView.findViewById(R.id.join);
                    RadioGroup radioQuality = (RadioGroup) myView.findViewById(R.id.radioQuality);
                    RadioGroup radioCamera = (RadioGroup) myView.findViewById(R.id.radioCamera);

                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    // The Join listener captures this reference, so the extras it adds go onto the
                    // intent built above.
                    Intent finalI = intent;
                    // Not cancelable, so back presses and outside taps cannot close it; the user
                    // leaves through Join or Cancel, and Cancel starts nothing.
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setView(myView)
                            .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each RadioGroup reports the ID of its checked button, which
                                    // is then resolved to the RadioButton so its label can be
                                    // read.
                                    int selectedQualityId = radioQuality.getCheckedRadioButtonId();
                                    int selectedCameraId = radioCamera.getCheckedRadioButtonId();
                                    // find the radiobutton by returned id
                                    RadioButton qualitySelected = (RadioButton) myView.findViewById(selectedQualityId);
                                    RadioButton cameraSelected = (RadioButton) myView.findViewById(selectedCameraId);
                                    String cam = cameraSelected.getText().toString();
                                    String quality = qualitySelected.getText().toString();
                                    // The quality extra is the button's label text verbatim, so
                                    // changing label text in the layout changes what the activity
                                    // receives.
                                    finalI.putExtra("quality", quality);

                                    // Camera labels become string extras: "No" becomes "false" and
                                    // "Yes" becomes "true". Any other label starts nothing, and
                                    // the dialog still closes.
                                    if (cam.equals("No")) {
                                        finalI.putExtra("camera", "false");
                                        context.startActivity(finalI);
                                    } else if (cam.equals("Yes")) {
                                        finalI.putExtra("camera", "true");
                                        context.startActivity(finalI);
                                    }

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();




                }else {
                    context.startActivity(intent);
                }




            }else {
                // No matching cached code: the access_meeting_layout dialog asks for one, and only
                // the text of its pass field is checked.
                View myView = LayoutInflater.from(context).inflate(R.layout.access_meeting_layout,null,false);
                TextView titlelay = (TextView) myView.findViewById(R.id.title);
                TextView passlay = (TextView) myView.findViewById(R.id.pass);
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Private meeting")
                        .setMessage("Enter meeting access code")
                        .setView(myView)
                        .setPositiveButton("Validate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // AlertDialog buttons close the dialog on click, so an empty entry
                                // or a wrong code shows a toast and ends the attempt; the user
                                // must tap enter again to retry.
                                if (passlay.getText().toString().equals("")){
                                    Message.message(context,"Enter meeting access code");
                                }else {
                                    // Exact, case-sensitive comparison with the server's pass. On
                                    // a match the code is cached under uid + "ppase", so the next
                                    // join of this meeting passes the cached-code check without a
                                    // prompt.
                                    if (passlay.getText().toString().equals(pass)){
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString(uid+"ppase", pass);
                                        editor.commit();

                                        // From here the launch matches the cached-code path: the
                                        // same activity choice, the same extras and the same
                                        // prompt types.
                                        Intent intent;

                                        if (type.equals("audio")) {
                                            intent = new Intent(context, AudioActivity.class);
                                        } else if (type.equals("video")) {
                                            intent = new Intent(context, VideoActivity2.class);
                                        } else if (type.equals("studio")) {
                                            intent = new Intent(context, VideoActivityStudio.class);
                                        } else if (type.equals("live")) {
                                            intent = new Intent(context, VideoActivityLive.class);
                                        } else if (type.equals("vchurch")) {
                                            intent = new Intent(context, VirtualChurch.class);
                                        } else {
                                            intent = new Intent(context, AudioActivity.class);
                                        }
                                        intent.putExtra("CHANNEL", id); //here is the channel name
                                        intent.putExtra("URL", ""); // here is the url
                                        intent.putExtra("NAME", name);
                                        intent.putExtra("role", "join");
                                        intent.putExtra("pass", pass);
                                        intent.putExtra("type", type);
                                        intent.putExtra("privacy", privacy);
                                        intent.putExtra("limites", limits);
                                        intent.putExtra("title", title);
                                        intent.putExtra("uid", uid);
                                        intent.putExtra("free", free);
                                        intent.putExtra("cdn", cdn);
                                        intent.putExtra("ch", ch);
                                        intent.putExtra("time", time);
                                        if (!end.equals("")){
                                            intent.putExtra("end","true");
                                        }
                                        if (type.equals("video") || type.equals("live") || type.equals("vchurch")){

                                            View myView = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);
                                            Button join = (Button) myView.findViewById(R.id.join);
                                            RadioGroup radioQuality = (RadioGroup) myView.findViewById(R.id.radioQuality);
                                            RadioGroup radioCamera = (RadioGroup) myView.findViewById(R.id.radioCamera);

                                            join.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            });
                                            // Same non-cancelable quality and camera prompt as the
                                            // cached-code path.
                                            new androidx.appcompat.app.AlertDialog.Builder(context)
                                                    .setCancelable(false)
                                                    .setView(myView)
                                                    .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            int selectedQualityId = radioQuality.getCheckedRadioButtonId();
                                                            int selectedCameraId = radioCamera.getCheckedRadioButtonId();
                                                            // find the radiobutton by returned id
                                                            RadioButton qualitySelected = (RadioButton) myView.findViewById(selectedQualityId);
                                                            RadioButton cameraSelected = (RadioButton) myView.findViewById(selectedCameraId);
                                                            String cam = cameraSelected.getText().toString();
                                                            String quality = qualitySelected.getText().toString();
                                                            // intent is assigned exactly once in the branch
                                                            // above, so the anonymous listener can capture it
                                                            // directly and add the chosen extras before launch.
                                                            intent.putExtra("quality", quality);

                                                            if (cam.equals("No")) {
                                                                intent.putExtra("camera", "false");
                                                                context.startActivity(intent);
                                                            } else if (cam.equals("Yes")) {
                                                                intent.putExtra("camera", "true");
                                                                context.startActivity(intent);
                                                            }

                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    })
                                                    .show();




                                        }else {
                                            context.startActivity(intent);
                                        }


                                    }else {
                                        // Wrong code: nothing is cached, so the next attempt
                                        // prompts again.
                                        Message.message(context,"Invalid code");
                                    }
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            }

        }else {

            // Public meeting: no code check, with the same activity choice and extras as the
            // private paths.
            Intent intent;

            if (type.equals("audio")) {
                intent = new Intent(context, AudioActivity.class);
            } else if (type.equals("video")) {
                intent = new Intent(context, VideoActivity2.class);
            } else if (type.equals("studio")) {
                intent = new Intent(context, VideoActivityStudio.class);
            } else if (type.equals("live")) {
                intent = new Intent(context, VideoActivityLive.class);
            } else if (type.equals("vchurch")) {
                intent = new Intent(context, VirtualChurch.class);
            } else {
                intent = new Intent(context, AudioActivity.class);
            }
            intent.putExtra("CHANNEL", id); //here is the channel name
            intent.putExtra("URL", ""); // here is the url
            intent.putExtra("NAME", name);
            intent.putExtra("role", "join");
            intent.putExtra("pass", pass);
            intent.putExtra("type", type);
            intent.putExtra("privacy", privacy);
            intent.putExtra("limites", limits);
            intent.putExtra("title", title);
            intent.putExtra("uid", uid);
            intent.putExtra("free", free);
            intent.putExtra("cdn", cdn);
            intent.putExtra("ch", ch);
            intent.putExtra("time", time);
            if (!end.equals("")){
                intent.putExtra("end","true");
            }
            // Same quality and camera prompt as the private paths, for video, live and vchurch
            // only.
            if (type.equals("video") || type.equals("live") || type.equals("vchurch")){

                View myView = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout,null,false);
                Button join = (Button) myView.findViewById(R.id.join);
                RadioGroup radioQuality = (RadioGroup) myView.findViewById(R.id.radioQuality);
                RadioGroup radioCamera = (RadioGroup) myView.findViewById(R.id.radioCamera);

                join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                Intent finalI = intent;
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setView(myView)
                        .setPositiveButton("Join", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int selectedQualityId = radioQuality.getCheckedRadioButtonId();
                                int selectedCameraId = radioCamera.getCheckedRadioButtonId();
                                // find the radiobutton by returned id
                                RadioButton qualitySelected = (RadioButton) myView.findViewById(selectedQualityId);
                                RadioButton cameraSelected = (RadioButton) myView.findViewById(selectedCameraId);
                                String cam = cameraSelected.getText().toString();
                                String quality = qualitySelected.getText().toString();
                                finalI.putExtra("quality", quality);

                                if (cam.equals("No")) {
                                    finalI.putExtra("camera", "false");
                                    context.startActivity(finalI);
                                } else if (cam.equals("Yes")) {
                                    finalI.putExtra("camera", "true");
                                    context.startActivity(finalI);
                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();




            }else {
                // audio, studio and unknown types start without the prompt.
                context.startActivity(intent);
            }
        }

    }


    //Firebase
    FirebaseDatabase firebaseDatabase;
    /**
     * Shared by every row and reassigned by Server2 before each capacity check.
     */
    DatabaseReference databaseReference;
    /**
     * Field initializers such as this one and the URL strings below run before the constructor
     * body, in declaration order.
     */
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    ProgressDialog progressDialog;
    ArrayList<String> encodedImageList, encodedUsersList,encodedCommentList;
    String imageURI;
    /**
     * Built from SERVER.URL() once, when the adapter is constructed.
     */
    String urlUpload = SERVER.URL()+"post_upload.php";
    String urlUpload2 = SERVER.URL()+"meeting_report_con.php";
    /**
     * The constructor overwrites this with the stored "meetingID" value.
     */
    String meetingID = "";
    /**
     * Inner class grouping key names and a request code. Its static members are compile-time
     * constants, which Java allows in an inner class, while urlUpload is evaluated for each Utils
     * instance.
     */
    public class Utils {
        public static final int REQCODE = 100;
        public static final String imageList = "imageList";
        public static final String usersData = "usersData";
        public static final String commentData = "commentData";
        public static final String imageName = "name";
        public final String urlUpload = SERVER.URL()+"test_upload.php";
    }

    private ValueEventListener expoertAllUsers,exportComment,exportFileShare;




    String comment_count="",user_count="";
    /**
     * Formats the time left until result2 as day and hour text, or as minutes when less than a day
     * remains. The current time comes from Joda-Time in the Africa/Lagos zone, formatted to the
     * minute, then parsed back with SimpleDateFormat in the device zone, as result2 is. Because
     * both pass through the same zone, the difference is the wall-clock gap between Lagos time now
     * and result2. A past, equal or unparseable time yields "".
     */
    public String getTime(String result2) {
        // For parsing, "yyy" reads the year literally and "M" accepts a one- or two-digit month,
        // so result2 must follow the same layout as the formatted current time: year-month-day
        // hours:minutes.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyy-M-dd HH:mm");

        DateTime dt = new DateTime();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        String result = dt.withZone(DateTimeZone.forID("Africa/Lagos")).toString(fmt);
        try {
            Date date1 = myFormat.parse(result.toString());
            Date date2 = myFormat.parse(result2);
            // Positive when result2 is later than now. Integer division truncates toward zero, so
            // for a past time every part computed below is zero or negative.
            long diff = date2.getTime() - date1.getTime();
            System.out.println("startDate : " + date1);
            System.out.println("endDate : "+ date2);
            System.out.println("different : " + diff);
            endd = date2;
            // Example: a diff of 98,400,000 ms is 1 day (86,400,000) with 12,000,000 left, then 3
            // hours (10,800,000) with 1,200,000 left, then 20 minutes, and the text becomes "1 day
            // 3 hrs to go". Seconds are not shown.
            elapsedDays = diff / (24 * 60 * 60 * 1000);
            diff -= elapsedDays * (24 * 60 * 60 * 1000);
            elapsedHours = diff / (60 * 60 * 1000);
            diff -= elapsedHours * (60 * 60 * 1000);
            elapsedMinutes = diff / (60 * 1000);
            diff -= elapsedMinutes * (60 * 1000);
            long elapsedSeconds = diff / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
            // Zeroing the parts on a parse failure makes the sum check below fail, so the status
            // stays empty.
            elapsedDays = 0;
            elapsedHours = 0;
            elapsedMinutes = 0;
        }
        String status = "";
        // The sum is positive only when the target lies at least a minute in the future, because
        // all parts share the sign of diff; otherwise the status stays "".
        if (elapsedDays+elapsedHours+elapsedMinutes > 0){
            // Under one day only the largest unit is shown: hours when there are any, otherwise
            // minutes. A gap of 1 hour 59 minutes reads "1 hr to go".
            if (elapsedDays < 1) {
                if (elapsedHours < 1) {
                    if (elapsedMinutes < 1) {
                    } else {
                        if (elapsedMinutes > 1) {
                            status = elapsedMinutes + " min to go";
                        }else {
                            status = elapsedMinutes + " min to go";
                        }
                    }
                } else {
                    if (elapsedHours > 1) {
                        status = elapsedHours + " hrs to go";
                    }else {
                        status = elapsedHours + " hr to go";
                    }
                }
            } else {
                // From one day up, minutes are dropped and hours appear only when non-zero: 2 days
                // 0 hours reads "2 days to go", and 2 days 1 hour reads "2 days 1 hr to go".
                if (elapsedDays > 1) {
                    if (elapsedHours > 1) {
                        status = elapsedDays + " days "+ elapsedHours + " hrs to go";
                    }else {
                        if (elapsedHours == 0){
                            status = elapsedDays + " days to go";
                        }else {
                            status = elapsedDays + " days "+ elapsedHours + " hr to go";
                        }

                    }
                }else {
                    // Exactly one day uses the singular "day", with the same hour wording as
                    // above.
                    if (elapsedHours > 1) {
                        status = elapsedDays + " day "+ elapsedHours + " hrs to go";
                    }else {
                        if (elapsedHours == 0){
                            status = elapsedDays + " day to go";
                        }else {
                            status = elapsedDays + " day "+ elapsedHours + " hr to go";
                        }

                    }
                }
            }
        }else {
            status = "";
        }
        return status;

    }



    /**
     * Caches the card's views once per inflated row, so binding does not repeat the lookups;
     * fields the constructor does not look up stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title,uid,channelid,type,image,status,details,pass,privacy,time,phone;
        Button share,enter,promote,view,repeat;
        ImageView thumb;
        TextView timeleft;
        Button meetings,end;
        CardView cardView;
        ImageButton edit,delete,go;
        LinearLayout meeting_on,meeting_off;



        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            share = (Button) itemView.findViewById(R.id.share);

            enter = (Button) itemView.findViewById(R.id.enter);


            uid = (TextView) itemView.findViewById(R.id.uid);
            meetings = (Button) itemView.findViewById(R.id.meetings);


            cardView = (CardView) itemView.findViewById(R.id.card_view);
            channelid = (TextView) itemView.findViewById(R.id.channelID);
            timeleft = (TextView) itemView.findViewById(R.id.timeleft);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            pass = (TextView) itemView.findViewById(R.id.pass);
            type = (TextView) itemView.findViewById(R.id.type);
            status = (TextView) itemView.findViewById(R.id.status);
            image = (TextView) itemView.findViewById(R.id.image);
            privacy = (TextView) itemView.findViewById(R.id.privacy);

        }
    }
}
