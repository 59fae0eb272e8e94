/*
 * Calls ChannelMenu.resetState when the popup it listens to is dismissed, and also holds a set of
 * static helpers. Most helpers take Object arguments, cast them to a fixed type such as
 * MySettings, ControlPanel, IMediaPlayer or ChannelList, and make one call. A wrong argument type
 * therefore fails with ClassCastException at run time.
 */
package app.player.overlay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Map;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.codec5.ChannelList;
import app.codec6.PlaybackUtils;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public static int selectedIndex;
    private final ChannelMenu menu;

    public PopupDismissListener(ChannelMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss() {
        menu.resetState();
    }

    // XORs each code unit of the slice with the key
    public static String decodeString(short[] src, int srcOff, int len, int key) {
        // The result has exactly len characters, so a len of 0 gives an empty string. A srcOff
        // plus len beyond src.length throws ArrayIndexOutOfBoundsException.
        char[] dst = new char[len];
        for (int i = 0; i < len; i++) {
            // The short is sign-extended to int before the XOR, and the char cast keeps only the
            // low 16 bits, so only the low 16 bits of key affect the result.
            dst[i] = (char) (src[srcOff + i] ^ key);
        }
        return new String(dst);
    }

    public static long toLong(Object obj) {
        // Throws ClassCastException if obj is not a String.
        return PlaybackUtils.parseLong((String) obj);
    }

    public static int getDefaultCode() {
        return 0x21ca;
    }

    public static int getAppointment2(Object settings, int index) {
        return ((MySettings) settings).getAppointment(index);
    }

    public static void setPopupBackground(Object popup, Object drawable) {
        ((PopupWindow) popup).setBackgroundDrawable((Drawable) drawable);
    }

    public static void resetController(Object controller) {
        ((ControlPanel) controller).resetHideTimer();
    }

    public static void releasePlayer(Object player) {
        ((IMediaPlayer) player).release();
    }

    public static CharSequence getText2(Object view) {
        return ((TextView) view).getText();
    }

    public static void setMargins2(Object params, int left, int top, int right, int bottom) {
        ((FrameLayout.LayoutParams) params).setMargins(left, top, right, bottom);
    }

    public static boolean isNotANumber(double value) {
        return Double.isNaN(value);
    }

    public static Map getMapOf(Object channelList, int index) {
        return ((ChannelList) channelList).getChannelsByGroup(index);
    }

    public static boolean isFocusable2(Object view) {
        return ((View) view).isFocusable();
    }

    public static boolean isUseP2P2(Object settings) {
        return ((MySettings) settings).isUseP2P();
    }
}
