package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.codec5.ChannelList;
import app.codec6.PlaybackUtils;
import app.player.config.PlaybackConfig;
import app.player.overlay.ChannelMenu;
import app.player.overlay.MenuList;
import com.xihongshi.live.R;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import setting.MySettings;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The settings menu. Its categories with the test list: 0 lines, 1 aspect ratio, 2 decoder, 3 source
 * timeout, 4 channel management (A, B, C), 5 province, 6 interface settings (0 shipped list, 1 local
 * file, 2 web source), 7 EPG, 8 display, 9 preferences (2 P2P, 3 web source, 8 clear data).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static Device start() throws Exception {
        Device.resetState();
        MySettings.get().saveChannelUrl(ChannelDataTest.file("list.txt", ChannelDataTest.LIST));
        return Device.start();
    }

    /** MENU, down to the category, left into its options, down to the option, and OK. */
    static void choose(Device device, int category, int option) {
        device.send("menu");
        for (int i = 0; i < category; i++) device.send("down");
        // Left, not right, moves from the category column into its options.
        device.send("left");
        for (int i = 0; i < option; i++) device.send("down");
        device.send("ok");
    }

    static String option(int category, int option) {
        // Option texts are read from the live MenuList, so the tests follow its wording.
        return MenuList.instance.get(category).options.get(option);
    }

    @Test
    public void menuOpensOnTheCategoryColumnAndHidesAfterTenSeconds() throws Exception {
        Device device = start();
        device.send("menu");
        // The two windows are the activity and the menu popup.
        assertEquals(2, Device.windows().size());
        assertEquals(1, ChannelMenu.direction);
        assertTrue(device.screen().contains(MenuList.instance.get(9).title));
        device.send("wait 9");
        // A key at 9 s restarts the hide timer, so the menu is still shown at 18 s and gone 11 s
        // after that key.
        device.send("down");
        device.send("wait 9");
        assertEquals(2, Device.windows().size());
        device.send("wait 2");
        assertEquals(1, Device.windows().size());
    }

    @Test
    public void aspectRatioIsSavedAndSetOnTheVideoView() throws Exception {
        Device device = start();
        choose(device, 1, 3);
        assertEquals(3, MySettings.get().getScreenScale());
        // Option 3 gives 960×720 on the 1280×720 screen, a 4:3 box.
        assertEquals(960, device.activity.videoView.getWidth());
        assertEquals(720, device.activity.videoView.getHeight());
    }

    @Test
    public void hidingACategoryTakesItOutOfTheChannels() throws Exception {
        Device device = start();
        // Option 1 of channel management is B, the second of A, B and C. Choosing it again with OK
        // shows B again.
        choose(device, 4, 1);
        assertTrue(MySettings.get().isCategoryHide("B"));
        assertEquals(Arrays.asList(ChannelList.FAVORITES, "A", "C"), ChannelDataTest.names(PlayerActivity.channels));
        device.send("ok");
        assertEquals(Arrays.asList(ChannelList.FAVORITES, "A", "B", "C"), ChannelDataTest.names(PlayerActivity.channels));
    }

    static void password(Device device, String text) {
        // This is the password prompt that choose opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click's posted work run before the checks.
        device.idle();
    }

    @Test
    public void clearingAllDataTakesTheRightPasswordAndReloads() throws Exception {
        Device device = start();
        MySettings.get().saveScreenScale(2);
        choose(device, 9, 8);
        // A wrong password leaves both the settings and the list untouched.
        password(device, "000");
        assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, MySettings.get().getScreenScale());
        assertTrue(ChannelDataTest.names(PlayerActivity.channels).contains("A"));
        // The menu still rests on the clear option, so OK asks for the password again.
        device.send("ok");
        password(device, "520");
        assertEquals("所有数据已经清空", ShadowToast.getTextOfLatestToast());
        // Clearing resets the scale to 0 and empties the saved list address. The program then
        // loads the shipped raw list.
        assertEquals(0, MySettings.get().getScreenScale());
        assertEquals("", MySettings.get().getChannelUrl());
        String shipped = PlaybackUtils.readText(device.activity.getResources().openRawResource(R.raw.channels));
        assertEquals(shipped, PlaybackConfig.cachedText);
        assertFalse(ChannelDataTest.names(PlayerActivity.channels).contains("A"));
    }

    static HttpURLConnection console() throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + WebSourceServer.PORT + "/").openConnection();
    }

    /** A list sent through the web source console, which the program then loads. */
    static void send(Device device, String list) throws Exception {
        HttpURLConnection post = console();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The form field "list" matches the console's textarea name.
            out.write(("list=" + URLEncoder.encode(list, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        // Lets the program load the list it was sent.
        device.idle();
    }

    @Test
    public void webSourceConsoleTakesAListThatTheProgramShows() throws Exception {
        Device device = start();
        choose(device, 9, 3);
        assertTrue(MySettings.get().isUseWebDiy());
        assertTrue(PlaybackUtils.readText(console().getInputStream()).contains("<textarea name=\"list\""));

        send(device, "Sent台,#genre#\nSent1,http://s/1\n");
        // The sent list replaces the channels, and favorites stay first.
        assertEquals(Arrays.asList(ChannelList.FAVORITES, "Sent台"), ChannelDataTest.names(PlayerActivity.channels));
        device.send("wait 11");
        device.send("menu");
        // Four downs reach channel management, which lists the sent group.
        for (int i = 0; i < 4; i++) device.send("down");
        assertTrue(device.screen().contains("[popup 1] Sent台 |"));

        for (int i = 0; i < 4; i++) device.send("down"); // the preferences are category 8 now: no provinces
        device.send("left");
        for (int i = 0; i < 3; i++) device.send("down");
        device.send("ok");
        assertFalse(MySettings.get().isUseWebDiy());
        // Connecting must fail. If the socket opens, the console was not stopped when the web
        // source was turned off.
        try (Socket socket = new Socket("127.0.0.1", WebSourceServer.PORT)) {
            throw new AssertionError("the console still answers");
        } catch (ConnectException expected) {
            // stopped
        }
    }

    @Test
    public void lineChoicePlaysThatLineOfTheChannel() throws Exception {
        Device device = start();
        choose(device, 0, 1);
        assertEquals(1, ChannelList.lineIndex);
        assertEquals("http://a/1b", device.activity.videoView.mediaPlayer.getDataSource());
    }

    @Test
    public void decoderChoiceRebuildsThePlayerOnTheSameStream() throws Exception {
        Device device = start();
        IMediaPlayer before = device.activity.videoView.mediaPlayer;
        choose(device, 2, 1);
        IjkMediaPlayer after = (IjkMediaPlayer) device.activity.videoView.mediaPlayer;
        assertNotSame(before, after);
        // On the player category, the ijkplayer option mediacodec set to 1 selects the hardware
        // decoder. The rebuilt player still plays a/1.
        assertEquals(1L, (long) after.options.get(IjkMediaPlayer.OPT_CATEGORY_PLAYER + ":mediacodec"));
        assertEquals("http://a/1", after.getDataSource());
        assertTrue(after.isPlaying());
    }

    @Test
    public void theInterfaceSettingsFirstSourceBringsTheShippedListBackAfterASentOne() throws Exception {
        Device device = start();
        choose(device, 9, 3);
        send(device, "Sent台,#genre#\nSent1,http://s/1\n");
        assertEquals("http://s/1", device.activity.videoView.mediaPlayer.getDataSource());
        device.send("wait 11");
        choose(device, 5, 0); // the interface settings are category 5 now: no provinces
        assertTrue(ChannelDataTest.names(PlayerActivity.channels).contains("央视频道"));
        // Index 0 is favorites, so index 1 is the first group of the shipped list.
        assertEquals(PlayerActivity.channels.get(1).channels.get(0).sources.get(0), device.activity.videoView.mediaPlayer.getDataSource());
        assertEquals(6, ChannelMenu.groupIndex); // the open menu stays on the interface settings
        assertTrue(device.screen().contains(option(6, 1)));
    }

    @Test
    public void customSourcePageShowsTheConsoleQrCodeAndClosesToTheHelpPage() throws Exception {
        Device device = start();
        choose(device, 8, 8);
        ImageView qr = device.activity.menu.qrImage;
        assertTrue(qr.isShown());
        // The QR image is 288 px wide.
        assertEquals(288, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        String console = PlaybackUtils.getHostAddress() + ":7777";
        assertTrue(device.screen().contains(console));
        // OK leaves the QR page for the help page in the same popup, so there are still two
        // windows.
        device.send("ok");
        assertEquals(2, Device.windows().size());
        assertTrue(device.activity.menu.infoText.isShown());
        assertTrue(device.activity.menu.infoText.getText().toString().contains(console));
    }

    @Test
    public void p2pToggleStartsTheEngine() throws Exception {
        Device device = start();
        choose(device, 9, 2);
        assertTrue(MySettings.get().isUseP2P());
        // Turning P2P on creates the engine.
        assertNotNull(device.activity.forceTV);
    }

    /** The row of the menu that shows the text, tapped in its middle. */
    static void tap(Device device, String text) {
        View row = find(Device.windows().get(1), text);
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // Taps the middle of the row in screen coordinates.
        device.send("tap " + (at[0] + row.getWidth() / 2) + " " + (at[1] + row.getHeight() / 2));
    }

    static View find(View v, String text) {
        // Needs an exact match of the whole text. The search is depth first, the first match in
        // child order wins, and it returns null when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void windowPlaybackGoesByTouchOnly() throws Exception {
        Device device = start();
        choose(device, 8, 7);
        // Choosing the option by key leaves window playback off. Only the tap below enters it, and
        // that tap closes the menu.
        assertFalse(device.activity.isInPictureInPictureMode());
        tap(device, option(8, 7));
        assertTrue(device.activity.isInPictureInPictureMode());
        assertEquals(1, Device.windows().size());
    }
}
