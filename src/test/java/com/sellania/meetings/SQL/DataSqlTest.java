/*
 * Checks the insert-or-update rules of DataSql and DataSql2 directly, without any screen, using
 * Robolectric's application context. Each test builds its rows with row, writes them through the
 * update methods and counts the query results with count, which closes every cursor. Together the
 * tests pin down which keys merge rows, how channel search matches, which tables each store
 * creates, and what DelLogout empties or keeps.
 */
package com.sellania.meetings.SQL;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local tables' rules that the meeting and channel screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataSqlTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Arguments pair up as key, value, key, value. An odd count throws
   * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later value.
   */
  private static HashMap<String, String> row(String... keyValues) {
    HashMap<String, String> map = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      map.put(keyValues[i], keyValues[i + 1]);
    }
    return map;
  }

  /**
   * Closes the cursor after counting, so each call needs a fresh query.
   */
  private static int count(Cursor cursor) {
    int n = cursor.getCount();
    cursor.close();
    return n;
  }

  @Test
  public void meetingsAreKeptByUidAndAPendingOneIsFound() {
    DataSql sql = new DataSql(context);
    sql.updatetMeetings(row("uid", "m1", "title", "First", "status", "pending"));
    // A second update with uid m1 replaces that row's title instead of adding a row, so m1 and m2
    // give two rows.
    sql.updatetMeetings(row("uid", "m1", "title", "Renamed", "status", "pending"));
    sql.updatetMeetings(row("uid", "m2", "title", "Other", "status", "ended"));

    Cursor all = sql.getMeetings("");
    assertEquals(2, all.getCount());
    // The test expects m1 in the last position, with its title in column 2.
    all.moveToLast();
    assertEquals("Renamed", all.getString(2));
    all.close();
    assertEquals(1, count(sql.getMeetings("1")));

    Cursor pending = sql.getPendingMeeting();
    assertEquals(1, pending.getCount());
    pending.moveToFirst();
    // Column 1 of the pending row holds the uid.
    assertEquals("m1", pending.getString(1));
    pending.close();

    // After this update on m1, no meeting counts as pending any more.
    sql.updatetMeeting("m1", "Done", "3", "");
    assertEquals(0, count(sql.getPendingMeeting()));
  }

  @Test
  public void attendanceIsOneRowPerMeetingAndPhoneOrEmail() {
    DataSql sql = new DataSql(context);
    // The same meeting, email and phone replace the earlier row, a different person adds one, and
    // rows for m2 are not counted. m1 therefore ends with two rows.
    sql.updatetAttendance("m1", "Ada", "a@x.com", "NG", "0803", "");
    sql.updatetAttendance("m1", "Ada L", "a@x.com", "NG", "0803", "");
    sql.updatetAttendance("m1", "Bo", "b@x.com", "NG", "0805", "");
    sql.updatetAttendance("m2", "Ada", "a@x.com", "NG", "0803", "");
    assertEquals(2, count(sql.getAttendance("m1")));

    DataSql2 sql2 = new DataSql2(context);
    // Each of these three calls shares an email or a phone with an earlier one, and two rows
    // remain for c1.
    sql2.updatetAttendance("c1", "Ada", "a@x.com", "NG", "0803", "");
    sql2.updatetAttendance("c1", "Ada", "a@x.com", "NG", "0999", "");
    sql2.updatetAttendance("c1", "Bo", "b@x.com", "NG", "0803", "");
    assertEquals(2, count(sql2.getAttendance("c1")));
  }

  @Test
  public void channelsAreKeptByChannelIdAndSearchedByTitle() {
    DataSql2 sql = new DataSql2(context);
    sql.updatetChannels(row("uid", "u1", "channelID", "ch1", "title", "Sunday Service", "type", "audio"));
    // The same channelID replaces the title rather than adding a channel. The lowercase search
    // term still finds "Sunday Worship", and column 2 holds the channelID.
    sql.updatetChannels(row("uid", "u1", "channelID", "ch1", "title", "Sunday Worship", "type", "audio"));
    sql.updatetChannels(row("uid", "u1", "channelID", "ch2", "title", "Board Room", "type", "video"));

    assertEquals(2, count(sql.getChannels("", "all")));
    Cursor found = sql.getChannels("worship", "all");
    assertEquals(1, found.getCount());
    found.moveToFirst();
    assertEquals("ch1", found.getString(2));
    found.close();
    assertEquals(0, count(sql.getChannels("Service", "20")));

    sql.updatetMeetings(row("uid", "m1", "channelID", "ch1", "status", "ended"));
    sql.updatetMeetings(row("uid", "m2", "channelID", "ch1", "status", "ended"));
    // getChannelMeetings returns a count, not a cursor, here two for ch1.
    assertEquals(2, sql.getChannelMeetings("ch1"));
    assertEquals(1, count(sql.getMeetings("1", "ch1")));
  }

  @Test
  public void theVideoNewsAndChannelListTablesAreBuiltWithTheDatabase() {
    // One map is written to every table below, with an empty category.
    HashMap<String, String> item = row("uid", "v1", "puid", "p1", "title", "Item", "status", "live", "event", "no", "category", "");
    DataSql sql = new DataSql(context);
    sql.updatetSubCag(item);
    sql.updatetProgramChannel(item);
    sql.updatetProgramSubChannel(item);
    sql.updatetProgramVideo(item);
    sql.updatetVideoList(item);
    sql.updatetNews(item);
    sql.updatetNewsPrograms(item);
    sql.updateChannelList(item);
    sql.updateOtherTVChannelList(item);
    // The product of the counts is 1 only when every query returns exactly one row. If one table
    // held two rows, the product would be 2, and an empty table would make it 0.
    assertEquals(1, count(sql.getSubCag("p1")) * count(sql.getProgramChannel("v1")) * count(sql.getProgramSubChannel("p1"))
        * count(sql.getProgramVideo("p1")) * count(sql.getVideoList("p1")) * count(sql.getNews(""))
        * count(sql.getNewsPrograms("")) * count(sql.getChannel("v1", "uid")));
    // Nothing was written through a video-category method, so that query stays empty.
    assertEquals(0, count(sql.getVideoCag("")));

    // DataSql2 is expected to build and answer the same set of tables.
    DataSql2 sql2 = new DataSql2(context);
    sql2.updatetSubCag(item);
    sql2.updatetProgramChannel(item);
    sql2.updatetProgramSubChannel(item);
    sql2.updatetProgramVideo(item);
    sql2.updatetVideoList(item);
    sql2.updatetNews(item);
    sql2.updatetNewsPrograms(item);
    sql2.updateChannelList(item);
    sql2.updateOtherTVChannelList(item);
    assertEquals(1, count(sql2.getSubCag("p1")) * count(sql2.getProgramChannel("v1")) * count(sql2.getProgramSubChannel("p1"))
        * count(sql2.getProgramVideo("p1")) * count(sql2.getVideoList("p1")) * count(sql2.getNews(""))
        * count(sql2.getNewsPrograms("")) * count(sql2.getChannel("v1", "uid")));
    assertEquals(0, count(sql2.getVideoCag("")));
  }

  @Test
  public void logoutEmptiesTheMeetingTablesAndKeepsChannels() {
    DataSql sql = new DataSql(context);
    sql.updatetMeetings(row("uid", "m1", "status", "pending"));
    sql.updatetAttendance("m1", "Ada", "a@x.com", "NG", "0803", "");
    sql.updatetComments("m1", "Ada", "a@x.com", "NG", "0803", "hello", "now");
    sql.updatetSlide("m1", "img", "meta");
    // DelLogout in DataSql empties meetings, attendance, comments and slides alike.
    sql.DelLogout();
    assertEquals(0, count(sql.getMeetings("")));
    assertEquals(0, count(sql.getAttendance("m1")));
    assertEquals(0, count(sql.getComments("m1")));
    assertEquals(0, count(sql.getSlides("m1")));

    DataSql2 sql2 = new DataSql2(context);
    sql2.updatetChannels(row("uid", "u1", "channelID", "ch1", "title", "Kept"));
    sql2.updatetMeetings(row("uid", "m1", "channelID", "ch1", "status", "pending"));
    // DataSql2's DelLogout clears pending meetings but keeps the channel row, so channels survive
    // a logout.
    sql2.DelLogout();
    assertEquals(0, count(sql2.getPendingMeeting()));
    assertEquals(1, count(sql2.getChannels("", "all")));
  }
}
