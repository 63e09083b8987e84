package com.sellania.meetings;

public interface EditChannel {
    /**
     * Callback carrying a channel row's values, as shown in the row, for editing.
     */
    void Edit(String uid, String title, String channelID, String details, String type, String privacy, String pass, String image, String channelTime);
}
