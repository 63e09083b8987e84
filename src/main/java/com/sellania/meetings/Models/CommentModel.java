/*
 * Holds one row's values as plain fields behind getters and setters, with no checks, defaults or
 * conversions, so each getter returns exactly what the last setter stored. MeetingRoom's listeners
 * build one for each Firestore document, copy its fields over one by one, and hand the list to an
 * adapter. The same class serves every kind of row, so a field's meaning depends on the code that
 * fills it.
 */
package com.sellania.meetings.Models;

import android.net.Uri;

/**
 * The app's general row model, shared by the list adapters for meetings, channels, users,
 * comments, notes, recordings, packages and shared files. Every text value is kept as the String
 * the caller passes, nulls included; online and muted hold the text "true" or "false".
 * The public no-arg constructor and the bean getters and setters let Firestore's toObject fill it
 * from a document whose field names match the property names (name, title, comment, ...).
 */
public class CommentModel {
    /**
     * Every String here starts as null and stays null until its setter runs. MeetingRoom's str
     * helper turns an absent Firestore field into "" before setting it, so rows it builds hold ""
     * rather than null.
     */
    private String uid, name, email, country, comment, date, image, title, note;
    private String meetingUID, meetingID, role, online, muted, path, uri, pos, type, phone;
    private String pass, privacy, status, time, users, channelID, details;
    /**
     * These amounts and limits are kept as text. Nothing here checks that they are numbers, so
     * whoever reads them does any parsing.
     */
    private String amount, amount1, limit, duration, dollar;
    private String presenter, msgToEmail, msgToName, msgfrom, myEmail, puid, likes;
    /**
     * How many meetings a channel has; ChannelsAdapter words the row from it.
     */
    private int meetings;
    /**
     * A device Uri, kept apart from the uri text field; setting one never changes the other.
     */
    private Uri imageUri;

    /**
     * Leaves every String null and meetings at 0.
     */
    public CommentModel() {
    }

    /**
     * For participants, userModel stores the RTC uid as text. For example, an id with digits
     * "1234567890123" keeps its last nine, "567890123", which rtcUid parses to 567890123; AddUser
     * writes that back as "567890123".
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * userModel sets this to "" for participants, so a user row carries an empty comment rather
     * than null.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Rows built by MeetingRoom carry now()'s "yyyy-MM-dd HH:mm:ss" Lagos stamp here, or the join
     * time stored with the user.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMeetingUID() {
        return meetingUID;
    }

    public void setMeetingUID(String meetingUID) {
        this.meetingUID = meetingUID;
    }

    public String getMeetingID() {
        return meetingID;
    }

    public void setMeetingID(String meetingID) {
        this.meetingID = meetingID;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getMuted() {
        return muted;
    }

    /**
     * Takes whatever text it is given. A Users entry without a muted field arrives as "", which is
     * neither "true" nor "false".
     */
    public void setMuted(String muted) {
        this.muted = muted;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * A one-based position as text: the file share listener numbers its rows "1", "2", "3" in date
     * order.
     */
    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount1() {
        return amount1;
    }

    public void setAmount1(String amount1) {
        this.amount1 = amount1;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Read only: nothing in the app sets the five values below, so they are null. The adapters
     * that read presenter and msgToEmail treat null as "no presenter" and "not private".
     */
    public String getPresenter() {
        return presenter;
    }

    public String getMsgToEmail() {
        return msgToEmail;
    }

    public String getMsgToName() {
        return msgToName;
    }

    public String getMsgfrom() {
        return msgfrom;
    }

    public String getMyEmail() {
        return myEmail;
    }

    /**
     * Returns 0 when setMeetings was never called, since an int field defaults to zero.
     */
    public int getMeetings() {
        return meetings;
    }

    public void setMeetings(int meetings) {
        // No range check is made, so a negative count is stored as given.
        this.meetings = meetings;
    }

    /**
     * Stores the reference it is given without copying it.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
