package com.player.activity;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Bundle;
import android.os.Handler;
import android.media.AudioManager;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.codec5.Channel;
import app.codec5.ChannelList;
import app.codec5.Program;
import app.codec6.PlaybackUtils;
import app.player.codec6.ProgramGuide;
import app.player.config.PlaybackConfig;
import app.player.overlay.ChannelListOverlay;
import app.player.overlay.ChannelListPopup;
import app.player.overlay.ConfirmPopup;
import app.player.overlay.ControlPanel;
import app.player.overlay.ChannelMenu;
import app.player.overlay.Dimens;
import app.player.overlay.GestureHandler;
import app.player.overlay.MenuList;

import com.anymediacloud.iptv.standard.ForceTV;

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
    /**
     * Set in onCreate to the newest activity.
     */
    public static PlayerActivity instance;
    /**
     * loadChannels replaces this whole. Lists built earlier keep the old object until
     * refreshChannels hands them the new one.
     */
    public static ChannelList channels;
    public String channelSource;
    public MySettings settings;
    public FrameLayout videoArea;
    public IjkVideoView videoView;
    public GVideoPlayer secondVideoView;
    /** The playback control bar; its popup is shown by showControl. */
    public ControlPanel control;
    /** The exit confirmation that BACK shows. */
    public ConfirmPopup confirm;
    public ChannelMenu menu;
    /** The column channel list. */
    public ChannelListOverlay overlay;
    /** The left-right channel list. */
    public ChannelListPopup popup;
    /** The P2P engine, once started. */
    public ForceTV forceTV;
    /** Message 1003: all data was cleared, load the channel list again. */
    public Handler mainHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1003) {
            loadChannels();
            refreshChannels();
        }
        // Returning true for every message means the handler's own handleMessage never runs.
        return true;
    });

    /**
     * Catch-up's time (ChannelList.startTime) moves on by a second each second, until live plays;
     * the control bar keeps it over a pause.
     */
    private final Runnable catchUpClock = new Runnable() {
        @Override
        public void run() {
            // Once live playback clears playbackMode, the clock stops because it no longer reposts
            // itself.
            if (ChannelList.playbackMode) {
                ChannelList.startTime++;
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // This must run before any overlay or row holder is built, since their sizes read Dimens.
        Dimens.init(this);
        settings = MySettings.get();
        // Set before loadChannels, which writes its cache file under this path.
        ChannelList.cachePath = getCacheDir().getPath();
        videoArea = new FrameLayout(this);
        videoView = new IjkVideoView(this);
        videoArea.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        secondVideoView = new GVideoPlayer(this);
        secondVideoView.setVisibility(View.GONE);
        videoArea.addView(secondVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(videoArea);
        control = new ControlPanel(this, secondVideoView, videoView);
        // The last argument makes the popup focusable, so the control bar takes the keys while it
        // shows.
        control.popup = new PopupWindow(control.controlView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        control.popup.setOnDismissListener(control::hidePopup);
        control.callback = this::resume;
        confirm = new ConfirmPopup(this);
        confirm.popupWindow = new PopupWindow(confirm.confirmView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        confirm.confirmCallback = this::finish;
        loadChannels();
        // A saved group past the end of a shorter list falls back to group 1 when there are at
        // least two groups, else group 0, with channel 0. For example, with 3 groups a saved group
        // 5 becomes group 1.
        if (ChannelList.defaultGroup >= channels.size()) {
            ChannelList.defaultGroup = channels.size() > 1 ? 1 : 0;
            ChannelList.defaultChannel = 0;
        }
        PlayerActivityCallback callback = new PlayerActivityCallback(this);
        callback.playChannel(ChannelList.defaultGroup, ChannelList.defaultChannel);
        overlay = new ChannelListOverlay(this, channels);
        // This is a static field, so a later activity replaces the callback for every overlay.
        ChannelListOverlay.callback = callback;
        // the highlighted channel's guide is loaded, and its row shows the programme on air
        overlay.selectionListener = (group, channel) -> {
            // Skips indices outside the group, such as a negative one.
            if (channel >= 0 && channel < overlay.groups.get(group).channels.size()) {
                ProgramGuide.load(overlay.groups.get(group).channels.get(channel));
                overlay.channelAdapter.notifyItemChanged(channel);
            }
        };
        popup = new ChannelListPopup(this, channels);
        ChannelListPopup.playerBridge = callback;
        popup.selectListener = callback;
        menu = new ChannelMenu(this, channels);
        menu.listener = new MenuCallback(this);
        TextView volumeText = new TextView(this);
        volumeText.setVisibility(View.GONE);
        videoArea.addView(volumeText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        GestureHandler gestures = new GestureHandler(overlay, popup, menu, control, volumeText);
        gestures.gestureCallback = new PlayerGestureCallback(this);
        GestureHandler.currentVolume = gestures.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // a touch on the video goes to the gestures; its finger going down arms them
        GestureDetector detector = new GestureDetector(this, gestures);
        // Always returning true keeps the whole gesture stream on the video view. The detector
        // needs the down event to recognise scrolls and flings.
        videoView.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                GestureHandler.gestureArmed = true;
            }
            detector.onTouchEvent(event);
            return true;
        });
        if (settings.isUseP2P()) {
            startP2p(this);
        }
        if (settings.isUseWebDiy()) {
            startWebDiy(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed whichever list style shows.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!settings.isShiJiListStyle()) {
                overlay.autoFocus = true;
                overlay.showPopup();
                // Called directly after showing, so the highlighted channel's guide loads even
                // when the selection did not change.
                overlay.selectionListener.onSelectionChanged(ChannelListOverlay.groupIndex, ChannelListOverlay.channelIndex);
            } else {
                popup.show();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            menu.ascending = true;
            menu.showMenu();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Only outside catch-up, so a second press seeks instead of starting timeshift again.
            if (settings.isShowSeekBack() && !ChannelList.playbackMode) {
                // timeshift: catch-up with no title, from now, over the day that ends now
                Program now = new Program();
                // Times are seconds since the epoch, the unit that catchUpClock advances by one.
                now.start = now.end = System.currentTimeMillis() / 1000;
                playBack(ChannelList.defaultGroup, ChannelList.defaultChannel, now);
            }
            // the bar takes this key's seek step; it then has the focus, and the key-up seeks
            showControl();
            control.onKey(control.controlView, keyCode, event);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // as the vertical swipes: up is the channel before, unless the switching is reversed
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP ^ settings.isReverseSwitchStyle()) {
                onSwipeUp(this);
            } else {
                onSwipeDown(this);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (settings.isQuickExitStyle()) {
                finish();
            } else {
                confirm.popupWindow.showAtLocation(videoArea, Gravity.CENTER, 0, 0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Playback goes on in the video view that shows. In catch-up its time runs on from here.
     */
    public void resume() {
        (secondVideoView.isShown() ? secondVideoView : videoView).start();
        // The clock is removed first so repeated resumes never run two clocks, which would advance
        // two seconds per second.
        mainHandler.removeCallbacks(catchUpClock);
        mainHandler.postDelayed(catchUpClock, 1000);
    }

    /** A tap opened a channel list; nothing else follows it. */
    public static void onSingleTap(PlayerActivity activity) {
    }

    /** A quick seek: the control bar steps back at once. */
    public void onSeekLeft() {
        seekByBar(KeyEvent.KEYCODE_DPAD_LEFT);
    }

    /** A quick seek: the control bar steps forward at once. */
    public void onSeekRight() {
        seekByBar(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    private void seekByBar(int keyCode) {
        showControl();
        // A down and an up go back to back because the bar seeks on key-up.
        control.onKey(control.controlView, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        control.onKey(control.controlView, keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** A seek by gesture that goes through the control bar. */
    public void onSeekGesture() {
        showControl();
    }

    /** The channel before the one that plays. */
    public static void onSwipeUp(PlayerActivity activity) {
        activity.switchChannel(-1);
    }

    /** The channel after the one that plays. */
    public static void onSwipeDown(PlayerActivity activity) {
        activity.switchChannel(1);
    }

    /** The line before the one that plays. */
    public static void onSwipeLeft(PlayerActivity activity) {
        activity.stepLine(-1);
    }

    /** The line after the one that plays. */
    public static void onSwipeRight(PlayerActivity activity) {
        activity.stepLine(1);
    }

    /**
     * Plays the channel step places from the one that plays, in the order the lists show: within
     * its group, or across the groups when switching in all is set; both wrap around.
     */
    private void switchChannel(int step) {
        int group = ChannelList.defaultGroup;
        int channel = ChannelList.defaultChannel + step;
        if (settings.isSwitchChannelInAll()) {
            // Groups are hopped while the index lies outside the group, at most once per group, so
            // a list of empty groups ends the loop. For example, with groups of 3 and 2 channels,
            // step +1 from group 0 channel 2 gives group 1 channel 0, and step -1 from group 0
            // channel 0 gives group 1 channel 1.
            for (int tries = 0; tries < channels.size() && (channel < 0 || channel >= channels.get(group).channels.size()); tries++) {
                // Adding channels.size() keeps the sum non-negative for step -1, since Java's %
                // keeps the sign of the dividend.
                group = (group + step + channels.size()) % channels.size();
                channel = step > 0 ? 0 : channels.get(group).channels.size() - 1;
            }
        }
        int count = channels.get(group).channels.size();
        // An empty group plays nothing.
        if (count > 0) {
            // Wraps within the group: in a group of 3, index 3 becomes 0 and -1 becomes 2.
            play(group, (channel + count) % count);
        }
    }

    /**
     * Plays the line step places from the one that plays, wrapping around.
     */
    private void stepLine(int step) {
        int count = channels.getCurrentChannel().sources.size();
        if (count > 0) {
            ChannelList.lineIndex = (ChannelList.lineIndex + step + count) % count;
            // choose keeps lineIndex here because the channel is unchanged and the index lies
            // within its lines.
            play(ChannelList.defaultGroup, ChannelList.defaultChannel);
        }
    }

    /**
     * Shows the playback control bar over the video; it updates each second and hides after 10 s.
     */
    public void showControl() {
        // The popup is shown only once; further calls just rearm the seek bar and the hide timer.
        if (!control.popup.isShowing()) {
            control.popup.showAtLocation(videoArea, Gravity.CENTER, 0, 0);
        }
        control.setupSeekBar();
        control.resetHideTimer();
    }

    @Override
    protected void onDestroy() {
        // Removed so the clock stops reposting to a finished activity.
        mainHandler.removeCallbacks(catchUpClock);
        videoView.stopPlayback();
        stopWebDiy();
        super.onDestroy();
    }

    /**
     * Plays a channel live on line ChannelList.lineIndex (line 0 when the channel changes) and makes
     * it the channel that plays.
     */
    public void play(int group, int channel) {
        if (choose(group, channel)) {
            videoView.setVideoPath(ChannelList.url);
            videoView.start();
            // a stream of known length seeks at once; a live one has nothing to seek in
            ChannelList.seekEnabled = ChannelList.quickSeek = videoView.getDuration() > 0;
        }
    }

    /**
     * Plays a past programme of a channel (catch-up); the control bar then spans the programme, or
     * the day that ends at its end when it has no title (timeshift).
     */
    public void playBack(int group, int channel, Program program) {
        if (choose(group, channel)) {
            ChannelList.playbackMode = true;
            ChannelList.title = program.title;
            // startTime begins at the programme start and then advances through catchUpClock;
            // minTime keeps the start.
            ChannelList.minTime = ChannelList.startTime = program.start;
            ChannelList.endTime = program.end;
            // catch-up seeks through the control bar, which rebuilds the address
            ChannelList.seekEnabled = true;
            ChannelList.quickSeek = false;
            control.playAtTime(program.start);
        }
    }

    /**
     * Makes a channel the one that plays, with the live address of its line ChannelList.lineIndex
     * (line 0 when the channel changes); false when there is no such channel.
     */
    private boolean choose(int group, int channel) {
        // A false result leaves the playing channel and its line untouched.
        if (group >= channels.size() || channel < 0 || channel >= channels.get(group).channels.size()) {
            return false;
        }
        Channel ch = channels.get(group).channels.get(channel);
        // The line resets to 0 on a channel change, or when the kept line is past the new
        // channel's lines. The same channel keeps its line, which is how stepLine switches lines.
        if (group != ChannelList.defaultGroup || channel != ChannelList.defaultChannel
                || ChannelList.lineIndex >= ch.sources.size()) {
            ChannelList.lineIndex = 0;
        }
        ChannelList.defaultGroup = group;
        ChannelList.defaultChannel = channel;
        ChannelList.url = ch.sources.get(ChannelList.lineIndex);
        int query = ChannelList.url.indexOf('?');
        // Takes the text after the first '?', or an empty string when there is none. For example,
        // "a?x=1&y=2" gives "x=1&y=2".
        ChannelList.extraParam = query < 0 ? "" : ChannelList.url.substring(query + 1);
        ChannelList.dates = ch.lineLabels.get(ChannelList.lineIndex);
        // Every choice starts live, and playBack turns catch-up on again afterwards.
        ChannelList.playbackMode = false;
        ChannelList.title = "";
        return true;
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
            // Only a successful read is cached. If this write fails, the catch below keeps the
            // text just read, because it is no longer empty.
            try (FileOutputStream out = new FileOutputStream(cache)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The cache is read only when nothing was held before, so a held text wins over the
            // cached file.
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
        // Each call makes a new ChannelList, so holders of the old one need refreshChannels.
        channels = new ChannelList(channelSource);
    }

    /**
     * The column list closed. Its selection is back at the channel that plays (its reset), and the
     * player's window takes the keys again by itself, so nothing else is left to do here.
     */
    public static void closeChannelList(PlayerActivity activity) {
    }

    /** The left-right list closed; it is back at the channel that plays (its refreshSelection). */
    public static void onChannelListDismiss(PlayerActivity activity) {
    }

    /** Plays line ChannelList.lineIndex of the channel that plays. */
    public static void switchLine(PlayerActivity activity) {
        activity.play(ChannelList.defaultGroup, ChannelList.defaultChannel);
    }

    /** Plays what plays again on a new player, made with the saved decoder (videoView.needsReload set). */
    public void reloadPlayer() {
        // Falls back to ChannelList.url when no player exists yet.
        String path = videoView.mediaPlayer == null ? ChannelList.url : videoView.mediaPlayer.getDataSource();
        videoView.setVideoPath(path);
        videoView.start();
    }

    /**
     * The screens take the rebuilt channels: the channel that plays keeps its place when its group
     * is still there; else the channel at that place plays, as the lists then mark it. The menu
     * takes the categories of the list and stays on the category of the same title.
     */
    public void refreshChannels() {
        // The names come from the menu's old list, which is replaced only at the end, so they name
        // what played before the reload.
        String group = menu.source.getDefaultGroup().name;
        String name = menu.source.getCurrentChannel().name;
        boolean kept = false;
        for (int g = 0; g < channels.size(); g++) {
            for (int c = 0; c < channels.get(g).channels.size(); c++) {
                // Matching is by group name and channel name. With duplicates the last match wins,
                // because the loop does not stop early.
                if (channels.get(g).name.equals(group) && channels.get(g).channels.get(c).name.equals(name)) {
                    ChannelList.defaultGroup = g;
                    ChannelList.defaultChannel = c;
                    kept = true;
                }
            }
        }
        overlay.groups = channels;
        overlay.reset();
        popup.channelData = channels;
        popup.refreshSelection();
        if (!kept) {
            ((PlayerActivityCallback) ChannelListOverlay.callback).playChannel(ChannelList.defaultGroup, ChannelList.defaultChannel);
        }
        menu.source = channels;
        // The title must be read before the clear, which loses it.
        String title = MenuList.instance.get(ChannelMenu.groupIndex).title;
        MenuList.instance.clear();
        MenuList.instance.addAll(new MenuList());
        // Clamped in case the new menu is shorter, so index 5 with 3 categories becomes 2 and an
        // empty menu gives -1. A title match below then overrides the clamp.
        ChannelMenu.groupIndex = Math.min(ChannelMenu.groupIndex, MenuList.instance.size() - 1);
        for (int i = 0; i < MenuList.instance.size(); i++) {
            if (MenuList.instance.get(i).title.equals(title)) {
                ChannelMenu.groupIndex = i;
            }
        }
        menu.reloadChannels();
        menu.groupAdapter.notifyDataSetChanged();
    }

    /** The interface settings' sources: the list at MySettings.channelUrls index n, where there is one, loads. */
    static void useSource(PlayerActivity activity, int n) {
        if (n < MySettings.channelUrls.size()) {
            activity.settings.saveChannelUrl(MySettings.channelUrls.get(n));
            // The reload goes through message 1003, so it runs on the main looper after this call
            // returns.
            activity.mainHandler.sendEmptyMessage(1003);
        }
    }

    public static void firstSourceAction(PlayerActivity activity) {
        useSource(activity, 0);
    }

    public static void secondSourceAction(PlayerActivity activity) {
        useSource(activity, 1);
    }

    public static void thirdSourceAction(PlayerActivity activity) {
        useSource(activity, 2);
    }

    public static void fourthSourceAction(PlayerActivity activity) {
        useSource(activity, 3);
    }

    /** Window playback: the player goes on in a picture-in-picture window. */
    public static void exitPlayer(PlayerActivity activity) {
        activity.menu.dismissMenu();
        // PictureInPictureParams needs API level 26 or later.
        activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
    }

    /** Starts the P2P engine once, on its local port. */
    public static void startP2p(PlayerActivity activity) {
        // The null check makes repeated calls start the engine only once per activity.
        if (activity.forceTV == null) {
            activity.forceTV = new ForceTV();
            activity.forceTV.start(9906);
        }
    }

    /** Starts the web source console on port 7777 (WebSourceServer) unless it runs. */
    public static void startWebDiy(PlayerActivity activity) {
        WebSourceServer.open();
    }

    public static void stopWebDiy() {
        WebSourceServer.close();
    }

    /**
     * The playback callback that the lists hold: PlayerActivityCallback under the names that
     * ChannelListOverlay and ChannelListPopup call.
     */
    public static class PlayerActivityCallback extends com.player.activity.PlayerActivityCallback
            implements ChannelListOverlay.PlaybackCallback, ChannelListPopup.ItemSelectListener {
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

        /** The left-right list's OK: the row plays, and the rows show it as the one that plays. */
        @Override
        public void onSelect(int group, int position) {
            playChannel(group, position);
            // Rebinds every row so the old playing row loses its mark and the new one gains it.
            activity.popup.adapter.notifyDataSetChanged();
        }
    }

    /** The gestures' hold on the activity that they act on. */
    public static class PlayerGestureCallback implements GestureHandler.GestureCallback {
        public PlayerActivity activity;

        public PlayerGestureCallback(PlayerActivity activity) {
            this.activity = activity;
        }
    }

    /** The menu's hold on the activity that its options act on. */
    public static class MenuCallback implements ChannelMenu.OnSelectListener {
        public PlayerActivity activity;

        public MenuCallback(PlayerActivity activity) {
            this.activity = activity;
        }
    }
}
