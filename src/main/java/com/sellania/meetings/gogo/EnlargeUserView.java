package com.sellania.meetings.gogo;

public interface EnlargeUserView {
    /**
     * Callback asking to show one participant's video large: phone, video uid, name and the
     * participant's video state text.
     */
    void Enlarge(String phone, int videoUid, String name, String video);
}
