/*
 * Shows a list of meeting records as cards and lets the user delete a meeting, end it or open its
 * report. Each CommentModel is bound to a list_channel_meetings row, and its uid and pending
 * status choose the indicator colour and the status text. Delete and EndMeeting each finish the
 * same way: they remove the meeting from the local DataSql2 store and then call Delete("delete")
 * on the hosting context. EndMeeting does this only after the server replies with "success". The
 * constructor casts the context to DeleteMeeting and reads the stored user values once, so the
 * adapter must be built from a context that implements that interface.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.sellania.meetings.R;
import com.sellania.meetings.SERVER;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.ViewReport;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * RecyclerView adapter that holds the meeting list by reference, so whoever owns the list must
 * notify the adapter after changing it.
 */
public class ChannelMeetingsAdapter extends RecyclerView.Adapter<ChannelMeetingsAdapter.ViewHolder> {
    LayoutInflater layoutInflater;
    List<CommentModel> data = Collections.emptyList();
    Context context;
    RequestQueue requestQueue = null;
    JsonObjectRequest jsonObjectRequest = null;
    /**
     * Static, so all instances share these two fields, and each new adapter resets them in its
     * constructor.
     */
    private static CheckBox lastchecked;
    private static int lastcheckedpos;
    String comment_count = "";
    String user_count = "";
    String imageURI;
    ArrayList<Uri> imagesUriList;
    String urlUpload = SERVER.URL()+"post_upload.php";
    String urlUpload2 = SERVER.URL()+"meeting_report_con.php";
    String meetingID = "";
    String name,rtmp,admin,churchID,email,phone;
    ArrayList<String> array;
    AlertDialog alertDialog;
    AlertDialog detilDialog;
    DataSql2 dataSql2;
    DeleteMeeting deleteMeeting;
    /**
     * The cast to DeleteMeeting below throws ClassCastException unless the context implements that
     * interface. The data list is stored as passed, not copied.
     */
    public ChannelMeetingsAdapter(Context context, List<CommentModel> data) {
        this.context=context;
        this.data=data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array=new ArrayList<String>();

        dataSql2=new DataSql2(context);
        deleteMeeting=(DeleteMeeting) context;

        // Each value falls back to an empty string when its key is missing from the preferences
        // file.
        sp=context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        name = sp.getString("name", "");
        rtmp = sp.getString("rtmp", "");
        admin = sp.getString("admin","");
        churchID = sp.getString("churchID","");
        meetingID = sp.getString("meetingID","");
        email = sp.getString("email","");
        phone = sp.getString("phone","");

        // Gets references to two nodes in the default Firebase database instance.
        firebaseDatabase = FirebaseDatabase.getInstance();
        //Get the objects
        databaseReference = firebaseDatabase.getReference("DataBase");
        databaseReference2 = firebaseDatabase.getReference("DataBaseVideo");

        jsonObject = new JSONObject();
        jsonObject2 = new JSONObject();
        encodedImageList = new ArrayList<>();//encoded with string as list
        encodedUsersList = new ArrayList<>();
        encodedCommentList = new ArrayList<>();



        // A shared, non-cancellable progress dialog, built here so it is ready before any request
        // starts.
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
    }
    SharedPreferences sp;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference,databaseReference2;
    private JSONObject jsonObject,jsonObject2,jsonObject3;
    private ValueEventListener expoertAllUsers,exportComment,exportFileShare;
    ProgressDialog progressDialog;
    ArrayList<String> encodedImageList;
    ArrayList<String> encodedUsersList;


    ArrayList<String> encodedCommentList;





    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.list_channel_meetings,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Positions run from 0 to data.size() - 1, because getItemCount returns that size.
        final CommentModel current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.uid.setText(current.getUid());
        holder.phone.setText(current.getPhone());
        holder.type.setText(current.getType());
        holder.time.setText(current.getTime());
        holder.status.setText(current.getStatus());
        holder.pass.setText(current.getPass());
        holder.privacy.setText(current.getPrivacy());

        holder.date.setText(current.getDate());


        // An empty comment count is shown as "0". getComment must not be null, since equals is
        // called on it.
        String c1="";
        if(current.getComment().equals("")){
            c1="0";
        }else{
            c1=current.getComment();
        }
        holder.commentCount.setText(c1);

        // Uses the same rule for the user count: an empty string becomes "0".
        String c3;
        if(current.getUsers().equals("")){
            c3="0";
        }else{
            c3=current.getUsers();
        }
        holder.userCount.setText(c3);


