/*
 * Runs an on-screen playback overlay for two player views, a GVideoPlayer and an IjkVideoView,
 * with a title, time text, a seek bar and a play/pause icon. Remote key presses move the seek bar
 * in growing steps. On key release the change is committed: the visible player seeks, or in
 * playback mode playAtTime rebuilds the stream address and restarts it. Two Handler runnables
 * share the state: progressRunnable refreshes the bar and hideRunnable fires after 10 s without
 * input. Much of the state is static in ChannelList (playbackMode, startTime, endTime, title, url,
 * dates), which onKey, the bar setup and playAtTime read and write. progressRunnable, popup and
 * callback are not set by the constructor: setupSeekBar creates the first, and the other two must
 * be assigned before hidePopup, onVideoTouched or playAtTime run.
 */
package app.player.overlay;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import app.strings.quaternary.StringDecoderSeven;
import c.c.a.a.l0.chunked.HexXorDecoder;
import c.c.a.a.l0.codec.HexXorCodec;
import app.codec.xor.XorStringDecoder;
import c.d.a.xorcodec.XorHexDecoderA;
import c.d.a.xorcodec.XorHexDecoderB;
import c.d.a.hexcodec.XorHexDecoderG;
import app.codec5.ChannelList;
import app.codec6.PlaybackUtils;
import app.widget.seekbar.SeekChangeListener;
import app.decode.blocks.ChunkStringDecoder;
import app.ui.FlagStringDecoder;
import app.codecs.extra.internal.StringCodecDelta;
import app.codecs.extra.internal.StringCodecEta;

import com.player.utils.PlayerTextCodec;
import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.xihongshi.live.R;

import java.text.SimpleDateFormat;


