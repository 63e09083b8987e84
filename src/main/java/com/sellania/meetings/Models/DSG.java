/*
 * Holds one meeting participant's stream entry for the video adapter: its SurfaceView, display
 * text, presenter code, muted and video states and user count. Every field is set through public
 * access or plain getters and setters with no checks, so unset fields stay null or zero.
 */
package com.sellania.meetings.Models;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

/***
 * This class contains the streaming data model
 */
public class DSG {
    private int img;
    private String rntype, rndate, rnid, rnnote;
    public String uid, picture, title;
    public View view;
    public Surface surface;
    public String url;
    /**
     * The adapter moves this one view into whichever row binds the entry, so an entry's surface
     * sits in at most one row at a time.
     */
    public SurfaceView surfaceView;
    /**
     * muted and video are strings; the adapter treats only the exact text "true" as on, and
     * presenter code "a" shows the admin line.
     */
    public String muted, presenter, phone,video,dataSaving,email;
    /**
     * The adapter picks 220dp tiles when this is below 3 and 140dp otherwise.
     */
    public int users;

    public int getVideouid() {
        return videouid;
    }

    public void setVideouid(int videouid) {
        this.videouid = videouid;
    }

    /**
     * Sent with the enlarge request when a tile is double tapped.
     */
    public int videouid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRnnote() {
        return rnnote;
    }

    public void setRnnote(String rnnote) {
        this.rnnote = rnnote;
    }

    public String getRnid() {
        return rnid;
    }

    public void setRnid(String rnid) {
        this.rnid = rnid;
    }

    public String getRndate() {
        return rndate;
    }

    public void setRndate(String rndate) {
        this.rndate = rndate;
    }

    public String getRntype() {
        return rntype;
    }

    public void setRntype(String rntype) {
        this.rntype = rntype;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public String getMuted() {
        return muted;
    }
   public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setMuted(String muted) {
        this.muted = muted;
    }

    public String getPresenter() {
        return presenter;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }

    public String getDataSaving() {
        return dataSaving;
    }

    public void setDataSaving(String dataSaving) {
        this.dataSaving = dataSaving;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
