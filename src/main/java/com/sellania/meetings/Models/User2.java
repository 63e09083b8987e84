/*
 * Holds a user's profile strings and muted and online flags plus an int uid, a time string, a
 * video flag and a presenter string. Unlike DSG, muted and video are real booleans here rather
 * than "true" text.
 */
package com.sellania.meetings.Models;

public class User2 {
    public String name, email, image, country, phone, role, time,presenter;
    public boolean muted,video;
    public boolean online;
    public int uid;

    /**
     * Constructor of the class
     */


    public User2(String name, String email, String image, boolean muted, boolean online, String country, String phone, String role, int uid, String t, boolean video, String presenter  ) {
        this.name = name;
        this.email = email;
        this.image = image;
        this.muted = muted;
        this.online = online;
        this.country = country;
        this.phone = phone;
        this.role = role;
        this.uid = uid;
        // The constructor's parameter t is stored as time.
        this.time = t;
        this.video=video;
        this.presenter=presenter;
    }
}
