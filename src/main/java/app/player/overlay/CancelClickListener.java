/*
 * Sends clicks on the confirm popup's dismiss button to ConfirmPopup.onCancelClick, which closes
 * the popup and resumes the player. Alongside it sit static helpers that each cast Object
 * arguments to an Android, player or String type and make one call on it. A wrong type throws
 * ClassCastException. decodeShortString builds a string by XOR-ing a slice of shorts with a key.
 */
package app.player.overlay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.player.views.media.IjkVideoView;

import java.io.File;
import java.util.ArrayList;

import setting.MySettings;


import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CancelClickListener implements View.OnClickListener {

    public static boolean addToList(Object list, Object element) {
        return ((ArrayList) list).add(element);
    }

    public static File filesDirOf(Object activity) {
        return ((Activity) activity).getFilesDir();
    }

    public static void setErrorListenerOf(Object videoView, Object listener) {
        ((IjkVideoView) videoView).setOnErrorListener((IMediaPlayer.OnErrorListener) listener);
    }

    public static int indexOfChildOf(Object parent, Object child) {
        return ((ViewGroup) parent).indexOfChild((View) child);
    }

    public static void setItemAnimatorOf(Object recyclerView, Object animator) {
        ((RecyclerView) recyclerView).setItemAnimator((RecyclerView.ItemAnimator) animator);
    }

    public static int lastIndexOfString(Object text, Object part) {
        return ((String) text).lastIndexOf((String) part);
    }

    public static void setVideoPathOf(Object videoView, Object path) {
        ((IjkVideoView) videoView).setVideoPath((String) path);
    }

    /**
     * The popup must be non-null, since onClick forwards to it without a check.
     */
    public CancelClickListener(ConfirmPopup confirmPopup) {
        this.popup = confirmPopup;
    }

    public static int counter;

    public static void seekToOf(Object player, long position) {
        ((IMediaPlayer) player).seekTo(position);
    }

    private final ConfirmPopup popup;

    @Override
    public final void onClick(View view) {
        popup.onCancelClick(view);
    }

    public static void startActivityForResultOf(Object host, Object intent, int requestCode) {
        ((Activity) host).startActivityForResult((Intent) intent, requestCode);
    }

    public static int mediaCodecOf(Object settings) {
        return ((MySettings) settings).getMediaCodec();
    }

    /**
     * Drawable.createFromPath returns null when the file cannot be opened or decoded, so callers
     * must handle a null result.
     */
    public static Drawable drawableFromPath(Object path) {
        return Drawable.createFromPath((String) path);
    }

    /**
     * Builds a string of length chars from data[offset] to data[offset + length - 1], each being
     * the element XOR key narrowed to a 16-bit char. A slice past the array end throws
     * ArrayIndexOutOfBoundsException, and length 0 gives an empty string.
     */
    public static String decodeShortString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int fixedValue() {
        return -9028;
    }
}
