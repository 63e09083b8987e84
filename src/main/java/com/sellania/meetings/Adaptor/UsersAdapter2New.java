/*
 * Binds CommentModel entries into list_all_users participant rows and routes row gestures to the
 * hosting Context, which must implement four callback interfaces. onBindViewHolder writes the
 * model's strings into the row's text views, then sets the avatar letter, admin badge, online look
 * and mic icon, and attaches fresh listeners. At gesture time the mic button, the chat button, a
 * double tap and a long press read those text views back and call MuteByAdmin, SendChat, EjectUser
 * or MakeAdminNew. Unlike the other styling, the avatar is touched only when the name is non-null.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.sellania.meetings.gogo.EjectUser;
import com.sellania.meetings.gogo.MakeAdminNew;
import com.sellania.meetings.gogo.MuteByAdmin;
import com.sellania.meetings.gogo.SendChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UsersAdapter2New extends RecyclerView.Adapter<UsersAdapter2New.ViewHolder> {
    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();

    RequestQueue requestQueue = null;

    Context context;

    /**
     * Static, so every adapter instance shares these values, and each constructor resets them.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    ArrayList<String> array;
    LayoutInflater layoutInflater;

    MakeAdminNew makeAdmin;
    MuteByAdmin muteByAdmin;
    SendChat sendChat;
    EjectUser ejectUser;

    public UsersAdapter2New(Context context, List<CommentModel> data) {
        this.context = context;
        // Held by reference, so later changes by the caller show up once it notifies the adapter.
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<String>();

        // Each cast throws ClassCastException if the Context lacks that interface, so the host
        // must implement all four before the adapter can be created.
        makeAdmin = (MakeAdminNew) context;
        muteByAdmin = (MuteByAdmin) context;
        sendChat = (SendChat) context;
        ejectUser = (EjectUser) context;

    }

    @NonNull
    @Override
    public UsersAdapter2New.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only for layout parameters.
        View view = layoutInflater.inflate(R.layout.list_all_users, parent, false);
        UsersAdapter2New.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull UsersAdapter2New.ViewHolder holder, int position) {
        CommentModel current = data.get(position);

        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());

        holder.muted.setText(current.getMuted());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());

        // These values live in the row's views so the listeners can read them back when a gesture
        // happens.
        holder.phone.setText(current.getPhone());
        holder.role.setText(current.getRole());
        holder.uid.setText(current.getUid());


        // Only the avatar depends on a non-null name. Without one, the recycled holder keeps its
        // previous avatar.
        if (current.getName() != null) {
            // An empty name gives an empty letter instead of calling charAt(0) on it. For example,
            // "maria" gives "M".
            String myNameFirstLetter = current.getName().isEmpty() ? "" : String.valueOf(current.getName().charAt(0)).toUpperCase();
            holder.btnimg.setText(myNameFirstLetter);

            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);
        }
        // Only the exact role "admin" shows the badge. A null role is handled by calling equals on
        // the literal.
        if ("admin".equals(current.getRole())) {
            holder.superuser.setVisibility(View.VISIBLE);
        } else {
            holder.superuser.setVisibility(View.GONE);
        }

        // change status
        holder.online.setVisibility(View.GONE);
        // Any online value other than "true", null included, gets the offline look with the active
        // icon visible. In "#4Deeeeee" the alpha byte 0x4D is 77 of 255, about 30% opacity.
        if ("true".equals(current.getOnline())) {

            holder.cardView.setCardBackgroundColor(Color.parseColor("#eeeeee"));
            holder.bi.setCardBackgroundColor(Color.parseColor("#ffffff"));
            holder.online.setVisibility(View.GONE);
            holder.name.setTextColor(Color.parseColor("#000000"));
            holder.country.setTextColor(Color.parseColor("#0288D1"));
            holder.btnimg.setTextColor(Color.parseColor("#0288D1"));
        } else {

            holder.cardView.setCardBackgroundColor(Color.parseColor("#4Deeeeee"));
            holder.bi.setCardBackgroundColor(Color.parseColor("#4Deeeeee"));
            holder.online.setVisibility(View.VISIBLE);
            holder.name.setTextColor(Color.parseColor("#cccccc"));
            holder.country.setTextColor(Color.parseColor("#eeeeee"));
            holder.btnimg.setTextColor(Color.parseColor("#cccccc"));
        }


        // Setting both icon and background in each branch keeps a recycled holder from showing the
        // prior row's mute state.
        if ("true".equals(current.getMuted())) {
            holder.mic.setImageResource(R.drawable.mic6);
            holder.mic.setBackgroundResource(R.drawable.round_bg_red);
        } else {
            holder.mic.setImageResource(R.drawable.icon_mute_off);
            holder.mic.setBackgroundResource(R.drawable.round_bg2);
        }


        // Listeners are reset on each bind and read the holder's views only when tapped, so they
        // act on the row the holder shows at tap time.
        holder.mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A view's findViewById returns the view itself when its id matches, so these are
                // the holder's own TextViews.
                TextView phone = holder.phone.findViewById(R.id.phone);
                TextView role = holder.role.findViewById(R.id.role);
                TextView name = holder.name.findViewById(R.id.iMtitle);
                TextView muted = holder.muted.findViewById(R.id.muted);
                TextView uid = holder.uid.findViewById(R.id.uid);

                // The current mute state goes to the host unchanged: muted text "true" sends true,
                // and anything else sends false.
                if (muted.getText().toString().equals("true")) {
                    muteByAdmin.Mute(phone.getText().toString(), uid.getText().toString(), name.getText().toString(), true);
                } else {
                    muteByAdmin.Mute(phone.getText().toString(), uid.getText().toString(), name.getText().toString(), false);

                }
            }
        });


        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chat passes the displayed name and email to the host.
                TextView name = holder.name.findViewById(R.id.iMtitle);
                TextView email = holder.email.findViewById(R.id.email);
                sendChat.Response(name.getText().toString(), email.getText().toString());
            }
        });

        holder.cardView.setOnTouchListener(new View.OnTouchListener() {

            // This detector is rebuilt on every bind and is owned by this touch listener. It
            // separates a double tap from a long press.
            private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDoubleTap(MotionEvent e) {

                    TextView phone = holder.phone.findViewById(R.id.phone);
                    TextView role = holder.role.findViewById(R.id.role);
                    TextView name = holder.name.findViewById(R.id.iMtitle);

                    // A double tap asks the host to eject this user with phone, role and name.
                    ejectUser.Ejectuser(phone.getText().toString(), role.getText().toString(), name.getText().toString());

                    return super.onDoubleTap(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);

                    TextView phone = holder.phone.findViewById(R.id.phone);
                    TextView role = holder.role.findViewById(R.id.role);
                    TextView name = holder.name.findViewById(R.id.iMtitle);
                    TextView uid = holder.uid.findViewById(R.id.uid);


                    // The requested role is the opposite of the shown one: "admin" asks for
                    // "join", and any other role asks for "admin".
                    if (role.getText().toString().equals("admin")) {
                        makeAdmin.Response(phone.getText().toString(), "join", name.getText().toString(), uid.getText().toString());
                    } else {
                        makeAdmin.Response(phone.getText().toString(), "admin", name.getText().toString(), uid.getText().toString());
                    }


                }
            });

            // Returning true for every event keeps the full gesture arriving here so the detector
            // can recognise it. As a result, the card handles no other touches.
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;

            }
        });


    }


    @Override
    public int getItemCount() {
        return data.size();

    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch milliseconds. If
     * parsing throws for any reason, the trace is printed and 0 is returned.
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

        TextView name, comment, date, puid, email, muted, country, phone, uid, role;
        ImageButton mic, play, chat;
        ImageButton online;
        ImageView image, superuser;
        CardView cardView, bi;
        Button btnimg;

        /**
         * Child views are looked up once per inflated row. The gesture listeners later read phone,
         * role, uid, name, muted and email back from these references.
         */
        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.iMtitle);
            comment = view.findViewById(R.id.iMdesc);
            mic = view.findViewById(R.id.mic);
            online = view.findViewById(R.id.active);
            email = view.findViewById(R.id.email);
            puid = view.findViewById(R.id.puid);
            uid = view.findViewById(R.id.uid);
            image = view.findViewById(R.id.iMimg);
            country = view.findViewById(R.id.iMCountry);
            cardView = view.findViewById(R.id.card_view);
            muted = view.findViewById(R.id.muted);
            btnimg = view.findViewById(R.id.btnimg);
            superuser = view.findViewById(R.id.superuser);
            phone = view.findViewById(R.id.phone);
            role = view.findViewById(R.id.role);
            bi = view.findViewById(R.id.bi);
            chat = view.findViewById(R.id.chat);


        }
    }

}
