/*
 * Gathers static bridges. Most of them take Object arguments, cast each to a concrete view,
 * player, handler, popup or settings type and forward one call, returning its result if there is
 * one. A mismatched argument fails with ClassCastException.
 */
package com.zalmemex.engine;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.player.overlay.ChannelListOverlay;
import app.player.overlay.ChannelListPopup;

import androidx.recyclerview.widget.RecyclerView;

import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;

import net.almenex.mpc;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class R$string {
    public static boolean enabled = true;
    /**
     * Aliases the app_name entry among another R class's layout ids.
     */
    public static final int app_name = com.xihongshi.live.R.layout.app_name;

    public static void applyScreenScale(Object view, int scale) {
        ((IjkVideoView) view).setScreenScale(scale);
    }

    /**
     * Returns whatever the listener's onError returns, passing what and extra through unchanged.
     */
    public static boolean dispatchError(Object listener, Object player, int what, int extra) {
        return ((IMediaPlayer.OnErrorListener) listener).onError((IMediaPlayer) player, what, extra);
    }

    public static void stopPlayback(Object player) {
        ((GVideoPlayer) player).stopPlayback();
    }

    /**
     * The result is Handler.postDelayed's: true when the Runnable was queued to run after delay
     * milliseconds.
     */
    public static boolean postDelayedTask(Object handler, Object task, long delay) {
        return ((Handler) handler).postDelayed((Runnable) task, delay);
    }

    public static int getWidth(Object view) {
        return ((LinearLayout) view).getWidth();
    }

    public static void refreshSelection(Object popup) {
        ((ChannelListPopup) popup).refreshSelection();
    }

    public static void attachLayoutManager(Object recyclerView, Object layoutManager) {
        ((RecyclerView) recyclerView).setLayoutManager((RecyclerView.LayoutManager) layoutManager);
    }

    public static mpc obtainPlayer() {
        return mpc.getInstance();
    }

    public static String getSplashPath(Object settings) {
        return ((MySettings) settings).getSplashPng();
    }

    public static boolean isPopupShowing(Object overlay) {
        return ((ChannelListOverlay) overlay).isPopupShowing();
    }

    /**
     * gravity, x and y go straight to PopupWindow.showAtLocation, which places the popup relative
     * to anchor's window.
     */
    public static void showPopupAt(Object popup, Object anchor, int gravity, int x, int y) {
        ((PopupWindow) popup).showAtLocation((View) anchor, gravity, x, y);
    }

    public static int defaultCode() {
        return 0;
    }

    // XORs each element of the slice with the key and returns the result as a string
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Key 7 maps element 79 to 72 ('H'); a slice that runs past the end of the array
            // throws.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
