/*
 * Holds one user's profile strings plus muted and online flags in public fields; the constructor
 * takes the two flags between image and country.
 */
package com.sellania.meetings.Models;

public class User {
    public String name, email, image, country, phone, role;
    public boolean muted;
    public boolean online;

    public User(String name, String email, String image, boolean muted, boolean online, String country, String phone, String role) {
        this.name = name;
        this.email = email;
        this.image = image;
        this.muted = muted;
        this.online = online;
        this.country = country;
        this.phone = phone;
        this.role = role;
    }
}
