/*
 * Robolectric tests drive the channel screens, covering the user's own channel list (MyChannels),
 * creating, editing, deleting, transferring, sharing and entering channels, and the promoted
 * channels and events on the home screen. Each test seeds accounts and channels by posting to the
 * local web service at the URL in the system property webservice.url, then starts activities with
 * the AppTest helpers and drives their views. It checks both what the UI shows (RecyclerView rows,
 * toasts, dialogs, started intents) and what the server stored, read back through getChannels.
 * home() writes the user's identity into the "golive" preferences before any screen starts. The
 * static helpers read whichever dialog or toast Robolectric recorded last, so their calls must
 * follow the order in which the UI produces them.
 */
package com.sellania.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.FirebaseDatabase;
import com.sellania.meetings.Adaptor.EventsAdapter;
import com.sellania.meetings.Adaptor.SearchPromoChannelsAdapter;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.gogo.AudioActivity;
import com.sellania.meetings.gogo.MultiActivity;
import com.sellania.meetings.gogo.RoomsTest;
import com.sellania.meetings.gogo.VideoActivity2;
import com.sellania.meetings.gogo.VirtualChurch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AppTest restarts the web service and resets Firebase before each test, so every test seeds the
 * accounts and channels it needs itself.
 */
public class ChannelsTest extends AppTest {
  static String post(String path, String body) throws Exception {
    // setDoOutput makes HttpURLConnection send a POST, and reading the input stream afterwards
    // completes the request and returns the reply as UTF-8 text.
    HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("webservice.url") + path).openConnection();
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  /** An account of the web service with meeting ID id, on the plan of code (null: free). */
  static void account(String id, String code) throws Exception {
    // The same id serves as the email's local part, the display name and the username; values are
    // joined without encoding, so an id holding & or = would split into other form fields.
    post("loginNew.php", "type=profile2&email=" + id + "@host.example&name=" + id + "&country=Ghana&phone=&code=233&username=" + id + "&uuid=u&ref=");
    // A code subscribes the account to that plan already approved, while null leaves it with no
    // plan, which the tests about entering without a plan rely on.
    if (code != null) post("golive_con.php", "type=subscribe&approved=yes&meetingID=" + id + "&code=" + code);
  }

  /** A channel stored on the web service, as another device of its owner would create it. */
  static void channel(String owner, String cid, String title, String type, String pass) throws Exception {
    // The JSON is built by concatenation, so no argument may hold a quote or backslash; an empty
    // pass makes the channel open and any other makes it private, and uid is "u" plus the channel
    // ID, e.g. "u1111111111".
    post("create_channel.php", "{\"tt\":\"add\",\"uid\":\"u" + cid + "\",\"channelID\":\"" + cid + "\",\"title\":\"" + title
        + "\",\"type\":\"" + type + "\",\"privacy\":\"" + (pass.isEmpty() ? "open" : "private") + "\",\"pass\":\"" + pass
        + "\",\"meetingID\":\"" + owner + "\",\"time\":\"\",\"imageList\":[\"/9j/\"]}");
  }

  /** The channels getChannels gives for owner, as the web service's reply. */
  static String channels(String owner) throws Exception {
    // The reply is returned as raw JSON text, so tests match substrings, e.g. {"GoLive":[]} once
    // the owner has no channels.
    return post("golive_con.php", "type=getChannels&meetingID=" + owner);
  }

  Activity home() {
    // commit writes synchronously, so Main2Activity already reads meeting ID "me" and name "Ada";
    // the meeting report later lists Ada as the host.
    prefs().edit().putString("name", "Ada").putString("email", "me@host.example").putString("meetingID", "me").commit();
    return start(Main2Activity.class);
  }

  /** Main2Activity, its RFAB's "My channels", and MyChannels once getChannels gave rows rows. */
  MyChannels myChannels(int rows) {
    Activity home = home();
    rfab(home, "My channels");
    MyChannels my = (MyChannels) follow(home);
    // count is -1 until the adapter is set, so waiting for 0 rows only ends once the list has
    // actually loaded an empty reply.
    waitFor(() -> count(my, R.id.channels_rec) == rows);
    return my;
  }

  /** Taps the RFAB's item label, opening the RFAB first when it is closed. */
  static void rfab(Activity a, String label) {
    // When no view shows the label, the menu is taken as closed and opened; if the second lookup
    // still finds nothing, the click throws and fails the test.
    if (withText(a.getWindow().getDecorView(), label) == null) {
      click(a, R.id.activity_main_rfab);
    }
    withText(a.getWindow().getDecorView(), label).performClick();
    idle();
  }

