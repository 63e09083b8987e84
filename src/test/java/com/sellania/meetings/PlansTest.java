/*
 * Exercises the subscription, package and payment screens against the test web server, checking
 * both the stored preferences and the server's own answers. Tests reach Subscription, Packages and
 * Pay through the home screen. The private helpers write the preferences that a logged-in account,
 * a current plan or a saved card would leave. ChargeByTest captures the card-charge callback, so a
 * test can finish a payment by calling it itself. WebService is stopped and started mid-test to
 * make the server unreachable, and post talks to the server directly to prepare or inspect an
 * account.
 */
package com.sellania.meetings;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

/** Plans and payment, from the home screen after login. */
public class PlansTest extends AppTest {

  /** Test-only: the charge is not sent; the test answers the app's own callback. */
  @Implements(PaystackSdk.class)
  public static class ChargeByTest {
    /**
     * Holds the callback from the latest chargeCard call. It is static and stays null until a
     * charge is made under this shadow.
     */
    static Paystack.TransactionCallback callback;

    /**
     * Replaces PaystackSdk.chargeCard under Robolectric. Nothing is sent, and no callback method
     * runs until a test calls one.
     */
    @Implementation
    protected static void chargeCard(Activity activity, Charge charge, Paystack.TransactionCallback c) {
      callback = c;
    }
  }

  @Test
  public void seeMyPlan() {
    // The plan ends 30 days, 12 hours and 30 minutes from now. The pattern accepts 11, 12 or 13
    // hours, so the test does not rest on how the screen rounds the remainder.
    plan("both", "1000", Duration.ofDays(30).plusHours(12).plusMinutes(30));
    Subscription sub = subscription("yes");
    assertEquals("Audio / Video conferencing plan", text(sub, R.id.plan));
    assertEquals("Unlimited participants", text(sub, R.id.users));
    assertTrue(text(sub, R.id.subdate), text(sub, R.id.subdate).matches("30 days 1[123] hours more"));
  }

  @Test
  public void freeTrialAndEndedPlanShowTheFreePlan() {
    // A "free" credit brings up the free-trial dialog and hides submain. An expired plan with
    // credit "no" instead keeps submain visible, and both cases end on the same free-plan text.
    Subscription sub = subscription("free");
    assertEquals("Start your free conferencing.", dialogMessage());
    assertEquals(View.GONE, sub.findViewById(R.id.submain).getVisibility());
    assertEquals("Free plan active 5 participants capacity Audio conferencing", planText(sub));

    // The end date is one day in the past, so this plan counts as expired.
    plan("video", "100", Duration.ofDays(-1));
    sub = subscription("no");
    assertEquals("Your subscription has expired", dialogMessage());
    assertEquals(View.VISIBLE, sub.findViewById(R.id.submain).getVisibility());
    assertEquals("Free plan active 5 participants capacity Audio conferencing", planText(sub));
  }

  @Test
  public void redeemPlanCode() throws Exception {
    signUp("amy");
    Subscription sub = subscription(null);
    // A valid code from an account that exists on the server rewrites meetingType, limits and
    // end_date, and the screen shows the new plan.
    redeem(sub, "video-30-0001");
    assertEquals("video", prefs().getString("meetingType", ""));
    assertEquals("100", prefs().getString("limits", ""));
    assertFalse(prefs().getString("end_date", "").isEmpty());
    assertEquals("Video conferencing plan", text(sub, R.id.plan));
    assertEquals("100 participants capacity", text(sub, R.id.users));
    assertTrue(text(sub, R.id.subdate).endsWith(" more"));
  }

  @Test
  public void redeemRefusalsAndChangeOfPlan() throws Exception {
    // The account exists only in preferences, not on the server, so the first real code is
    // expected to fail with a generic error.
    login("amy");
    Subscription sub = subscription(null);
    // An empty code is refused on the validate view itself, through its error text.
    redeem(sub, "");
    assertEquals("Enter subscription code", ((TextView) sub.findViewById(R.id.validate)).getError().toString());
    redeem(sub, "AUDIO-30-0001");
    assertEquals("Error try again", ShadowToast.getTextOfLatestToast());

    signUp("amy");
    // The direct subscribe request spends this code for amy, so redeeming it through the screen
    // must now report it as already used.
    post("golive_con.php", "type=subscribe&code=AUDIO-30-0001&approved=&meetingID=amy");
    redeem(sub, "AUDIO-30-0001");
    assertEquals("Code already used.", ShadowToast.getTextOfLatestToast());
    redeem(sub, "NO-SUCH-CODE");
    assertEquals("Invalid subscription code", ShadowToast.getTextOfLatestToast());
    // None of the refusals above may set end_date.
    assertEquals("", prefs().getString("end_date", ""));

    // amy already holds a plan from the direct subscribe, so a code for another type first asks
    // whether to change plans.
    redeem(sub, "LIVE-30-0001");
    assertEquals("Would you like to change your subscription plan ?", dialogMessage());
    button(DialogInterface.BUTTON_POSITIVE);
    // The change finishes asynchronously, so the test polls preferences. A "live" plan is expected
    // to be shown as the video plan.
    waitFor(() -> prefs().getString("meetingType", "").equals("live"));
    assertEquals("Video conferencing plan", text(sub, R.id.plan));
  }

