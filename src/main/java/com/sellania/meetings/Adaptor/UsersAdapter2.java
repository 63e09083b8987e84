/*
 * Binds CommentModel entries into list_all_users rows that show one participant with avatar, role,
 * online and mute styling, and turns gestures on a row into calls on the hosting Context. The
 * constructor casts that Context to four callback interfaces. onBindViewHolder fills the row's
 * text views, styles the row from the role, online and muted strings, then attaches listeners. The
 * mic button, the chat button, a double tap and a long press on the card each read the row's text
 * views at the moment of the gesture and pass those values to MuteByAdmin, SendChat, EjectUser or
 * MakeAdminNew. timeStringToMilis is a standalone static parsing helper.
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

public class UsersAdapter2 extends RecyclerView.Adapter<UsersAdapter2.ViewHolder> {
    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();

    RequestQueue requestQueue = null;

    Context context;

    /**
     * Static, so these values are shared by every adapter instance, and each constructor resets
     * them.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;
    ArrayList<String> array;
    LayoutInflater layoutInflater;

    MakeAdminNew makeAdmin;
    MuteByAdmin muteByAdmin;
    SendChat sendChat;
    EjectUser ejectUser;

    public UsersAdapter2(Context context, List<CommentModel> data) {
        this.context = context;
        // The caller's list is held by reference, so binding and getItemCount always see its
        // current contents.
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<String>();

        // The Context must implement all four interfaces, or the matching cast throws
        // ClassCastException and the adapter is not built. One host object receives every row
        // action.
        makeAdmin = (MakeAdminNew) context;
        muteByAdmin = (MuteByAdmin) context;
        sendChat = (SendChat) context;
        ejectUser = (EjectUser) context;

    }

    @NonNull
    @Override
    public UsersAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent only
        // supplies layout parameters.
        View view = layoutInflater.inflate(R.layout.list_all_users, parent, false);
        UsersAdapter2.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull UsersAdapter2.ViewHolder holder, int position) {
        CommentModel current = data.get(position);

        holder.name.setText(current.getName());
        holder.comment.setText(current.getComment());

        holder.muted.setText(current.getMuted());
        holder.email.setText(current.getEmail());
        holder.country.setText(current.getCountry());

        // Phone, role and uid are written into the row's views because the listeners below read
        // them back from those views, not from the model.
        holder.phone.setText(current.getPhone());
        holder.role.setText(current.getRole());
        holder.uid.setText(current.getUid());


        // The avatar letter is set only when the name is non-empty. Badge, status and mic styling
        // run for every row, so a recycled holder never keeps the previous row's look.
        if (current.getName() != null && !current.getName().isEmpty()) {
            String myNameFirstLetter = String.valueOf(current.getName().charAt(0)).toUpperCase();
            holder.btnimg.setText(myNameFirstLetter);
        } else {
            holder.btnimg.setText("");
        }

            // The picture view is always hidden in favour of the letter button. The admin badge
            // shows only for the exact role "admin", and "admin".equals treats a null role as not
            // admin.
            holder.image.setVisibility(View.GONE);
            holder.btnimg.setVisibility(View.VISIBLE);
            if ("admin".equals(current.getRole())) {
                holder.superuser.setVisibility(View.VISIBLE);
            } else {
                holder.superuser.setVisibility(View.GONE);
            }

            // change status
            holder.online.setVisibility(View.GONE);
            // Any online value other than "true", including null, gets the offline look:
            // translucent backgrounds, grey text and the active ImageButton shown. "#4Deeeeee" is
            // ARGB, so its alpha 0x4D is 77 of 255 and the card is about 30% opaque.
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


            // Both branches set the icon and the background, so a recycled holder drops the
            // previous row's mute styling.
            if ("true".equals(current.getMuted())) {
                holder.mic.setImageResource(R.drawable.mic6);
                holder.mic.setBackgroundResource(R.drawable.round_bg_red);
            } else {
                holder.mic.setImageResource(R.drawable.icon_mute_off);
                holder.mic.setBackgroundResource(R.drawable.round_bg2);
            }



        // Listeners are replaced on every bind. They read the holder's views when tapped, so they
        // act on whatever row the holder shows at that time, not on the position bound here.
        holder.mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // findViewById on a view whose own id matches returns that same view, so these
                // lookups yield the holder's own TextViews.
                TextView phone = holder.phone.findViewById(R.id.phone);
                TextView role = holder.role.findViewById(R.id.role);
                TextView name = holder.name.findViewById(R.id.iMtitle);
                TextView muted = holder.muted.findViewById(R.id.muted);
                TextView uid = holder.uid.findViewById(R.id.uid);

                // The current state is passed as is: a row whose muted text is "true" sends true,
                // and any other text sends false. The host decides what to do with it.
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

                // Chat sends the row's displayed name and email to the host.
                TextView name = holder.name.findViewById(R.id.iMtitle);
                TextView email = holder.email.findViewById(R.id.email);
                sendChat.Response(name.getText().toString(), email.getText().toString());
            }
        });

        holder.cardView.setOnTouchListener(new View.OnTouchListener() {

            // A new GestureDetector is built on every bind and kept inside this listener. It tells
            // a double tap apart from a long press.
            private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDoubleTap(MotionEvent e) {

                    TextView phone = holder.phone.findViewById(R.id.phone);
                    TextView role = holder.role.findViewById(R.id.role);
                    TextView name = holder.name.findViewById(R.id.iMtitle);

                    // A double tap asks the host to eject the user, passing phone, role and name.
                    // The detector's default return value is handed back.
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


                    // A long press toggles the role. A row showing "admin" asks for "join", and
                    // any other role asks for "admin", along with phone, name and uid.
                    if (role.getText().toString().equals("admin")) {
                        makeAdmin.Response(phone.getText().toString(), "join", name.getText().toString(), uid.getText().toString());
                    } else {
                        makeAdmin.Response(phone.getText().toString(), "admin", name.getText().toString(), uid.getText().toString());
                    }


                }
            });

            // Returning true for every event, ACTION_DOWN included, keeps the whole gesture
            // flowing to this listener. That lets the detector see double taps and long presses,
            // but the card gets no other touch handling.
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;

            }
        });


    }


    @Override
    public int getItemCount() {
        // The count comes from the live list, so it must match what the caller has notified.
        return data.size();

    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text in the default time zone into epoch milliseconds. Any
     * exception, including unparsable or null input, is printed and 0 is returned.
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
         * Each child view is found once per inflated row and reused on every bind. The listeners
         * later read phone, role, uid, name, muted and email from these same views.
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
