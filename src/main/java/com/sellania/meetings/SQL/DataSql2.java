/*
 * Keeps an on-device SQLite store of meetings with their attendance, comments and slides, plus
 * channel, promo channel, video and news listings, all through one SQLiteOpenHelper subclass.
 * Writer methods gather values into ContentValues and often stamp a Date with the current time in
 * the Africa/Lagos zone. They then look a row up by a key column and update it or insert it, and
 * for feed-style data they delete it when the status says so. Reader methods return open Cursors
 * that the caller must close, usually filtered by a UID, a parent PUID or an on flag and ordered
 * by _id or ODR. Each data method first refreshes the shared db field from getWritableDatabase,
 * which creates the file and runs onCreate, or runs onUpgrade, the first time it is needed.
 */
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
 * Opens version 3 of its database file. Raising that number in the constructor makes Android call
 * onUpgrade on existing installs, which drops and rebuilds the six core tables.
 */
public class DataSql2 extends SQLiteOpenHelper{
    /**
     * Context handed to the constructor, kept for the life of the helper.
     */
    Context context;
    /**
     * Shared handle reassigned at the start of each data method from getWritableDatabase.
     * SQLiteOpenHelper hands back its already open database on later calls, so all methods work on
     * one connection.
     */
    SQLiteDatabase db;
    /**
     * Column names used to build queries and ContentValues. They must match the names in the
     * CREATE TABLE statements, though SQLite compares column names without regard to case.
     */
    String col = "Name";
    String ID = "_id";
    String UID = "UID";
    String ChannelID = "ChannelID";
    String UUID = "UUID";
    String PUID = "PUID";
    String STATUS = "Status";
    String EVENT = "Event";
    String BANNER = "Banner";
    String USERNAME = "Username";
    String CATEGORY = "Category";
    String HOMENEWS = "HomeNews";
    String IPPCNEWS = "IPPCNews";
    String MeetingUID = "MeetingUID";

    /**
     * CREATE TABLE texts, assigned only inside onCreate. They stay null on a helper whose database
     * file already existed when it was opened.
     */
    String meetings;
    String attendance;
    String comments;
    String slides;
    String channels;
    String promochannels;
    String events;
    String CCount;
	/**
	 * Only records the name, version and context. SQLiteOpenHelper opens or creates the file
	 * lazily, on the first getWritableDatabase call.
	 */
	public DataSql2(Context ctx) {
		 super(ctx, "GOLIVE2.db", null, 3);
         context = ctx;
         Log.d("Constructor","Constructor created");
         
	}

