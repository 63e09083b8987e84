package com.sellania.meetings.gogo;

public interface MakeAdminNew {
    /**
     * Callback asking to give a participant the role "admin" or "join"; uid may be empty.
     */
    void Response(String phone, String role, String name, String uid);
}
