/*
 * Drives the notes, recordings and meeting-report screens under Robolectric and checks what they
 * leave in the local SQLite stores. Each test acts on views and dialogs the way a user would, then
 * reads DataSql3 or DataSql back to confirm the change reached the table as well as the list. The
 * static helpers are shared by all three tests: row forces a layout pass so adapter positions have
 * view holders, and count closes every cursor it measures. The report test seeds its own meetings
 * before opening the list and expects the meeting seeded last at row 0.
 */
package com.sellania.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.SQL.DataSql3;
import com.sellania.meetings.gogo.MultiActivity;
import com.sellania.meetings.gogo.RoomsTest;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import jp.wasabeef.richeditor.RichEditor;
import jxl.Workbook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notes, recordings and meeting reports: the local stores (DataSql3, DataSql) through their screens. */
public class NotesAndReportsTest extends AppTest {

  /** The row view at pos, after laying the list out. */
  static View row(RecyclerView list, int pos) {
    // Both sides are fixed at 2000 px EXACTLY. Without a measure and layout pass the RecyclerView
    // binds no rows, and findViewHolderForAdapterPosition returns null. A row that falls beyond
    // 2000 px would still be null.
    int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
    list.measure(spec, spec);
    list.layout(0, 0, 2000, 2000);
    return list.findViewHolderForAdapterPosition(pos).itemView;
  }

  /**
   * The id must name a TextView inside parent. A missing view ends in a NullPointerException, and
   * a view of another type ends in a ClassCastException.
   */
  static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /**
   * The cursor is closed after its count is read, so callers pass a fresh query result and must
   * not use it afterwards.
   */
  static int count(Cursor cursor) {
    int n = cursor.getCount();
    cursor.close();
    return n;
  }

  @Test
  public void aNoteIsAddedEditedAndDeleted() {
    MyNoteActivity notes = start(MyNoteActivity.class);
    RecyclerView list = notes.findViewById(R.id.note_rec);
    click(notes, R.id.addNote);
    Dialog add = ShadowDialog.getLatestDialog();
    EditText title = add.findViewById(R.id.data);
    // The empty title and the spaces-only title must both be refused with the same toast, so a
    // whitespace title counts as blank.
    for (String blank : new String[] {"", "   "}) {
      title.setText(blank);
      add.findViewById(R.id.add).performClick();
      assertEquals("Enter title", ShadowToast.getTextOfLatestToast());
    }
    // After both refusals the dialog stays open and nothing is stored. Here getNote with an empty
    // argument is counted as the whole table.
    assertTrue(add.isShowing());
    assertEquals(0, count(new DataSql3(context).getNote("")));

    title.setText("Agenda");
    add.findViewById(R.id.add).performClick();
    assertFalse(add.isShowing());
    assertEquals("Agenda", text(row(list, 0), R.id.title));
    // Moving the main looper on by one second lets the editor dialog appear, which the test
    // expects within that delay. Without this, getLatestDialog would still return the add dialog.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Dialog editor = ShadowDialog.getLatestDialog();
    EditText editorTitle = editor.findViewById(R.id.title);
    assertEquals("Agenda", editorTitle.getText().toString());
    editorTitle.setText("Board agenda");
    ((RichEditor) editor.findViewById(R.id.editor)).setHtml("<b>Budget</b> and hiring");
    editor.findViewById(R.id.save).performClick();
    idle();
    View saved = row(list, 0);
    assertEquals("Board agenda", text(saved, R.id.title));
    assertEquals("Budget and hiring", text(saved, R.id.details));
    Cursor note = new DataSql3(context).getNote("");
    assertTrue(note.moveToFirst());
    assertEquals("<b>Budget</b> and hiring", note.getString(4));
    // A single row after the save shows that editing updates the added note instead of inserting a
    // second one.
    assertEquals(1, note.getCount());
    note.close();

    // The editor is closed first, so the confirmation opened by the row's close button is the
    // latest dialog when it is cast to AlertDialog below.
    editor.findViewById(R.id.close).performClick();
    row(list, 0).findViewById(R.id.close).performClick();
    idle();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    // Deletion is checked in both the table and the adapter, because either one could keep the row
    // while the other drops it.
    assertEquals(0, count(new DataSql3(context).getNote("")));
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void aRoomsRecordingsAreListedPlayedAndDeleted() throws Exception {
    // Two start/stop cycles on the record button should leave two recordings. The indicator shows
    // between the clicks of each cycle and is gone after the last one.
    MultiActivity room = RoomsTest.host(false);
    for (int i = 0; i < 2; i++) {
      click(room, R.id.record);
      assertEquals(View.VISIBLE, room.findViewById(R.id.recordIndicator).getVisibility());
      click(room, R.id.record);
    }
    assertEquals(View.GONE, room.findViewById(R.id.recordIndicator).getVisibility());
    Activity home = start(Main2Activity.class);
    // The recordings list is reached from the home screen's floating menu entry, not by starting
    // the activity directly.
    ChannelsTest.rfab(home, "My recordings");
    MyRecordingsActivity screen = (MyRecordingsActivity) follow(home);
    RecyclerView list = screen.findViewById(R.id.rec);
    assertEquals(2, list.getAdapter().getItemCount());
    View first = row(list, 0);
    // Both recordings carry the same title, so only their file paths tell the rows apart.
    assertEquals("Budget review", text(first, R.id.title));
    assertEquals("Budget review", text(row(list, 1), R.id.title));
    // The link field holds a filesystem path, and the file must exist on disk, not only in the
    // table.
    File file = new File(text(first, R.id.link));
    assertTrue(file.exists());
    first.findViewById(R.id.play).performClick();
    // Play should hand the file to another app through an ACTION_VIEW intent whose data ends in
    // the same file name.
    Intent play = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, play.getAction());
    assertEquals(file.getName(), play.getData().getLastPathSegment());

    // Deleting one of two same-titled recordings leaves one row in the adapter and one in the
    // table. This shows deletion goes by row, not by title.
    first.findViewById(R.id.close).performClick();
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(1, count(new DataSql3(context).getRecording("")));
  }

