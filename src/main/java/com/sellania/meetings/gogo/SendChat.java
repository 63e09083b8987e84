package com.sellania.meetings.gogo;

public interface SendChat {
    /**
     * Callback carrying the name and email of the participant to chat with.
     */
    void Response(String name,String email);
}
