package com.sellania.meetings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import webservice.WebService;

/**
 * What the job tests share: the web service replacement on 127.0.0.1, fresh Firebase stand-ins
 * and preferences for each test, and waiting for replies that come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  protected Context context;

  @Before
  public void startServices() throws Exception {
    context = RuntimeEnvironment.getApplication();
    if (!(this instanceof StartApp) && System.getProperty(WebService.DATA_PROPERTY) == null) {
      // The shipped data holds no plan code (the start runs with it alone); the tests add theirs.
      Path data = Files.createTempFile("webservice", ".txt");
      data.toFile().deleteOnExit();
      List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/server/data.txt")));
      lines.addAll(Files.readAllLines(Paths.get("src/test/resources/plan-codes.txt")));
      System.setProperty(WebService.DATA_PROPERTY, Files.write(data, lines).toString());
    }
    WebService.start(0);
    FirebaseFirestore.resetForTests();
    FirebaseDatabase.resetForTests();
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
    // The system creates the manifest's providers as the app starts; Robolectric only when first asked.
    context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".com.squareup.picasso").close();
  }

  @After
  public void stopServices() {
    WebService.stop();
  }

  /** The app's SharedPreferences "golive". */
  protected SharedPreferences prefs() {
    return context.getSharedPreferences("golive", Context.MODE_PRIVATE);
  }

  protected static <T extends Activity> T start(Class<T> activity) {
    return start(activity, null);
  }

  protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
    idle();
    return controller.get();
  }

  /** Starts the activity that the given one started last, as the system would. */
  protected static Activity follow(Activity from) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertTrue("no activity was started", next != null);
    return startIntent(next);
  }

  @SuppressWarnings("unchecked")
  protected static Activity startIntent(Intent intent) {
    try {
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      return start(cls, intent);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds, for replies from the server's threads. */
  protected static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30_000;
    while (true) {
      idle();
      if (condition.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  protected static void click(Activity activity, int id) {
    View view = activity.findViewById(id);
    assertTrue("no view " + id, view != null);
    view.performClick();
    idle();
  }
}