  @Test
  public void aMeetingReportShowsItsTabsAndExportsAnXlsFile() throws Exception {
    // Seeds m1 with two attendees, one comment and one slide, and m2 with nothing attached. The
    // map is reused, so m2 keeps the type and status set for m1.
    DataSql sql = new DataSql(context);
    HashMap<String, String> meeting = new HashMap<>();
    meeting.put("uid", "m1");
    meeting.put("title", "Weekly sync");
    meeting.put("type", "audio");
    meeting.put("status", "ended");
    sql.updatetMeetings(meeting);
    sql.updatetAttendance("m1", "Ann", "ann@example.com", "Nigeria", "08031234567", "2024-01-02 10:00:00");
    // This attendee has an empty name. The attendance tab is expected to show it as an empty title
    // rather than skip it.
    sql.updatetAttendance("m1", "", "guest@example.com", "Ghana", "8039999999", "2024-01-02 10:01:00");
    sql.updatetComments("m1", "Bo", "bo@example.com", "Ghana", "8030000000", "Hello all", "2024-01-02 10:05:00");
    sql.updatetSlide("m1", "file:///sdcard/slide1.png", "");
    meeting.put("uid", "m2");
    meeting.put("title", "Empty");
    sql.updatetMeetings(meeting);

    MyMeetings meetings = start(MyMeetings.class);
    RecyclerView list = meetings.findViewById(R.id.meetings_rec);
    // Row 0 is expected to be m2. A report with no attendance, comments or slides shows no export
    // button.
    row(list, 0).findViewById(R.id.view).performClick();
    Activity empty = follow(meetings);
    assertEquals(View.GONE, empty.findViewById(R.id.export).getVisibility());
    row(list, 1).findViewById(R.id.view).performClick();
    FragmentActivity report = (FragmentActivity) follow(meetings);
    assertEquals("Weekly sync", ((ViewReport) report).getSupportActionBar().getTitle().toString());

    ViewPager pager = report.findViewById(R.id.view_pager);
    // There are three pages, with Slides at index 2. Fragments are then looked up by their index
    // in the fragment manager.
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals("Slides", pager.getAdapter().getPageTitle(2));
    Tab_attendance attendance = (Tab_attendance) report.getSupportFragmentManager().getFragments().get(0);
    Tab_comments comments = (Tab_comments) report.getSupportFragmentManager().getFragments().get(1);
    assertEquals("Ann", text(row(attendance.recyclerView, 0), R.id.iMtitle));
    assertEquals("", text(row(attendance.recyclerView, 1), R.id.iMtitle));
    View comment = row(comments.recyclerView, 0);
    assertEquals("Hello all", text(comment, R.id.iMdesc));
    // The comment row's uid field must equal column 1 of the stored comment, so the expected value
    // is read from the table.
    Cursor stored = sql.getComments("m1");
    stored.moveToFirst();
    assertEquals(stored.getString(1), text(comment, R.id.uid));
    assertEquals("bo@example.com", text(comment, R.id.email));
    stored.close();
    // A ViewPager creates only the current page and its neighbour at first. The slides fragment
    // therefore exists only after the pager moves to index 2 and the looper idles.
    pager.setCurrentItem(2);
    idle();
    Tab_slide slides = (Tab_slide) report.getSupportFragmentManager().getFragments().get(2);
    assertTrue(row(slides.recyclerView, 0).findViewById(R.id.image) != null);

    click(report, R.id.export);
    // Exactly one .xls file is expected in that external-storage folder, named from the meeting
    // title followed by an underscore.
    File folder = new File(Environment.getExternalStorageDirectory(), "GoLive Meetings");
    File[] files = folder.listFiles((dir, name) -> name.startsWith("Weekly sync_") && name.endsWith(".xls"));
    assertEquals(1, files.length);
    // jxl's getCell takes column then row, so row 1 is the first row under the header. Column 2 of
    // Attendance must keep the phone as text with its leading zero.
    Workbook book = Workbook.getWorkbook(files[0]);
    assertEquals("Ann", book.getSheet("Attendance").getCell(0, 1).getContents());
    assertEquals("08031234567", book.getSheet("Attendance").getCell(2, 1).getContents());
    assertEquals("Hello all", book.getSheet("Comments").getCell(4, 1).getContents());
    book.close();
  }
}
