package com.sellania.meetings;

public interface RecordClicked {
    void RecordResponse(String filename, String place, String type);
}
