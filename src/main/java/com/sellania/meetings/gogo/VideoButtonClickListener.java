/*
 * Handles taps on a MultiActivity's video button, turning the local camera and microphone on or
 * off together. It mirrors the new state in the UI, in the owner's fields and in Firestore. For
 * audio-only meetings it only shows a message. Turning video off mutes both local streams, deletes
 * the user's video entry and calls AddUser. Turning it on unmutes both, writes an entry whose
 * category depends on whether an "a" entry already exists, and calls AddUser. When the two check
 * lists together hold 15 or more entries, only admins may turn video on.
 */
package com.sellania.meetings.gogo;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.sellania.meetings.Message;
import com.sellania.meetings.R;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

class VideoButtonClickListener implements View.OnClickListener {

    /**
     * Activity whose public fields and views this listener reads and changes directly; it holds
     * all of the shared state.
     */
    final private MultiActivity owner;

    VideoButtonClickListener(MultiActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // owner.type2 must be non-null here, since equals is called on it rather than on the
        // literal.
        if (owner.type2.equals("audio")){

            Message.message(owner.context,"Video is disabled for this meeting");

        }

        else {
            // cat and preCat follow the role: "a" for admins and "b" for everyone else; cat is
            // read later when the Firestore entry is written.
            owner.cat = "b";
            if (owner.role.equals("admin")){
                owner.cat = "a";
                owner.preCat = "a";
            }
            else {
                owner.cat = "b";
                owner.preCat = "b";
            }

            // While the RTC engine is null a tap does nothing at all, not even show a message.
            if (owner.mRtcEngine != null) {
                if (owner.isVideoMode){
                    if (owner.mRtcEngine != null) {
                        // All flag, view and engine changes for the off case happen inside this
                        // single UI-thread block.
                        owner.runOnUiThread(() -> {
                            owner.isVideoMode = false;
                            // Hides the local camera preview and tints the video button to mark
                            // video as off; clearColorFilter undoes the tint when video is turned
                            // back on.
                            owner.camera.setVisibility(View.GONE);
                            owner.videomode.setColorFilter(ContextCompat.getColor(owner.context, R.color.agora_blue));
                            Message.message(owner.context,"Video disabled");
                            owner.mVideo = false;
                            // Turning video off also mutes the local audio stream, so the mic
                            // button and its label switch to their muted look below.
                            owner.mRtcEngine.muteLocalVideoStream(true);
                            owner.mRtcEngine.enableLocalVideo(false);
                            owner.mRtcEngine.muteLocalAudioStream(true);
                            MultiActivity.micBtn.setColorFilter(ContextCompat.getColor(owner.context, R.color.Moccasin));
                            MultiActivity.micBtn.setImageResource(R.drawable.icon_mute_on);
                            owner.mictext.setText("Mic muted");
                            owner.unmutecon.setVisibility(View.GONE);


                            MultiActivity.micBtn.setBackgroundResource(R.drawable.round_bg_success2);
                            // The string forms (videoOn, muted) and the boolean mAudioMuted are
                            // updated together here.
                            owner.videoOn = "false";
                            owner.muted = "true";
                            owner.mAudioMuted = true;
                            owner.online = "true";
                            Map<String, Object> hm = new HashMap<>();
                            hm.put("video", "false");
                            hm.put("name", owner.name);
                            hm.put("online", "true");
                            hm.put("cat", owner.cat);
                            hm.put("phone", owner.specialUID);
                            hm.put("bl", "false");
                            hm.put("uid", owner.uidPhone);
                            // Remove this user's video entry if it exists
                            owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).document(owner.specialUID).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if (documentSnapshot != null){
                                        if (documentSnapshot.exists()){
                                            owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).document(owner.specialUID).delete();
                                        }
                                    }
                                }
                            });

                            // Passes the muted and online values just set to AddUser.
                            owner.AddUser(owner.name,owner.email,owner.image,owner.muted,owner.online,owner.phone);

                        });
                    }
                }
                else {

                    // Builds a "yyyy-MM-dd HH:mm:ss" timestamp eight hours ahead of now, formatted
                    // in the Africa/Lagos zone and stored under "date".
                    SimpleDateFormat sdf;
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("Africa/Lagos"));
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.HOUR,8);
                    String datetime = sdf.format(c.getTime());

                    // The Firestore callbacks below capture hm; "cat" is added to it only once the
                    // query for an existing "a" entry returns.
                    Map<String, Object> hm = new HashMap<>();
                    hm.put("video", "true");
                    hm.put("name", owner.name);
                    hm.put("online", "true");
                    hm.put("muid", owner.meetingUID);
                    hm.put("phone", owner.specialUID);
                    hm.put("bl", "false");
                    hm.put("uid", owner.uidPhone);
                    hm.put("date", datetime);

                    // E.g. with 10 and 5 entries in the two lists the sum is 15, so a non-admin
                    // gets the limit message while an admin still proceeds.
                    if (owner.catACheckList.size() + owner.catBCheckList.size() >= 15) {

                        if (owner.role.equals("admin")) {
                            if (owner.mRtcEngine != null) {
                                // Admins over the cap follow the same steps as users under it,
                                // except that AddUser runs before the category query.
                                owner.runOnUiThread(() -> {
                                    owner.isVideoMode = true;
                                    owner.camera.setVisibility(View.VISIBLE);
                                    owner.mRtcEngine.muteLocalVideoStream(false);
                                    owner.mRtcEngine.enableLocalVideo(true);
                                    Message.message(owner.context, "Video enabled");
                                    owner.videomode.clearColorFilter();
                                    owner.mRtcEngine.muteLocalAudioStream(false);
                                    owner.videoOn = "true";
                                    owner.muted = "false";
                                    owner.mAudioMuted = false;
                                    owner.online = "true";
                                    MultiActivity.micBtn.clearColorFilter();
                                    MultiActivity.micBtn.setImageResource(R.drawable.icon_mute_off);
                                    owner.mictext.setText("Unmuted");
                                    owner.unmutecon.setVisibility(View.VISIBLE);


                                    MultiActivity.micBtn.setBackgroundResource(R.drawable.round_bg_warning2);

                                    owner.AddUser(owner.name,owner.email,owner.image,owner.muted,owner.online,owner.phone);

                                    // Copies cat into a local so the callback uses the value
                                    // current at this tap.
                                    String cat = owner.cat;

                                    // Only one "a" category entry is allowed; others fall back to "b"
                                    owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).whereEqualTo("cat","a").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                                        @Override
                                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                                            // E.g. if another entry already has cat "a", an admin
                                            // tapping here is stored as "b"; with no such entry
                                            // the admin keeps "a".
                                            if (queryDocumentSnapshots.size() > 0){
                                                hm.put("cat", "b");
                                                owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).document(owner.specialUID).set(hm);
                                            }
                                            else {
                                                hm.put("cat", cat);
                                                owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).document(owner.specialUID).set(hm);
                                            }
                                        }
                                    });

                                });
                            }
                        }
                        else {
                            Message.message(owner.context,"Maximum concurrent video streams reached");
                        }
                    }
                    else {

                        // Below the cap no role check is made, and AddUser runs only after the
                        // category query has been started.
                        if (owner.mRtcEngine != null) {

                            owner.runOnUiThread(() -> {

                                owner.isVideoMode = true;
                                owner.camera.setVisibility(View.VISIBLE);
                                owner.mRtcEngine.muteLocalVideoStream(false);
                                owner.mRtcEngine.enableLocalVideo(true);
                                Message.message(owner.context,"Video enabled");
                                owner.videomode.clearColorFilter();
                                owner.videoOn = "true";
                                owner.muted = "false";
                                owner.mAudioMuted = false;
                                owner.online = "true";
                                MultiActivity.micBtn.clearColorFilter();
                                MultiActivity.micBtn.setImageResource(R.drawable.icon_mute_off);
                                owner.mictext.setText("Unmuted");
                                owner.unmutecon.setVisibility(View.VISIBLE);


                                MultiActivity.micBtn.setBackgroundResource(R.drawable.round_bg_warning2);
                                owner.mRtcEngine.muteLocalAudioStream(false);

                                String cat = owner.cat;
                                // Same rule as the admin branch: the user's own cat is written
                                // only when no "a" entry exists yet.
                                owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).whereEqualTo("cat","a").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                                    @Override
                                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                                        if (queryDocumentSnapshots.size() > 0){
                                            hm.put("cat", "b");
                                            owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).document(owner.specialUID).set(hm);
                                        }
                                        else {
                                            hm.put("cat", cat);
                                            owner.videoUsersCol.document(owner.mChannelName).collection(owner.meetingUID).document(owner.specialUID).set(hm);
                                        }
                                    }
                                });

                                owner.AddUser(owner.name,owner.email,owner.image,owner.muted,owner.online,owner.phone);
                            });

                        }
                    }
                }
            }
        }
    }
}
