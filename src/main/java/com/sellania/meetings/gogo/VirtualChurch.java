/*
 * Fills the MeetingRoom hooks for the church room. setupRoom combines the studio room's player,
 * refresh and participant adapter with the live room's chat and data-saving toggle. It reports
 * video on and liveProfile true. The two change hooks redraw the whole adapter over the base's
 * usersList and videoTiles.
 */
package com.sellania.meetings.gogo;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sellania.meetings.Adaptor.LiveVideoViewsAdapter;
import com.sellania.meetings.Adaptor.StudioUsersAdapter;
import com.sellania.meetings.databinding.ActivityVirtualChurchBinding;

/**
 * The virtual church room (type "vchurch"): the studio room with the live room's chat over the
 * video and data saving. Admins and presenters broadcast, the service plays in the player.
 */
public class VirtualChurch extends MeetingRoom {

    ActivityVirtualChurchBinding binding;
    StudioUsersAdapter usersAdapter;
    LiveVideoViewsAdapter videoAdapter;

    @Override
    View inflateRoom() {
        binding = ActivityVirtualChurchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    String stateKey() {
        return "churchActivity";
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
        // Same chat wiring as the live room, with this layout's views.
        setupLiveChat(binding.recChat, binding.startchat, binding.liveChatCon);
        binding.dataSaving.setOnClickListener(v -> toggleDataSaving());
        // Refresh calls playBroadcast again with the same player and progress views; the next line
        // starts it once at setup.
        binding.refresh.setOnClickListener(v -> playBroadcast(binding.player, binding.playerProgress));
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
