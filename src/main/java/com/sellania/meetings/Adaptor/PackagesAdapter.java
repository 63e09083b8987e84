/*
 * Shows subscription packages in a RecyclerView and starts payment for the one the user picks.
 * onBindViewHolder writes each CommentModel into a list_packages row and gives its Pay button a
 * listener that asks for naira or dollar, then opens the Pay activity with the package's fields as
 * extras. Two other methods post to the server script golive_con.php through the shared Volley
 * queue. Server2 joins the meeting id saved in the "golive" preferences and then either opens a
 * call screen or prompts for a subscription. EndMeeting ends a meeting and removes it from the
 * local DataSql store, and timeStringToMilis is a standalone date helper.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.Message;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.Pay;
import com.sellania.meetings.R;
import com.sellania.meetings.SERVER;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.Subscription;
import com.sellania.meetings.gogo.AudioActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityStudio;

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

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.ViewHolder> {
    Context context;
    ProgressDialog progressDialog;
    /**
     * Starts empty so getItemCount is 0 until the constructor assigns the caller's list. That list
     * is held by reference and not copied.
     */
    List<CommentModel> data = Collections.emptyList();
    LayoutInflater layoutInflater;
    /**
     * Static, so every PackagesAdapter shares these two, and each new instance's constructor
     * resets them to 0 and null.
     */
    private static int lastcheckedpos;
    private static CheckBox lastchecked;
    ArrayList<String> array;
    AlertDialog detilDialog;
    DataSql dataSql;
    SharedPreferences sp;
    /**
     * Snapshot of the user's values from the "golive" preferences, taken once in the constructor,
     * so later edits to the preferences are not seen in these fields.
     */
    String name,rtmp,admin,churchID,email,phone;

    RequestQueue requestQueue = null;
    AlertDialog alertDialog;



    public PackagesAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.lastchecked = null;
        this.lastcheckedpos = 0;
        this.array = new ArrayList<>();
        // EndMeeting uses this local database helper to drop a meeting row once the server
        // confirms the end.
        dataSql = new DataSql(context);

        // Each missing key reads as an empty string, never null.
        sp=context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        name=sp.getString("name","");
        rtmp=sp.getString("rtmp","");
        admin=sp.getString("admin","");
        churchID=sp.getString("churchID","");
        email=sp.getString("email","");
        phone=sp.getString("phone","");

    }

    @Override
    public PackagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built against it.
        View view = layoutInflater.inflate(R.layout.list_packages, parent, false);
        PackagesAdapter.ViewHolder holder = new PackagesAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PackagesAdapter.ViewHolder holder, int position) {
        final CommentModel current = data.get(position);

        holder.name.setText(current.getName());
        holder.uid.setText(current.getUid());
        holder.details.setText(current.getDetails());
        holder.type.setText(current.getType());
        // Each shown amount carries its currency sign, so a getAmount of "5000" shows "₦5000". The
        // Pay extras below read this text back, sign included.
        holder.amount.setText("₦"+current.getAmount());
        holder.dollar.setText("$"+current.getDollar());

        String lim="";

        // A limit of exactly "1000" shows as unlimited, and any other value such as "50" shows "[
        // 50  participants limit ]". getLimit must not be null here, or equals throws.
        if(current.getLimit().equals("1000")){
            lim="[ Unlimited participants ]";
        }else {
            lim = "[ "+current.getLimit()+"  participants limit ]";
        }

        holder.limit.setText(lim);

        final String uid = current.getUid();

        // The listener closes over current and holder from this bind. Rows are recycled, so each
        // bind sets a fresh listener that replaces the previous one.
        holder.pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The positive button pays in naira and the negative one in dollar; cancelling the
                // dialog starts nothing.
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle("Currency")
                        .setMessage("Which currency would your like to pay in")
                        .setPositiveButton("Naira - ₦"+current.getAmount(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // findViewById on a view matches the view itself when it carries
                                // that id, so each lookup returns the holder's own text view as
                                // set in ViewHolder.
                                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                                TextView pay = (TextView) holder.pay.findViewById(R.id.pay);
                                TextView name = (TextView) holder.name.findViewById(R.id.name);
                                TextView limit = (TextView) holder.limit.findViewById(R.id.limit);
                                TextView type = (TextView) holder.type.findViewById(R.id.type);
                                TextView amount = (TextView) holder.amount.findViewById(R.id.amount);
                                TextView details = (TextView) holder.details.findViewById(R.id.details);
                                Intent i = new Intent(context, Pay.class);
                                i.putExtra("uid", uid.getText().toString());
                                i.putExtra("name", name.getText().toString());
                                i.putExtra("details", details.getText().toString());
                                i.putExtra("limit", current.getLimit());
                                i.putExtra("name", name.getText().toString());
                                // amount is the shown text with its sign, such as "₦5000", while
                                // amount1 comes from getAmount1. limit is the raw value, not the
                                // bracketed label.
                                i.putExtra("amount", amount.getText().toString());
                                i.putExtra("amount1", current.getAmount1());
                                i.putExtra("duration", current.getDuration());
                                i.putExtra("type", current.getType());
                                // Both branches send the same keys; only currency and the two
                                // amount fields differ between them.
                                i.putExtra("currency", "naira");
                                context.startActivity(i);

                            }
                        })
                        .setNegativeButton("Dollar - $" + current.getDollar(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                                TextView pay = (TextView) holder.pay.findViewById(R.id.pay);
                                TextView name = (TextView) holder.name.findViewById(R.id.name);
                                TextView limit = (TextView) holder.limit.findViewById(R.id.limit);
                                TextView type = (TextView) holder.type.findViewById(R.id.type);
                                TextView amount = (TextView) holder.amount.findViewById(R.id.amount);
                                TextView details = (TextView) holder.details.findViewById(R.id.details);
                                TextView dollar = (TextView) holder.dollar.findViewById(R.id.dollar);
                                Intent i = new Intent(context, Pay.class);
                                i.putExtra("uid", uid.getText().toString());
                                i.putExtra("name", name.getText().toString());
                                i.putExtra("details", details.getText().toString());
                                i.putExtra("limit", current.getLimit());
                                i.putExtra("name", name.getText().toString());
                                // Here amount is the dollar text, such as "$20", and amount1 is
                                // the raw getDollar value, "20".
                                i.putExtra("amount", dollar.getText().toString());
                                i.putExtra("amount1", current.getDollar());
                                i.putExtra("duration", current.getDuration());
                                i.putExtra("type", current.getType());
                                i.putExtra("currency", "dollar");
                                context.startActivity(i);


                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the held list directly, so any change to it needs a notify call before the
        // RecyclerView sees it.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor looks up only name, pay, uid, limit, type, amount, details and dollar,
         * so the other declared views stay null.
         */
        TextView name,pass,time,status,type,amount,privacy,limit,uid,details,dollar;
        Button pay;
        TextView title;
        CardView cardView;
        ImageButton indicator,delete;
        ImageView image;
        ImageButton go;
        TextView phone,commentCount,userCount;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            pay = (Button)view.findViewById(R.id.pay);
            uid = (TextView) view.findViewById(R.id.uid);
            limit = (TextView) view.findViewById(R.id.limit);
            type = (TextView) view.findViewById(R.id.type);
            amount = (TextView) view.findViewById(R.id.amount);
            details = (TextView) view.findViewById(R.id.details);
            dollar = (TextView) view.findViewById(R.id.dollar);

        }
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. Any parse failure, including a null or malformed string, is printed and yields
     * 0, so a caller cannot tell a failure from the epoch itself.
     */
    public static long timeStringToMilis(String time) {
        long timestamp = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(time);
            timestamp = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp; //you may divide by 1000 to make it seconds, 1000*60 to make it minutes, or 1000*60*60 to make it hours
    }

    /**
     * Joins, as admin, the meeting whose id is saved under "meetingID" in preferences. The uid and
     * title arguments are only forwarded as extras, and action only decides whether end=true is
     * added.
     */
    private void Server2(final String uid, final String title,final String action) {

        // Not cancellable, so the user waits until one of the two listeners dismisses it.
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Re-reads the preferences at call time instead of using the constructor's snapshot; these
        // locals shadow the fields of the same names.
        sp=context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        final String name=sp.getString("name","");
        final String rtmp=sp.getString("rtmp","");
        final String admin=sp.getString("admin","");
        final String meetingID=sp.getString("meetingID","");
        final String email=sp.getString("email","");
        final String phone=sp.getString("phone","");

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismissed first, so every result path below, including the JSON error
                        // path, leaves no spinner on screen.
                        progressDialog.dismiss();

                        String response_data = response.toString();
                        Log.d("ServerData", response_data);

                        try {

                            // Expects {"GoLive":[{...}]}. getString throws if any of the six keys
                            // is missing, so even a failure reply must carry all of them, or it
                            // falls into the JSONException branch.
                            JSONObject parent = new JSONObject(response_data);
                            JSONArray jsonArray = parent.getJSONArray("GoLive");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String res = jsonObject.getString("res");
                            String limits = jsonObject.getString("limits");
                            String type = jsonObject.getString("type");
                            String privacy = jsonObject.getString("privacy");
                            String pass = jsonObject.getString("pass");
                            String free = jsonObject.getString("free");

                            if (res.equals("success")) {

                                // commit writes synchronously, so admin is "yes" in storage before
                                // the call screen is launched.
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("admin", "yes");
                                edit.commit();



                                Intent i=null;
                                // The server's type picks the screen: "audio", "video" or
                                // "studio".
                                if (type.equals("audio")) {
                                    i = new Intent(context, AudioActivity.class);
                                } else  if (type.equals("video")) {
                                    i = new Intent(context, VideoActivity2.class);
                                }else  if (type.equals("studio")) {
                                    i = new Intent(context, VideoActivityStudio.class);
                                }
                                // The channel is the saved meeting id with surrounding spaces
                                // trimmed.
                                i.putExtra("CHANNEL",meetingID.trim());
                                i.putExtra("URL","");
                                i.putExtra("NAME",name);
                                i.putExtra("role","admin");
                                i.putExtra("pass",pass);
                                i.putExtra("type",type);
                                i.putExtra("privacy",privacy);
                                i.putExtra("limites",limits);
                                i.putExtra("title",title);
                                i.putExtra("uid",uid);
                                i.putExtra("free",free);

                                // Any non-empty action, such as "end", adds end=true; an empty
                                // string adds nothing.
                                if (!action.equals("")){
                                    i.putExtra("end","true");
                                }
                                context.startActivity(i);


                            } else if (res.equals("nosub")) {

                                // Both nosub and expired offer the Subscription screen, and the
                                // negative button only closes the dialog.
                                Message.message(context,"No valid subscription plan");

                                new androidx.appcompat.app.AlertDialog.Builder(context)
                                        .setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Subscribe to a plan")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                context.startActivity(new Intent(context, Subscription.class));
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();

                            } else if (res.equals("expired")) {

                                Message.message(context,"Subscription expired");

                                new androidx.appcompat.app.AlertDialog.Builder(context)
                                        .setCancelable(true)
                                        .setTitle("Subscription")
                                        .setMessage("Would you like to renew your subscription")
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                context.startActivity(new Intent(context, Subscription.class));
                                            }
                                        })
                                        .setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();

                            } else if (res.equals("nomeeting")) {
                                Message.message(context,"No new meeting");

                            } else if (res.equals("try")) {
                                Message.message(context,"Try again");
                            } else if (res.equals("exceed")) {
                                Message.message(context,"Maximum admin reached");
                            } else {
                                // Each remaining code only shows a message, and any unrecognised
                                // res gets this generic one.
                                Message.message(context,"Error try again later");
                            }
                        } catch (JSONException e) {
                            Message.message(context,"Error connecting" + e.toString());
                            progressDialog.dismiss();
                        }

                    }
                },



                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();

                        Message.message(context,"Error connecting");
                    }
                }) {
            // Sent as form fields; the join uses the saved meetingID, not the uid argument.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "join");
                params.put("meetingID", meetingID);
                return params;
            }
        };

        // A 30 second timeout with 0 retries, so a slow server reaches the error listener after
        // one attempt instead of the join being sent twice.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The app's one request queue carries it.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to end the meeting with this uid. The local row is deleted only when the
     * body is exactly "success", with no trimming; any other text leaves the row in place and
     * shows "Try again later".
     */
    public void EndMeeting(final String meetingUID) {

        final ProgressDialog dialog=new ProgressDialog(context);
        dialog.setMessage("Processing");
        dialog.setCancelable(false);
        dialog.show();

        String URL_TO_HIT = SERVER.URL()+"golive_con.php";
        StringRequest jsonArrReq = new StringRequest(Request.Method.POST, URL_TO_HIT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dialog.dismiss();


                        if (response.equals("success")){
                            dataSql.DeleteMeeting(meetingUID);

                        }else {

                            Message.message(context,"Try again later");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Message.message(context,"Error connecting");
                        dialog.dismiss();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("meetingUID", meetingUID);
                map.put("type", "endmeeting");
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        // The tag lets the queue cancel this request by name through cancelAll.
        jsonArrReq.setTag("jsoncontact");
        int socketTimeout = 30000;
        // Same single-attempt policy as Server2: one 30 second try, and the end request is never
        // resent.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrReq.setRetryPolicy(policy);
        requestQueue.add(jsonArrReq);

    }

}
