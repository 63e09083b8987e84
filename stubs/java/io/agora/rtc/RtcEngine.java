// Stand-in for the Agora RTC SDK (not served by any registry here): a voice and video call
// engine needs Agora's servers, so this one keeps the engine's state (channel, uid, role, mute and
// video switches, canvases) and calls the handler back, on the main thread, as the engine does for
// the local user: onJoinChannelSuccess after joinChannel, onLeaveChannel after leaveChannel.
// No audio or video is captured or sent, and no remote user ever joins; a recording is an empty
// file at its path.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    /** Return codes: 0 is success. */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_NOT_INITIALIZED = -7;

    private static final List<RtcEngine> engines = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler handler;
    private volatile boolean destroyed;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean speakerphone;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean recording;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Throws when the context, the app id or the handler is missing. */
    public static synchronized RtcEngine create(Context context, String appId,
                                                IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty() || handler == null) {
            throw new IllegalArgumentException("RtcEngine.create needs a context, an app id and a handler");
        }
        RtcEngine engine = new RtcEngine(handler);
        engines.add(engine);
        return engine;
    }

    /** Releases every engine; none calls its handler afterwards. */
    public static synchronized void destroy() {
        for (RtcEngine engine : engines) {
            engine.destroyed = true;
            engine.channel = null;
        }
        engines.clear();
    }

    /** The view a VideoCanvas draws into. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int setChannelProfile(int profile) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        channelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        clientRole = role;
        return 0;
    }

    /**
     * Joins with the given uid, or with a new one when it is 0; the handler then hears
     * onJoinChannelSuccess. Refused while already in a channel.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (channel != null) return ERR_REFUSED;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int joinedUid = uid;
        final long start = joinedAt;
        post(() -> handler.onJoinChannelSuccess(joined, joinedUid,
                (int) (SystemClock.elapsedRealtime() - start)));
        return 0;
    }

    /** Leaves the channel, if in one; the handler then hears onLeaveChannel. */
    public synchronized int leaveChannel() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channel == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        channel = null;
        remoteCanvases.clear();
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public synchronized int enableVideo() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        videoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        videoEnabled = false;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localVideoEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localVideoMuted = muted;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        encoderConfiguration = configuration;
        return 0;
    }

    /** An older way to set the video size; the stand-in accepts it and keeps nothing. */
    public synchronized int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localCanvas = canvas;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public synchronized int startPreview() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        previewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        previewing = false;
        return 0;
    }

    public synchronized int switchCamera() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        frontCamera = !frontCamera;
        return 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        speakerphone = enabled;
        return 0;
    }

    /** Records the call into filePath: the stand-in creates the file there, empty. */
    public synchronized int startAudioRecording(String filePath, int quality) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        try {
            new File(filePath).createNewFile();
            recording = true;
            return 0;
        } catch (IOException e) {
            return ERR_INVALID_ARGUMENT;
        }
    }

    public synchronized int stopAudioRecording() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        recording = false;
        return 0;
    }

    /** Lets web clients see this one; there are none here. */
    public synchronized int enableWebSdkInteroperability(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    /** Sends a second, smaller video stream; nothing is sent here. */
    public synchronized int enableDualStreamMode(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    /** There is no camera to focus. */
    public synchronized int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    /** The engine's state, for logs. */
    @Override
    public synchronized String toString() {
        return "RtcEngine{channel=" + channel + ", uid=" + uid + ", profile=" + channelProfile
                + ", role=" + clientRole + ", video=" + videoEnabled + ", localVideo=" + localVideoEnabled
                + ", audioMuted=" + localAudioMuted + ", videoMuted=" + localVideoMuted
                + ", speakerphone=" + speakerphone + ", preview=" + previewing
                + ", frontCamera=" + frontCamera + ", recording=" + recording + ", localCanvas=" + (localCanvas != null)
                + ", remoteCanvases=" + remoteCanvases.keySet()
                + ", encoder=" + (encoderConfiguration == null ? null
                : encoderConfiguration.dimensions.width + "x" + encoderConfiguration.dimensions.height)
                + ", destroyed=" + destroyed + "}";
    }

    private void post(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
