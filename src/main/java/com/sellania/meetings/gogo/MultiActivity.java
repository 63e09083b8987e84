/*
 * Runs the audio-first meeting room on the MeetingRoom base. inflateRoom and setupRoom build the
 * screen and wire its buttons. onJoined attaches the video grid once the RTC engine exists, and
 * onLeave stops the adapters' listening. A snapshot listener on the session's VideoUsers
 * collection keeps catACheckList and catBCheckList in step with who is sending video, and
 * Presenter flips a participant's cat between "a" and "b" in that same collection. Enlarge and
 * closeSheet move one video into and out of the bottom sheet. Notes go through DataSql3: loadNotes
 * refills the shared notes list shown by NotesAdapter2, and saving, editing or deleting reloads
 * it.
 */
package com.sellania.meetings.gogo;

import android.database.Cursor;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentSnapshot;
import com.sellania.meetings.Adaptor.NotesAdapter2;
import com.sellania.meetings.Message;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.sellania.meetings.SQL.DataSql3;
import com.sellania.meetings.SpecialAdaptor.ActiveUsersAdapter;
import com.sellania.meetings.SpecialAdaptor.NewVideoUsersAdapter;
import com.sellania.meetings.databinding.ActivityMultiBinding;
import com.sellania.meetings.databinding.BottomSheetBehaviorBinding;
import com.sellania.meetings.databinding.NoteEditorLayerBinding;
import com.sellania.meetings.databinding.NoteLayerBinding;

import org.apache.commons.lang3.RandomStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * The meeting room most screens open (type2 "audio" keeps it audio only). Everyone is in the call
 * by audio; a participant turns video on with videomode (VideoButtonClickListener), which enters
 * them in VideoUsers, shown by NewVideoUsersAdapter. The participants are in ActiveUsersAdapter;
 * a double-tapped video opens in the bottom sheet. Notes of this meeting are kept in DataSql3.
 */
public class MultiActivity extends MeetingRoom implements NoteClicked {

    ActivityMultiBinding binding;
    ImageView videomode;
    TextView mictext;
    LinearLayout unmutecon;
    /** The phones in VideoUsers with cat "a" and "b"; together they cap the videos at 15. */
    final ArrayList<String> catACheckList = new ArrayList<>();
    final ArrayList<String> catBCheckList = new ArrayList<>();
    ActiveUsersAdapter usersAdapter;
    /**
     * Stays null until onJoined builds it, and onJoined skips that with no engine or on an
     * audio-only room, so onLeave and closeSheet check it before use.
     */
    NewVideoUsersAdapter videoAdapter;
    /**
     * Starts at -1 so the first Counter call passes its equality check and updates the views, even
     * when that first count is 0.
     */
    int videoCount = -1;

    DataSql3 dataSql3;
    NotesAdapter2 notesAdapter;
    /**
     * One list object for the room's lifetime: loadNotes clears and refills it in place, so any
     * NotesAdapter2 built over it sees the new rows after notifyDataSetChanged.
     */
    final List<CommentModel> notes = new ArrayList<>();
    /**
     * noteEditorDialog is kept so editNote can dismiss an open editor before showing the next one.
     */
    AlertDialog notesDialog, noteEditorDialog;

