package com.player.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void startsWithItsVideoArea() {
        Device device = Device.start();
        ViewGroup content = device.activity.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
        assertSame(device.activity, PlayerActivity.instance);
    }

    @Test
    public void aLockedFirstCategoryPlaysNothingAtTheStart() throws Exception {
        Device.resetState();
        // The third field, 1234, locks group A. Because A is the first category, nothing plays at
        // start and no player is built.
        MySettings.get().saveChannelUrl(ChannelDataTest.file("locked.txt", "A,#genre#,1234\nA1,http://a/1\nB,#genre#\nB1,http://b/1\n"));
        Device device = Device.start();
        assertNull(device.activity.videoView.mediaPlayer);
    }
}
