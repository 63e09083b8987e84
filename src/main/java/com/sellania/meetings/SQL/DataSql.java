/*
 * Keeps an on-device SQLite copy of meetings, with their attendance, comments and slides linked by
 * the meeting's UID, alongside lists of videos, news, programs and channels. Most writers take a
 * map of lower-case keys, build a ContentValues row, look up existing rows by UID, then update,
 * insert or delete. In the list writers, a "status" of "deleted", or "offline" for news, removes
 * the row instead of saving it. Readers return cursors filtered by UID, by parent PUID, or by a
 * flag column equal to "on", ordered by _id or by ODR. The column-name fields and the shared db
 * handle are read by every method, and several writers stamp rows with the current time in the
 * Africa/Lagos zone.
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
 * Local store in GOLIVE.db. onCreate builds the four meeting tables (meetings, attendance,
 * comments and slides) and the video, news and channel list tables. Every method re-reads db
 * from getWritableDatabase(); SQLiteOpenHelper caches the open database, so repeated calls reuse
 * one connection. Each returned Cursor belongs to the caller, who must close it.
 */
public class DataSql extends SQLiteOpenHelper {
	Context context;
	String col = "Name";
	/**
	 * Column names used in the where clauses below; each must match a column created in onCreate
	 * or createListTables, or the query fails at run time.
	 */
	String ID = "_id";
	String UID = "UID";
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
	 * Hold the CREATE TABLE statements for the meeting tables; they are filled in only when
	 * onCreate runs.
	 */
	String meetings;
	String attendance;
	String comments;
	String slides;
	String CCount;
	/**
	 * Handle reassigned at the start of each method, so it always points at the database from the
	 * most recent call.
	 */
	SQLiteDatabase db;

	public DataSql(Context context) {
		// Version 4: raising this number makes SQLiteOpenHelper call onUpgrade on devices that
		// already have the database.
		super(context, "GOLIVE.db", null, 4);
		this.context = context;
		Log.d("Constructor", "Constructor created");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// UID is the text key that updatetMeetings and updatetMeeting match on; _id is the SQLite
		// row id that getMeetings sorts on to put newer rows first.
		meetings = "CREATE TABLE meetings (_id INTEGER PRIMARY KEY AUTOINCREMENT, UID VARCHAR(50), Title VARCHAR(200), Phone VARCHAR(50), Time VARCHAR(200), Type VARCHAR(200), Privacy VARCHAR(200), Pass VARCHAR(200), Status VARCHAR(200), Users VARCHAR(200), Comments VARCHAR(200), Date VARCHAR(50));";
		// Each attendance row points at its meeting through MeetingUID, and its own UID is the
		// meeting UID joined to the phone number (see updatetAttendance).
		attendance = "CREATE TABLE attendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, UID VARCHAR(50), MeetingUID VARCHAR(50), Name VARCHAR(200), Email VARCHAR(200), Phone VARCHAR(50),Country VARCHAR(50), Date VARCHAR(50));";
		comments = "CREATE TABLE comments (_id INTEGER PRIMARY KEY AUTOINCREMENT, UID VARCHAR(50), MeetingUID VARCHAR(50), Name VARCHAR(200), Email VARCHAR(200), Phone VARCHAR(50),Country VARCHAR(50), Comment Text, Date VARCHAR(50));";
		slides = "CREATE TABLE slides (_id INTEGER PRIMARY KEY AUTOINCREMENT, UID VARCAHR(50), MeetingUID VARCAHR(50), Image TEXT, Meta TEXT, Date VARCAHR(50));";

		// If any statement throws, the statements after it are skipped and the exception is only
		// logged, so onCreate returns normally with whatever tables were created by then.
		try {
			db.execSQL(meetings);
			db.execSQL(attendance);
			db.execSQL(comments);
			db.execSQL(slides);
			// Both channel tables get the video columns plus ODR, Username and Type.
			createListTables(db, "channels", "othertvchannels");
			Log.d("Table", "Table created");
		} catch (Exception e) {
			Log.e("error", e.toString());
		}
	}

