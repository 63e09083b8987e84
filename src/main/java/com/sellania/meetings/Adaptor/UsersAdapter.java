/*
 * Binds a list of CommentModel entries into RecyclerView rows inflated from list_users, one row
 * per entry. The RecyclerView calls onCreateViewHolder to inflate a row and cache its child views
 * in a ViewHolder, then onBindViewHolder to copy one model's name, comment, muted flag, email and
 * country into that row, pick the mic icon from the muted flag and load the picture through
 * Picasso. timeStringToMilis is a standalone static helper that turns a formatted time string into
 * epoch milliseconds.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> {
    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();

    RequestQueue requestQueue = null;

    Context context;

    /**
     * Static, so these two values are shared by every instance of the adapter, and each new
     * adapter resets them in its constructor.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    ArrayList<String> array;
    LayoutInflater layoutInflater;

    public UsersAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount and binding read it live, and
        // the RecyclerView redraws only after the caller sends a notify call.
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<String>();

    }

    @NonNull
    @Override
    public UsersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself. The
        // parent is still passed so the layout's parameters resolve against it.
        View view = layoutInflater.inflate(R.layout.list_users, parent, false);
        UsersAdapter.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull UsersAdapter.ViewHolder holder, int position) {
        CommentModel current = data.get(position);

        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());

        holder.muted.setText(current.getMuted());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());

        // Muted is compared as the exact string "true", and any other text gets the unmuted icon.
        // Both branches set the image and the background, so a recycled row never keeps the
        // previous row's mic look.
        if (current.getMuted().equals("true")) {
            holder.mic.setImageResource(R.drawable.icon_mute_on);
            holder.mic.setBackgroundResource(R.drawable.round_bg_red);
        } else {
            holder.mic.setImageResource(R.drawable.icon_mute_off);
            holder.mic.setBackgroundResource(R.drawable.round_bg2);
        }

        // Picasso loads getImage() asynchronously and puts the picture into the ImageView when it
        // arrives.
        Picasso.get().load(current.getImage()).into(holder.image);


    }


    @Override
    public int getItemCount() {
        return data.size();

    }

    /**
     * Parses text of the form yyyy-MM-dd HH:mm:ss in the device's default time zone and returns
     * epoch milliseconds. Any exception, such as text that cannot be parsed with this pattern, is
     * printed and 0 is returned.
     */
    public static long timeStringToMilis(String time) {

        long milliseconds = 0;

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = f.parse(time);
            milliseconds = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return milliseconds;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, comment, date, puid, email, muted, country, uid;
        ImageButton mic, play;
        ImageView image;
        CardView cardView;

        /**
         * Looks up each child view once per inflated row, so every later bind reuses these
         * references.
         */
        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.iMtitle);
            comment = view.findViewById(R.id.iMdesc);
            mic = view.findViewById(R.id.mic);
            email = view.findViewById(R.id.email);
            puid = view.findViewById(R.id.puid);
            image = view.findViewById(R.id.iMimg);
            country = view.findViewById(R.id.iMCountry);
            cardView = view.findViewById(R.id.card_view);
            muted = view.findViewById(R.id.muted);


        }
    }

}
