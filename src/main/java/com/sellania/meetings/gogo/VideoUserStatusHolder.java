/*
 * RecyclerView view holder that looks up a mask layout, an avatar image and an indicator image by
 * id once, at construction, so binding code can reach them without repeated lookups.
 */
package com.sellania.meetings.gogo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.R;

public class VideoUserStatusHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout mMaskView;
    public final ImageView mAvatar;
    public final ImageView mIndicator;


    public VideoUserStatusHolder(View view) {
        super(view);
        mMaskView = view.findViewById(R.id.user_control_mask);
        mAvatar = view.findViewById(R.id.default_avatar);
        mIndicator = view.findViewById(R.id.indicator);

    }
}
