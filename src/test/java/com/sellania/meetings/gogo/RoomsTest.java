/*
 * Robolectric tests of the meeting rooms plus the static helpers that drive the app's screens,
 * with CollaborationTest using the same helpers. host() sets up the account and plan through POSTs
 * to the web service, then creates a meeting through StartBroadcast's setup dialog. join() and
 * form() fill in JoinMeeting or another screen on a guest's phone. doc() reads the Firestore
 * document a room writes, and the touch helpers (press, longPress, doubleTap, confirm, choose) run
 * the main looper after acting. The helpers share the "golive" preferences and
 * MeetingRoom.runningRoom, which each device switch resets, so a room must be hosted before anyone
 * joins.
 */
package com.sellania.meetings.gogo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sellania.meetings.AppTest;
import com.sellania.meetings.JoinMeeting;
import com.sellania.meetings.MyMeetings;
import com.sellania.meetings.R;
import com.sellania.meetings.StartBroadcast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The meeting rooms as StartBroadcast and JoinMeeting open them. Both participants run in
 * this one app process: device() stands for switching to the other phone (its own preferences,
 * and no room running there yet), so each room is a real MultiActivity of its own; the
 * co-host, by StartBroadcast's admin login, is in a VideoActivity2.
 */
public class RoomsTest extends AppTest {
    /**
     * HOST is the host's username and also the meeting ID the guests type; the phone constants are
     * each device's "phone" preference and the ids of the users' Firestore documents.
     */
    static final String HOST = "adahost", HOST_PHONE = "08011110001", BOLA = "08022220002", CHI = "08033330003";

    @Test
    public void adminStartsMeetingAndIsInUsers() throws IOException {
        MultiActivity host = host(false);
        assertEquals("admin", doc("Users", host.meetingUID, HOST_PHONE).getString("role"));
        // The Start document of meeting HOST holds status "true" while the meeting runs; ending
        // the meeting sets it to "false".
        assertEquals("true", doc("Start", HOST, HOST).getString("status"));
        assertEquals("1", host.usercount.getText().toString());
    }

    @Test
    public void coHostLogsInWithTheHostsCodeAndIsInTheHostsSession() throws IOException {
        // The code typed into the setup dialog's pass field is the one the co-host gives on
        // StartBroadcast from the third phone.
        MultiActivity host = host(false, R.id.start_audio, "4321");
        StartBroadcast screen = form(CHI, StartBroadcast.class, R.id.code, "4321");
        click(screen, R.id.login);
        // The login finishes asynchronously, so the test waits until StartBroadcast has started
        // the next activity before it follows it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        VideoActivity2 coHost = (VideoActivity2) follow(screen);
        // The co-host's room fills its session fields only once it has joined, so the asserts
        // below wait on that flag.
        waitFor(() -> coHost.joined);
        assertEquals(host.meetingUID, coHost.meetingUID);
        assertEquals("admin", doc("Users", host.meetingUID, CHI).getString("role"));
        assertEquals("Budget review", coHost.tvRoomName.getText().toString());
        // Tile 0 of the co-host's video list is the host's.
        assertEquals("Ada Host", coHost.videoTiles.get(0).getTitle());
        click(host, R.id.iv_end_call);
        choose("End meeting for everyone");
        assertEquals("This meeting has ended", coHost.waitingtext.getText().toString());
    }

