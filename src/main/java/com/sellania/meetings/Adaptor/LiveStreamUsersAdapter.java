/*
 * Binds a list of CommentModel rows to RecyclerView cards inflated from list_users2, showing each
 * row's name, email and country. The constructor keeps the given list itself, not a copy, so
 * getItemCount and onBindViewHolder both read whatever that list holds at the time. The hosting
 * Context must also implement DeleteComment. timeStringToMilis is a static helper that turns a
 * date-time string into epoch milliseconds.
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

public class LiveStreamUsersAdapter extends RecyclerView.Adapter<LiveStreamUsersAdapter.ViewHolder> {
    AlertDialog detilDialog;
    List<CommentModel> data= Collections.emptyList();
    RequestQueue requestQueue = null;
    LayoutInflater layoutInflater ;
    Context context;
    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    ArrayList<String> array;

    /**
     * These are static, so every instance of this adapter class shares one value, and each new
     * adapter resets both in its constructor.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    DeleteComment deleteComment;
    public LiveStreamUsersAdapter(Context context, List<CommentModel> data){
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        // This cast throws ClassCastException when the adapter is built if the Context does not
        // implement DeleteComment.
        deleteComment = (DeleteComment) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.list_users2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so get stays in range as long
        // as the list has not changed without the adapter being notified.
        final CommentModel current = data.get(position);
        holder.name.setText(current.getName());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());
        String updated = "2014-01-02 00:00:00";
        long then = LiveStreamUsersAdapter.timeStringToMilis(updated);
       long now = System.currentTimeMillis();
        String abc = current.getName();

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone, so the same string
     * can give different values on different devices. For example, "2014-01-02 00:00:00" read as
     * UTC gives 1388620800000. Any exception, including a ParseException for a string that does
     * not match the pattern, is printed and 0 is returned, so callers cannot tell a failure from a
     * parsed 0.
     */
    public static long timeStringToMilis(String time){
        // A new formatter is made on each call, so concurrent callers never share one
        // SimpleDateFormat, which is not thread-safe.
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
     * Looks up the row's child views once for each inflated layout, so binding does not search the
     * view tree again. Only name, email, uid, puid and country are looked up; the other fields
     * stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView email;
        TextView uid;
        TextView puid;
        TextView country;
        CardView cardView;
        Button btnimg;
        ImageView image;
        ImageButton play;

        TextView comment;
        TextView date;
        TextView iprivate;
        public ViewHolder(View v)
        {
            super(v);
            name = v.findViewById(R.id.name);
            email = v.findViewById(R.id.email);
            uid = v.findViewById(R.id.uid);
            puid = v.findViewById(R.id.puid);
            country=v.findViewById(R.id.country);


        }

    }
}
