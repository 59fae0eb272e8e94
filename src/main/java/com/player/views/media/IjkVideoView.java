package com.player.views.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The main video view: plays a path on an IMediaPlayer made with the saved decoder choice, on
 * its own surface, in the saved aspect ratio.
 */
public class IjkVideoView extends SurfaceView implements SurfaceHolder.Callback {
    public IMediaPlayer mediaPlayer;
    /** Set when the decoder choice changed: the next path gets a new player. */
    public boolean needsReload;
    /**
     * Read once when the view is built; later changes arrive through setScreenScale.
     */
    private int screenScale;
    private SurfaceHolder surface;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnCompletionListener completionListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        screenScale = MySettings.get().getScreenScale();
    }

    public void setVideoPath(String path) {
        // A player is made only the first time or after needsReload. Otherwise the current player
        // just gets the new path.
        if (mediaPlayer == null || needsReload) {
            stopPlayback();
            IjkMediaPlayer player = new IjkMediaPlayer();
            // Decoders: 0 software, 1 hardware, 2 native, 3 built-in, 4 smart (hardware first).
            int codec = MySettings.get().getMediaCodec();
            // Only hardware (1) and smart (4) turn on the "mediacodec" option. Every other choice
            // gets 0.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", codec == 1 || codec == 4 ? 1 : 0);
            // Listeners set before the player existed are kept in fields, so they carry over to
            // each new player.
            player.setOnErrorListener(errorListener);
            player.setOnCompletionListener(completionListener);
            // The surface may still be null here; surfaceCreated attaches it later.
            player.setDisplay(surface);
            mediaPlayer = player;
            needsReload = false;
        }
        mediaPlayer.setDataSource(path);
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
        }
    }

    public int getDuration() {
        // The long is cut to int, which holds at most 2,147,483,647 ms, about 24.8 days.
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition();
    }

    /** The player reports no buffer level. */
    public int getBufferPercentage() {
        return 0;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so later calls do nothing and the next setVideoPath builds a fresh player.
            mediaPlayer = null;
        }
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    /**
     * 0 fills the screen, 1 keeps the video's own size (which the player does not report, so it
     * fills too), 2 is 16:9 and 3 is 4:3.
     */
    public void setScreenScale(int scale) {
        screenScale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 16:9 in 1440x1440, 1440 is not above 1440 x 1.778, so height becomes 1440 / 1.778 =
        // 810. For 4:3 in 1920x1080, 1920 is above 1080 x 1.333 = 1440, so width becomes 1440.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        if (screenScale == 2 || screenScale == 3) {
            float ratio = screenScale == 2 ? 16f / 9 : 4f / 3;
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (mediaPlayer != null) {
            // Detached so the player stops drawing to a surface that is gone.
            mediaPlayer.setDisplay(null);
        }
    }
}