  static View withText(View root, String text) {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches text containing the given string case-insensitively, so the first
    // match in traversal order is returned, which may be a longer label.
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return found.isEmpty() ? null : found.get(0);
  }

  static int count(Activity a, int list) {
    // Returning -1 for a missing adapter keeps "not loaded yet" apart from an empty list.
    RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
    return adapter == null ? -1 : adapter.getItemCount();
  }

  static Object wrapped(Activity a) {
    // The search screens wrap their adapter in an AnimationAdapter, so it is unwrapped to check
    // which adapter lies underneath.
    return ((AnimationAdapter) ((RecyclerView) a.findViewById(R.id.search_rec)).getAdapter()).getWrappedAdapter();
  }

  static View row(Activity a, int list, int position) {
    RecyclerView rv = a.findViewById(list);
    // Scrolling only records the target position; the explicit measure and layout into a 1000 by
    // 4000 area bind the rows so that findViewByPosition can return one, and a row outside that
    // area comes back null.
    rv.scrollToPosition(position);
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 4000);
    return rv.getLayoutManager().findViewByPosition(position);
  }

  static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  static void clickRow(Activity a, int list, int position, int id) {
    row(a, list, position).findViewById(id).performClick();
    idle();
  }

  static AlertDialog dialog() {
    // Only the latest dialog counts; if it is a plain Dialog rather than an AlertDialog, null is
    // returned and press() fails.
    Dialog d = ShadowDialog.getLatestDialog();
    return d instanceof AlertDialog ? (AlertDialog) d : null;
  }

  static void press(int which) {
    // which is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
    dialog().getButton(which).performClick();
    idle();
  }

  static String toast() {
    // The latest toast's text stays until ShadowToast.reset, so a test waiting for a message
    // compares it with a text the previous step did not show.
    return ShadowToast.getTextOfLatestToast();
  }

  /** Runs the pull-to-refresh the user's swipe starts. */
  static void pull(Activity a) throws Exception {
    // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection fetches
    // it and onRefresh is called directly, without any touch gesture.
    java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
    f.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.swipeContainer))).onRefresh();
  }

  static Intent next(Activity a) {
    // Room intents start only after a server reply arrives on another thread, so this waits with
    // peek, which leaves the intent in place, and then takes it with getNextStartedActivity.
    waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    return shadowOf(a).getNextStartedActivity();
  }

  /** The picker's Gallery, and the image the system picker hands back. */
  void pickImage(MyChannels my, Dialog d) throws Exception {
    // The cam view opens the fragment tagged "picker"; its Gallery item starts an activity for
    // result, which receives an 8 by 8 JPEG from the cache dir as a file Uri with RESULT_OK.
    d.findViewById(R.id.cam).performClick();
    idle();
    DialogFragment picker = (DialogFragment) my.getSupportFragmentManager().findFragmentByTag("picker");
    withText(picker.getDialog().getWindow().getDecorView(), "Gallery").performClick();
    IntentForResult pick = shadowOf(my).getNextStartedActivityForResult();
    File f = new File(context.getCacheDir(), "p.jpg");
    try (FileOutputStream o = new FileOutputStream(f)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, o);
    }
    shadowOf(my).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    idle();
  }

  static void done(MyChannels my, String tag) {
    ((DialogFragment) my.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
    idle();
  }

  @Test
  public void myChannelsListsTheChannelsAndPromptsOnFirstUse() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "audio", "");
    // A freshly stored channel has no meetings yet, so its row reads "No meeting".
    MyChannels my = myChannels(1);
    assertEquals("Choir", text(row(my, R.id.channels_rec, 0), R.id.title));
    assertEquals("No meeting", text(row(my, R.id.channels_rec, 0), R.id.meetings));
    // The channel is deleted on the server alone, so only the pull-to-refresh can empty the list.
    post("golive_con.php", "type=deleteChannel&channelID=1111111111");
    pull(my);
    waitFor(() -> count(my, R.id.channels_rec) == 0);

    ViewGroup decor = (ViewGroup) my.getWindow().getDecorView();
    // The prompt is taken as the last child added to the decor view, and its class name is checked
    // by suffix.
    View prompt = decor.getChildAt(decor.getChildCount() - 1);
    assertTrue(prompt.getClass().getName().endsWith("PromptView"));
    prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // idleFor moves the looper clock 2 seconds ahead, so tasks posted with a delay run before the
    // OK view is looked up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    withText(decor, "OK").performClick();
    // Answering the prompt stores "true" under "channels"; a second start of MyChannels is then
    // checked for the "Create new channel" text.
    assertEquals("true", prefs().getString("channels", ""));
    MyChannels again = start(MyChannels.class);
    assertTrue(withText(again.getWindow().getDecorView(), "Create new channel") != null);
  }

  @Test
  public void createChannel() throws Exception {
    account("me", null);
    MyChannels my = myChannels(0);
    // Each pair maps the RFAB label to the dialog's details text, e.g. "live streaming" gives "[
    // Live streaming channel ]"; each of these dialogs is cancelled.
    String[][] items = {{"audio meeting", "Audio meeting"}, {"one way video", "One way video"}, {"virtual church", "Virtual church"},
        {"live streaming", "Live streaming"}};
    for (String[] item : items) {
      rfab(my, "Start " + item[0] + " channel");
      assertEquals("[ " + item[1] + " channel ]", text(dialog().getWindow().getDecorView(), R.id.details));
      press(DialogInterface.BUTTON_NEGATIVE);
    }
    rfab(my, "Start two way video channel");
    Dialog d = dialog();
    d.findViewById(R.id.create).performClick();
    // Validation runs title first and image second: with neither set only the title toast appears,
    // and only after the title is filled does the image toast show.
    assertEquals("Enter channel title", toast());
    ((EditText) d.findViewById(R.id.title)).setText("Choir");
    d.findViewById(R.id.create).performClick();
    assertEquals("Please select an image.", toast());
    pickImage(my, d);
    ((EditText) d.findViewById(R.id.pass)).setText("4455");
    d.findViewById(R.id.settime).performClick();
    idle();
    done(my, "date_picker");
    done(my, "time_picker");
    // Whatever the pickers produced is read back from the dialog, since the stored JSON must hold
    // the same text.
    String time = text(d.getWindow().getDecorView(), R.id.time);
    d.findViewById(R.id.create).performClick();
    waitFor(() -> count(my, R.id.channels_rec) == 1);
    assertEquals("Choir", text(row(my, R.id.channels_rec, 0), R.id.title));
    String stored = channels("me");
    // A two way video channel is stored with type "video", and a non-empty pass makes it private.
    assertTrue(stored, stored.contains("\"type\":\"video\",\"privacy\":\"private\",\"pass\":\"4455\""));
    assertTrue(stored, stored.contains("\"time\":\"" + time + "\""));

    // A second channel needs its own image: the first one's is not sent again. No time picked: none.
    click(my, R.id.add);
    Dialog youth = dialog();
    ((EditText) youth.findViewById(R.id.title)).setText("Youth");
    youth.findViewById(R.id.create).performClick();
    assertEquals("Please select an image.", toast());
    pickImage(my, youth);
    youth.findViewById(R.id.create).performClick();
    waitFor(() -> count(my, R.id.channels_rec) == 2);
    // (?s) lets . span newlines, and [^}]* keeps the match inside Youth's object, so the empty
    // time belongs to Youth and not to Choir.
    assertTrue(channels("me").matches("(?s).*\"title\":\"Youth\"[^}]*\"time\":\"\".*"));
  }

  @Test
  public void editChannel() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "audio", "4455");
    MyChannels my = myChannels(1);
    clickRow(my, R.id.channels_rec, 0, R.id.edit);
    Dialog d = dialog();
    // The edit dialog reuses the create dialog, relabels its button and fills in the stored pass.
    assertEquals("Update channel", text(d.getWindow().getDecorView(), R.id.create));
    assertEquals("4455", text(d.getWindow().getDecorView(), R.id.pass));
    ((EditText) d.findViewById(R.id.title)).setText("Choir practice");
    d.findViewById(R.id.create).performClick();
    // The update reply comes from a server thread, so the test waits for the toast before checking
    // the row.
    waitFor(() -> "Channel updated successfully".equals(toast()));
    assertEquals("Choir practice", text(row(my, R.id.channels_rec, 0), R.id.title));
    assertTrue(channels("me").contains("\"title\":\"Choir practice\""));
  }

  @Test
  public void deleteChannel() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "audio", "");
    MyChannels my = myChannels(1);
    clickRow(my, R.id.channels_rec, 0, R.id.delete);
    press(DialogInterface.BUTTON_POSITIVE);
    waitFor(() -> count(my, R.id.channels_rec) == 0);
    // The deletion reaches the server too, which now lists no channels for "me".
    assertEquals("{\"GoLive\":[]}", channels("me"));
  }

  @Test
  public void transferChannel() throws Exception {
    account("me", null);
    account("you", null);
    channel("me", "1111111111", "Choir", "audio", "");
    MyChannels my = myChannels(1);
    clickRow(my, R.id.channels_rec, 0, R.id.promote);
    Dialog d = dialog();
    EditText to = d.findViewById(R.id.username);
    // With an empty field, the toast appears at once, without a server reply.
    d.findViewById(R.id.transfer).performClick();
    assertEquals("Enter recipient's meeting ID", toast());
    // A blank entry and an unknown ID each get their own message from the server; c is a fresh
    // variable each round, so the lambda may capture it.
    for (String[] c : new String[][] {{" ", "Enter required info"}, {"nobody", "Invalid meeting ID"}}) {
      to.setText(c[0]);
      d.findViewById(R.id.transfer).performClick();
      waitFor(() -> c[1].equals(toast()));
    }
    // "You" is accepted for the account "you", and the channel leaves the sender's list and
    // appears in the recipient's.
    to.setText("You");
    d.findViewById(R.id.transfer).performClick();
    waitFor(() -> !d.isShowing());
    waitFor(() -> count(my, R.id.channels_rec) == 0);
    assertTrue(channels("you").contains("Choir"));
  }

  @Test
  public void shareChannel() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "audio", "");
    MyChannels my = myChannels(1);
    clickRow(my, R.id.channels_rec, 0, R.id.share);
    // The share intent starts at once, with no server call to wait for.
    Intent share = shadowOf(my).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Choir\n\n"));
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("enter 1111111111 as meeting ID"));
  }

  @Test
  public void enterMyChannelAsHost() throws Exception {
    account("me", "VIDEO-30-0001");
    channel("me", "1111111111", "Choir", "video", "");
    MyChannels my = myChannels(1);
    clickRow(my, R.id.channels_rec, 0, R.id.enter);
    // With a running plan the owner enters as host: MultiActivity with role "admin", and "admin"
    // set to "yes" in prefs.
    Intent room = next(my);
    assertEquals(MultiActivity.class.getName(), room.getComponent().getClassName());
    assertEquals("admin", room.getStringExtra("role"));
    assertEquals("1111111111", room.getStringExtra("CHANNEL"));
    assertEquals("video", room.getStringExtra("type"));
    assertEquals("yes", prefs().getString("admin", ""));
  }

  @Test
  public void enterWithoutARunningPlanLeadsToSubscription() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "video", "");
    MyChannels my = myChannels(1);
    clickRow(my, R.id.channels_rec, 0, R.id.enter);
    // Without any plan the app names the problem, and the dialog's positive button opens
    // Subscription.
    waitFor(() -> "No valid subscription plan".equals(toast()));
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(Subscription.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    post("golive_con.php", "type=subscribe&approved=yes&meetingID=me&code=ENDED-0001");
    clickRow(my, R.id.channels_rec, 0, R.id.enter);
    // After subscribing to the plan code ENDED-0001, the same tap gives a different message and
    // again leads to Subscription.
    waitFor(() -> "Subscription expired".equals(toast()));
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(Subscription.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void channelMeetingsAreKeptAtTheHostsEnd() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "audio", "");
    // RECORD_AUDIO is granted so the audio room's permission check passes for both the host and
    // the guest.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    String[] comments = {"Amen", "Hallelujah"};
    for (int i = 0; i < 2; i++) {
      RoomsTest.device("08011110001");
      MyChannels my = myChannels(1);
      clickRow(my, R.id.channels_rec, 0, R.id.enter);
      // The host's room must be running before the guest joins the same channel ID.
      Activity host = startIntent(next(my));
      RoomsTest.device("08022220002");
      Activity join = start(JoinMeeting.class);
      ((TextView) join.findViewById(R.id.meetingID)).setText("1111111111");
      ((TextView) join.findViewById(R.id.name)).setText("Bola");
      ((TextView) join.findViewById(R.id.email)).setText("bola@guest.example");
      ((TextView) join.findViewById(R.id.coutry)).setText("Ghana");
      click(join, R.id.join);
      Activity bola = startIntent(next(join));
      ((TextView) bola.findViewById(R.id.data)).setText(comments[i]);
      click(bola, R.id.send);
      click(host, R.id.iv_end_call);
      // The host picks the first item in the end-call dialog's list, which keeps the meeting.
      dialog().getListView().performItemClick(null, 0, 0);
      // kept is copied into a fresh variable because the lambda needs an effectively final value;
      // the local count rises by one each round.
      int kept = i + 1;
      waitFor(() -> new DataSql2(context).getChannelMeetings("1111111111") == kept);
    }
    MyChannels my = myChannels(1);
    // Two rounds produced two stored meetings, so the row reads "2 meetings".
    assertEquals("2 meetings", text(row(my, R.id.channels_rec, 0), R.id.meetings));
    clickRow(my, R.id.channels_rec, 0, R.id.card_view);
    assertEquals(ChannelMeetings.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    clickRow(my, R.id.channels_rec, 0, R.id.meetings);
    Activity meetings = follow(my);
    assertEquals("Choir", ((androidx.appcompat.widget.Toolbar) meetings.findViewById(R.id.toolbar)).getTitle());
    assertEquals(2, count(meetings, R.id.meetings_rec));
    for (int i = 0; i < 2; i++) {
      // Each meeting had two users, host Ada and guest Bola, and one comment.
      assertEquals("2", text(row(meetings, R.id.meetings_rec, i), R.id.usercount));
      assertEquals("1", text(row(meetings, R.id.meetings_rec, i), R.id.commentount));
    }
    clickRow(meetings, R.id.meetings_rec, 0, R.id.view);
    Intent view = shadowOf(meetings).getNextStartedActivity();
    // The report is opened with type "ch" for a channel meeting.
    assertEquals("ch", view.getStringExtra("type"));
    Activity report = startIntent(view);
    assertEquals("Ada", text(row(report, R.id.rec_all_users, 0), R.id.iMtitle));
    assertEquals("Bola", text(row(report, R.id.rec_all_users, 1), R.id.iMtitle));
    assertEquals(1, count(report, R.id.rec_comment));
    // Row 0 shows "Hallelujah", the second round's comment, so the newest meeting comes first.
    assertEquals("Hallelujah", text(row(report, R.id.rec_comment, 0), R.id.iMdesc));
    clickRow(meetings, R.id.meetings_rec, 0, R.id.delete);
    press(DialogInterface.BUTTON_POSITIVE);
    // The count is checked without waiting, so removing a meeting is expected to update the list
    // synchronously.
    assertEquals(1, count(meetings, R.id.meetings_rec));
  }

  @Test
  public void browsePromotedChannelsAndEvents() throws Exception {
    Activity home = home();
    // With no account seeded, home still lists two promoted channels and one event from the
    // shipped data.
    waitFor(() -> count(home, R.id.channels_rec) == 2 && count(home, R.id.event_rec) == 1);
    click(home, R.id.vch);
    Activity channels = follow(home);
    waitFor(() -> count(channels, R.id.search_rec) == 2);
    assertTrue(wrapped(channels) instanceof SearchPromoChannelsAdapter);
    ((EditText) channels.findViewById(R.id.search)).setText("town");
    // The "town" filter runs synchronously and keeps only the channel whose title matches.
    assertEquals(1, count(channels, R.id.search_rec));
    assertEquals("Weekly town hall", text(row(channels, R.id.search_rec, 0), R.id.title));
    clickRow(channels, R.id.search_rec, 0, R.id.share);
    assertTrue(shadowOf(channels).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("enter 7305518246 as meeting ID"));

    click(home, R.id.vevent);
    Activity events = follow(home);
    waitFor(() -> count(events, R.id.search_rec) == 1);
    assertTrue(wrapped(events) instanceof EventsAdapter);
    assertEquals("Product launch", text(row(events, R.id.search_rec, 0), R.id.title));
    // The remaining time reads e.g. "3 days to go" or "3 days 5 hrs to go"; the regex also accepts
    // the singular "hr".
    assertTrue(text(row(events, R.id.search_rec, 0), R.id.timeleft).matches("\\d+ days( \\d+ hrs?)? to go"));
  }

  @Test
  public void joinAPrivatePromotedChannel() throws Exception {
    account("townhall", "VIDEO-30-0001");
    Activity home = home();
    waitFor(() -> count(home, R.id.channels_rec) == 2);
    // Row 1 is the private promoted channel; the owner account townhall is created with a plan
    // before home loads.
    clickRow(home, R.id.channels_rec, 1, R.id.enter);
    waitFor(() -> dialog() != null && dialog().isShowing());
    ((EditText) dialog().findViewById(R.id.pass)).setText("1111");
    press(DialogInterface.BUTTON_POSITIVE);
    // A wrong pass is rejected at once with "Invalid code".
    assertEquals("Invalid code", toast());
    clickRow(home, R.id.channels_rec, 1, R.id.enter);
    waitFor(() -> dialog() != null && dialog().isShowing());
    ((EditText) dialog().findViewById(R.id.pass)).setText("4455");
    press(DialogInterface.BUTTON_POSITIVE);
    // After the correct pass, a second dialog must also be confirmed before the room intent
    // starts.
    press(DialogInterface.BUTTON_POSITIVE);
    Intent room = next(home);
    assertEquals(VideoActivity2.class.getName(), room.getComponent().getClassName());
    assertEquals("join", room.getStringExtra("role"));
    assertEquals("7305518246", room.getStringExtra("CHANNEL"));
    assertEquals("true", room.getStringExtra("camera"));
    // The accepted pass is saved under the room's uid plus "ppase".
    assertEquals("4455", prefs().getString(room.getStringExtra("uid") + "ppase", ""));
    // Clearing the recorded dialogs makes dialog() see only the next one, which has no pass field
    // now that the pass is saved.
    ShadowDialog.reset();
    clickRow(home, R.id.channels_rec, 1, R.id.enter);
    waitFor(() -> dialog() != null);
    assertNull(dialog().findViewById(R.id.pass));
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals(VideoActivity2.class.getName(), next(home).getComponent().getClassName());
  }

  @Test
  public void virtualChurchParticipantPlaysTheChannelsBroadcast() throws Exception {
    account("me", "VCHURCH-90-0001");
    channel("me", "1111111111", "Choir", "vchurch", "");
    // As the channel lists open it for a participant: no URL, so the room asks for the stream.
    Activity room = startIntent(new Intent(context, VirtualChurch.class).putExtra("CHANNEL", "1111111111")
        .putExtra("URL", "").putExtra("role", "join").putExtra("type", "vchurch").putExtra("uid", "u1111111111"));
    // A player appears only once the room has fetched the broadcast stream, since it was opened
    // with an empty URL.
    waitFor(() -> ((PlayerView) room.findViewById(R.id.player)).getPlayer() != null);
  }

  @Test
  public void joinRefusedWhenFullOrWithoutPlan() throws Exception {
    Activity home = home();
    click(home, R.id.vch);
    Activity channels = follow(home);
    waitFor(() -> count(channels, R.id.search_rec) == 2);
    for (int i = 0; i < 5; i++) {
      // Five entries under DataBase/Users/4821937560 make the first row's entry report "Maximum
      // number reached"; removing p0 leaves four, and entry then starts AudioActivity.
      FirebaseDatabase.getInstance().getReference("DataBase").child("Users").child("4821937560").child("p" + i).setValue("x");
    }
    clickRow(channels, R.id.search_rec, 0, R.id.enter);
    waitFor(() -> "Maximum number reached".equals(toast()));
    FirebaseDatabase.getInstance().getReference("DataBase").child("Users").child("4821937560").child("p0").removeValue();
    clickRow(channels, R.id.search_rec, 0, R.id.enter);
    assertEquals(AudioActivity.class.getName(), next(channels).getComponent().getClassName());

    waitFor(() -> count(home, R.id.event_rec) == 1);
    clickRow(home, R.id.event_rec, 0, R.id.enter);
    // The event's entry needs a plan the user lacks, so only a toast appears and no activity
    // starts.
    waitFor(() -> "No valid subscription plan".equals(toast()));
    assertNull(shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void offlineTapsSendNothing() throws Exception {
    account("me", null);
    channel("me", "1111111111", "Choir", "audio", "");
    MyChannels my = myChannels(1);
    // A second home screen reuses the prefs written by myChannels, so both lists are open at once.
    Activity home = start(Main2Activity.class);
    waitFor(() -> count(home, R.id.channels_rec) == 2);
    // A null active network makes both screens treat the device as offline.
    shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    clickRow(my, R.id.channels_rec, 0, R.id.enter);
    assertEquals("No internet", toast());
    // The toast is reset so the home row's "No internet" cannot be the one shown by MyChannels.
    ShadowToast.reset();
    clickRow(home, R.id.channels_rec, 0, R.id.enter);
    assertEquals("No internet", toast());
    assertNull(ShadowDialog.getLatestDialog());
  }
}