	/**
	 * Builds the video, news and channel list tables that the methods below read and write, with
	 * the channel list columns in each of channelTables. DataSql2 builds them in its database too.
	 */
	static void createListTables(SQLiteDatabase db, String... channelTables) {
		// Base column list for every video-like table; news extends it, and each channel table
		// adds ODR, Username and Type to it.
		String video = "_id INTEGER PRIMARY KEY AUTOINCREMENT, UID TEXT, PUID TEXT, Title TEXT, Thumb TEXT, VideoLink TEXT, Views TEXT, Comments TEXT, Description TEXT, Status TEXT, LikeCount TEXT, CommentCount TEXT, ShareCount TEXT, Date TEXT";
		// News rows carry the video columns plus ordering (ODR) and the flag columns that
		// getLiveNews, getBanner, getIPPC and getHomeNews compare with "on".
		String news = video + ", ODR INTEGER, Event TEXT, EventDate TEXT, Privacy TEXT, PassCode TEXT, GalleryCount TEXT, Banner TEXT, Category TEXT, IPPCNews TEXT, HomeNews TEXT, Multi TEXT, Languages TEXT";
		String category = "_id INTEGER PRIMARY KEY AUTOINCREMENT, UID TEXT, Title TEXT, Thumb TEXT, Videos TEXT, Date TEXT";
		db.execSQL("CREATE TABLE programVideo (" + video + ");");
		db.execSQL("CREATE TABLE videoList (" + video + ");");
		// One table per name given; DataSql passes "channels" and "othertvchannels", which
		// updateChannelList and updateOtherTVChannelList write.
		for (String table : channelTables) {
			db.execSQL("CREATE TABLE " + table + " (" + video + ", ODR INTEGER, Username TEXT, Type TEXT);");
		}
		db.execSQL("CREATE TABLE news (" + news + ");");
		// newsprograms is news with three extra columns, which updatetNewsPrograms fills from
		// "kind", "ptitle" and "pimage".
		db.execSQL("CREATE TABLE newsprograms (" + news + ", Kind TEXT, PTITLE TEXT, PIMAGE TEXT);");
		db.execSQL("CREATE TABLE videoCag (" + category + ", VideoLink TEXT, More TEXT, Description TEXT);");
		db.execSQL("CREATE TABLE programChannel (" + category + ", VideoLink TEXT, More TEXT, Description TEXT);");
		// The sub-category tables add PUID so getSubCag and getProgramSubChannel can list the
		// children of one parent UID.
		db.execSQL("CREATE TABLE subCag (" + category + ", PUID TEXT);");
		db.execSQL("CREATE TABLE programSubChannel (" + category + ", PUID TEXT);");
	}

	/**
	 * Saves a meeting keyed by data's "uid": an existing row with that UID is overwritten,
	 * otherwise a new one is added. Users and Comments are reset to empty strings on every call,
	 * so calling this after updatetMeeting clears what that method stored there.
	 */
	public void updatetMeetings(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		// Current time in the Lagos zone, formatted as month abbreviation, day, 12-hour time and
		// AM/PM marker; it is stored as text, so these values do not sort by time.
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);

		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put("Title", data.get("title"));
		values.put("Phone", data.get("phone"));
		values.put("Time", data.get("time"));
		values.put("Type", data.get("type"));
		values.put("Privacy", data.get("privacy"));
		values.put("Pass", data.get("pass"));
		values.put("Status", data.get("status"));
		values.put("Users", "");
		values.put("Comments", "");
		values.put("Date", Date.toString());

		String[] columns = { "_id", "UID", "Title", "Date" };
		String[] selectionArgs = { data.get("uid") };

		// Only the row count is used, so the column list does not affect the result.
		Cursor select = db.query("meetings", columns, UID + " =? ", selectionArgs, null, null, null);

