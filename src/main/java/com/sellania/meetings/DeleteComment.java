package com.sellania.meetings;

public interface DeleteComment {
    /**
     * Callback from a long press on a comment row, carrying the row's email and uid.
     */
    void DeleteCom(String email, String uid);
}
