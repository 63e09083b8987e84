/*
 * Feeds a RecyclerView one full-width tile per UserInfo, each showing that user's SurfaceView.
 * update replaces the adapter's own list and asks for a full rebind. Binding first strips
 * SurfaceViews from the tile, then detaches the user's view from any parent and adds it to the
 * tile with both Z-order flags off.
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

import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.R;

import java.util.ArrayList;

public class SmallAdapterClient extends RecyclerView.Adapter<SmallAdapterClient.ViewHolder> {
    /**
     * Own list holding the callers' UserInfo objects; adding to or removing from a caller's list
     * shows up here only after update.
     */
    private ArrayList<UserInfo> mUsers;

    private Context mContext;
    public SmallAdapterClient(Context context, ArrayList<UserInfo> users) {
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
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.small_view_client, viewGroup, false);

        ViewHolder vh = new ViewHolder(view);
        // Width becomes the full screen width in pixels; height stays MATCH_PARENT, as the holder
        // constructor set it.
        int size = getScreenWidth(mContext) / 1;
        int padding = dpToPx(mContext, 0);
        view.getLayoutParams().width = size;
        view.setPadding(padding, padding, padding, padding);
        return vh;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        UserInfo data = mUsers.get(i);
        SurfaceView view = data.view;
        // Walks backward so removals don't shift the indices still to visit; this clears the
        // SurfaceView of a previous binding.
        for (int c = viewHolder.root.getChildCount() - 1; c >= 0; c--) {
            if (viewHolder.root.getChildAt(c) instanceof SurfaceView) {
                viewHolder.root.removeViewAt(c);
            }
        }
        // addView throws for a view that already has a parent, so the SurfaceView is first
        // detached from any earlier tile.
        if (view.getParent() != null) {
            ((ViewManager) view.getParent()).removeView(view);
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With both flags off the surface stays behind the window, so views drawn in the tile
        // appear over the video.
        view.setZOrderOnTop(false);
        view.setZOrderMediaOverlay(false);
        viewHolder.root.addView(view);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout root;
        public ViewHolder(View itemView) {
            super(itemView);
            root = (FrameLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
