/*
 * Lists notes as cards from list_note2, each showing a title, the note body with its HTML removed
 * by Jsoup, a date, a uid and a meeting uid. Tapping the card or its edit button sends the row's
 * uid and meeting uid with "edit" to the hosting Context, which must implement NoteClicked. The
 * close button sends "delete" in the same way. The share button builds a plain-text ACTION_SEND
 * intent from the displayed title and body. Each click reads the ids back from the holder's
 * TextViews, so the values sent always match the row bound last.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.sellania.meetings.WordColor;
import com.sellania.meetings.gogo.NoteClicked;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;

public class NotesAdapter2 extends RecyclerView.Adapter<NotesAdapter2.ViewHolder> {
    AlertDialog detilDialog;
    List<CommentModel> data= Collections.emptyList();
    RequestQueue requestQueue = null;
    LayoutInflater layoutInflater ;
    Context context;
    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    WordColor wordColor;

    ArrayList<String> array;
    NoteClicked noteClicked;

    /**
     * These are static, so all NotesAdapter2 instances share one value, and every constructor call
     * sets both back to their start values.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    public NotesAdapter2(Context context, List<CommentModel> data){
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        // WordColor receives the adapter's Context, and bind hands it the lowercased first letter
        // of each non-empty title.
        wordColor = new WordColor(context);
        // The constructor fails with ClassCastException if the Context does not implement
        // NoteClicked.
        noteClicked = (NoteClicked) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.list_note2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommentModel current = data.get(position);
        holder.title.setText(current.getTitle());
        // Jsoup keeps only the text content and collapses whitespace, so a note stored as "<p>Call
        // <i>Tom</i></p>" is shown as "Call Tom".
        holder.note.setText(Jsoup.parse(current.getNote()).text());
        holder.uid.setText(current.getUid());
        holder.meetingUid.setText(current.getMeetingUID());
        holder.date.setText(current.getDate());
        // The null and empty checks come before substring(0,1), which would throw on "". A title
        // of "Agenda" passes "a".
        if(current.getTitle()!=null){
            if(!current.getTitle().equals("")){
                String first = current.getTitle().substring(0,1).toLowerCase();
                wordColor.cls(first);
            }
        }

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findViewById returns the view itself when its id matches, so this reads the uid
                // currently shown by this holder.
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView muid = holder.meetingUid.findViewById(R.id.meetinguid);
                noteClicked.NoteResponse(uid.getText().toString(), muid.getText().toString(), "edit" );
            }
        });

        // Tapping anywhere on the card does the same as the edit button: it sends the shown uid
        // and meeting uid with "edit".
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView muid = holder.meetingUid.findViewById(R.id.meetinguid);
                noteClicked.NoteResponse(uid.getText().toString(), muid.getText().toString(), "edit" );
            }
        });



        // This differs from the edit call only in the action string, "delete".
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView muid = holder.meetingUid.findViewById(R.id.meetinguid);
                noteClicked.NoteResponse(uid.getText().toString(), muid.getText().toString(), "delete" );
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView uid = holder.uid.findViewById(R.id.uid);
                TextView muid = holder.meetingUid.findViewById(R.id.meetinguid);
                TextView title = holder.title.findViewById(R.id.title);
                TextView details = holder.note.findViewById(R.id.details);

                // The text comes from the details view rather than the model and is parsed by
                // Jsoup again before sharing.
                String text = Jsoup.parse(details.getText().toString()).text();
                Intent share_Intent = new Intent();
                share_Intent.setAction(Intent.ACTION_SEND);
                share_Intent.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
                // For the title "Agenda" and the note "Call Tom", the shared text starts "Agenda
                // \n \n Call Tom", followed by a separator and a fixed credit line. The title also
                // goes in as EXTRA_SUBJECT.
                share_Intent.putExtra(Intent.EXTRA_TEXT, title.getText().toString() + " \n \n " + text + " \n \n Shared from GoLive Meetings App");
                share_Intent.setType("text/plain");
                // The intent is started directly without a chooser, so startActivity throws
                // ActivityNotFoundException when no app accepts text/plain ACTION_SEND.
                context.startActivity(share_Intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone and returns 0 after printing any
     * exception.
     */
    public static long timeStringToMilis(String time){
        SimpleDateFormat template = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeInMilliseconds=0;
        try {
            Date d = template.parse(time);
            timeInMilliseconds = d.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return  timeInMilliseconds;
    }




    /**
     * Holds each card's views, which are looked up once per inflated layout. image and play are
     * never assigned and stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView note;
        TextView meetingUid;
        TextView uid;
        ImageButton close;
        Button edit;
        CardView cardView;
        ImageView image;
        ImageButton play;
        TextView date;
        ImageButton share;

        public ViewHolder(View v)
        {
            super(v);
            title = v.findViewById(R.id.title);
            note = v.findViewById(R.id.details);
            meetingUid = v.findViewById(R.id.meetinguid);
            uid = v.findViewById(R.id.uid);
            cardView = v.findViewById(R.id.card_view);
            close = v.findViewById(R.id.close);
            edit = v.findViewById(R.id.edit);
            date = v.findViewById(R.id.date);
            share = v.findViewById(R.id.share);


        }

    }
}
