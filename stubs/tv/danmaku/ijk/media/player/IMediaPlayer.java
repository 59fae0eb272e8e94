// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, a native renderer
// that no registry serves): the members that the program calls, nothing more.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * Unlike ijkplayer's, this declares no checked IOException.
     */
    void setDataSource(String path);

    String getDataSource();

    void setDisplay(SurfaceHolder holder);

    void start();

    void pause();

    void seekTo(long ms);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void release();

    void setOnErrorListener(OnErrorListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }
}
