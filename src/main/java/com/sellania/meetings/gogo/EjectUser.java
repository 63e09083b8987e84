package com.sellania.meetings.gogo;

public interface EjectUser {
    /**
     * Callback asking to remove a participant, identified by phone, with its role and name.
     */
    void Ejectuser(String phone, String role, String name);

    /**
     * Callback asking to take a participant, identified by phone, off the block list.
     */
    void Unblock(String phone, String name);
}
