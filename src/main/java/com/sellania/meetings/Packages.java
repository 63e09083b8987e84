/*
 * Fetches package entries from the server and shows them in a list that supports pull-to-refresh.
 * LoadPackages posts a request tagged type=getpackages through a Volley queue, parses the GoLive
 * array of the JSON reply into CommentModel items and attaches them to the RecyclerView. A parse
 * failure and a network failure both hide the progress indicators and show a retry snackbar that
 * calls LoadPackages again. The request queue is created once and stopped when the activity is
 * destroyed, and leaving with back opens the Subscription screen.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.sellania.meetings.Adaptor.PackagesAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Packages extends AppCompatActivity {
    ProgressBar progressBar;
    Context context;
    Snackbar snackbar;
    SwipeRefreshLayout swipeRefreshLayout;
    SlideInBottomAnimationAdapter ani, ani2, ani3;
    RecyclerView recyclerView;
    SharedPreferences sp;
    PackagesAdapter packagesAdapter;
    /**
     * Created on the first load, reused by later refreshes and retries, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        recyclerView = findViewById(R.id.packages_rec);
        progressBar = findViewById(R.id.progress);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        // Sets how far the user must pull, 400, before onRefresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(400);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NetworkUtil networkUtil = new NetworkUtil(context);
                // When NetworkUtil reports "none", no request is sent, so the spinner has to be
                // stopped here; otherwise only the request callbacks stop it.
                if (networkUtil.getConnectivityStatus().equals("none")) {
                    Message.message(context, "No internet");
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    LoadPackages();
                }
            }
        });
        // The first load runs without the connectivity check, so a missing connection goes through
        // the error listener instead.
        LoadPackages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Routes the up arrow through onBackPressed, so it also leads to the Subscription screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void LoadPackages() {
        // The progress bar stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        sp = getSharedPreferences("golive", MODE_PRIVATE);
        String name = sp.getString("name", "");
        String id = String.valueOf(UUID.randomUUID());
        // Volley delivers both callbacks on the main thread, so they can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SERVER.URL() + "golive_con.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both indicators are hidden as soon as any reply arrives, before parsing, so a
                // parse failure also leaves them hidden.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Log21", response);
                try {
                    JSONObject recdata = new JSONObject(response.toString());
                    // getJSONArray throws JSONException if the reply is not a JSON object or has
                    // no GoLive key, which sends control to the catch block.
                    JSONArray result = recdata.getJSONArray("GoLive");
                    List<CommentModel> data = new ArrayList<>();
                    // The empty adapter is attached before parsing, so an empty array shows an
                    // empty list. If the third entry fails to parse, the two entries already added
                    // stay visible next to the retry snackbar.
                    packagesAdapter = new PackagesAdapter(context, data);
                    ani = new SlideInBottomAnimationAdapter(packagesAdapter);
                    recyclerView.setItemAnimator(new ScaleInLeftAnimator());
                    recyclerView.setAdapter(ani);
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject res = result.getJSONObject(i);
                        // Every listed field is required, because getString throws when a key is
                        // missing and that ends the loop; numeric values are returned as strings.
                        String limits = res.getString("limits");
                        String type = res.getString("type");
                        String uid = res.getString("uid");
                        String amount = res.getString("amount");
                        String amount1 = res.getString("amount1");
                        String name = res.getString("name");
                        String details = res.getString("details");
                        String duration = res.getString("duration");
                        String dollar = res.getString("dollar");
                        CommentModel commentModel = new CommentModel();
                        commentModel.setUid(uid);
                        commentModel.setName(name);
                        commentModel.setAmount(amount);
                        commentModel.setType(type);
                        commentModel.setLimit(limits);
                        commentModel.setDetails(details);
                        commentModel.setAmount1(amount1);
                        commentModel.setDuration(duration);
                        commentModel.setDollar(dollar);
                        data.add(commentModel);
                        // Each entry builds a new adapter over the same list, so the adapter
                        // attached last shows all the parsed entries.
                        packagesAdapter = new PackagesAdapter(context, data);
                        ani = new SlideInBottomAnimationAdapter(packagesAdapter);
                        recyclerView.setItemAnimator(new ScaleInLeftAnimator());
                        recyclerView.setAdapter(ani);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));

                } catch (JSONException ex) {
                    swipeRefreshLayout.setRefreshing(false);
                    // The message includes the exception text as well as the generic error.
                    Message.message(context, "Error connecting" + ex.toString());
                    progressBar.setVisibility(View.GONE);
                    // The indefinite snackbar stays until Retry is tapped, which starts a new load
                    // and then dismisses it.
                    snackbar = Snackbar.make(findViewById(android.R.id.content), "Error connecting", Snackbar.LENGTH_INDEFINITE).setAction("Retry gain", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LoadPackages();
                            snackbar.dismiss();
                        }
                    });
                    snackbar.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Message.message(context, "Error connecting");
                // Network failures, timeouts and HTTP error statuses all arrive here and use the
                // same retry path as a parse failure.
                snackbar = Snackbar.make(findViewById(android.R.id.content), "Error connecting", Snackbar.LENGTH_INDEFINITE).setAction("Retry gain", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoadPackages();
                        snackbar.dismiss();
                    }
                });
                snackbar.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The only form field sent is type=getpackages.
                Map<String, String> paramV = new HashMap<>();
                paramV.put("type", "getpackages");
                return paramV;
            }
        };

        // A 30000 ms timeout with 0 retries means a server that does not answer fails once after
        // 30 seconds and goes straight to the error listener.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The queue is created lazily so that refreshes and retries share it instead of creating
        // new ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatch threads when the activity goes away.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity first, then Subscription is started, so back always opens
        // that screen.
        startActivity(new Intent(context, Subscription.class));
    }
}
