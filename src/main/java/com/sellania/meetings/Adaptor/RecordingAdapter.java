/*
 * Binds recordings into list_recordings cards in a RecyclerView. Each card keeps the recording's
 * uid, meeting uid and file path in its own text views, and the click handlers read those views
 * back when tapped rather than using the bound model. The first letter of a non-empty title is
 * passed to a WordColor helper, and a static helper parses date strings.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.sellania.meetings.RecordClicked;
import com.sellania.meetings.WordColor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * Lists recordings. A card click forwards uid and meetingUid to the host with "edit", close
 * forwards them with "delete", and share sends plain text. The Context passed in must implement
 * RecordClicked. Play opens the recording's file.
 */
public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.ViewHolder> {
    Context context;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();
    LayoutInflater layoutInflater;
    /**
     * Static and shared by every RecordingAdapter; each constructor resets them to 0 and null.
     */
    private static int lastcheckedpos;
    private static CheckBox lastchecked;
    ArrayList<String> array;
    AlertDialog detilDialog;
    WordColor wordColor;
    RecordClicked recordClicked;

    RequestQueue requestQueue = null;
    AlertDialog alertDialog;



    public RecordingAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.lastchecked = null;
        this.lastcheckedpos = 0;
        this.array = new ArrayList<>();

        wordColor=new WordColor(context);
        // The cast runs at construction, so a Context that does not implement RecordClicked throws
        // ClassCastException here rather than on the first click.
        recordClicked=(RecordClicked)context;

    }


    @Override
    public RecordingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_recordings, parent, false);
        RecordingAdapter.ViewHolder holder = new RecordingAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecordingAdapter.ViewHolder holder, int position) {
        final CommentModel current = data.get(position);

        holder.title.setText(current.getTitle());
        // The Jsoup-stripped note is set first and then replaced by the fixed label set a few
        // lines down. The card and the share text both show that label.
        holder.note.setText(Jsoup.parse(current.getNote()).text());
        // link keeps the raw note, which Play treats as a file path.
        holder.link.setText(current.getNote());
        holder.uid.setText(current.getUid());
        holder.meetingUid.setText(current.getMeetingUID());
        holder.note.setText("GoLive_Meetings_recording");
        holder.date.setText(current.getDate());
        String alphabet="";

        // Only a non-empty title gives a letter, so "Board" gives "b"; a null or empty title skips
        // the call.
        if (current.getTitle() != null && !current.getTitle().equals("")) {
            alphabet = current.getTitle().substring(0, 1).toLowerCase();
            wordColor.cls(alphabet);
        }

        // Listeners are set again on each bind, so a recycled card acts on the views as last
        // bound.
        holder.play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView meetingUid = (TextView) holder.meetingUid.findViewById(R.id.meetinguid);
                TextView link = (TextView) holder.link.findViewById(R.id.link);
                // The link is the recording's file in the app's files, played through the app's
                // FileProvider.
                Uri uri = FileProvider.getUriForFile(context, "com.sellania.cloveworld.fileprovide", new File(link.getText().toString()));
                context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView meetingUid = (TextView) holder.meetingUid.findViewById(R.id.meetinguid);
                recordClicked.RecordResponse(uid.getText().toString(),meetingUid.getText().toString(),"edit");

            }

        });

        holder.close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView meetingUid = (TextView) holder.meetingUid.findViewById(R.id.meetinguid);
                recordClicked.RecordResponse(uid.getText().toString(),meetingUid.getText().toString(),"delete");

            }

        });


        holder.share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                TextView uid = (TextView) holder.uid.findViewById(R.id.uid);
                TextView meetingUid = (TextView) holder.meetingUid.findViewById(R.id.meetinguid);
                TextView title = (TextView) holder.title.findViewById(R.id.title);
                TextView details = (TextView) holder.note.findViewById(R.id.details);


                // Jsoup strips any markup. For a title "Board", the text becomes "Board \n \n
                // GoLive_Meetings_recording \n \n Shared from GoLive Meetings App".
                String detailsText =  Jsoup.parse(details.getText().toString()).text();

                Intent shareIntent = new Intent();

                shareIntent.setAction(Intent.ACTION_SEND);

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
                shareIntent.putExtra(Intent.EXTRA_TEXT, title.getText().toString() + " \n \n " + detailsText + " \n \n Shared from GoLive Meetings App");
                // No chooser is wrapped around this intent, so startActivity resolves it through
                // the system's default handling for text/plain.
                shareIntent.setType("text/plain");

                context.startActivity(shareIntent);

            }

        });



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * edit and image are never looked up, so they stay null.
         */
        TextView title,note,link,uid,meetingUid,date;
        ImageButton close,share;
        CardView cardView;
        Button edit;
        Button play;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            note = (TextView) view.findViewById(R.id.details);
            meetingUid = (TextView) view.findViewById(R.id.meetinguid);
            uid = (TextView) view.findViewById(R.id.uid);
            cardView = (CardView) view.findViewById(R.id.card_view);
            close = (ImageButton) view.findViewById(R.id.close);
            play = (Button)view.findViewById(R.id.play);
            date = (TextView) view.findViewById(R.id.date);
            share = (ImageButton) view.findViewById(R.id.share);
            link = (TextView) view.findViewById(R.id.link);

        }
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Any failure, a null string
     * included, is printed and returns 0.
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
}
