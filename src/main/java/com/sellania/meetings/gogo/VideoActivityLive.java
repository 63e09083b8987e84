/*
 * Fills the MeetingRoom hooks for the live room. It reports video on and liveProfile true, and
 * puts the participant and video adapters over the base's usersList and videoTiles. It wires the
 * chat shown over the video and the data-saving toggle into the base's helpers. The two change
 * hooks redraw the whole adapter.
 */
package com.sellania.meetings.gogo;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sellania.meetings.Adaptor.LiveVideoViewsAdapter;
import com.sellania.meetings.Adaptor.UsersAdapter2New;
import com.sellania.meetings.databinding.ActivityVideoLiveBinding;

/**
 * The live room (type "live"): admins and presenters broadcast (LiveVideoViewsAdapter), the
 * others watch and chat; the chat also runs over the video (recChat, startchat).
 */
public class VideoActivityLive extends MeetingRoom {

    ActivityVideoLiveBinding binding;
    UsersAdapter2New usersAdapter;
    LiveVideoViewsAdapter videoAdapter;

    @Override
    View inflateRoom() {
        binding = ActivityVideoLiveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    String stateKey() {
        return "liveActivity";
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
        usersAdapter = new UsersAdapter2New(context, usersList);
        binding.recAllUsers.setAdapter(usersAdapter);
        binding.videoViewList.setLayoutManager(new GridLayoutManager(context, 2));
        videoAdapter = new LiveVideoViewsAdapter(context, videoTiles);
        binding.videoViewList.setAdapter(videoAdapter);
        // The chat list, its start button and its container are handed to the base, which manages
        // them.
        setupLiveChat(binding.recChat, binding.startchat, binding.liveChatCon);
        // Each tap calls the base's toggleDataSaving.
        binding.dataSaving.setOnClickListener(v -> toggleDataSaving());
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
