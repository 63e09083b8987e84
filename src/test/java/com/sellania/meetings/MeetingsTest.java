/*
 * Drives the meeting screens end to end under Robolectric and JUnit: starting a meeting, joining
 * by ID, invite link and broadcast, the meeting history and the home menu. Each test first seeds
 * state the way the app would find it: accounts, plans and meetings posted to the web service,
 * history rows in DataSql, documents in Firestore and the preferences the sign-in screen keeps.
 * Only then does it start an activity, click its views and check the intents, dialogs, toasts and
 * stored data that follow. Server-backed steps finish later than the click, so checks on them go
 * through next or waitFor instead of asserting at once.
 */
package com.sellania.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.gogo.MultiActivity;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VideoActivityLive;
import com.sellania.meetings.gogo.VirtualChurch;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Meetings: start, join by ID, by link and by broadcast, the history, the menu. */
public class MeetingsTest extends AppTest {

  /**
   * Runs before every test so the rooms and setup screens find camera, microphone and storage
   * already granted.
   */
  @Before
  public void grant() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  // ---- start a meeting ----

  @Test
  public void startMeetingFromHome() throws Exception {
    // A null code signs in with no plan, so the panel below must show the free-plan texts.
    signIn("acme", null);
    Activity home = start(Main2Activity.class);
    click(home, R.id.start);
    StartBroadcast screen = (StartBroadcast) follow(home);
    assertEquals("Free plan active", text(screen, R.id.subdate));
    assertEquals("5 participants capacity", text(screen, R.id.users));
    assertEquals("Audio conferencing", text(screen, R.id.plan));

    // The setup dialog is created but the meeting is not, so a title with an empty time is refused
    // with a toast first.
    click(screen, R.id.start_audio);
    AlertDialog setup = dialog();
    assertEquals("Audio meeting", title(setup));
    ((TextView) setup.findViewById(R.id.title)).setText("Board meeting");
    setup.findViewById(R.id.create).performClick();
    assertEquals("Set meeting time", ShadowToast.getTextOfLatestToast());
    // The time field is filled by two pickers in turn: the date callback opens the time picker,
    // and the time callback writes the text.
    setup.findViewById(R.id.settime).performClick();
    idle();
    assertTrue(screen.getSupportFragmentManager().findFragmentByTag("date_picker").isAdded());
    // The month is zero-based here, so index 0 shows as 1, and hour 9 and minute 5 appear unpadded
    // as "9:5" in the field.
    screen.onDateSet(null, 2030, 0, 7);
    idle();
    assertTrue(screen.getSupportFragmentManager().findFragmentByTag("time_picker").isAdded());
    screen.onTimeSet(null, 9, 5);
    assertEquals("2030-1-7 9:5", ((TextView) setup.findViewById(R.id.time)).getText().toString());
    setup.findViewById(R.id.create).performClick();
    // The channel is the meeting ID that signIn stored, and the uid extra must match the pending
    // row saved locally.
    Intent room = next(screen);
    assertEquals(MultiActivity.class.getName(), room.getComponent().getClassName());
    assertEquals("admin", room.getStringExtra("role"));
    assertEquals("acme", room.getStringExtra("CHANNEL"));
    assertEquals("audio", room.getStringExtra("type"));
    // Column 1 of the pending row holds the uid and column 2 the title.
    Cursor pending = new DataSql(context).getPendingMeeting();
    assertTrue(pending.moveToFirst());
    assertEquals(room.getStringExtra("uid"), pending.getString(1));
    assertEquals("Board meeting", pending.getString(2));

    // With that pending row still stored, a second start is refused by toast and no setup dialog
    // is shown.
    StartBroadcast again = start(StartBroadcast.class);
    click(again, R.id.start_audio);
    assertEquals("End all pending meetings", ShadowToast.getTextOfLatestToast());
    assertNull(dialog());
  }