    @Override
    View inflateRoom() {
        binding = ActivityMultiBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    String stateKey() {
        return "audioActivity";
    }

    @Override
    boolean hasVideo() {
        // Any type2 other than "audio" turns video on; for example "video" gives true. type2 must
        // not be null here.
        return !type2.equals("audio");
    }

    /** Video tiles come from VideoUsers here, not from Users. */
    @Override
    boolean showsTile(DocumentSnapshot user) {
        return false;
    }

    /** The camera extra is applied after joining, through VideoButtonClickListener. */
    @Override
    boolean cameraOnAtStart() {
        return false;
    }

    @Override
    void setupRoom() {
        dataSql3 = new DataSql3(context);
        videomode = binding.videomode;
        mictext = binding.mictext;
        unmutecon = binding.unmutecon;
        // Runs after mictext and unmutecon are bound so the label matches mAudioMuted from the
        // start; before this, showMicState's own part returns early on the null mictext.
        showMicState();

        // camera switches between the cameras; VideoButtonClickListener shows it while video is on.
        binding.camera.setVisibility(View.GONE);
        binding.camera.setOnClickListener(v -> {
            // Before joining there may be no engine, and a tap then does nothing.
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
        });
        videomode.setOnClickListener(new VideoButtonClickListener(this));
        videomode.setColorFilter(ContextCompat.getColor(context, R.color.agora_blue));
        // The unmute container shows only while unmuted (see showMicState), and its button mutes
        // the mic.
        binding.unmutedbtn.setOnClickListener(v -> setMuted(true));
        binding.viewall.setOnClickListener(v -> toggle(binding.userbox));
        binding.viewvideobtn.setOnClickListener(v -> toggle(binding.videoUsersCon));
        binding.ivEndCall1.setOnClickListener(v -> leaveDialog());
        // "1000" and an empty limit both read as unlimited; otherwise, with 3 users and limites
        // "5", the toast reads "3 of 5 participants".
        binding.capacitybtn.setOnClickListener(v -> Message.message(context,
                limites.equals("1000") || limites.equals("") ? "Unlimited participants"
                        : usersList.size() + " of " + limites + " participants"));
        binding.blacklistBtn.setOnClickListener(v -> openBlackList());
        binding.noteBtn.setOnClickListener(v -> openNotes());
        binding.bottomSheetBehaviorId.closeSheet.setOnClickListener(v -> closeSheet());
        // The sheet stays hidden until Enlarge opens it, and the video container stays hidden
        // until Counter reports a count above 0.
        binding.bottomSheetBehaviorId.getRoot().setVisibility(View.GONE);
        binding.videoUsersCon.setVisibility(View.GONE);

        usersAdapter = new ActiveUsersAdapter(context, session(usersCol).orderBy("name"));
        binding.recAllUsers.setAdapter(usersAdapter);
        // Updates start here and stop in onLeave.
        usersAdapter.startListening();
        binding.videoRec1.setLayoutManager(new GridLayoutManager(context, 2));

        // Kept in registrations with the room's other listeners.
        registrations.add(session(videoUsersCol).addSnapshotListener((value, error) -> {
            // A null snapshot comes with an error; the two lists then keep their previous
            // contents.
            if (value == null) {
                return;
            }
            // Both lists are rebuilt from scratch on each snapshot, so a video that was removed
            // drops out. Any cat other than "a" counts as "b".
            catACheckList.clear();
            catBCheckList.clear();
            for (DocumentSnapshot video : value.getDocuments()) {
                if (str(video, "cat").equals("a")) {
                    catACheckList.add(str(video, "phone"));
                } else {
                    catBCheckList.add(str(video, "phone"));
                }
            }
        }));
    }

    @Override
    void onJoined() {
        // Without an engine, or in an audio-only room, no video grid is built.
        if (mRtcEngine == null || !hasVideo()) {
            return;
        }
        // Ordering by cat lists the "a" presenter before the "b" videos.
        videoAdapter = new NewVideoUsersAdapter(context, session(videoUsersCol).orderBy("cat"), cdn, uidPhone,
                mChannelName, specialUID, mRtcEngine);
        binding.videoRec1.setAdapter(videoAdapter);
        videoAdapter.startListening();
        // With the camera extra set, this runs the same code path as a user tapping videomode.
        if (cameraExtra.equals("true")) {
            new VideoButtonClickListener(this).onClick(videomode);
        }
    }

    @Override
    void onLeave() {
        usersAdapter.stopListening();
        if (videoAdapter != null) {
            videoAdapter.stopListening();
        }
    }

    @Override
    void showMicState() {
        // The base state is applied first, then this room's label and container.
        super.showMicState();
        if (mictext == null) {
            return;
        }
        // Muted shows "Mic muted" and hides unmutecon; unmuted shows "Unmuted" and the container.
        mictext.setText(mAudioMuted ? "Mic muted" : "Unmuted");
        unmutecon.setVisibility(mAudioMuted ? View.GONE : View.VISIBLE);
    }

    /** The number of video tiles; NewVideoUsersAdapter reports it while laying out. */
    @Override
    public void Counter(int count) {
        // Repeated reports of the same count from layout passes are ignored, so nothing is posted
        // for them.
        if (count == videoCount) {
            return;
        }
        videoCount = count;
        // Posted to the view's queue so visibility and text change outside the adapter's layout
        // pass.
        binding.videoUsersCon.post(() -> {
            binding.videoUsersCon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.viewvideobtn.setText("Videos (" + count + ")");
        });
    }

    /**
     * Long press on a video: that participant becomes the presenter (cat "a", the one large
     * video) and any other presenter goes back to "b"; on the presenter it takes it back.
     */
    @Override
    public void Presenter(String phone, String presenterText, String name, String uid) {
        // When adminOnly() is false, nothing is read or changed.
        if (!adminOnly()) {
            return;
        }
        // A one-time read of the session's VideoUsers, not a listener.
        session(videoUsersCol).get().addOnSuccessListener(value -> {
            String current = "";
            // Finds the tapped phone's current cat; it stays empty when that phone has no entry.
            for (DocumentSnapshot video : value.getDocuments()) {
                if (phone.equals(str(video, "phone"))) {
                    current = str(video, "cat");
                }
            }
            if (current.equals("")) {
                Message.message(context, name + " has no video on");
                return;
            }
            // Every other entry with cat "a" is set back to "b" before the tapped one changes.
            for (DocumentSnapshot video : value.getDocuments()) {
                if (str(video, "cat").equals("a") && !phone.equals(str(video, "phone"))) {
                    video.getReference().update("cat", "b");
                }
            }
            // Toggle: "b" becomes "a" (now presenting) and "a" becomes "b" (no longer presenting).
            String next = current.equals("a") ? "b" : "a";
            // The VideoUsers document id is the phone.
            session(videoUsersCol).document(phone).update("cat", next);
            Message.message(context, next.equals("a") ? name + " is now presenting" : name + " is no longer presenting");
        });
    }

    /** Double tap on a video: it opens large in the bottom sheet. */
    @Override
    public void Enlarge(String phone, int videoUid, String name, String video) {
        BottomSheetBehaviorBinding sheet = binding.bottomSheetBehaviorId;
        // Clears the previously pinned surface before adding the new one.
        sheet.pinvideo.removeAllViews();
        SurfaceView view = RtcEngine.CreateRendererView(context);
        if (mRtcEngine != null) {
            // A phone equal to specialUID is this device, so the local video is bound with uid 0;
            // any other phone binds the remote stream of videoUid.
            if (phone.equals(specialUID)) {
                mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            } else {
                mRtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, videoUid));
            }
        }
        // The surface is added even without an engine, so the sheet still opens, empty.
        sheet.pinvideo.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sheet.pinname.setText(name);
        sheet.pinuid.setText(String.valueOf(videoUid));
        // pinphcon is hidden when video is "true" and shown for any other value.
        sheet.pinphcon.setVisibility("true".equals(video) ? View.GONE : View.VISIBLE);
        sheet.getRoot().setVisibility(View.VISIBLE);
    }

    void closeSheet() {
        // The pinned surface is removed before the sheet hides.
        binding.bottomSheetBehaviorId.pinvideo.removeAllViews();
        binding.bottomSheetBehaviorId.getRoot().setVisibility(View.GONE);
        if (videoAdapter != null) {
            // The tiles set their views up again on binding.
            videoAdapter.notifyDataSetChanged();
        }
    }

    /* ---------------- notes of this meeting ---------------- */

    void openNotes() {
        // Each open inflates a fresh layer and a new adapter over the same notes list.
        NoteLayerBinding layer = NoteLayerBinding.inflate(getLayoutInflater());
        layer.recNote.setLayoutManager(new LinearLayoutManager(context));
        notesAdapter = new NotesAdapter2(context, notes);
        layer.recNote.setAdapter(notesAdapter);
        loadNotes();
        layer.add.setOnClickListener(v -> {
            // Adds a note with a new 20-character lowercase uid, an empty body and the meeting's
            // title, reloads the list, then opens that note in the editor.
            String uid = RandomStringUtils.randomAlphanumeric(20).toLowerCase();
            saveNote(uid, title, "");
            loadNotes();
            editNote(uid);
        });
        layer.close.setOnClickListener(v -> notesDialog.dismiss());
        // Cancelable: back or an outside tap closes the list, as does the close button.
        notesDialog = new AlertDialog.Builder(context).setCancelable(true).setView(layer.getRoot()).show();
    }

    void loadNotes() {
        notes.clear();
        // Columns 1 to 5 are read as uid, meeting uid, title, note and date; column 0 is not read.
        Cursor cursor = dataSql3.getMeetingNote(meetingUID);
        while (cursor.moveToNext()) {
            CommentModel note = new CommentModel();
            note.setUid(cursor.getString(1));
            note.setMeetingUID(cursor.getString(2));
            note.setTitle(cursor.getString(3));
            note.setNote(cursor.getString(4));
            note.setDate(cursor.getString(5));
            notes.add(note);
        }
        cursor.close();
        // notesAdapter is null until openNotes has run once.
        if (notesAdapter != null) {
            notesAdapter.notifyDataSetChanged();
        }
    }

    void saveNote(String uid, String noteTitle, String html) {
        HashMap<String, String> note = new HashMap<>();
        note.put("uid", uid);
        note.put("meetinguid", meetingUID);
        note.put("title", noteTitle);
        note.put("note", html);
        // The editor's save and close call this with the same uid each time.
        dataSql3.AddNote(note);
    }

    /** The note in note_editor_layer; close and save both keep it. */
    void editNote(String uid) {
        // An unknown uid opens no editor.
        Cursor cursor = dataSql3.getNote(uid);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String noteTitle = cursor.getString(3);
        String html = cursor.getString(4);
        cursor.close();

        NoteEditorLayerBinding editor = NoteEditorLayerBinding.inflate(getLayoutInflater());
        editor.title.setText(noteTitle);
        editor.uid.setText(uid);
        editor.meetinguid.setText(meetingUID);
        editor.editor.setEditorHeight(300);
        editor.editor.setPadding(5, 5, 5, 5);
        editor.editor.setPlaceholder("Start typing...");
        // A null body opens as an empty editor.
        editor.editor.setHtml(html == null ? "" : html);
        editor.actionUndo.setOnClickListener(v -> editor.editor.undo());
        editor.actionRedo.setOnClickListener(v -> editor.editor.redo());
        editor.actionBold.setOnClickListener(v -> editor.editor.setBold());
        editor.actionItalic.setOnClickListener(v -> editor.editor.setItalic());
        editor.actionUnderline.setOnClickListener(v -> editor.editor.setUnderline());
        editor.actionHeading1.setOnClickListener(v -> editor.editor.setHeading(1));
        editor.actionHeading2.setOnClickListener(v -> editor.editor.setHeading(2));
        editor.actionHeading3.setOnClickListener(v -> editor.editor.setHeading(3));
        editor.actionAlignLeft.setOnClickListener(v -> editor.editor.setAlignLeft());
        editor.actionAlignCenter.setOnClickListener(v -> editor.editor.setAlignCenter());
        editor.actionAlignRight.setOnClickListener(v -> editor.editor.setAlignRight());
        editor.actionBullet.setOnClickListener(v -> editor.editor.setBullets());
        editor.actionNumber.setOnClickListener(v -> editor.editor.setNumbers());
        // Save writes the note and reloads the list but leaves the editor open.
        editor.save.setOnClickListener(v -> {
            saveNote(uid, editor.title.getText().toString(), editor.editor.getHtml());
            loadNotes();
            Message.message(context, "Saved");
        });
        // Close saves before dismissing.
        editor.close.setOnClickListener(v -> {
            saveNote(uid, editor.title.getText().toString(), editor.editor.getHtml());
            loadNotes();
            noteEditorDialog.dismiss();
        });
        // An editor that is already open is dismissed before its field is replaced.
        if (noteEditorDialog != null) {
            noteEditorDialog.dismiss();
        }
        // Not cancelable, so back cannot skip the save that runs on close.
        noteEditorDialog = new AlertDialog.Builder(context).setCancelable(false).setView(editor.getRoot()).show();
    }

    /** NotesAdapter2: the note's uid, its meeting uid, and "edit" or "delete". */
    @Override
    public void NoteResponse(String uid, String meetingUid, String action) {
        // Any action other than "edit" or "delete" is ignored.
        if (action.equals("edit")) {
            editNote(uid);
        } else if (action.equals("delete")) {
            new AlertDialog.Builder(context)
                    .setTitle("Delete note")
                    .setMessage("You are about to delete this note")
                    .setPositiveButton("Ok", (dialog, which) -> {
                        // The note is removed and the list reloaded only after Ok.
                        dataSql3.DeleteNote(uid);
                        loadNotes();
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }
}
