/*
 * Binds CommentModel attendance records to list_attendance cards in a RecyclerView. Each card
 * shows the name, comment, email and country, an upper-cased initial on a button, and an admin
 * badge chosen from the role. For each record it also styles a mic button from the muted flag and
 * an online button from the online flag, then hides both. onCreateViewHolder inflates a card whose
 * views ViewHolder caches, and onBindViewHolder fills them for each position below getItemCount.
 * timeStringToMilis is a static parser separate from the binding path.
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

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder>{

    List<CommentModel> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    AlertDialog alertDialog;
    AlertDialog detilDialog;
    Context context;
    LayoutInflater layoutInflater;
    ArrayList<String> array;
    ProgressDialog progressDialog;

    /**
     * Static, so every instance of this adapter shares these, and each constructor call resets
     * them.
     */
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;

    /**
     * The list is kept by reference and must be non-null, since getItemCount calls size on it.
     */
    public AttendanceAdapter(Context context, List<CommentModel> data) {

        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.lastchecked = null;
        this.lastcheckedpos=0;
        this.array = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = layoutInflater.inflate(R.layout.list_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        CommentModel current = data.get(position);
        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());
        // All styling below runs only for a non-null name. With a null name, a recycled card keeps
        // the avatar, badge and button state set by its previous binding.
        if(current.getName()!=null){
            // The empty check keeps charAt(0) from running on "", which would throw. So "" leaves
            // the button blank, while "bob" shows "B".
            String letter = current.getName().isEmpty() ? "" : String.valueOf(current.getName().charAt(0));
            holder.btnimg.setText(letter.toUpperCase());
            // The image view is hidden on every named row, so the letter button takes its place.
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);

            // Role, online and muted are each compared by calling equals on them, so all three
            // must be non-null whenever the name is. The matches are exact and case-sensitive, so
            // a role of "Admin" hides the badge.
            if (current.getRole().equals("admin")){
                holder.superuser.setVisibility(View.VISIBLE);
            }else {
                holder.superuser.setVisibility(View.GONE);
            }
            // Only the exact text "true" counts as online. Any other value, such as "TRUE" or "1",
            // shows offline on the red background.
            if (current.getOnline().equals("true")){
                holder.online.setText("online");
                holder.online.setBackgroundResource(R.drawable.round_bg2);
            }else {
                holder.online.setText("offline");
                holder.online.setBackgroundResource(R.drawable.round_bg_red);
            }
            // Muted "true" shows the mic6 icon on red. Anything else shows the mute-off icon on
            // round_bg2.
            if (current.getMuted().equals("true")){
                holder.mic.setImageResource(R.drawable.mic6);
                holder.mic.setBackgroundResource(R.drawable.round_bg_red);

            }else {
                holder.mic.setImageResource(R.drawable.icon_mute_off);
                holder.mic.setBackgroundResource(R.drawable.round_bg2);
            }
            // Both buttons end up GONE on every named row, whatever styling the branches above
            // applied.
            holder.mic.setVisibility(View.GONE);
            holder.online.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and locale into epoch
     * milliseconds. Any exception is caught and printed, and 0 is returned, so callers cannot tell
     * 0 from a failed parse.
     */
    public static long timeStringToMilis(String timeString)
    {
        long dateInMillis=0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(timeString);
            dateInMillis = d.getTime();

        }catch (Exception e){
            e.printStackTrace();
        }

        return dateInMillis;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView name, comment, email, puid,muted,date,uid, country;
        CardView cardView;
        ImageView image, superuser;
        ImageButton play,mic;
        Button online;
        Button btnimg;

        /**
         * The online field is looked up as a Button under R.id.active, which is what lets binding
         * call setText and setBackgroundResource on it.
         */
        public ViewHolder(View item_view) {
            super(item_view);
            name = (TextView) item_view.findViewById(R.id.iMtitle);
            comment = (TextView) item_view.findViewById(R.id.iMdesc);
            mic = (ImageButton) item_view.findViewById(R.id.mic);
            online = (Button) item_view.findViewById(R.id.active);
            email = (TextView) item_view.findViewById(R.id.email);
            puid = (TextView) item_view.findViewById(R.id.puid);
            image = (ImageView) item_view.findViewById(R.id.iMimg);
            country = (TextView) item_view.findViewById(R.id.iMCountry);
            cardView = (CardView) item_view.findViewById(R.id.card_view);
            muted = (TextView) item_view.findViewById(R.id.muted);
            muted = (TextView) item_view.findViewById(R.id.active);
            btnimg = (Button) item_view.findViewById(R.id.btnimg);
            superuser = (ImageView) item_view.findViewById(R.id.superuser);
        }
    }
}
