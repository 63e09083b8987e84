/*
 * Binds a list of CommentModel records to cards inflated from list_all_users2 in a RecyclerView.
 * Each card shows the record's name, phone, email and country, plus an upper-cased first-letter
 * avatar button. The RecyclerView calls onCreateViewHolder to inflate a card and look up its views
 * once in ViewHolder, then calls onBindViewHolder per position to copy the record's fields in,
 * with getItemCount bounding those positions. The constructor keeps the caller's list by
 * reference, so later changes to it appear only after the adapter is notified. timeStringToMilis
 * is a static date parser separate from this binding path.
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
import com.sellania.meetings.gogo.MakeAdmin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AllUsersAdapter extends RecyclerView.Adapter<AllUsersAdapter.ViewHolder>{

    List<CommentModel> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    AlertDialog alertDialog;
    AlertDialog detilDialog;
    Context context;
    LayoutInflater layoutInflater;
    MakeAdmin makeAdmin;
    ArrayList<String> array;
    ProgressDialog progressDialog;

    /**
     * Being static, these are shared by every instance of the adapter, and the constructor's
     * writes through this reset that shared state.
     */
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;

    /**
     * The data list must be non-null, because getItemCount calls size on it directly.
     */
    public AllUsersAdapter( Context context, List<CommentModel> data) {

        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.lastchecked = null;
        this.lastcheckedpos=0;
        this.array = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = layoutInflater.inflate(R.layout.list_all_users2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // RecyclerView only asks for positions below getItemCount, so this get stays inside the
        // list.
        CommentModel current = data.get(position);
        holder.name.setText(current.getName());
        holder.phone.setText(current.getPhone());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());
        // A null or empty name skips the avatar.
        if(current.getName()!=null && !current.getName().isEmpty()){
            // Only the first character is used: a name "user" shows "U" on the button. The button
            // is never cleared or hidden on the other branch, so a recycled card whose new record
            // has no name keeps its previous letter.
            String letter = String.valueOf(current.getName().charAt(0));
            holder.btnimg.setText(letter.toUpperCase());
            holder.btnimg.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone and locale into
     * epoch milliseconds. On any exception, such as a malformed string, it prints the stack trace
     * and returns 0, so 0 also marks failure. A new formatter is built per call, so no formatter
     * state is shared between callers.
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
        TextView name, email, puid, country;
        TextView comment, date, muted, role, uid;
        ImageView image, superuser;
        ImageButton mic, online, play;
        CardView cardView;

        Button btnimg;
        TextView phone;


        /**
         * The views are looked up once per inflated card, so binding only sets text and
         * visibility.
         */
        public ViewHolder(View item_view) {
            super(item_view);
            name = (TextView) item_view.findViewById(R.id.iMtitle);

            email = (TextView) item_view.findViewById(R.id.email);
            puid = (TextView) item_view.findViewById(R.id.puid);

            country = (TextView) item_view.findViewById(R.id.iMCountry);

            cardView = (CardView) item_view.findViewById(R.id.card_view);

            btnimg = (Button) item_view.findViewById(R.id.btnimg);
            phone = (TextView) item_view.findViewById(R.id.phone);
        }
    }
}
