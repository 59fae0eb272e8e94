package com.player.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The launcher activity: a full-screen video area that the overlays are shown over.
 */
public class PlayerActivity extends Activity {
    public static PlayerActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(new FrameLayout(this));
    }
}
