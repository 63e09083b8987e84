package com.sellania.meetings.Models;

/**
 * Carries one account string and nothing else.
 */
public class MuteAll {
    public String account;

    /**
     * Constructor of the class
     */
    public MuteAll(String account) {
        this.account = account;
    }

}
