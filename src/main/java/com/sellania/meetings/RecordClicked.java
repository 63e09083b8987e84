/*
 * Single-method callback, RecordResponse, taking uid, meetingUid and type strings.
 */
package com.sellania.meetings;

public interface RecordClicked {
    void RecordResponse(String uid, String meetingUid, String type);
}
