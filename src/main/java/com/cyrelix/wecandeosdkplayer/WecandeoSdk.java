/*
 * Drives one ExoPlayer instance for a single video described by a WecandeoVideo and shown in a
 * PlayerView supplied by the host. The host forwards its lifecycle calls, which build the player
 * in onStart or onResume and tear it down in onStop or onPause depending on API level.
 * releasePlayer saves the play state and position so that the next initializePlayer restores them.
 * initializePlayer checks context and view, picks a Widevine session with an HMAC-signed license
 * URL or no DRM, builds the player, then turns the video key into a DASH, SmoothStreaming, HLS or
 * progressive source. Failures reach the optional onSdkListener as numeric codes.
 */
package com.cyrelix.wecandeosdkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DebugTextViewHelper;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

public class WecandeoSdk implements PlayerControlView.VisibilityListener, Player.EventListener {

    /**
     * Stays null with the no-argument constructor, in which case initializePlayer reports error
     * code 0 and builds nothing.
     */
    Context context;
    /**
     * Base for DRM playback: the media URI is this string followed by the video key, while without
     * DRM the key itself is parsed as the URI.
     */
    String videoDrmUrl = "http://api.wecandeo.com/video/default/";
    private WecandeoVideo wecandeoVideo;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;

    private DebugTextViewHelper debugViewHelper;
    /**
     * Reset to null each time a new player is built.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    private TextView debugTextView;


    /**
     * Starts false, so the first player waits for play(); releasePlayer copies the player's
     * playWhenReady here so a rebuilt player resumes in the same state.
     */
    private boolean shouldAutoPlay = false;
    /**
     * Read back in initializePlayer; because an int field defaults to 0 rather than C.INDEX_UNSET,
     * the very first build also seeks, to window 0 at position 0.
     */
    private int resumeWindow;
    private long resumePosition;
    /**
     * Applied only in initializePlayer and only in its false case, so it must be set before the
     * player is initialized.
     */
    private boolean isUseController = false;

    private Handler mainHandler;
    private EventLogger eventLogger;


    /**
     * Built only by the Context constructor and handed to the HTTP data source factory, so it is
     * null with the no-argument constructor.
     */
    private DefaultBandwidthMeter bandwidthMeter;
    SdkInterface.onSdkListener sdkListener;
    /**
     * Holds a single extra listener, attached only when a new player is built.
     */
    Player.EventListener playerListener;

    /**
     * Assigned in initializePlayer before the DRM callback is built, which reads it; null before
     * the first initialization.
     */
    protected String userAgent;


    public WecandeoSdk() {
    }

    public WecandeoSdk(Context context) {
        this.context = context;
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
    }

    public WecandeoVideo getWecandeoVideo() {
        return wecandeoVideo;
    }

    /**
     * Builds a fresh WecandeoVideo, replacing any earlier one; the values take effect on the next
     * initializePlayer.
     */
    public void setWecandeoVideo(String videoKey, boolean isDrm, String gId, String packageId, String videoId, String secretKey) {
        this.wecandeoVideo = new WecandeoVideo();
        wecandeoVideo.setVideoKey(videoKey);
        wecandeoVideo.setgId(gId);
        wecandeoVideo.setPackageId(packageId);
        wecandeoVideo.setVideoId(videoId);
        wecandeoVideo.setSecretKey(secretKey);
        wecandeoVideo.setDrm(isDrm);
    }

    public void setWecandeoVideo(WecandeoVideo wecandeoVideo) {
        this.wecandeoVideo = wecandeoVideo;
    }


    /**
     * Registers this object for controller visibility callbacks, so the argument must be non-null.
     * Call it before initialization, since initializePlayer reports code 3 when no view is set.
     */
    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
        this.playerView.setControllerVisibilityListener(this);
        this.playerView.requestFocus();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public TextView getDebugTextView() {
        return debugTextView;
    }

    public void setDebugTextView(TextView debugTextView) {
        this.debugTextView = debugTextView;
    }

    public boolean isUseController() {
        return this.isUseController;
    }

    public void setUseController(boolean useController) {
        this.isUseController = useController;
    }

