/*
 * Drives the sign-in flow, the home screen and the screens reached from it under Robolectric,
 * asserting on the views, preferences, started intents, toasts and dialogs that each tap produces.
 * Static helpers walk a view tree for a typed, labelled view, lay out a RecyclerView so that a
 * row's holder is bound, read the class of the next started activity and tap RFAB menu items.
 * signIn and home give two routes to a Main2Activity. The first goes through Login's profile form.
 * The second only seeds preferences, and the security test shows that locking fails on that route.
 * Tests seed the local SQL tables or Firestore before opening the screen that reads them.
 */
package com.sellania.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.SQL.DataSql2;
import com.yalantis.ucrop.UCrop;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

/** The sign-in screens, the home (Main2Activity) and the screens it and Welcome open. */
public class ScreensTest extends AppTest {

  /** The first view under root, shown or not, that is of type cls and shows text (any text if null). */
  static <T extends View> T find(View root, Class<T> cls, String text) {
    // The search is depth-first, and the root is checked before its children, so the outermost
    // match wins. The cast to TextView happens only when text is non-null, so a text filter needs
    // cls to be a TextView type, or the cast fails on other views.
    if (cls.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
      return cls.cast(root);
    }
    // Children are tried in index order, and the first non-null result ends the walk. Visibility
    // is never checked, so hidden views match too.
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), cls, text);
        if (found != null) {
          return found;
        }
      }
    }
    // This is null when neither the root nor any descendant matches, so callers that chain
    // performClick on the result fail with a NullPointerException.
    return null;
  }

  /**
   * Measuring and laying the list out at a fixed 2000 by 2000 pixels binds holders for the rows
   * that fit in that area. A position outside it, or past the item count, has no holder, and the
   * dereference of itemView fails.
   */
  static View row(RecyclerView list, int pos) {
    int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
    list.measure(spec, spec);
    list.layout(0, 0, 2000, 2000);
    return list.findViewHolderForAdapterPosition(pos).itemView;
  }

  /**
   * getNextStartedActivity removes the intent from the queue, so each call reads the next one.
   * Callers compare the returned class name with SomeActivity.class.getName().
   */
  static String started(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  /** Opens the RFAB and taps the item with this label. */
  static void rfab(Main2Activity home, String label) {
    // The RFAB has to be opened first so that its labels exist under the menu layout. idle then
    // runs the work the item's click posts.
    click(home, R.id.activity_main_rfab);
    find(home.findViewById(R.id.activity_main_rfal), TextView.class, label).performClick();
    idle();
  }

  /** Completes Login's profile form as the user does after the email code, and follows it home. */
  private Main2Activity signIn() {
    // These are the email and verify values that the first test shows the email verification
    // leaves behind. Login is opened with the auth extra, and the test then fills the profile
    // fields directly.
    prefs().edit().putString("email", "ann@example.com").putString("verify", "true").commit();
    Login login = start(Login.class, new Intent(context, Login.class).putExtra("auth", "true"));
    ((EditText) login.findViewById(R.id.name)).setText("Ann Obi");
    ((EditText) login.findViewById(R.id.coutry)).setText("Nigeria");
    ((EditText) login.findViewById(R.id.username)).setText("annobi");
    ((EditText) login.findViewById(R.id.phone_number_edt)).setText("8031234567");
    // Submitting finishes asynchronously, so the test waits for Login to finish before it reads
    // the intent Login started.
    click(login, R.id.cont);
    waitFor(login::isFinishing);
    Intent home = shadowOf(login).getNextStartedActivity();
    // A new account arrives on the free plan, passed to the home as the credit extra.
    assertEquals("free", home.getStringExtra("credit"));
    // The home is built from Login's own intent, so its extras reach Main2Activity unchanged.
    return (Main2Activity) startIntent(home);
  }

  /**
   * Only preferences are set here, with no sign-up behind them. The security test depends on this,
   * because locking from this home fails.
   */
  private Main2Activity home() {
    prefs().edit().putString("meetingID", "ann").putString("name", "Ann").commit();
    return start(Main2Activity.class);
  }

  @Test
  public void welcomeStartsTheEmailSignUpAndTheCodeVerifies() {
    Welcome welcome = start(Welcome.class);
    click(welcome, R.id.start);
    AuthenticaionType choice = (AuthenticaionType) follow(welcome);
    click(choice, R.id.email);
    EditText address = choice.findViewById(R.id.emailaddress);
    // An address with no domain is refused on the field itself, with an error message.
    address.setText("ann@");
    click(choice, R.id.validate);
    assertEquals("Invalid email format", address.getError().toString());

    // This address has mixed case and a trailing space. The stored email is trimmed but keeps its
    // case, while the issued code is looked up under the lower-cased address.
    address.setText("Ann@Example.com ");
    click(choice, R.id.validate);
    waitFor(choice::isFinishing);
    // The code issued for the address must equal the vcode the screen saved, and that saved value
    // is what the verification screen compares against.
    String code = WebService.lastCode("ann@example.com");
    assertEquals(code, prefs().getString("vcode", ""));
    assertEquals("Ann@Example.com", prefs().getString("email", ""));
    EmailVerification verification = (EmailVerification) follow(choice);
    EditText typed = verification.findViewById(R.id.code);
    // A wrong code only shows a toast. Only the matching code sets verify to true and starts
    // Login.
    typed.setText("XXXXXX");
    click(verification, R.id.cont);
    assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
    typed.setText(code);
    click(verification, R.id.cont);
    assertEquals("true", prefs().getString("verify", ""));
    assertEquals(Login.class.getName(), started(verification));
  }

  @Test
  public void theOtherSignInChoices() {
    AuthenticaionType choice = start(AuthenticaionType.class);
    // The phone choice asks for the number in a dialog. Spaces and the leading zero are dropped,
    // so "0803 123 4567" is stored as 8031234567, and code is stored as 1.
    click(choice, R.id.phone);
    Dialog dialog = ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), EditText.class, null).setText("0803 123 4567");
    ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("8031234567", prefs().getString("phone", ""));
    assertEquals("1", prefs().getString("code", ""));
    assertEquals(LoginPhone.class.getName(), started(choice));

    choice = start(AuthenticaionType.class);
    click(choice, R.id.other);
    assertEquals(SendEmail.class.getName(), started(choice));

    // With verify set to true and a name stored, AuthenticaionType skips its choices: it finishes
    // at once and starts the home.
    prefs().edit().putString("verify", "true").putString("name", "Ann").commit();
    choice = start(AuthenticaionType.class);
    assertTrue(choice.isFinishing());
    assertEquals(Main2Activity.class.getName(), started(choice));
  }

  @Test
  public void loginOpensTheHomeWithItsListsAndScreens() {
    // Ten ended meetings go into the local table before sign-in, and that is the 10 the home's
    // meetings list must show.
    DataSql sql = new DataSql(context);
    for (int i = 0; i < 10; i++) {
      HashMap<String, String> meeting = new HashMap<>();
      meeting.put("uid", "m" + i);
      meeting.put("title", "Meeting " + i);
      meeting.put("status", "ended");
      sql.updatetMeetings(meeting);
    }
    Main2Activity home = signIn();
    RecyclerView channels = home.findViewById(R.id.channels_rec);
    // The channels arrive asynchronously, so the test waits for the channel count before it checks
    // the other lists.
    waitFor(() -> channels.getAdapter().getItemCount() == 2);
    assertEquals(1, ((RecyclerView) home.findViewById(R.id.event_rec)).getAdapter().getItemCount());
    assertEquals(10, ((RecyclerView) home.findViewById(R.id.meetings_rec)).getAdapter().getItemCount());
    assertEquals("Free plan: audio conferencing, 5 participants",
        ((TextView) home.findViewById(R.id.subText)).getText().toString());
    // isShown requires the view and every ancestor to be visible, so this checks that the free
    // plan still exposes join and start.
    assertTrue(home.findViewById(R.id.join).isShown());
    assertTrue(home.findViewById(R.id.start).isShown());
    click(home, R.id.view_all);
    assertEquals(MyMeetings.class.getName(), started(home));
    click(home, R.id.sub);
    assertEquals("free", shadowOf(home).getNextStartedActivity().getStringExtra("credit"));
    click(home, R.id.vevent);
    assertEquals("events", shadowOf(home).getNextStartedActivity().getStringExtra("type"));

    // Each label is paired by index with the class its RFAB item opens, so both arrays must keep
    // the same length and order.
    String[] labels = {"My channels", "My notes", "My recordings", "Stream history", "Join broadcast"};
    Class<?>[] screens = {MyChannels.class, MyNoteActivity.class, MyRecordingsActivity.class, StreamHistory.class,
        JoinBroadcast.class};
    for (int i = 0; i < labels.length; i++) {
      rfab(home, labels[i]);
      assertEquals(screens[i], follow(home).getClass());
    }
  }

  @Test
  public void theSecuritySheetLocksTheAccountAgainstJoins() {
    // Lock fails on this preference-only home, so the toast is an error, and "no" also serves as
    // the default, so the check passes whether the key is absent or set to "no".
    Main2Activity ghost = home();
    rfab(ghost, "Security");
    assertEquals(View.VISIBLE, ghost.findViewById(R.id.bottom_sheet_behavior_id).getVisibility());
    click(ghost, R.id.lockbtn);
    waitFor(() -> "Error try again later".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("no", prefs().getString("security", "no"));

    // After a real sign-in, the same button becomes Unlock once the request succeeds, and security
    // is stored as "yes".
    Main2Activity home = signIn();
    rfab(home, "Security");
    Button lock = home.findViewById(R.id.lockbtn);
    assertEquals("Lock", lock.getText().toString());
    lock.performClick();
    waitFor(() -> lock.getText().toString().equals("Unlock"));
    assertEquals("yes", prefs().getString("security", ""));

    // Joining with the account's username as the meeting ID while the account is locked ends in a
    // dialog showing "Account locked". The wait re-reads the latest dialog because it appears only
    // after the server answers.
    click(home, R.id.join);
    JoinMeeting join = (JoinMeeting) follow(home);
    ((EditText) join.findViewById(R.id.meetingID)).setText("annobi");
    click(join, R.id.join);
    waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Account locked") != null);
  }

  @Test
  public void aboutContactAndLiveChatLoadTheirPages() throws Exception {
    Main2Activity home = home();
    // About and Contact come from the home's options menu, and Live chat comes from the dialog
    // that Welcome shows when it starts.
    shadowOf(home).clickMenuItem(R.id.info);
    Activity about = follow(home);
    shadowOf(home).clickMenuItem(R.id.contact);
    Activity contact = follow(home);
    Welcome welcome = start(Welcome.class);
    ShadowDialog.getLatestDialog().findViewById(R.id.chat).performClick();
    Activity chat = follow(welcome);

    // Each row holds an activity, the id of its WebView and the heading that the loaded page must
    // contain.
    Object[][] pages = {{about, R.id.web, "About"}, {contact, R.id.web1, "Contact"}, {chat, R.id.webview, "Live chat"}};
    for (Object[] page : pages) {
      String url = shadowOf((WebView) ((Activity) page[0]).findViewById((int) page[1])).getLastLoadedUrl();
      // The URL is fetched for real, so the server at SERVER.URL() must be running and serve a
      // page with the matching h1.
      assertTrue(url, url.startsWith(SERVER.URL()));
      try (InputStream in = new URL(url).openStream()) {
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + page[2] + "</h1>"));
      }
    }
  }

  @Test
  public void avatarKeepsThePickedImage() {
    Main2Activity home = home();
    shadowOf(home).clickMenuItem(R.id.avatar);
    Avatar avatar = (Avatar) follow(home);
    click(avatar, R.id.pickimg);
    // The picker is a DialogFragment looked up by its "picker" tag, and its Gallery button
    // launches a GET_CONTENT request for a result.
    DialogFragment picker = (DialogFragment) avatar.getSupportFragmentManager().findFragmentByTag("picker");
    find(picker.getView(), Button.class, "Gallery").performClick();
    Intent gallery = shadowOf(avatar).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
    // Returning a picked image URI makes Avatar start a uCrop request, which must carry an output
    // URI.
    shadowOf(avatar).receiveResult(gallery, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    idle();
    Intent crop = shadowOf(avatar).getNextStartedActivityForResult().intent;
    Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    assertNotNull(cropped);
    // The image preference is set only from the crop result, and it holds the cropped URI rather
    // than the picked one.
    shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
    assertEquals(cropped.toString(), prefs().getString("image", ""));
  }

  @Test
  public void aChannelRowOpensItsMeetings() {
    // The app has no writer of channel meetings; DataSql2's own method puts the row in.
    HashMap<String, String> meeting = new HashMap<>();
    // The five fields the test never checks are given empty strings, so every one of them has an
    // entry in the map.
    for (String key : new String[] {"phone", "time", "pass", "users", "comments"}) {
      meeting.put(key, "");
    }
    meeting.put("uid", "cm1");
    meeting.put("title", "Tuesday prayer");
    meeting.put("type", "audio");
    meeting.put("status", "ended");
    // This channelID ties the meeting to the channel row titled "Morning prayer", whose screen
    // must list exactly this one meeting.
    meeting.put("channelID", "4821937560");
    new DataSql2(context).updatetMeetings(meeting);

    Main2Activity home = home();
    RecyclerView channels = home.findViewById(R.id.channels_rec);
    waitFor(() -> channels.getAdapter().getItemCount() == 2);
    View card = null;
    // The test makes no assumption about the order of the two channel rows and scans them by
    // position. If no row has the title, row fails on a null holder past the last row.
    for (int i = 0; card == null; i++) {
      card = find(row(channels, i), TextView.class, "Morning prayer") != null ? row(channels, i) : null;
    }
    card.findViewById(R.id.card_view).performClick();
    ChannelMeetings meetings = (ChannelMeetings) follow(home);
    assertEquals("Morning prayer", meetings.getSupportActionBar().getTitle().toString());
    RecyclerView list = meetings.findViewById(R.id.meetings_rec);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Tuesday prayer", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void aStreamRowOpensItsReport() {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    // Copying Map.of into a HashMap gives set a mutable map.
    Map<String, Object> stream = new HashMap<>(Map.of("meetingID", "ann", "date", "2024-1-02", "likes", "0", "odr", "1"));
    db.collection("MyStreams").document("ann").collection("ann").document("s1").set(stream);
    Map<String, Object> viewer = new HashMap<>(Map.of("name", "Bo", "email", "bo@example.com", "country", "Ghana",
        "date", "2024-01-02 10:00:00", "comment", "Great stream", "time", "2024-01-02 10:05:00", "uid", "c1", "odr", "1"));
    // Attendance and comments are stored under the meeting ID followed by the stream's date, used
    // as both the document and the subcollection name. The same viewer map serves as the
    // attendance record and the comment record.
    db.collection("StreamAttendance").document("ann2024-1-02").collection("ann2024-1-02").document("bo").set(viewer);
    db.collection("StreamComments").document("ann2024-1-02").collection("ann2024-1-02").document("c1").set(viewer);

    Main2Activity home = home();
    rfab(home, "Stream history");
    Activity history = follow(home);
    // idle lets the Firestore read for the history list complete before the first row is tapped.
    idle();
    row(history.findViewById(R.id.rec), 0).findViewById(R.id.card_view).performClick();
    ViewStreamReport report = (ViewStreamReport) follow(history);
    assertEquals("Live Stream (2024-1-02)", report.getSupportActionBar().getTitle().toString());
    ViewPager pager = report.findViewById(R.id.view_pager);
    // There are two tabs, attendance and then comments, matching fragment indexes 0 and 1 below.
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals("Comments", pager.getAdapter().getPageTitle(1));
    Tab_attendance2 attendance = (Tab_attendance2) report.getSupportFragmentManager().getFragments().get(0);
    Tab_comments2 comments = (Tab_comments2) report.getSupportFragmentManager().getFragments().get(1);
    assertEquals("Bo", ((TextView) row(attendance.recyclerView, 0).findViewById(R.id.iMtitle)).getText().toString());
    assertEquals("Great stream", ((TextView) row(comments.recyclerView, 0).findViewById(R.id.iMdesc)).getText().toString());
  }
}
