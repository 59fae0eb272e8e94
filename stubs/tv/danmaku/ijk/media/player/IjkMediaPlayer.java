// Stand-in for ijkplayer's IjkMediaPlayer (native, not served): it renders nothing, but keeps the
// state that its calls give it (options, path, started or paused, a position that runs with the
// main looper's clock while started, seeks, released) and calls its error listener for a path it
// can't open (empty, or a file that does not exist). Its streams are live: they have no length and
// never complete.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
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
        if (path == null || path.isEmpty() || path.startsWith("/") && !new File(path).exists()) {
            handler.post(() -> {
                if (errorListener != null) {
                    errorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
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
        return 0;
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
