/*
 * Lists live streams in a RecyclerView, one row per comment model, with a title, the meeting id,
 * and counts of likes, comments and attendees read from Firestore. Each bind wires two actions: a
 * delete button that asks for confirmation and then passes the model's date to the hosting
 * context's DeleteMeeting callback, and a card tap that opens ViewStreamReport. The counts and the
 * report share one key, the meeting id followed by the date, which names both a document and its
 * subcollection in each count query. The hosting context must implement DeleteMeeting.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.android.volley.RequestQueue;
import com.sellania.meetings.DeleteMeeting;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.sellania.meetings.ViewStreamReport;
import com.sellania.meetings.WordColor;
import com.sellania.meetings.gogo.NoteClicked;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StreamsAdapter extends RecyclerView.Adapter<StreamsAdapter.ViewHolder>  {


    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    Context context;
    ArrayList<String> array;
    LayoutInflater layoutInflater;
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;
    DeleteMeeting deleteMeeting;
    NoteClicked noteClicked;
    WordColor wordColor;
    private FirebaseFirestore db;

    /**
     * The collection references are static, so each new adapter reassigns them for every instance.
     */
    static CollectionReference userCol;
    static CollectionReference commentCol,likeCol,ref;

    public StreamsAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        deleteMeeting=(DeleteMeeting)context;

        db = FirebaseFirestore.getInstance();
        // Likes, attendance and comments each live in their own top-level collection.
        likeCol = db.collection("StreamLikes");
        userCol = db.collection("StreamAttendance");
        commentCol= db.collection("StreamComments");

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_streams, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Captured as final by the listeners and callbacks below; rebinding sets new listeners, so
        // a click acts on the row's latest model.
        final CommentModel current = data.get(position);


            // This shown text, such as "Live Stream (abc)" for title abc, is the same string later
            // sent to the report screen.
            holder.title.setText("Live Stream (" + current.getTitle() + ")");


        holder.meetingid.setText(current.getMeetingID());

        String date = current.getTitle();
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is deleted until Yes is pressed; No only closes the dialog. The callback
                // receives just the date, not the meeting id.
                new AlertDialog.Builder(context)
                        .setTitle("Delete stream")
                        .setMessage("Are you sure you want to delete this stream ( Live Stream "+current.getTitle()+") ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteMeeting.Delete(current.getDate());
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();

            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // findViewById on a view returns that view itself when its id matches, so this is
                // holder.title and the extra carries the displayed "Live Stream (...)" text.
                TextView t_title= holder.title.findViewById(R.id.title);

                Intent intent=new Intent(context,ViewStreamReport.class);
                intent.putExtra("title",t_title.getText().toString());
                // For meeting id "abc" and date "123" the uid extra is "abc123", the same key the
                // count queries use.
                intent.putExtra("uid",current.getMeetingID()+""+current.getDate());
                intent.putExtra("type","mt");
                context.startActivity(intent);

            }
        });


        // Like count is the number of documents with status "yes" in the keyed subcollection; for
        // example, three such documents show "3", and none shows "0". Only success is handled, so a
        // failed query leaves the field's earlier text. Results arrive asynchronously and are
        // written into this holder only if it still shows the same stream when they come back.
        final String boundKey = current.getMeetingID()+""+current.getDate();
        holder.boundKey = boundKey;
        // The document and subcollection names are equal, so for key abc123 this reads
        // StreamLikes/abc123/abc123.
        likeCol.document(current.getMeetingID()+""+current.getDate()).collection(current.getMeetingID()+current.getDate())
                .whereEqualTo("status", "yes").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (!boundKey.equals(holder.boundKey)) {
                    return;
                }
                if (!queryDocumentSnapshots.isEmpty()) {
                    String dd =String.valueOf(queryDocumentSnapshots.size());
                    holder.likeCount.setText(dd);

                } else {
                    holder.likeCount.setText("0");
                }

            }
        });

        // Unlike the like count, every document in the comment subcollection counts, with no
        // status filter; again only success is handled.
        commentCol.document(current.getMeetingID()+""+current.getDate()).collection(current.getMeetingID()+current.getDate())
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (!boundKey.equals(holder.boundKey)) {
                    return;
                }
                if (!queryDocumentSnapshots.isEmpty()) {
                    String dd =String.valueOf(queryDocumentSnapshots.size());
                    holder.commentCount.setText(dd);

                } else {
                    holder.commentCount.setText("0");
                }

            }
        });

        // Attendance is counted the same way, over every document in StreamAttendance under the
        // key.
        userCol.document(current.getMeetingID()+""+current.getDate()).collection(current.getMeetingID()+current.getDate())
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (!boundKey.equals(holder.boundKey)) {
                    return;
                }
                if (!queryDocumentSnapshots.isEmpty()) {
                    String dd =String.valueOf(queryDocumentSnapshots.size());
                    holder.usersCount.setText(dd);

                } else {
                    holder.usersCount.setText("0");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title,uid,meetingid,usersCount,commentCount,likeCount,date;
        ImageView image;
        ImageButton delete;
        Button edit;
        TextView note;
        ImageButton play;
        CardView cardView;
        /**
         * Key of the stream this holder currently shows; null until the first bind, and compared
         * by the count callbacks.
         */
        String boundKey;
        public ViewHolder(View itemView) {
            super(itemView);

          title= (TextView) itemView.findViewById(R.id.title);

            meetingid= (TextView) itemView.findViewById(R.id.meetingID);
            cardView=(CardView)itemView.findViewById(R.id.card_view);
            usersCount=(TextView)itemView.findViewById(R.id.usercount);
            commentCount=(TextView)itemView.findViewById(R.id.commentount);
            date=(TextView)itemView.findViewById(R.id.date);
            likeCount=(TextView)itemView.findViewById(R.id.likecount);
            delete=(ImageButton)itemView.findViewById(R.id.delete);




        }
    }


    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds; on null or
     * unparseable input the exception is printed and 0 returned.
     */
    public static long timeStringToMilis(String timestamp) {

        long milliSeconds = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = sdf.parse(timestamp);
            milliSeconds = d.getTime();
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return milliSeconds;
    }
}
