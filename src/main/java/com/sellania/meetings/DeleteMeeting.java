package com.sellania.meetings;

public interface DeleteMeeting {
    /**
     * Callback from a list row after a delete. The meeting adapters pass "delete" to ask the
     * screen to rebuild its list; StreamsAdapter passes the id of the stream to delete.
     */
    void Delete(String id);
}
