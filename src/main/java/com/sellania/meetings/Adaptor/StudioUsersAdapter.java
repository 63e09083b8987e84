/*
 * Shows the participants of a session in a RecyclerView, one row per comment model, with name,
 * avatar initial, admin badge, online styling and a mic state icon. Text views for muted, phone,
 * role and presenter are filled from the model on bind and read back at click time, so the actions
 * send what the row currently holds: the mic button calls MuteByAdmin, a long press on the card
 * calls MakePresenter, and the chat button calls SendChat. The hosting context must implement
 * MakeAdmin, MuteByAdmin, MakePresenter and SendChat, or the constructor's casts throw.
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
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.sellania.meetings.gogo.MakeAdmin;
import com.sellania.meetings.gogo.MakePresenter;
import com.sellania.meetings.gogo.MuteByAdmin;
import com.sellania.meetings.gogo.SendChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StudioUsersAdapter extends RecyclerView.Adapter<StudioUsersAdapter.ViewHolder>  {


    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    Context context;
    ArrayList<String> array;
    LayoutInflater layoutInflater;
    /**
     * Static, so shared by every instance of this adapter and reset for all of them by each
     * constructor call.
     */
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;
    MakeAdmin makeAdmin;
    MuteByAdmin muteByAdmin;
    MakePresenter makePresenter;
    SendChat sendChat;

    public StudioUsersAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        makeAdmin=(MakeAdmin)context;
        muteByAdmin= (MuteByAdmin)context;
        makePresenter= (MakePresenter)context;
        sendChat=(SendChat)context;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_all_users, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        CommentModel current = data.get(position);

        // These texts are set before the null-name branch, so even an unnamed row carries the
        // model's phone, role, muted and presenter values for the click handlers.
        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());
        holder.muted.setText(current.getMuted());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());
        holder.phone.setText(current.getPhone());
        holder.role.setText(current.getRole());
        holder.presenter.setText(current.getPresenter());

        // A null name resets the avatar, badge, colours and mic icon to a neutral unnamed state.
        // When the name is present, it must be non-empty, and role, online
        // and muted must be non-null, or the calls below throw.
        if(current.getName()!=null){


            // The initial is the first character upper-cased, so "ada" shows "A", and an empty
            // name shows nothing.
            String n = current.getName().isEmpty() ? "" : String.valueOf(current.getName().charAt(0)).toUpperCase();
            holder.btnimg.setText(n);
            // The photo view is hidden and the initial button shown in both branches.
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);


            // Only the exact lowercase role "admin" shows the badge.
            if(current.getRole().equals( "admin")){
                holder.superuser.setVisibility(View.VISIBLE);
            } else{
                holder.superuser.setVisibility(View.GONE);
            }

            holder.online.setVisibility(View.GONE);
            // Only the exact string "true" counts as online and gets opaque backgrounds, dark or
            // blue text and the online view hidden; any other value, such as "false" or "True",
            // gets the branch below with pale text and that view shown.
            if(current.getOnline().equals("true")) {
                holder.cardView.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                holder.bi.setCardBackgroundColor(Color.parseColor("#ffffff"));
                holder.online.setVisibility(View.GONE);
                holder.name.setTextColor(Color.parseColor("#000000"));
                holder.country.setTextColor(Color.parseColor("#0288D1"));
                holder.btnimg.setTextColor(Color.parseColor("#0288D1"));
            }
            else{
                // Color.parseColor reads an eight-digit string as #AARRGGBB, so these backgrounds
                // carry an alpha byte ahead of the same grey.
                holder.cardView.setCardBackgroundColor(Color.parseColor("#4Deeeeee"));
                holder.bi.setCardBackgroundColor(Color.parseColor("#4Deeeeee"));
                holder.online.setVisibility(View.VISIBLE);
                holder.name.setTextColor(Color.parseColor("#cccccc"));
                holder.country.setTextColor(Color.parseColor("#eeeeee"));
                holder.btnimg.setTextColor(Color.parseColor("#cccccc"));
            }






            // Both branches set icon and background, so a recycled holder never keeps the previous
            // row's mic state.
            if(current.getMuted().equals( "true")){
                holder.mic.setImageResource(R.drawable.mic6);
                holder.mic.setBackgroundResource(R.drawable.round_bg_red);
            } else{
                holder.mic.setImageResource(R.drawable.icon_mute_off);
                holder.mic.setBackgroundResource(R.drawable.round_bg2);
            }
        } else {
            // The values match the named branch's online, unmuted look, with an empty initial.
            holder.btnimg.setText("");
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);
            holder.superuser.setVisibility(View.GONE);
            holder.online.setVisibility(View.GONE);
            holder.cardView.setCardBackgroundColor(Color.parseColor("#eeeeee"));
            holder.bi.setCardBackgroundColor(Color.parseColor("#ffffff"));
            holder.name.setTextColor(Color.parseColor("#000000"));
            holder.country.setTextColor(Color.parseColor("#0288D1"));
            holder.btnimg.setTextColor(Color.parseColor("#0288D1"));
            holder.mic.setImageResource(R.drawable.icon_mute_off);
            holder.mic.setBackgroundResource(R.drawable.round_bg2);
        }





        holder.mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findViewById on a view returns the view itself when its id matches, so these
                // locals are the holder's own text views and read what this bind wrote.
                TextView phone=(TextView)holder.phone.findViewById(R.id.phone);
                TextView role=(TextView)holder.role.findViewById(R.id.role);
                TextView name=(TextView)holder.name.findViewById(R.id.iMtitle);
                TextView muted=(TextView)holder.muted.findViewById(R.id.muted);
                // The flag passed is whether the row currently reads muted: text "true" sends
                // true, anything else, including empty, sends false.
                if(muted.getText().toString().equals("true")) {
                    muteByAdmin.Mute(phone.getText().toString(), role.getText().toString(), name.getText().toString(),
                            true);
                }
                else{
                    muteByAdmin.Mute(phone.getText().toString(), role.getText().toString(), name.getText().toString(),
                            false);
                }

            }
        });

        // Returning false from onLongClick leaves the long press unconsumed.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                TextView phone=(TextView)holder.phone.findViewById(R.id.phone);
                TextView presenter=(TextView)holder.presenter.findViewById(R.id.presenter);
                TextView name=(TextView)holder.name.findViewById(R.id.iMtitle);



                makePresenter.Presenter(phone.getText().toString(),
                        presenter.getText().toString(),name.getText().toString());
                return false;
            }
        });

        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat needs only the name and email; phone and role are not sent.
                TextView name=(TextView)holder.name.findViewById(R.id.iMtitle);
                TextView email=(TextView)holder.email.findViewById(R.id.email);
                sendChat.Response(name.getText().toString(),email.getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name,puid,uid,date,role,presenter,muted;
        TextView email,country,phone,comment;
        Button btnimg;
        ImageView  image,superuser;
        ImageButton play,online,mic, chat;
        CardView cardView,bi;
        public ViewHolder(View itemView) {
            super(itemView);

            name= (TextView) itemView.findViewById(R.id.iMtitle);
            comment=(TextView)itemView.findViewById(R.id.iMdesc);
            mic = (ImageButton)itemView.findViewById(R.id.mic);
            online=(ImageButton)itemView.findViewById(R.id.active);
            email=(TextView) itemView.findViewById(R.id.email);
            puid=(TextView) itemView.findViewById(R.id.puid);
            image= (ImageView) itemView.findViewById(R.id.iMimg);
            country=(TextView)itemView.findViewById(R.id.iMCountry);
            cardView=(CardView) itemView.findViewById(R.id.card_view);
            muted=(TextView) itemView.findViewById(R.id.muted);
            btnimg=(Button) itemView.findViewById(R.id.btnimg);
            superuser=(ImageView) itemView.findViewById(R.id.superuser);
            phone=(TextView) itemView.findViewById(R.id.phone);
            role=(TextView) itemView.findViewById(R.id.role);
            bi=(CardView) itemView.findViewById(R.id.bi);
            presenter=(TextView) itemView.findViewById(R.id.presenter);
            chat=(ImageButton) itemView.findViewById(R.id.chat);
        }
    }


    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds; on null or
     * unparseable input the exception is printed and 0 returned.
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
