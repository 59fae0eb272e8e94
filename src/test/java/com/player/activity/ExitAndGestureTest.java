package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class ExitAndGestureTest {
    /**
     * Group A has two channels and its A2 has two lines split by '#'. The "$HD" tag is not part of
     * the address that plays, and the sideways swipe in the gesture test reaches the second line,
     * a/2b.
     */
    static final String LIST = "A,#genre#\nA1,http://a/1\nA2,http://a/2$HD#http://a/2b\nB,#genre#\nB1,http://b/1\n";

    static Device start() throws Exception {
        Device.resetState();
        MySettings.get().saveChannelUrl(ChannelDataTest.file("list.txt", LIST));
        return Device.start();
    }

    static String playing(Device device) {
        return device.activity.videoView.mediaPlayer.getDataSource();
    }

    @Test
    public void backAsksBeforeExitingAndItsOtherButtonGoesOnPlaying() throws Exception {
        Device device = start();
        device.send("back");
        assertTrue(device.activity.confirm.popupWindow.isShowing());
        // Pausing first makes the check below prove that the other button resumes playback.
        device.activity.videoView.pause();
        device.tap(device.activity.confirm.dismissButton);
        assertFalse(device.activity.confirm.popupWindow.isShowing());
        assertTrue(device.activity.videoView.isPlaying());
        assertFalse(device.activity.isFinishing());

        device.send("back");
        device.tap(device.activity.confirm.actionButton);
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void quickExitLeavesAtOnce() throws Exception {
        Device.resetState();
        // One toggle from the defaults selects the quick exit, so back finishes with no confirm
        // window.
        MySettings.get().toggleExitStyle();
        Device device = start();
        device.send("back");
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void downAndUpChangeChannelWithinTheGroupOrAcrossAll() throws Exception {
        Device device = start();
        assertEquals("http://a/1", playing(device));
        device.send("down");
        assertEquals("http://a/2", playing(device));
        // Within group A, down wraps from the last channel, A2, to the first, A1.
        device.send("down");
        assertEquals("http://a/1", playing(device));
        device.send("up");
        assertEquals("http://a/2", playing(device));
        MySettings.get().toggleSwitchChannelInAll();
        // With switching across all groups, down from A2 passes into group B.
        device.send("down");
        assertEquals("http://b/1", playing(device));
        // This toggle reverses the keys, so down now goes back from B1 to A2.
        MySettings.get().toggleSwitchStyle();
        device.send("down");
        assertEquals("http://a/2", playing(device));
    }

    @Test
    public void swipeUpOnTheLeftHalfRaisesTheVolumeAndShowsItsLabelForTwoSeconds() throws Exception {
        Device device = start();
        AudioManager audio = (AudioManager) device.activity.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume label is the video area's third child.
        TextView label = (TextView) device.activity.videoArea.getChildAt(2);
        // a third of the screen's height is the whole range: 80 of 720 px is a third of it, in small moves
        device.send("swipe 300 500 300 420");
        assertEquals(before + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, label.getVisibility());
        // The 2.5 s wait is past the label's two seconds.
        device.send("wait 2.5");
        assertEquals(View.GONE, label.getVisibility());
    }

    @Test
    public void swipesOnTheRightHalfChangeChannelAndAcrossChangeLine() throws Exception {
        Device device = start();
        // At x 1000 this is the right half of the 1280 px screen. A downward swipe acts as the
        // down key.
        device.send("swipe 1000 300 1000 600");
        assertEquals("http://a/2", playing(device));
        device.send("swipe 1000 600 1000 300");
        assertEquals("http://a/1", playing(device));
        device.send("down");
        // A horizontal swipe changes the line and keeps the channel, A2.
        device.send("swipe 900 300 400 300");
        assertEquals("http://a/2b", playing(device));
    }

    @Test
    public void tapOpensTheListAndLongPressTheMenu() throws Exception {
        Device device = start();
        device.send("tap 640 360");
        assertTrue(device.activity.overlay.isPopupShowing());
        assertEquals(-1, app.player.overlay.ChannelListOverlay.focusArea);
        // Waits past ten seconds so the list the tap opened has gone before the long press.
        device.send("wait 11");
        device.send("longpress 640 360");
        assertTrue(device.activity.menu.menuPopup.isShowing());
    }
}
