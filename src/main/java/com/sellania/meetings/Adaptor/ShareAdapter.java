/*
 * Binds a list of comment models to RecyclerView rows that each show one image, loaded by Picasso
 * from the model's uri, with pinch-to-zoom attached. RecyclerView calls onCreateViewHolder to
 * inflate a row and find its image, then onBindViewHolder to fill it for a position, and
 * getItemCount sizes the list from the same data list. A static helper turns a timestamp string
 * into epoch milliseconds.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder>  {


    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    Context context;
    ArrayList<String> array;
    LayoutInflater layoutInflater;
    /**
     * These two fields are static, so every instance of this adapter shares them, and each
     * constructor call resets them for all instances.
     */
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;

    /**
     * The list is kept by reference, not copied, and must be non-null, since getItemCount calls
     * size on it.
     */
    public ShareAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
    }



    @Override
    public ShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout parameters resolve
        // against the RecyclerView while leaving the attaching to it.
        View view = layoutInflater.inflate(R.layout.list_slides, parent, false);
        ShareAdapter.ViewHolder holder = new ShareAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ShareAdapter.ViewHolder holder, final int position) {

        CommentModel current = data.get(position);

         // Rows whose uri is null or empty load nothing, so a reused holder is cleared of the
         // image and touch handler from its earlier binding.
         if (current.getUri() != null && !current.getUri().equals("")) {
            Picasso.get().load(current.getUri()).into(holder.image);
            // A new touch handler is set on every bind, replacing the one from the holder's
            // earlier binding.
            holder.image.setOnTouchListener(new ImageMatrixTouchHandler(context));

        } else {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.loading);
            holder.image.setOnTouchListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView path;
        TextView uri;
        ImageView image;
        TextView name;
        ImageButton play;

        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);

            image= (ImageView) itemView.findViewById(R.id.image);

        }
    }


    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds; a
     * null or unparseable input such as "abc" throws, is printed and yields 0, so callers cannot
     * tell 0 from a failure.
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