    /**
     * Called by SQLiteOpenHelper when the file is first created, and called again directly by
     * onUpgrade after its drops.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	
    	 // SQLite accepts the declared type name VARCAHR, but it contains none of INT, CHAR, CLOB,
    	 // TEXT, BLOB, REAL, FLOA or DOUB, so by SQLite's affinity rules those columns get numeric
    	 // affinity. A text value that reads as a number may be stored as a number. The meeting,
    	 // attendance and comment columns and the channels' Pass are VARCHAR (text), so phone
    	 // numbers and pass codes keep a leading zero. The lengths in parentheses are not enforced
    	 // by SQLite.
    	 meetings = "CREATE TABLE meetings (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCHAR(50), Title VARCHAR(200), Phone VARCHAR(50), Time VARCHAR(200), Type VARCHAR(200), Privacy VARCHAR(200), Pass VARCHAR(200), Status VARCHAR(200), Users VARCHAR(200), Comments VARCHAR(200), Date VARCHAR(50),ChannelID VARCHAR(200));";
 		 attendance = "CREATE TABLE attendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCHAR(50), MeetingUID VARCHAR(50), Name VARCHAR(200), Email VARCHAR(200), Phone VARCHAR(50),Country VARCHAR(50), Date VARCHAR(50));";
 	     comments = "CREATE TABLE comments (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCHAR(50), MeetingUID VARCHAR(50), Name VARCHAR(200), Email VARCHAR(200), Phone VARCHAR(50),Country VARCHAR(50), Comment Text, Date VARCHAR(50));";
 	     slides = "CREATE TABLE slides (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCAHR(50), MeetingUID VARCAHR(50), Image TEXT, Meta TEXT, Date VARCAHR(50));";
         channels = "CREATE TABLE channels (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCAHR(50), "+ChannelID+" VARCAHR(50),Title TEXT, Details TEXT, Image TEXT, Type VARCAHR(200), Privacy VARCAHR(200), Pass VARCHAR(200), Status VARCAHR(200), Date VARCAHR(50), Time VARCAHR(50), PUID TEXT, Thumb TEXT, VideoLink TEXT, Views TEXT, Comments TEXT, Description TEXT, LikeCount TEXT, CommentCount TEXT, ShareCount TEXT, ODR INTEGER, Username TEXT);";
         promochannels = "CREATE TABLE promochannels (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCAHR(50), "+ChannelID+" VARCAHR(50),Title TEXT, Details TEXT, Image TEXT, Type VARCAHR(200), Privacy VARCAHR(200), Pass VARCHAR(200), Status VARCAHR(200), Date VARCAHR(50), Category  VARCAHR(50), EndDate VARCAHR(50), ODR VARCAHR(50));";

        // The statements run in order inside one try. If one throws, the tables after it are not
        // created and the error is only logged, so later queries on those tables fail.
        try{
            // Runs a literal with the same text as the meetings field assigned above.
            db.execSQL("CREATE TABLE meetings (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+UID+" VARCHAR(50), Title VARCHAR(200), Phone VARCHAR(50), Time VARCHAR(200), Type VARCHAR(200), Privacy VARCHAR(200), Pass VARCHAR(200), Status VARCHAR(200), Users VARCHAR(200), Comments VARCHAR(200), Date VARCHAR(50),ChannelID VARCHAR(200));");
            db.execSQL(attendance);
            db.execSQL(comments);
            db.execSQL(slides);
            db.execSQL(channels);
            db.execSQL(promochannels);
            // The othertvchannels table, written by updateOtherTVChannelList, is built by the
            // static helper on DataSql with this handle rather than by a statement here.
            DataSql.createListTables(db, "othertvchannels");


            Log.d("Table", "Table created");

            }catch(Exception e){
                Log.e("error", e.toString());

            }

    }



    /**
     * Upserts one channels row keyed by ChannelID. For example, with channelID c1 and no c1 row,
     * it inserts title, details, image, privacy, pass, status and time plus UID, ChannelID, Type
     * and a Date stamp. Once c1 exists, later calls change only the first seven columns, so UID,
     * Type and the first Date stay as inserted.
     */
    public void updatetChannels(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        // The current instant is re-expressed in the Africa/Lagos zone and formatted as month
        // abbreviation, day, 12-hour time and AM/PM, for example Mar-05 02:30 PM. The month name
        // follows the device's default locale.
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        String rowUid = java.util.UUID.randomUUID().toString();
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        // A key absent from the map gives null, which ContentValues stores as SQL NULL. An update
        // with a partial map therefore blanks those columns rather than keeping them.
        values.put("Title", queryValues.get("title"));
        values.put("Details", queryValues.get("details"));
        values.put("Image", queryValues.get("image"));
        values.put("Privacy", queryValues.get("privacy"));
        values.put("Pass", queryValues.get("pass"));
        values.put("Status", queryValues.get("status"));
        values.put("Time", queryValues.get("time"));



        String columns[] = new String[]{ID, UID, ChannelID, "Date"};
        String where = ChannelID+" =? ";
        String arg[] = new String[]{queryValues.get("channelID")};
        // Only the row count is read. The cursor is closed before the write so it does not stay
        // open.
        Cursor cursor = db.query("channels", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        cursor.close();
        // Every row sharing this ChannelID is changed by the same WHERE clause, not just one.
        if ( matchingRows >= 1 ){
            db.update("channels", values, ChannelID+" =? ", new String[]{queryValues.get("channelID")});
        }else {

            // These four columns are added only on the insert path, after the lookup has chosen
            // it, which is why an update never changes them.
            values.put(UID, queryValues.get("uid") );
            values.put(ChannelID, queryValues.get("channelID"));
            values.put("Type", queryValues.get("type"));
            values.put("Date", timeDef);
            db.insert("channels", null, values);
        }

    }

    /**
     * Upserts a promo channel keyed by ChannelID. Unlike updatetChannels, every column (UID, Type,
     * Date, Category, EndDate and ODR included) is written on both paths, so an update also moves
     * Date to the current time.
     */
    public void updatetPromoChannels(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        String rowUid = java.util.UUID.randomUUID().toString();
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put("Title", queryValues.get("title"));
        values.put("Details", queryValues.get("details"));
        values.put("Image", queryValues.get("image"));
        values.put("Privacy", queryValues.get("privacy"));
        values.put("Pass", queryValues.get("pass"));
        values.put("Status", queryValues.get("status"));



        values.put(UID, queryValues.get("uid") );
        values.put(ChannelID, queryValues.get("channelID"));
        values.put("Type", queryValues.get("type"));
        values.put("Date", timeDef);
        values.put("Category", queryValues.get("category"));
        values.put("EndDate", queryValues.get("enddate"));
        // ODR arrives as a string, but the promochannels ODR column has numeric affinity. A value
        // such as 12 is stored as the integer 12 and later sorts as a number.
        values.put("ODR", queryValues.get("odr"));


        String columns[] = new String[]{ID, UID, ChannelID, "Date"};
        String where = ChannelID+" =? ";
        String arg[] = new String[]{queryValues.get("channelID")};
        Cursor cursor = db.query("promochannels", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        cursor.close();
        if ( matchingRows >= 1 ){
            db.update("promochannels", values, ChannelID+" =? ", new String[]{queryValues.get("channelID")});
        }else {

            db.insert("promochannels", null, values);
        }

    }

    /**
     * Upserts a meeting keyed by UID. Both paths write all twelve values, so each call also resets
     * Date to the current Lagos time.
     */
    public void updatetMeetings(HashMap<String, String> queryValues){
    	db = this.getWritableDatabase();
		DateTime time = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
		String timeDef = Now.toString(format);
        int matchingRows = 0;
		
		ContentValues values = new ContentValues();
        values.put("UID", queryValues.get("uid"));
        values.put("Title", queryValues.get("title"));
        values.put("Phone", queryValues.get("phone"));
        values.put("Time", queryValues.get("time"));
		values.put("Type", queryValues.get("type"));
		values.put("Privacy", queryValues.get("privacy"));
		values.put("Pass", queryValues.get("pass"));
        values.put("Status", queryValues.get("status"));
		values.put("Users", queryValues.get("users"));
		values.put("Comments", queryValues.get("comments"));
        values.put("Date", timeDef);
        // ChannelID ties the meeting to a channel; getMeetings and getChannelMeetings filter on
        // it.
        values.put("ChannelID", queryValues.get("channelID"));

        String columns[] = new String[]{ID, UID, "Title", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};
        Cursor cursor = db.query("meetings", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        cursor.close();
        if ( matchingRows >= 1 ){
            db.update("meetings", values, UID+" =? ", new String[]{queryValues.get("uid")});
        }else {
            db.insert("meetings", null, values);
        }

	}


    /**
     * Marks a meeting as ended and sets its title. users and comments replace the stored values
     * only when non-empty, so empty strings keep the old Users and Comments. Both must be non-null
     * because equals is called on them. An unknown meetingUid matches no row and changes nothing.
     */
    public void updatetMeeting(String meetingUid, String title, String users, String comments){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        String arg[] = new String[]{meetingUid};
        ContentValues values = new ContentValues();
        values.put("Title", title);
        values.put("Status", "ended");
        if(!users.equals("")){
            values.put("Users", users);
        }
        if(!comments.equals("")){
            values.put("Comments", comments);
        }


            // Status becomes ended, so the row no longer matches getPendingMeeting, which selects
            // only pending.
            db.update("meetings", values, UID+" =? ", arg);

    }

    /**
     * Changes only Title on the meeting with that UID; no other column, Date included, is touched.
     */
    public void updatetMeetingTitle(String meetingUid, String title){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        ContentValues values = new ContentValues();
        values.put("Title", title);

        String arg[] = new String[]{meetingUid};

        db.update("meetings", values, UID+" =? ", arg);

    }

    /**
     * Stores one comment for meetingUid. Its UID is a fresh random UUID, so the lookup by that UID
     * finds no row and the call inserts. The stored Date is the caller's date string, not the
     * current time.
     */
    public void updatetComments(String meetingUid, String name, String email, String country, String phone, String comment, String date){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        String rowUid = java.util.UUID.randomUUID().toString();
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, rowUid );
        values.put(MeetingUID, meetingUid);
        values.put("Name", name);
        values.put("Email", email);
        values.put("Phone", phone);
        values.put("Country", country);
        values.put("Comment", comment);
        values.put("Date", date);

        String columns[] = new String[]{ID, UID, "Name", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{rowUid};
        Cursor cursor = db.query("comments", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        cursor.close();
        if ( matchingRows >= 1 ){
            db.update("comments", values, UID+" =? ", new String[]{rowUid});
        }else {
            db.insert("comments", null, values);
        }

    }

    /**
     * Keeps one attendance row per meeting and email. The row UID is meetingUid followed directly
     * by the email text; for meeting m42 the key is m42 with the email appended. A second call for
     * the same pair therefore updates that row instead of adding another.
     */
    public void updatetAttendance(String meetingUid, String name, String email, String country, String phone, String date){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        String rowUid = java.util.UUID.randomUUID().toString();
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, meetingUid+email );
        values.put(MeetingUID, meetingUid);
        values.put("Name", name);
        values.put("Email", email);
        values.put("Phone", phone);
        values.put("Country", country);
        // date must be non-null. An empty string means the current Lagos time is stored instead.
        if(!date.equals("")){
            values.put("Date", date);
        }else {
            values.put("Date", timeDef);
        }


        String columns[] = new String[]{ID, UID, "Name", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{meetingUid+email};
        Cursor cursor = db.query("attendance", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        cursor.close();
        if ( matchingRows >= 1 ){
            db.update("attendance", values, UID+" =? ", new String[]{meetingUid+email});
        }else {
            db.insert("attendance", null, values);
        }

    }

    /**
     * Adds a slide for meetingUid with image, meta text and a Date stamp. The random UUID key
     * means the lookup finds no row, so each call inserts a new slide.
     */
    public void updatetSlide(String meetingUid, String image, String meta){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        String rowUid = java.util.UUID.randomUUID().toString();
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, rowUid );values.put(MeetingUID, meetingUid);
        values.put("Image", image);
        values.put("Meta", meta);
        values.put("Date", timeDef);

        String columns[] = new String[]{ID, UID, "Image", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{rowUid};
        Cursor cursor = db.query("slides", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        cursor.close();
        if ( matchingRows >= 1 ){
            db.update("slides", values, UID+" =? ", new String[]{rowUid});
        }else {
            db.insert("slides", null, values);
        }

    }

    @SuppressWarnings("null")
	public Cursor getPendingMeeting(){
    	db = this.getWritableDatabase();
		String columns[] = new String[]{ID, UID, "Title", "Date"};
		String where = STATUS+" =? ";
		String status = "pending";
		String arg[] = new String[]{status};
		Cursor cursor = db.query("meetings", columns, where, arg, null, null, null);
		return cursor;

	}

    @SuppressWarnings("null")
    public Cursor getMeetings(String limit, String channelUID){
    	db = this.getWritableDatabase();
		String columns[] = new String[]{ID, UID, "Title", "Phone", "Time", "Type", "Privacy", "Pass", "Status", "Users", "Comments", "Date", "ChannelID"};
		String where = ChannelID+" =? ";
        String arg[] = new String[]{channelUID};
        Cursor cursor;
        // An empty limit returns every meeting of the channel, newest _id first. Otherwise limit
        // is pasted into the SQL text as the LIMIT, so it must be a plain number such as "10".
        if(limit.equals("")){
            cursor = db.query("meetings", columns, where, arg, null, null, ID +" desc");
        }else{
            cursor = db.query("meetings", columns, where, arg, null, null, ID +" desc limit "+limit);
        }
		
		return cursor;

	}

    /**
     * Deletes meeting rows by UID only. Attendance, comments and slides rows carrying that
     * MeetingUID remain until DelLogout empties those tables.
     */
    public void DeleteMeeting(String meetingUid ){
        db = this.getWritableDatabase();
        String arg[] = new String[]{meetingUid};
        db.delete("meetings", UID+" =? ", arg);
    }

    @SuppressWarnings("null")
    public Cursor getAttendance(String meetingUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, MeetingUID, "Name", "Email", "Phone", "Country", "Date"};
        String where = MeetingUID+" =? ";
        String arg[] = new String[]{meetingUid};
        Cursor cursor = db.query("attendance", columns, where, arg, null, null, null);
        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getAttendanceCount(String meetingUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID};
        String where = MeetingUID+" =? ";
        String arg[] = new String[]{meetingUid};
        Cursor cursor = db.query("attendance", columns, where, arg, null, null, null);
        return cursor;
    }


    @SuppressWarnings("null")
    public Cursor getComments(String meetingUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, MeetingUID, "Name", "Email", "Phone", "Country", "Comment", "Date"};
        String where = MeetingUID+" =? ";
        String arg[] = new String[]{meetingUid};
        Cursor cursor = db.query("comments", columns, where, arg, null, null, null);
        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getSlides(String meetingUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, MeetingUID, "Image", "Meta", "Date"};
        String where = MeetingUID+" =? ";
        String arg[] = new String[]{meetingUid};
        Cursor cursor = db.query("slides", columns, where, arg, null, null, null);
        return cursor;
    }

    /**
     * Writes UID, Title, Thumb, Videos, parent PUID and the current Lagos Date into subCag.
     * getSubCag reads these rows back by PUID.
     */
    public void updatetSubCag(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("Videos", queryValues.get("videos"));
        values.put(PUID, queryValues.get("puid"));
        values.put("Date", timeDef);


        String columns[] = new String[]{ID, UID, "Title", "Thumb", PUID, "Videos", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};
        db.query("subCag", columns, where, arg, null, null, null);
        // Always inserts, regardless of an existing row with the same UID
        db.insert("subCag", null, values);

    }

    /**
     * Syncs one programChannel row by UID, with status acting as a command. deleted removes an
     * existing row and any other status updates it. For a new UID, any status but deleted inserts
     * the row, while deleted is ignored. status itself is not stored, and it must be present in
     * the map since equals is called on it.
     */
    public void updatetProgramChannel(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("Videos", queryValues.get("videos"));
        values.put("Description", queryValues.get("description"));
        values.put("More", queryValues.get("more"));
        values.put("Date", timeDef);


        String columns[] = new String[]{ID, UID, "Title", "Thumb", "VideoLink", "More", "Videos", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};
        Cursor cursor = db.query("programChannel", columns, where, arg, null, null, null);
        String videostatus = queryValues.get("status");
        matchingRows = cursor.getCount();
        if ( matchingRows >= 1 ) {
            // Example: status live with no row inserts it. A later call with deleted for the same
            // uid removes it, and a further deleted call finds nothing and does nothing.
            if (videostatus.equals("deleted")) {

                db.delete("programChannel", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("programChannel", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted")) {
                db.insert("programChannel", null, values);
            }
        }

    }




    /**
     * Applies the same delete-or-upsert rule to programSubChannel keyed by UID. PUID links each
     * row to its parent for getProgramSubChannel.
     */
    public void updatetProgramSubChannel(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("Videos", queryValues.get("videos"));
        values.put(PUID, queryValues.get("puid"));
        values.put("Date", timeDef);




        String columns[] = new String[]{ID, UID, "Title", "Thumb", PUID, "Videos", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};
        Cursor subchannelcount = db.query("programSubChannel", columns, where, arg, null, null, null);
        String videostatus = queryValues.get("status");
        matchingRows = subchannelcount.getCount();


        if (matchingRows >= 1){
            if (videostatus.equals("deleted")) {

                db.delete("programSubChannel", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("programSubChannel", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted")) {
                db.insert("programSubChannel", null, values);
            }
        }

    }


    /**
     * Applies the same delete-or-upsert rule to programVideo keyed by UID. Here status is also
     * stored in the Status column, so a row kept by update holds the last status other than
     * deleted.
     */
    public void updatetProgramVideo(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put(PUID, queryValues.get("puid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("VideoLink", queryValues.get("videolink"));
        values.put("Views", queryValues.get("view"));
        values.put("Comments", queryValues.get("comments"));
        values.put("Description", queryValues.get("description"));
        values.put("Status", queryValues.get("status"));
        values.put("LikeCount", queryValues.get("likecount"));
        values.put("CommentCount", queryValues.get("commentcount"));
        values.put("ShareCount", queryValues.get("sharecount"));
        values.put("Date", timeDef);



        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};

        String videostatus = queryValues.get("status");
        Cursor cursor = db.query("programVideo", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        if ( matchingRows >= 1 ) {
            if (videostatus.equals("deleted")) {

                db.delete("programVideo", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("programVideo", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted")) {
                db.insert("programVideo", null, values);

            }
        }

    }

    /**
     * Syncs the channels table keyed by UID, whereas updatetChannels finds channels rows by
     * ChannelID, so the two writers locate rows by different columns. It writes the video-style
     * columns plus ODR, Username and Type, and deleted removes the row.
     */
    public void updateChannelList(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put(PUID, queryValues.get("puid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("VideoLink", queryValues.get("videolink"));
        values.put("Views", queryValues.get("view"));
        values.put("Comments", queryValues.get("comments"));
        values.put("Description", queryValues.get("description"));
        values.put("Status", queryValues.get("status"));
        values.put("LikeCount", queryValues.get("likecount"));
        values.put("CommentCount", queryValues.get("commentcount"));
        values.put("ShareCount", queryValues.get("sharecount"));
        // ODR is declared INTEGER in channels, so a numeric string such as 3 is stored as 3 and
        // getChannel's ODR asc sorts numerically.
        values.put("ODR", queryValues.get("odr"));
        // Username lets getChannel find this row by user name instead of by UID.
        values.put(USERNAME, queryValues.get("username"));
        values.put("Date", timeDef);
        values.put("Type", queryValues.get("type"));


        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "ODR", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};

        String videostatus = queryValues.get("status");

        Cursor cursor = db.query("channels", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        if ( matchingRows >= 1 ) {
            if (videostatus.equals("deleted")) {

                db.delete("channels", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("channels", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted")) {
                db.insert("channels", null, values);
            }
        }

    }
    /**
     * Syncs a news row by UID. Both deleted and offline remove an existing row and keep a new one
     * out; any other status updates or inserts every column. Date here is the caller's date, not
     * the current time.
     */
    public void updatetNews(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put(PUID, queryValues.get("puid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("VideoLink", queryValues.get("videolink"));
        values.put("Views", queryValues.get("view"));
        values.put("Comments", queryValues.get("comments"));
        values.put("Description", queryValues.get("description"));
        values.put("Status", queryValues.get("status"));
        values.put("LikeCount", queryValues.get("likecount"));
        values.put("CommentCount", queryValues.get("commentcount"));
        values.put("ShareCount", queryValues.get("sharecount"));
        values.put("ODR", queryValues.get("odr"));

        values.put(EVENT, queryValues.get("event"));
        values.put("EventDate", queryValues.get("eventdate"));
        values.put("Privacy", queryValues.get("privacy"));
        values.put("PassCode", queryValues.get("pass"));
        values.put("GalleryCount", queryValues.get("gallery"));
        // Event, Banner, IPPCNews and HomeNews are flag columns. getLiveNews, getBanner, getIPPC
        // and getHomeNews select rows where the matching flag equals on.
        values.put(BANNER, queryValues.get("banner"));
        values.put("Date", queryValues.get("date"));
        values.put(CATEGORY, queryValues.get("category"));
        values.put(IPPCNEWS, queryValues.get("ippcnews"));
        values.put(HOMENEWS, queryValues.get("homenews"));
        values.put("Multi", queryValues.get("multi"));
        values.put("Languages", queryValues.get("languages"));

        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", STATUS, "ODR", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};

        String videostatus = queryValues.get("status");
        Cursor cursor = db.query("news", columns, where, arg, null, null, null);
        if ( cursor.getCount() >= 1 ) {
            // status must be non-null, since equals is called on it in either branch.
            if (videostatus.equals("deleted") || videostatus.equals("offline")) {

                db.delete("news", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("news", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted") && !videostatus.equals("offline")) {

                db.insert("news", null, values);

            }
        }

    }

    /**
     * Follows the same rules as updatetNews but on the newsprograms table, adding Kind, PTITLE and
     * PIMAGE, which getNewsPrograms reads back.
     */
    public void updatetNewsPrograms(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put(PUID, queryValues.get("puid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("VideoLink", queryValues.get("videolink"));
        values.put("Views", queryValues.get("view"));
        values.put("Comments", queryValues.get("comments"));
        values.put("Description", queryValues.get("description"));
        values.put("Status", queryValues.get("status"));
        values.put("LikeCount", queryValues.get("likecount"));
        values.put("CommentCount", queryValues.get("commentcount"));
        values.put("ShareCount", queryValues.get("sharecount"));
        values.put("ODR", queryValues.get("odr"));

        values.put(EVENT, queryValues.get("event"));
        values.put("EventDate", queryValues.get("eventdate"));
        values.put("Privacy", queryValues.get("privacy"));
        values.put("PassCode", queryValues.get("pass"));
        values.put("GalleryCount", queryValues.get("gallery"));
        values.put(BANNER, queryValues.get("banner"));
        values.put("Date", queryValues.get("date"));
        values.put(CATEGORY, queryValues.get("category"));
        values.put(IPPCNEWS, queryValues.get("ippcnews"));
        values.put(HOMENEWS, queryValues.get("homenews"));
        values.put("Multi", queryValues.get("multi"));
        values.put("Languages", queryValues.get("languages"));

        values.put("Kind", queryValues.get("kind"));
        values.put("PTITLE", queryValues.get("ptitle"));
        values.put("PIMAGE", queryValues.get("pimage"));

        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", STATUS, "ODR", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};

        String videostatus = queryValues.get("status");
        Cursor cursor = db.query("newsprograms", columns, where, arg, null, null, null);
        if ( cursor.getCount() >= 1 ) {
            if (videostatus.equals("deleted") || videostatus.equals("offline")) {

                db.delete("newsprograms", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("newsprograms", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted") && !videostatus.equals("offline")) {

                db.insert("newsprograms", null, values);

            }
        }

    }

    /**
     * Syncs videoList rows keyed by UID. Only deleted removes a row, and Date is reset to the
     * current Lagos time on each update or insert.
     */
    public void updatetVideoList(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put(PUID, queryValues.get("puid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("VideoLink", queryValues.get("videolink"));
        values.put("Views", queryValues.get("view"));
        values.put("Comments", queryValues.get("comments"));
        values.put("Description", queryValues.get("description"));
        values.put("Status", queryValues.get("status"));
        values.put("LikeCount", queryValues.get("likecount"));
        values.put("CommentCount", queryValues.get("commentcount"));
        values.put("ShareCount", queryValues.get("sharecount"));
        values.put("Date", timeDef);


        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};

        String videostatus = queryValues.get("status");

        Cursor cursor = db.query("videoList", columns, where, arg, null, null, null);
        if ( cursor.getCount() >= 1 ) {
            if (videostatus.equals("deleted")) {

                db.delete("videoList", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("videoList", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted")) {


                db.insert("videoList", null, values);
            }
        }

    }

    /**
     * Uses the same column set and delete-or-upsert rule as updateChannelList, but on
     * othertvchannels, whose table onCreate builds through DataSql.createListTables.
     */
    public void updateOtherTVChannelList(HashMap<String, String> queryValues){
        db = this.getWritableDatabase();
        DateTime time = new DateTime();
        DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
        DateTime Now = time.withZone(DateTimeZone.forID("Africa/Lagos"));
        String timeDef = Now.toString(format);
        int matchingRows = 0;

        ContentValues values = new ContentValues();
        values.put(UID, queryValues.get("uid") );
        values.put(PUID, queryValues.get("puid") );
        values.put("Title", queryValues.get("title"));
        values.put("Thumb", queryValues.get("thumb"));
        values.put("VideoLink", queryValues.get("videolink"));
        values.put("Views", queryValues.get("view"));
        values.put("Comments", queryValues.get("comments"));
        values.put("Description", queryValues.get("description"));
        values.put("Status", queryValues.get("status"));
        values.put("LikeCount", queryValues.get("likecount"));
        values.put("CommentCount", queryValues.get("commentcount"));
        values.put("ShareCount", queryValues.get("sharecount"));
        values.put("ODR", queryValues.get("odr"));
        values.put(USERNAME, queryValues.get("username"));
        values.put("Date", timeDef);
        values.put("Type", queryValues.get("type"));


        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "ODR", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{queryValues.get("uid")};

        String videostatus = queryValues.get("status");

        Cursor cursor = db.query("othertvchannels", columns, where, arg, null, null, null);
        matchingRows = cursor.getCount();
        if ( matchingRows >= 1 ) {
            if (videostatus.equals("deleted")) {

                db.delete("othertvchannels", UID + " =? ", new String[]{queryValues.get("uid")});
            } else {
                db.update("othertvchannels", values, UID + " =? ", new String[]{queryValues.get("uid")});

            }
        }else {
            if (!videostatus.equals("deleted")) {
                db.insert("othertvchannels", null, values);
            }
        }

    }






    @SuppressWarnings("null")
    public Cursor getVideoCag(String videoUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, "Title", "Thumb", "VideoLink", "More", "Videos", "Description", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{videoUid};
        Cursor cursor;
        if (videoUid.equals("")){
            cursor = db.query("videoCag", columns, null, null, null, null, null);
        }else {
            cursor = db.query("videoCag", columns, where, arg, null, null, null);
        }
        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getSubCag(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, "Title", "Thumb", PUID, "Videos", "Date"};
        String where = PUID+" =? ";
        String arg[] = new String[]{CagUid};
        Cursor cursor;
        if (CagUid.equals("")){
            cursor = db.query("subCag", columns, null, null, null, null, ID +" desc");
        }else {
            cursor = db.query("subCag", columns, where, arg, null, null, ID +" desc");
        }
        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getProgramChannel(String videoUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, "Title", "Thumb", "VideoLink", "More", "Videos", "Description", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{videoUid};
        Cursor cursor;
        if (videoUid.equals("")){
            cursor = db.query("programChannel", columns, null, null, null, null, null);
        }else {
            cursor = db.query("programChannel", columns, where, arg, null, null, null);
        }
        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getProgramSubChannel(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, "Title", "Thumb", PUID, "Videos", "Date"};
        String where = PUID+" =? ";
        String arg[] = new String[]{CagUid};
        Cursor cursor;
        if (CagUid.equals("")){
            cursor = db.query("programSubChannel", columns, null, null, null, null, ID +" desc");
        }else {
            cursor = db.query("programSubChannel", columns, where, arg, null, null, ID +" desc");
        }
        return cursor;
    }
    @SuppressWarnings("null")
    public Cursor getProgramVideo(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Date"};
        String where = PUID+" =? ";
        String arg[] = new String[]{CagUid};
        Cursor cursor;
        if (CagUid.equals("")){
            cursor = db.query("programVideo", columns, null, null, null, null, ID +" desc");
        }else {
            cursor = db.query("programVideo", columns, where, arg, null, null, ID +" desc");
        }
        return cursor;
    }


    @SuppressWarnings("null")
    public Cursor getProgramV(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Date"};
        String where = UID+" =? ";
        String arg[] = new String[]{CagUid};
        Cursor cursor;
        if (CagUid.equals("")){
            cursor = db.query("programVideo", columns, null, null, null, null, ID +" desc");
        }else {
            cursor = db.query("programVideo", columns, where, arg, null, null, ID +" desc");
        }
        return cursor;
    }


    @SuppressWarnings("null")
    public Cursor getVideoList(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Date"};
        String where = PUID+" =? ";
        String arg[] = new String[]{CagUid};
        Cursor cursor;
        if (CagUid.equals("")){
            cursor = db.query("videoList", columns, null, null, null, null, ID +" desc");
        }else {
            cursor = db.query("videoList", columns, where, arg, null, null, ID +" desc");
        }
        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getNews(String CagUid){
        db = this.getWritableDatabase();
        // languages and Languages name the same column because SQLite column names are
        // case-insensitive. This array, repeated in the other news readers, fixes their cursor
        // indexes.
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", STATUS, "ODR", EVENT, "EventDate", "Privacy", "PassCode", "GalleryCount", BANNER, "Date", CATEGORY, "Multi", "languages"};
        String where = UID+" =? ";
        String arg[] = new String[]{CagUid};

        String ewhere = EVENT+" !=? ";
        String earg[] = new String[]{"on"};
        Cursor cursor;
        if (CagUid.equals("")){
            cursor = db.query("news", columns, ewhere, earg, null, null, "ODR asc");
        }else {
            cursor = db.query("news", columns, where, arg, null, null, "ODR asc");
        }
        return cursor;
    }




    @SuppressWarnings("null")
    public Cursor getLiveNews(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", STATUS, "ODR", EVENT, "EventDate", "Privacy", "PassCode", "GalleryCount", BANNER, "Date", CATEGORY, "Multi", "languages"};

        String ewhere = EVENT+" =? ";
        String earg[] = new String[]{"on"};
        Cursor cursor;

        cursor = db.query("news", columns, ewhere, earg, null, null, "ODR asc");

        return cursor;
    }


    

    @SuppressWarnings("null")
    public Cursor getBanner(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", STATUS, "ODR", EVENT, "EventDate", "Privacy", "PassCode", "GalleryCount", BANNER, "Date", CATEGORY, "Multi", "languages"};

        String ewhere = BANNER+" =? ";
        String earg[] = new String[]{"on"};
        Cursor cursor;

        cursor = db.query("news", columns, ewhere, earg, null, null, "ODR asc");

        return cursor;
    }


    @SuppressWarnings("null")
    public Cursor getIPPC(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", STATUS, "ODR", EVENT, "EventDate", "Privacy", "PassCode", "GalleryCount", BANNER, "Date", CATEGORY, "Multi", "languages"};

        String ewhere = IPPCNEWS+" =? ";
        String earg[] = new String[]{"on"};
        Cursor cursor;

        cursor = db.query("news", columns, ewhere, earg, null, null, "ODR asc");

        return cursor;
    }

    @SuppressWarnings("null")
    public Cursor getHomeNews(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", STATUS, "ODR", EVENT, "EventDate", "Privacy", "PassCode", "GalleryCount", BANNER, "Date", CATEGORY, "Multi", "languages"};

        String ewhere = HOMENEWS+" =? ";
        String earg[] = new String[]{"on"};
        Cursor cursor;
        // The string all returns every flagged row. Any other value, empty included, keeps only
        // the first 25 in ODR order.
        if (CagUid.equals("all")){
            cursor = db.query("news", columns, ewhere, earg, null, null, "ODR asc");
        }else{
            cursor = db.query("news", columns, ewhere, earg, null, null, "ODR asc limit 25");
        }

        return cursor;
    }


    @SuppressWarnings("null")
    public Cursor getNewsPrograms(String CagUid){
        db = this.getWritableDatabase();
        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", STATUS, "ODR", EVENT, "EventDate", "Privacy", "PassCode", "GalleryCount", BANNER, "Date", CATEGORY, "Multi", "languages", "Kind", "PTITLE", "PIMAGE" };
        String ewhere = CATEGORY+" =? ";
        String earg[] = new String[]{""};

        String where = UID+" =? ";
        String arg[] = new String[]{CagUid};

        Cursor cursor;
        // An empty CagUid selects rows whose Category equals the empty string, which excludes rows
        // with NULL Category. Otherwise it selects the row by UID. Both sort by _id ascending,
        // which is insert order.
        if (CagUid.equals("")){
            cursor = db.query("newsprograms", columns, ewhere, earg, null, null, ID +" asc");
        }else {
            cursor = db.query("newsprograms", columns, where, arg, null, null, ID +" asc");
        }
        return cursor;
    }




    /**
     * Counts a channel's meetings by running the full query and reading getCount. It closes the
     * cursor before returning, so callers get a plain int, zero when there are none.
     */
    public int getChannelMeetings(String channelUID){
        db = this.getWritableDatabase();
        int count = 0;
        String columns[] = new String[]{ID, UID, "Title", "Phone", "Time", "Type", "Privacy", "Pass", "Status", "Users", "Comments", "Date", "ChannelID"};
        String where = ChannelID+" =? ";
        String arg[] = new String[]{channelUID};

        Cursor cursor = db.query("meetings", columns, where, arg, null, null, ID +" desc");
        count = cursor.getCount();
        cursor.close();
        return count;

    }



    /**
     * A Count of all returns every match; any other value caps the list at 20. Rows sort by the
     * Date text in descending order, and date and Date are the same column.
     */
    public Cursor getChannels(String channelname, String Count){
        db = this.getWritableDatabase();


        String columns[] = new String[]{ID, UID, ChannelID, "Title", "Details", "Image", "Type", "Privacy", "Pass", "Status", "Date", "Time"};


        Cursor cursor;
        if (Count.equals("all")){
            if(channelname.equals("")){
                cursor = db.query("channels", columns, null, null, null, null, "date desc");
            }else {
                // Matches any Title containing channelname. SQLite LIKE ignores ASCII case by
                // default and treats % and _ inside the name as wildcards.
                String wherem = "Title LIKE ?";
                cursor = db.query("channels", columns, wherem, new String[]{"%"+channelname+"%"}, null, null, "date desc");
            }

        }else {
            if(channelname.equals("")) {
                cursor = db.query("channels", columns, null, null, null, null, "date desc limit 20");
            }else {
                String wherem = "Title LIKE ?";
                cursor = db.query("channels", columns, wherem, new String[]{"%"+channelname+"%"}, null, null, "date desc limit 20");
            }

        }

        return cursor;
    }

    /**
     * Returns promo channels of one category, highest ODR first. An empty Count means no limit;
     * otherwise Count is pasted after limit and must be a plain number such as 5.
     */
    public Cursor getPromoChannels(String category, String Count){
        db = this.getWritableDatabase();


        String columns[] = new String[]{ID, UID, ChannelID, "Title", "Details", "Image", "Type", "Privacy", "Pass", "Status", "Date", "Category", "EndDate", "ODR"};

        String where = CATEGORY+" =? ";
        String arg[] = new String[]{category};

        Cursor cursor;
        if(Count.equals("")){
            // Because ODR has numeric affinity, 10 sorts ahead of 9 here, compared as numbers
            // rather than as text.
            cursor = db.query("promochannels", columns, where, arg, null, null, "ODR desc");
        }else {
            cursor = db.query("promochannels", columns, where, arg, null, null, "ODR desc limit "+Count);
        }

        return cursor;
    }


    /**
     * The category filter applies only when Count and title are both empty. A non-empty title
     * matches any Title containing it across all categories. With a Count but no title, every
     * promo channel is returned up to Count. Each branch orders by ODR descending.
     */
    public Cursor SearchPromoChannels(String category, String Count, String title){
        db = this.getWritableDatabase();

        String columns[] = new String[]{ID, UID, ChannelID, "Title", "Details", "Image", "Type", "Privacy", "Pass", "Status", "Date", "Category", "EndDate", "ODR"};

        String where = CATEGORY+" =? ";
        String arg[] = new String[]{category};

        Cursor cursor;
        if(Count.equals("")){

            if (title.equals("")){
                cursor = db.query("promochannels", columns, where, arg, null, null, "ODR desc");
            }else {
                String wherem = "Title LIKE ?";
                cursor = db.query("promochannels", columns, wherem, new String[]{"%"+title+"%"}, null, null, "ODR desc");
            }

        }else {


            if (title.equals("")){
                cursor = db.query("promochannels", columns, null, null, null, null, "ODR desc limit "+Count);
            }else {
                String wherem = "Title LIKE ?";
                cursor = db.query("promochannels", columns, wherem, new String[]{"%"+title+"%"}, null, null, "ODR desc limit "+Count);


            }
        }

        return cursor;
    }




    /**
     * Reads channels rows by UID when type is uid, or by Username when type is username, using
     * channelUID as the value either way. Any other type, null included, returns null, so callers
     * must check before using the cursor.
     */
    public Cursor getChannel(String channelUID, String type){
        db = this.getWritableDatabase();
        Cursor cursor = null;


        String columns[] = new String[]{ID, UID, PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "ODR", USERNAME, "Date", "Type"};
        String where = UID+" =? ";
        String arg[] = new String[]{channelUID};

        if("uid".equals(type)) {
            cursor = db.query("channels", columns, where, arg, null, null, "ODR asc");
        }
        else if("username".equals(type)) {
            cursor = db.query("channels", columns, USERNAME+" =? ", arg, null, null, "ODR asc");

        }

        return cursor;
    }
    /**
     * Empties the channels table; the null WHERE clause deletes every row.
     */
    public void DelChannels(){
        db = this.getWritableDatabase();
        db.delete("channels", null, null);
    }

    /**
     * Empties the promochannels table before a fresh set is written.
     */
    public void DelPromoChannels(){
        db = this.getWritableDatabase();
        db.delete("promochannels", null, null);
    }


    /**
     * Deletes by ChannelID, the key used by updatetChannels, not the UID used by
     * updateChannelList.
     */
    public void DelChannel(String channelUID){
        db = this.getWritableDatabase();
        String arg[] = new String[]{channelUID};
        db.delete("channels", ChannelID+ " =? ", arg);
    }

    /**
     * Empties the videoCag table; the null WHERE clause matches every row.
     */
    public void DelVideoCat(){
        db = this.getWritableDatabase();
        db.delete("videoCag", null, null);
    }


    /**
     * Clears the four meeting tables and leaves the channel, promo, video and news tables
     * untouched.
     */
    public void DelLogout(){
        db = this.getWritableDatabase();
        db.delete("meetings", null, null);
        db.delete("attendance", null, null);
        db.delete("comments", null, null);
        db.delete("slides", null, null);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS meetings");
            db.execSQL("DROP TABLE IF EXISTS attendance");
            db.execSQL("DROP TABLE IF EXISTS comments");
            db.execSQL("DROP TABLE IF EXISTS slides");
            db.execSQL("DROP TABLE IF EXISTS channels");
            db.execSQL("DROP TABLE IF EXISTS promochannels");
            Log.d("Upgrade", "New Upgrade");
            onCreate(db);
        } catch (SQLException e) {
            Log.e("Error", "Upgrade failed");
        }
    }
}
