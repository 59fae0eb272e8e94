package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.codec5.ChannelList;
import app.player.overlay.ChannelListPopup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import setting.MySettings;

/** The left-right channel list: groups 0 favourites, 1 A, 2 B, 3 C (locked with a key). */
@RunWith(RobolectricTestRunner.class)
public class ChannelPopupTest {
    static Device start() throws Exception {
        Device.resetState();
        MySettings.get().saveChannelUrl(ChannelDataTest.file("popup.txt", "A,#genre#\nA1,http://a/1\nA2,http://a/2\n"
                + "A3,http://a/3\nB,#genre#\nB1,http://b/1\nB2,http://b/2\nC,#genre#,1234\nC1,http://c/1\n"));
        MySettings.get().toggleShiJiListStyle();
        return Device.start();
    }

    static String path(Device device) {
        return device.activity.videoView.mediaPlayer.getDataSource();
    }

    /** The row that has the focus, -1 for none. */
    static int focusedRow(Device device) {
        View focused = device.activity.popup.channelList.findFocus();
        return focused == null ? -1 : device.activity.popup.channelList.getChildAdapterPosition(focused);
    }

    @Test
    public void okAndATapOpenTheListAtThePlayingChannel() throws Exception {
        Device device = start();
        device.send("down");
        device.send("ok");
        assertTrue(device.activity.popup.isShowing());
        assertTrue(device.screen().contains("[popup 1] A | 1 | A1 | A2 | 3 | A3"));
        assertEquals(1, focusedRow(device));
        for (String line : new String[] {"wait 11", "down", "tap 640 360"}) device.send(line);
        assertTrue(device.activity.popup.isShowing());
        assertEquals(2, focusedRow(device));
    }

    @Test
    public void rightAndTheButtonsChangeTheGroup() throws Exception {
        Device device = start();
        device.send("ok");
        device.send("right");
        assertTrue(device.screen().contains("[popup 1] B | 4 | B1 | 5 | B2\n"));
        assertEquals(0, focusedRow(device));
        device.tap(device.activity.popup.prevButton);
        assertTrue(device.screen().contains("[popup 1] A | "));
    }

    @Test
    public void okOnARowPlaysThatChannel() throws Exception {
        Device device = start();
        for (String key : new String[] {"ok", "right", "down", "ok"}) device.send(key);
        assertEquals("http://b/2", path(device));
        assertEquals(2, ChannelList.defaultGroup);
        assertTrue(device.screen().contains("[popup 1] B | 4 | B1 | B2\n"));
    }

    @Test
    public void menuAndALongPressToggleTheFavourite() throws Exception {
        Device device = start();
        for (String key : new String[] {"ok", "down", "menu"}) device.send(key);
        assertTrue(MySettings.get().isChannelFavored(PlayerActivity.channels.get(1).channels.get(1)));
        assertEquals("A2", PlayerActivity.channels.get(0).channels.get(0).name);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("A2"));
        device.send("hold ok");
        assertTrue(PlayerActivity.channels.get(0).channels.isEmpty());
        assertEquals("http://a/1", path(device));
    }

    @Test
    public void favouriteRemovedInTheFavouritesGroupLeavesItsRowAndTheFocus() throws Exception {
        Device device = start();
        for (String key : new String[] {"ok", "menu", "down", "menu", "left", "down", "menu"}) device.send(key);
        assertTrue(device.screen().contains("[popup 1] 收藏 | 1 | A1\n"));
        assertEquals(0, focusedRow(device));
        device.send("menu");
        assertTrue(PlayerActivity.channels.get(0).channels.isEmpty());
    }

    @Test
    public void upAndDownWrapAround() throws Exception {
        Device device = start();
        device.send("ok");
        device.send("up");
        assertEquals(2, focusedRow(device));
        device.send("ok");
        assertEquals("http://a/3", path(device));
        device.send("down");
        device.send("ok");
        assertEquals("http://a/1", path(device));
    }

    @Test
    public void lockedGroupShowsOnePlaceholderThatNeitherPlaysNorFavours() throws Exception {
        Device device = start();
        for (String key : new String[] {"ok", "left", "left", "ok", "menu"}) device.send(key);
        assertTrue(device.screen().contains("[popup 1] C | *"));
        assertEquals(1, device.activity.popup.adapter.getItemCount());
        assertEquals("http://a/1", path(device));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hidesAfterTenQuietSecondsAndReopensAtThePlayingChannel() throws Exception {
        Device device = start();
        for (String key : new String[] {"ok", "right", "wait 9", "down", "wait 9"}) device.send(key);
        assertTrue(device.activity.popup.isShowing());
        device.send("wait 1");
        assertFalse(device.activity.popup.isShowing());
        assertEquals(1, ChannelListPopup.groupIndex);
        device.send("ok");
        assertTrue(device.activity.popup.isShowing());
        assertTrue(device.screen().contains("[popup 1] A | "));
    }
}
