/*
 * Fills the MeetingRoom hooks for the studio room. It reports video on and liveProfile true, and
 * puts the StudioUsersAdapter and the live video adapter over the base's usersList and videoTiles.
 * It starts the broadcast in the player when the room is set up. The two change hooks redraw the
 * whole adapter.
 */
package com.sellania.meetings.gogo;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sellania.meetings.Adaptor.LiveVideoViewsAdapter;
import com.sellania.meetings.Adaptor.StudioUsersAdapter;
import com.sellania.meetings.databinding.ActivityVideoStudioBinding;

/**
 * The studio room (type "studio"): admins and presenters broadcast (LiveVideoViewsAdapter),
 * the broadcast plays in the player (refresh loads it again), and the participants are in
 * StudioUsersAdapter, where a long press makes a presenter.
 */
public class VideoActivityStudio extends MeetingRoom {

    ActivityVideoStudioBinding binding;
    StudioUsersAdapter usersAdapter;
    LiveVideoViewsAdapter videoAdapter;

    @Override
    View inflateRoom() {
        binding = ActivityVideoStudioBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    String stateKey() {
        return "studioActivity";
    }

    @Override
    boolean hasVideo() {
        return true;
    }

    @Override
    boolean liveProfile() {
        return true;
    }

    @Override
    void setupRoom() {
        usersAdapter = new StudioUsersAdapter(context, usersList);
        binding.recAllUsers.setAdapter(usersAdapter);
        binding.videoViewList.setLayoutManager(new GridLayoutManager(context, 2));
        videoAdapter = new LiveVideoViewsAdapter(context, videoTiles);
        binding.videoViewList.setAdapter(videoAdapter);
        // Each tap on refresh calls playBroadcast again with the same player and progress views.
        binding.refresh.setOnClickListener(v -> playBroadcast(binding.player, binding.playerProgress));
        // Plays once at setup, without waiting for a tap.
        playBroadcast(binding.player, binding.playerProgress);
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