    /**
     * Does nothing until setPlayerView has supplied a view.
     */
    public void setResizeMode(int resizeMode) {

        if (playerView != null) {
            playerView.setResizeMode(resizeMode);
        }

    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * A selector set here is replaced when initializePlayer builds a new player and cleared by
     * releasePlayer.
     */
    public void setTrackSelector(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public SdkInterface.onSdkListener getSdkListener() {
        return sdkListener;
    }

    public void setSdkListener(SdkInterface.onSdkListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    /**
     * Replaces any listener given before. Because it is attached only when initializePlayer builds
     * a player, a listener added while a player exists takes effect only after the next rebuild.
     */
    public void addPlayerListener(Player.EventListener playerListener) {


        this.playerListener = playerListener;
    }

    public boolean isLog(){
        return Logger.IS_DEBUG;
    }

    /**
     * Writes the static Logger flag, so it switches the gated log levels for every instance in the
     * process.
     */
    public void setLog(boolean log){
         Logger.IS_DEBUG = log;
    }


    /**
     * Above API 23 the player lives from onStart to onStop; at 23 and below it lives from onResume
     * to onPause.
     */
    public void onStart() {
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    public void onResume() {
        // Also builds when no player exists, so above API 23 a player missing after onStart is
        // created here.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    public void onPause() {
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    public void onStop() {
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    public void onDestroy() {

    }


    /**
     * Checks prerequisites in order, builds a player only when none exists, then sets a new media
     * source and prepares it. On an existing player the creation block is skipped,
     * drmSessionManager stays null, and the source is rebuilt and re-prepared.
     */
    private void initializePlayer() {

        // The current player, possibly null, is passed with each error code.
        if (context == null) {
            if (sdkListener != null) {
                sdkListener.onSdkError(player, 0);
            }
            return;
        }


        if (playerView == null) {
            if (sdkListener != null) {
                sdkListener.onSdkError(player, 3);
            }
            return;
        }

        // Only hides the controller; a true value leaves the view's own controller setting
        // untouched.
        if (isUseController == false) {
            playerView.setUseController(false);
        }


        // This factory sends "ko" as its user agent, not the userAgent computed below.
        mediaDataSourceFactory = buildDataSourceFactory();
        mainHandler = new Handler();
        // Installs a process-wide cookie handler that accepts cookies only from the server that
        // set them; the identity check avoids installing it again on later builds.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        // Must be set before buildDrmSessionManagerV18, whose HTTP factory reads it.
        userAgent = Util.getUserAgent(context, "exoplayertest");
        Logger.d("userAgent : " + userAgent);
        Logger.d("initializePlayer start ");

        boolean preferExtensionDecoders = false;
        UUID drmSchemeUuid = null;
        DrmSessionManager drmSessionManager = null;
        // When a player already exists the whole creation block is skipped and drmSessionManager
        // stays null for the media source.
        boolean needNewPlayer = player == null;
        try {


            if (needNewPlayer) {
                trackSelector = new DefaultTrackSelector(context);
                lastSeenTrackGroupArray = null;
                eventLogger = new EventLogger(trackSelector);

                // A null wecandeoVideo throws here, and the catch below turns that into error code
                // 1.
                if (wecandeoVideo.isDrm() == true) {
                    drmSchemeUuid = C.WIDEVINE_UUID;

                    // If signing fails the error is only logged and the token stays empty, so the
                    // license request still goes out with an empty Authorization value.
                    String hmacString = "";
                    try {
                        HMAC hmac = new HMAC();
                        hmacString = hmac.encode(getWecandeoVideo().getgId(), getWecandeoVideo().getSecretKey());
                    } catch (Exception e) {
                        Logger.d("hmac error: " + e.toString());
                    }

                    // The path is gId, then "/00" directly followed by packageId and videoId; with
                    // gId "g1", packageId "12" and videoId "345" it ends in
                    // "/g1/0012345?Authorization=" plus the token.
                    String drmLicenseUrl = "https://drm.wecandeo.com/api/license/request/" + getWecandeoVideo().getgId() + "/00" + getWecandeoVideo().getPackageId() + getWecandeoVideo().getVideoId() + "?Authorization=" + hmacString;
                    // The authorization query is left out of the log
                    Logger.d("drmLicenseUrl : " + drmLicenseUrl.substring(0, drmLicenseUrl.indexOf('?')));
                    // Left null, so no extra headers are added to license requests.
                    String[] keyRequestPropertiesArray = null;
                    String errorMessage = "An unknown DRM error occurred";
                    if (Util.SDK_INT < 18) {
                        errorMessage = "Protected content not supported on API levels below 18";
                    } else {
                        try {
                            drmSessionManager =
                                    buildDrmSessionManagerV18(drmLicenseUrl, keyRequestPropertiesArray);
                        } catch (UnsupportedDrmException e) {


                            // Only an unsupported scheme gets its own message; every other reason
                            // keeps the generic one.
                            errorMessage =
                                    e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                                            ? "This device does not support the required DRM scheme" :
                                            "An unknown DRM error occurred";
                        }
                    }
                    // Reached below API 18 or after an UnsupportedDrmException. The user sees a
                    // toast, no sdkListener error is raised, and player stays null.
                    if (drmSessionManager == null) {
                        showToast(errorMessage);
                        return;
                    }
                } else {
                    // Content without DRM gets a manager that supports no DRM scheme.
                    drmSessionManager = DrmSessionManager.getDummyDrmSessionManager();
                }


                // useExtensionRenderers is always false, so extensionRendererMode resolves to
                // EXTENSION_RENDERER_MODE_OFF.
                if (useExtensionRenderers()) {

                    preferExtensionDecoders = true;
                }
                int extensionRendererMode = useExtensionRenderers()
                        ? (preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
                DefaultRenderersFactory renderersFactory =
                        new DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode);

                player =
                        new SimpleExoPlayer.Builder(context, renderersFactory)
                                .setTrackSelector(trackSelector)
                                .build();

                // This object, the event logger and the optional host listener all receive player
                // events.
                player.addListener(this);
                player.addListener(eventLogger);

                if (playerListener != null) {
                    player.addListener(playerListener);
                }

                player.addAnalyticsListener(eventLogger);
                player.addMetadataOutput(eventLogger);
                playerView.setPlayer(player);

                // Restores the play state saved by releasePlayer, which is false on the first
                // build.
                player.setPlayWhenReady(shouldAutoPlay);
                // The debug overlay runs only when a TextView was set, and releasePlayer stops it.
                if (debugTextView != null) {
                    debugViewHelper = new DebugTextViewHelper(player, debugTextView);
                    debugViewHelper.start();
                }
            }
        } catch (Exception e) {
            // Any exception while building, including from DRM or renderer setup, ends
            // initialization with code 1.
            Logger.d("initializePlayer player error : " + e.toString());
            if (sdkListener != null) {
                sdkListener.onSdkError(getPlayer(), 1);
            }
            return;
        }


        // Checked only after the player is built, so code 2 arrives with a live but unprepared
        // player.
        if (wecandeoVideo.getVideoKey() == null) {
            if (sdkListener != null) {
                sdkListener.onSdkError(getPlayer(), 2);
            }
            return;
        }

        Uri uri = null;
        if (wecandeoVideo.isDrm() == true) {
            uri = Uri.parse(videoDrmUrl + wecandeoVideo.getVideoKey());
            Logger.d("videoDrmUrl : " + videoDrmUrl + wecandeoVideo.getVideoKey());

        } else {
            uri = Uri.parse(wecandeoVideo.getVideoKey());
            Logger.d("videoUrl : " + wecandeoVideo.getVideoKey());

        }

        if (uri == null) {
            return;
        }
        // DRM content is forced to DASH through the extension, whatever the URL looks like.
        String extension = null;
        if (wecandeoVideo.isDrm() == true) {
            extension = "mpd";
        }
        MediaSource mediaSource =
                buildMediaSource(uri, extension, drmSessionManager);
        // True from the first build on, since resumeWindow starts at 0; the seek is issued before
        // the source is set.
        boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
        if (haveResumePosition) {
            player.seekTo(resumeWindow, resumePosition);
        }
        player.setMediaSource(mediaSource);
        player.prepare();

        Logger.d("initializePlayer end");

    }


    /**
     * With no override the type comes from the URI path, e.g. a path ending in .m3u8 gives
     * TYPE_HLS, while the override "mpd" becomes ".mpd" and gives TYPE_DASH. Unknown extensions
     * give TYPE_OTHER and play as progressive media; any other type throws IllegalStateException
     * to the caller.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension, DrmSessionManager drmSessionManager) {
        @C.ContentType int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        Logger.d("video type : " + type);
        switch (type) {
            case C.TYPE_DASH:
                MediaItem dashItem = new MediaItem.Builder()
                        .setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_MPD)
                        .build();
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(dashItem);
            case C.TYPE_SS:
                MediaItem ssItem = new MediaItem.Builder()
                        .setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_SS)
                        .build();
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(ssItem);
            // Chunkless preparation lets HLS prepare from playlist information without first
            // loading media chunks.
            case C.TYPE_HLS:
                MediaItem hlsItem = new MediaItem.Builder()
                        .setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                        .build();
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(hlsItem);
            case C.TYPE_OTHER:
                MediaItem progressiveItem = new MediaItem.Builder()
                        .setUri(uri)
                        .build();
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(progressiveItem);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    private DrmSessionManager buildDrmSessionManagerV18(
            String licenseUrl, String[] keyRequestPropertiesArray)
            throws UnsupportedDrmException {

        // License requests go over HTTP with the userAgent field as the user agent.
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl,
                new DefaultHttpDataSourceFactory(userAgent));

        if (keyRequestPropertiesArray != null) {
            // Keys and values alternate in the array; the bound stops before a trailing unpaired
            // entry, so with five entries pairs 0-1 and 2-3 are set and entry 4 is ignored.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        return new DefaultDrmSessionManager.Builder().build(drmCallback);
    }


    /**
     * Does nothing without a player. The order matters: play state and position must be read
     * before release() ends the player.
     */
    private void releasePlayer() {
        if (player != null) {

            if (debugViewHelper != null) {
                debugViewHelper.stop();
            }
            debugViewHelper = null;
            shouldAutoPlay = player.getPlayWhenReady();
            updateResumePosition();
            player.release();
            // Clearing these makes the next initializePlayer take the new-player path and build a
            // fresh selector and logger.
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    private void updateResumePosition() {
        resumeWindow = player.getCurrentWindowIndex();
        // Clamped at 0 so a negative reported position never becomes a resume point.
        resumePosition = Math.max(0, player.getContentPosition());
    }


    /**
     * Shared by every instance and installed as the JVM default by initializePlayer.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }


    /**
     * Used by initializePlayer for all media and manifest requests, with the bandwidth meter from
     * the Context constructor.
     */
    private DataSource.Factory buildDataSourceFactory() {

        return new DefaultHttpDataSourceFactory("ko", bandwidthMeter);
    }


    /**
     * Wraps the HTTP factory in a DefaultDataSourceFactory so non-HTTP URIs such as local files
     * can also be read; userAgent is null until initializePlayer has run.
     */
    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(context, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }


    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    /**
     * Compares two different literals, so it always returns false.
     */
    public boolean useExtensionRenderers() {
        return "".equals("withExtensions");
    }

    // PlayerControlView.VisibilityListener implementation

    @Override
    public void onVisibilityChange(int visibility) {
        Logger.d("onVisibilityChange start visibility : " + visibility);
    }


    /**
     * Rebuilds the player from scratch and plays from the default position. Does nothing while no
     * player exists, and stops after the rebuild when it builds none.
     */
    public void retry() {
        if (player != null) {
            player.stop();
            // releasePlayer saves the position and initializePlayer seeks to it, but
            // seekToDefaultPosition below overrides that seek.
            releasePlayer();
            initializePlayer();
            if (player == null) {
                return;
            }
            player.seekToDefaultPosition();
            player.setPlayWhenReady(true);
        }
    }


    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Like retry, but it leaves the rebuilt player paused at its default position.
     */
    public void stop() {
        if (player != null) {
            player.stop();
            releasePlayer();
            initializePlayer();
            if (player == null) {
                return;
            }
            player.seekToDefaultPosition();
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Unlike stop, keeps the same player and source and only moves to the default position and
     * pauses.
     */
    public void complete() {
        if (player != null) {
            player.seekToDefaultPosition();
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Holds the volume last read by the step methods; volumeVal is the step size.
     */
    float volume = 0.0f;
    float volumeVal = 0.2f;

    /**
     * Unmuting always sets full volume 1, not the level that was set before muting.
     */
    public void setMute(boolean isMute) {
        if (player == null) {
            return;
        }
        if (isMute == true) {
            player.setVolume(0);
        } else {
            player.setVolume(1);
        }
    }

    /**
     * True only for an exact 0, which setMute(true) and volumeMinus produce.
     */
    public boolean isMute() {
        if (player == null) {
            return false;
        }

        if (player.getVolume() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Adds one step to the current volume, e.g. 0.6 becomes 0.8, then re-reads the value the
     * player reports.
     */
    public void volumePlus() {
        if (player != null) {
            volume = player.getVolume();
            player.setVolume(volume + volumeVal);
            volume = player.getVolume();

        }
    }

    /**
     * Steps down by 0.2 while above 0.2, e.g. 0.5 becomes 0.3; at 0.2 or below it mutes to 0, so
     * the volume never goes negative.
     */
    public void volumeMinus() {
        if (player != null) {

            volume = player.getVolume();
            if (volume > volumeVal) {
                player.setVolume(volume - volumeVal);
            } else {
                setMute(true);
            }

            volume = player.getVolume();
        }

    }

    /**
     * Only when the context is an Activity: turns it to landscape and hides its status bar.
     */
    public void fullscreen() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Step in milliseconds for rewind and fastForward.
     */
    int seekMoveTime = 5000;

    public void rewind() {


        if (player == null) {
            return;
        }


        long currentPosition = player.getCurrentPosition();
        int currentWindowIndex = player.getCurrentWindowIndex();
        long duration = player.getDuration();
        Timeline currentTimeline = player.getCurrentTimeline();
        Logger.d("currentPosition : " + currentPosition + " currentWindowIndex : " + currentWindowIndex + "duration : " + duration + "currentTimeline : " + currentTimeline.toString());

        Logger.d("currentPosition : " + currentPosition
                + " move time : "  + (Math.max(player.getCurrentPosition() -  seekMoveTime, 0)));
        // Clamped at 0, so from 3000 ms it seeks to 0 instead of -2000.
        player.seekTo(Math.max(player.getCurrentPosition() - seekMoveTime, 0));

    }

    public void fastForward() {
        if (player == null) {
            return;
        }
        long currentPosition = player.getCurrentPosition();
        int currentWindowIndex = player.getCurrentWindowIndex();
        long duration = player.getDuration();
        Timeline currentTimeline = player.getCurrentTimeline();
        Logger.d("currentPosition : " + currentPosition + " currentWindowIndex : " + currentWindowIndex + "duration : " + duration + "currentTimeline : " + currentTimeline.toString());

        Logger.d("currentPosition : " + currentPosition
                + " move time : "  + (Math.max(player.getCurrentPosition() -  seekMoveTime, 0)));

        // Capped at the duration: at 58000 ms of a 60000 ms video the target 63000 becomes 60000.
        long seekPositionMs = player.getCurrentPosition() + seekMoveTime;
        if (duration <= seekPositionMs) {
            seekPositionMs = Math.min(seekPositionMs, duration);
        }
        Logger.d("seekPositionMs : "  + seekPositionMs);
        player.seekTo(seekPositionMs);
    }


    /**
     * Uses the application context, so the toast is not tied to an Activity; context must be
     * non-null, which initializePlayer checks before it can get here.
     */
    private void showToast(String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG)
                .show();
    }


    /**
     * These Player.EventListener callbacks only log; reactions to playback belong in the listener
     * passed to addPlayerListener.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Logger.d("onTimelineChanged start ");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Logger.d("onTracksChanged start ");

    }


    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Logger.d("onLoadingChanged start isLoading : " + isLoading);
    }


    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Logger.d("onPlayWhenReadyChanged start playWhenReady : " + playWhenReady + "reason : " + reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Logger.d("onPlaybackStateChanged state : " + state);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Logger.d("onRepeatModeChanged start repeatMode : " + repeatMode);
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // getRendererException() is only valid for renderer errors
        Logger.d("onPlayerError start error : " + (e.type == ExoPlaybackException.TYPE_RENDERER ? e.getRendererException().toString() : e.toString()));
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Logger.d("onPositionDiscontinuity start ");

    }


    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger.d("onPlaybackParametersChanged start ");

    }


}
