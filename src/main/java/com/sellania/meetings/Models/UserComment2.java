/*
 * Holds a chat comment with sender details, the recipient split into msgToName and msgToEmail, and
 * msgFrom. The constructor takes comment before time and ends with recipient name, recipient
 * email, then msgFrom.
 */
package com.sellania.meetings.Models;

public class UserComment2 {
    public String name, email, image, time, comment, country, phone, msgToName, msgFrom, msgToEmail;

    public UserComment2(String name, String email, String image, String comment, String time, String country, String phone, String msgToName,String msgToEmail,String msgFrom) {
        this.name = name;
        this.email = email;
        this.image = image;
        this.time = time;
        this.comment = comment;
        this.country = country;
        this.phone = phone;
        this.msgToName = msgToName;
        this.msgToEmail = msgToEmail;
        this.msgFrom = msgFrom;
     }
}
