/*
 * Binds comments to list_comment2 rows with the author's name, text, country and uid. The date is
 * shown as a PrettyTime phrase when it parses and as raw text when it does not. Unlike
 * CommentAdapter, it sets no avatar, private label or click handling. Its time parser reads stored
 * times in a fixed zone rather than the device's zone. The constructor still casts the context to
 * DeleteComment, so the context must implement that interface.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.sellania.meetings.DeleteComment;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.ocpsoft.prettytime.PrettyTime;

public class CommentAdapter2 extends RecyclerView.Adapter<CommentAdapter2.ViewHolder> {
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
     * The cast to DeleteComment throws ClassCastException for any context that does not implement
     * it.
     */
    public CommentAdapter2(Context context, List<CommentModel> data) {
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
    public CommentAdapter2.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.list_comment2,parent,false);
        CommentAdapter2.ViewHolder viewHolder=new CommentAdapter2.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final CommentAdapter2.ViewHolder holder, int position) {
        final CommentModel current = data.get(position);
        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());
        holder.date.setText(current.getDate());
        holder.country.setText(current.getCountry());
        holder.uid.setText(current.getUid());

        //current time milis
        long currentTime = System.currentTimeMillis();
        //create your own date or get date and time from any other source
        String strDate = "2014-01-02 00:00:00";
        //parse this date
        long futureTime = timeStringToMilis(strDate);
        //list item time
        String itemTime = current.getDate();
        // A null or malformed date yields 0; the raw date set above is then kept as it is.
        long datemilis=timeStringToMilis(itemTime);
        PrettyTime p = new PrettyTime();
        // A zero result means the parse failed, so the raw date text set earlier stays on screen.
        if (datemilis != 0) {
            holder.date.setText(p.format(new Date(datemilis)));
        }

        current.getName();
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
        // This is an IANA zone ID, so its daylight-saving and offset rules come from the
        // platform's time-zone data.
        formatter.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"));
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
     * Looks up only the views this layout uses. cardView and play are never assigned, so binding
     * code must not touch them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,comment,date,email,uid,country,puid;
        ImageView image;
        ImageButton play;
        CardView cardView;
        Button btnimg;
        TextView iprivate;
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
            btnimg = (Button) view.findViewById(R.id.btnimg);
        }
    }


}
