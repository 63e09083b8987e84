/*
 * Holds one chat comment with its sender's details and a msgTo recipient; the constructor takes
 * comment before time, the reverse of the field declaration.
 */
package com.sellania.meetings.Models;

public class UserComment {
    public String name, email, image, time, comment, country, phone, msgTo;



    public UserComment(String name, String email, String image, String comment, String time, String country, String phone,String msgTo) {
        this.name = name;
        this.email = email;
        this.image = image;
        this.time = time;
        this.comment = comment;
        this.country = country;
        this.phone = phone;
        this.msgTo = msgTo;
     }
}
