/*
 * Binds a list of DSG stream entries to RecyclerView rows, moving each entry's own SurfaceView
 * into the row's FrameLayout and filling in the name, phone, email and presenter text. Tile
 * height, the admin line, the mic icon and the video placeholder all follow the entry's fields on
 * every bind. Touches and button clicks are handed to the hosting context through four callback
 * interfaces it must implement: double tap enlarges a user, long press changes the presenter, the
 * chat button starts a chat and the mic button asks to mute or unmute. Shared preferences supply
 * the stored phone number when the adapter is built.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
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

/**
 * This class is a video view adaptor which show the video of participants in a meetings.
 */
public class VideoViewsAdapter extends RecyclerView.Adapter<VideoViewsAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list; the adapter keeps the caller's list itself, not a copy,
     * and getItemCount reads its size.
     */
    List<DSG> data = Collections.emptyList();
    Context context;
    LayoutInflater layoutInflater;
    RequestQueue requestQueue = null;
    ProgressDialog progressDialog;
    AlertDialog alertDialog, detilDialog;
    /**
     * Static, so shared by every adapter instance; each new adapter resets both to null and 0.
     */
    private static CheckBox lastchecked;
    private static int lastcheckedpos;
    ArrayList<String> array;
    MuteByAdmin muteByAdmin;
    SendChat sendChat;
    MakePresenter makePresenter;
    EnlargeUserView enlargeUserView;
    SharedPreferences sp;
    String phone;

    /**
     * The constructor of the class
     *
     * @param context of activity/fragment
     * @param data    of list of DSGs
     */
    public VideoViewsAdapter(Context context, List<DSG> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        // The context must implement MuteByAdmin, EnlargeUserView, SendChat and MakePresenter;
        // otherwise these casts throw ClassCastException when the adapter is built.
        muteByAdmin = (MuteByAdmin) context;
        enlargeUserView = (EnlargeUserView) context;
        sendChat = (SendChat) context;
        makePresenter = (MakePresenter) context;
        // Reads the value saved under "phone" in the private "golive" preferences, or an empty
        // string if none is stored.
        sp=context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        phone=sp.getString("phone","");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.list_video_view_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final DSG current = data.get(position);
        SurfaceView surfaceV = current.getSurfaceView();
        // A view can have only one parent, so the entry's surface is detached from whatever row
        // showed it before; the addView below would throw otherwise.
        if (surfaceV.getParent() != null) {
            ((ViewManager) surfaceV.getParent()).removeView(surfaceV);
        }
        // A recycled row may still hold another entry's SurfaceView; walking from the last child
        // down keeps the indexes valid as children are removed.
        for (int i = holder.root.getChildCount() - 1; i >= 0; i--) {
            if (holder.root.getChildAt(i) instanceof SurfaceView) {
                holder.root.removeViewAt(i);
            }
        }
        // The surface fills the whole FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceV.setLayoutParams(params);
        holder.name.setText(current.getTitle());
        holder.root.addView(surfaceV);
        holder.phone.setText(current.getPhone());
        holder.email.setText(current.getEmail());
        holder.presenter.setText(current.getPresenter());

        RelativeLayout.LayoutParams rltParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        Resources r = context.getResources();
        DisplayMetrics metrics = new DisplayMetrics();

        // Height and admin line are set on every bind; a null presenter hides the admin line.
        if (current.getPresenter() != null) {
            // The presenter code "a" is the only value that shows the admin line.
            if (current.getPresenter().equals("a")) {
                holder.admin_line.setVisibility(View.VISIBLE);
            } else
                holder.admin_line.setVisibility(View.GONE);

            // With fewer than 3 users tiles are 220dp tall, otherwise 140dp; on a screen density
            // of 2.0 that gives 440px or 280px after the int cast.
            if (current.getUsers() < 3) {
                int height = (int)
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                                r.getDisplayMetrics());
                holder.content.getLayoutParams().height = height;
                holder.content.requestLayout();

            } else {
                int height = (int)
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140,
                                r.getDisplayMetrics());
                holder.content.getLayoutParams().height = height;
                holder.content.requestLayout();
            }
        } else {
            holder.admin_line.setVisibility(View.GONE);
            // Same height rule as above, for entries with no presenter value.
            holder.content.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    current.getUsers() < 3 ? 220 : 140, r.getDisplayMetrics());
            holder.content.requestLayout();
        }

        if (current.getTitle() != null) {


            // A muted entry gets the red mic icon and background; any other value shows the
            // unmuted pair.
            if (current.getMuted().equals("true")) {
                holder.mic.setImageResource(R.drawable.mic6);
                holder.mic.setBackgroundResource(R.drawable.round_bg_red);
            } else {
                holder.mic.setImageResource(R.drawable.icon_mute_off);
                holder.mic.setBackgroundResource(R.drawable.round_bg2);
            }
            // The placeholder covers the surface unless video is exactly "true".
            if (current.getVideo().equals("true")) {
                holder.plc.setVisibility(View.GONE);
            } else {
                holder.plc.setVisibility(View.VISIBLE);

            }

            current.getUsers();
                // Asks for this surface to be drawn above other SurfaceViews in the window; only
                // titled entries get this.
                surfaceV.setZOrderMediaOverlay(true);

        } else {
            // Comparing with the literal first treats a null muted or video value as not set.
            boolean muted = "true".equals(current.getMuted());
            holder.mic.setImageResource(muted ? R.drawable.mic6 : R.drawable.icon_mute_off);
            holder.mic.setBackgroundResource(muted ? R.drawable.round_bg_red : R.drawable.round_bg2);
            holder.plc.setVisibility("true".equals(current.getVideo()) ? View.GONE : View.VISIBLE);
        }


            // A new detector is built on every bind and captures this position's entry, so
            // gestures act on the entry now bound to the row.
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Phone and name are read back from the row's text views, so they match what
                    // is shown; findViewById on a view with that id returns the view itself.
                    TextView ph = (TextView) holder.phone.findViewById(R.id.phone);
                    String phone = ph.getText().toString();
                    TextView nm = (TextView) holder.name.findViewById(R.id.name);
                    String name = nm.getText().toString();
                    // Sends the entry's videouid and video flag along with the shown phone and
                    // name.
                    enlargeUserView.Enlarge(phone, current.getVideouid(),name,current.getVideo());
                    return super.onDoubleTap(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    TextView ph = (TextView) holder.phone.findViewById(R.id.phone);
                    String phone = ph.getText().toString();

                    TextView presenterView = (TextView) holder.presenter.findViewById(R.id.presenter);

                    String presenterText = presenterView.getText().toString();
                    TextView name = (TextView) holder.name.findViewById(R.id.name);
                    String n = name.getText().toString();
                    // Hands the shown phone, presenter text and name to the host.
                    makePresenter.Presenter(phone, presenterText, n);
                }
            });

            // Returning true consumes every touch so the card gets none itself, and all events
            // reach the detector, which needs the whole sequence to spot double taps and long
            // presses.
            holder.cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView em = (TextView) holder.email.findViewById(R.id.email);
                String email = em.getText().toString();
                TextView nm = (TextView) holder.name.findViewById(R.id.name);
                String name = nm.getText().toString();
                // Name comes first, then email.
                sendChat.Response(name,email);
            }
        });
        holder.mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView name = (TextView) holder.name.findViewById(R.id.name);
                String n = name.getText().toString();

                // The entry's current muted state is passed as the flag, with the phone taken from
                // the entry rather than the text view and an empty second argument.
                if (current.getMuted().equals("true"))
                    muteByAdmin.Mute(current.getPhone().toString(), "", n, true);
                else
                    muteByAdmin.Mute(current.getPhone().toString(), "", n, false);
            }
        });

    }

    /**
     * Parses text in yyyy-MM-dd HH:mm:ss form in the default time zone to epoch milliseconds; any
     * failure prints the stack trace and returns 0.
     */
    public static long timeStringToMilis(String s) {
        long timeInMilliseconds = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(s);
            timeInMilliseconds = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This class holds the UI in the adaptor class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout root;
        RelativeLayout plc;
        TextView name, phone, presenter, email;
        ImageButton mic, play, chat;
        CardView cardView;
        RelativeLayout rec, admin_line, content;

        /**
         * Looks up the child views once per inflated row so each bind reuses them; the ids come
         * from the list_video_view_video layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.root = (FrameLayout) itemView.findViewById(R.id.rt);
            this.plc = (RelativeLayout) itemView.findViewById(R.id.plc);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.mic = (ImageButton) itemView.findViewById(R.id.mic);
            this.phone = (TextView) itemView.findViewById(R.id.phone);
            this.presenter = (TextView) itemView.findViewById(R.id.presenter);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
            this.rec = (RelativeLayout) itemView.findViewById(R.id.rec);
            this.chat = (ImageButton) itemView.findViewById(R.id.chat);
            this.email = (TextView) itemView.findViewById(R.id.email);
            this.admin_line = (RelativeLayout) itemView.findViewById(R.id.admin_line);
            this.content = (RelativeLayout) itemView.findViewById(R.id.content);
        }
    }
}
