/*
 * Feeds a RecyclerView one tile per UserInfo, each showing that user's SurfaceView. The adapter
 * owns its list, which the constructor fills and update replaces wholesale. Tiles are sized at
 * creation to a third of the screen width, with a height of four thirds of that. Binding moves the
 * user's SurfaceView from any current parent into the tile's root FrameLayout.
 */
package com.sellania.meetings.gogo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.R;

import java.util.ArrayList;

public class SmallAdapter extends RecyclerView.Adapter<SmallAdapter.ViewHolder> {
    /**
     * Own list holding the callers' UserInfo objects; adding to or removing from a caller's list
     * shows up here only after update.
     */
    private ArrayList<UserInfo> mUsers;

    private Context mContext;
    public SmallAdapter(Context context, ArrayList<UserInfo> users) {
        this.mContext = context;
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        mUsers.clear();
        mUsers.addAll(users);
    }

    /**
     * Replaces every entry and rebinds all tiles; a null argument makes addAll throw.
     */
    public void update(ArrayList<UserInfo> users) {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        mUsers.clear();
        mUsers.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.small_view, viewGroup, false);

        ViewHolder vh = new ViewHolder(view);
        // E.g. a 1080 px wide screen gives tiles 360 px wide and 480 px tall, and the 8 dp padding
        // sits inside that size.
        int size = getScreenWidth(mContext) / 3;
        int padding = dpToPx(mContext, 8);
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = size * 4 / 3;
        view.setPadding(padding, padding, padding, padding);
        return vh;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Converts dp to pixels using the display density, truncating; e.g. 8 dp at density 2.0 gives
     * 16 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        UserInfo data = mUsers.get(i);
        SurfaceView view = data.view;
        // A view can have only one parent and addView throws otherwise, so the SurfaceView is
        // first detached from any earlier tile.
        if (view.getParent() != null) {
            ((ViewManager) view.getParent()).removeView(view);
        }
        // Walks backward so removals don't shift the indices still to visit; this clears the
        // SurfaceView of a previous binding but keeps the inflated children.
        for (int c = viewHolder.root.getChildCount() - 1; c >= 0; c--) {
            if (viewHolder.root.getChildAt(c) instanceof SurfaceView) {
                viewHolder.root.removeViewAt(c);
            }
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewHolder.root.addView(view);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout root;
        RelativeLayout mMaskView;
        ImageView mAvatar;

        TextView mMetaData;
        LinearLayout mVideoInfo;
        ImageView mIndicator;
        FrameLayout rt;
        TextView username;

        public ViewHolder(View itemView) {
            super(itemView);
            root = (FrameLayout) itemView;
            mMaskView = itemView.findViewById(R.id.user_control_mask);
            mAvatar = itemView.findViewById(R.id.default_avatar);

            mIndicator = itemView.findViewById(R.id.indicator);
            rt = itemView.findViewById(R.id.rt);
            username = itemView.findViewById(R.id.username);

            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
