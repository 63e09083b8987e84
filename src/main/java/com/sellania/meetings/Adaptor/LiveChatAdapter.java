/*
 * Binds live chat messages to list_live_chat rows showing the sender's name and text. A button
 * shows the uppercased first letter of the name, or stays blank for an empty name. Apart from the
 * view holder's lookups, the binding needs nothing from the context, and no click handling is
 * attached.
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
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.ViewHolder> {
    LayoutInflater layoutInflater;
    List<CommentModel> data = Collections.emptyList();
    Context context;
    RequestQueue requestQueue = null;
    private static CheckBox lastchecked;
    private static int lastcheckedpos;
    ArrayList<String> array;
    AlertDialog detilDialog;

    /**
     * Unlike the comment adapters, this one does not cast the context, so any Context works.
     */
    public LiveChatAdapter(Context context, List<CommentModel> data) {
        this.context=context;
        this.data=data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array=new ArrayList<String>();
    }

    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    @Override
    public LiveChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.list_live_chat,parent,false);
        LiveChatAdapter.ViewHolder viewHolder=new LiveChatAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final LiveChatAdapter.ViewHolder holder, int position) {
        final CommentModel current = data.get(position);
        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());


        //button
        String firstChar = current.getName().isEmpty() ? "" : String.valueOf(current.getName().charAt(0)).toUpperCase();
        holder.btnimg.setText(firstChar);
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
     * Only name, comment, puid, cardView and btnimg are looked up. Every other field stays null,
     * so binding must use only those five.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,comment,date,email,uid,country,puid;
        ImageView image;
        ImageButton play;
        CardView cardView;
        Button btnimg;
        TextView iprivate;
        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.iMtitle);
            comment = (TextView) view.findViewById(R.id.iMdesc);
            puid = (TextView) view.findViewById(R.id.puid);
            cardView=(CardView)view.findViewById(R.id.card_view);
            btnimg = (Button) view.findViewById(R.id.btnimg);
        }
    }


}
