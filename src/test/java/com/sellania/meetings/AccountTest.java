/*
 * Robolectric tests for the Welcome launcher and the account screens. They use AppTest's start,
 * click, idle, waitFor and prefs helpers, and a web service reached through the webservice.url
 * system property. Static helpers post forms to that service as another device would, wait for the
 * next started screen, a toast or a finished profile fetch, and search view trees. Each test
 * drives the screens, then checks started intents, toasts, dialogs, shared preferences, the
 * service's pings and codes, or the account record the service returns.
 */
package com.sellania.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sellania.meetings.gogo.VideoActivityStudio;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

/** The start (Welcome) and the account (sign-up, sign-in, profile). */
public class AccountTest extends AppTest {

  /** Posts a form to the web service, as another device of the app would. */
  static String post(String path, String... kv) throws Exception {
    // Builds a form body from alternating key and value arguments, encoding only the values. For
    // example, ("a", "1", "b", "c d") gives "a=1&b=c+d". An odd count fails on kv[i + 1].
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < kv.length; i += 2) {
      b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
    }
    // The path is appended to the webservice.url property as it stands.
    HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("webservice.url") + path).openConnection();
    // setDoOutput makes the connection send the body, so the request is a POST.
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(b.toString().getBytes(StandardCharsets.UTF_8));
    }
    // Reading the input stream waits for the reply and returns it whole as UTF-8 text.
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  /** An account made on the server by the email sign-up of another device. */
  static void account(String username, String email, String phone) throws Exception {
    // Creates an account through the profile2 form with fixed name and country fields, so tests
    // can make an email, username or phone already taken.
    post("loginNew.php", "type", "profile2", "email", email, "name", "Ada", "country", "Ghana", "phone", phone,
        "code", "", "username", username, "uuid", "u", "ref", "");
  }

  static String fetch(String email, String phone) throws Exception {
    // Returns the account record for an email or a phone; the unused one is sent empty.
    return post("loginNew.php", "type", "fetch", "email", email, "phone", phone);
  }

  static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /** Waits for the activity to start another screen (after a server reply), past permission requests. */
  static Intent nextIntent(Activity from) {
    // Intents with no component are taken off the queue and skipped, so the wait ends at the first
    // explicit screen start.
    waitFor(() -> {
      Intent next = shadowOf(from).peekNextStartedActivity();
      if (next != null && next.getComponent() == null) {
        shadowOf(from).getNextStartedActivity();
        return false;
      }
      return next != null;
    });
    // Takes that intent off the queue, so the next call waits for a later start.
    return shadowOf(from).getNextStartedActivity();
  }

  static Activity next(Activity from) {
    return startIntent(nextIntent(from));
  }

  static String name(Intent intent) {
    return intent.getComponent().getClassName();
  }

  /** Waits for a toast with this text. */
  static void toast(String text) {
    waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Waits for the fetch of a profile screen (its progress dialog) to come back. */
  static void fetched() {
    waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
  }

  static void later(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  static <T extends View> T find(View root, Class<T> type) {
    // Depth-first: the root is checked before its children, and the first match in child order is
    // returned; null when nothing matches.
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Welcome's start button, with the account in the preferences: where it leads. */
  Intent startFrom() {
    // Welcome's start button routes by whatever account keys the preferences hold at this point.
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.start);
    return nextIntent(welcome);
  }

  /** A verified account with no profile yet: Welcome's start opens Login with auth=true. */
  Activity verifiedLogin(String email) {
    // Email, code and verify set, with no name, make start route to Login with auth=true; fetched
    // then waits for its profile fetch.
    prefs().edit().putString("email", email).putString("vcode", "ABC123").putString("verify", "true").commit();
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.start);
    Activity login = next(welcome);
    fetched();
    return login;
  }

  // Job: Welcome, the launcher.
  @Test
  public void welcomeStartsTheApp() throws Exception {
    Activity welcome = start(Welcome.class);
    String suid = prefs().getString("suid", "");
    // The launcher makes a 20-digit suid and stores the version code 43, then pings the service
    // with the suid followed by a space.
    assertTrue(suid, suid.matches("\\d{20}"));
    assertEquals(43, prefs().getInt("versioncode", 0));
    waitFor(() -> WebService.pings().stream().anyMatch(p -> p.startsWith(suid + " ")));

    Dialog intro = ShadowDialog.getLatestDialog();
    assertTrue(intro.isShowing());
    // Tapping chat on the intro closes it, counts one dismissal in "ls" and opens LiveChat.
    intro.findViewById(R.id.chat).performClick();
    idle();
    assertFalse(intro.isShowing());
    assertEquals(1, prefs().getInt("ls", 0));
    assertEquals(LiveChat.class.getName(), name(nextIntent(welcome)));
    click(welcome, R.id.join);
    assertEquals(JoinMeeting.class.getName(), name(nextIntent(welcome)));
    click(welcome, R.id.live);
    assertEquals(JoinStream.class.getName(), name(nextIntent(welcome)));

    // A second launch keeps the suid made by the first.
    start(Welcome.class);
    assertEquals(suid, prefs().getString("suid", ""));
  }

  @Test
  public void activityPingNamesEmailElseCemail() {
    // With only cemail set, the ping is keyed by cemail; once email is set, a new launch pings
    // with the email instead.
    prefs().edit().putString("cemail", "guest@host.example").commit();
    start(Welcome.class);
    waitFor(() -> WebService.pings().stream().anyMatch(p -> p.startsWith("guest@host.example ")));
    prefs().edit().putString("email", "ada@host.example").commit();
    start(Welcome.class);
    waitFor(() -> WebService.pings().stream().anyMatch(p -> p.startsWith("ada@host.example ")));
  }

  @Test
  public void updateDialogAbove43CancelableOnlyWhenOptional() {
    // An "ls" of 3 keeps the intro from showing, so any dialog here comes from the update check.
    prefs().edit().putInt("ls", 3).commit();
    start(Welcome.class);
    assertNull(ShadowDialog.getLatestDialog());
    Map<String, Object> update = new HashMap<>();
    // An update version equal to 43 shows nothing; 44 shows a cancelable dialog for "optional".
    update.put("versioncode", 43L);
    update.put("action", "optional");
    FirebaseFirestore.getInstance().collection("AndroidUpdate").document("u").set(update);
    idle();
    start(Welcome.class);
    assertNull(ShadowDialog.getLatestDialog());

    update.put("versioncode", 44L);
    FirebaseFirestore.getInstance().collection("AndroidUpdate").document("u").set(update);
    idle();
    start(Welcome.class);
    Dialog optional = ShadowDialog.getLatestDialog();
    assertTrue(optional.isShowing());
    assertEquals("New update for the GoLive Meetings Mobile App is available with new features.",
        ((TextView) optional.findViewById(android.R.id.message)).getText().toString());
    assertTrue(shadowOf(optional).isCancelable());

    // Switching the action to "force" gives a new dialog that cannot be cancelled.
    update.put("action", "force");
    FirebaseFirestore.getInstance().collection("AndroidUpdate").document("u").set(update);
    idle();
    start(Welcome.class);
    Dialog forced = ShadowDialog.getLatestDialog();
    assertTrue(forced != optional && forced.isShowing());
    assertFalse(shadowOf(forced).isCancelable());
  }

  @Test
  public void introOpensUntilDismissedThreeTimesThenInfoAndTooltip() {
    // Each dismissal with cancel adds one to "ls", counting 1, 2 and 3 over three launches.
    for (int i = 1; i <= 3; i++) {
      start(Welcome.class);
      ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
      idle();
      assertEquals(i, prefs().getInt("ls", 0));
    }
    Activity welcome = start(Welcome.class);
    // On the fourth launch no intro is showing; the info button and a single tooltip view appear
    // instead, and info opens the dialog again.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(View.VISIBLE, welcome.findViewById(R.id.info).getVisibility());
    ArrayList<View> tooltip = new ArrayList<>();
    welcome.getWindow().getDecorView().findViewsWithText(tooltip, "Get started with GoLive Streams",
        View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, tooltip.size());
    click(welcome, R.id.info);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void startRoutesByTheAccount() {
    // Routing as keys are added: none or email alone goes to AuthenticaionType, a code to
    // EmailVerification, verify to Login with auth=true, and a name back to AuthenticaionType,
    // which then goes on to Main2Activity.
    assertEquals(AuthenticaionType.class.getName(), name(startFrom()));
    prefs().edit().putString("email", "ada@host.example").commit();
    assertEquals(AuthenticaionType.class.getName(), name(startFrom()));
    prefs().edit().putString("vcode", "ABC123").commit();
    assertEquals(EmailVerification.class.getName(), name(startFrom()));
    prefs().edit().putString("verify", "true").commit();
    Intent login = startFrom();
    assertEquals(Login.class.getName(), name(login));
    assertEquals("true", login.getStringExtra("auth"));
    prefs().edit().putString("name", "Ada").commit();
    Intent auth = startFrom();
    assertEquals(AuthenticaionType.class.getName(), name(auth));
    assertEquals(Main2Activity.class.getName(), name(nextIntent(startIntent(auth))));
  }

  @Test
  public void fullscreenToggleAndPowerSaver() {
    prefs().edit().putInt("ls", 3).commit();
    // Power save mode on makes Welcome show its saver dialog; "ls" 3 keeps the intro away.
    shadowOf(context.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
    Activity welcome = start(Welcome.class);
    // After 500 ms the controls are hidden; each tap on the content toggles them, checked 300 ms
    // later.
    later(500);
    View controls = welcome.findViewById(R.id.fullscreen_content_controls);
    assertEquals(View.GONE, controls.getVisibility());
    click(welcome, R.id.fullscreen_content);
    later(300);
    assertEquals(View.VISIBLE, controls.getVisibility());
    click(welcome, R.id.fullscreen_content);
    later(300);
    assertEquals(View.GONE, controls.getVisibility());

    AlertDialog saver = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Disable power saver mode for better performance",
        ((TextView) saver.findViewById(android.R.id.message)).getText().toString());
    assertFalse(shadowOf(saver).isCancelable());
    // The dialog cannot be cancelled; its positive button opens the battery saver settings.
    saver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());
  }

  // Job: sign up by email.
  @Test
  public void signUpByEmail() {
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.start);
    Activity auth = next(welcome);
    click(auth, R.id.email);
    type(auth, R.id.emailaddress, "ada@host.example");
    click(auth, R.id.validate);
    Activity verification = next(auth);
    // Enters the code the service last sent to that address.
    type(verification, R.id.code, WebService.lastCode("ada@host.example"));
    click(verification, R.id.cont);
    Activity login = next(verification);
    assertEquals("true", login.getIntent().getStringExtra("auth"));
    fetched();
    type(login, R.id.name, "Ada Lovelace");
    type(login, R.id.coutry, "Ghana");
    type(login, R.id.username, "ada");
    type(login, R.id.phone_number_edt, "2025550100");
    click(login, R.id.cont);
    Intent home = nextIntent(login);
    assertEquals(Main2Activity.class.getName(), name(home));
    // A new account reaches home with credit "free" and defaults in the preferences: the meeting
    // id is the username, the limit is "5" and the type is "audio".
    assertEquals("free", home.getStringExtra("credit"));
    assertEquals("true", prefs().getString("verify", ""));
    assertEquals("ada", prefs().getString("meetingID", ""));
    assertEquals("5", prefs().getString("limits", ""));
    assertEquals("audio", prefs().getString("meetingType", ""));
  }

  @Test
  public void verificationRefusesWrongCodeAndResendMakesANewOne() throws Exception {
    // Registers an old code on the service and in the preferences, so Welcome opens the
    // verification screen with it.
    post("loginiOS.php", "type", "emailRegistration", "email", "ada@host.example", "uuid", "u", "code", "OLD123",
        "device", "Android");
    prefs().edit().putString("email", "ada@host.example").putString("vcode", "OLD123").commit();
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.start);
    Activity verification = next(welcome);
    type(verification, R.id.code, "WRONG1");
    click(verification, R.id.cont);
    assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
    // Resend makes a new code, stores it as "vcode" and sends it; after that the old code is
    // refused and only the new one leads on to Login.
    click(verification, R.id.resend);
    toast("Verification code sent to your email");
    String code = WebService.lastCode("ada@host.example");
    assertFalse(code.equals("OLD123"));
    assertEquals(code, prefs().getString("vcode", ""));
    type(verification, R.id.code, "OLD123");
    click(verification, R.id.cont);
    assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
    type(verification, R.id.code, code);
    click(verification, R.id.cont);
    assertEquals(Login.class.getName(), name(nextIntent(verification)));
  }

  // Job: sign up by email, SendEmail's path (AuthenticaionType's other).
  @Test
  public void signInByEmailThroughSendEmail() throws Exception {
    // A stale code left in the preferences is refused after SendEmail has sent a new one.
    prefs().edit().putString("vcode", "OLD123").commit();
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.start);
    Activity auth = next(welcome);
    click(auth, R.id.other);
    Activity send = next(auth);
    type(send, R.id.email, "ada@host.example");
    click(send, R.id.cont);
    Activity verification = next(send);
    type(verification, R.id.code, "OLD123");
    click(verification, R.id.cont);
    toast("Invalid verification code");
    type(verification, R.id.code, WebService.lastCode("ada@host.example"));
    click(verification, R.id.cont);
    assertEquals(Login.class.getName(), name(nextIntent(verification)));
    assertEquals("true", prefs().getString("verify", ""));
  }

  // Job: sign in by phone.
  @Test
  public void signInByPhone() throws Exception {
    // Another account already holds the email tried first.
    account("cy", "cy@host.example", "12025550111");
    Activity welcome = start(Welcome.class);
    click(welcome, R.id.start);
    Activity auth = next(welcome);
    click(auth, R.id.phone);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The phone dialog has one EditText, found by type.
    find(dialog.getWindow().getDecorView(), EditText.class).setText("2025550100");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Activity phone = next(auth);
    fetched();
    type(phone, R.id.name, "Ada");
    type(phone, R.id.email, "cy@host.example");
    type(phone, R.id.coutry, "Ghana");
    type(phone, R.id.username, "ada");
    click(phone, R.id.cont);
    toast("Email already taken"); // a new number takes no other account
    // The refused attempt leaves the other account's phone and username unchanged on the service.
    assertTrue(fetch("cy@host.example", "").contains("\"phone\":\"12025550111\",\"username\":\"cy\""));
    type(phone, R.id.email, "ada@host.example");
    click(phone, R.id.cont);
    Intent home = nextIntent(phone);
    assertEquals(Main2Activity.class.getName(), name(home));
    assertEquals("free", home.getStringExtra("credit"));
    assertEquals("ada", prefs().getString("meetingID", ""));
    // The new account is stored under the full number, with a leading 1 before the typed digits,
    // and the second email.
    assertTrue(fetch("", "12025550100").contains("\"email\":\"ada@host.example\""));
  }

  // Job: profile.
  @Test
  public void profileFetchFillsTheFormAndUpdateSavesIt() throws Exception {
    // The account exists on the service, so Login's fetch fills the form.
    account("ada", "ada@host.example", "254733444555");
    Activity login = verifiedLogin("ada@host.example");
    assertEquals("Ada", ((TextView) login.findViewById(R.id.name)).getText().toString());
    assertEquals("ada", ((TextView) login.findViewById(R.id.username)).getText().toString());
    // The username is locked once fetched, and the empty referral field stays editable.
    assertFalse(login.findViewById(R.id.username).isFocusable());
    assertEquals("", ((TextView) login.findViewById(R.id.ref)).getText().toString());
    assertTrue(login.findViewById(R.id.ref).isFocusable());
    click(login, R.id.cont);
    Activity home = next(login);

    // The update menu item reopens the form with update "yes": referral hidden and username
    // locked.
    shadowOf(home).clickMenuItem(R.id.update);
    idle();
    Activity update = next(home);
    assertEquals("yes", update.getIntent().getStringExtra("update"));
    assertFalse(update.findViewById(R.id.ref).isShown());
    assertFalse(update.findViewById(R.id.username).isFocusable());
    type(update, R.id.name, "Ada King");
    click(update, R.id.cont);
    assertEquals(Main2Activity.class.getName(), name(nextIntent(update)));
    assertEquals("Ada King", prefs().getString("name", ""));
    // Only the name changes on the service; the email and phone are kept.
    assertTrue(fetch("ada@host.example", "").contains("\"name\":\"Ada King\",\"email\":\"ada@host.example\",\"phone\":\"254733444555\""));
  }

  @Test
  public void profileRefusesEmptyFieldsBadUsernamesAndTakenOnes() throws Exception {
    // Two accounts whose username and phone the form then tries to take.
    account("bee", "bee@host.example", "12025550199");
    account("cy", "cy@host.example", "12025550111");
    Activity login = verifiedLogin("ada@host.example");
    type(login, R.id.name, "Ada");
    type(login, R.id.coutry, "Ghana");
    type(login, R.id.phone_number_edt, "2025550100");
    click(login, R.id.cont);
    // A missing username is refused before anything else is checked.
    assertEquals("complete the form", ShadowToast.getTextOfLatestToast());
    // Each username with a space or one of these characters gets the same toast.
    for (String bad : new String[] {"ada l", "ada*", "ada#", "ada&", "ada@", "ada!"}) {
      type(login, R.id.username, bad);
      click(login, R.id.cont);
      assertEquals("Space, *, # , &, @, ! or any special character not allowed", ShadowToast.getTextOfLatestToast());
    }
    type(login, R.id.username, "bee");
    click(login, R.id.cont);
    toast("Username already taken");
    type(login, R.id.username, "ada");
    // The typed digits with a leading 1 match the second account's stored phone.
    type(login, R.id.phone_number_edt, "2025550199");
    click(login, R.id.cont);
    toast("Phone already taken");

    // LoginPhone: the email is typed there.
    prefs().edit().clear().putString("code", "1").putString("phone", "2025550199").commit();
    Activity phone = start(LoginPhone.class);
    fetched();
    type(phone, R.id.email, "ada@host");
    click(phone, R.id.cont);
    // An address without a dot after the @ is marked on the field, and the screen does not go on.
    assertEquals("Invaid email", ((EditText) phone.findViewById(R.id.email)).getError().toString());
    type(phone, R.id.email, "cy@host.example");
    click(phone, R.id.cont);
    toast("Email already taken");
  }

  // Job: profile photo.
  @Test
  public void profilePhotoIsCroppedSquareShownAndKept() throws Exception {
    Activity login = verifiedLogin("ada@host.example");
    click(login, R.id.camera);
    Dialog picker = ShadowDialog.getLatestDialog();
    // The first button in the picker is Gallery.
    find(picker.getWindow().getDecorView(), Button.class).performClick(); // Gallery
    idle();
    ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
    Uri chosen = Uri.parse("content://media/external/images/media/7");
    shadowOf(login).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
    idle();

    ShadowActivity.IntentForResult crop = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(UCropActivity.class.getName(), name(crop.intent));
    assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
    assertEquals(chosen, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    // Both aspect ratio extras are 1, so the crop is square.
    assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
    assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
    Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    File file = new File(cropped.getPath());
    // Writes a 400 by 400 JPEG at the output URI before returning the result, so the screen has a
    // file to load.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    shadowOf(login).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
    idle();
    // The cropped URI is kept as "image" in the preferences and shown in the person view.
    assertEquals(cropped.toString(), prefs().getString("image", ""));
    ImageView person = login.findViewById(R.id.person);
    waitFor(() -> person.getDrawable() != null);
  }

  // Job: Google sign-in and sign-out.
  @Test
  public void googleSignInFailsWithItsMessageAndSignOutSignsOut() {
    Activity login = verifiedLogin("ada@host.example");
    click(login, R.id.login);
    ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(Login.GOOGLE_SIGN_IN, signIn.requestCode);
    // The result carries a default account, which fails authentication: one toast reports the
    // failure and a later one shows "Error".
    shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
        new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()));
    idle();
    assertTrue(ShadowToast.showedToast("Authentication failed."));
    assertEquals("Error", ShadowToast.getTextOfLatestToast());

    ShadowToast.reset();
    // Saves a signed-in account so the logout click has one to remove.
    Storage.getInstance(context).saveDefaultGoogleSignInAccount(GoogleSignInAccount.createDefault(),
        GoogleSignInOptions.DEFAULT_SIGN_IN);
    assertTrue(GoogleSignIn.getLastSignedInAccount(context) != null);
    click(login, R.id.logout);
    assertNull(GoogleSignIn.getLastSignedInAccount(context));
    // A later sign-out on the same client completes after the screen's own.
    Task<Void> after = ((Login) login).mGoogleSignInClient.signOut();
    waitFor(after::isComplete);
    assertNull(ShadowToast.getTextOfLatestToast());
    LoginPhone phone = start(LoginPhone.class);
    fetched();
    click(phone, R.id.logout);
    Task<Void> afterPhone = phone.mGoogleSignInClient.signOut();
    waitFor(afterPhone::isComplete);
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  // Job: back to meeting from Welcome.
  @Test
  public void backToMeetingBringsBackTheRunningRoom() {
    Activity welcome = start(Welcome.class);
    later(500);
    assertEquals(View.GONE, welcome.findViewById(R.id.backToMeeting).getVisibility());

    // A studio room is started directly with the extras it reads.
    Intent join = new Intent(context, VideoActivityStudio.class);
    for (String[] kv : new String[][] {{"CHANNEL", "ada"}, {"role", "admin"}, {"type", "studio"}, {"name", "Ada"},
        {"uid", "m1"}, {"title", "Standup"}, {"limites", "5"}, {"free", "yes"}, {"cdn", ""}, {"ch", "ada"}}) {
      join.putExtra(kv[0], kv[1]);
    }
    ActivityController<VideoActivityStudio> room = Robolectric.buildActivity(VideoActivityStudio.class, join).setup();
    idle();
    welcome = start(Welcome.class);
    later(500);
    assertEquals(View.VISIBLE, welcome.findViewById(R.id.backToMeeting).getVisibility());
    click(welcome, R.id.backToMeeting);
    Intent back = nextIntent(welcome);
    assertEquals(VideoActivityStudio.class.getName(), name(back));
    // Back to meeting brings the running room forward with REORDER_TO_FRONT instead of starting a
    // new one.
    assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

    // A paused and stopped room still counts as running; after destroy, the button is hidden
    // again.
    room.pause().stop();
    welcome = start(Welcome.class);
    later(500);
    assertEquals(View.VISIBLE, welcome.findViewById(R.id.backToMeeting).getVisibility());
    room.destroy();
    welcome = start(Welcome.class);
    later(500);
    assertEquals(View.GONE, welcome.findViewById(R.id.backToMeeting).getVisibility());
  }
}
