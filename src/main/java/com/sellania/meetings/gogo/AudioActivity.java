package com.sellania.meetings.gogo;

import android.view.View;

import com.sellania.meetings.Adaptor.UsersAdapter2;
import com.sellania.meetings.databinding.ActivityAudioBinding;

/**
 * The audio meeting room (type "audio"): the call without video, the participants in
 * UsersAdapter2, and the removed participants behind blacklistBtn.
 */
public class AudioActivity extends MeetingRoom {

    ActivityAudioBinding binding;
    UsersAdapter2 usersAdapter;

    @Override
    View inflateRoom() {
        binding = ActivityAudioBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    String stateKey() {
        return "audioActivity";
    }

    @Override
    void setupRoom() {
        usersAdapter = new UsersAdapter2(context, usersList);
        binding.recAllUsers.setAdapter(usersAdapter);
        binding.blacklistBtn.setOnClickListener(v -> openBlackList());
    }

    @Override
    void onUsersChanged() {
        usersAdapter.notifyDataSetChanged();
    }
}
