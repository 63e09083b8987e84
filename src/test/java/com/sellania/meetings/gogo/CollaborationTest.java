/*
 * Each test opens the host's room with RoomsTest.host first and the guests' rooms with join after
 * it, because join enters meeting ID HOST and every device switch resets the shared preferences
 * and MeetingRoom.runningRoom. The test then acts through one room's views and checks the other
 * room's fields and the Firestore documents that carry the change. Rows and tiles are rebuilt from
 * the adapters at every lookup, so a check made after an action reads the adapter's current data.
 * tile() picks a video tile by the phone shown on it.
 */
package com.sellania.meetings.gogo;

import static com.sellania.meetings.gogo.RoomsTest.BOLA;
import static com.sellania.meetings.gogo.RoomsTest.CHI;
import static com.sellania.meetings.gogo.RoomsTest.HOST_PHONE;
import static com.sellania.meetings.gogo.RoomsTest.confirm;
import static com.sellania.meetings.gogo.RoomsTest.doc;
import static com.sellania.meetings.gogo.RoomsTest.doubleTap;
import static com.sellania.meetings.gogo.RoomsTest.export;
import static com.sellania.meetings.gogo.RoomsTest.form;
import static com.sellania.meetings.gogo.RoomsTest.host;
import static com.sellania.meetings.gogo.RoomsTest.join;
import static com.sellania.meetings.gogo.RoomsTest.longPress;
import static com.sellania.meetings.gogo.RoomsTest.press;
import static com.sellania.meetings.gogo.RoomsTest.row;
import static com.sellania.meetings.gogo.RoomsTest.tap;
import static com.sellania.meetings.gogo.RoomsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.meetings.AppTest;
import com.sellania.meetings.JoinBroadcast;
import com.sellania.meetings.R;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.SQL.DataSql3;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import jp.wasabeef.richeditor.RichEditor;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What one participant does in a room reaches the other's room. The host starts the
 * meeting from StartBroadcast and the others join from JoinMeeting, each on its own "phone"
 * (RoomsTest.device); the users list is ActiveUsersAdapter's, in name order: Ada Host, Bola Guest,
 * Chi Guest. The camera of another room type (VideoActivity2, joined from JoinBroadcast)
 * reaches the host's tiles.
 */
public class CollaborationTest extends AppTest {

