/*
 * Callback taking a phone, uid, name and a boolean mute flag.
 */
package com.sellania.meetings.gogo;

public interface MuteByAdmin {
    void Mute(String phone, String uid, String name, boolean mute);
}
