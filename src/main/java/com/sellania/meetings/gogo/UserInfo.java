/*
 * Mutable holder pairing a user's integer uid and name with a SurfaceView.
 */
package com.sellania.meetings.gogo;

import android.view.SurfaceView;

public class UserInfo {
    public int uid;
    public String name;
    public SurfaceView view;
}
