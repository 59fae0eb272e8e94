package com.player.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.codec5.Channel;
import app.codec5.ChannelList;
import app.codec5.Program;
import app.codec6.PlaybackUtils;
import app.player.config.PlaybackConfig;
import app.player.codec6.ProgramGuide;
import app.player.overlay.ChannelListOverlay;
import app.player.overlay.Dimens;

import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.xihongshi.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import setting.MySettings;

/**
 * The launcher activity: a full-screen video area that the overlays are shown over.
 */
public class PlayerActivity extends Activity {
    public static PlayerActivity instance;
    public static ChannelList channels;
    public String channelSource;
    public MySettings settings;
    public FrameLayout videoArea;
    public IjkVideoView videoView;
    public GVideoPlayer secondVideoView;
    /** The column channel list. */
    public ChannelListOverlay overlay;
    /** Message 1003: all data was cleared, load the channel list again. */
    public Handler mainHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1003) {
            loadChannels();
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Dimens.init(this);
        settings = MySettings.get();
        ChannelList.cachePath = getCacheDir().getPath();
        videoArea = new FrameLayout(this);
        videoView = new IjkVideoView(this);
        videoArea.addView(videoView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        secondVideoView = new GVideoPlayer(this);
        secondVideoView.setVisibility(View.GONE);
        videoArea.addView(secondVideoView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        setContentView(videoArea);
        loadChannels();
        if (ChannelList.defaultGroup >= channels.size()) {
            ChannelList.defaultGroup = channels.size() > 1 ? 1 : 0;
            ChannelList.defaultChannel = 0;
        }
        play(ChannelList.defaultGroup, ChannelList.defaultChannel);
        PlayerActivityCallback callback = new PlayerActivityCallback(this);
        overlay = new ChannelListOverlay(this, channels);
        ChannelListOverlay.callback = callback;
        // the highlighted channel's guide is loaded, and its row shows the programme on air
        overlay.selectionListener = (group, channel) -> {
            if (channel >= 0 && channel < overlay.groups.get(group).channels.size()) {
                ProgramGuide.load(overlay.groups.get(group).channels.get(channel));
                overlay.channelAdapter.notifyItemChanged(channel);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!MySettings.get().isShiJiListStyle()) {
                overlay.selectionListener.onSelectionChanged(ChannelListOverlay.groupIndex, ChannelListOverlay.channelIndex);
                overlay.autoFocus = true;
                overlay.showPopup();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The screens take the rebuilt PlayerActivity.channels.
     */
    public void refreshChannels() {
        overlay.groups = channels;
        overlay.reset();
    }

    /**
     * The column list closed. Its selection is back at the channel that plays (its reset), and the
     * player's window takes the keys again by itself, so nothing else is left to do here.
     */
    public static void closeChannelList(PlayerActivity activity) {
    }

    /**
     * Plays a past programme of a channel back (catch-up) and makes the channel the one that plays.
     */
    public void playBack(int group, int channel, Program program) {
        // joined with ControlPanel.playAtTime by the playback issue
        play(group, channel);
        ChannelList.playbackMode = true;
        ChannelList.title = program.title;
        ChannelList.startTime = program.start;
        ChannelList.endTime = program.end;
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Plays a channel live on line ChannelList.lineIndex (line 0 when the channel changes) and makes
     * it the channel that plays.
     */
    public void play(int group, int channel) {
        if (group >= channels.size() || channel < 0 || channel >= channels.get(group).channels.size()) {
            return;
        }
        Channel ch = channels.get(group).channels.get(channel);
        if (group != ChannelList.defaultGroup || channel != ChannelList.defaultChannel
                || ChannelList.lineIndex >= ch.sources.size()) {
            ChannelList.lineIndex = 0;
        }
        ChannelList.defaultGroup = group;
        ChannelList.defaultChannel = channel;
        ChannelList.url = ch.sources.get(ChannelList.lineIndex);
        int query = ChannelList.url.indexOf('?');
        ChannelList.extraParam = query < 0 ? "" : ChannelList.url.substring(query + 1);
        ChannelList.dates = ch.menuItems.get(ChannelList.lineIndex);
        ChannelList.playbackMode = false;
        ChannelList.title = "";
        videoView.setVideoPath(ChannelList.url);
        videoView.start();
    }

    /**
     * Reads the channel list from its address (empty: the list that ships with the program) and
     * caches it. An address that can't be read leaves the list that the program had, or the one
     * it cached last.
     */
    public void loadChannels() {
        String url = settings.getChannelUrl();
        File cache = new File(ChannelList.cachePath, "channels.txt");
        String text = PlaybackConfig.cachedText;
        try {
            text = url.isEmpty()
                    ? PlaybackUtils.readText(getResources().openRawResource(R.raw.channels))
                    : PlaybackUtils.readText(url);
            try (FileOutputStream out = new FileOutputStream(cache)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (text.isEmpty() && cache.exists()) {
                try {
                    text = PlaybackUtils.readText(cache.getPath());
                } catch (IOException ignored) {
                    // no cached list either
                }
            }
        }
        PlaybackConfig.cachedText = text;
        channelSource = text;
        channels = new ChannelList(channelSource);
    }

    /**
     * The playback callback that the lists hold: PlayerActivityCallback under the names that
     * ChannelListOverlay calls.
     */
    public static class PlayerActivityCallback extends com.player.activity.PlayerActivityCallback
            implements ChannelListOverlay.PlaybackCallback {
        public PlayerActivityCallback(PlayerActivity activity) {
            super(activity);
        }

        public void onChannelSelected(int group, int channel) {
            playChannel(group, channel);
        }

        public void onSourceSelected(int group, int channel, int day, int episode) {
            playReplay(group, channel, day, episode);
        }

        public void onEpisodeSelected(int group, int channel, int day, int episode) {
            bookProgram(group, channel, day, episode);
        }
    }
}
