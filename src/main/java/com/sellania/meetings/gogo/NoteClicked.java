package com.sellania.meetings.gogo;

public interface NoteClicked {
    /**
     * Callback delivering a note's text, colour and date as strings.
     */
    void NoteResponse(String noteText, String color, String date);
}
