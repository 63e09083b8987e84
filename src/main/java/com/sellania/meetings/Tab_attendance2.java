/*
 * Fragment that lists meeting attendees fetched from Cloud Firestore rather than a local database.
 * onCreateView binds the list, points the static collection references at the stream likes,
 * attendance and comments collections, and calls Data with the static uid. Data runs an
 * asynchronous query and fills the list only when the result arrives, so the view is returned
 * before any rows appear.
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

import com.sellania.meetings.Adaptor.AttendanceAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class Tab_attendance2 extends Fragment {
RecyclerView recyclerView;
    SharedPreferences sp;
    Context context;
static SlideInBottomAnimationAdapter ani;
   static String title,uid,type,meetingID;
    private FirebaseFirestore db;
    /**
     * Static, so every instance shares these references and each onCreateView reassigns them.
     */
    static CollectionReference likeCol,userCol,commentCol,ref;
    AttendanceAdapter attendanceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.tab_attendance2, container, false);
        context=getActivity();
        sp =context. getSharedPreferences("golive",Context.MODE_PRIVATE);
        recyclerView=view.findViewById(R.id.rec_all_users);
        db= FirebaseFirestore.getInstance();
        likeCol=db.collection("StreamLikes");
        userCol=db.collection("StreamAttendance");
        commentCol=db.collection("StreamComments");
       
        Data(uid);
        return view;
    }

    public void Data(String uid){
        // Reads the subcollection named uid under the attendance document named uid; uid must be
        // set before the view is created.
        userCol.document(uid).collection(uid).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // An empty result leaves the list with no adapter; only a success listener
                        // is attached, so a failed query changes nothing on screen either.
                        if(!queryDocumentSnapshots.isEmpty()) {
                            List<CommentModel>myNewlist=new ArrayList<>();
                            attendanceAdapter=new AttendanceAdapter(context,myNewlist);
                            ani=new SlideInBottomAnimationAdapter(attendanceAdapter);
                            recyclerView.setAdapter(ani);
                            List<DocumentSnapshot> list = queryDocumentSnapshots.getDocuments();
                               for (DocumentSnapshot doc : list)
                                {
                                    // Each document supplies name, email and country; a field the
                                    // document lacks comes back as null.
                                    String name=doc.getString("name");
                                    String email=doc.getString("email");
                                    String dates=doc.getString("date");
                                    String country=doc.getString("country");
                                    CommentModel cd=new CommentModel();
                                    cd.setName(name);
                                    cd.setComment("");
                                    cd.setUid("");
                                    cd.setRole("");
                                    cd.setEmail(email);
                                    cd.setCountry(country);
                                    cd.setImage("");
                                    cd.setOnline(String.valueOf(true));
                                    cd.setMuted(String.valueOf(true));
                                    myNewlist.add(cd);
                                    // The adapter is rebuilt after each document over the same
                                    // growing list, so the last one attached shows every attendee.
                                    attendanceAdapter=new AttendanceAdapter(context,myNewlist);
                                   ani=new SlideInBottomAnimationAdapter(attendanceAdapter);
                                    recyclerView.setItemAnimator(new ScaleInLeftAnimator());
                                    recyclerView.setAdapter(ani);

                                    }

                            // The layout manager is set inside the callback, after the adapter,
                            // once per non-empty result.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(linearLayoutManager);

                        }
                   }
                });
    }

}
