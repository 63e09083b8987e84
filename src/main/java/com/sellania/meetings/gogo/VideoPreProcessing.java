/*
 * Loads a native preprocessing library once and exposes a single native on/off switch.
 */
package com.sellania.meetings.gogo;

public class VideoPreProcessing {
    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    public native void enablePreProcessing(boolean enable);
}
