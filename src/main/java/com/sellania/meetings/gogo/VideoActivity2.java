/*
 * Fills the MeetingRoom hooks for the video room. It inflates its own layout, reports its state
 * key and video on, and in setupRoom puts two adapters over the base's usersList and videoTiles
 * lists. onUsersChanged and onVideoTilesChanged redraw the whole matching adapter.
 */
package com.sellania.meetings.gogo;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sellania.meetings.Adaptor.UsersAdapter2New;
import com.sellania.meetings.Adaptor.VideoViewsAdapter;
import com.sellania.meetings.databinding.ActivityVideo2Binding;

/**
 * The video meeting room (type "video"): everyone may send video; one tile per participant in
 * VideoViewsAdapter, the participants in UsersAdapter2New.
 */
public class VideoActivity2 extends MeetingRoom {

    ActivityVideo2Binding binding;
    UsersAdapter2New usersAdapter;
    VideoViewsAdapter videoAdapter;

    @Override
    View inflateRoom() {
        binding = ActivityVideo2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    String stateKey() {
        return "videoActivity";
    }

    @Override
    boolean hasVideo() {
        return true;
    }

    @Override
    void setupRoom() {
        // Shares the base's usersList rather than a copy, so a redraw shows its current contents.
        usersAdapter = new UsersAdapter2New(context, usersList);
        binding.recAllUsers.setAdapter(usersAdapter);
        // Two tiles per row.
        binding.videoViewList.setLayoutManager(new GridLayoutManager(context, 2));
        videoAdapter = new VideoViewsAdapter(context, videoTiles);
        binding.videoViewList.setAdapter(videoAdapter);
    }

    @Override
    void onUsersChanged() {
        usersAdapter.notifyDataSetChanged();
    }

    @Override
    void onVideoTilesChanged() {
        videoAdapter.notifyDataSetChanged();
    }
}
