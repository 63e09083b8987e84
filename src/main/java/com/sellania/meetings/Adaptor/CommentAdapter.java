/*
 * Shows a meeting's comments as cards, each with its author's name, text, country and a relative
 * time. The avatar is either a picture loaded with Glide or the first letter of the author's name.
 * A coloured label marks a private message sent to the current user or sent by them. A long press
 * passes the comment's email and uid to the hosting context through DeleteComment, so the context
 * must implement that interface.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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
import com.bumptech.glide.Glide;
import com.sellania.meetings.DeleteComment;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    LayoutInflater layoutInflater;
    List<CommentModel> data = Collections.emptyList();
    Context context;
    RequestQueue requestQueue = null;
    private static CheckBox lastchecked;
    private static int lastcheckedpos;
    ArrayList<String> array;
    AlertDialog detilDialog;
    DeleteComment deleteComment;
    /**
     * The cast below requires the context to implement DeleteComment, or construction throws
     * ClassCastException.
     */
    public CommentAdapter(Context context, List<CommentModel> data) {
        this.context=context;
        this.data=data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array=new ArrayList<String>();

        deleteComment=(DeleteComment) context;



    }

    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.list_comment,parent,false);
        CommentAdapter.ViewHolder viewHolder=new CommentAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final CommentAdapter.ViewHolder holder, int position) {
        // The raw date is set first, so the row still shows it when the date cannot be parsed.
        final CommentModel current = data.get(position);
        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());
        holder.date.setText(current.getDate());
        holder.country.setText(current.getCountry());
        holder.uid.setText(current.getUid());
        holder.email.setText(current.getEmail());

        //current time milis
        long currentTime = System.currentTimeMillis();
        //create your own date or get date and time from any other source
        String strDate = "2014-01-02 00:00:00";
        //parse this date
        long futureTime = timeStringToMilis(strDate);
        //list item time
        String itemTime = current.getDate();
        // A null or unparseable date gives 0; the raw date set above is then kept as it is.
        long datemilis=timeStringToMilis(itemTime);



        PrettyTime p = new PrettyTime();

        // Replaces the raw date with a PrettyTime phrase relative to now, such as a "minutes ago"
        // style text.
        if (datemilis != 0) {
            holder.date.setText(p.format(new Date(datemilis)));
        }


        // For a row with no name, the else branch below clears the initial and hides the picture
        // and the private label, so a recycled holder keeps no state from an earlier row.
        if(current.getName()!=null && !current.getName().isEmpty()){
        // getName must be non-empty here, because charAt(0) throws on an empty string.
        String firstChar = String.valueOf(current.getName().charAt(0)).toUpperCase();
        holder.btnimg.setText(firstChar);

        //image?
        if( current.getImage()==null){
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);
        }else if(current.getImage().equals("")){
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);
        }else{
            holder.image.setVisibility(View.VISIBLE);
            holder.btnimg.setVisibility(View.GONE);

            String c4=(current.getImage());
            Glide.with(holder.image.getContext()).load(c4).into( holder.image);
        }
            //Private
            if( current.getMsgToEmail()==null){
                holder.iprivate.setVisibility(View.GONE);
            }else if(current.getMsgToEmail().equals("")){
                holder.iprivate.setVisibility(View.GONE);
            }else if(current.getMsgToEmail().equals("all")){
                holder.iprivate.setVisibility(View.GONE);
            }
            else if(current.getMsgToEmail().equals(current.getMyEmail())){
                holder.iprivate.setTextColor(Color.parseColor("#A7216F"));
                holder.iprivate.setText("[ Private message ]");
                holder.iprivate.setVisibility(View.VISIBLE);
            }else if(current.getMsgfrom().equals(current.getMyEmail())){
                holder.iprivate.setTextColor(Color.parseColor("#8F459B"));
                holder.iprivate.setText("[ Private message to "+current.getMsgToName()+" ]");
                holder.iprivate.setVisibility(View.VISIBLE);
            }else{
                holder.iprivate.setVisibility(View.GONE);
            }
        }else{
            holder.btnimg.setText("");
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);
            holder.iprivate.setVisibility(View.GONE);
        }

        // Reads email and uid from the views when the long press happens. Returning false leaves
        // the event unconsumed.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextView email=(TextView) holder.email.findViewById(R.id.email);
                TextView uid=(TextView) holder.uid.findViewById(R.id.uid);
                deleteComment.DeleteCom(email.getText().toString(),uid.getText().toString());
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    //parsing function
    public static long timeStringToMilis(String time){
        long timeMilis = 0;
        //HH  24 h format
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(time);
            timeMilis = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMilis;
    }


    /**
     * card_view must exist in list_comment, because onBindViewHolder sets the long-click listener
     * on it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,comment,date,email,uid,country,puid,iprivate;
        ImageView image;
        ImageButton play;
        CardView cardView;
        Button btnimg;
        public ViewHolder( View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.iMtitle);
            comment = (TextView) view.findViewById(R.id.iMdesc);
            date = (TextView) view.findViewById(R.id.date);
            email = (TextView) view.findViewById(R.id.email);
            uid = (TextView) view.findViewById(R.id.uid);
            puid = (TextView) view.findViewById(R.id.puid);
            image = (ImageView) view.findViewById(R.id.iMimg);
            country = (TextView) view.findViewById(R.id.iMCountry);
            cardView=(CardView)view.findViewById(R.id.card_view);
            btnimg = (Button) view.findViewById(R.id.btnimg);
            iprivate= (TextView) view.findViewById(R.id.iprivate);
        }
    }


}
