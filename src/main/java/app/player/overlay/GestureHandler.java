/*
 * Turns touch gestures on the player into actions. A long press opens the channel menu, and a
 * single tap opens one of two channel list styles. Horizontal scrolls seek or switch through the
 * player activity. Vertical scrolls switch channels on the right half of the screen or set the
 * music stream volume on the left. Switching and seeking run only while the static gestureArmed
 * flag is true, and every onScroll clears it, so each arming gives at most one such action. Volume
 * changes run on every vertical scroll.
 */
package app.player.overlay;

import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import c.c.a.a.l0.chunked.HexXorDecoder;
import app.strings.secondary.StringDecoderFour;

import app.codec5.ChannelList;

import com.player.activity.MyApplication;
import com.player.activity.PlayerActivity;

import setting.MySettings;

public class GestureHandler implements GestureDetector.OnGestureListener {

    /**
     * onScroll acts on switch and seek gestures only while this is true, and sets it to false at
     * the end of every scroll event.
     */
    public static boolean gestureArmed;
    public ChannelListOverlay overlay;
    public ChannelListPopup channelPopup;
    public Runnable hideVolumeTask;
    /**
     * The volume index last set by a swipe, kept between 0 and maxVolume. This class never reads
     * the stream's actual volume into it.
     */
    public static int currentVolume;
    public ChannelMenu menu;
    public TextView volumeText;
    public int maxVolume;
    /**
     * The fractional volume step left over from earlier scroll events, carried so that slow swipes
     * still add up to whole steps.
     */
    public float volumeRemainder;
    public Handler handler = new Handler();
    public AudioManager audioManager;
    /**
     * Slice 0..5 gives the system service name, slice 5..9 the volume label prefix, and slice
     * 9..10 its suffix.
     */
    private static final short[] encodedStrings = {871, 883, 866, 879, 873, -27402, -27958, 805, 805, 1799};
    /**
     * Has no methods, but every use in onScroll and onSingleTapUp casts it to
     * PlayerActivity.PlayerGestureCallback, so any other implementation throws ClassCastException.
     */
    public GestureHandler.GestureCallback gestureCallback;
    public interface GestureCallback { }

    public void hideVolumeText() {
        volumeText.setVisibility(View.GONE);
    }

