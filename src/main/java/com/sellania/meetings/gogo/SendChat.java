package com.sellania.meetings.gogo;

public interface SendChat {
    /**
     * Callback carrying chat text together with its chat identifier.
     */
    void Response(String text,String chatID);
}
