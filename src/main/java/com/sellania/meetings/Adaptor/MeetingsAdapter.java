package com.sellania.meetings.Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.CountDownTimer;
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
import android.widget.Toast;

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
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.DeleteMeeting;
import com.sellania.meetings.Message;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.NetworkUtil;
import com.sellania.meetings.R;
import com.sellania.meetings.SERVER;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.Subscription;
import com.sellania.meetings.ViewReport;
import com.sellania.meetings.gogo.MultiActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds state that several methods share: the dialogs, the lists that ExportData fills and
 * DataServer reads, the two counts and the Firestore references. Because these are fields rather
 * than locals, a second ExportData started before the first finishes reassigns them while the
 * first is still running.
 */
public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {
    ArrayList<Uri> imagesUriList;
    ArrayList<String> encodedImageList;

    /**
     * Starts as an empty list and is then replaced by the constructor with the caller's own list,
     * not a copy, so the caller's later changes to that list appear here once the adapter is
     * notified.
     */
    List<CommentModel> data = Collections.emptyList();
    LayoutInflater layoutInflater;
    ArrayList<String> array;
    Context context;
    Activity activity;
    /**
     * Static, so every MeetingsAdapter instance shares these two values; the constructor puts them
     * back to null and 0 each time an adapter is built.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    /**
     * Local SQLite helper for meeting, attendance, comment and slide rows; ExportData and
     * StartMeeting each replace it with a fresh DataSql on the same context before they use it.
     */
    DataSql dataSql;
    /**
     * Shared "Processing" dialog. ExportData shows it, and it is closed by the no-participant
     * branch, by DataServer's early return, by the JSON error branch and by both upload callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * jsonObject2 is the report body that DataServer builds; because it is a field, each upload
     * writes its keys into the same object instead of starting from an empty one.
     */
    private JSONObject jsonObject, jsonObject2, jsonObject3;
    DeleteMeeting deleteMeeting;
    ListenerRegistration startReg, allUsersReg1, usersReg1, muteAllReg, videoUsersReg1, ejectUserReg1, commentsReg1, castingReg, quickResponseReg1, fileShareReg1, titleReg, exportAllUsersReg1, exportFileReg1, exportCommentReg1,capacityReg,blockedReg;
    SharedPreferences sp;
    private FirebaseFirestore db;
    /**
     * The references assigned in the constructor each point to a child collection of the
     * golivemeetings document. Per-meeting data sits below them as <collection>/<account
     * id>/<session uid> when ExportData reads it, and as <collection>/<channel>/<channel> when the
     * cleanup chain deletes it.
     */
    CollectionReference collection, commentsCol, usersCol, allUsersCol, startCol, exportAllUsersCol, exportFileCol, exportCommemtCol, titleCol, quickResponseCol, muteAllCol, castingCol, fileShareCol, ejectUserCol, videoUsersCol,capacityCol;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference, databaseReference2;
    private ValueEventListener expoertAllUsers, exportFileShare, exportComment;
    /**
     * requestQueue stays null; every request method fetches the queue from VolleySingleton
     * instead.
     */
    RequestQueue requestQueue = null;
    /**
     * Filled by ExportData's user and comment callbacks with the number of records copied. An
     * empty string means that query has produced no records since the last ExportData call.
     * onBindViewHolder declares locals with the same names, and those never touch these fields.
     */
    String comment_count = "";
    String user_count = "";
    String urlUpload = SERVER.URL() + "post_upload.php";
    /**
     * urlUpload2 is the endpoint DataServer posts the finished meeting report to as a JSON body.
     */
    String urlUpload2 = SERVER.URL() + "meeting_report_con.php";
    JsonObjectRequest jsonObjectRequest = null;
    /**
     * The account meeting id, read once here; the End and Repeat buttons and quitCall2 use this
     * field, while the three-argument Server2 and StartMeeting read the preference again.
     * mChannelName is its lowercase form and serves as both the document id and the subcollection
     * name in the cleanup chain.
     */
    String meetingID = "";
    String mChannelName = "";
    /**
     * The long "please wait" dialog, created by ExportData or StartMeeting. quitCall2 dismisses
     * it, as do DataServer's error branches and most cleanup failures, so those calls need it to
     * have been created first.
     */
    ProgressDialog endingDialog;
    Boolean adminEnd = false;
    ArrayList<String> encodedUsersList;
    ArrayList<String> encodedCommentList;
    AlertDialog alertDialog, detilDialog;
    /**
     * rtmp, admin, name, churchID, email and phone are copied from preferences once, in the
     * constructor; phone is the one later stored with new meetings when Server2 or Server3 calls
     * insertMetting.
     */
    String rtmp;
    String admin;
    String name;
    String churchID;
    String email;
    String phone;
    String imageURI;

    public class Utils {
        public static final int REQCODE = 100;
        public static final String imageList = "imageList", usersData = "usersData", commentData = "commentData", imageName = "name";
        public final String urlUpload = SERVER.URL() + "test_upload.php";
    }

    /**
     * Binds the adapter to a context that must also implement DeleteMeeting. It reads the account
     * fields from preferences, with "" for any missing key, and prepares the Firestore and
     * Realtime Database references plus the shared progress dialog. It sends no requests.
     */
    public MeetingsAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        activity = new Activity();
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        // Resetting the static selection state here keeps a new adapter from inheriting the
        // checked box of an earlier instance.
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        dataSql = new DataSql(context);

        // The cast throws ClassCastException when the context does not implement DeleteMeeting, so
        // the adapter can only be created from such a host. Calling Delete("delete") on it is how
        // this class asks the host to refresh after local changes.
        deleteMeeting = (DeleteMeeting) context;
        // Private preferences file shared with the rest of the app; every getString below falls
        // back to "" when the key is absent.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        name = sp.getString("name", "");
        rtmp = sp.getString("rtmp", "");
        admin = sp.getString("admin", "");
        churchID = sp.getString("churchID", "");
        meetingID = sp.getString("meetingID", "");
        email = sp.getString("email", "");
        phone = sp.getString("phone", "");
        // Lowercasing gives the channel name; for example a stored id "AbC1" becomes "abc1", the
        // form the cleanup chain uses in its Firestore paths.
        mChannelName = meetingID.toLowerCase();

        firebaseDatabase = FirebaseDatabase.getInstance();


        db = FirebaseFirestore.getInstance();

        // Every collection below hangs off the single golivemeetings document of this top-level
        // collection. Meetings from all accounts therefore share these collections and are told
        // apart only by the document and subcollection ids used later.
        collection = db.collection("GoLiveMeetingsAudio");

        // Realtime Database node whose TalkTime/<channel> child quitCall2 removes when a session
        // stops.
        databaseReference = firebaseDatabase.getReference("GoLiveTalkTime");


        commentsCol = collection.document("golivemeetings").collection("Comments");

        usersCol = collection.document("golivemeetings").collection("Users");
        allUsersCol = collection.document("golivemeetings").collection("AllUsers");
        startCol = collection.document("golivemeetings").collection("Start");
        titleCol = collection.document("golivemeetings").collection("Title");
        quickResponseCol = collection.document("golivemeetings").collection("QuickResponse");
        muteAllCol = collection.document("golivemeetings").collection("MuteAll");
        castingCol = collection.document("golivemeetings").collection("Casting");
        fileShareCol = collection.document("golivemeetings").collection("FileShare");
        // The collection behind ejectUserCol is named BlackList in Firestore; the field name and
        // the collection name differ.
        ejectUserCol = collection.document("golivemeetings").collection("BlackList");
        videoUsersCol = collection.document("golivemeetings").collection("VideoUsers");
        jsonObject = new JSONObject();
        jsonObject2 = new JSONObject();
        encodedImageList = new ArrayList<>();
        encodedUsersList = new ArrayList<>();
        encodedCommentList = new ArrayList<>();

        // The shared dialog cannot be dismissed by the user, so every path that follows
        // progressDialog.show() in ExportData has to close it in code.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout's size parameters resolve against it.
        View view = layoutInflater.inflate(R.layout.list_meetings, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Binds the CommentModel at this position. The uid, type, pass and title text views filled
        // here are what the click handlers read back later, so the buttons act on whatever the row
        // currently displays.
        CommentModel current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.uid.setText(current.getUid());
        holder.phone.setText(current.getPhone());
        holder.type.setText(current.getType());
        holder.time.setText(current.getTime());
        holder.status.setText(current.getStatus());
        holder.pass.setText(current.getPass());
        holder.privacy.setText(current.getPrivacy());
        // An empty count from the model is shown as "0": "" displays "0" and "12" displays "12".
        // These locals shadow the comment_count and user_count fields.
        String comment_count = current.getComment().equals("") ? "0" : current.getComment();
        holder.commentCount.setText(comment_count);
        String user_count = !current.getUsers().equals("") ? current.getUsers() : "0";
        holder.userCount.setText(user_count);

        // A row without a uid keeps the model's raw status text and whatever indicator and panels
        // its recycled view last showed. "pending" is treated as an open meeting; any other status
        // is shown as ended, each with its own button panel.
        if (current.getUid() != null) {

            if (current.getStatus().equals("pending")) {
                holder.indicator.setBackgroundResource(R.drawable.round_bg_warning);
                holder.status.setText("Meeting in progress");
                holder.meeting_on.setVisibility(View.VISIBLE);
                holder.meeting_off.setVisibility(View.GONE);
            } else {
                holder.indicator.setBackgroundResource(R.drawable.round_bg_success);
                holder.status.setText("Meeting has ended");
                holder.meeting_on.setVisibility(View.GONE);
                holder.meeting_off.setVisibility(View.VISIBLE);
            }
            // Both branches end with the same indicator image; only the background drawable
            // differs.
            holder.indicator.setImageResource(R.drawable.videol2);
        }


        // Delete asks for confirmation and then ends the meeting on the server through EndMeeting;
        // the local row is removed only when the server replies "success".
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.uid already carries the id R.id.uid, and View.findViewById returns the
                // view itself when its own id matches, so this is the same text view.
                final TextView uid = holder.uid.findViewById(R.id.uid);

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Delete meeting")
                        .setMessage("Are you sure delete this meeting")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EndMeeting(uid.getText().toString());
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });

        // Enter rejoins the meeting without a confirmation dialog; only the connectivity check
        // stands before the request.
        holder.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView uid = holder.uid.findViewById(R.id.uid);
                final TextView title = holder.title.findViewById(R.id.title);
                final TextView type = holder.type.findViewById(R.id.type);
                final TextView pass = holder.pass.findViewById(R.id.pass);

                // A "none" connectivity status is taken as offline, and no request is sent.
                if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                    Message.message(context, "No internet");
                } else {
                    // The empty third argument leaves the "end" extra off the session that opens.
                    Server2(uid.getText().toString(), title.getText().toString(), "");
                }

            }
        });

        // End asks for confirmation, then exports the session's users, comments and shared files
        // and uploads the report through ExportData.
        holder.end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView uid = holder.uid.findViewById(R.id.uid);
                final TextView title = holder.title.findViewById(R.id.title);
                final TextView type = holder.type.findViewById(R.id.type);
                final TextView pass = holder.pass.findViewById(R.id.pass);

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Enter meeting")
                        .setMessage("You are about to end this meeting - " + title.getText().toString())
                        .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Connectivity is checked when Continue is pressed, not when the
                                // End button is tapped.
                                if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                                    Message.message(context, "No internet");
                                } else {
                                    // The account id from preferences is the parent document and
                                    // the row's uid names the session subcollection, so the three
                                    // export queries read <collection>/<account id>/<row uid>.
                                    ExportData(meetingID, uid.getText().toString(), title.getText().toString());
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
        });

        // Opens the report screen for this row; the type extra is always "mt", whatever the row's
        // own type is.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView uid = holder.uid.findViewById(R.id.uid);
                final TextView title = holder.title.findViewById(R.id.title);
                final TextView type = holder.type.findViewById(R.id.type);
                final TextView pass = holder.pass.findViewById(R.id.pass);

                Intent intent = new Intent(context, ViewReport.class);
                intent.putExtra("title", title.getText().toString());
                intent.putExtra("uid", uid.getText().toString());
                intent.putExtra("type", "mt");
                context.startActivity(intent);
            }
        });

        // Repeat starts a new session with this row's settings rather than reopening the old one;
        // StartMeeting refuses while any local meeting is still pending.
        holder.repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView uid = holder.uid.findViewById(R.id.uid);
                final TextView title = holder.title.findViewById(R.id.title);
                final TextView type = holder.type.findViewById(R.id.type);
                final TextView pass = holder.pass.findViewById(R.id.pass);

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Repeat this meeting")
                        .setMessage(title.getText().toString())
                        .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The account meetingID field goes first and is used for the Start
                                // and Casting paths; the request itself uses the id that
                                // StartMeeting reads again from preferences.
                                StartMeeting(meetingID, type.getText().toString(), pass.getText().toString(), title.getText().toString());
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });


    }


    @Override
    public int getItemCount() {
        // The count follows the list handed to the constructor, so rows appear or vanish only
        // after the caller changes that list and notifies the adapter.
        return data.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding and the click handlers
     * reuse the same references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, uid, phone, userCount, commentCount, time, pass, type, status, privacy;
        ImageButton delete, indicator, go;
        Button repeat, view, enter, end;
        ImageView image;
        CardView cardView;
        LinearLayout meeting_on, meeting_off;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            indicator = itemView.findViewById(R.id.indicator);
            delete = itemView.findViewById(R.id.delete);
            view = itemView.findViewById(R.id.view);
            enter = itemView.findViewById(R.id.enter);
            end = itemView.findViewById(R.id.end);
            uid = itemView.findViewById(R.id.uid);
            commentCount = itemView.findViewById(R.id.commentount);
            userCount = itemView.findViewById(R.id.usercount);
            time = itemView.findViewById(R.id.time);
            pass = itemView.findViewById(R.id.pass);
            type = itemView.findViewById(R.id.type);
            status = itemView.findViewById(R.id.status);
            phone = itemView.findViewById(R.id.phone);
            privacy = itemView.findViewById(R.id.privacy);
            repeat = itemView.findViewById(R.id.repeat);
            meeting_on = itemView.findViewById(R.id.on);
            meeting_off = itemView.findViewById(R.id.off);
        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. Any failure, including a null or malformed string, is caught and yields 0,
     * which a caller cannot tell apart from the epoch itself.
     */
    public static long timeStringToMilis(String timeString) {
        long milis = 0;
        try {
            // A new SimpleDateFormat on each call means no formatter instance is shared between
            // threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(timeString);
            milis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return milis;
    }

    /**
     * Rejoins an existing meeting as admin by posting type=join for the account meetingID. The id
     * argument is not sent. A non-empty end marks the launched session with end=true.
     */
    private void Server2(final String id, final String title, final String end) {
        // Each call creates its own dialog and closes it on every response and error path, so
        // overlapping calls never dismiss each other's dialog.
        final ProgressDialog loading = new ProgressDialog(context);
        loading.setMessage("Processing");
        loading.setCancelable(false);
        loading.show();
        // Values are read again from preferences at call time and shadow the fields of the same
        // names, so a change to the "golive" file since construction is picked up here.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name", "");
        final String rtmp = sp.getString("rtmp", "");
        final String admin = sp.getString("admin", "");
        final String meetingID = sp.getString("meetingID", "");
        final String email = sp.getString("email", "");
        final String phone = sp.getString("phone", "");
        final String url = SERVER.URL() + "golive_con.php";

        // Sent as a form POST; the parameters come from getParams at the end of the request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        Log.d("ServerData", response);
                        try {
                            // The reply must be {"GoLive":[{...}]}, and the first element is read.
                            // getString throws JSONException for a missing key, so all eleven keys
                            // must be present even when res is not "success".
                            JSONObject jsonObject = new JSONObject(response.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                            JSONObject jo = jsonArray.getJSONObject(0);
                            final String res = jo.getString("res");
                            final String limits = jo.getString("limits");
                            final String type = jo.getString("type");
                            final String privacy = jo.getString("privacy");
                            final String pass = jo.getString("pass");
                            final String free = jo.getString("free");
                            final String cdn = jo.getString("cdn");
                            final String ch = jo.getString("ch");
                            final String time = jo.getString("time");
                            final String type2 = jo.getString("type2");
                            final String uid = jo.getString("uid");

                            // commit() writes synchronously, so the stored admin "yes" is already
                            // in place before MultiActivity starts.
                            if (res.equals("success")) {
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("admin", "yes");
                                editor.commit();

                                // Everything the session needs travels as extras. The channel is
                                // the account id lowercased and trimmed, so " AbC1 " becomes
                                // "abc1", and "uid" is the session uid returned by the server
                                // rather than the row's uid.
                                final Intent j = new Intent(context, MultiActivity.class);
                                j.putExtra("CHANNEL", meetingID.toLowerCase().trim());
                                j.putExtra("URL", "");
                                j.putExtra("NAME", name);
                                j.putExtra("role", "admin");
                                j.putExtra("pass", pass);
                                j.putExtra("type", type);
                                j.putExtra("privacy", privacy);
                                j.putExtra("limites", limits);
                                j.putExtra("title", title);
                                j.putExtra("uid", uid);
                                j.putExtra("free", free);
                                j.putExtra("cdn", cdn);
                                j.putExtra("ch", ch);
                                j.putExtra("time", time);
                                j.putExtra("type2", type2);

                                if (!end.equals("")) {
                                    j.putExtra("end", "true");
                                }

                                // For the video1, live1 and vchurch1 types the user first picks
                                // quality and camera in a dialog; every other type launches at
                                // once.
                                if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                                    // Inflated with no parent because the view becomes the content
                                    // of the AlertDialog built below.
                                    View view = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                                    Button joinMeeting = view.findViewById(R.id.join);
                                    final RadioGroup radioGroupQuality = view.findViewById(R.id.radioQuality);
                                    final RadioGroup radioGroupCamera = view.findViewById(R.id.radioCamera);

                                    joinMeeting.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });

                                    // The dialog cannot be cancelled, so it closes only through
                                    // Continue, and Continue is what launches the session.
                                    new androidx.appcompat.app.AlertDialog.Builder(context)
                                            .setCancelable(false)
                                            .setView(view)
                                            .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The checked ids are looked up inside the dialog
                                                    // view and their button labels become extras, so the
                                                    // text on the layout's radio buttons decides the
                                                    // values sent.
                                                    int qualityId = radioGroupQuality.getCheckedRadioButtonId();
                                                    int cameraId = radioGroupCamera.getCheckedRadioButtonId();
                                                    RadioButton radioButtonQuality = view.findViewById(qualityId);
                                                    RadioButton radioButtonCamera = view.findViewById(cameraId);

                                                    String camera = radioButtonCamera.getText().toString();
                                                    String quality = radioButtonQuality.getText().toString();

                                                    j.putExtra("quality", quality);
                                                    // Camera "No" sends "false" and "Yes" sends "true";
                                                    // any other label starts nothing, and the dialog
                                                    // still closes.
                                                    if (camera.equals("No")) {
                                                        j.putExtra("camera", "false");
                                                        context.startActivity(j);

                                                    } else if (camera.equals("Yes")) {
                                                        j.putExtra("camera", "true");
                                                        context.startActivity(j);
                                                    }
                                                }
                                            })
                                            .show();

                                } else {
                                    context.startActivity(j);
                                }
                            } else if (res.equals("nosub")) {
                                Message.message(context, "No valid subscription plan");
                                new androidx.appcompat.app.AlertDialog.Builder(context)
                                        .setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Subscribe to a plan")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent go = new Intent(context, Subscription.class);
                                                context.startActivity(go);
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
                                                Intent go = new Intent(context, Subscription.class);
                                                context.startActivity(go);
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            } else if (res.equals("nomeeting")) {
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
                            loading.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error or timeout closes the dialog and shows one generic
                        // message; nothing is retried.
                        loading.dismiss();
                        Message.message(context, "Error connecting");
                    }
                }) {
            // Only the type and the account id are posted; the title reaches MultiActivity as an
            // extra and is never sent to the server.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "join");
                params.put("meetingID", meetingID);
                return params;
            }
        };
        // 30 s timeout with 0 retries, so a slow server never receives the same join twice. One
        // RequestQueue, the app's, is shared by every call.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The request is added to the app-wide Volley queue, which runs the callbacks on the main
        // thread, where the dialogs and startActivity are called.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * Ends a meeting on the server by its uid. The reply is compared as plain text, so only a body
     * that is exactly "success" deletes the local row and asks the host to refresh; any other
     * body, even one with added whitespace, leaves the row and shows a retry message.
     */
    public void EndMeeting(final String meetingUID) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = SERVER.URL() + "golive_con.php";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (response.equals("success")) {
                            // The local row is deleted before the host is told to refresh.
                            dataSql.DeleteMeeting(meetingUID);
                            deleteMeeting.Delete("delete");
                        } else {
                            Message.message(context, "Try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.message(context, "Error connecting");
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only the meeting uid and the action type are posted; no account id goes with
                // this request.
                params.put("meetingUID", meetingUID);
                params.put("type", "endmeeting");
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        // The tag only lets cancelAll("jsoncontact") on this same queue cancel the request. The
        // queue is the app's one queue.
        stringRequest.setTag("jsoncontact");
        // The same 30-second, no-retry policy as the other golive_con.php posts.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * Exports a finished session. It runs three independent Firestore reads (users, comments,
     * shared files) and copies each into DataSql. Once all three have answered it saves the meeting
     * totals locally and uploads the report. user_count and comment_count are cleared first, so an
     * empty value then means that query found nothing.
     */
    public void ExportData(String meetingId, final String newMeetingUid, final String meetingTitle) {
        // Both the shared progressDialog and endingDialog are shown during an export, so each exit
        // path has to close both.
        progressDialog.show();
        comment_count = "";
        user_count = "";
        encodedCommentList = new ArrayList<>();

        // Users are read from AllUsers/<meetingId>/<newMeetingUid>, sorted by name.
        // addOnSuccessListener returns the same task, which lets the timer below poll
        // usersTask.isComplete().
        final Task<QuerySnapshot> usersTask = allUsersCol.document(meetingId).collection(newMeetingUid).orderBy("name", com.google.firebase.firestore.Query.Direction.ASCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        String name = "", email = "", image = "", country = "", phone = "", jointime = "";
                        List<CommentModel> list = new ArrayList<>();
                        // The user list is replaced only when this query returns at least one
                        // document.
                        encodedUsersList = new ArrayList<>();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            name = documentSnapshot.getString("name");
                            email = documentSnapshot.getString("email");
                            image = documentSnapshot.getString("image");
                            country = documentSnapshot.getString("country");
                            phone = documentSnapshot.getString("phone");
                            // A user is recorded only when name, email, phone and country are all
                            // present; image is read but not stored, and a missing jointime is
                            // saved as "".
                            if (name != null && email != null && phone != null && country != null) {
                                CommentModel commentModel = new CommentModel();
                                commentModel.setName(name);
                                list.add(commentModel);
                                jointime = documentSnapshot.getString("jointime") != null ? documentSnapshot.getString("jointime") : "";
                                // Each attendee becomes one string with "/@@" between fields: name
                                // N, email E, country C and phone P give "N/@@E/@@C/@@P".
                                // DataServer sends these strings unchanged.
                                String attendance = name + "/@@" + email + "/@@" + country + "/@@" + phone;
                                encodedUsersList.add(attendance);
                                dataSql.updatetAttendance(newMeetingUid, name, email, country, phone, jointime);
                            }
                        }
                        // Only the recorded users are counted, so five documents with one missing
                        // email give "4".
                        user_count = String.valueOf(list.size());
                    }
                }
            }
        });

        // Comments come from Comments/<meetingId>/<newMeetingUid>, highest "odr" first. Unlike
        // users, every document is kept, including those with null fields.
        final Task<QuerySnapshot> commentsTask = commentsCol.document(meetingId).collection(newMeetingUid).orderBy("odr", com.google.firebase.firestore.Query.Direction.DESCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        String name = "", email = "", image = "", comment = "", country = "", phone = "", uid = "", date = "";
                        List<CommentModel> list = new ArrayList<>();
                        encodedCommentList = new ArrayList<>();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            name = documentSnapshot.getString("name");
                            email = documentSnapshot.getString("email");
                            image = documentSnapshot.getString("image");
                            comment = documentSnapshot.getString("comment");
                            country = documentSnapshot.getString("country");
                            phone = documentSnapshot.getString("phone");
                            // The stored date comes from the document's "time" field.
                            date = documentSnapshot.getString("time");

                            CommentModel commentModel = new CommentModel();
                            commentModel.setName(name);
                            commentModel.setComment(comment);
                            commentModel.setUid("");
                            commentModel.setEmail(email);
                            commentModel.setCountry(country);
                            commentModel.setImage(image);
                            commentModel.setDate(date);
                            list.add(commentModel);
                            // Fields are joined with "##" in the order name, email, comment, date,
                            // country, phone, which differs from the argument order of
                            // updatetComments.
                            String comments = name + "##" + email + "##" + comment + "##" + date + "##" + country + "##" + phone;
                            encodedCommentList.add(comments);
                            dataSql.updatetComments(newMeetingUid, name, email, country, phone, comment, date);
                        }
                        // comment_count is the document count; a query that finds no documents
                        // leaves it at "".
                        comment_count = String.valueOf(list.size());
                    }
                }
            }
        });


        // Shared files come from FileShare/<meetingId>/<newMeetingUid>, newest "date" first. Only
        // each document's uri and its "meta" title reach DataSql; nothing from this query is
        // counted or uploaded.
        final Task<QuerySnapshot> filesTask = fileShareCol.document(meetingId).collection(newMeetingUid).orderBy("date", com.google.firebase.firestore.Query.Direction.DESCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        String name = "", title = "", path = "", uri = "";
                        // pos numbers the files from 1 in query order, so the newest file is 1.
                        int pos = 1;
                        ArrayList<CommentModel> commentModelArrayList = new ArrayList<>();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            path = documentSnapshot.getString("path");
                            uri = documentSnapshot.getString("uri");
                            name = documentSnapshot.getString("name");
                            title = documentSnapshot.getString("meta");

                            CommentModel commentModel = new CommentModel();
                            commentModel.setName(name);
                            commentModel.setTitle(title);
                            commentModel.setUri(uri);
                            commentModel.setPath(path);
                            commentModel.setPos(String.valueOf(pos));
                            // Uri.parse is given the stored uri string as it is, so the model's
                            // text uri and its Uri form always match.
                            commentModel.setImageUri(Uri.parse(uri));
                            commentModelArrayList.add(commentModel);
                            dataSql.updatetSlide(newMeetingUid, uri, title);
                            pos++;
                        }
                    }
                }
            }
        });

        // endingDialog is created anew for each export; quitCall2 and the failure branches close
        // whichever instance is current at that moment.
        endingDialog = new ProgressDialog(context);
        endingDialog.setMessage("Processing. This may take a minute");
        endingDialog.setCancelable(false);
        endingDialog.show();

        Message.message(context, "Please wait..");
        // Give the three queries above time to finish before saving the report
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Waits another round while any of the three queries has not answered yet.
                if (!usersTask.isComplete() || !commentsTask.isComplete() || !filesTask.isComplete()) {
                    // start() runs the same 4000 ms timer again, so the check repeats every 4 s. A
                    // failed task also counts as complete, so a query error ends the wait rather
                    // than prolonging it; queries that answer after 6 s, for instance, are seen at
                    // the 8 s check.
                    start();
                    return;
                }
                // An empty user_count once all queries have answered means the users query found
                // no documents. In that case nothing is saved or uploaded and both dialogs close.
                if (user_count.equals("")) {
                    // Both dialogs close here because no upload follows.
                    progressDialog.dismiss();
                    endingDialog.dismiss();
                    Message.message(context, "No participant found");
                } else {
                    // All three queries have answered; these are their final values.
                    String t = user_count;
                    String c = comment_count;
                    // A fresh DataSql is created before the totals are saved.
                    dataSql = new DataSql(context);
                    // t and c are saved as text; c stays "" when the session had no comments,
                    // giving for example users "4" with comments "".
                    dataSql.updatetMeeting(newMeetingUid, meetingTitle, t, c);

                    // The report is uploaded under the session uid, and the dialogs stay open
                    // until DataServer's callbacks close them.
                    DataServer(meetingTitle, newMeetingUid);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Uploads one JSON report built from encodedUsersList and encodedCommentList as ExportData
     * left them, so it has to run after ExportData's queries have answered. Each report gets a new
     * random uid, separate from the meeting uid passed as report_uid.
     */
    public void DataServer(final String filetitle, String report_uid) {
        Toast.makeText(context, "Saving meeting", Toast.LENGTH_LONG).show();
        final String uid = String.valueOf(UUID.randomUUID());
        JSONArray json_usersData = new JSONArray();
        JSONArray json_commentData = new JSONArray();

        // No upload without attendance. The method returns before building the payload, and the
        // dialogs opened by ExportData are closed.
        if (encodedUsersList.isEmpty()) {
            Toast.makeText(context, "User data not found.", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            endingDialog.dismiss();
            return;
        } else {
            // Each attendee string is added as one JSON array element, in the name order of the
            // users query.
            for (String encodedUser : encodedUsersList) {
                json_usersData.put(encodedUser);
            }
            // encodedCommentList is reset to an empty list in ExportData, so a session without
            // comments uploads an empty commentData array.
            if (!encodedCommentList.isEmpty()) {
                for (String encodedComment : encodedCommentList) {
                    json_commentData.put(encodedComment);
                }
            }
        }

        try {
            // The counts sent are the array lengths: three attendees and no comments give users 3,
            // comments 0 and an empty commentData. time is always "0".
            jsonObject2.put("uid", uid);
            jsonObject2.put("meetingUID", report_uid);
            jsonObject2.put("title", filetitle);
            jsonObject2.put("time", "0");
            jsonObject2.put("users", json_usersData.length());
            jsonObject2.put("comments", json_commentData.length());
            jsonObject2.put("commentData", json_commentData);
            jsonObject2.put("usersData", json_usersData);
        } catch (JSONException e) {
            progressDialog.dismiss();
            Log.e("JSONObject Here", e.toString());
        }

        // Volley posts jsonObject2 as the body and parses the reply as a JSON object; a reply that
        // does not parse goes to the error listener.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                urlUpload2, jsonObject2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // On success the waiting text changes, the host is asked to refresh
                        // through Delete("delete"), and quitCall2 marks the session stopped and
                        // closes endingDialog.
                        Log.e("Message from server", response.toString());
                        progressDialog.dismiss();
                        endingDialog.setMessage("Generating report, please wait..");
                        deleteMeeting.Delete("delete");
                        quitCall2();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure both dialogs close and the error text is shown; nothing saved
                        // locally by ExportData is undone.
                        Log.e("Message from server", error.toString());
                        Toast.makeText(context, "Error Occurred " + error.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("ServerMessage", "Error Occurred " + error.toString());
                        progressDialog.dismiss();
                        endingDialog.dismiss();
                    }
                });

        // 6,000,000 ms is 100 minutes, and with 0 retries a large report is not posted a second
        // time.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(6000000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Marks the session stopped for the account channel: it overwrites Start/<c>/<c>/<c> with
     * status "false", removes TalkTime/<c> from the Realtime Database and dismisses endingDialog.
     * Both writes are started without waiting, so the dialog closes before they finish, and
     * endingDialog must already exist.
     */
    public void quitCall2() {
        // The channel is derived from the meetingID field, not from any argument, so quitCall2
        // always acts on the signed-in account's channel.
        String c = meetingID.toLowerCase();
        Map<String, Object> map = new HashMap<>();
        map.put("status", "false");
        map.put("uid", "099838388");
        // set() replaces the whole document, so any other fields it held are dropped.
        startCol.document(c).collection(c).document(c).set(map);
        databaseReference.child("TalkTime").child(c).removeValue();
        endingDialog.dismiss();
    }

    /**
     * Starts a new session from a finished row. It refuses while DataSql still has a pending
     * meeting; otherwise it resets the Start and Casting state for meetingID and asks the server
     * for a new session through Server3.
     */
    public void StartMeeting(String meetingID, String type, String password, String title) {
        Message.message(context, "Please wait..");
        dataSql = new DataSql(context);
        Cursor data = dataSql.getPendingMeeting();
        // The cursor is only needed for its row count and is closed at once.
        int pendingCount = data.getCount();
        data.close();
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        String meetingID2 = sp.getString("meetingID", "");
        // Any pending meeting blocks the start: one unfinished session gives a count of 1, and
        // only the message is shown.
        if (pendingCount > 0) {
            Message.message(context, "End all pending meetings");
            Log.e("Pending", "End all pending meetings");
        } else {
            // endingDialog is created but never shown here, so that quitCall2 has an instance to
            // dismiss.
            endingDialog = new ProgressDialog(context);
            endingDialog.setMessage("Processing. Please wait..");
            endingDialog.setCancelable(false);
            Map<String, Object> map = new HashMap<>();
            map.put("status", "false");
            map.put("uid", "099838388");
            startCol.document(meetingID).collection(meetingID).document(meetingID).set(map);
            quitCall2();
            // Removes any casting document left by the previous session before the new one starts.
            castingCol.document(meetingID).collection(meetingID).document(meetingID).delete();

            // An empty password makes the new session "open"; any non-empty one makes it
            // "private".
            if (password.equals("")) {
                Server3(meetingID2, title, type, password, "open");
            } else {
                Server3(meetingID2, title, type, password, "private");
            }
        }
    }

    /**
     * Creates a new session with create_meeting2, like Server3 but without reading a "security"
     * flag. On "success" it stores the meeting locally as pending under a new random uid and opens
     * MultiActivity as admin with that uid.
     */
    private void Server2(final String meetingID, final String title, final String type1, final String password, final String privacy) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name", "");
        // The same UID is posted to the server, stored in DataSql and passed to MultiActivity,
        // linking the three records of one session.
        final String UID = String.valueOf(UUID.randomUUID());
        final String url = SERVER.URL() + "golive_con.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // The reply needs all ten keys read below; a missing one sends control to the
                    // catch block.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    JSONObject jo = jsonArray.getJSONObject(0);
                    final String res = jo.getString("res");
                    final String limits = jo.getString("limits");
                    final String type = jo.getString("type");
                    final String privacy = jo.getString("privacy");
                    final String pass = jo.getString("pass");
                    final String free = jo.getString("free");
                    final String cdn = jo.getString("cdn");
                    final String ch = jo.getString("ch");
                    final String time = jo.getString("time");
                    final String type2 = jo.getString("type2");

                    if (res.equals("success")) {
                        SharedPreferences.Editor editor = sp.edit();
                        // insertMetting runs before the launch and records the session as pending,
                        // so StartMeeting refuses another start until it has ended. The stored
                        // type is the requested type1, while MultiActivity receives the server's
                        // type.
                        insertMetting(UID, title, phone, "", type1, pass, "pending");
                        Intent j = new Intent(context, MultiActivity.class);
                        j.putExtra("CHANNEL", meetingID.trim().toLowerCase());
                        j.putExtra("URL", "");
                        j.putExtra("NAME", name);
                        j.putExtra("role", "admin");
                        j.putExtra("pass", pass);
                        j.putExtra("type", type);
                        j.putExtra("privacy", privacy);
                        j.putExtra("limites", limits);
                        j.putExtra("uid", UID);
                        j.putExtra("title", title);
                        j.putExtra("free", free);
                        j.putExtra("cdn", cdn);
                        j.putExtra("ch", ch);
                        j.putExtra("time", time);
                        j.putExtra("type2", type2);
                        context.startActivity(j);
                    } else if (res.equals("nosub")) {
                        Message.message(context, "No valid subscription plan");
                        new androidx.appcompat.app.AlertDialog.Builder(context)
                                .setCancelable(true)
                                .setTitle("Subscription")
                                .setMessage("Subscribe to a plan")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent go = new Intent(context, Subscription.class);
                                        context.startActivity(go);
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
                                        Intent go = new Intent(context, Subscription.class);
                                        context.startActivity(go);
                                    }
                                })
                                .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    } else if (res.equals("nomeeting")) {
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
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Message.message(context, "Error connecting");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "create_meeting2");
                params.put("meetingID", meetingID);
                params.put("pass", password);
                params.put("type1", type1);
                params.put("title", title);
                params.put("privacy", privacy);
                params.put("uid", UID);
                return params;
            }
        };
        // 30 s and no retries, so one tap creates at most one session request.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * Creates a new session in the same way as the five-argument Server2 and also reads "security"
     * from the reply, showing a notice when it is "yes".
     */
    private void Server3(final String meetingID, final String title, final String type1, final String password, final String privacy) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Preferences are read again here for the display name passed to MultiActivity.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name = sp.getString("name", "");
        // One UID per call, sent as the uid parameter, stored locally and passed as the session
        // uid, so the server row, the local row and the session share it.
        final String UID = String.valueOf(UUID.randomUUID());
        final String url = SERVER.URL() + "golive_con.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    JSONObject jo = jsonArray.getJSONObject(0);
                    final String res = jo.getString("res");
                    final String limits = jo.getString("limits");
                    final String type = jo.getString("type");
                    final String privacy = jo.getString("privacy");
                    final String pass = jo.getString("pass");
                    final String free = jo.getString("free");
                    final String cdn = jo.getString("cdn");
                    final String ch = jo.getString("ch");
                    final String time = jo.getString("time");
                    final String type2 = jo.getString("type2");

                    // "security" is read before res is checked, so a reply without it fails in the
                    // catch block even when res is "success".
                    String s = jo.getString("security");
                    if (s.equals("yes")) {
                        Toast.makeText(context, "Account security is active", Toast.LENGTH_LONG).show();
                    }

                    if (res.equals("success")) {
                        // As in Server2, the pending row is written and the host refreshed before
                        // MultiActivity opens.
                        final SharedPreferences.Editor editor = sp.edit();
                        insertMetting(UID, title, phone, "", type1, pass, "pending");
                        Intent j = new Intent(context, MultiActivity.class);
                        j.putExtra("CHANNEL", meetingID.toLowerCase().trim());
                        j.putExtra("URL", "");
                        j.putExtra("NAME", name);
                        j.putExtra("role", "admin");
                        j.putExtra("pass", pass);
                        j.putExtra("type", type);
                        j.putExtra("privacy", privacy);
                        j.putExtra("limites", limits);
                        j.putExtra("uid", UID);
                        j.putExtra("title", title);
                        j.putExtra("free", free);
                        j.putExtra("cdn", cdn);
                        j.putExtra("ch", ch);
                        j.putExtra("time", time);
                        j.putExtra("type2", type2);
                        context.startActivity(j);
                    } else if (res.equals("nosub")) {
                        Message.message(context, "No valid subscription plan");

                        new androidx.appcompat.app.AlertDialog.Builder(context)
                                .setCancelable(true)
                                .setTitle("Subscription")
                                .setMessage("Subscribe to a plan")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent go = new Intent(context, Subscription.class);
                                        context.startActivity(go);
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
                                        Intent go = new Intent(context, Subscription.class);
                                        context.startActivity(go);
                                    }
                                })
                                .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    } else if (res.equals("nomeeting")) {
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
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Message.message(context, "Error connecting");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Posted fields: the account id, the password, the requested type1, the title,
                // "open" or "private", and the uid created on the client.
                Map<String, String> params = new HashMap<>();
                params.put("type", "create_meeting2");
                params.put("meetingID", meetingID);
                params.put("pass", password);
                params.put("type1", type1);
                params.put("title", title);
                params.put("privacy", privacy);
                params.put("uid", UID);
                return params;
            }
        };
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(defaultRetryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * Saves one meeting row through DataSql.updatetMeetings from a map of seven string fields,
     * then calls Delete("delete") so the host can reload. The callers shown pass time as "" and
     * status as "pending".
     */
    public void insertMetting(String uid, String title, String phone, String time, String type, String pass, String status) {
        HashMap<String, String> m = new HashMap<>();
        m.put("uid", uid);
        m.put("title", title);
        m.put("phone", phone);
        m.put("time", time);
        m.put("status", status);
        m.put("type", type);
        m.put("pass", pass);
        dataSql.updatetMeetings(m);
        deleteMeeting.Delete("delete");
    }


    /*  Cleaning up data  */

    public void ActiondeleteAllUsers() {
        // First stage of the cleanup chain, for AllUsers/<channel>/<channel>. Up to 100 documents
        // are deleted in one batch, more than 100 switch to paged deletes, and none or a null
        // result go straight to comments. A failed commit shows a message, closes endingDialog and
        // stops the chain.
        allUsersCol.document(mChannelName).collection(mChannelName).orderBy("name", com.google.firebase.firestore.Query.Direction.ASCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 100) {
                        // Integer division happens before Math.ceil, so 250 documents give 250/100
                        // = 2 and pages 0 to 2, up to 300 deletes; exactly 100 documents never
                        // reach this branch.
                        int lastBatchIndex = (int) Math.ceil(queryDocumentSnapshots.size() / 100);
                        BDeleteAllUsers(0, lastBatchIndex);
                    } else if (queryDocumentSnapshots.size() == 0) {
                        ActiondeleteComments();
                    } else {
                        // A WriteBatch commits all its deletes together or none of them, so a
                        // failure leaves this stage's documents in place.
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();

                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Each stage starts the next only from its success callback, which
                                // keeps the stages strictly in order.
                                ActiondeleteComments();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    }
                } else {
                    ActiondeleteComments();
                }
            }
        });
    }

    /**
     * Deletes AllUsers in pages of 100. Each call re-queries the first 100 documents, because
     * documents deleted by the previous commit are no longer returned, so no cursor is needed. It
     * stops once the index passes lastBatchIndex or a query comes back empty, then moves on to the
     * comments stage.
     */
    public void BDeleteAllUsers(final int batchIndex, final int lastBatchIndex) {
        // limit(100) with no sort order takes any 100 of the remaining documents, which is enough
        // because all of them are to be deleted.
        allUsersCol.document(mChannelName).collection(mChannelName).limit(100).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // nextIndex counts finished pages; the chain moves on when it
                                // passes lastBatchIndex.
                                int nextIndex = batchIndex + 1;
                                // With lastBatchIndex 2, pages run for indexes 0, 1 and 2, and the
                                // comments stage starts after the third commit.
                                if (nextIndex > lastBatchIndex) {
                                    ActiondeleteComments();
                                } else {
                                    BDeleteAllUsers(nextIndex, lastBatchIndex);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    } else {
                        // An empty page moves on at once, even before lastBatchIndex is reached.
                        ActiondeleteComments();
                    }
                } else {
                    ActiondeleteComments();
                }
            }
        });
    }

    /**
     * Second stage, for Comments/<channel>/<channel>, with the same size rules as the users stage;
     * it hands on to ActiondeleteSlide.
     */
    public void ActiondeleteComments() {
        // Unlike the users stage, this query has no sort order, which does not matter for
        // deletion.
        commentsCol.document(mChannelName).collection(mChannelName).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 100) {
                        // For example, 101 comments give 101/100 = 1, so pages 0 and 1 run.
                        int lastBatchIndex = (int) Math.ceil(queryDocumentSnapshots.size() / 100);
                        BDeleteComments(0, lastBatchIndex);
                    } else if (queryDocumentSnapshots.size() == 0) {
                        ActiondeleteSlide();
                    } else {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                ActiondeleteSlide();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    }
                } else {
                    ActiondeleteSlide();
                }
            }
        });
    }

    /**
     * Deletes comments 100 at a time, querying again after each commit, until lastBatchIndex is
     * passed or a page comes back empty, then starts the file stage.
     */
    public void BDeleteComments(final int batchIndex, final int lastBatchIndex) {
        commentsCol.document(mChannelName).collection(mChannelName).limit(100).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                int nextIndex = batchIndex + 1;
                                if (nextIndex > lastBatchIndex) {
                                    ActiondeleteSlide();
                                } else {
                                    BDeleteComments(nextIndex, lastBatchIndex);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    } else {
                        ActiondeleteSlide();
                    }
                } else {
                    ActiondeleteSlide();
                }
            }
        });
    }

    /**
     * Third stage, for FileShare/<channel>/<channel>; it deletes only the Firestore documents and
     * then starts ActiondeleteVideoUsers.
     */
    public void ActiondeleteSlide() {
        fileShareCol.document(mChannelName).collection(mChannelName).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 100) {
                        int lastBatchIndex = (int) Math.ceil(queryDocumentSnapshots.size() / 100);
                        BDeleteSLide(0, lastBatchIndex);
                    } else if (queryDocumentSnapshots.size() == 0) {
                        ActiondeleteVideoUsers();
                    } else {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                ActiondeleteVideoUsers();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    }
                } else {
                    ActiondeleteVideoUsers();
                }
            }
        });
    }

    /**
     * Paged file deletion, the same loop as BDeleteComments, ending in the video-user stage.
     */
    public void BDeleteSLide(final int batchIndex, final int lastBatchIndex) {
        fileShareCol.document(mChannelName).collection(mChannelName).limit(100).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                int nextIndex = batchIndex + 1;
                                if (nextIndex > lastBatchIndex) {
                                    ActiondeleteVideoUsers();
                                } else {
                                    BDeleteSLide(nextIndex, lastBatchIndex);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    } else {
                        ActiondeleteVideoUsers();
                    }
                } else {
                    ActiondeleteVideoUsers();
                }
            }
        });
    }

    /**
     * Fourth stage, for VideoUsers/<channel>/<channel>; next is ActiondeleteQuick.
     */
    public void ActiondeleteVideoUsers() {
        videoUsersCol.document(mChannelName).collection(mChannelName).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 100) {
                        int lastBatchIndex = (int) Math.ceil(queryDocumentSnapshots.size() / 100);
                        BDeleteVideoUsers(0, lastBatchIndex);
                    } else if (queryDocumentSnapshots.size() == 0) {
                        ActiondeleteQuick();
                    } else {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                ActiondeleteQuick();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    }
                } else {
                    ActiondeleteQuick();
                }
            }
        });
    }

    /**
     * Paged video-user deletion; a failed commit here shows the message and the chain stops at
     * this stage.
     */
    public void BDeleteVideoUsers(final int batchIndex, final int lastBatchIndex) {
        videoUsersCol.document(mChannelName).collection(mChannelName).limit(100).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                int nextIndex = batchIndex + 1;
                                if (nextIndex > lastBatchIndex) {
                                    ActiondeleteQuick();
                                } else {
                                    BDeleteVideoUsers(nextIndex, lastBatchIndex);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                            }
                        });
                    } else {
                        ActiondeleteQuick();
                    }
                } else {
                    ActiondeleteQuick();
                }
            }
        });
    }

    /**
     * Last stage, for QuickResponse/<channel>/<channel>. Every way out except a failed commit ends
     * in quitCall2, which marks the session stopped and closes endingDialog.
     */
    public void ActiondeleteQuick() {
        quickResponseCol.document(mChannelName).collection(mChannelName).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 100) {
                        int lastBatchIndex = (int) Math.ceil(queryDocumentSnapshots.size() / 100);
                        BDeleteQuick(0, lastBatchIndex);
                    } else if (queryDocumentSnapshots.size() == 0) {
                        quitCall2();
                    } else {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                quitCall2();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                                endingDialog.dismiss();
                            }
                        });
                    }
                } else {
                    quitCall2();
                }
            }
        });
    }

    /**
     * Paged quick-response deletion ending in quitCall2; a failed commit only shows the message.
     */
    public void BDeleteQuick(final int batchIndex, final int lastBatchIndex) {
        quickResponseCol.document(mChannelName).collection(mChannelName).limit(100).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    if (queryDocumentSnapshots.size() > 0) {
                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            batch.delete(documentSnapshot.getReference());
                        }

                        batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                int nextIndex = batchIndex + 1;
                                if (nextIndex > lastBatchIndex) {
                                    quitCall2();
                                } else {
                                    BDeleteQuick(nextIndex, lastBatchIndex);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Message.message(context, "Something went wrong, try again");
                            }
                        });
                    } else {
                        quitCall2();
                    }
                } else {
                    quitCall2();
                }
            }
        });
    }
}
