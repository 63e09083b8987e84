// Stand-in for the Agora RTC SDK (not served by any registry here): the constants the app passes
// to RtcEngine.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int AUDIO_RECORDING_QUALITY_MEDIUM = 1;

    private Constants() {
    }
}
