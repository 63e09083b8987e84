/*
 * Lists up to 100 stream records for the meetingID saved in preferences, read from Firestore,
 * newest first by the "odr" field. onCreate sets up the toolbar and reads the saved user values,
 * and onStart calls getStreams, so the list reloads each time the screen becomes visible. Delete,
 * called through the DeleteMeeting interface, removes one record from the same collection and then
 * calls getStreams to redraw. Every query and delete uses the path MyStreams/meetingID/meetingID.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.Adaptor.StreamsAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.databinding.ActivityStreamHistoryBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class StreamHistory extends AppCompatActivity implements DeleteMeeting {
    SharedPreferences sp;
    RecyclerView rec;
    SlideInBottomAnimationAdapter ani2;
    String name, email, phone, country,meetingID;


    private FirebaseFirestore db;
    /**
     * Static reference to the top-level "MyStreams" collection, set in onCreate before onStart can
     * query it.
     */
    static CollectionReference streamsCol;
    static CollectionReference ref;
    Context context;
    StreamsAdapter streamsAdapter;
    private ActivityStreamHistoryBinding binding;


    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStreamHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        db = FirebaseFirestore.getInstance();
        streamsCol = db.collection("MyStreams");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rec = (RecyclerView) findViewById(R.id.rec);
        sp = getSharedPreferences("golive", Context.MODE_PRIVATE);
        phone = sp.getString("phone", "");
        name = sp.getString("name", "");
        country = sp.getString("country", "");
        email = sp.getString("email", "");
        // The meetingID saved in the "golive" preferences, lower-cased as the join screens keep
        // streams, names both the document and its subcollection.
        meetingID = sp.getString("meetingID", "").toLowerCase();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here and not in onCreate refreshes the list whenever the user comes back to this
        // screen.
        getStreams();

    }

    /**
     * Queries MyStreams/meetingID/meetingID, sorted by "odr" from highest to lowest and capped at
     * 100 documents, and shows them through StreamsAdapter; only a success listener is attached,
     * so a failed query leaves the current list as it was.
     */
    public void getStreams() {
        streamsCol.document(meetingID).collection(meetingID).orderBy("odr", Query.Direction.DESCENDING).limit(100)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot value) {

                        // An empty result replaces the adapter with an empty list.
                        if (!value.isEmpty()) {
                            List<CommentModel> posts = new ArrayList<>();

                            for (DocumentSnapshot doc : value.getDocuments()) {
                                String meetingId = doc.getString("meetingID");
                                String date = doc.getString("date");
                                String likes = doc.getString("likes");


                                CommentModel model = new CommentModel();
                                // The row title shows the date, the same value stored as the date.
                                model.setTitle(date);
                                model.setMeetingID(meetingId);
                                model.setDate(date);
                                model.setLikes(likes);

                                posts.add(model);

                                // The adapter is rebuilt after each document, so the one left
                                // attached after the loop holds every document read.
                                streamsAdapter = new StreamsAdapter(context, posts);
                                ani2 = new SlideInBottomAnimationAdapter(streamsAdapter);
                                rec.setAdapter(ani2);

                            }
                            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            rec.setLayoutManager(layoutManager);

                        } else {
                            streamsAdapter = new StreamsAdapter(context, new ArrayList<CommentModel>());
                            ani2 = new SlideInBottomAnimationAdapter(streamsAdapter);
                            rec.setAdapter(ani2);
                        }

                    }
                });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void Delete(String id) {
        // The snackbar is only a notice; it closes on its own after the long duration whether or
        // not the delete has finished.
        Snackbar.make(findViewById(android.R.id.content), "Please wait..", Snackbar.LENGTH_LONG).show();


        streamsCol.document(meetingID).collection(meetingID).document(id).delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // The list is reloaded only on success; if the delete fails, nothing else
                        // happens and the row stays.
                        getStreams();
                    }
                });
    }
}