import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ControlPanel {

    /**
     * Short values that the string helpers slice by (offset, length, key) to build the text
     * constants used by catchUpMarkers, setupSeekBar and playAtTime. Each call's offset must line
     * up with this layout, so inserting or removing a value shifts every later slice.
     */
    private static final short[] encodedData = {
            1384, 1384, 1384, 1384, 1372, 1372, 1397, 1397, 1369, 1369, 1404, 1404, 1378, 1378, 1792,
            3187, 1190, 1196, 1195, 1210, 1201, 1266, 1213, 1194, 1196, 1206, 1201, 1210, 1196, 1196, 1202, 1200, 1213,
            1206, 1203, 1210, 25664, 30797, 946, 952, 959, 942, 933, 998, 937, 958, 952, 930, 933, 942, 952,
            952, 651, 662, 660, 716, 641, 655, 660, 651, 646, 647, 653, 716, 641, 652, 1306, 1369,
            1362, 1368, 1352, 1365, 1361, 1369, 1281, 3170, 3173, 3184, 3171, 3173, 3173, 3192, 3196, 3188, 3116,
            3157, 3157, 3157, 3157, 3169, 3169, 3144, 3144, 2133, 2133, 2160, 2160, 2158, 2158, 1575, 1645,
            1640, 1655, 1636, 1644, 1646, 1637, 1636, 1596, 1584, 1170, 1240, 1245, 1218, 1233, 1241, 1243, 1232,
            1233, 1161, 1152, 3062, 3062, 2090, 2100, 2100, 2142, 2277, 692, 764, 754, 751, 749, 708, 759, 754,
            749, 766, 692, 3038, 2955, 2954, 2971, 2960, 2967, 2955, 2956, 3013, 2959, 2959, 2959, 3030, 2955,
            2957, 2965, 2969, 3030, 2971, 2967, 2965, 3038, 2961, 2955, 2987, 2957, 2965, 2969, 3013, 3017, 1430,
            1493, 1488, 1487, 1500, 1430, 1481, 1483, 1494, 1502, 1483, 1496, 1492, 1430, 1493, 1488, 1487, 1500,
            1430, 2688, 288, 316, 305, 297, 291, 309, 309, 315, 365, 662, 745, 757, 749,
            751, 662, 815, 852, 854, 847, 836, 815, 3008, 1276, 1215, 1210, 1189, 1206, 1276, 3003,
            3064, 3067, 3067, 3071, 3062, 3061, 3063, 3071, 3003, 2601, 2604, 2611, 2592, 2504, 2507, 2507, 2511,
            2502, 2501, 2503, 2511, 3095, 3095, 3095, 3095, 21018, 3107, 3107, 27494, 3082, 3082, 27019,
            3150, 3115, 3115
    };

    /** The address parts that playAtTime picks its catch-up schemes by; PlaybackUtils.isPlayable reads them. */
    public static final String[] catchUpMarkers = {ObfuscationHelper.decodeShorts(encodedData, 16, 20, 1247),
            HexXorDecoder.decode(encodedData, 38, 14, 971), XorHexDecoderB.decode(encodedData, 52, 14, 738),
            ObfuscationHelper.decodeShorts(encodedData, 128, 11, 667), ObfuscationHelper.decodeShorts(encodedData, 169, 19, 1465)};

    public Context context;
    /**
     * Never created here; hidePopup and onVideoTouched dismiss it, so it must be assigned first.
     */
    public PopupWindow popup;
    public View rootView;
    public View controlView;

    public TextView currentTimeView;
    public TextView titleView;
    public TextView timeView;
    public IndicatorSeekBar seekBar;
    public ImageView playPauseIcon;
    public LinearLayout backButton;
    /**
     * new Handler() binds to the constructing thread's Looper, so the constructor must run on a
     * thread that has one, normally the UI thread, where all posted runnables then execute.
     */
    public Handler handler = new Handler();
    public IndicatorStayLayout indicatorLayout;

    public GVideoPlayer gPlayer;
    public IjkVideoView ijkPlayer;

    /**
     * Created once in setupSeekBar and reposted by updateProgress every 1000 ms. Pausing, hiding
     * and key presses remove it to stop refreshes, and resuming or key release posts it again.
     */
    public Runnable progressRunnable;
    /**
     * Created lazily by resetHideTimer; togglePlayPause removes it on pause so the overlay stays
     * up while paused.
     */
    public Runnable hideRunnable;

    /**
     * Holds ChannelList.startTime at pause time; resume writes it back so the playback-mode
     * position survives the pause.
     */
    public long savedTime;
    public ControlCallback callback;
    /**
     * True between ACTION_DOWN and ACTION_UP; it gates step growth in onKey.
     */
    public boolean touching = false;
    /**
     * Seek step in seconds per key repeat; it starts at 30 and is reset to 30 on key release.
     */
    public long seekStep = 30;

    /**
     * Invoked once at the end of playAtTime, after the new address has been handed to a player.
     */
    public interface ControlCallback {
        void onControlAction();
    }

    /**
     * Inflates two layouts, looks up the widgets in controlView, sizes text and the icon from
     * Dimens, and wires the listeners.
     */
    public ControlPanel(Context context, GVideoPlayer gPlayer, IjkVideoView ijkPlayer) {
        this.context = context;
        this.gPlayer = gPlayer;
        this.ijkPlayer = ijkPlayer;

        LayoutInflater inflater = LayoutInflater.from(context);

        rootView = inflater.inflate(R.layout.layout001d, null);
        controlView = inflater.inflate(R.layout.layout0032, null);

        // Each id is an int built from constants and hashOf at runtime. It must equal the matching
        // view's id in the inflated layout, or findViewById returns null and the setTextSize calls
        // below throw.
        currentTimeView = controlView.findViewById(0x23a7 ^ 0x7f1298e6 ^ ObfuscationHelper.hashOf("\u06e4\u06e1\u06e5"));
        titleView =  controlView.findViewById(0x7f080e64 ^ 0xd80 ^ 0x136b ^ 0x11cf ^ ObfuscationHelper.hashOf("\u06e2\u06df\u06e4") ^ ObfuscationHelper.hashOf("\u06e2\u06df\u06e8"));
        timeView = controlView.findViewById(0x7f08608c ^ 0x907 ^ 0x7fe ^ ObfuscationHelper.hashOf("\u06e7\u06e5\u06e6") ^ ObfuscationHelper.hashOf("\u06e0\u06df\u06e8"));
        indicatorLayout = controlView.findViewById(0x7f082115 ^ 0x2536 ^ ObfuscationHelper.hashOf("\u06e5\u06e8\u06e0") ^ ObfuscationHelper.hashOf("\u06e4\u06e2\u06df"));
        seekBar = controlView.findViewById(0x7f081f92 ^ 0xe3a ^ 0x173 ^ ObfuscationHelper.hashOf("\u06e4\u06e7\u06e1") ^ ObfuscationHelper.hashOf("\u06e0\u06e4\u06e6"));
        playPauseIcon = controlView.findViewById(0x7f1268be ^ 0x19df ^ 0x17ee ^ ObfuscationHelper.hashOf("\u06df\u06e0") ^ ObfuscationHelper.hashOf("\u06e5\u06e1\u06e2"));
        backButton = controlView.findViewById(0x7f087c83 ^ 0xde9 ^ 0x1dff ^ 0xad1 ^ ObfuscationHelper.hashOf("\u06e6\u06df\u06df") ^ ObfuscationHelper.hashOf("\u06df\u06e5\u06e6"));

        // 设置文字大小
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

        // 设置播放/暂停按钮大小
        ViewGroup.LayoutParams layoutParams = playPauseIcon.getLayoutParams();
        // Keeps the icon square at one sixth of the screen height, e.g. 1080 px gives 180 by 180
        // px.
        layoutParams.width = Dimens.screenSize.y / 6;
        layoutParams.height = Dimens.screenSize.y / 6;
        playPauseIcon.setLayoutParams(layoutParams);

        playPauseIcon.setOnClickListener(new ToggleClickListener(this));
        backButton.setOnClickListener(new PlayerClickListener(this, ijkPlayer));
        controlView.setOnKeyListener(new PlayerKeyListener(this));
    }

    /**
     * Restarts the 10-second hide countdown. Removing the earlier post first keeps at most one
     * hideRunnable pending, so repeated key presses push the deadline back rather than stacking
     * hides.
     */
    public final void resetHideTimer() {
        if (hideRunnable == null) {
            hideRunnable = new PlayerResetTask(this);
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        handler.postDelayed(hideRunnable, 10000);
    }

    public void onPlayClick(View v) {
        togglePlayPause();
    }

    /**
     * Acts only while one of the players is playing. It checks the videoView argument, not the
     * ijkPlayer field, so callers decide which view counts.
     */
    public void onVideoTouched(IjkVideoView videoView, View rootView) {
        if (gPlayer.isPlayerPlaying() || videoView.isPlaying()) {
            popup.dismiss();
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * ACTION_DOWN only moves the seek bar, so key repeats stay cheap, and ACTION_UP commits the
     * position. Returning false leaves every event unconsumed, so other listeners still receive
     * it.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            touching = true;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Stops progress refreshes so they do not overwrite the bar while the user is
                // seeking.
                handler.removeCallbacks(progressRunnable);
                resetHideTimer();
                if (ChannelList.playbackMode) {
                    // In playback mode the bar value is epoch seconds, and startTime is moved
                    // along with it so a later pause or day change starts from the new point.
                    ChannelList.startTime = seekBar.getProgress() - seekStep;
                    seekBar.setProgress(seekBar.getProgress() - seekStep);
                    if (ChannelList.title.isEmpty()) {
                        // Step grows by 10/8 with integer division: 30, 37, 46, 57, 71, 88 and so
                        // on. With an empty title growth stops once the step reaches 600, at 647.
                        if (touching && seekStep < 600) seekStep = seekStep * 10 / 8;
                    } else {
                        // With a title, 57 becomes 71 and growth stops, since 71 is not below 61.
                        if (touching && seekStep < 61) seekStep = seekStep * 10 / 8;
                    }
                } else {
                    seekBar.setProgress(seekBar.getProgress() - seekStep);
                    // On-demand content caps the same way: 57 grows to 71 and stops there.
                    if (touching && seekStep < 60) seekStep = seekStep * 10 / 8;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                handler.removeCallbacks(progressRunnable);
                resetHideTimer();
                if (ChannelList.playbackMode) {
                    // Refuses to move forward unless the bar is more than 30 s behind now, so
                    // catch-up never steps into the future; a bar 20 s behind now stays put.
                    if (seekBar.getProgress() + 30L < System.currentTimeMillis() / 1000L) {
                        ChannelList.startTime = seekBar.getProgress() + seekStep;
                        seekBar.setProgress(seekBar.getProgress() + seekStep);
                        if (ChannelList.title.isEmpty()) {
                            if (touching && seekStep < 600) seekStep = seekStep * 10 / 8;
                        } else {
                            if (touching && seekStep < 61) seekStep = seekStep * 10 / 8;
                        }
                    }
                } else {
                    seekBar.setProgress(seekBar.getProgress() + seekStep);
                    if (touching && seekStep < 60) seekStep = seekStep * 10 / 8;
                }
            } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                togglePlayPause();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Up shifts the whole day window 86400 s earlier and replays from the new start,
                // only for untitled playback mode.
                if (ChannelList.playbackMode && ChannelList.title.isEmpty()) {
                    ChannelList.startTime -= 86400;
                    ChannelList.endTime -= 86400;
                    playAtTime(ChannelList.startTime);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (ChannelList.playbackMode && ChannelList.title.isEmpty()) {
                    long nowTime = System.currentTimeMillis() / 1000L;
                    long startTarget;
                    long endTarget;
                    // Down moves one day later only if the start is over a day old. For example, a
                    // start at now minus 100000 s becomes now minus 13600; a start at now minus
                    // 50000 s jumps to now for both bounds.
                    if (ChannelList.startTime < nowTime - 86400) {
                        startTarget = ChannelList.startTime + 86400;
                        endTarget = ChannelList.endTime + 86400;
                    } else {
                        startTarget = nowTime;
                        endTarget = nowTime;
                    }
                    ChannelList.startTime = startTarget;
                    ChannelList.endTime = endTarget;
                    playAtTime(ChannelList.startTime);
                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // Any key release resets the step. Only left and right commit a seek, which applies
            // the bar position reached during the repeats.
            touching = false;
            seekStep = 30;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (ChannelList.playbackMode) {
                    playAtTime(seekBar.getProgress());
                } else {
                    if (ijkPlayer.isShown()) {
                        // The bar holds seconds while the players take milliseconds; the visible
                        // player decides which one seeks.
                        ijkPlayer.seekTo((int) (seekBar.getProgress() * 1000L));
                    } else {
                        gPlayer.mediaPlayer.seekTo(seekBar.getProgress() * 1000L);
                    }
                }
                // Restarts the refreshes removed on key down.
                handler.post(progressRunnable);
            }
        }
        return false;
    }

    public void hidePopup() {
        popup.dismiss();
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Refreshes the overlay from the current player and then queues progressRunnable again 1000 ms
     * later. Removing that post elsewhere is what stops the repeat.
     */
    public void updateProgress() {
        if (ChannelList.playbackMode) {
            titleView.setText(ChannelList.title);
            if (!TextUtils.isEmpty(ChannelList.title)) {
                // A titled program uses ChannelList.minTime as its floor. Otherwise the bar spans
                // the 24 hours ending at endTime, e.g. endTime E gives the range E minus 86400 to
                // E.
                seekBar.setMin(ChannelList.minTime);
            } else {
                seekBar.setMin(ChannelList.endTime - 86400);
            }
            seekBar.setMax(ChannelList.endTime);
            seekBar.setProgress(ChannelList.startTime, 0L);
            // startTime is in seconds, so it is multiplied by 1000 for the formatter, which uses
            // the default locale and time zone.
            timeView.setText(new SimpleDateFormat("yyyy年MM月dd日 EE").format(ChannelList.startTime * 1000L));
        } else {
            seekBar.setMin(0L);
            if (ijkPlayer.isShown()) {
                // Player durations and positions are in milliseconds and are divided to seconds to
                // match the bar; the buffer percentage is passed as the bar's second value.
                seekBar.setMax(ijkPlayer.getDuration() / 1000);
                seekBar.setProgress(ijkPlayer.getCurrentPosition() / 1000, ijkPlayer.getBufferPercentage());
                timeView.setText(PlaybackUtils.formatTime(ijkPlayer.getDuration() / 1000));
            } else {
                seekBar.setMax(gPlayer.getDuration() / 1000L);
                seekBar.setProgress(gPlayer.getCurrentPosition() / 1000L, gPlayer.getBufferPercentage());
                timeView.setText(PlaybackUtils.formatTime(gPlayer.getDuration() / 1000L));
            }
        }
        handler.postDelayed(progressRunnable, 1000);
    }

    /**
     * Acts on gPlayer if it is shown, otherwise on ijkPlayer. The pause path returns early,
     * leaving the paused drawable and the overlay visible with no hide timer. The resume path
     * falls through to the last line, which swaps the drawable.
     */
    public void togglePlayPause() {
        if (gPlayer.isShown()) {
            if (gPlayer.isPlayerPlaying()) {
                // Saves the position before pausing; the resume branch restores it into
                // ChannelList.startTime.
                savedTime = ChannelList.startTime;
                handler.removeCallbacks(progressRunnable);
                gPlayer.pausePlayer();
                playPauseIcon.setImageDrawable(context.getResources().getDrawable(0x7f1db78a ^ 0x4a8 ^ ObfuscationHelper.hashOf("\u06e2\u06e8\u06e4")));
                playPauseIcon.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideRunnable);
                return;
            } else {
                resetHideTimer();
                ChannelList.startTime = savedTime;
                handler.post(progressRunnable);
                IMediaPlayer mediaPlayer = gPlayer.mediaPlayer;
                // If gPlayer has no media player, start is skipped but the timers and icon still
                // switch to the playing state.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        } else {
            if (ijkPlayer.isPlaying()) {
                savedTime = ChannelList.startTime;
                handler.removeCallbacks(progressRunnable);
                ijkPlayer.pause();
                playPauseIcon.setImageDrawable(context.getResources().getDrawable(0x7f1db78a ^ 0x4a8 ^ ObfuscationHelper.hashOf("\u06e2\u06e8\u06e4")));
                playPauseIcon.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideRunnable);
                return;
            } else {
                resetHideTimer();
                ChannelList.startTime = savedTime;
                handler.post(progressRunnable);
                ijkPlayer.start();
            }
        }
        // Only reached on resume; it sets the drawable for the playing state.
        playPauseIcon.setImageDrawable(context.getResources().getDrawable(0x7f1def12 ^ 0x2bc ^ 0x25dc ^ 0xd4e ^ ObfuscationHelper.hashOf("\u06e7\u06e1\u06e1")));
    }

    /**
     * Initial setup for the overlay: same ranges as updateProgress, but on-demand content clears
     * both texts. The date pattern comes from encodedData.
     */
    public final void setupSeekBar() {
        if (ChannelList.playbackMode) {
            titleView.setText(ChannelList.title);
            if (!TextUtils.isEmpty(ChannelList.title)){
                seekBar.setMin(ChannelList.minTime);
            } else {
                seekBar.setMin(ChannelList.endTime - 86400);
            }
            seekBar.setMax(ChannelList.endTime);
            seekBar.setProgress(ChannelList.startTime);
            timeView.setText(new SimpleDateFormat(FlagStringDecoder.decode(encodedData, 239, 14, 3182)).format(ChannelList.startTime * 1000L));
        } else {
            timeView.setText("");
            titleView.setText("");
            seekBar.setMin(0L);
            if (ijkPlayer.isShown()) {
                seekBar.setMax(ijkPlayer.getDuration() / 1000);
                seekBar.setProgress(ijkPlayer.getCurrentPosition() / 1000, ijkPlayer.getBufferPercentage());
            } else {
                seekBar.setMax(gPlayer.getDuration() / 1000L);
                seekBar.setProgress(gPlayer.getCurrentPosition() / 1000L, gPlayer.getBufferPercentage());
            }
        }

        seekBar.setOnSeekChangeListener(new SeekChangeListener() {
        });

        // progressRunnable is created only once. A later call first removes any pending post, so
        // two refresh cycles never run side by side.
        if (progressRunnable == null) {
            progressRunnable = new ProgressUpdateTask(this);
        } else {
            handler.removeCallbacks(progressRunnable);
        }
        handler.post(progressRunnable);
    }

    // Rebuilds the stream address for the given position (in seconds) and restarts playback from there.
    public final void playAtTime(long targetTime) {
        String url = ChannelList.url;
        SimpleDateFormat sdf = new SimpleDateFormat(ObfuscationHelper.decodeShorts(encodedData, 0, 14, 1297));
        String querySeparator = ObfuscationHelper.decodeShorts(encodedData, 14, 1, 1855);
        // Keeps only the part of the address before the first querySeparator; an address without
        // one is used whole.
        String baseUrl = url.contains(querySeparator) ? url.substring(0, url.indexOf(querySeparator)) : url;
        boolean noExtraParam = ChannelList.extraParam.isEmpty();
        StringBuilder urlBuilder = new StringBuilder(baseUrl).append(querySeparator);
        // A non-empty extraParam is appended after the separator, followed by a one-value fragment
        // from encodedData.
        if (!noExtraParam) {
            urlBuilder.append(ChannelList.extraParam);
            urlBuilder.append(ObfuscationHelper.decodeShorts(encodedData, 15, 1, 3157));
        }
        String requestUrl = urlBuilder.toString();
        // The scheme is chosen by which catchUpMarkers the address contains. Marker 0 or 1
        // rewrites the path, marker 2 uses date and time parameters, and marker 3 uses epoch
        // seconds plus a suffix. With none of these, the address gets a formatted range unless
        // marker 4 is present, in which case it gets epoch seconds.
        boolean hasPathFormat = requestUrl.contains(catchUpMarkers[0]);
        String dateMarker = StringCodecDelta.decode(encodedData, 36, 2, 438);
        String playUrl;
        if (!hasPathFormat && !requestUrl.contains(catchUpMarkers[1])) {
            boolean hasDateTimeFormat = requestUrl.contains(catchUpMarkers[2]);
            String endParam = XorHexDecoderA.decode(encodedData, 66, 9, 1340);
            String startParam = ObfuscationHelper.decodeShorts(encodedData, 75, 10, 3089);
            if (!hasDateTimeFormat) {
                boolean hasTimestampFormat = requestUrl.contains(catchUpMarkers[3]);
                String suffix = StringDecoderSeven.decode(encodedData, 139, 30, 3064);
                if (hasTimestampFormat) {
                    if (!ChannelList.dates.contains(dateMarker)) {
                        // Without dateMarker in ChannelList.dates, the end is the program's
                        // endTime. With it, the end is one day after the target, e.g. targetTime
                        // 1000 gives an end of 87400.
                        playUrl = requestUrl + startParam + targetTime + endParam + ChannelList.endTime + suffix;
                    } else {
                        playUrl = requestUrl + startParam + targetTime + endParam + (targetTime + 86400L) + suffix;
                    }
                } else if (!requestUrl.contains(catchUpMarkers[4])) {
                    boolean useDates = ChannelList.dates.contains(dateMarker);
                    String rangeSeparator = ObfuscationHelper.decodeShorts(encodedData, 188, 1, 2733);
                    StringBuilder rangeBuilder = new StringBuilder(requestUrl).append(ObfuscationHelper.decodeShorts(encodedData, 189, 9, 336));
                    long startMillis = targetTime * 1000L;
                    String rangeStart = rangeBuilder.append(sdf.format(startMillis)).toString() + rangeSeparator;
                    // Range is start, separator, then end, formatted by sdf from milliseconds.
                    // With dateMarker the end is 3 hours (10800000 ms) after the start, otherwise
                    // endTime. A fixed fragment is then swapped across the whole result.
                    playUrl = (useDates
                            ? rangeStart + sdf.format(startMillis + 10800000L)
                            : rangeStart + sdf.format(ChannelList.endTime * 1000L))
                            .replace(HexXorCodec.decode(encodedData, 198, 6, 697),
                                    ObfuscationHelper.decodeShorts(encodedData, 204, 6, 768));
                } else if (!ChannelList.dates.contains(dateMarker)) {
                    // This marker-4 case adds no suffix, unlike its dateMarker sibling below.
                    playUrl = requestUrl + startParam + targetTime + endParam + ChannelList.endTime;
                } else {
                    playUrl = requestUrl + startParam + targetTime + endParam + (targetTime + 86400L) + suffix;
                }
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat(ObfuscationHelper.decodeShorts(encodedData, 85, 8, 3116));
                SimpleDateFormat timeFormat = new SimpleDateFormat(ObfuscationHelper.decodeShorts(encodedData, 93, 6, 2077));
                // Swaps one fixed fragment for another and deletes a second one before the
                // parameters are added.
                String cleanedUrl = requestUrl.replace(ObfuscationHelper.decodeShorts(encodedData, 99, 11, 1537),
                        ObfuscationHelper.decodeShorts(encodedData, 110, 11, 1204))
                        .replace(StringCodecEta.decode(encodedData, 121, 2, 3019), "");
                boolean useDates = ChannelList.dates.contains(dateMarker);
                String timeSuffix = ObfuscationHelper.decodeShorts(encodedData, 123, 4, 2052);
                String dateTimeSeparator = ChunkStringDecoder.decode(encodedData, 127, 1, 2225);
                StringBuilder startBuilder = new StringBuilder(cleanedUrl).append(startParam);
                long startMillis = targetTime * 1000L;
                // Each bound is written as date, separator, time, timeSuffix; the start goes after
                // startParam and the end after endParam.
                StringBuilder rangeBuilder = new StringBuilder(startBuilder.append(dateFormat.format(startMillis))
                        .append(dateTimeSeparator).append(timeFormat.format(startMillis)).append(timeSuffix).toString())
                        .append(endParam);
                long endMillis = useDates ? startMillis + 10800000L : ChannelList.endTime * 1000L;
                rangeBuilder.append(dateFormat.format(endMillis));
                rangeBuilder.append(dateTimeSeparator);
                rangeBuilder.append(timeFormat.format(endMillis));
                rangeBuilder.append(timeSuffix);
                playUrl = rangeBuilder.toString();
            }
        } else {
            boolean useDates = ChannelList.dates.contains(dateMarker);
            String pathSeparator = XorHexDecoderG.decode(encodedData, 210, 1, 3055);
            // Text after the last pathSeparator, or the whole address if there is none, since
            // lastIndexOf gives -1 and -1 + 1 is 0.
            String fileName = requestUrl.substring(requestUrl.lastIndexOf(pathSeparator) + 1);
            StringBuilder pathBuilder;
            long endMillis;
            if (useDates) {
                String replacedUrl = requestUrl.replace(PlayerTextCodec.decodeShortArray(encodedData, 211, 6, 1235),
                        XorStringDecoder.decode(encodedData, 217, 10, 2964));
                // replacedUrl must contain pathSeparator, or substring(0, -1) throws. The path is
                // rebuilt as prefix, start, end, fileName, each joined by the separator.
                pathBuilder = new StringBuilder(replacedUrl.substring(0, replacedUrl.lastIndexOf(pathSeparator))).append(pathSeparator);
                long startMillis = targetTime * 1000L;
                pathBuilder.append(sdf.format(startMillis));
                pathBuilder.append(pathSeparator);
                // With dateMarker the end is the start plus 3 hours; the other branch uses
                // ChannelList.endTime.
                endMillis = startMillis + 10800000L;
            } else {
                String replacedUrl = requestUrl.replace(ObfuscationHelper.decodeShorts(encodedData, 227, 4, 2629),
                        ObfuscationHelper.decodeShorts(encodedData, 231, 8, 2468));
                pathBuilder = new StringBuilder(replacedUrl.substring(0, replacedUrl.lastIndexOf(pathSeparator))).append(pathSeparator);
                pathBuilder.append(sdf.format(targetTime * 1000L));
                pathBuilder.append(pathSeparator);
                endMillis = ChannelList.endTime * 1000L;
            }
            pathBuilder.append(sdf.format(endMillis));
            pathBuilder.append(pathSeparator);
            pathBuilder.append(fileName);
            playUrl = pathBuilder.toString();
        }
        // Whichever player is shown gets the new address, matching the choice in togglePlayPause.
        if (gPlayer.isShown()) {
            gPlayer.setVideoPath(playUrl);
        } else {
            ijkPlayer.setVideoPath(playUrl);
        }
        // Sets the ChannelList flag, then calls callback, which must be non-null, and restarts the
        // hide countdown.
        ChannelList.seekRequested = true;
        callback.onControlAction();
        resetHideTimer();
    }
}
