package com.player.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void startsWithItsVideoArea() {
        Device device = Device.start();
        ViewGroup content = device.activity.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
        assertSame(device.activity, PlayerActivity.instance);
    }
}
