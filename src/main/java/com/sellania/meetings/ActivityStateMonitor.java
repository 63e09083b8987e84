/*
 * Stores a screen's lifecycle state in the private "golive" shared preferences under the given
 * key, after marking five known screen keys destroyed, and records that key with a timestamp. All
 * work happens in the constructor, so each construction performs one synchronous write.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ActivityStateMonitor {

    public ActivityStateMonitor(Context context, String activityKey, String state) {

        SharedPreferences.Editor settings = context.getSharedPreferences("golive", Context.MODE_PRIVATE).edit();
        // The instant is moved one hour forward before it is formatted.
        DateTime now = DateTime.now().plusHours(1);
        DateTimeFormatter datetimeFormat = DateTimeFormat.forPattern("yyyy-M-dd HH:mm");
        DateTime nowTimeLagos = now.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timestampLagos = nowTimeLagos.toString(datetimeFormat);
        // A fixed UTC+1 offset ignores daylight saving, so the stored text is that shifted instant
        // at UTC+1.
        DateTime nowTimeCet = now.withZone(DateTimeZone.forOffsetHours(1));
        String timestampCet = nowTimeCet.toString(datetimeFormat);


        // All activity keys are reset first, so the later put of activityKey in the same edit wins
        // when activityKey is one of them.
        settings.putString("audioActivity", "destroyed");
        settings.putString("videoActivity", "destroyed");
        settings.putString("liveActivity", "destroyed");
        settings.putString("studioActivity", "destroyed");
        settings.putString("churchActivity", "destroyed");
        settings.putString(activityKey, state);
        // activity1 holds the key of the latest change.
        settings.putString("activity1", activityKey);
        settings.putString("activityTime", timestampCet);
        // commit writes on the calling thread and its result is ignored.
        settings.commit();

        Log.e("AppStatus", state);
    }

}
