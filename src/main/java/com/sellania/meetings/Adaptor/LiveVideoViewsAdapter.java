/*
 * Shows one card per participant video in a RecyclerView by moving each DSG's SurfaceView into the
 * card's rt frame and sending gestures to the hosting screen. The constructor casts the Context to
 * MakePresenter, MuteByAdmin, EnlargeUserView and SendChat. It also reads the local user's phone
 * from the golive preferences once. On each bind, the surface is detached from any earlier parent
 * and added to this holder, and the mic icon and plc placeholder are set from the row's string
 * flags. New listeners then replace the old ones: double-tap calls Enlarge, long press calls
 * Presenter, the mic button calls Mute and the chat button calls Response.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.sellania.meetings.Models.DSG;
import com.sellania.meetings.R;
import com.sellania.meetings.gogo.EnlargeUserView;
import com.sellania.meetings.gogo.MakePresenter;
import com.sellania.meetings.gogo.MuteByAdmin;
import com.sellania.meetings.gogo.SendChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LiveVideoViewsAdapter extends RecyclerView.Adapter<LiveVideoViewsAdapter.ViewHolder> {
    AlertDialog detilDialog;
    List<DSG> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    LayoutInflater layoutInflater;
    Context context;
    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    ArrayList<String> array;
    String phone;
    MakePresenter makePresenter;
    MuteByAdmin muteByAdmin;
    EnlargeUserView enlargeUserView;
    SendChat sendChat;
    SharedPreferences sp;

    /**
     * These are static, so all instances of this adapter class share them, and each constructor
     * call resets them.
     */
    private static CheckBox lastchecked = null;
    private static int lastcheckedpos = 0;

    public LiveVideoViewsAdapter(Context context, List<DSG> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        // Each cast throws ClassCastException here if the Context lacks that interface, so the
        // host must implement all four.
        makePresenter = (MakePresenter) context;
        muteByAdmin = (MuteByAdmin) context;
        enlargeUserView = (EnlargeUserView) context;
        sendChat = (SendChat) context;
        // The phone is read only once, so a phone saved to golive later is not seen until a new
        // adapter is built. A missing key gives an empty string, and the data-saving check
        // compares each row's phone against that value.
        sp=context.getSharedPreferences("golive",Context.MODE_PRIVATE);
        phone=sp.getString("phone", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.list_video_view_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DSG current = data.get(position);
        SurfaceView view = current.getSurfaceView();
        // This must be set before the surface is attached to a window, which the addView below
        // does. It places this surface above other regular surfaces in the window.
        view.setZOrderMediaOverlay(true);

        // a surface can only have one parent; detach it from a recycled holder first
        if(view.getParent()!=null) {
            ((ViewManager)view.getParent()).removeView(view);
        }
        // drop any surface left in this recycled holder by an earlier bind
        for (int i = holder.root.getChildCount() - 1; i >= 0; i--) {
            // The loop walks backwards so that removeViewAt does not shift indices it has yet to
            // visit. Children of rt that are not SurfaceViews are left in place.
            if (holder.root.getChildAt(i) instanceof SurfaceView) {
                holder.root.removeViewAt(i);
            }
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        holder.name.setText(current.getTitle());
        // Because of the cleanup above, rt ends up holding exactly one SurfaceView, the one for
        // this row.
        holder.root.addView(view);
        holder.phone.setText(current.getPhone());
        holder.email.setText(current.getEmail());
        holder.presenter.setText(current.getPresenter());
        // The mic icon and plc visibility are set only for rows with a title. For those rows,
        // getMuted, getDataSaving, getVideo and getPhone must not be null, because equals is
        // called on each.
        if (current.getTitle() != null) {
            // The flags are strings compared with "true" exactly, so any other text, such as
            // "TRUE", takes the unmuted branch.
            if (current.getMuted().equals("true")) {
                holder.mic.setImageResource(R.drawable.mic6);
                holder.mic.setBackgroundResource(R.drawable.round_bg_red);
            } else {
                holder.mic.setImageResource(R.drawable.icon_mute_off);
                holder.mic.setBackgroundResource(R.drawable.round_bg2);
            }


            // With data saving on, only the row whose phone equals the stored phone can hide the
            // placeholder, and it does so when video is "true". Every other participant's tile
            // shows plc even when their video is "true". With data saving off, the video flag
            // alone decides.
            if (current.getDataSaving().equals("true")) {

                if (current.getPhone().equals(phone)) {

                    if (current.getVideo().equals("true")) {
                        holder.plc.setVisibility(View.GONE);
                    } else {
                        holder.plc.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.plc.setVisibility(View.VISIBLE);
                }

            } else {
                if (current.getVideo().equals("true")) {
                    holder.plc.setVisibility(View.GONE);
                } else {
                    holder.plc.setVisibility(View.VISIBLE);
                }
            }
            current.getUsers();

        }

        // onTouch returns true for every event so the detector sees the whole gesture, including
        // ACTION_DOWN, which double-tap and long-press detection need. As a result, the card's own
        // click handling never runs.
        holder.cardView.setOnTouchListener(new View.OnTouchListener() {
            // A new detector is built on each bind and captures this holder and this bind's
            // current, so gestures act on the row last bound to the holder.
            private GestureDetector gestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDoubleTap(MotionEvent e) {

                    // findViewById returns the view itself when its id matches, so this reads the
                    // text that holder.phone currently shows. The video uid and video flag come
                    // from the model captured at bind time.
                    TextView phone = holder.phone.findViewById(R.id.phone);
                    TextView name = holder.name.findViewById(R.id.name);
                    enlargeUserView.Enlarge(phone.getText().toString(), current.getVideouid(), name.getText().toString(), current.getVideo());
                    return super.onDoubleTap(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    TextView phone = holder.phone.findViewById(R.id.phone);
                    TextView presenter = holder.presenter.findViewById(R.id.presenter);
                    TextView name = holder.name.findViewById(R.id.name);
                    makePresenter.Presenter(phone.getText().toString(), presenter.getText().toString(), name.getText().toString());

                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });

        holder.mic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The name view; its text goes as the third argument.
                TextView name = holder.name.findViewById(R.id.name);

                // Passes true when the row is currently muted and false otherwise. The phone comes
                // from the model, not from the view.
                if (current.getMuted().equals("true")) {
                    muteByAdmin.Mute(current.getPhone().toString(), "", name.getText().toString(), true);
                } else {
                    muteByAdmin.Mute(current.getPhone().toString(), "", name.getText().toString(), false);
                }


            }
        });


        // Sends the displayed name and email, in that order, to the host's Response.
        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView email = holder.email.findViewById(R.id.email);
                TextView name = holder.name.findViewById(R.id.name);
                sendChat.Response(name.getText().toString(), email.getText().toString());
            }
        });


    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Uses the same parsing as in the other adapters: the pattern is read in the default time
     * zone, and any exception makes the method return 0.
     */
    public static long timeStringToMilis(String time) {
        SimpleDateFormat template = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeInMilliseconds = 0;
        try {
            Date d = template.parse(time);
            timeInMilliseconds = d.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }


    /**
     * rt is the frame that receives the SurfaceView, and plc is the placeholder whose visibility
     * bind toggles. rec is looked up but bind never uses it, and play is never looked up, so it
     * stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView presenter;
        CardView cardView;
        FrameLayout root;
        ImageButton mic;
        TextView email;

        TextView phone;
        ImageButton chat;

        RelativeLayout rec;
        ImageButton play;
        RelativeLayout plc;

        public ViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.rt);
            plc = v.findViewById(R.id.plc);
            name = v.findViewById(R.id.name);
            mic = v.findViewById(R.id.mic);
            phone = v.findViewById(R.id.phone);
            presenter = v.findViewById(R.id.presenter);
            cardView = v.findViewById(R.id.card_view);
            rec = v.findViewById(R.id.rec);
            chat = v.findViewById(R.id.chat);
            email = v.findViewById(R.id.email);


        }

    }
}
