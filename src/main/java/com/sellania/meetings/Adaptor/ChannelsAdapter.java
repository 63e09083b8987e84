/*
 * Shows a list of meeting channels as RecyclerView rows and turns each row's buttons into edit,
 * delete, join, share, transfer and browse actions. onBindViewHolder copies a CommentModel into
 * the row's TextViews, and every click handler later reads its values back from those views, not
 * from the model. Join, delete and transfer go through Server2, DeleteChannel and TransferChannel,
 * which POST form fields to golive_con.php on the shared Volley queue and answer with toasts,
 * dialogs or new activities. The hosting Context must implement DeleteMeeting and EditChannel,
 * because the constructor casts it to both. After a delete or transfer succeeds, the local copy is
 * removed through DataSql2 and the host is told through Delete("delete").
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
import android.widget.EditText;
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
import com.sellania.meetings.gogo.MultiActivity;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dialog, toast and activity launch below uses the Context given to the constructor. It must
 * therefore be an Activity that can show AlertDialogs and also implements both callback
 * interfaces.
 */
public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {
    /**
     * Holds the most recent transfer dialog. The promote handler dismisses any earlier one before
     * replacing it, and TransferChannel dismisses it when the server answers success.
     */
    androidx.appcompat.app.AlertDialog alertDialogT;
    /**
     * Preferences and the user values below are read once in the constructor; a missing key
     * becomes an empty string.
     */
    SharedPreferences sp;
    String name, rtmp, admin, churchID;
    String email, phone;
    private ValueEventListener expoertAllUsers, exportFileShare, exportComment;
    DataSql2 dataSql2;
    private JSONObject jsonObject, jsonObject2, jsonObject3;
    ProgressDialog progressDialog;
    /**
     * The empty list is only a default: the constructor replaces it with the caller's list by
     * reference, so later changes the caller makes to that list are what getItemCount and
     * onBindViewHolder see.
     */
    List<CommentModel> data = Collections.emptyList();
    LayoutInflater layoutInflater;
    String comment_count = "", user_count = "";
    String urlUpload = SERVER.URL() + "post_upload.php";
    String urlUpload2= SERVER.URL() + "meeting_report_con.php";;
    AlertDialog alertDialog,detilDialog;
    ArrayList<String> encodedImageList,encodedUsersList, encodedCommentList;
    ArrayList<String> array;
    DeleteMeeting deleteMeeting;
    EditChannel editChannel;
    String meetingID = "";
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference2, databaseReference;
    String imageURI;
    ArrayList<Uri> imagesUriList;
    /**
     * Static, so shared by every adapter instance. The constructor resets both, so building a new
     * adapter clears whatever an earlier one left behind.
     */
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone and returns epoch
     * milliseconds. Any failure, including null or text in another pattern, is printed and yields
     * 0, so a caller cannot tell a failed parse from the epoch itself.
     */
    public static long timeStringToMilis(String str) {
        long milis = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(str);
            milis = date.getTime();
        }catch(Exception e){e.printStackTrace();}
        return milis;
    }

    /**
     * Casting the context throws ClassCastException unless the host implements both DeleteMeeting
     * and EditChannel. The list is stored as given, without copying.
     */
    public ChannelsAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        dataSql2=new DataSql2(context);
        deleteMeeting = (DeleteMeeting) context;
        editChannel = (EditChannel) context;
        // All values come from the private "golive" preferences file, the same file Server2 reads
        // again and writes "admin" into.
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
    }

    Context context;
    JsonObjectRequest jsonObjectRequest = null;
    RequestQueue requestQueue = null;

    /**
     * Groups key names and a request code. Because it is an inner, non-static class, its urlUpload
     * field needs an adapter-bound instance, while the static constants can be used without one.
     */
    public class Utils {
        public static final int REQCODE = 100;
        public static final String usersData = "usersData";
        public static final String commentData = "commentData";
        public static final String imageList = "imageList";
        public static final String imageName = "name";
        public final String urlUpload = SERVER.URL()+"test_upload.php";
    }

    @Override
    public ChannelsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to RecyclerView.
        View view = layoutInflater.inflate(R.layout.list_channels, parent, false);
        ChannelsAdapter.ViewHolder holder = new ChannelsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChannelsAdapter.ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to data.size() - 1, so the list must not shrink
        // between a change and the matching notify call.
        CommentModel current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.uid.setText(current.getUid());
        holder.channelid.setText(current.getChannelID());
        holder.type.setText(current.getType());
        holder.image.setText(current.getImage());
        holder.status.setText(current.getStatus());
        holder.pass.setText(current.getPass());
        holder.privacy.setText(current.getPrivacy());
        holder.time.setText(current.getTime());
        // Every row shows the same fixed details text, and the edit handler forwards that text as
        // the details argument.
        holder.details.setText("Meeting channel");
        int cMeet = current.getMeetings();
        // Picks singular or plural wording. For example, 3 gives "3 meetings", exactly 1 gives "1
        // meeting", and 0 or any negative count gives "No meeting".
        if (cMeet > 1) {
            holder.meetings.setText(cMeet + " meetings");
        } else if (cMeet < 1) {
            holder.meetings.setText("No meeting");
        } else {
            holder.meetings.setText("1 meeting");
        }
        // The image URL is both loaded into the thumbnail and kept as text in the image TextView,
        // so the edit handler can pass it on.
        Glide.with(context).load(current.getImage()).into(holder.thumb);
        current.getUid();
        /**Edit channel: passes the row's values to the channel editor*/
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view's findViewById first matches the view itself, so each lookup returns the
                // same TextView the holder already has. Values are read at click time, so a
                // recycled row sends whatever onBindViewHolder wrote last.
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channelID = holder.channelid.findViewById(R.id.channelID);
                TextView image = holder.image.findViewById(R.id.image);
                TextView details = holder.details.findViewById(R.id.details);
                TextView privacy = holder.privacy.findViewById(R.id.privacy);
                TextView time = holder.time.findViewById(R.id.time);
                // The argument order is uid, title, channelID, details, type, privacy, pass,
                // image, time, which differs from the order of the TextViews above. Any change to
                // Edit's signature must keep the two in step.
                editChannel.Edit(uid.getText().toString(), title.getText().toString(), channelID.getText().toString(), details.getText().toString(), type.getText().toString(), privacy.getText().toString(), pass.getText().toString(), image.getText().toString(), time.getText().toString());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is captured now, but its text is read only when Yes is tapped.
                TextView channelID = holder.channelid.findViewById(R.id.channelID);
                // Nothing is sent until the user confirms. "No" and a cancel simply close the
                // dialog.
                new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(true).setTitle("Delete channel").setMessage("Are you sure you want to delete this channel").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteChannel(channelID.getText().toString());
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

            }
        });
        holder.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channelID = holder.channelid.findViewById(R.id.channelID);
                NetworkUtil networkUtil = new NetworkUtil(context);
                // NetworkUtil reports connectivity as a string, and only the exact value "none"
                // blocks the request.
                String status = networkUtil.getConnectivityStatus();
                // A "none" status from NetworkUtil is treated as offline, and no request is
                // sent.
                if (status.equals("none")) {
                    Message.message(context, "No internet");
                } else {
                    // Passes an empty end, so Server2 never adds the "end" extra from here. The
                    // uid handed over is not the one used for the launch, because Server2 takes
                    // uid from the server response.
                    Server2(channelID.getText().toString(), title.getText().toString(), "", uid.getText().toString());
                }


            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channelID = holder.channelid.findViewById(R.id.channelID);
                // The channel ID is trimmed and lowercased at each of its four places in the
                // message. For example, " Team-A " becomes "team-a", so the shared ID matches what
                // the join path sends as CHANNEL.
                String shareText = title.getText().toString();
                shareText = shareText + "\n\n *Android devices* \n Join meeting with this link https://video-rooms.example/v/" + channelID.getText().toString().trim().toLowerCase() + " or click on join meeting and enter " + channelID.getText().toString().trim().toLowerCase() + " as meeting ID \n\n *iOS devices* \n Click on join meeting and enter " + channelID.getText().toString().trim().toLowerCase() + " as meeting ID \n\n *Web / mobile browsers* \n Join meeting with this link https://video-rooms.example/v/" + channelID.getText().toString().trim().toLowerCase() + "\n\n *Download GoLive Meetings App* from *Google playstore* https://play.google.com/store/apps/details?id=com.sellania.meetings or *Apple app store* https://apps.apple.com/app/apple-store/idAPP_STORE_ID";
                // An implicit ACTION_SEND with text/plain lets the system offer any app that
                // accepts shared text. The subject goes in EXTRA_SUBJECT and the whole message in
                // EXTRA_TEXT.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, "Join GoLive Meetings");
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                i.setType("text/plain");
                context.startActivity(i);
            }
        });
        holder.meetings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channelID = holder.channelid.findViewById(R.id.channelID);
                // The meetings button and the whole card open the same screen with the same two
                // extras. A change to one handler should be copied to the other.
                Intent intent=new Intent(context,ChannelMeetings.class);
                intent.putExtra("title",title.getText().toString());
                intent.putExtra("channelID",channelID.getText().toString().trim().toLowerCase());
                context.startActivity(intent);
            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView type = holder.type.findViewById(R.id.type);
                TextView pass = holder.pass.findViewById(R.id.pass);
                TextView channelID = holder.channelid.findViewById(R.id.channelID);
                Intent intent=new Intent(context,ChannelMeetings.class);
                intent.putExtra("title",title.getText().toString());
                intent.putExtra("channelID",channelID.getText().toString().trim().toLowerCase());
                context.startActivity(intent);
            }
        });
        holder.promote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer form is inflated fresh on every click, so each dialog has its own
                // EditText and button.
                View layout = LayoutInflater.from(context).inflate(R.layout.channel_transfer_layout, null, false);
                final EditText username = layout.findViewById(R.id.username);
                Button transfer = layout.findViewById(R.id.transfer);
                final TextView channelID = holder.channelid.findViewById(R.id.channelID);
                transfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty field is rejected. Input that is all spaces passes
                        // and goes to the server.
                        if (username.getText().toString().equals("")) {
                            Message.message(context, "Enter recipient's meeting ID");
                        } else {
                            NetworkUtil networkUtil = new NetworkUtil(context);
                            String status = networkUtil.getConnectivityStatus();
                            if (status.equals("none")) {
                                Message.message(context, "No internet");
                            } else {
                                // Both values are lowercased but not trimmed, so stray spaces
                                // reach the server and can make it answer "invalid".
                                TransferChannel(username.getText().toString().toLowerCase(), channelID.getText().toString().toLowerCase());
                            }
                        }
                    }
                });
                // Closes any transfer dialog still open, so alertDialogT always refers to the one
                // on screen when TransferChannel dismisses it.
                if (alertDialogT != null) {
                    alertDialogT.dismiss();
                }
                // The form's own Transfer button sends the request. Cancel only closes the dialog,
                // and the dialog stays open while a transfer is in flight.
                alertDialogT = new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(true).setTitle("Transfer channel").setMessage("Enter the meeting ID of the recipient").setView(layout).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list held by reference, so the caller must notify the adapter
        // after changing it.
        return data.size();
    }

    /**
     * Caches each row's widgets once per inflated view, so binding and click handlers do not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, uid, type, pass, channelid, details, time, image, status, privacy, phone;
        ImageView thumb;
        ImageButton edit, delete, go;
        Button promote, share, enter, meetings, view, repeat, end;
        CardView cardView;
        LinearLayout meeting_off, meeting_on;
        /**
         * Only the widgets looked up here are set. Any other field declared above stays null, and
         * code that uses one must add its lookup first.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            edit = (ImageButton) itemView.findViewById(R.id.edit);
            delete = (ImageButton) itemView.findViewById(R.id.delete);
            promote = (Button) itemView.findViewById(R.id.promote);
            share = (Button) itemView.findViewById(R.id.share);
            enter = (Button) itemView.findViewById(R.id.enter);
            uid = (TextView) itemView.findViewById(R.id.uid);
            meetings = itemView.findViewById(R.id.meetings);
            cardView = itemView.findViewById(R.id.card_view);
            details = itemView.findViewById(R.id.details);
            channelid = itemView.findViewById(R.id.channelID);
            thumb = itemView.findViewById(R.id.thumb);
            time = itemView.findViewById(R.id.time);
            pass = itemView.findViewById(R.id.pass);
            type = itemView.findViewById(R.id.type);
            status = itemView.findViewById(R.id.status);
            image = itemView.findViewById(R.id.image);
            privacy = itemView.findViewById(R.id.privacy);
        }
    }

    /**Joins the channel's meeting as admin. For video/live meeting types the user
     * first chooses quality and camera.*/
    private void Server2(String channelid, String title, String end, String uid) {

        // A local dialog hides the field of the same name, so each join has its own spinner,
        // dismissed on success, JSON error and network error.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The name is read again here rather than taken from the field, so a name saved after the
        // adapter was built is still the one passed as NAME.
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        String name = sp.getString("name", "");
        sp.getString("rtmp", "");
        sp.getString("admin", "");
        sp.getString("meetingID", "");
        sp.getString("email", "");
        sp.getString("phone", "");
        // Join, delete and transfer all post to this endpoint, and the "type" form field tells
        // them apart.
        String url = SERVER.URL() + "golive_con.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("ServerData", response);
                try {
                    // Expects an object whose "GoLive" array holds the result in its first
                    // element. Any missing key makes getString throw, which lands in the catch
                    // below.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String res = jsonObject1.getString("res");
                    String limits = jsonObject1.getString("limits");
                    String type = jsonObject1.getString("type");
                    String privacy = jsonObject1.getString("privacy");
                    String pass = jsonObject1.getString("pass");
                    String free = jsonObject1.getString("free");
                    String ch = jsonObject1.getString("ch");
                    String time = jsonObject1.getString("time");
                    String cdn = jsonObject1.getString("cdn");
                    String type2 = jsonObject1.getString("type2");
                    // This uid hides the method parameter, so the uid extra is the server's value,
                    // not the row's.
                    String uid = jsonObject1.getString("uid");
                    // Only "success" launches the meeting. Every other res value maps to a message
                    // or dialog, and an unknown one gets the generic error.
                    if (res.equals("success")) {
                        SharedPreferences.Editor editor = sp.edit();

                        // commit writes synchronously, so "admin" is already "yes" in the
                        // preferences when the meeting activity starts.
                        editor.putString("admin", "yes");
                        editor.commit();
                        final Intent finalI = new Intent(context, MultiActivity.class);
                        // The channel is trimmed and lowercased for the activity, while getParams
                        // sends the untrimmed row text as meetingID.
                        finalI.putExtra("CHANNEL", channelid.trim().toLowerCase());
                        finalI.putExtra("URL", "");
                        finalI.putExtra("NAME", name);
                        finalI.putExtra("role", "admin");
                        finalI.putExtra("pass", pass);
                        finalI.putExtra("type", type);
                        finalI.putExtra("privacy", privacy);
                        finalI.putExtra("limites", limits);
                        finalI.putExtra("title", title);
                        finalI.putExtra("uid", uid);
                        finalI.putExtra("free", free);
                        finalI.putExtra("cdn", cdn);
                        finalI.putExtra("ch", ch);
                        finalI.putExtra("time", time);
                        finalI.putExtra("type2", type2);
                        // Any non-empty end adds the "end" flag; the enter button always passes
                        // "", so it is left out there.
                        if (!end.equals("")) {
                            finalI.putExtra("end", "true");
                        }
                        // Only these three types ask for quality and camera first. Any other type
                        // starts the meeting at once without "quality" or "camera" extras.
                        if (type.equals("video1") || type.equals("live1") || type.equals("vchurch1")) {
                            View view = LayoutInflater.from(context).inflate(R.layout.join_meeting_layout, null, false);
                            Button join = view.findViewById(R.id.join);
                            RadioGroup quality = view.findViewById(R.id.radioQuality);
                            RadioGroup camera = view.findViewById(R.id.radioCamera);
                            join.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            // The dialog cannot be cancelled, so Continue is the only way to close
                            // it and go on.
                            new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(false).setView(view).setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The checked IDs are read when Continue is tapped, and each
                                    // is looked up in the inflated view to get the button's text.
                                    int selectedQuality = quality.getCheckedRadioButtonId();
                                    int selectedCamera = camera.getCheckedRadioButtonId();
                                    RadioButton buttonQuality = view.findViewById(selectedQuality);
                                    RadioButton buttonCamera = view.findViewById(selectedCamera);
                                    String cameraOpt = buttonCamera.getText().toString();
                                    String qualityOpt = buttonQuality.getText().toString();
                                    finalI.putExtra("quality", qualityOpt);
                                    // Camera text "No" maps to "false" and "Yes" to "true". Any
                                    // other label closes the dialog without starting the activity.
                                    if (cameraOpt.equals("No")) {
                                        finalI.putExtra("camera", "false");
                                        context.startActivity(finalI);
                                    } else if (cameraOpt.equals("Yes")) {
                                        finalI.putExtra("camera", "true");
                                        context.startActivity(finalI);
                                    }
                                }
                            }).show();
                        } else {
                            context.startActivity(finalI);
                        }
                    } else if (res.equals("nosub")){
                        Message.message(context,"No valid subscription plan");
                        new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(true).setTitle("Subscription").setMessage("Subscribe to a plan").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context,Subscription.class));
                            }
                        }).setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                    else if (res.equals("expired")){
                        Message.message(context,"Subscription expired");
                        new androidx.appcompat.app.AlertDialog.Builder(context).setCancelable(true).setTitle("Subscription").setMessage("Would you like to renew your subscription").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context,Subscription.class));
                            }
                        }).setNegativeButton("No yet", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                    else if (res.equals("nomeeting")) {
                        Message.message(context, "No new meeting");
                    } else if (res.equals("try")) {
                        Message.message(context, "Try again");
                    } else if (res.equals("exceed")) {
                        Message.message(context, "Maximum admin reached");
                    } else {
                        Message.message(context, "Error try again later");
                    }
                } catch (JSONException e) {
                    // The dialog was already dismissed at the top of onResponse, so this second
                    // dismiss changes nothing. The toast appends the exception text to the
                    // message.
                    Message.message(context, "Error connecting"+e.toString());
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers timeouts, HTTP errors and no connection alike; the user sees one generic
                // message.
                progressDialog.dismiss();
                Message.message(context, "Error connecting");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Only the type and the row's channel ID are sent. The user is not named in the
                // form, so the server side decides whose subscription applies.
                Map<String, String> map = new HashMap<>();
                map.put("type", "join");
                map.put("meetingID", channelid);
                return map;
            }
        };
        // A 30000 ms timeout with 0 retries means the POST is sent once. A slow server reaches the
        // error listener after about 30 seconds rather than repeating the join.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // One application-wide RequestQueue is shared by every call.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**Delete channel here*/
    public void DeleteChannel(final String channelID) {
        // Each delete has its own spinner, which is not cancelable, so the user waits for the
        // answer or the timeout.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = SERVER.URL() + "golive_con.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                // The whole body must equal "success" exactly. Any other text, including
                // surrounding whitespace, is treated as a failure.
                if (response.equals("success")) {
                    // Removes the channel from local storage before telling the host. The adapter
                    // never edits data itself, so the host has to refresh the list.
                    dataSql2.DelChannel(channelID);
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
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("channelID", channelID);
                map.put("type", "deleteChannel");
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        // Delete and transfer share the tag "jsoncontact", so cancelling that tag on the queue
        // cancels both kinds of pending request.
        stringRequest.setTag("jsoncontact");
        // Like the join request, a delete is tried once with a 30 s timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**Transfer channel here*/
    public void TransferChannel(final String rec, final String channelID) {
        //Progress dialog
        final ProgressDialog dialog = new ProgressDialog(context);
        // The dialog is non-cancelable, so the transfer form stays open underneath until the
        // server answers or the request times out.
        dialog.setMessage("Processing");
        dialog.setCancelable(false);
        dialog.show();
        String url = SERVER.URL() + "golive_con.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // On success the form is closed and the channel is removed locally exactly as on
                // delete, because it no longer appears among this user's channels.
                if (response.equals("success")) {
                    alertDialogT.dismiss();
                    dataSql2.DelChannel(channelID);
                    deleteMeeting.Delete("delete");
                } else if (response.equals("null")) {
                    Message.message(context, "Enter required info");
                } else if (response.equals("invalid")) {
                    Message.message(context, "Invalid meeting ID");
                } else {
                    Message.message(context, "Try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.message(context, "Error connecting");
                dialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                //Network request
                Map<String, String> map = new HashMap<>();
                // The channel ID and recipient arrive already lowercased from the promote handler,
                // and type selects the transfer action on the shared endpoint.
                map.put("channelID", channelID);
                map.put("rec", rec);
                map.put("type", "transferChannel");
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        stringRequest.setTag("jsoncontact");
        // Sent once with a 30 s timeout and no retry, so a transfer cannot be posted twice by the
        // retry policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}
