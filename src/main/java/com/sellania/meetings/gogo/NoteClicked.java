package com.sellania.meetings.gogo;

public interface NoteClicked {
    /**
     * Callback delivering a note's uid, its meeting uid, and "edit" or "delete".
     */
    void NoteResponse(String uid, String meetingUid, String action);
}
