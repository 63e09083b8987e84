/*
 * Loads one stream's comments from Firestore and shows them in an animated RecyclerView.
 * onCreateView inflates the layout, opens the collection references and calls Data with the static
 * uid, so that field must be assigned before the fragment's view is created. Data runs one ordered
 * query. Its success callback runs later on the main thread, turns each document into a
 * CommentModel, and attaches the adapter and layout manager. The collection references are static,
 * so each new view reassigns them for every instance of the class.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.Adaptor.CommentAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class Tab_comments2 extends Fragment {
    private FirebaseFirestore db;
    /**
     * uid must be set before onCreateView, because it names both the comment document and the
     * subcollection that Data queries.
     */
    static String uid, title, type;
    CommentAdapter commentAdapter;
    static CollectionReference ref, commentCol, userCol, likeCol;
    static SlideInBottomAnimationAdapter ani;
    Context context;
    SharedPreferences sp;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root2;
        root2 = inflater.inflate(R.layout.tab_comments2, container, false);
        context = getActivity();
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        recyclerView = root2.findViewById(R.id.rec_comment);
        db = FirebaseFirestore.getInstance();
        likeCol = db.collection("StreamLikes");
        userCol = db.collection("StreamAttendance");
        commentCol = db.collection("StreamComments");
        Data(uid);

        return root2;
    }

    public void Data(String uid) {
        // Reads StreamComments/{uid}/{uid}, a subcollection named like its parent document, sorted
        // ascending by the field odr. get() fetches once, so comments added later appear only when
        // the view is created again.
        commentCol.document(uid).collection(uid).orderBy("odr", Query.Direction.ASCENDING).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // With no comments, the RecyclerView is left with no adapter and no layout
                        // manager, so the list stays empty.
                        if (!queryDocumentSnapshots.isEmpty()) {
                            List<CommentModel> dataLt = new ArrayList<>();
                            commentAdapter = new CommentAdapter(context, dataLt);
                            ani = new SlideInBottomAnimationAdapter(commentAdapter);
                            recyclerView.setAdapter(ani);
                            for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                                String name = documentSnapshot.getString("name");
                                String email = documentSnapshot.getString("email");
                                String country = documentSnapshot.getString("country");
                                String comment = documentSnapshot.getString("comment");
                                String tm = documentSnapshot.getString("time");
                                documentSnapshot.getString("uuid");
                                // This local uid hides both the parameter and the static field, so
                                // the model gets the uid stored in the comment document.
                                String uid = documentSnapshot.getString("uid");

                                CommentModel commentModel = new CommentModel();

                                commentModel.setUid(uid);
                                commentModel.setName(name);
                                commentModel.setEmail(email);
                                commentModel.setCountry(country);
                                commentModel.setComment(comment);
                                commentModel.setImage("");
                                commentModel.setDate(tm);

                                dataLt.add(commentModel);
                                // Each document wraps the same growing list in a fresh adapter and
                                // animation wrapper. After three documents, the view holds the
                                // third adapter, which shows all three rows.
                                commentAdapter = new CommentAdapter(context, dataLt);
                                ani = new SlideInBottomAnimationAdapter(commentAdapter);
                                recyclerView.setItemAnimator(new ScaleInLeftAnimator());
                                recyclerView.setAdapter(ani);

                            }

                            // A RecyclerView lays out nothing without a layout manager, so the
                            // rows appear only once this vertical linear one is set after the
                            // loop.
                            RecyclerView.LayoutManager layM = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layM);


                        }
                    }
                });
    }
}