    @Test
    public void muteByAdminAndMuteAllReachTheUser() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        press(bola.binding.mic);
        // Row 1 is the guest's, since the list is in name order and the host sits at row 0; the
        // host's tap on that row's mic sets the guest's muted field, and the guest's room shows
        // it.
        tap(row(host.binding.recAllUsers, 1), R.id.mic);
        assertEquals("Mic muted", bola.mictext.getText().toString());
        assertEquals("true", doc("Users", host.meetingUID, BOLA).getString("muted"));
        tap(row(host.binding.recAllUsers, 1), R.id.mic);
        assertEquals("Unmuted", bola.mictext.getText().toString());
        // Mute-all reaches the guest but leaves the host who pressed it unmuted, as the last
        // assert checks.
        click(host, R.id.muteAll);
        assertEquals("Mic muted", bola.mictext.getText().toString());
        assertEquals("Unmuted", host.mictext.getText().toString());
    }

    @Test
    public void adminMakesAndUnmakesAdmin() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        // A long press on a user's card toggles the admin role: the first press makes BOLA admin
        // and shows the guest's admin controls, and the second press gives back role "join" and
        // hides them.
        longPress(row(host.binding.recAllUsers, 1).findViewById(R.id.card_view));
        assertEquals("admin", doc("AllUsers", host.meetingUID, BOLA).getString("role"));
        assertEquals(View.VISIBLE, bola.adminCon.getVisibility());
        longPress(row(host.binding.recAllUsers, 1).findViewById(R.id.card_view));
        assertEquals("join", doc("Users", host.meetingUID, BOLA).getString("role"));
        assertEquals(View.GONE, bola.adminCon.getVisibility());
    }

    @Test
    public void adminMakesPresenter() throws IOException {
        MultiActivity host = host(true);
        MultiActivity bola = join(BOLA, "Bola Guest");
        // Both rooms must switch video on before tiles exist, and that needs the video plan posted
        // by host(true).
        click(host, R.id.videomode);
        click(bola, R.id.videomode);
        // A long press on a tile makes that user the presenter: the presenter's VideoUsers cat
        // becomes "a" and everyone else's becomes "b", so the host drops from "a" to "b".
        longPress(tile(host, BOLA).findViewById(R.id.card_view));
        assertEquals("a", doc("VideoUsers", host.meetingUID, BOLA).getString("cat"));
        assertEquals("b", doc("VideoUsers", host.meetingUID, HOST_PHONE).getString("cat"));
        // The guest's own room draws the admin line only on the presenter's tile.
        assertEquals(View.VISIBLE, tile(bola, BOLA).findViewById(R.id.admin_line).getVisibility());
        assertEquals(View.GONE, tile(bola, HOST_PHONE).findViewById(R.id.admin_line).getVisibility());
    }

    @Test
    public void cameraInVideoActivity2ReachesTheHostsTiles() throws IOException {
        // The host starts from the two-way video button with an empty access code, so the guest's
        // JoinBroadcast needs no code.
        MultiActivity host = host(true, R.id.start_video, "");
        JoinBroadcast screen = form(BOLA, JoinBroadcast.class, R.id.name, "Bola Guest");
        click(screen, R.id.join);
        // The camera choice dialog is shown only after the join request is handled, so the test
        // waits for its camera_no option, picks it and confirms. VideoActivity2 then opens with
        // the camera off, and the host's tile list starts empty.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.camera_no) != null);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.camera_no)).setChecked(true);
        confirm();
        VideoActivity2 bola = (VideoActivity2) follow(screen);
        // Each camera toggle in VideoActivity2 adds or removes exactly one tile in the host's
        // list, taking the count from 0 to 1 and back to 0.
        click(bola, R.id.camera);
        assertEquals(1, host.binding.videoRec1.getAdapter().getItemCount());
        click(bola, R.id.camera);
        assertEquals(0, host.binding.videoRec1.getAdapter().getItemCount());
    }

    @Test
    public void ejectedUserIsKeptOutUntilUnblocked() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        // A double tap on a row asks to eject that user, and confirm() accepts the prompt; the
        // guest's room finishes and its Users document is gone.
        doubleTap(row(host.binding.recAllUsers, 1).findViewById(R.id.card_view));
        confirm();
        assertTrue(bola.isFinishing());
        // A fresh join from the same phone finishes at once, because the ejected phone is kept on
        // the meeting's blacklist.
        assertTrue(join(BOLA, "Bola Guest").isFinishing());
        assertFalse(doc("Users", host.meetingUID, BOLA).exists());

        click(host, R.id.blacklist_btn);
        RecyclerView blackList = ShadowDialog.getLatestDialog().findViewById(R.id.rec);
        assertEquals("Bola Guest", text(row(blackList, 0), R.id.name));
        // Deleting the blacklist row lets the same phone in again, and the count becomes 2: the
        // host plus the new room.
        tap(row(blackList, 0), R.id.delete);
        assertFalse(join(BOLA, "Bola Guest").isFinishing());
        assertEquals("2", host.usercount.getText().toString());
    }

    @Test
    public void chatToAllAndToOneReachTheRightRoomsAndTheExport() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        MultiActivity chi = join(CHI, "Chi Guest");
        bola.data.setText("Hello all");
        click(bola, R.id.send);
        // The recipient spinner's item views are built from its adapter, like row(). Tapping item
        // 1's layout picks the guest as the only recipient of the next message.
        host.spinner.performClick();
        tap(host.spinner.getAdapter().getView(1, null, host.spinner), R.id.relativeLayout);
        host.data.setText("Psst, Bola");
        click(host, R.id.send);
        // Counts per room: the public message reaches all three rooms and the private one reaches
        // only sender and recipient. So host 1+1=2, guest 1+1=2, and the third user only the 1
        // public message.
        assertEquals("2", host.commentount.getText().toString());
        assertEquals("2", bola.commentount.getText().toString());
        assertEquals("1", chi.commentount.getText().toString());

        // Both the public and the private message are written into DataSql on export.
        export();
        Cursor comments = new DataSql(context).getComments(host.meetingUID);
        assertEquals(2, comments.getCount());
        comments.close();
    }

    @Test
    public void noteIsSavedWithTheMeeting() throws IOException {
        MultiActivity host = host(false);
        click(host, R.id.note_btn);
        // Add in the notes dialog opens a second dialog, the editor, which is then the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.title)).setText("Decisions");
        ((RichEditor) editor.findViewById(R.id.editor)).setHtml("<b>Budget approved</b>");
        editor.findViewById(R.id.save).performClick();
        Cursor note = new DataSql3(context).getMeetingNote(host.meetingUID);
        assertTrue(note.moveToFirst());
        // Column 3 of the note row holds the title and column 4 the editor's HTML, unchanged.
        assertEquals("Decisions", note.getString(3));
        assertEquals("<b>Budget approved</b>", note.getString(4));
        note.close();
        assertEquals(1, host.notes.size());
    }

    @Test
    public void sharedSlideReachesTheOtherRoomAndTheExport() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        File slide = new File(context.getCacheDir(), "agenda.png");
        // The three bytes only give the file a body; the checks look at the shared count, the page
        // count and the file name.
        Files.write(slide.toPath(), new byte[]{1, 2, 3});
        click(host, R.id.pick);
        // The room starts the picker for a result, and the test answers it with the file's Uri, as
        // a picker app would.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slide)));
        // Uploading sends the picked slide to the other rooms: the guest gets one shared item and
        // one page in its slide pager.
        click(host, R.id.upload);
        assertEquals("1", bola.sharecount.getText().toString());
        assertEquals(1, bola.viewPager.getAdapter().getCount());

        export();
        Cursor slides = new DataSql(context).getSlides(host.meetingUID);
        assertTrue(slides.moveToFirst());
        // Column 4 of the exported slide row holds the file name.
        assertEquals("agenda.png", slides.getString(4));
        slides.close();
    }

    @Test
    public void onlyAdminsActOnOthersAndAdminsAreNotEjected() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        // The guest's own view of row 0, the host's row. It is built once and used for all three
        // attempts.
        View hostRow = row(bola.binding.recAllUsers, 0);
        // Mute, admin toggle and eject are each refused for a non-admin. The host's Users document
        // keeps muted "false" and role "admin".
        tap(hostRow, R.id.mic);
        longPress(hostRow.findViewById(R.id.card_view));
        doubleTap(hostRow.findViewById(R.id.card_view));
        assertEquals("Only admins can do this", ShadowToast.getTextOfLatestToast());
        assertEquals("false", doc("Users", host.meetingUID, HOST_PHONE).getString("muted"));
        assertEquals("admin", doc("Users", host.meetingUID, HOST_PHONE).getString("role"));

        // Once the host has made the guest an admin, ejecting that guest is refused until the role
        // is taken back.
        longPress(row(host.binding.recAllUsers, 1).findViewById(R.id.card_view));
        doubleTap(row(host.binding.recAllUsers, 1).findViewById(R.id.card_view));
        assertEquals("Take the admin role from Bola Guest first", ShadowToast.getTextOfLatestToast());
    }

    /** The video tile of a phone in the room's NewVideoUsersAdapter. */
    static View tile(MultiActivity room, String phone) {
        RecyclerView tiles = room.binding.videoRec1;
        // row() binds a fresh view on every call, so the matching position is bound again for the
        // returned view.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (text(row(tiles, i), R.id.phone).equals(phone)) {
                return row(tiles, i);
            }
        }
        // A phone with no tile fails the test at once, so callers never get null.
        throw new AssertionError("no tile of " + phone);
    }
}
