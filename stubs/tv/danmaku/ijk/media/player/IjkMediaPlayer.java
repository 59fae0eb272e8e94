// Stand-in for ijkplayer's IjkMediaPlayer (native, not served): it renders nothing, but keeps the
// state that its calls give it (options, path, started or paused, a position that runs with the
// main looper's clock while started, seeks, released) and calls its error listener for a path it
// can't open (empty, or a file that does not exist). Its streams are live, with no length (0, as
// ijkplayer reports a live stream), except a local HLS playlist that ends (#EXT-X-ENDLIST): that is
// on demand and has its segments' length. None completes.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public final Map<String, Long> options = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean started;
    private boolean released;
    private long position;
    private long startedAt;
    private long duration;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDataSource(String path) {
        this.path = path;
        position = 0;
        started = false;
        duration = length(path);
        // Only a null, empty or missing absolute path errors; URLs and relative paths never do,
        // unlike ijkplayer, which reports any source it can't open.
        if (path == null || path.isEmpty() || path.startsWith("/") && !new File(path).exists()) {
            handler.post(() -> {
                if (errorListener != null) {
                    errorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    /** The length in ms of a local HLS playlist that ends; 0 for anything else (live). */
    private static long length(String path) {
        long ms = 0;
        try {
            String text = path != null && path.endsWith(".m3u8") ? Files.readString(new File(path).toPath()) : "";
            for (String line : text.contains("#EXT-X-ENDLIST") ? text.split("\n") : new String[0]) {
                if (line.startsWith("#EXTINF:")) {
                    ms += (long) (Double.parseDouble(line.substring(8).split(",")[0].trim()) * 1000);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return ms;
    }

    @Override
    public String getDataSource() {
        return path;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void start() {
        if (released || path == null || started) {
            return;
        }
        started = true;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        started = false;
    }

    @Override
    public void seekTo(long ms) {
        // Takes effect at once, whereas ijkplayer seeks asynchronously.
        position = ms;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public boolean isPlaying() {
        return started;
    }

    @Override
    public long getCurrentPosition() {
        return started ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void release() {
        released = true;
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }
}
