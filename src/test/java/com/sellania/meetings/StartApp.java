/*
 * Starts the launcher activity named in the manifest under Robolectric, with native graphics on a
 * 360 by 640 dp extra-high-density screen. It draws that activity, plus any dialog it shows, into
 * one bitmap and writes the bitmap to target/start.png. main runs this single test through
 * JUnitCore, so it can be started as a program: it prints the trace of each failure and exits with
 * 0 on success and 1 otherwise.
 */
package com.sellania.meetings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: runs the manifest's launcher activity under Robolectric with the stand-ins
 * and the web service replacement, writes a PNG of its screen under target/, and exits.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(StartApp.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void startTheLauncher() throws Exception {
    // The package manager resolves the MAIN/LAUNCHER entry from the manifest, so the activity that
    // is started follows the manifest.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity activity = startIntent(launch);
    View screen = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size, which at xhdpi is 720 by 1280 pixels for
    // this configuration.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    screen.draw(canvas);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      View window = dialog.getWindow().getDecorView();
      // The system dims the screen behind a dialog by the window's dimAmount.
      canvas.drawColor(Color.argb(Math.round(255 * dialog.getWindow().getAttributes().dimAmount), 0, 0, 0));
      // Shifting the canvas by half the size difference centres the dialog, so a window 600 pixels
      // wide on the 720-pixel screen is drawn from x = 60.
      canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f,
          (bitmap.getHeight() - window.getHeight()) / 2f);
      window.draw(canvas);
    }
    File png = new File("target/start.png").getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + activity.getClass().getName() + "; its screen is in " + png);
  }
}
