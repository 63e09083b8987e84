/*
 * Shows a searchable list of channels or events, read from a local SQLite cache that is refilled
 * from the server. onCreate reads the "title" and "type" extras, then either downloads fresh rows
 * through LoadChannels or, when offline, shows the cache through GetEvents. LoadChannels posts one
 * Volley request, replaces the cached rows through insertChannel, then calls GetEvents to redraw.
 * GetEvents calls LoadChannels again when the cache is empty and no download has succeeded yet.
 * Typing in the search box re-queries only the cache, and the views and adapters sit in static
 * fields that onDestroy clears only when this instance still owns them.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.sellania.meetings.Adaptor.SearchPromoChannelsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql2;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchChannels extends AppCompatActivity implements TextWatcher {
    /**
     * Static, so every open instance of this screen shares these views and adapters; onCreate of
     * the newest instance overwrites them, which is why onDestroy checks ownership before
     * clearing.
     */
    static SwipeRefreshLayout swipeRefreshLayout;
    static RequestQueue requestQueue;
    Snackbar snackbar;
    static RecyclerView recyclerView;
    ProgressBar progressBar;
    EditText search;
    DataSql2 dataSql2;
    SharedPreferences sp;
    Context context;
    static EventsAdapter eventsAdapter;
    static SearchPromoChannelsAdapter promoChannelsAdapter;
    static SlideInBottomAnimationAdapter ani, ani2, ani3;
    Intent intent;
    /**
     * type comes from the launching intent and decides two things: the filter passed to the local
     * query, and the adapter, where "channels" selects SearchPromoChannelsAdapter and any other
     * value selects EventsAdapter.
     */
    String title,type;
    /**
     * Counts downloads that returned at least one row; while it is 0, an empty local result in
     * GetEvents starts a download, and once it is 1 or more an empty result is simply shown as an
     * empty list.
     */
    int loader=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_channels);
        intent=getIntent();
        title=intent.getStringExtra("title");
        type=intent.getStringExtra("type");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.search_rec);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(this);
        dataSql2 = new DataSql2(context);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        // The indicator must be pulled 400 px before onRefresh fires, so short accidental drags do
        // not start a download.
        swipeRefreshLayout.setDistanceToTriggerSync(400);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NetworkUtil networkUtil = new NetworkUtil(context);
                String status = networkUtil.getConnectivityStatus();
                // Offline, the refresh shows a short message and redraws from the cache instead of
                // leaving the spinner with nothing to load.
                if (status.equals("none")) {
                    Message.message(context, "No internet");
                    GetEvents("");

                } else {
                    LoadChannels();
                }
            }
        });

        NetworkUtil networkUtil = new NetworkUtil(context);
        String status = networkUtil.getConnectivityStatus();
        // Same online/offline choice as the pull-to-refresh handler, made once when the screen
        // opens.
        if (status.equals("none")) {

            Snackbar.make(findViewById(android.R.id.content), "No internet", Snackbar.LENGTH_LONG).show();
            GetEvents("");
        } else {
            LoadChannels();
        }
    }
    /**
     * Rebuilds the list from the local cache filtered by this.type and the given search text; an
     * empty string is passed for the unfiltered list, both on first load and when the search box
     * is cleared.
     */
    public void GetEvents(String search) {
        Cursor getlocalEvents = dataSql2.SearchPromoChannels(this.type,"",search);

        // A first visit with an empty cache triggers a download; after one successful download
        // this no longer fires, so a search with no matches does not hit the server.
        if (getlocalEvents.getCount() < 1 && loader < 1) {
            LoadChannels();
        }
        // An empty adapter is attached before reading, so a query with no rows clears whatever
        // list was shown before.
        List<CommentModel> posts = new ArrayList<>();
        if(this.type.equals("channels")){
            promoChannelsAdapter = new SearchPromoChannelsAdapter(context, posts);
            ani2 = new SlideInBottomAnimationAdapter(promoChannelsAdapter);
            recyclerView.setAdapter(ani2);
        }
        else {
            eventsAdapter = new EventsAdapter(context, posts);
            ani2 = new SlideInBottomAnimationAdapter(eventsAdapter);
            recyclerView.setAdapter(ani2);
        }

        // The adapter is rebuilt and reattached after each row is added, so once the loop ends the
        // attached adapter holds every row from the cursor.
        while (getlocalEvents.moveToNext()) {
            CommentModel post = new CommentModel();
            post.setUid(getlocalEvents.getString(1));
            post.setChannelID(getlocalEvents.getString(2));
            post.setTitle(getlocalEvents.getString(3));
            post.setDetails(getlocalEvents.getString(4));
            post.setImage(getlocalEvents.getString(5));
            post.setType(getlocalEvents.getString(6));
            post.setPrivacy(getlocalEvents.getString(7));
            post.setPass(getlocalEvents.getString(8));
            post.setStatus(getlocalEvents.getString(9));
            // The time is read from cursor column 12; columns 10 and 11 are not read into the
            // model, and meetings is always set to 0 here.
            post.setTime(getlocalEvents.getString(12));
            post.setMeetings(0);

            posts.add(post);


            if(this.type.equals("channels")){
                promoChannelsAdapter = new SearchPromoChannelsAdapter(context, posts);
                ani2 = new SlideInBottomAnimationAdapter(promoChannelsAdapter);
                recyclerView.setAdapter(ani2);
            }
            else {
                eventsAdapter = new EventsAdapter(context, posts);
                ani2 = new SlideInBottomAnimationAdapter(eventsAdapter);
                recyclerView.setAdapter(ani2);
            }
        }
        // The cursor is closed only after every row has been copied into posts, since the models
        // keep plain strings and not the cursor.
        getlocalEvents.close();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // Grid managers are built but the list always uses the linear layout
        StaggeredGridLayoutManager mGr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mGr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            mGr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }

        // The linear manager is the one applied, so landscape still shows a single column.
        recyclerView.setLayoutManager(layoutManager);

    }
    /**
     * Fetches the channel list from the server, stores it in the local table and redraws; the
     * progress bar shows until either listener runs.
     */
    private void LoadChannels() {
        progressBar.setVisibility(View.VISIBLE);
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        String username = sp.getString("name", "");
        String UNIQUE_ID = UUID.randomUUID() + "";

        StringRequest request = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressBar.setVisibility(View.GONE);
                // Both success and failure stop the swipe spinner, because this method is also the
                // swipe refresh action.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Log21", response);

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("GoLive");
                    int limit = jsonArray.length();
                    // The local table is wiped only when the server sent at least one row; an
                    // empty array leaves the cached rows, loader and the list untouched.
                    if (limit >= 1) {
                        dataSql2.DelPromoChannels();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject channel = jsonArray.getJSONObject(i);

                            // Each of the 14 keys read below must be present, or getString throws
                            // JSONException and control jumps to the catch, which shows the retry
                            // snackbar; rows already inserted by then stay in the table.
                            String uid = channel.getString("uid");
                            String channelID = channel.getString("channelID");
                            String title = channel.getString("title");
                            String type = channel.getString("type");
                            String privacy = channel.getString("privacy");
                            String pass = channel.getString("pass");
                            String email= channel.getString("email");
                            String meetingID= channel.getString("meetingID");
                            String image= channel.getString("image");
                            String status= channel.getString("status");
                            String date= channel.getString("date");
                            String category= channel.getString("category");
                            String enddate= channel.getString("end_date");
                            String odr= channel.getString("odr");

                            // Arguments follow insertChannel's parameter order, with an empty
                            // string in the details slot; email, meetingID and date are read but
                            // not stored.
                            insertChannel(uid,title,channelID,"",type,privacy,pass,image,status,category,enddate,odr);
                        }
                        // GetEvents runs before loader is raised, so its loader check still sees
                        // the value from before this download.
                        GetEvents("");
                        loader++;
                    }

                } catch (JSONException e) {
                    swipeRefreshLayout.setRefreshing(false);
                    Message.message(context, "Error connecting" + e.toString());
                    Log.d("Log212", "Error connecting" + e.toString());

                    progressBar.setVisibility(View.GONE);
                    // An indefinite snackbar stays until its action is tapped, and the action
                    // starts the whole download again.
                    snackbar = Snackbar.make(findViewById(android.R.id.content), "Error connecting", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Retry gain", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LoadChannels();
                            snackbar.dismiss();
                        }
                    });
                    snackbar.show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        Message.message(context, "Error connecting");
                        // Network and server errors get the same indefinite retry snackbar as a
                        // malformed response.
                        snackbar = Snackbar.make(findViewById(android.R.id.content), "Error connecting", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Retry gain", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoadChannels();
                                snackbar.dismiss();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                        snackbar.show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The server is told only the request type; no user or device value is posted.
                params.put("type", "getPromoChannels");
                return params;
            }
        };


        // 30-second timeout with 0 retries, so a slow server produces one error callback after 30
        // s instead of repeated posts.
        final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The app's one queue; the tag lets onDestroy cancel this screen's requests.
        RequestQueue requestQueue = VolleySingleton.getsInstance().getRequestQueue();
        // Tagging with the activity lets onDestroy cancel this request, so its listeners do not
        // run against a destroyed screen.
        request.setTag(this);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

    /**
     * Packs one channel's fields into a map under the keys DataSql2.updatetPromoChannels expects
     * and hands it to the local database; it is called once per row from LoadChannels.
     */
    public void insertChannel(String uid, String title, String channelID, String details, String type, String privacy, String pass, String image, String status, String category, String enddate,String odr) {
        HashMap<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("title", title);
        data.put("channelID", channelID);
        data.put("details", details);
        data.put("privacy", privacy);
        data.put("image", image);
        data.put("status", status);
        data.put("type", type);
        data.put("pass", pass);
        data.put("category", category);
        data.put("enddate",enddate);
        data.put("odr", odr);


        dataSql2.updatetPromoChannels(data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            default:

                break;
            // The update item is reported as handled and does nothing else.
            case R.id.update:

                return true;
            // Up navigation behaves like the back button, then falls through to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Each keystroke re-queries the local cache only; both branches end up passing the current
        // text, with an empty box showing the unfiltered list.
        if(s.toString().equals("")){
            GetEvents("");
        }
        else{
            GetEvents(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity so no callback touches its views
        // after destruction.
        VolleySingleton.getsInstance().getRequestQueue().cancelAll(this);
        // The statics are cleared only if they still point at this activity's views; if a newer
        // instance has replaced them, destroying the older one leaves the newer screen working.
        if (swipeRefreshLayout != null && swipeRefreshLayout == findViewById(R.id.swipeContainer)) {
            swipeRefreshLayout = null;
            recyclerView = null;
            eventsAdapter = null;
            promoChannelsAdapter = null;
            ani = null;
            ani2 = null;
            ani3 = null;
        }
        super.onDestroy();
    }
}
