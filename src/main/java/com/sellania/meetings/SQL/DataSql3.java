package com.sellania.meetings.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Local store of the user's notes and recordings, in GOLIVE3.db. Both tables have the same
 * columns, and every Cursor returned here has them in this order: 0 _id, 1 UID, 2 MeetingUID,
 * 3 Title, 4 Note, 5 Date. For a recording, Note holds its link. Each returned Cursor belongs to
 * the caller.
 */
public class DataSql3 extends SQLiteOpenHelper {
    Context context;
    SQLiteDatabase db;
    String ID = "_id";
    String UID = "UID";
    String MeetingUID = "MeetingUID";
    String notes;
    String recordings;

    public DataSql3(Context ctx) {
        // Schema version 1. Raising it makes onUpgrade drop and recreate both tables.
        super(ctx, "GOLIVE3.db", null, 1);
        context = ctx;
        Log.d("Constructor", "Constructor created");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        notes = "CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + UID + " TEXT, " + MeetingUID + " TEXT, Title TEXT, Note TEXT, Date TEXT);";
        recordings = "CREATE TABLE recordings (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + UID + " TEXT, " + MeetingUID + " TEXT, Title TEXT, Note TEXT, Date TEXT);";
        try {
            db.execSQL(notes);
            db.execSQL(recordings);
            Log.d("Table", "Table created");
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    /**
     * Upsert keyed by data's "uid": the note with that UID is rewritten, otherwise a new one is
     * added. The keys read are uid, meetinguid, title and note. Date is set to the time of this
     * call, in the app's usual "MMM-dd hh:mm a" form at Lagos time, so it shows the last save.
     */
    public void AddNote(HashMap<String, String> data) {
        add("notes", data);
    }

    /** A meeting room's finished recording, as AddNote keeps a note; its note is the file (the link). */
    public void AddRecording(HashMap<String, String> data) {
        add("recordings", data);
    }

    private void add(String table, HashMap<String, String> data) {
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        String timeDef = time.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);

        ContentValues values = new ContentValues();
        values.put(UID, data.get("uid"));
        values.put(MeetingUID, data.get("meetinguid"));
        values.put("Title", data.get("title"));
        values.put("Note", data.get("note"));
        values.put("Date", timeDef);

        String columns[] = new String[]{ID, UID};
        String where = UID + " =? ";
        String arg[] = new String[]{data.get("uid")};
        Cursor select = db.query(table, columns, where, arg, null, null, null);
        int found = select.getCount();
        select.close();
        if (found >= 1) {
            db.update(table, values, where, arg);
        } else {
            db.insert(table, null, values);
        }
    }

    /**
     * The note with this UID; an empty uid gives every note, last added first.
     */
    public Cursor getNote(String uid) {
        return getRows("notes", UID, uid);
    }

    /**
     * The notes kept for one meeting, last added first.
     */
    public Cursor getMeetingNote(String meetingUID) {
        db = this.getWritableDatabase();
        String where = MeetingUID + " =? ";
        String arg[] = new String[]{meetingUID};
        return db.query("notes", columns(), where, arg, null, null, ID + " desc");
    }

    public void DeleteNote(String uid) {
        db = this.getWritableDatabase();
        String arg[] = new String[]{uid};
        db.delete("notes", UID + " =? ", arg);
    }

    /**
     * The recording with this UID; an empty uid gives every recording, last added first.
     */
    public Cursor getRecording(String uid) {
        return getRows("recordings", UID, uid);
    }

    public void DeleteRecording(String uid) {
        db = this.getWritableDatabase();
        String arg[] = new String[]{uid};
        db.delete("recordings", UID + " =? ", arg);
    }

    private String[] columns() {
        return new String[]{ID, UID, MeetingUID, "Title", "Note", "Date"};
    }

    private Cursor getRows(String table, String column, String value) {
        db = this.getWritableDatabase();
        if (value.equals("")) {
            return db.query(table, columns(), null, null, null, null, ID + " desc");
        }
        String where = column + " =? ";
        String arg[] = new String[]{value};
        return db.query(table, columns(), where, arg, null, null, ID + " desc");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS notes");
            db.execSQL("DROP TABLE IF EXISTS recordings");
            Log.d("Upgrade", "New Upgrade");
            onCreate(db);
        } catch (SQLException e) {
            Log.e("Error", "Upgrade failed");
        }
    }
}