		// An update rewrites every row with that UID, so duplicate UIDs stay duplicated but all
		// carry the same values.
		if (select.getCount() >= 1) {
			db.update("meetings", values, UID + " =? ", selectionArgs);
		} else {
			db.insert("meetings", null, values);
		}
		// Closed here because the cursor never leaves the method.
		select.close();

	}

	/**
	 * Every call sets Status to "ended" on the meeting whose UID matches, and its Title to title.
	 */
	public void updatetMeeting(String uid, String title, String users, String comments) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		String[] selectionArgs = { uid };
		ContentValues values;
		values = new ContentValues();
		values.put("Title", title);
		values.put("Status", "ended");
		// An empty string keeps the stored Users value; passing null throws a
		// NullPointerException, so callers pass "" to mean no change.
		if (!users.equals("")) {
			values.put("Users", users);
		}
		if (!comments.equals("")) {
			values.put("Comments", comments);
		}

		// If no meeting has this UID, nothing changes and no row is inserted.
		db.update("meetings", values, UID + " =? ", selectionArgs);

	}

	/**
	 * Changes only Title; Status, Users and the other columns are left as they are, and an unknown
	 * uid changes nothing.
	 */
	public void updatetMeetingTitle(String uid, String title) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		ContentValues values;
		values = new ContentValues();
		values.put("Title", title);
		String[] selectionArgs = { uid };
		db.update("meetings", values, UID + " =? ", selectionArgs);

	}

	/**
	 * Adds a comment under meeting uid. Its own UID is a fresh random UUID, so the lookup below
	 * finds a match only if that UUID is already stored, and in practice each call adds a new row.
	 * Date is taken from dated as given rather than from the current time.
	 */
	public void updatetComments(String uid, String name, String email, String country, String phone, String comment, String dated) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		String uuid = String.valueOf(java.util.UUID.randomUUID());
		ContentValues values;
		values = new ContentValues();
		values.put(UID, uuid);
		values.put("MeetingUID", uid);
		values.put("Name", name);
		values.put("Email", email);
		values.put("Phone", phone);
		values.put("Country", country);
		values.put("Comment", comment);
		values.put("Date", dated);
		String[] columns = { "_id", "UID", "Name", "Date" };
		String[] selectionArgs = { uuid };

		Cursor select = db.query("comments", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			db.update("comments", values, UID + " =? ", selectionArgs);
		} else {
			db.insert("comments", null, values);
		}
		select.close();

	}

	/**
	 * Records one attendee of meeting uid, keyed by uid joined to phone. For meeting "m1" and
	 * phone "0801" the key is "m10801", so the same phone number joining the same meeting again
	 * updates its row instead of adding a second.
	 */
	public void updatetAttendance(String uid, String name, String email, String country, String phone, String dated) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		String uuid = String.valueOf(java.util.UUID.randomUUID());
		ContentValues values;
		values = new ContentValues();
		values.put(UID, uid + phone);
		values.put("MeetingUID", uid);
		values.put("Name", name);
		values.put("Email", email);
		values.put("Phone", phone);
		values.put("Country", country);
		String[] columns = { "_id", "UID", "Name", "Date" };
		String[] selectionArgs = { uid + phone };
		// An empty dated falls back to the current Lagos time; null throws, so callers pass ""
		// when they have no date.
		if (!dated.equals("")) {
			values.put("Date", dated);
		} else {
			values.put("Date", Date.toString());
		}
		// Looks up the combined key, not the meeting UID, so other attendees of the same meeting
		// do not count as matches.
		Cursor select = db.query("attendance", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			db.update("attendance", values, UID + " =? ", selectionArgs);
		} else {
			db.insert("attendance", null, values);
		}
		select.close();

	}

	/**
	 * Adds a slide for meeting uid under a new random UUID, so in practice each call inserts a row
	 * and slides accumulate until DelLogout clears them.
	 */
	public void updatetSlide(String uid, String image, String slidemeta) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		String uuid = String.valueOf(java.util.UUID.randomUUID());
		ContentValues values;
		values = new ContentValues();
		values.put(UID, uuid);
		values.put("MeetingUID", uid);
		values.put("Image", image);
		values.put("Meta", slidemeta);
		values.put("Date", Date.toString());
		String[] columns = { "_id", "UID", "Image", "Date" };
		String[] selectionArgs = { uuid };

		Cursor select = db.query("slides", columns, UID + " =? ", selectionArgs, null, null, null);
		if (select.getCount() >= 1) {
			db.update("slides", values, UID + " =? ", selectionArgs);
		} else {
			db.insert("slides", null, values);
		}
		select.close();

	}

	/**
	 * Returns meetings whose Status is exactly "pending", in no set order; rows set to "ended" by
	 * updatetMeeting are excluded.
	 */
	public Cursor getPendingMeeting() {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", "Title", "Date" };
		String[] selectionArgs = { "pending" };
		Cursor cursor = db.query("meetings", columns, STATUS + " =? ", selectionArgs, null, null, null);
		return cursor;
	}

	/**
	 * An empty limit returns every meeting, newest _id first. Any other value is appended as text
	 * after "limit", so it must be a plain integer. For example, "5" returns the five newest rows.
	 */
	public Cursor getMeetings(String limit) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", "Title", "Phone", "Time", "Type", "Privacy", "Pass", "Status", "Users", "Comments", "Date" };
		if (limit.equals("")) {
			cursor = db.query("meetings", columns, null, null, null, null, "_id desc");
		} else {
			cursor = db.query("meetings", columns, null, null, null, null, "_id desc limit " + limit);
		}
		return cursor;
	}

	/**
	 * Removes only rows of the meetings table; attendance, comments and slides whose MeetingUID
	 * matches are left in place.
	 */
	public void DeleteMeeting(String uid) {
		db = this.getWritableDatabase();
		String[] selectionArgs = { uid };
		db.delete("meetings", UID + " =? ", selectionArgs);
	}

	/**
	 * Filters on MeetingUID, so uid here is a meeting's UID, not an attendee key; all attendees of
	 * that meeting are returned in no set order.
	 */
	public Cursor getAttendance(String uid) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", "MeetingUID", "Name", "Email", "Phone", "Country", "Date" };
		String[] selectionArgs = { uid };
		Cursor cursor = db.query("attendance", columns, MeetingUID + " =? ", selectionArgs, null, null, null);

		return cursor;
	}

	/**
	 * Returns only _id and UID; callers take the count from getCount() on the cursor and then
	 * close it.
	 */
	public Cursor getAttendanceCount(String meetinguid) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID" };
		String[] selectionArgs = { meetinguid };
		Cursor cursor = db.query("attendance", columns, MeetingUID + " =? ", selectionArgs, null, null, null);

		return cursor;
	}

	/**
	 * Returns every comment of meeting uid in no set order.
	 */
	public Cursor getComments(String uid) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", "MeetingUID", "Name", "Email", "Phone", "Country", "Comment", "Date" };
		String[] selectionArgs = { uid };
		Cursor cursor = db.query("comments", columns, MeetingUID + " =? ", selectionArgs, null, null, null);
		return cursor;
	}

	/**
	 * Returns every slide of meeting uid in no set order.
	 */
	public Cursor getSlides(String uid) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", "MeetingUID", "Image", "Meta", "Date" };
		String[] selectionArgs = { uid };
		Cursor cursor = db.query("slides", columns, MeetingUID + " =? ", selectionArgs, null, null, null);
		return cursor;
	}

	/**
	 * Each call inserts a new row from data; neither the lookup by uid nor "status" affects what
	 * is written, so repeated calls with one uid add more rows with that UID.
	 */
	public void updatetSubCag(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);

		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("Videos", data.get("videos"));
		values.put(PUID, data.get("puid"));
		values.put("Date", Date.toString());

		String[] columns = { "_id", "UID", "Title", "Thumb", PUID, "Videos", "Date" };
		String[] selectionArgs = { data.get("uid") };

		Cursor select = db.query("subCag", columns, UID + " =? ", selectionArgs, null, null, null);
		db.insert("subCag", null, values);
	}

	/**
	 * Syncs one program channel from data. With a row for that UID present, status "deleted"
	 * removes it and any other status overwrites it; with none present, "deleted" does nothing and
	 * any other status inserts. "status" must be present, since a null status throws.
	 */
	public void updatetProgramChannel(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("Videos", data.get("videos"));
		values.put("Description", data.get("description"));
		values.put("More", data.get("more"));
		values.put("Date", Date.toString());

		String[] columns = { "_id", "UID", "Title", "Thumb", "VideoLink", "More", "Videos", "Date" };
		String[] selectionArgs = { data.get("uid") };

		// Only the row count decides the branch below; the selected columns are never read.
		Cursor select = db.query("programChannel", columns, UID + " =? ", selectionArgs, null, null, null);

		String status = data.get("status");
		// Example: status "active" with no stored row inserts one; calling again with "deleted"
		// finds it and removes it.
		if (select.getCount() >= 1) {
			if (status.equals("deleted")) {
				db.delete("programChannel", UID + " =? ", selectionArgs);
			} else {
				db.update("programChannel", values, UID + " =? ", selectionArgs);
			}
		} else {
			if (!status.equals("deleted")) {
				db.insert("programChannel", null, values);
			}
		}
	}

	/**
	 * Same status rules as updatetProgramChannel; PUID records the parent so getProgramSubChannel
	 * can list children of one parent.
	 */
	public void updatetProgramSubChannel(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);

		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("Videos", data.get("videos"));
		values.put(PUID, data.get("puid"));
		values.put("Date", Date.toString());

		String[] columns = { "_id", "UID", "Title", "Thumb", PUID, "Videos", "Date" };
		String[] selectionArgs = { data.get("uid") };

		Cursor select = db.query("programSubChannel", columns, UID + " =? ", selectionArgs, null, null, null);
		String status = data.get("status");
		if (select.getCount() >= 1) {
			if (status.equals("deleted")) {
				db.delete("programSubChannel", UID + " =? ", selectionArgs);
			} else {
				db.update("programSubChannel", values, UID + " =? ", selectionArgs);
			}
		} else {
			if (!status.equals("deleted")) {
				db.insert("programSubChannel", null, values);
			}
		}
	}

	/**
	 * Stores the incoming status in the row as well, so a video kept here carries whatever status
	 * other than "deleted" it last arrived with.
	 */
	public void updatetProgramVideo(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);

		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put(PUID, data.get("puid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("VideoLink", data.get("videolink"));
		// The map key is "view" while the column is Views; the other counters copy across under
		// their own names.
		values.put("Views", data.get("view"));
		values.put("Comments", data.get("comments"));
		values.put("Description", data.get("description"));
		values.put("Status", data.get("status"));
		values.put("LikeCount", data.get("likecount"));
		values.put("CommentCount", data.get("commentcount"));
		values.put("ShareCount", data.get("sharecount"));
		values.put("Date", Date.toString());

		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "Date" };
		String[] selectionArgs = { data.get("uid") };
		String status = data.get("status");
		Cursor select = db.query("programVideo", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			if (status.equals("deleted")) {
				db.delete("programVideo", UID + " =? ", selectionArgs);
			} else {
				db.update("programVideo", values, UID + " =? ", selectionArgs);
			}

		} else {
			if (!status.equals("deleted")) {
				db.insert("programVideo", null, values);

			}
		}

	}

	/**
	 * Syncs one entry of the channels table using the same delete, update or insert rules as the
	 * other list writers; ODR, Username and Type are kept for the ordering and filters in
	 * getChannels and getChannel.
	 */
	public void updateChannelList(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put(PUID, data.get("puid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("VideoLink", data.get("videolink"));
		values.put("Views", data.get("view"));
		values.put("Comments", data.get("comments"));
		values.put("Description", data.get("description"));
		values.put("Status", data.get("status"));
		values.put("LikeCount", data.get("likecount"));
		values.put("CommentCount", data.get("commentcount"));
		values.put("ShareCount", data.get("sharecount"));
		// ODR arrives as text but the column has INTEGER affinity, so SQLite stores numeric
		// strings as integers and "ODR asc" sorts numerically: "9" comes before "10".
		values.put("ODR", data.get("odr"));
		values.put("Username", data.get("username"));
		values.put("Date", Date.toString());
		values.put("Type", data.get("type"));

		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "ODR", "Date" };
		String[] selectionArgs = { data.get("uid") };
		String status = data.get("status");

		Cursor select = db.query("channels", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			if (status.equals("deleted")) {
				db.delete("channels", UID + " =? ", selectionArgs);
			} else {
				db.update("channels", values, UID + " =? ", selectionArgs);
			}

		} else {
			if (!status.equals("deleted")) {
				db.insert("channels", null, values);
			}
		}
	}

	/**
	 * Syncs one news item. Unlike the video writers, "offline" is treated like "deleted", and Date
	 * comes from the map's "date" rather than the current time.
	 */
	public void updatetNews(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);

		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put(PUID, data.get("puid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("VideoLink", data.get("videolink"));
		values.put("Views", data.get("view"));
		values.put("Comments", data.get("comments"));
		values.put("Description", data.get("description"));
		values.put("Status", data.get("status"));
		values.put("LikeCount", data.get("likecount"));
		values.put("CommentCount", data.get("commentcount"));
		values.put("ShareCount", data.get("sharecount"));
		values.put("ODR", data.get("odr"));
		values.put("Event", data.get("event"));
		values.put("EventDate", data.get("eventdate"));
		values.put("Privacy", data.get("privacy"));
		values.put("PassCode", data.get("pass"));
		values.put("GalleryCount", data.get("gallery"));
		values.put("Banner", data.get("banner"));
		values.put("Date", data.get("date"));
		values.put("Category", data.get("category"));
		values.put("IPPCNews", data.get("ippcnews"));
		values.put("HomeNews", data.get("homenews"));
		values.put("Multi", data.get("multi"));
		values.put("Languages", data.get("languages"));

		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "Status", "ODR", "Date" };
		String[] selectionArgs = { data.get("uid") };
		String status = data.get("status");
		Cursor select = db.query("news", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			// Example: an item stored earlier and now sent as "offline" is removed, so it drops
			// out of every news reader.
			if (status.equals("deleted") || status.equals("offline")) {
				db.delete("news", UID + " =? ", selectionArgs);
			} else {
				db.update("news", values, UID + " =? ", selectionArgs);
			}
		} else {
			// A new item is inserted only if its status is neither "deleted" nor "offline".
			if (!status.equals("deleted")) {
				if (!status.equals("offline")) {
					db.insert("news", null, values);
				}
			}
		}
	}

	/**
	 * Same rules as updatetNews, applied to newsprograms with the three extra program columns.
	 */
	public void updatetNewsPrograms(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put(PUID, data.get("puid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("VideoLink", data.get("videolink"));
		values.put("Views", data.get("view"));
		values.put("Comments", data.get("comments"));
		values.put("Description", data.get("description"));
		values.put("Status", data.get("status"));
		values.put("LikeCount", data.get("likecount"));
		values.put("CommentCount", data.get("commentcount"));
		values.put("ShareCount", data.get("sharecount"));
		values.put("ODR", data.get("odr"));
		values.put("Event", data.get("event"));
		values.put("EventDate", data.get("eventdate"));
		values.put("Privacy", data.get("privacy"));
		values.put("PassCode", data.get("pass"));
		values.put("GalleryCount", data.get("gallery"));
		values.put("Banner", data.get("banner"));
		values.put("Date", data.get("date"));
		values.put("Category", data.get("category"));
		values.put("IPPCNews", data.get("ippcnews"));
		values.put("HomeNews", data.get("homenews"));
		values.put("Multi", data.get("multi"));
		values.put("Languages", data.get("languages"));
		values.put("Kind", data.get("kind"));
		values.put("PTITLE", data.get("ptitle"));
		values.put("PIMAGE", data.get("pimage"));

		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "Status", "ODR", "Date" };
		String[] selectionArgs = { data.get("uid") };
		String status = data.get("status");

		Cursor select = db.query("newsprograms", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			if (status.equals("deleted") || status.equals("offline")) {
				db.delete("newsprograms", UID + " =? ", selectionArgs);
			} else {
				db.update("newsprograms", values, UID + " =? ", selectionArgs);
			}
		} else {
			if (!status.equals("deleted")) {
				if (!status.equals("offline")) {
					db.insert("newsprograms", null, values);
				}
			}
		}
	}

	/**
	 * Syncs one videoList entry with the standard rules: an existing row is deleted on "deleted"
	 * and updated otherwise, and a missing row is inserted unless the status is "deleted".
	 */
	public void updatetVideoList(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put(PUID, data.get("puid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("VideoLink", data.get("videolink"));
		values.put("Views", data.get("view"));
		values.put("Comments", data.get("comments"));
		values.put("Description", data.get("description"));
		values.put("Status", data.get("status"));
		values.put("LikeCount", data.get("likecount"));
		values.put("CommentCount", data.get("commentcount"));
		values.put("ShareCount", data.get("sharecount"));
		values.put("Date", Date.toString());

		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "Date" };
		String[] selectionArgs = { data.get("uid") };
		String status = data.get("status");

		Cursor select = db.query("videoList", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			if (status.equals("deleted")) {
				db.delete("videoList", UID + " =? ", selectionArgs);
			} else {
				db.update("videoList", values, UID + " =? ", selectionArgs);
			}

		} else {
			if (!status.equals("deleted")) {
				db.insert("videoList", null, values);
			}
		}
	}

	/**
	 * Same as updateChannelList, but writes othertvchannels, which DelOtherTV empties in one call.
	 */
	public void updateOtherTVChannelList(HashMap<String, String> data) {
		db = this.getWritableDatabase();
		DateTime now = new DateTime();
		DateTimeFormatter format = DateTimeFormat.forPattern("MMM-dd hh:mm a");
		String Date = now.withZone(DateTimeZone.forID("Africa/Lagos")).toString(format);
		ContentValues values;
		values = new ContentValues();
		values.put(UID, data.get("uid"));
		values.put(PUID, data.get("puid"));
		values.put("Title", data.get("title"));
		values.put("Thumb", data.get("thumb"));
		values.put("VideoLink", data.get("videolink"));
		values.put("Views", data.get("view"));
		values.put("Comments", data.get("comments"));
		values.put("Description", data.get("description"));
		values.put("Status", data.get("status"));
		values.put("LikeCount", data.get("likecount"));
		values.put("CommentCount", data.get("commentcount"));
		values.put("ShareCount", data.get("sharecount"));
		values.put("ODR", data.get("odr"));
		values.put("Username", data.get("username"));
		values.put("Date", Date.toString());
		values.put("Type", data.get("type"));

		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "ODR", "Date" };
		String[] selectionArgs = { data.get("uid") };
		String status = data.get("status");

		Cursor select = db.query("othertvchannels", columns, UID + " =? ", selectionArgs, null, null, null);

		if (select.getCount() >= 1) {
			if (status.equals("deleted")) {
				db.delete("othertvchannels", UID + " =? ", selectionArgs);
			} else {
				db.update("othertvchannels", values, UID + " =? ", selectionArgs);
			}
		} else {
			if (!status.equals("deleted")) {
				db.insert("othertvchannels", null, values);
			}
		}
	}

	/**
	 * An empty id returns every category in no set order; otherwise only rows whose UID equals id.
	 */
	public Cursor getVideoCag(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", "Title", "Thumb", "VideoLink", "More", "Videos", "Description", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("videoCag", columns, null, null, null, null, null);
		} else {
			cursor = db.query("videoCag", columns, UID + " =? ", selectionArgs, null, null, null);
		}
		return cursor;
	}

	/**
	 * Lists the sub-categories under parent id, newest _id first; an empty id lists all of them.
	 */
	public Cursor getSubCag(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", "Title", "Thumb", PUID, "Videos", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("subCag", columns, null, null, null, null, "_id desc");
		} else {
			cursor = db.query("subCag", columns, PUID + " =? ", selectionArgs, null, null, "_id desc");
		}
		return cursor;
	}

	/**
	 * An empty id returns every program channel in no set order; otherwise the row whose UID
	 * equals id.
	 */
	public Cursor getProgramChannel(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", "Title", "Thumb", "VideoLink", "More", "Videos", "Description", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("programChannel", columns, null, null, null, null, null);
		} else {
			cursor = db.query("programChannel", columns, UID + " =? ", selectionArgs, null, null, null);
		}
		return cursor;
	}

	/**
	 * Lists sub-channels whose PUID is id, newest first; an empty id returns all.
	 */
	public Cursor getProgramSubChannel(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", "Title", "Thumb", PUID, "Videos", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("programSubChannel", columns, null, null, null, null, "_id desc");
		} else {
			cursor = db.query("programSubChannel", columns, PUID + " =? ", selectionArgs, null, null, "_id desc");
		}
		return cursor;
	}

	/**
	 * Matches on PUID, returning every video under a parent, newest first.
	 */
	public Cursor getProgramVideo(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("programVideo", columns, null, null, null, null, "_id desc");
		} else {
			cursor = db.query("programVideo", columns, PUID + " =? ", selectionArgs, null, null, "_id desc");
		}
		return cursor;
	}

	/**
	 * Same columns as getProgramVideo but matches on UID, so a non-empty id picks out a single
	 * video rather than a parent's list.
	 */
	public Cursor getProgramV(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("programVideo", columns, null, null, null, null, "_id desc");
		} else {
			cursor = db.query("programVideo", columns, UID + " =? ", selectionArgs, null, null, "_id desc");
		}
		return cursor;
	}

	/**
	 * Non-empty id selects entries whose PUID equals id, newest first.
	 */
	public Cursor getVideoList(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Date" };
		String[] selectionArgs = { id };
		if (id.equals("")) {
			cursor = db.query("videoList", columns, null, null, null, null, "_id desc");
		} else {
			cursor = db.query("videoList", columns, PUID + " =? ", selectionArgs, null, null, "_id desc");
		}
		return cursor;
	}

	/**
	 * An empty id lists news whose Event is not "on", in ODR order. Rows with a NULL Event are
	 * left out as well, because a comparison with NULL is never true in SQL.
	 */
	public Cursor getNews(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Status", "ODR", "Event", "EventDate", "Privacy", "PassCode", "GalleryCount", "Banner", "Date", "Category", "Multi", "languages" };
		String[] selectionArgs = { id };
		String[] on = { "on" };
		if (id.equals("")) {
			cursor = db.query("news", columns, EVENT + " !=? ", on, null, null, "ODR asc");
		} else {
			// With an id, the Event flag is ignored and the item with that UID is returned
			// whatever its flags.
			cursor = db.query("news", columns, UID + " =? ", selectionArgs, null, null, "ODR asc");
		}
		return cursor;
	}

	/**
	 * The id argument is not used; returns every news row whose Event is exactly "on", in ODR
	 * order.
	 */
	public Cursor getLiveNews(String id) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Status", "ODR", "Event", "EventDate", "Privacy", "PassCode", "GalleryCount", "Banner", "Date", "Category", "Multi", "languages" };
		String[] on = { "on" };
		Cursor cursor = db.query("news", columns, EVENT + " =? ", on, null, null, "ODR asc");
		return cursor;
	}

	/**
	 * The id argument is not used; returns rows whose Banner is exactly "on".
	 */
	public Cursor getBanner(String id) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Status", "ODR", "Event", "EventDate", "Privacy", "PassCode", "GalleryCount", "Banner", "Date", "Category", "Multi", "languages" };
		String[] on = { "on" };
		Cursor cursor = db.query("news", columns, BANNER + " =? ", on, null, null, "ODR asc");
		return cursor;
	}

	/**
	 * The id argument is not used; returns rows whose IPPCNews column is exactly "on".
	 */
	public Cursor getIPPC(String id) {
		db = this.getWritableDatabase();
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Status", "ODR", "Event", "EventDate", "Privacy", "PassCode", "GalleryCount", "Banner", "Date", "Category", "Multi", "languages" };
		String[] on = { "on" };
		Cursor cursor = db.query("news", columns, IPPCNEWS + " =? ", on, null, null, "ODR asc");
		return cursor;
	}

	/**
	 * "all" returns every home news row; any other value, including "", returns at most the first
	 * 25 by ODR.
	 */
	public Cursor getHomeNews(String limit) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Status", "ODR", "Event", "EventDate", "Privacy", "PassCode", "GalleryCount", "Banner", "Date", "Category", "Multi", "languages" };
		String[] on = { "on" };
		if (limit.equals("all")) {
			cursor = db.query("news", columns, HOMENEWS + " =? ", on, null, null, "ODR asc");
		} else {
			cursor = db.query("news", columns, HOMENEWS + " =? ", on, null, null, "ODR asc limit 25");
		}
		return cursor;
	}

	/**
	 * An empty id returns program entries whose Category is the empty string, oldest _id first; a
	 * NULL Category does not match. Any other id returns the entry with that UID.
	 */
	public Cursor getNewsPrograms(String id) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "Status", "ODR", "Event", "EventDate", "Privacy", "PassCode", "GalleryCount", "Banner", "Date", "Category", "Multi", "languages", "Kind", "PTITLE", "PIMAGE" };
		String[] selectionArgs = { id };
		String[] end = { "" };
		if (id.equals("")) {
			cursor = db.query("newsprograms", columns, CATEGORY + " =? ", end, null, null, "_id asc");
		} else {
			cursor = db.query("newsprograms", columns, UID + " =? ", selectionArgs, null, null, "_id asc");
		}
		return cursor;
	}

	/**
	 * Lists channels in ODR order. A non-empty id keeps rows whose Type contains id anywhere, so
	 * "news" also matches "localnews". Limit "all" returns every match; any other value caps the
	 * list at 20.
	 */
	public Cursor getChannels(String id, String limit) {
		db = this.getWritableDatabase();
		Cursor cursor;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "ODR", "Username", "Date", "Type" };
		// type filter is bound as an argument rather than pasted into the SQL
		String[] type = { "%" + id + "%" };
		// Because LIKE is used, a % or _ inside id acts as a wildcard, and SQLite compares ASCII
		// letters without regard to case.
		if (limit.equals("all")) {
			if (id.equals("")) {
				cursor = db.query("channels", columns, null, null, null, null, "ODR asc");
			} else {
				cursor = db.query("channels", columns, "Type LIKE ?", type, null, null, "ODR asc");
			}
		} else {
			if (id.equals("")) {
				cursor = db.query("channels", columns, null, null, null, null, "ODR asc limit 20");
			} else {
				cursor = db.query("channels", columns, "Type LIKE ?", type, null, null, "ODR asc limit 20");
			}
		}
		return cursor;
	}

	/**
	 * field picks the column matched against id: "uid" for UID or "username" for Username. Any
	 * other field returns null with no query, so callers must check for null before using the
	 * cursor.
	 */
	public Cursor getChannel(String id, String field) {
		db = this.getWritableDatabase();
		Cursor cursor = null;
		String[] columns = { "_id", "UID", PUID, "Title", "Thumb", "VideoLink", "Views", "Comments", "Description", "LikeCount", "CommentCount", "ShareCount", "ODR", "Username", "Date", "Type" };
		String[] selectionArgs = { id };

		if ("uid".equals(field)) {
			cursor = db.query("channels", columns, UID + " =? ", selectionArgs, null, null, "ODR asc");
		} else if ("username".equals(field)) {
			cursor = db.query("channels", columns, USERNAME + " =? ", selectionArgs, null, null, "ODR asc");
		}

		return cursor;
	}

	/**
	 * Empties othertvchannels entirely; the newsprograms cursor opened first is closed without
	 * being read.
	 */
	public void DelOtherTV() {
		db = this.getWritableDatabase();
		Cursor delnews = getNewsPrograms("");
		delnews.close();
		db.delete("othertvchannels", null, null);

	}

	/**
	 * Removes every row of videoCag; no other table is touched.
	 */
	public void DelVideoCat() {
		db = this.getWritableDatabase();
		db.delete("videoCag", null, null);

	}

	/**
	 * Clears all four meeting tables and leaves the video, news and channel tables in place.
	 */
	public void DelLogout() {
		db = this.getWritableDatabase();
		db.delete("meetings", null, null);
		db.delete("attendance", null, null);
		db.delete("comments", null, null);
		db.delete("slides", null, null);
	}

	/**
	 * Drops the four meeting tables and runs onCreate to rebuild the schema, so stored meetings,
	 * attendance, comments and slides are lost on a version change. The list tables are not
	 * dropped here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("DROP TABLE IF EXISTS meetings");
			db.execSQL("DROP TABLE IF EXISTS attendance");
			db.execSQL("DROP TABLE IF EXISTS comments");
			db.execSQL("DROP TABLE IF EXISTS slides");
			Log.d("Upgrade", "New Upgrade");
			onCreate(db);
		} catch (SQLException e) {
			Log.e("Error", "Upgrade failed");
		}
	}

}
