/*
 * Extends Meetings, swapping in activity_main2 through layoutId and turning off the up arrow.
 * onCreate wires the channel and event search links, the plan screen, the return-to-meeting
 * button, pull to refresh, the security sheet and the floating menu, then draws the stored
 * promotions and, when online, LoadPromo fetches fresh ones. onResume shows the return button only
 * when the SP state named by activity1 is running or stoped, and refreshes the plan line. Security
 * and SecurityServer share the SP security flag: the sheet reads it, the button posts its
 * opposite, and a success reply stores the new value and redraws the sheet.
 */
package com.sellania.meetings;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sellania.meetings.Volley.VolleySingleton;
import com.sellania.meetings.Adaptor.EventsAdapter;
import com.sellania.meetings.Adaptor.PromoChannelsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.gogo.MultiActivity;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home after sign-in. Everything it shares with Meetings (join, start, the last 10 meetings,
 * view_all, menu_main and its handlers, Delete) is Meetings' own code, run on activity_main2,
 * whose content holds the same ids. Added here: promoted channels and events (DataSql2, refreshed
 * by type=getPromoChannels and by pull to refresh), the plan (sub, subText), back to a running
 * meeting, the account security sheet, and the RFAB to the screens nothing else opens.
 */
public class Main2Activity extends Meetings implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    RecyclerView channelsRec, eventRec;
    SwipeRefreshLayout swipeContainer;
    ProgressBar progress;
    /**
     * backToMeeting is shown or hidden in onResume; lockbtn flips the account lock.
     */
    Button backToMeeting, lockbtn;
    TextView subText, locktext;
    ImageView lockimg;
    /**
     * The security sheet: hidden in onCreate, shown by Security and hidden again by close_sheet.
     */
    View sheet;
    /**
     * Kept so a menu choice can close the menu with toggleContent before opening its screen.
     */
    RapidFloatingActionHelper rfabHelper;
    /**
     * Opened once in onCreate; Promo, promo and LoadPromo all read or write through it.
     */
    DataSql2 dataSql2;

    @Override
    protected int layoutId() {
        // The layout Meetings' setup uses; its content holds the same ids Meetings looks up.
        return R.layout.activity_main2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: context, sp and the support action bar used below are set up by
        // Meetings.
        super.onCreate(savedInstanceState);
        // The home has nothing to go up to.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Needs context, which is only available after super.onCreate.
        dataSql2 = new DataSql2(context);
        channelsRec = findViewById(R.id.channels_rec);
        eventRec = findViewById(R.id.event_rec);
        // Both promotion lists scroll sideways.
        channelsRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        eventRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        progress = findViewById(R.id.progress);
        subText = findViewById(R.id.subText);
        backToMeeting = findViewById(R.id.backToMeeting);

        findViewById(R.id.vch).setOnClickListener(v -> search("channels", "Channels"));
        findViewById(R.id.vevent).setOnClickListener(v -> search("events", "Events"));
        findViewById(R.id.sub).setOnClickListener(v -> {
            Intent intent = new Intent(context, Subscription.class);
            // The credit extra is passed on only when this screen was itself started with it.
            if (getIntent().hasExtra("credit")) {
                intent.putExtra("credit", getIntent().getStringExtra("credit"));
            }
            startActivity(intent);
        });
        // With no extras the room class finds the running room and brings it to the front.
        backToMeeting.setOnClickListener(v -> startActivity(new Intent(context, MultiActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));

        swipeContainer = findViewById(R.id.swipeContainer);
        // A 400 px pull is needed before a refresh starts.
        swipeContainer.setDistanceToTriggerSync(400);
        swipeContainer.setOnRefreshListener(() -> {
            if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                Message.message(context, "No internet");
                // Offline there is no reply to clear the spinner, so it is stopped here.
                swipeContainer.setRefreshing(false);
            } else {
                LoadPromo();
            }
        });

        sheet = findViewById(R.id.bottom_sheet_behavior_id);
        locktext = findViewById(R.id.locktext);
        lockimg = findViewById(R.id.lockimg);
        lockbtn = findViewById(R.id.lockbtn);
        sheet.setVisibility(View.GONE);
        findViewById(R.id.close_sheet).setOnClickListener(v -> sheet.setVisibility(View.GONE));
        lockbtn.setOnClickListener(v -> {
            if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
                Message.message(context, "No internet");
            } else {
                // Posts the opposite of the stored flag; a missing flag counts as "no", so the
                // first tap locks. Stored "yes" posts "no".
                SecurityServer(sp.getString("security", "no").equals("yes") ? "no" : "yes");
            }
        });

        // FAB, built as MyChannels builds its own
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        // This activity receives both label and icon taps; both go to onRFACItemIconClick.
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        List<RFACLabelItem> items = new ArrayList<>();
        // The third argument is the position matched in onRFACItemIconClick, so this order and
        // that chain must change together.
        items.add(item("My channels", android.R.drawable.ic_menu_agenda, 0));
        items.add(item("My notes", android.R.drawable.ic_menu_edit, 1));
        items.add(item("My recordings", android.R.drawable.ic_btn_speak_now, 2));
        items.add(item("Stream history", android.R.drawable.ic_menu_recent_history, 3));
        items.add(item("Join broadcast", android.R.drawable.ic_media_play, 4));
        items.add(item("Security", android.R.drawable.ic_lock_lock, 5));
        rfaContent.setItems(items).setIconShadowColor(Color.GRAY);
        rfabHelper = new RapidFloatingActionHelper(context,
                (RapidFloatingActionLayout) findViewById(R.id.activity_main_rfal),
                (RapidFloatingActionButton) findViewById(R.id.activity_main_rfab),
                rfaContent).build();

        // Stored promotions are drawn first, so the lists fill before, or without, a network
        // reply.
        Promo();
        if (new NetworkUtil(context).getConnectivityStatus().equals("none")) {
            Message.message(context, "No internet");
        } else {
            LoadPromo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two lookups: activity1 holds the name of another key, and that key's value is the room
        // state.
        String state = sp.getString(sp.getString("activity1", ""), "");
        // "stoped" is matched as spelled in the stored state.
        backToMeeting.setVisibility(state.equals("running") || state.equals("stoped") ? View.VISIBLE : View.GONE);
        subText.setText(plan());
    }

    /** The plan as Subscription names it, from the SP keys Login and Subscription keep. */
    private String plan() {
        // An empty end_date means no paid plan, and the free text is shown whatever the other keys
        // hold.
        String end = sp.getString("end_date", "");
        if (end.equals("")) {
            return "Free plan: audio conferencing, 5 participants";
        }
        String type = sp.getString("meetingType", "");
        String limits = sp.getString("limits", "");
        // "audio" and "both" are named explicitly; any other type, empty included, reads as the
        // video plan.
        String name = type.equals("audio") ? "Audio conferencing plan"
                : type.equals("both") ? "Audio / Video conferencing plan" : "Video conferencing plan";
        // Limits of "1000" show as unlimited: type "both" with limits "50" gives "Audio / Video
        // conferencing plan, 50 participants, ends " followed by the stored end_date.
        return name + ", " + (limits.equals("1000") ? "unlimited" : limits) + " participants, ends " + end;
    }

    private void search(String type, String title) {
        Intent intent = new Intent(context, SearchChannels.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private RFACLabelItem item(String label, int icon, int position) {
        // The position is stored as the item's wrapper; both icon colours are the same purple, so
        // a press shows no change.
        return new RFACLabelItem<Integer>().setLabel(label).setResId(icon)
                .setIconNormalColor(0xff8f3bc6).setIconPressedColor(0xff8f3bc6).setWrapper(position);
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        // Label taps behave exactly like icon taps.
        onRFACItemIconClick(position, item);
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        // Closes the menu first, so it is not left open behind the next screen.
        rfabHelper.toggleContent();
        if (position == 0) startActivity(new Intent(context, MyChannels.class));
        else if (position == 1) startActivity(new Intent(context, MyNoteActivity.class));
        else if (position == 2) startActivity(new Intent(context, MyRecordingsActivity.class));
        else if (position == 3) startActivity(new Intent(context, StreamHistory.class));
        else if (position == 4) startActivity(new Intent(context, JoinBroadcast.class));
        else if (position == 5) Security();
    }

    /**
     * Shows the security sheet: whether this account's meetings are locked (SP security, "yes"),
     * which the join screens report as "Account locked".
     */
    private void Security() {
        boolean locked = sp.getString("security", "no").equals("yes");
        // meetingID comes from Meetings; the text states what the flag means for anyone holding
        // that ID.
        locktext.setText(locked
                ? "Meetings locked: nobody can join the meetings of " + meetingID
                : "Meetings unlocked: anyone with the meeting ID " + meetingID + " can join");
        lockbtn.setText(locked ? "Unlock" : "Lock");
        // Red background when locked, green when unlocked.
        lockimg.setImageResource(locked ? R.drawable.round_bg_red : R.drawable.round_bg_success);
        sheet.setVisibility(View.VISIBLE);
    }

    /** Posts type=security (yes locks, no unlocks); the reply is a word, success or other. */
    private void SecurityServer(final String security) {
        progress.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.setVisibility(View.GONE);
                        // The local flag changes only on "success", so a failed request leaves the
                        // sheet showing the old state.
                        if (response.equals("success")) {
                            // commit writes the flag before Security redraws the sheet from it.
                            sp.edit().putString("security", security).commit();
                            Security();
                        } else {
                            Message.message(context, "Error try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.setVisibility(View.GONE);
                Message.message(context, "Error connecting");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The account's meeting ID identifies whose meetings are locked or unlocked.
                params.put("meetingID", meetingID);
                params.put("security", security);
                params.put("type", "security");
                return params;
            }
        };
        // A 30000 ms timeout with no retry, so each lock tap is sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the app-wide queue, unlike the per-screen queue of the sign-in screen.
        VolleySingleton.getsInstance().getRequestQueue().add(request);
    }

    /** Shows the stored promoted channels and events. */
    public void Promo() {
        // Both lists get new adapters on each call, so any redraw reflects the current table.
        channelsRec.setAdapter(new SlideInBottomAnimationAdapter(new PromoChannelsAdapter(context, promo("channels"))));
        eventRec.setAdapter(new SlideInBottomAnimationAdapter(new EventsAdapter(context, promo("events"))));
    }

    /** One category of the promochannels table, read as SearchChannels reads it. */
    private List<CommentModel> promo(String category) {
        Cursor cursor = dataSql2.getPromoChannels(category, "");
        List<CommentModel> posts = new ArrayList<>();
        while (cursor.moveToNext()) {
            CommentModel post = new CommentModel();
            // Columns 10 and 11 are not read; column 12 is taken as the time.
            post.setUid(cursor.getString(1));
            post.setChannelID(cursor.getString(2));
            post.setTitle(cursor.getString(3));
            post.setDetails(cursor.getString(4));
            post.setImage(cursor.getString(5));
            post.setType(cursor.getString(6));
            post.setPrivacy(cursor.getString(7));
            post.setPass(cursor.getString(8));
            post.setStatus(cursor.getString(9));
            post.setTime(cursor.getString(12));
            // Promoted rows carry no meeting count, so it is set to zero.
            post.setMeetings(0);
            posts.add(post);
        }
        cursor.close();
        return posts;
    }

    /**
     * Posts type=getPromoChannels; a non-empty GoLive array replaces the promochannels table, as
     * SearchChannels does, and the lists are redrawn.
     */
    private void LoadPromo() {
        progress.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.setVisibility(View.GONE);
                        // Both progress indicators are cleared whatever the reply holds.
                        swipeContainer.setRefreshing(false);
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("GoLive");
                            // An empty array keeps the stored promotions instead of clearing the
                            // table.
                            if (jsonArray.length() >= 1) {
                                // The table is emptied once, then every row of the reply is
                                // inserted, so stale promotions do not remain.
                                dataSql2.DelPromoChannels();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject channel = jsonArray.getJSONObject(i);
                                    HashMap<String, String> data = new HashMap<>();
                                    data.put("uid", channel.getString("uid"));
                                    data.put("title", channel.getString("title"));
                                    data.put("channelID", channel.getString("channelID"));
                                    // details is stored empty; the reply's own details are not
                                    // read.
                                    data.put("details", "");
                                    data.put("type", channel.getString("type"));
                                    data.put("privacy", channel.getString("privacy"));
                                    data.put("pass", channel.getString("pass"));
                                    data.put("image", channel.getString("image"));
                                    data.put("status", channel.getString("status"));
                                    data.put("category", channel.getString("category"));
                                    // The server's end_date is stored under the column name
                                    // enddate.
                                    data.put("enddate", channel.getString("end_date"));
                                    data.put("odr", channel.getString("odr"));
                                    dataSql2.updatetPromoChannels(data);
                                }
                                // Redrawn once, after every row is stored, not per row.
                                Promo();
                            }
                        } catch (JSONException e) {
                            Log.d("Log212", "Error connecting" + e.toString());
                            Message.message(context, "Error connecting");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                Message.message(context, "Error connecting");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The only parameter; the reply holds promotions for all categories, split later
                // by promo.
                params.put("type", "getPromoChannels");
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getsInstance().getRequestQueue().add(request);
    }
}
