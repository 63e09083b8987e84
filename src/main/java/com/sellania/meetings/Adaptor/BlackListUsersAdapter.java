/*
 * Lists blocked users from CommentModel records on list_blacklist_users cards. Each card shows a
 * name, a phone, an upper-cased initial and a delete button that asks the hosting context to
 * unblock that user. onBindViewHolder fills each card and attaches a fresh click listener. On a
 * click, the listener reads the phone and name back from the card's text and passes them to
 * EjectUser.Unblock. What unblocking does, and whether the list is refreshed afterwards, depends
 * on the EjectUser implementation.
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
import com.sellania.meetings.gogo.EjectUser;
import com.sellania.meetings.gogo.MakeAdmin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlackListUsersAdapter extends RecyclerView.Adapter<BlackListUsersAdapter.ViewHolder>{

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
     * The callback target for unblock clicks; it is the same object as context.
     */
    EjectUser ejectUser;
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;

    public BlackListUsersAdapter( Context context, List<CommentModel> data) {

        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.lastchecked = null;
        this.lastcheckedpos=0;
        this.array = new ArrayList<>();
        // The cast runs once here, so a context that does not implement EjectUser fails with
        // ClassCastException at construction rather than at the first click.
        this.ejectUser = (EjectUser) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = layoutInflater.inflate(R.layout.list_blacklist_users, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        CommentModel current = data.get(position);
        holder.name.setText(current.getName());

        holder.phone.setText(current.getPhone());

        // This read has no null check. A null name throws NullPointerException; an empty one gives
        // no letter.
        String letter = current.getName().isEmpty() ? "" : String.valueOf(current.getName().charAt(0));
        holder.btnimg.setText(letter.toUpperCase());


        // The listener is replaced on every bind, so a recycled card always acts on the record it
        // was bound to last.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findViewById on a view also matches the view itself, so these return
                // holder.phone and holder.name. The values sent are the texts on screen, phone
                // first: a card showing "p" and "n" calls Unblock("p", "n").
                TextView phone = (TextView) holder.phone.findViewById(R.id.phone);
                TextView name = (TextView) holder.name.findViewById(R.id.name);
                ejectUser.Unblock(phone.getText().toString(),name.getText().toString());

            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView name, comment, email, puid,muted,date,phone, country, role, uid;
        CardView cardView;
        ImageView image, superuser;
        ImageButton play,delete;
        Button btnimg;

        /**
         * Only the four views that binding touches are looked up here.
         */
        public ViewHolder(View item_view) {
            super(item_view);
            name = (TextView) item_view.findViewById(R.id.name);
            phone = (TextView) item_view.findViewById(R.id.phone);
            delete = (ImageButton) item_view.findViewById(R.id.delete);
            btnimg = (Button) item_view.findViewById(R.id.btnimg);

        }
    }
}
