/*
 * Tests joining live streams under Robolectric: the join form reached from Welcome, stream links
 * opened with ACTION_VIEW, attendance, comments and likes in the player, and the owner's stream
 * history. Accounts are created by posting forms to the web service named by the webservice.url
 * system property, while stream records are written straight into Firestore at nested paths that
 * doc builds. The day in those keys is TODAY, taken in the Africa/Lagos zone, so documents the
 * tests seed and read use the same day the assertions expect. viewer chains Welcome, JoinStream
 * and LiveStreamPlayer and returns the player's controller, so that a test can stop one viewer and
 * resume it later.
 */
package com.sellania.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining live streams by ID and by link, watching, comments, likes and the history. */
public class StreamsTest extends AppTest {
  /**
   * TODAY follows the Africa/Lagos calendar rather than the device zone, and DAY is "streamer"
   * followed by that date, the key under which one day's attendance is read.
   */
  static final String TODAY = LocalDate.now(ZoneId.of("Africa/Lagos")).toString();
  static final String DAY = "streamer" + TODAY;

  /** Posts a form to the web service, as the app's sign-up and plan screens do. */
  static void post(String path, String... kv) throws Exception {
    // Pairs become key=value joined by "&", with only the values URL-encoded, so ("a", "x y")
    // gives a=x+y. An odd number of arguments makes kv[i + 1] throw.
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < kv.length; i += 2) {
      b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
    }
    // The path is appended as it is, so the property has to end with a slash. The join test builds
    // the stream link the same way.
    HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("webservice.url") + path).openConnection();
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(b.toString().getBytes(StandardCharsets.UTF_8));
    }
    // Reading the whole response waits until the server has handled the post, and getInputStream
    // throws on an HTTP error status.
    c.getInputStream().readAllBytes();
  }

  /** An account whose meeting ID is id, on the plan of code; live: a live meeting of it runs. */
  static void account(String id, String code, boolean live) throws Exception {
    post("loginNew.php", "type", "profile2", "email", id + "@host.example", "name", id, "country", "Ghana",
        "phone", "", "code", "233", "username", id, "uuid", "u", "ref", "");
    // The plan code decides how a join is answered. A LIVE plan that has a live meeting lets
    // viewers in, the same plan with no live meeting is refused as disabled, and the ENDED plan is
    // refused as having no active subscription.
    post("golive_con.php", "type", "subscribe", "code", code, "approved", "yes", "meetingID", id);
    if (live) {
      post("golive_con.php", "type", "create_meeting2", "meetingID", id, "pass", "", "type1", "live",
          "title", "Sunday", "privacy", "public", "uid", id + "-m");
    }
  }

  /**
   * The path alternates documents and subcollections, so doc("StreamAttendance", DAY, DAY, email)
   * addresses StreamAttendance/DAY/DAY/email. An even number of path elements makes path[i + 1]
   * throw.
   */
  static DocumentReference doc(String collection, String... path) {
    DocumentReference d = FirebaseFirestore.getInstance().collection(collection).document(path[0]);
    for (int i = 1; i < path.length; i += 2) {
      d = d.collection(path[i]).document(path[i + 1]);
    }
    return d;
  }

  static Map<String, Object> read(DocumentReference d) {
    // get returns a Task, and idle lets it complete before getResult, which throws while the task
    // is still pending. getData is null for a document that does not exist, which the delete check
    // relies on.
    Task<DocumentSnapshot> t = d.get();
    idle();
    return t.getResult().getData();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  static int rows(View root, int id) {
    RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
    // A list that never received an adapter counts as 0 rows instead of failing.
    return adapter == null ? 0 : adapter.getItemCount();
  }

  static int heart(Activity a) {
    // This is the resource id the like button's drawable was created from, compared with
    // R.drawable.lover and R.drawable.loveb to tell the two states apart.
    return shadowOf(((ImageView) a.findViewById(R.id.likebtn)).getDrawable()).getCreatedFromResId();
  }

  static String dialogMessage() {
    // This reads the platform message view of the latest dialog, so it works only for dialogs that
    // show a message.
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
  }

  /** Welcome's live, then JoinStream with the form filled from SP and hidden. */
  Activity joinStream() {
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.live);
    Activity join = follow(welcome);
    // Removing the queued intents makes the next started activity read from join the one its join
    // button starts.
    shadowOf(join).clearNextStartedActivities(); // Welcome's permission request
    return join;
  }

  /** A viewer who joined stream "streamer" before: Welcome, live, Join, then the player. */
  ActivityController<LiveStreamPlayer> viewer(String name, String email) {
    // cpin2 holds the last stream ID joined, so JoinStream is expected to prefill the ID, and
    // pressing join needs no typing.
    prefs().edit().putString("name", name).putString("email", email).putString("country", "Kenya")
        .putString("cpin2", "streamer").commit();
    Activity join = joinStream();
    click(join, R.id.join);
    // peekNextStartedActivity leaves the intent queued, so the player's intent can then be taken
    // with getNextStartedActivity.
    waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
    // setup runs create, start and resume on the intent that JoinStream produced. The controller
    // is kept so that callers can pause, stop and restart the player.
    ActivityController<LiveStreamPlayer> c =
        Robolectric.buildActivity(LiveStreamPlayer.class, shadowOf(join).getNextStartedActivity()).setup();
    idle();
    return c;
  }

  @Test
  public void joinsAStreamByIdFromWelcome() throws Exception {
    account("streamer", "LIVE-30-0001", true);
    prefs().edit().putString("name", "Ada").putString("email", "ada@viewer.example").putString("country", "Kenya").commit();
    Activity join = joinStream();
    // With name, email and country saved, the form is filled and hidden until "show" is tapped.
    assertEquals(View.GONE, join.findViewById(R.id.main1).getVisibility());
    assertEquals("Ada ada@viewer.example Kenya", text(join, R.id.name) + " " + text(join, R.id.email) + " " + text(join, R.id.coutry));
    click(join, R.id.show);
    assertEquals(View.VISIBLE, join.findViewById(R.id.main1).getVisibility());
    // The spaces are trimmed and the ID is lower-cased, so "streamer" is what the player receives,
    // what goes into the link and what is saved as cpin2.
    type(join, R.id.meetingID, " Streamer ");
    click(join, R.id.join);
    waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
    Intent player = shadowOf(join).getNextStartedActivity();
    assertEquals(LiveStreamPlayer.class.getName(), player.getComponent().getClassName());
    assertEquals("Ada ada@viewer.example Kenya streamer " + System.getProperty("webservice.url") + "live/streamer.mp4",
        player.getStringExtra("name") + " " + player.getStringExtra("email") + " " + player.getStringExtra("country")
            + " " + player.getStringExtra("meetingID") + " " + player.getStringExtra("link"));
    assertEquals("streamer", prefs().getString("cpin2", ""));
  }

  @Test
  public void joinStreamRefusesBadFormsAndAnswersEachServerRefusal() throws Exception {
    account("ended", "ENDED-0001", false);
    account("idle", "LIVE-30-0001", false);
    Activity join = joinStream();
    // With no saved details there is nothing to reveal, so "show" is gone and the form has to be
    // typed in.
    assertEquals(View.GONE, join.findViewById(R.id.show).getVisibility());
    click(join, R.id.join);
    assertEquals("Kindly provide all info", ShadowToast.getTextOfLatestToast());
    type(join, R.id.name, "Ada");
    type(join, R.id.email, "ada@viewer");
    type(join, R.id.coutry, "Kenya");
    type(join, R.id.meetingID, "idle");
    click(join, R.id.join);
    assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
    type(join, R.id.email, "ada@viewer.example");
    // Each of these contains a space or one of the characters "*", "#", "&", "@" or "!", and is
    // refused locally. The reset makes sure the toast read back comes from this click.
    for (String bad : new String[] {"id le", "id*", "#id", "i&d", "i@d", "id!"}) {
      ShadowToast.reset();
      type(join, R.id.meetingID, bad);
      click(join, R.id.join);
      assertEquals(bad, "Invalid meeting ID", ShadowToast.getTextOfLatestToast());
    }
    // An ended plan, a plan with no live meeting and an unknown ID each get their own dialog
    // message, and the dialog is dismissed before the next try so that the next wait sees a new
    // message.
    String[][] answers = {{"ended", "No active subscription plan"}, {"idle", "This live stream account is disabled"},
        {"nobody", "This account is not registered for live stream. Please send a request to streams@company.example"}};
    for (String[] answer : answers) {
      type(join, R.id.meetingID, answer[0]);
      click(join, R.id.join);
      waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogMessage().equals(answer[1]));
      ShadowDialog.getLatestDialog().dismiss();
    }
    // No refusal started the player.
    assertNull(shadowOf(join).getNextStartedActivity());
  }

  @Test
  public void aStreamLinkFillsTheFormAndJoinsByItself() throws Exception {
    account("streamer", "LIVE-30-0001", true);
    prefs().edit().putString("name", "Ada").putString("email", "ada@viewer.example").putString("country", "Kenya").commit();
    // The link's activity is resolved through the manifest's intent filters, so the test reaches
    // whichever activity handles stream links.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example/s/streamer"));
    link.setClassName(context, context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    Activity get = startIntent(link);
    waitFor(() -> shadowOf(get).peekNextStartedActivity() != null);
    assertEquals("streamer", text(get, R.id.meetingID));
    // An ID that comes from a link is shown in a disabled field, and the join starts without a
    // tap.
    assertFalse(get.findViewById(R.id.meetingID).isEnabled());
    Intent player = shadowOf(get).getNextStartedActivity();
    assertEquals(LiveStreamPlayer.class.getName(), player.getComponent().getClassName());
    assertEquals("streamer Ada", player.getStringExtra("meetingID") + " " + player.getStringExtra("name"));
  }

  @Test
  public void getLiveStreamKeepsTheSavedIdWithoutALinkAndWaitsForADueUpdate() throws Exception {
    // GetLiveStream reads the viewer's details from the c-prefixed keys and reads cpin2 for the
    // last ID.
    prefs().edit().putString("cname", "Ada").putString("cemail", "ada@viewer.example").putString("ccountry", "Kenya")
        .putString("cpin2", "streamer").commit();
    Activity get = start(GetLiveStream.class);
    assertEquals("streamer", text(get, R.id.meetingID));
    assertTrue(get.findViewById(R.id.meetingID).isEnabled());
    assertNull(shadowOf(get).getNextStartedActivity());

    // With a required update recorded at versioncode 44, a stream link shows the update dialog,
    // leaves the ID empty and starts nothing.
    doc("AndroidUpdate", "v44").set(Map.of("versioncode", 44L, "action", "required"));
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example/s/streamer"));
    Activity due = start(GetLiveStream.class, link);
    assertEquals("App update is required to join this meeting", dialogMessage());
    assertEquals("", text(due, R.id.meetingID));
    assertNull(shadowOf(due).getNextStartedActivity());
  }

  @Test
  public void watchingAStreamPlaysTheLinkAndTakesAttendance() throws Exception {
    account("streamer", "LIVE-30-0001", true);
    LiveStreamPlayer watch = viewer("Ada", "ada@viewer.example").get();
    Player player = ((PlayerView) watch.findViewById(R.id.player)).getPlayer();
    // The player must be loading exactly the link extra that JoinStream passed.
    assertEquals(watch.getIntent().getStringExtra("link"), player.getCurrentMediaItem().playbackProperties.uri.toString());
    // The wait ends once playback leaves IDLE or reports an error, and the progress view is
    // visible either way.
    waitFor(() -> player.getPlaybackState() != Player.STATE_IDLE || player.getPlayerError() != null);
    assertEquals(View.VISIBLE, watch.findViewById(R.id.progress).getVisibility());
    // Joining writes an attendance document keyed by the viewer's email under DAY/DAY, and the
    // label counts that one viewer.
    assertEquals("Ada", read(doc("StreamAttendance", DAY, DAY, "ada@viewer.example")).get("name"));
    assertEquals("Attendance(1)", text(watch, R.id.viewsi));
    // savei opens a dialog whose rec list holds the attendance, with one row here.
    click(watch, R.id.savei);
    assertEquals(1, rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rec));
  }

  @Test
  public void commentsReachEveryViewer() throws Exception {
    // The device zone is set to UTC, one hour behind Lagos, before any comment is written.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    account("streamer", "LIVE-30-0001", true);
    LiveStreamPlayer ada = viewer("Ada", "ada@viewer.example").get();
    LiveStreamPlayer ben = viewer("Ben", "ben@viewer.example").get();
    // An empty comment sets an error on the field and does not clear it.
    click(ada, R.id.send);
    assertEquals("Write your comment", ((EditText) ada.findViewById(R.id.data)).getError().toString());
    type(ada, R.id.data, "Hello");
    click(ada, R.id.send);
    assertEquals("", text(ada, R.id.data));
    type(ben, R.id.data, "Hi Ada");
    click(ben, R.id.send);
    // Each player counts and lists both comments, so a comment sent from one viewer reaches the
    // other.
    for (Activity a : new Activity[] {ada, ben}) {
      assertEquals("2 Comments 2", text(a, R.id.commentcount) + " " + text(a, R.id.comcount));
      assertEquals(2, rows(a.getWindow().getDecorView(), R.id.comRec));
    }
    // Written at Lagos time and read so, on a device in another zone.
    View first = ((RecyclerView) ben.findViewById(R.id.comRec)).getChildAt(0);
    assertEquals("moments ago", ((TextView) first.findViewById(R.id.date)).getText().toString());
  }

  @Test
  public void likesToggleForTodayAndFollowOnEveryViewer() throws Exception {
    account("streamer", "LIVE-30-0001", true);
    // The likes on an earlier day stay at "4", which checks that liking today leaves other days
    // alone.
    doc("MyStreams", "streamer", "streamer", "2024-05-01").set(Map.of("meetingID", "streamer", "date", "2024-05-01", "odr", 1, "likes", "4"));
    ActivityController<LiveStreamPlayer> adaC = viewer("Ada", "ada@viewer.example");
    LiveStreamPlayer ada = adaC.get();
    // The first tap likes the stream: the label reads "1 like", the drawable is lover, and "yes"
    // is stored under TODAY followed by the viewer's email.
    click(ada, R.id.likebtn);
    assertEquals("1 like", text(ada, R.id.likei));
    assertEquals(R.drawable.lover, heart(ada));
    assertEquals("yes", prefs().getString(TODAY + "ada@viewer.example", ""));
    LiveStreamPlayer ben = viewer("Ben", "ben@viewer.example").get();
    assertEquals("1 like", text(ben, R.id.likei));
    // The day's document keeps likes as a string.
    assertEquals("1", read(doc("MyStreams", "streamer", "streamer", TODAY)).get("likes"));
    // Ada's player is stopped while Ben likes, and resuming it must bring her label up to "2
    // likes".
    adaC.pause().stop();
    click(ben, R.id.likebtn);
    assertEquals("2 likes", text(ben, R.id.likei));
    adaC.restart().resume();
    idle();
    assertEquals("2 likes", text(ada, R.id.likei));
    // Tapping again unlikes: the label goes back to "1 like" with loveb, and the stored count
    // drops to "1".
    click(ada, R.id.likebtn);
    assertEquals("1 like", text(ada, R.id.likei));
    assertEquals(R.drawable.loveb, heart(ada));
    assertEquals("1", read(doc("MyStreams", "streamer", "streamer", TODAY)).get("likes"));
    // A third tap likes again, and both likes and odr then read 2.
    click(ada, R.id.likebtn);
    assertEquals("yes", prefs().getString(TODAY + "ada@viewer.example", ""));
    Map<String, Object> today = read(doc("MyStreams", "streamer", "streamer", TODAY));
    assertEquals("2 2", today.get("likes") + " " + today.get("odr"));
    assertEquals("4", read(doc("MyStreams", "streamer", "streamer", "2024-05-01")).get("likes"));
  }

  @Test
  public void streamHistoryListsCountsOpensTheReportAndDeletesADay() throws Exception {
    // The owner's meetingID is stored capitalised, while the history documents are read under the
    // lower-case "streamer".
    prefs().edit().putString("name", "Sam").putString("email", "streamer@host.example").putString("meetingID", "Streamer").commit();
    // day is the stream ID followed by the date, and it keys the likes, comments and attendance
    // that the history row counts. Only the like with status "yes" counts, so the row shows likes
    // 1, comments 1 and users 2.
    String day = "streamer2024-05-02";
    doc("MyStreams", "streamer", "streamer", "2024-05-01").set(Map.of("meetingID", "streamer", "date", "2024-05-01", "odr", 1, "likes", "0"));
    doc("MyStreams", "streamer", "streamer", "2024-05-02").set(Map.of("meetingID", "streamer", "date", "2024-05-02", "odr", 2, "likes", "1"));
    doc("StreamLikes", day, day, "l1").set(Map.of("email", "ada@viewer.example", "status", "yes"));
    doc("StreamLikes", day, day, "l2").set(Map.of("email", "ben@viewer.example", "status", "no"));
    doc("StreamComments", day, day, "c1").set(Map.of("name", "Ada", "comment", "Hello", "odr", 1, "time", "2024-05-02 10:00:00"));
    doc("StreamAttendance", day, day, "ada@viewer.example").set(Map.of("name", "Ada", "email", "ada@viewer.example"));
    doc("StreamAttendance", day, day, "ben@viewer.example").set(Map.of("name", "Ben", "email", "ben@viewer.example"));
    Activity home = start(Main2Activity.class);
    click(home, R.id.activity_main_rfab);
    ArrayList<View> item = new ArrayList<>();
    home.getWindow().getDecorView().findViewsWithText(item, "Stream history", View.FIND_VIEWS_WITH_TEXT);
    item.get(0).performClick();
    idle();
    Activity history = follow(home);
    RecyclerView rec = history.findViewById(R.id.rec);
    assertEquals(2, rec.getAdapter().getItemCount());
    // The second day's row comes first, so the higher odr is listed at the top.
    View row = rec.getChildAt(0);
    assertEquals("Live Stream (2024-05-02) streamer likes 1 comments 1 users 2",
        ((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.meetingID)).getText()
            + " likes " + ((TextView) row.findViewById(R.id.likecount)).getText()
            + " comments " + ((TextView) row.findViewById(R.id.commentount)).getText()
            + " users " + ((TextView) row.findViewById(R.id.usercount)).getText());
    row.findViewById(R.id.card_view).performClick();
    Activity report = follow(history);
    assertEquals(day, report.getIntent().getStringExtra("uid"));
    assertEquals(2, rows(report.getWindow().getDecorView(), R.id.rec_all_users));
    assertEquals(1, rows(report.getWindow().getDecorView(), R.id.rec_comment));
    // The delete button asks for confirmation in an AlertDialog. Confirming removes that day's
    // MyStreams document, so read returns null, and removes its row, leaving 1.
    row.findViewById(R.id.delete).performClick();
    idle();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Delete stream", shadowOf(ask).getTitle().toString());
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertNull(read(doc("MyStreams", "streamer", "streamer", "2024-05-02")));
    assertEquals(1, rec.getAdapter().getItemCount());
  }
}