        // Overrides the raw status set above. For example, status "pending" shows "Meeting in
        // progress" on the warning background, and any other value shows "Ended - " followed by
        // the date on the success background. getStatus must not be null when uid is set.
        if(current.getUid()!=null){
            if(current.getStatus().equals("pending")){
                holder.indicator.setBackgroundResource(R.drawable.round_bg_warning);
                holder.status.setText("Meeting in progress");
            }else {
                holder.indicator.setBackgroundResource(R.drawable.round_bg_success);
                holder.status.setText("Ended - "+current.getDate());
            }
            holder.indicator.setImageResource(R.drawable.videol2);
        }
        // Asks for confirmation first. Pressing "No" or cancelling the dialog changes nothing.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findViewById on a view checks the view itself first, so this returns holder.uid.
                // The uid is read when the click happens, so it matches the row the recycled
                // holder is showing at that moment.
                TextView uid=(TextView) holder.uid.findViewById(R.id.uid);
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Delete meeting")
                        .setMessage("Are you sure delete this meeting")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Removes the local row before telling the host, so the host sees
                                // the meeting already gone when it reacts to "delete".
                                dataSql2.DeleteMeeting(uid.getText().toString());
                                deleteMeeting.Delete("delete");
                            }})
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();

            }
        });
        // Opens ViewReport for this row's title and uid. The type extra is always "ch", whatever
        // the row's own type is.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView uid=(TextView) holder.uid.findViewById(R.id.uid);
                TextView title=(TextView) holder.title.findViewById(R.id.title);
                TextView type=(TextView) holder.type.findViewById(R.id.type);
                TextView pass=(TextView) holder.pass.findViewById(R.id.pass);
                Intent intent=new Intent(context, ViewReport.class);
                intent.putExtra("title",title.getText().toString());
                intent.putExtra("uid",uid.getText().toString());
                intent.putExtra("type","ch");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //parsing function
    public static long timeStringToMilis(String time){
        long timeMilis = 0;
        //HH  24 h format
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(time);
            timeMilis = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMilis;
    }


    /**
     * Looks up each row's views once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView title,uid,commentCount,time,status,pass,type,userCount,date,privacy,phone;
        ImageButton delete;
        ImageButton go;
        Button view;
        ImageView image;
        CardView cardView;

        ImageButton indicator;
        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            indicator = (ImageButton) view.findViewById(R.id.indicator);
            delete = (ImageButton) view.findViewById(R.id.delete);
            this.view = (Button) view.findViewById(R.id.view);
            uid = (TextView) view.findViewById(R.id.uid);
            commentCount = (TextView) view.findViewById(R.id.commentount);
            userCount = (TextView) view.findViewById(R.id.usercount);
            time = (TextView) view.findViewById(R.id.time);
            pass = (TextView) view.findViewById(R.id.pass);
            type = (TextView) view.findViewById(R.id.type);
            status = (TextView) view.findViewById(R.id.status);
            phone = (TextView) view.findViewById(R.id.phone);
            privacy = (TextView) view.findViewById(R.id.privacy);
            date = (TextView) view.findViewById(R.id.date);
        }
    }


    /**
     * Sends a form POST with meetingUID and type=endmeeting. The method's own progress dialog
     * shadows the field and is dismissed on both the success and the error path.
     */
    public void EndMeeting(final String meetingUID) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String urlUpload = SERVER.URL() + "golive_con.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlUpload,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        progressDialog.dismiss();
                        //handle the response
                        String resp = response.toString();
                        // Only the exact body "success" counts as success. Any other body, even
                        // one with a trailing newline, shows "Try again later" and keeps the local
                        // meeting.
                        if (resp.equals("success")) {
                            dataSql2.DeleteMeeting(meetingUID);
                            deleteMeeting.Delete("delete");

                        } else {
                            Message.message(context, "Try again later");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.message(context, "Error connecting");
                progressDialog.dismiss();
            }
        }) {

            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("meetingUID", meetingUID);
                parameters.put("type", "endmeeting");
                return parameters;
            }
        };
        // Uses the app-wide queue from VolleySingleton. The tag lets other code cancel this
        // request by tag.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setTag("jsoncontact");
        // Sets a 30-second timeout with zero retries, so the POST is sent once and a timeout goes
        // to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Holds key names and an upload URL as constants.
     */
    public class Utils {
        public static final int REQCODE = 100;
        public static final String imageName = "name";
        public static final String imageList = "imageList";
        public static final String usersData = "usersData";
        public static final String commentData = "commentData";
        public final String urlUpload = SERVER.URL()+"test_upload.php";
    }
}