  @Test
  public void planPanelStartButtonsAndInvite() throws Exception {
    // Giving a plan code subscribes the account, so the panel switches to the video plan and shows
    // the time left as "N days N hour(s) more".
    signIn("acme", "LIVE-30-0001");
    StartBroadcast screen = start(StartBroadcast.class);
    assertEquals("Video conferencing plan", text(screen, R.id.plan));
    assertEquals("Unlimited participants", text(screen, R.id.users));
    assertTrue(text(screen, R.id.subdate).matches("\\d+ days \\d+ hours? more"));

    // Each dialog is dismissed before the next click, so dialog() never returns the previous one;
    // two buttons share the same title.
    int[] buttons = {R.id.start_video2, R.id.start_live, R.id.start};
    String[] titles = {"2 way conferencing", "Video meeting", "Video meeting"};
    for (int i = 0; i < buttons.length; i++) {
      click(screen, buttons[i]);
      assertEquals(titles[i], title(dialog()));
      dialog().dismiss();
    }
    // The video start first asks a question; the negative answer leads to the setup where only the
    // organizer's video is active.
    click(screen, R.id.start_video);
    dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    AlertDialog setup = dialog();
    assertEquals("Only organizer video will be active", message(setup));
    ((TextView) setup.findViewById(R.id.title)).setText("Town hall");
    ((TextView) setup.findViewById(R.id.pass)).setText("4455");
    ((TextView) setup.findViewById(R.id.time)).setText("2030-1-7 9:5");
    // A non-empty pass makes the meeting private, and this plan gives a limit of 1000.
    setup.findViewById(R.id.create).performClick();
    Intent room = next(screen);
    assertEquals("studio", room.getStringExtra("type"));
    assertEquals("private", room.getStringExtra("privacy"));
    assertEquals("1000", room.getStringExtra("limites"));

    // The clipboard text holds the invite link followed by a space, so the check catches an ID run
    // into the next word.
    click(screen, R.id.copy);
    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("https://confero.example/v/acme "));
    click(screen, R.id.share);
    Intent share = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("enter acme as meeting ID"));
  }

  /**
   * With no plan the refusal comes from the server after create, hence waitFor on the dialog
   * message instead of an immediate assertion.
   */
  @Test
  public void startRefusedWithoutAPlanOrWithAnEndedOne() throws Exception {
    signIn("acme", null);
    StartBroadcast screen = start(StartBroadcast.class);
    click(screen, R.id.start_video);
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    create(dialog(), "Video call");
    waitFor(() -> "Subscribe to a plan".equals(message(dialog())));
    assertEquals("No valid subscription plan", ShadowToast.getTextOfLatestToast());
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(Subscription.class.getName(), next(screen).getComponent().getClassName());

    // The second code still leaves the panel on free-plan texts and writes limit 5 and type audio
    // into the preferences.
    signIn("bolt", "ENDED-0001");
    screen = start(StartBroadcast.class);
    assertEquals("Free plan active", text(screen, R.id.subdate));
    assertEquals("5 participants capacity", text(screen, R.id.users));
    assertEquals("5", prefs().getString("limits", ""));
    assertEquals("audio", prefs().getString("meetingType", ""));
    click(screen, R.id.start);
    create(dialog(), "Prayer");
    waitFor(() -> "Would you like to renew your subscription".equals(message(dialog())));
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(Subscription.class.getName(), next(screen).getComponent().getClassName());
    assertEquals(0, count(new DataSql(context).getPendingMeeting()));
  }

  /**
   * The signed-in account differs from the meeting's own, so the screen shows the login form for
   * the meeting's ID and code.
   */
  @Test
  public void adminLoginOpensTheBroadcastAndLogoutClearsIt() throws Exception {
    account("acme", null);
    meeting("acme", "audio", "4455");
    signIn("bolt", null);
    StartBroadcast screen = start(StartBroadcast.class);
    assertEquals(View.VISIBLE, screen.findViewById(R.id.login_con).getVisibility());
    assertFalse(screen.menu.getItem(0).isVisible());
    type(screen, R.id.pin, "acme");
    type(screen, R.id.code, "0000");
    click(screen, R.id.login);
    // A wrong code is refused by the server with a toast; the correct code opens the broadcast
    // room.
    waitFor(() -> "Invalid detail".equals(ShadowToast.getTextOfLatestToast()));
    type(screen, R.id.code, "4455");
    click(screen, R.id.login);
    Intent room = next(screen);
    assertEquals(VideoActivity2.class.getName(), room.getComponent().getClassName());
    assertEquals("acme", room.getStringExtra("CHANNEL"));
    assertEquals("admin", room.getStringExtra("role"));
    // The stream URL points at the loopback address on whatever port the test server uses, ending
    // in the channel.
    assertTrue(room.getStringExtra("URL").matches("rtmp://127\\.0\\.0\\.1:\\d+/live/acme"));
    assertEquals("yes", prefs().getString("admin", ""));
    assertEquals("acme", prefs().getString("churchID", ""));

    screen = start(StartBroadcast.class);
    assertEquals(View.GONE, screen.findViewById(R.id.login_con).getVisibility());
    assertTrue(screen.menu.getItem(0).isVisible());
    shadowOf(screen).clickMenuItem(R.id.logout);
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The "-" default separates an emptied key from a missing one; logout must write empty
    // strings, not remove the keys.
    waitFor(() -> prefs().getString("admin", "-").isEmpty());
    assertEquals("", prefs().getString("churchID", "-"));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.login_con).getVisibility());
    assertFalse(screen.menu.getItem(0).isVisible());
  }

  // ---- join by ID ----

  @Test
  public void joinMeetingByIdFromWelcome() throws Exception {
    // An open meeting needs no access code, so the join goes straight to the room.
    account("acme", null);
    String uid = meeting("acme", "audio", "");
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.join);
    JoinMeeting join = (JoinMeeting) follow(welcome);
    // The ID is typed in upper case with a trailing space; the channel and the saved cpin come out
    // lower case and trimmed.
    fill(join, "Tolu", "tolu@example.com", "ACME ", "Ghana");
    click(join, R.id.join);
    Intent room = next(join);
    assertEquals(MultiActivity.class.getName(), room.getComponent().getClassName());
    assertEquals("join", room.getStringExtra("role"));
    assertEquals("acme", room.getStringExtra("CHANNEL"));
    assertEquals(uid, room.getStringExtra("uid"));
    assertEquals("tolu@example.com", room.getStringExtra("email"));
    assertEquals("Ghana", room.getStringExtra("country"));
    assertEquals("acme", prefs().getString("cpin", ""));
    assertEquals("Tolu", prefs().getString("cname", ""));
  }

  /**
   * Checks run in order: empty fields, then email, then ID characters, and all of these are
   * refused locally with no activity started.
   */
  @Test
  public void joinRefusesBadInputAndMeetingsThatAreNotOn() throws Exception {
    account("acme", null);
    JoinMeeting join = start(JoinMeeting.class);
    click(join, R.id.join);
    assertEquals("Kindly provide all info", ShadowToast.getTextOfLatestToast());
    fill(join, "Tolu", "tolu@", "acme", "Ghana");
    click(join, R.id.join);
    assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
    for (String bad : new String[] {"ac me", "ac*me", "ac#me", "ac&me", "ac@me", "ac!me"}) {
      // The toast is reset each round so a toast from an earlier ID cannot satisfy the assertion.
      ShadowToast.reset();
      fill(join, "Tolu", "tolu@example.com", bad, "Ghana");
      click(join, R.id.join);
      assertEquals(bad, "Invalid meeting ID", ShadowToast.getTextOfLatestToast());
    }
    assertNull(shadowOf(join).getNextStartedActivity());
    // These two refusals come from the server as dialogs: an unknown ID, and a known ID with no
    // running meeting.
    String[][] cases = {{"nosuch", "Invalid meeting ID"}, {"acme", "No new meeting"}};
    for (String[] c : cases) {
      fill(join, "Tolu", "tolu@example.com", c[0], "Ghana");
      click(join, R.id.join);
      waitFor(() -> c[1].equals(message(dialog())));
      dialog().dismiss();
    }
    assertNull(shadowOf(join).getNextStartedActivity());
  }

  /**
   * A pass makes the meeting private, so each join first asks for the access code in a dialog.
   */
  @Test
  public void privateMeetingAsksItsCodeOnceAndKeepsIt() throws Exception {
    account("acme", null);
    String uid = meeting("acme", "audio", "4455");
    JoinMeeting join = start(JoinMeeting.class);
    fill(join, "Tolu", "tolu@example.com", "acme", "Ghana");
    // The wrong code is tried first and refused with a toast; the second loop pass enters the
    // right one.
    for (String code : new String[] {"1111", "4455"}) {
      click(join, R.id.join);
      waitFor(() -> "Enter meeting access code".equals(message(dialog())));
      ((EditText) dialog().findViewById(R.id.pass)).setText(code);
      dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      idle();
    }
    assertTrue(ShadowToast.showedToast("Invalid code"));
    // The accepted code is stored under the uid followed by "ppase", which is what lets the next
    // join skip the prompt.
    assertEquals("4455", prefs().getString(uid + "ppase", ""));
    assertEquals("private", next(join).getStringExtra("privacy"));

    ShadowDialog.reset();
    click(join, R.id.join);
    assertEquals(uid, next(join).getStringExtra("uid"));
    assertNull(dialog());
  }

  @Test
  public void fullMeetingIsRefusedAndUnlimitedIsNot() throws Exception {
    account("acme", null);
    String uid = meeting("acme", "audio", "");
    // Five users fill the free-plan capacity seen earlier, so the join is refused by toast.
    users("acme", uid, 5);
    JoinMeeting join = start(JoinMeeting.class);
    fill(join, "Tolu", "tolu@example.com", "acme", "Ghana");
    click(join, R.id.join);
    waitFor(() -> "Maximum number reached".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(join).getNextStartedActivity());

    // Subscribing raises the limit; with 1000 users present the join still goes ahead and carries
    // the plan limit.
    post("golive_con.php", "type", "subscribe", "code", "LIVE-30-0001", "approved", "yes", "meetingID", "acme");
    users("acme", uid, 1000);
    click(join, R.id.join);
    assertEquals("1000", next(join).getStringExtra("limites"));
    // The link screen uses the same capacity check and reaches the same uid.
    Activity link = start(GetMeeting.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://confero.example/v/acme")));
    assertEquals(uid, next(link).getStringExtra("uid"));
  }

  // ---- join by invite link ----

  @Test
  public void inviteLinkJoinsByItself() throws Exception {
    // The saved name, email and country stand in for the form, so the link screen can join without
    // any typing.
    account("acme", null);
    String uid = meeting("acme", "audio", "");
    prefs().edit().putString("cname", "Tolu").putString("cemail", "tolu@example.com")
        .putString("ccountry", "Ghana").commit();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://confero.example/v/ACME"));
    // Resolving the intent through the package manager means the activity is found by its declared
    // link filter, not by class.
    link.setClassName(context, context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    Activity screen = startIntent(link);
    assertEquals(GetMeeting.class, screen.getClass());
    Intent room = next(screen);
    // The upper-case ID in the link shows lower case in a disabled field.
    assertEquals("acme", text(screen, R.id.meetingID));
    assertFalse(screen.findViewById(R.id.meetingID).isEnabled());
    assertEquals("acme", room.getStringExtra("CHANNEL"));
    assertEquals(uid, room.getStringExtra("uid"));
    assertEquals("join", room.getStringExtra("role"));
    assertEquals("Tolu", room.getStringExtra("name"));
  }

  /**
   * The Firestore AndroidUpdate document decides whether the link screen blocks for an update.
   */
  @Test
  public void linkScreenWaitsForAnUpdateAndKeepsTheSavedForm() throws Exception {
    account("acme", null);
    meeting("acme", "audio", "");
    prefs().edit().putString("cname", "Tolu").putString("cemail", "tolu@example.com")
        .putString("ccountry", "Ghana").putString("cpin", "acme").commit();
    CollectionReference updates = FirebaseFirestore.getInstance().collection("AndroidUpdate");
    // A required update shows the "New update" dialog and leaves the meeting ID empty, so nothing
    // is joined.
    updates.document("u1").set(Map.of("versioncode", 50L, "action", "required"));
    Activity screen = start(GetMeeting.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://confero.example/v/acme")));
    assertEquals("New update", title(dialog()));
    assertEquals("", text(screen, R.id.meetingID));

    // With the lower versioncode marked optional the screen fills the saved ID but waits for a
    // click instead of joining itself.
    updates.document("u1").set(Map.of("versioncode", 43L, "action", "optional"));
    screen = start(GetMeeting.class);
    assertEquals("acme", text(screen, R.id.meetingID));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.show).getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.main1).getVisibility());
    assertNull(shadowOf(screen).getNextStartedActivity());
    click(screen, R.id.join);
    assertEquals("acme", next(screen).getStringExtra("CHANNEL"));

    // An optional update shows its dialog; cancelling it lets the screen go on and fill the saved
    // ID.
    updates.document("u1").set(Map.of("versioncode", 50L, "action", "optional"));
    screen = start(GetMeeting.class);
    dialog().cancel();
    idle();
    assertEquals("acme", text(screen, R.id.meetingID));
  }

  // ---- join a broadcast ----

  @Test
  public void joinBroadcastFromHome() throws Exception {
    account("acme", "LIVE-30-0001");
    String uid = meeting("acme", "video", "");
    signIn("bolt", null);
    Main2Activity home = start(Main2Activity.class);
    // Item index 4 of the floating menu opens the broadcast join screen.
    home.onRFACItemIconClick(4, null);
    Activity broadcast = follow(home);
    assertEquals(JoinBroadcast.class, broadcast.getClass());
    type(broadcast, R.id.pin, "acme");
    click(broadcast, R.id.join);
    // A missing name is reported as an error on the name field, not as a toast.
    assertEquals("Enter name", ((EditText) broadcast.findViewById(R.id.name)).getError());
    type(broadcast, R.id.name, "Bo");
    click(broadcast, R.id.join);
    // The quality dialog appears only after the server reply, so the test waits for a dialog
    // holding the quality radio group.
    waitFor(() -> dialog() != null && dialog().findViewById(R.id.radioQuality) != null);
    AlertDialog ask = dialog();
    ((android.widget.RadioButton) ask.findViewById(R.id.quality_high)).setChecked(true);
    ((android.widget.RadioButton) ask.findViewById(R.id.camera_no)).setChecked(true);
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent room = next(broadcast);
    assertEquals(VideoActivity2.class.getName(), room.getComponent().getClassName());
    assertEquals(uid, room.getStringExtra("uid"));
    assertEquals("join", room.getStringExtra("role"));
    // The choices travel as strings: "High" for quality and "false" for the camera.
    assertEquals("High", room.getStringExtra("quality"));
    assertEquals("false", room.getStringExtra("camera"));
    assertEquals("acme", prefs().getString("mymeetingID", ""));
  }

  // ---- meeting history ----

  @Test
  public void historyListsEntersAndDeletes() throws Exception {
    // Ten ended rows are inserted first and the pending row last, so the newest row is listed
    // first.
    signIn("acme", null);
    for (int i = 1; i <= 10; i++) {
      row("old-" + i, "Meeting " + i, "ended");
    }
    String uid = meeting("acme", "audio", "");
    row(uid, "Live now", "pending");
    Main2Activity home = start(Main2Activity.class);
    // Home shows at most ten rows and offers view_all; the full list holds all eleven.
    assertEquals(10, list(home).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, home.findViewById(R.id.view_all).getVisibility());
    View first = item(home, 0);
    assertEquals("Meeting in progress", ((TextView) first.findViewById(R.id.status)).getText().toString());
    assertEquals(View.VISIBLE, first.findViewById(R.id.on).getVisibility());
    click(home, R.id.view_all);
    Activity all = follow(home);
    assertEquals(11, list(all).getAdapter().getItemCount());

    // Entering a pending meeting from history opens it as admin and sets the admin preference.
    first.findViewById(R.id.enter).performClick();
    Intent room = next(home);
    assertEquals("admin", room.getStringExtra("role"));
    assertEquals(uid, room.getStringExtra("uid"));
    assertEquals("yes", prefs().getString("admin", ""));

    // After deleting the first row, "Meeting 10", the last ended row inserted, moves to the top,
    // and the server no longer has a running meeting.
    first.findViewById(R.id.delete).performClick();
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    DataSql sql = new DataSql(context);
    waitFor(() -> count(sql.getMeetings("")) == 10);
    assertEquals("Meeting 10", ((TextView) item(home, 0).findViewById(R.id.title)).getText().toString());
    assertTrue(post("golive_con.php", "type", "join", "meetingID", "acme").contains("nomeeting"));
  }

  @Test
  public void endExportsTheReportThenViewAndRepeat() throws Exception {
    signIn("acme", null);
    String uid = meeting("acme", "audio", "");
    row(uid, "Live now", "pending");
    // One attendee, one comment and one shared file are seeded under the meeting's uid so the end
    // step has something to export.
    CollectionReference base = FirebaseFirestore.getInstance().collection("GoLiveMeetingsAudio");
    base.document("golivemeetings").collection("AllUsers").document("acme").collection(uid).document("p1")
        .set(Map.of("name", "Tolu", "email", "tolu@example.com", "phone", "233201", "country", "Ghana", "jointime", "10:00"));
    base.document("golivemeetings").collection("Comments").document("acme").collection(uid).document("c1")
        .set(Map.of("name", "Tolu", "email", "tolu@example.com", "comment", "Hello all", "time", "10:05",
            "country", "Ghana", "phone", "233201", "odr", 1L));
    base.document("golivemeetings").collection("FileShare").document("acme").collection(uid).document("f1")
        .set(Map.of("uri", "https://files.example/a.pdf", "meta", "Agenda", "name", "a.pdf", "path", "a", "date", "1"));
    Main2Activity home = start(Main2Activity.class);
    item(home, 0).findViewById(R.id.end).performClick();
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The end step runs on timers, so the main looper is advanced five seconds before waiting for
    // the posted report.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    waitFor(() -> webservice.WebService.reports().size() == 1);
    JSONObject report = new JSONObject(webservice.WebService.reports().get(0));
    assertEquals(uid, report.getString("meetingUID"));
    // Each attendee is sent as name, email, country and phone joined by "/@@", in that order
    // regardless of the map's order.
    assertEquals("Tolu/@@tolu@example.com/@@Ghana/@@233201", report.getJSONArray("usersData").getString(0));
    assertEquals(1, report.getJSONArray("commentData").length());
    DataSql sql = new DataSql(context);
    // The same data is copied into the local attendance, comment and slide tables, one row each.
    assertEquals(1, count(sql.getAttendance(uid)));
    assertEquals(1, count(sql.getComments(uid)));
    assertEquals(1, count(sql.getSlides(uid)));
    waitFor(() -> "Meeting has ended".equals(((TextView) item(home, 0).findViewById(R.id.status)).getText().toString()));
    assertEquals("1", ((TextView) item(home, 0).findViewById(R.id.usercount)).getText().toString());

    item(home, 0).findViewById(R.id.view).performClick();
    Activity view = follow(home);
    assertEquals(ViewReport.class, view.getClass());
    // The report screen has three pages, and export writes an .xls file named after the title
    // followed by an underscore into the "GoLive Meetings" folder.
    assertEquals(3, ((ViewPager) view.findViewById(R.id.view_pager)).getAdapter().getCount());
    click(view, R.id.export);
    File folder = new File(Environment.getExternalStorageDirectory(), "GoLive Meetings");
    assertTrue(folder.list()[0].matches("Live now_.*\\.xls"));

    // Repeating an ended meeting starts a new admin room and stores it as the pending meeting
    // under the new uid.
    item(home, 0).findViewById(R.id.repeat).performClick();
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent room = next(home);
    assertEquals(MultiActivity.class.getName(), room.getComponent().getClassName());
    assertEquals("admin", room.getStringExtra("role"));
    Cursor pending = sql.getPendingMeeting();
    assertTrue(pending.moveToFirst());
    assertEquals(room.getStringExtra("uid"), pending.getString(1));
  }

  // ---- the menu ----

  @Test
  public void homeMenu() throws Exception {
    signIn("acme", null);
    row("old-1", "Meeting 1", "ended");
    Main2Activity home = start(Main2Activity.class);
    // Menu items and screens pair by index, so both arrays must stay the same length and order.
    int[] items = {R.id.contact, R.id.meetings, R.id.info, R.id.subscription, R.id.avatar, R.id.buy, R.id.update};
    Class<?>[] screens = {Contact.class, MyMeetings.class, About.class, Subscription.class, Avatar.class,
        Packages.class, Login.class};
    for (int i = 0; i < items.length; i++) {
      shadowOf(home).clickMenuItem(items[i]);
      assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
    // The share link ends in "/v/" followed by the signed-in meeting ID.
    shadowOf(home).clickMenuItem(R.id.link);
    Intent share = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/v/acme"));

    // Logout empties the email and meetingID preferences, clears the local history and returns to
    // the authentication screen.
    shadowOf(home).clickMenuItem(R.id.logout);
    dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(AuthenticaionType.class.getName(), next(home).getComponent().getClassName());
    assertEquals("", prefs().getString("email", "-"));
    assertEquals("", prefs().getString("meetingID", "-"));
    assertEquals(0, count(new DataSql(context).getMeetings("")));
  }

  // ---- back to meeting ----

  @Test
  public void backToMeetingBringsBackTheRoom() {
    // Each case pairs a stored room key and state with the room class expected back; the state
    // text differs between cases but the button shows in both.
    String[][] cases = {{"liveActivity", "running"}, {"churchActivity", "stoped"}};
    Class<?>[] rooms = {VideoActivityLive.class, VirtualChurch.class};
    for (int i = 0; i < cases.length; i++) {
      // The room's key as read back from the preferences file: an equal string, not the same one.
      new ActivityStateMonitor(context, new String(cases[i][0]), cases[i][1]);
      // Both join screens read the same monitor and must show the button and route to the same
      // room.
      for (Class<? extends Activity> screen : java.util.List.of(JoinMeeting.class, JoinStream.class)) {
        Activity a = start(screen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.backToMeeting).getVisibility());
        click(a, R.id.backToMeeting);
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(screen + " " + cases[i][1], rooms[i].getName(), back.getComponent().getClassName());
        // The return intent carries terminate set to "yes".
        assertEquals("yes", back.getStringExtra("terminate"));
      }
    }
  }

  // ---- setup: accounts and meetings on the web service, the preferences Login keeps ----

  /** Signs id up on the web service (with a plan when code is given) and keeps SP as Login does. */
  private void signIn(String id, String code) throws Exception {
    // The keys mirror what the app reads after sign-in; the plan dates, limits and type come from
    // the server's reply.
    JSONObject plan = account(id, code);
    prefs().edit().putString("name", "Ada " + id).putString("name3", "Ada " + id)
        .putString("email", id + "@example.com").putString("phone", phone(id)).putString("country", "Nigeria")
        .putString("username", id).putString("meetingID", id).putString("verify", "true")
        .putString("end_date", plan.getString("end_date")).putString("start_date", plan.getString("start_date"))
        .putString("limits", plan.getString("limits")).putString("meetingType", plan.getString("type")).commit();
  }

  /** An account whose meeting ID is id, on a plan when code is given; returns its plan keys. */
  private static JSONObject account(String id, String code) throws Exception {
    // When no code is given the profile reply itself must carry the GoLive plan array read below.
    String reply = post("loginNew.php", "type", "profile2", "email", id + "@example.com", "name", "Ada " + id,
        "country", "Nigeria", "phone", phone(id), "code", "234", "username", id, "uuid", "u-" + id);
    if (code != null) {
      // The subscribe reply replaces the profile reply, so the returned keys are those of the new
      // plan.
      reply = post("golive_con.php", "type", "subscribe", "code", code, "approved", "yes", "meetingID", id);
    }
    return new JSONObject(reply).getJSONArray("GoLive").getJSONObject(0);
  }

  private static String phone(String id) {
    // The hash is reduced to nine digits and zero-padded, so a remainder of 42 gives
    // "2348000000042"; the same id always gives the same phone.
    return "2348" + String.format("%09d", Math.abs(id.hashCode()) % 1_000_000_000);
  }

  /** A running meeting of id, as StartBroadcast creates it; returns its uid. */
  private static String meeting(String id, String type, String pass) throws Exception {
    // The uid is built from id and type, so the same pair always gives the same uid.
    String uid = "uid-" + id + "-" + type;
    // An empty pass marks the meeting open and any other pass marks it private; the time is left
    // empty.
    post("golive_con.php", "type", "create_meeting2", "meetingID", id, "type1", type, "title", "Weekly " + type,
        "pass", pass, "privacy", pass.isEmpty() ? "open" : "private", "time", "", "uid", uid);
    return uid;
  }

  /** A history row as StartBroadcast keeps it. */
  private void row(String uid, String title, String status) {
    // The fixed Map.of values are copied into a HashMap, giving the method a mutable map.
    new DataSql(context).updatetMeetings(new java.util.HashMap<>(Map.of("uid", uid, "title", title, "phone", "2348",
        "time", "", "status", status, "type", "audio", "pass", "")));
  }

  /** n people in the meeting's Users, as the rooms enter them. */
  private static void users(String id, String uid, int n) {
    // Users live under the meeting ID and then a subcollection named by the uid, one document per
    // person, p0 to pn-1.
    CollectionReference users = FirebaseFirestore.getInstance().collection("GoLiveMeetingsAudio")
        .document("golivemeetings").collection("Users").document(id).collection(uid);
    for (int i = 0; i < n; i++) {
      users.document("p" + i).set(Map.of("name", "P" + i, "phone", "p" + i));
    }
    // Idling lets the Firestore writes land before the screen reads the count.
    idle();
  }

  /**
   * Pairs are key then value, so kv must have even length; an odd one fails reading kv[i+1].
   */
  private static String post(String file, String... kv) throws Exception {
    StringBuilder form = new StringBuilder();
    for (int i = 0; i < kv.length; i += 2) {
      // Only values are URL-encoded, giving a body such as "type=join&meetingID=x".
      form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
    }
    HttpURLConnection c = (HttpURLConnection) new URL(SERVER.URL() + file).openConnection();
    // Enabling output makes the connection send the form as a POST; the whole reply is read as
    // UTF-8 text.
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  // ---- reading the screens ----

  /**
   * The screen the activity starts next, once the server has answered. Robolectric keeps the
   * started intents newest first; a permission request left by Welcome has no component.
   */
  private static Intent next(Activity activity) {
    // peek leaves the intent in place while waiting; getNextStartedActivity then removes it, so
    // each call consumes one start.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
        && shadowOf(activity).peekNextStartedActivity().getComponent() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  private static int count(Cursor cursor) {
    // The cursor is closed after counting, so callers may pass a fresh query inline.
    try (cursor) {
      return cursor.getCount();
    }
  }

  private static AlertDialog dialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    // A dismissed dialog counts as none, which is what lets checks such as assertNull(dialog())
    // pass after reset or dismissal.
    return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
  }

  private static String title(AlertDialog d) {
    // A null dialog gives a null title instead of throwing, so it can sit inside assertions on a
    // possibly absent dialog.
    return d == null ? null : ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
  }

  private static String message(AlertDialog d) {
    // A dialog with no message view also gives null, keeping waitFor conditions from throwing
    // while the wrong dialog is shown.
    TextView m = d == null ? null : d.findViewById(android.R.id.message);
    return m == null ? null : m.getText().toString();
  }

  private static void create(AlertDialog setup, String title) {
    ((TextView) setup.findViewById(R.id.title)).setText(title);
    ((TextView) setup.findViewById(R.id.time)).setText("2030-1-7 9:5");
    setup.findViewById(R.id.create).performClick();
  }

  private static void fill(Activity join, String name, String email, String id, String country) {
    type(join, R.id.name, name);
    type(join, R.id.email, email);
    type(join, R.id.meetingID, id);
    // The field ID keeps the layout's own spelling.
    type(join, R.id.coutry, country);
  }

  private static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static RecyclerView list(Activity activity) {
    // The list is filled after the screen starts, so a second of looper time is run before it is
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return activity.findViewById(R.id.meetings_rec);
  }

  private static View item(Activity activity, int position) {
    RecyclerView list = list(activity);
    // Without a measure and layout the RecyclerView has no view holders, and the position lookup
    // below would return null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }
}
