/*
 * Pairs a ControlPanel with an IjkVideoView and, on each view click, calls onVideoTouched with
 * that video view first and the clicked view second.
 */
package app.player.overlay;

import android.view.View;

import com.player.views.media.IjkVideoView;

public final class PlayerClickListener implements View.OnClickListener {
    private final ControlPanel controller;
    private final IjkVideoView videoView;

    public PlayerClickListener(ControlPanel controller, IjkVideoView videoView) {
        this.controller = controller;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        controller.onVideoTouched(videoView, view);
    }
}