    @Test
    public void secondUserJoinsAndBothAreListed() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        assertEquals("join", doc("Users", host.meetingUID, BOLA).getString("role"));
        assertEquals("2", host.usercount.getText().toString());
        assertEquals("2", bola.usercount.getText().toString());
        // Row 1, because the list is in name order and the host is at row 0.
        assertEquals("Bola Guest", text(row(host.binding.recAllUsers, 1), R.id.iMtitle));
    }

    @Test
    public void micMutesAndUnmutes() throws IOException {
        MultiActivity host = host(false);
        press(host.binding.mic);
        assertEquals("Mic muted", host.mictext.getText().toString());
        assertEquals("true", doc("Users", host.meetingUID, HOST_PHONE).getString("muted"));
        press(host.binding.mic);
        assertEquals("Unmuted", host.mictext.getText().toString());
        assertEquals("false", doc("Users", host.meetingUID, HOST_PHONE).getString("muted"));
    }

    @Test
    public void videoTurnsOnAndOffInMultiActivity() throws IOException {
        MultiActivity host = host(true);
        click(host, R.id.videomode);
        assertEquals("a", doc("VideoUsers", host.meetingUID, HOST_PHONE).getString("cat"));
        assertEquals(1, host.binding.videoRec1.getAdapter().getItemCount());
        // Another client's tile whose engine uid is above the signed 32-bit range.
        FirebaseFirestore.getInstance().collection("GoLiveMeetingsAudio").document("golivemeetings").collection("VideoUsers")
                .document(HOST).collection(host.meetingUID).document(BOLA)
                .set(Map.of("phone", BOLA, "name", "Bola Guest", "cat", "b", "video", "true", "uid", 3000000000L));
        // The write goes straight to Firestore, as another client's would; idle() lets the room's
        // listener add the guest's tile at position 1, after the host's own.
        idle();
        assertEquals("Bola Guest", text(row(host.binding.videoRec1, 1), R.id.name));
        FirebaseFirestore.getInstance().collection("GoLiveMeetingsAudio").document("golivemeetings").collection("VideoUsers")
                .document(HOST).collection(host.meetingUID).document(BOLA).delete();
        click(host, R.id.videomode);
        assertFalse(doc("VideoUsers", host.meetingUID, HOST_PHONE).exists());
        assertEquals(0, host.binding.videoRec1.getAdapter().getItemCount());
    }

    @Test
    public void videoIsRefusedOnAnAudioPlan() throws IOException {
        MultiActivity host = host(false);
        click(host, R.id.videomode);
        // host(false) posts no subscription, so the account has no video plan and no VideoUsers
        // document is written.
        assertEquals("Video is disabled for this meeting", ShadowToast.getTextOfLatestToast());
        assertFalse(doc("VideoUsers", host.meetingUID, HOST_PHONE).exists());
    }

    @Test
    public void leavingTakesTheUserOut() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        click(bola, R.id.iv_end_call);
        choose("Leave meeting");
        assertTrue(bola.isFinishing());
        assertFalse(doc("Users", host.meetingUID, BOLA).exists());
        // Leaving deletes the user's Users document but keeps the AllUsers record of who took
        // part.
        assertTrue(doc("AllUsers", host.meetingUID, BOLA).exists());
        assertEquals("1", host.usercount.getText().toString());
        // The preferences read here are the guest's, since join() was the last device switch.
        assertEquals("destroyed", prefs().getString("audioActivity", ""));
    }

    @Test
    public void endingMarksTheMeetingEnded() throws IOException {
        MultiActivity host = host(false);
        MultiActivity bola = join(BOLA, "Bola Guest");
        longPress(row(host.binding.recAllUsers, 1).findViewById(R.id.card_view)); // an admin's room ends too
        click(host, R.id.iv_end_call);
        choose("End meeting for everyone");
        assertEquals("false", doc("Start", HOST, HOST).getString("status"));
        assertTrue(host.isFinishing());
        assertEquals("This meeting has ended", bola.waitingtext.getText().toString());
        assertFalse(doc("Users", host.meetingUID, BOLA).exists());
    }

    @Test
    public void backToMeetingBringsBackTheRunningRoom() throws IOException {
        MultiActivity host = host(false);
        // There is no device switch before this screen, so MeetingRoom.runningRoom still points at
        // the host's room.
        JoinMeeting joinScreen = start(JoinMeeting.class);
        click(joinScreen, R.id.backToMeeting);
        Activity again = follow(joinScreen);
        assertTrue(again.isFinishing());
        Intent front = shadowOf(again).getNextStartedActivity();
        assertEquals(MultiActivity.class.getName(), front.getComponent().getClassName());
        // REORDER_TO_FRONT brings the room that is already running forward instead of creating
        // another one, which is why the same room object is still the running one.
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertSame(host, MeetingRoom.runningRoom);
    }

    /* ---------------- the app's ways into a room, shared with CollaborationTest ---------------- */

    /** Switches to another phone: its own preferences, and no room running on it. */
    public static void device(String phone) {
        // clear() wipes every key the previous phone left, such as meetingID and name, and
        // commit() writes synchronously so the next screen reads the new phone.
        RuntimeEnvironment.getApplication().getSharedPreferences("golive", 0).edit().clear()
                .putString("phone", phone).commit();
        // Without this reset a screen opened on the "new" phone would find the previous phone's
        // room running.
        MeetingRoom.runningRoom = null;
    }

    /** Back on the host's phone, signed in with the account that owns meeting ID HOST. */
    static void hostDevice() {
        device(HOST_PHONE);
        // These keys must be put after device(), which clears them; they mark this phone as signed
        // in to the account that owns meeting HOST.
        RuntimeEnvironment.getApplication().getSharedPreferences("golive", 0).edit().putString("meetingID", HOST)
                .putString("name", "Ada Host").putString("email", "ada@host.test").putString("country", "Nigeria").commit();
    }

    /**
     * The host's account (and a video plan) on the web service, then a meeting started from
     * StartBroadcast's audio button: the room it opens.
     */
    public static MultiActivity host(boolean videoPlan) throws IOException {
        return host(videoPlan, R.id.start_audio, "");
    }

    /** The same from this StartBroadcast button (start_video: two-way video), with this access code. */
    static MultiActivity host(boolean videoPlan, int button, String pass) throws IOException {
        // The account's username is HOST, which is also the meeting ID that guests type into
        // JoinMeeting.
        post("loginNew.php", "type", "profile2", "email", "ada@host.test", "name", "Ada Host", "country", "Nigeria",
                "phone", HOST_PHONE, "code", "234", "username", HOST, "uuid", "test-device", "ref", "");
        if (videoPlan) {
            // An approved subscription bound to meeting ID HOST gives the account its video plan.
            post("golive_con.php", "type", "subscribe", "code", "VIDEO-30-0001", "approved", "yes", "meetingID", HOST);
        }
        hostDevice();
        // Permissions are granted up front, so the start buttons go straight to the setup dialog
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartBroadcast screen = start(StartBroadcast.class);
        click(screen, button);
        // The two-way video button shows a prompt before the setup dialog, so that prompt is
        // confirmed first.
        if (button == R.id.start_video) {
            confirm();
        }
        // The setup form is then the latest dialog; its title sets the room name other screens
        // show.
        AlertDialog setup = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) setup.findViewById(R.id.title)).setText("Budget review");
        ((TextView) setup.findViewById(R.id.pass)).setText(pass);
        ((TextView) setup.findViewById(R.id.time)).setText("2030-1-15 18:00");
        setup.findViewById(R.id.create).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return (MultiActivity) follow(screen);
    }

    /** On the participant's own phone, joins meeting HOST from JoinMeeting: the room it opens. */
    static MultiActivity join(String phone, String name) {
        device(phone);
        JoinMeeting screen = start(JoinMeeting.class);
        ((TextView) screen.findViewById(R.id.meetingID)).setText(HOST);
        ((TextView) screen.findViewById(R.id.name)).setText(name);
        ((TextView) screen.findViewById(R.id.email)).setText(name.split(" ")[0].toLowerCase() + "@guest.test");
        ((TextView) screen.findViewById(R.id.coutry)).setText("Ghana");
        click(screen, R.id.join);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return (MultiActivity) follow(screen);
    }

    /** On the phone, the screen with meeting ID HOST in its pin and the text in its other field. */
    static <T extends Activity> T form(String phone, Class<T> screen, int field, String text) {
        device(phone);
        T form = start(screen);
        ((TextView) form.findViewById(R.id.pin)).setText(HOST);
        ((TextView) form.findViewById(field)).setText(text);
        return form;
    }

    /** MeetingsAdapter's end on the host's meeting list: the session's export into DataSql. */
    static void export() {
        // The export runs on the host's phone; hostDevice also clears runningRoom, so a room left
        // running on a guest's phone plays no part. Row 0 is the host's only meeting.
        hostDevice();
        MyMeetings list = start(MyMeetings.class);
        tap(row(list.findViewById(R.id.meetings_rec), 0), R.id.end);
        confirm();
    }

    /** A POST form to the web service, for the host's account and plan. */
    static void post(String page, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // The fields come in name/value pairs, with only the values URL-encoded:
        // ("type","subscribe","code","X") gives type=subscribe&code=X. An odd count makes fields[i
        // + 1] go out of bounds.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The page is appended to the webservice.url system property. If that property is unset
        // the string starts with "null", and new URL throws MalformedURLException, an IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("webservice.url") + page).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(UTF_8));
        }
        // getResponseCode sends the request and reads the status; any status but 200 fails the
        // test.
        assertEquals(200, connection.getResponseCode());
    }

    /** GoLiveMeetingsAudio/golivemeetings/[collection]/HOST/[session]/[id], as the other screens read it. */
    static DocumentSnapshot doc(String collection, String session, String id) {
        // get() is asynchronous; idle() runs the looper so the task is complete before getResult,
        // which otherwise throws.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("GoLiveMeetingsAudio")
                .document("golivemeetings").collection(collection).document(HOST).collection(session).document(id).get();
        idle();
        return task.getResult();
    }

    /** The row the list's adapter makes for a position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is new and never attached to the list, so each call gives a new view bound to
        // the adapter's current data, with the adapter's click listeners on it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(View row, int id) {
        press(row.findViewById(id));
    }

    /** A click on a view the room's binding names (the user rows hold views of the same ids). */
    static void press(View view) {
        view.performClick();
        // Work posted by the click, such as listener callbacks and UI updates, runs here before
        // the caller checks anything.
        idle();
    }

    /** The positive button of the latest dialog. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** An item of the latest list dialog. */
    static void choose(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched by their string form, and every match is clicked; a label with no
            // match clicks nothing and does not fail.
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
    }

    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Holding for one second of looper time passes the platform's long-press timeout before
        // the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static void doubleTap(View view) {
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events fall at down, down+10, down+100 and down+110, and the second press has
            // its own down time of down+100. The gap of 100 ms is within the platform's double-tap
            // timeout.
            long at = down + (i < 2 ? 0 : 100) + (i % 2) * 10;
            view.dispatchTouchEvent(MotionEvent.obtain(i < 2 ? down : down + 100, at, actions[i], 1, 1, 0));
        }
        idle();
    }
}