    public GestureHandler(ChannelListOverlay overlay, ChannelListPopup channelListPopup, ChannelMenu menu, ControlPanel controlPanel, TextView textView) {
        this.overlay = overlay;
        this.channelPopup = channelListPopup;
        this.menu = menu;
        this.volumeText = textView;
        // maxVolume is read once here and used as the divisor for the percentage, so a maximum of
        // 0 would make onScroll divide by zero.
        audioManager = (AudioManager) MyApplication.context.getSystemService(HexXorDecoder.decode(encodedStrings, 0, 5, 774));
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // menu.ascending is cleared before showMenu, so the menu opens with that flag off.
        menu.ascending = false;
        menu.showMenu();
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // Once armed, a scroll event triggers at most one switch or seek action.
        if (gestureArmed) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                // GestureDetector reports distanceX as the previous x minus the current x, so a
                // positive value is a leftward finger move.
                if (distanceX > 0) {
                    if (gestureCallback != null) {
                        PlayerActivity.PlayerGestureCallback activityCallback = (PlayerActivity.PlayerGestureCallback) gestureCallback;
                        // When seeking is enabled, quickSeek without the seek-back option seeks in
                        // one step; otherwise onSeekGesture handles it. When seeking is disabled,
                        // the swipe goes to onSwipeLeft.
                        if (ChannelList.seekEnabled) {
                            if (ChannelList.quickSeek && !activityCallback.activity.settings.isShowSeekBack()) {
                                activityCallback.activity.onSeekLeft();
                            } else {
                                activityCallback.activity.onSeekGesture();
                            }
                        } else {
                            PlayerActivity.onSwipeLeft(activityCallback.activity);
                        }
                    }
                } else {
                    if (gestureCallback != null) {
                        PlayerActivity.PlayerGestureCallback activityCallback = (PlayerActivity.PlayerGestureCallback) gestureCallback;
                        if (ChannelList.seekEnabled) {
                            if (ChannelList.quickSeek && !activityCallback.activity.settings.isShowSeekBack()) {
                                activityCallback.activity.onSeekRight();
                            } else {
                                activityCallback.activity.onSeekGesture();
                            }
                        } else {
                            PlayerActivity.onSwipeRight(activityCallback.activity);
                        }
                    }
                }
            } else {
                // vertical swipes on the right half switch channels
                if (motionEvent.getX() > (Dimens.screenSize.x / 2)) {
                    // A positive distanceY is an upward finger move. The reverse switch style
                    // swaps which of onSwipeUp and onSwipeDown that move calls.
                    if (distanceY > 0) {
                        if (MySettings.get().isReverseSwitchStyle()) {
                            if (gestureCallback != null) {
                                PlayerActivity.PlayerGestureCallback activityCallback = (PlayerActivity.PlayerGestureCallback) gestureCallback;
                                PlayerActivity.onSwipeDown(activityCallback.activity);
                            }
                        } else {
                            if (gestureCallback != null) {
                                PlayerActivity.PlayerGestureCallback activityCallback = (PlayerActivity.PlayerGestureCallback) gestureCallback;
                                PlayerActivity.onSwipeUp(activityCallback.activity);
                            }
                        }
                    } else {
                        if (!MySettings.get().isReverseSwitchStyle()) {
                            if (gestureCallback != null) {
                                PlayerActivity.PlayerGestureCallback activityCallback = (PlayerActivity.PlayerGestureCallback) gestureCallback;
                                PlayerActivity.onSwipeDown(activityCallback.activity);
                            }
                        } else {
                            if (gestureCallback != null) {
                                PlayerActivity.PlayerGestureCallback activityCallback = (PlayerActivity.PlayerGestureCallback) gestureCallback;
                                PlayerActivity.onSwipeUp(activityCallback.activity);
                            }
                        }
                    }
                }
            }
        }
        // Checked separately from gestureArmed, so volume follows every vertical scroll event on
        // the left half, armed or not.
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            // vertical swipes on the left half change the volume
            if (motionEvent.getX() < (Dimens.screenSize.x / 2)) {
                // A swipe of one third of the screen height spans the full volume range. For
                // example, 100 px on a 1080 px screen with a max of 15 gives 100*3*15/1080 = 4.
                // The fraction of a step that a small move leaves carries over to the next move.
                volumeRemainder += distanceY * 3 * maxVolume / Dimens.screenSize.y;
                // The cast truncates toward zero, so 4.17 gives 4 and leaves 0.17, and -2.6 gives
                // -2 and leaves -0.6.
                int delta = (int) volumeRemainder;
                volumeRemainder -= delta;
                currentVolume = currentVolume + delta;
                // Clamps to the valid range; for example, with a maximum of 15, a value of 18
                // becomes 15 and a value of -3 becomes 0.
                currentVolume = Math.min(maxVolume, currentVolume);
                currentVolume = Math.max(0, currentVolume);
                // Flag 0 sets the volume without showing the system volume UI; the text view below
                // serves as the indicator instead.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                volumeText.setTextSize(0, Dimens.textSize * 3 / 2);
                String text = ObfuscationHelper.decodeShorts(encodedStrings, 5, 4, 773);
                // The percentage uses integer division, so index 7 of 15 shows 46.
                volumeText.setText(new StringBuilder(text).append(currentVolume * 100 / maxVolume).append(StringDecoderFour.decodeXorShorts(encodedStrings, 9, 1, 1826)).toString());
                volumeText.setVisibility(View.VISIBLE);
                // The hide task is created once and reposted 2000 ms after the latest change, so
                // the text stays visible while the swipe continues.
                if (null == hideVolumeTask) {
                    hideVolumeTask = new HideVolumeRunnable(this);
                } else {
                    handler.removeCallbacks(hideVolumeTask);
                }
                handler.postDelayed(hideVolumeTask, 2000);
            }
        }
        gestureArmed = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // With the ShiJi style off, the overlay opens with autoFocus cleared; with it on, the
        // popup list opens instead. The activity is told of the tap in both cases.
        if (!MySettings.get().isShiJiListStyle()) {
            overlay.autoFocus = false;
            overlay.showPopup();
        } else {
            channelPopup.show();
        }
        if (gestureCallback != null) {
            PlayerActivity.onSingleTap(((PlayerActivity.PlayerGestureCallback) gestureCallback).activity);
        }
        return false;
    }
}
