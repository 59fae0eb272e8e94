package com.player.views;

import android.content.Context;

import com.player.views.media.IjkVideoView;

/**
 * The second video view, a player of the same kind under the names its callers use.
 */
public class GVideoPlayer extends IjkVideoView {

    public GVideoPlayer(Context context) {
        super(context);
    }

    /**
     * False while no player has been made yet.
     */
    public boolean isPlayerPlaying() {
        return isPlaying();
    }

    public void pausePlayer() {
        pause();
    }
}
