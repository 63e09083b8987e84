/*
 * Carries a title change as public fields; callers pass uid before type, unlike the field order.
 */
package com.sellania.meetings.Models;

public class ChangeTitle {
    public String title;
    public String type;
    public String uid;
    public String pass;

    /**
     * Constructor of the class
     */
    public ChangeTitle(String title, String uid, String type, String pass) {
        this.title = title;
        this.type = type;
        this.uid = uid;
        this.pass = pass;
    }
}