  @Test
  public void browsePackages() {
    Subscription sub = subscription(null);
    // Pay opens Packages and finishes Subscription. The four packages arrive from the server
    // asynchronously, hence the wait.
    click(sub, R.id.pay);
    Packages packages = (Packages) follow(sub);
    assertTrue(sub.isFinishing());
    waitFor(() -> rows(packages) == 4);
    assertEquals("Audio basic", text(row(packages, 0), R.id.name));
    assertEquals("[ Unlimited participants ]", text(row(packages, 2), R.id.limit));
    // Subscription has already finished, so Back from Packages must finish it and start
    // Subscription again explicitly.
    packages.onBackPressed();
    assertTrue(packages.isFinishing());
    assertEquals(Subscription.class.getName(),
        shadowOf(packages).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void packagesRetryRefreshAndOffline() throws Exception {
    // The address is read before the server stops, so the property keeps pointing at it. The
    // screen should then fail and show a retry snackbar.
    String url = SERVER.URL();
    WebService.stop();
    System.setProperty(WebService.URL_PROPERTY, url); // nobody listens there now
    Packages packages = start(Packages.class);
    waitFor(() -> packages.snackbar != null && packages.snackbar.isShown());
    WebService.start(0);
    // Retry is pressed only after the server is started again, and the list then fills with four
    // rows.
    packages.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
    waitFor(() -> rows(packages) == 4);

    url = SERVER.URL();
    WebService.stop();
    System.setProperty(WebService.URL_PROPERTY, url);
    // The previous snackbar is kept so the wait can tell a new failure from the one already shown.
    Object before = packages.snackbar;
    pull(packages);
    waitFor(() -> packages.snackbar != before && packages.snackbar.isShown());
    // A failed refresh must turn the spinner off.
    assertFalse(packages.swipeRefreshLayout.isRefreshing());

    // With no active network the refresh ends in a toast, and the spinner is again off.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    pull(packages);
    assertEquals("No internet", ShadowToast.getTextOfLatestToast());
    assertFalse(packages.swipeRefreshLayout.isRefreshing());
  }

  @Test
  public void pickPackageAndCurrency() {
    Packages packages = packages();
    // Row 1 is the video package. The positive button picks naira and the negative button picks
    // dollar, and each starts Pay with the eight extras in the order extras lists them.
    row(packages, 1).findViewById(R.id.pay).performClick();
    idle();
    button(DialogInterface.BUTTON_POSITIVE);
    Intent naira = shadowOf(packages).getNextStartedActivity();
    assertEquals(Pay.class.getName(), naira.getComponent().getClassName());
    assertEquals("pkg-video-100 Video standard ₦15,000 15000 100 30 video naira", extras(naira));

    row(packages, 1).findViewById(R.id.pay).performClick();
    idle();
    button(DialogInterface.BUTTON_NEGATIVE);
    Intent dollar = shadowOf(packages).getNextStartedActivity();
    assertEquals("pkg-video-100 Video standard $35 35 100 30 video dollar", extras(dollar));
    // The dollar intent is started by hand to check the exact text Pay builds from the amount and
    // limit, double spaces included.
    Pay pay = (Pay) startIntent(dollar);
    assertEquals("Video standard $35  100  participants limit ",
        text(pay, R.id.plan) + " " + text(pay, R.id.amount) + " " + text(pay, R.id.users));
  }

  @Test
  public void keepAndForgetCard() {
    Pay pay = pay();
    // With no saved card, Pay hides its pay button and offers only add.
    assertEquals(View.GONE, pay.findViewById(R.id.pay).getVisibility());
    click(pay, R.id.add);
    Dialog add = ShadowDialog.getLatestDialog();
    card(add, "4084084084084082"); // fails the Luhn check
    assertEquals("Invalid card number", ShadowToast.getTextOfLatestToast());
    assertEquals("", prefs().getString("cardNumber", ""));
    // Spaces typed in the number are dropped before it is stored, and only the last four digits
    // are shown.
    card(add, "4084 0840 8408 4081");
    assertFalse(add.isShowing());
    assertEquals("4084084084084081", prefs().getString("cardNumber", ""));
    assertEquals("4081", text(pay, R.id.carddetails));
    assertEquals(View.VISIBLE, pay.findViewById(R.id.pay).getVisibility());

    // Confirming removal clears cardNumber and swaps the pay and add buttons back.
    click(pay, R.id.del);
    button(DialogInterface.BUTTON_POSITIVE);
    assertEquals("", prefs().getString("cardNumber", ""));
    assertEquals(View.GONE, pay.findViewById(R.id.pay).getVisibility());
    assertEquals(View.VISIBLE, pay.findViewById(R.id.add).getVisibility());
  }

  @Test
  public void payEndsUnpaidWithoutKeyOrNetwork() throws Exception {
    signUp("amy");
    // With a saved card the payment runs without a card dialog. Since no public key is set, it
    // stops with a toast, and the server still reports the account as free.
    keptCard();
    Pay pay = pay();
    click(pay, R.id.pay);
    button(DialogInterface.BUTTON_POSITIVE);
    assertEquals("No Public key found, please set the Public key.", ShadowToast.getTextOfLatestToast());
    assertFalse(pay.progressDialog.isShowing());
    assertEquals("", prefs().getString("end_date", ""));
    assertTrue(post("golive_con.php", "type=join&meetingID=amy").contains("\"free\":\"yes\""));
  }

  /**
   * The shadow captures the charge callback, so the test decides when the charge succeeds.
   */
  @Test
  @Config(shadows = ChargeByTest.class)
  public void paidChargeBuysThePlan() throws Exception {
    signUp("amy");
    keptCard();
    Pay pay = pay();
    click(pay, R.id.pay);
    button(DialogInterface.BUTTON_POSITIVE);
    assertTrue(pay.progressDialog.isShowing());
    // Calling onSuccess completes the charge from the app's side. The progress dialog stays up
    // until the purchase request that follows returns and end_date is written.
    ChargeByTest.callback.onSuccess(new Transaction());
    assertTrue(pay.progressDialog.isShowing()); // until buySubscribe answers
    waitFor(() -> !prefs().getString("end_date", "").isEmpty());
    assertFalse(pay.progressDialog.isShowing());
    // pay() picks package row 0, so the purchase should leave an audio plan with limit 50. The
    // server should stop reporting the account as free.
    assertEquals("audio 50", prefs().getString("meetingType", "") + " " + prefs().getString("limits", ""));
    assertTrue(post("golive_con.php", "type=join&meetingID=amy").contains("\"free\":\"no\""));
  }

  // The prefs Login leaves for this account.
  private void login(String user) {
    // commit writes synchronously, so the next screen reads these values at once.
    prefs().edit().putString("name", "Amy").putString("email", user + "@mail.example")
        .putString("username", user).putString("meetingID", user).commit();
  }

  private void signUp(String user) throws Exception {
    // The account is created on the test server first, so server-side checks such as code
    // redemption find the user. Then the same preferences as login are written.
    post("loginNew.php", "type=profile2&name=Amy&country=Nigeria&code=234&phone=8030000000&email="
        + user + "@mail.example&username=" + user);
    login(user);
  }

  private void plan(String type, String limits, Duration left) {
    // The end date is written in Africa/Lagos time with the pattern yyyy-M-dd HH:mm. Months are
    // not zero-padded, days are, and seconds are dropped.
    String end = LocalDateTime.now(ZoneId.of("Africa/Lagos")).plus(left)
        .format(DateTimeFormatter.ofPattern("yyyy-M-dd HH:mm"));
    prefs().edit().putString("end_date", end).putString("limits", limits).putString("meetingType", type).commit();
  }

  private void keptCard() {
    // Stores the card that keepAndForgetCard shows being accepted, so payment tests can go
    // straight to paying.
    prefs().edit().putString("cardNumber", "4084084084084081").putString("cardCVV", "408")
        .putInt("cardYear", 2099).putInt("cardMonth", 12).commit();
  }

  private static String post(String file, String form) throws Exception {
    // The form is sent exactly as given, so callers must build it already in form encoding.
    HttpURLConnection c = (HttpURLConnection) new URL(SERVER.URL() + file).openConnection();
    c.setDoOutput(true);
    c.getOutputStream().write(form.getBytes(UTF_8));
    // An HTTP error status makes getInputStream throw, which fails the calling test.
    return new String(c.getInputStream().readAllBytes(), UTF_8);
  }

  private Main2Activity home(String credit) {
    Intent intent = new Intent(context, Main2Activity.class);
    // For null the credit extra is left out entirely, which differs from passing an empty value.
    if (credit != null) {
      intent.putExtra("credit", credit);
    }
    return start(Main2Activity.class, intent);
  }

  private Subscription subscription(String credit) {
    Main2Activity home = home(credit);
    click(home, R.id.sub);
    return (Subscription) follow(home);
  }

  private Packages packages() {
    Main2Activity home = home(null);
    // Unlike browsePackages, this opens Packages from the home menu. The wait makes sure the
    // server list has loaded before rows are read.
    shadowOf(home).clickMenuItem(R.id.buy);
    Packages packages = (Packages) follow(home);
    waitFor(() -> rows(packages) == 4);
    return packages;
  }

  private Pay pay() {
    Packages packages = packages();
    // Takes package 0 and answers the currency dialog with the positive button, the naira choice
    // seen in pickPackageAndCurrency.
    row(packages, 0).findViewById(R.id.pay).performClick();
    idle();
    button(DialogInterface.BUTTON_POSITIVE);
    return (Pay) follow(packages);
  }

  private static void redeem(Subscription sub, String code) {
    ((EditText) sub.findViewById(R.id.code)).setText(code);
    click(sub, R.id.validate);
    // The wait ends once validate is enabled again, which the tests take as the point where the
    // reply has been handled.
    waitFor(() -> sub.findViewById(R.id.validate).isEnabled());
  }

  private static void card(Dialog dialog, String number) {
    // The card widget's children are addressed by position. Child 0 is the number, child 1 holds
    // month, year and CVV, and the second child of child 2 submits. Any layout change breaks these
    // indices.
    ViewGroup card = dialog.findViewById(R.id.creditCard);
    ViewGroup expiry = (ViewGroup) card.getChildAt(1);
    ((EditText) card.getChildAt(0)).setText(number);
    ((EditText) expiry.getChildAt(0)).setText("12");
    ((EditText) expiry.getChildAt(1)).setText("2099");
    ((EditText) expiry.getChildAt(2)).setText("408");
    ((ViewGroup) card.getChildAt(2)).getChildAt(1).performClick();
    idle();
  }

  /** What a pull past the trigger ends in (the spinner's view animation can't run here). */
  private static void pull(Packages packages) throws Exception {
    // mListener is private in SwipeRefreshLayout, so it is read by reflection. The name must match
    // the library's field.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    // Refreshing is set before the listener runs, as after a real pull, so a test can check that
    // the screen turns the spinner off again.
    packages.swipeRefreshLayout.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(packages.swipeRefreshLayout)).onRefresh();
    idle();
  }

  private static int rows(Packages packages) {
    RecyclerView.Adapter<?> adapter = packages.recyclerView.getAdapter();
    // Counts zero until an adapter is set, so waitFor can poll before the list arrives.
    return adapter == null ? 0 : adapter.getItemCount();
  }

  private static View row(Packages packages, int position) {
    RecyclerView list = packages.recyclerView;
    // A 480 by 4000 px viewport is tall enough for all four package rows to be bound.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("no row " + position, holder);
    return holder.itemView;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private static String planText(Subscription sub) {
    // The three fields are joined with single spaces, so the free plan reads as one sentence in
    // the assertions.
    return text(sub, R.id.subdate) + " " + text(sub, R.id.users) + " " + text(sub, R.id.plan);
  }

  private static String dialogMessage() {
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
  }

  private static void button(int which) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    idle();
  }

  private static String extras(Intent i) {
    StringBuilder b = new StringBuilder();
    // The keys are read in a fixed order and joined by single spaces. A missing extra appears as
    // the text null.
    for (String key : new String[] {"uid", "name", "amount", "amount1", "limit", "duration", "type", "currency"}) {
      b.append(b.length() == 0 ? "" : " ").append(i.getStringExtra(key));
    }
    return b.toString();
  }
}
