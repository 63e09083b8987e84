/*
 * Pairs a response title with a uid, both public fields set by the constructor.
 */
package com.sellania.meetings.Models;

public class QuickResponse {
    public String title;
    public String uid;

    /**
     * Constructor of the class
     */
    public QuickResponse(String title, String uid) {
        this.title = title;
        this.uid = uid;
    }
}
