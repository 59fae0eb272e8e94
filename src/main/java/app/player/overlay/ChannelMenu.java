/*
 * Builds and drives a remote-controlled side menu for a video player, with a column of setting
 * groups, a column of options for the selected group, and two extra pop-ups: a settings panel with
 * a QR code, and a full-screen info panel. The constructor inflates all views, sizes them from
 * Dimens, renders the QR bitmap, and wires listeners. After that, showMenu, onKeyDown, selectGroup
 * and selectChannel move the static cursor (direction, groupIndex, channelIndex). onOptionSelected
 * maps the current group title to an action on MySettings or on the PlayerActivity behind the
 * listener. Each interaction re-arms a 10-second hide task on the shared handler, and showMenu
 * must run before dismissMenu because it creates menuPopup.
 */
package app.player.overlay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import app.text.codec2.PrimaryCodec;
import app.codec5.HexStringDecoder;
import app.codec5.ChannelList;
import app.player.config.PlaybackConfig;
import app.codec6.PlaybackUtils;
import app.crypto2.CryptoStringDecoder;
import text.codec.TextCodec;

import app.codec.xor.XorStringDecoder;
import c.c.a.a.l0.keyed.HexRandomKeyCipher;
import c.c.a.a.l0.stream.HexLoopXorCipher;
import app.strings.codec.extra.EmptyLoopHexDecoder;

import com.drarilin.android.DrariLinTextCodec;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.player.activity.PlayerActivity;
import com.player.utils.PlayerTextCodec;
import com.player.views.RVListView;
import com.xihongshi.live.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import setting.MySettings;

import app.text.TextStringDecoder;
import app.ui.FlagStringDecoder;
import app.ui.LoopStringDecoder;
import support.compat.app.util.MessageUtils;
import c.c.a.a.l0.codec.HexXorCodec;
import app.codec.legacy2.LegacyStringDecoder;

import tv.danmaku.ijk.media.player.PlayerHexDecoder;

public class ChannelMenu {
    /**
     * Which column the cursor is in. 1 means the group column, where up and down change
     * groupIndex. 0 or less means the option column, where up and down move channelIndex. It is
     * static, so every instance shares it.
     */
    public static int direction = 1;
    /**
     * Filled by the constructor with three entries. Option 8 reads the entry at channelIndex, so
     * these line up by position with that group's options.
     */
    public static ArrayList<String> menuTitles;
    /**
     * Index into groups of the highlighted group. It is static and reset to 0 by resetState.
     */
    public static int groupIndex;
    /**
     * Packed character table. Each text is read by an offset, a length and a key passed to one of
     * the decoder helpers, so the ranges used below must not overlap or shift when entries are
     * added.
     */
    private static final short[] encodedStrings = {-29267, 31101, -27110, -24982, 23982, 22709, 22939, -32250, 17964, 27376, 22178, 23484, -32177, 20726, 23933, 27546, 27198, 27578, 28363, 24281, 24061, 18417, 21937, 24110, 30368, 2555, 25790, -32711, 24473, -31134, 22676, 2457, 2437, 2437, 2433, 2507, 2526, 2526, 2468, 526, 530, 530, 534, 604, 585, 585, 705, 704, 722, 665, 652, 2623, 2003, 26695, 22998, 22544, 23760, 23712, -2822, 2952, 2964, 2964, 2960, 3034, 3023, 3023, 782, 782, 25640, 21556, -32018, 22686, 19789, -994, -30534, 23043, 22620, 21420, 27453, 30186, 23633, 26392, 22783, 8984, 9058, 26360, 19849, 23110, -909, 23817, 25077, 811, 807, 811, 26360, 25683, 28143, 22567, 21463, 20492, 20624, -898, 885, 885, 31790, 32163, -32107, 22757, 19766, -923, -29680, 19849, -29521, -29901, 29129, 25470, 19828, 21591, 28208, -30025, 21783, 21583, 21567, 27504, -29460, 21018, 24792, 20809, 20623, 21583, 21567, 22385, 21921, -29671, 20492, 20624, -32107, 22757, 19766, -898, 885, 885, 24794, 20636, -32107, 22757, 19766, -923, -27136, 24694, 24368, 23850, 24937, -27878, 24792, -32605, 20522, -28804, 21125, 24794, 20636, -30527, 31761, -909, -32259, 30097, 21583, 21567, 27504, -29460, 21018, 24937, 32743, -29109, 28143, 21583, 21567, -898, 885, 885, 21004, 19953, 25683, -29680, 19849, -923, 25683, -29680, 19849, 24353, 19797, 19909, 19456, 30295, -29680, 19849, -909, 24751, 19684, 27975, 24944, 22862, 19759, -909, 28934, -32499, 20623, 20624, 22757, 20809, 811, 824, 831, 828, 791, 798, 779, 784, 783, 798, 790, -898, 885, -30499, -29511, 21071, 879, 890, 877, 32149, -28987, 19754, 21530, 21610, -32040, -31044, 22602, 2410, 2431, 2408, 30608, -31552, 18339, 24095, 24175, -29417, -30349, 22405, 1701, 1712, 1703, 30815, -29937, 18665, 20944, 20896, -25348, -27586, 32716, 28779, -30785, 28620, 26968, 25770, -32399, 28819, 27947, 22429, 29201, -32447, -25433, 28231, 28723, -28054, 28380, 19075, 31763, 17903, -25829, 27131, 28317, 29081, -31971, 30669, 25134, 21096, -30155, 32485, 23384, -32473, -28287, 24947, 22779, 20937, -31990, 30682, 3100, 3081, 3102, -30745, 29495, 24016, -28124, -28101, 21441, 24225, 20820, 24625, -32096, 23736, -27828, -27821, 21161, 26994, 23644, 20957, 24104, 28493, -29220, 30392, 24524, -25553, 24021, 26126, 21280, 30682, -29921, 22508, 22248, 2496, 2466, 2496, 23055, 23307, 21602, 22160, 23999, 1857, 1827, 1857, 21646, 21898, 23267, 22114, -27908, -2019, -28655, -26916, 21310, 25948, -30740, 29198, 25177, 23576, 22327, 19512, 28040, 2612, 2566, 2561, 17731, 25843, 22417, 21859, 24140, 1981, 1935, 1928, 18634, 27002, 23064, 22169, -28153, -1818, -28438, -27097, 21445, 26023, -30953, 29429, 25250, -32647, 21519, -31726, 21871, -31988, 22394, 27665, 28034, 21838, 22460, 23699, -28921, 23409, 24602, 24969, 22853, 21956, -28326, -28835, 23339, 24055, 27261, -32441, 21809, 21485, 25703, 22277, 22007, 24280, -29019, 23251, 23567, 27525, 22759, 21606, -28424, -30989, -25838, 22813, 30560, -30650, -27225, 22440, 31189, 22620, 23214, 20865, -28961, -27842, 20785, 32588, 24261, 21060, -26918, 22629, 24671, -31089, 21322, 23821, 25911, -31769, 22050, 24575, 22050, 30501, 23602, 25608, -32040, 22301, 24256, 21358, 30234, 25128, 21178, 21127, -29146, 23358, 21761, -30304, 26030, 21820, 27885, 22979, 24305, 20740, 24673, -32016, 19491, 32220, 24673, 20723, 26914, 23564, 23706, 22453, 26220, 31329, 23629, 24255, 21904, 25673, 30788, 20844, 24045, -26253, 26984, 30053, 27216, -28111, 24869, 26427, 27437, -27828, 26472, 25121, 24664, 26182, -31764, -30840, 22910, 21469, 28698, 22125, 30882, 23008, 28789, 21377, 27410, -25419, 29234, 20934, 24507, 25061, 27947, 29231, 28387, -24863, 24168, 26020, 31392, 23753, 20951, 26220, -27026, 21741, 22636, -25358, 27881, -25365, 28449, 28709, 25198, 32106, 31489, -27569, 24312, 25908, 31280, 23641, 20807, 31835, -27883, 21680, 22577, -25425, 30227, -26275, 28540, 28792, 26658, 32186, 24743, 21897, 24677, 30205, 26848, 24014, 24371, 24001, 22254, 27083, 31827, 24910, 21600, 22173, 23068, -24958, -24953, -29224, 22168, 23520, -31339, 29177, 22936, 21728, 23269, -28281, -32040, -31084, 29432, 23193, 22497, 23012, 25128, 32044, -29137, 31299, 17228, 27842, 23220, 22442, -30875, 29449, 18950, 25992, 22549, 25561, 31965, 22138, 23396, -29781, 32711, 18120, 26950, 21723, -24647, -29466, 18869, 30794, 21634, -28931, 22358, 22691, 27078, -29865, 22338, 22871, 22707, -32052, -28054, 25240, 23263, 21802, 25679, -31010, 18727, 18726, 21818, -28859, -24605, 28433, 20690, -30035, 640, 661, 642, 24475, 25687, 31571, 556, 569, 558, 20606, -30207, 24491, 21290, -26700, 540, 521, 542, 20558, -30159, -30338, -30353, 29278, 23037, 2323, 2383, 2380, 2387, 2386, 2383, 2387, 2382, 2322, 2380, 2386, 2395, 31761, 21861, 25131, 25528, -31858, 23038, 19501, 27892, 2178, 2199, 2176, 30328, -31448, 23232, 27557, 27351, 23128, 22310, 22739, 27062, -30634, 31802, 31256, -30392, 19118, -1109, -27286, 20616, 29112, 25071, 30783, -29841, 18560, -1652, -26803, 21167, 29599, 25544, 29321, -32295, 17082, -3270, -25093, 22553, 31017, 27006, 22615, -27851, -32662, 24093, 26065, 31445};
    /**
     * Adapter for the option column, replaced by reloadChannels each time the group or its
     * contents change.
     */
    public SettingsAdapter detailAdapter;
    /**
     * Chooses the starting column in showMenu and resetState: 1 when true, -1 when false.
     */
    public boolean ascending = true;
    /**
     * Position of the highlighted option inside the current group. It is static and is also the
     * value passed to every setting action in onOptionSelected.
     */
    public static int channelIndex;
    public Context context;
    /**
     * Used only after a cast to PlayerActivity.MenuCallback, so any listener that is set must be
     * that type or the casts throw.
     */
    public OnSelectListener listener;
    /**
     * Created on the thread that builds this menu and bound to that thread's Looper, so the
     * constructor must run on a thread that has one.
     */
    public Handler handler = new Handler();
    /**
     * Created lazily by scheduleHide and reused afterwards, so removeCallbacks can cancel the
     * pending instance.
     */
    public Runnable hideRunnable;
    /**
     * Set true by selectChannel and false by the confirm key in onKeyDown. The exit item in
     * onOptionSelected acts only when it is true.
     */
    public boolean hasSelection = false;
    public View menuView;
    public TextView titleView;
    public ImageView qrImage;
    public Button closeButton;
    public TextView infoText;
    /**
     * Anchor whose window token is used to place the pop-ups created here.
     */
    public View anchorView;
    public View settingsView;
    public PopupWindow settingsPopup;
    public View infoView;
    public RVListView itemList;
    public RVListView groupList;
    public ChannelList source;
    public MenuList groups;
    public MenuCategoryAdapter groupAdapter;

    /**
     * Stays null until the first showMenu, which creates it.
     */
    public PopupWindow menuPopup;

    /**
     * Builds every view up front so later calls only show, hide or refresh them. The source's
     * current channel supplies the line labels that become the groups.
     */
    public ChannelMenu(Context context, ChannelList source) {
        this.context = context;
        this.source = source;
        LayoutInflater from = LayoutInflater.from(context);

        anchorView = from.inflate(R.layout.layout001d, null);


        this.menuView = from.inflate(R.layout.layout0036, null);

        // 视图 id 在运行时由常量与解码值异或得出
        itemList = this.menuView.findViewById(0x7f12906c ^ 0x2352 ^ 0x9b7 ^ ObfuscationHelper.hashOf("\u06e4\u06e3\u06e4"));
        groupList = this.menuView.findViewById(0x7f083144 ^ 0x2099 ^ 0x1378 ^ 0x1a85
                ^ ObfuscationHelper.hashOf("\u06e3\u06e2\u06e4")
                ^ ObfuscationHelper.hashOf("\u06e1\u06df\u06e6"));
        // This throwaway TextView exists only to measure a label at the menu's text size. Its
        // width then becomes the fixed width of both list columns, so both columns match that
        // label's width.
        TextView textView = new TextView(this.context);
        textView.setTextSize(0, Dimens.textSize);
        int measureText = (int) textView.getPaint().measureText(ObfuscationHelper.decodeShorts(encodedStrings, 0, 7, 1555));
        ViewGroup.LayoutParams layoutParams = groupList.getLayoutParams();
        // Both columns get the same measured width, so changing Dimens.textSize widens or narrows
        // them together.
        layoutParams.width = measureText;
        groupList.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = itemList.getLayoutParams();
        layoutParams2.width = measureText;
        itemList.setLayoutParams(layoutParams2);

        this.infoView = from.inflate(R.layout.layout0038, null);

        this.settingsView = from.inflate(R.layout.layout0040, null);
        this.titleView = this.settingsView.findViewById(0x7f086d0d ^ 0x1025 ^ 0x8ce
                ^ ObfuscationHelper.hashOf("\u06e3\u06e6\u06e5")
                ^ ObfuscationHelper.hashOf("\u06e6\u06e8\u06e5"));
        this.qrImage = this.settingsView.findViewById(0x7f083e58 ^ 0x21d7 ^ 0x19dd ^ 0xc1e
                ^ ObfuscationHelper.hashOf("\u06e5\u06e0\u06e0")
                ^ ObfuscationHelper.hashOf("\u06e3\u06e3\u06e1"));
        this.closeButton = this.settingsView.findViewById(0x7f12e2d0 ^ 0x259a ^ ObfuscationHelper.hashOf("\u06e7\u06e8\u06e4"));
        // The settings title joins a prefix, the device's host address, a separator and port 7777.
        StringBuilder sb = new StringBuilder(DrariLinTextCodec.decodeShortArray(encodedStrings, 7, 31, 2545));
        sb.append(PlaybackUtils.getHostAddress());
        // Shared separator between host and port, reused for the QR text and the info text.
        String middle = ObfuscationHelper.decodeShorts(encodedStrings, 38, 1, 2462);
        sb.append(middle);
        sb.append(7777);
        this.titleView.setText(sb.toString());
        this.titleView.setTextSize(0, Dimens.textSize);
        ViewGroup.LayoutParams layoutParams3 = this.closeButton.getLayoutParams();
        // The close button is one fifth of the screen width. For example, a 1920-pixel-wide screen
        // gives 384.
        layoutParams3.width = Dimens.screenSize.x / 5;
        layoutParams3.height = Dimens.itemHeight;
        this.closeButton.setLayoutParams(layoutParams3);
        // Integer math gives 1.2 times the text size. For example, a text size of 30 gives 36.
        this.closeButton.setTextSize(0, (Dimens.textSize * 12) / 10);
        // This builds the QR content: another decoded prefix, then host, separator and the literal
        // "7777", so the code and the title point at the same address.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(ObfuscationHelper.decodeShorts(encodedStrings, 39, 7, 614));
        sb2.append(PlaybackUtils.getHostAddress());
        sb2.append(middle);
        sb2.append("7777");
        String sb3 = sb2.toString();
        // The QR side length is two fifths of the screen height. For example, a height of 1080
        // gives 432 pixels, and the image view below gets the same size.
        int i2 = (Dimens.screenSize.y * 2) / 5;
        // These three values are optional encoder hints for character set, error correction and
        // margin. Each is added to the hint table only when it is non-empty.
        String decode = ObfuscationHelper.decodeShorts(encodedStrings, 46, 5, 692);
        String decode2 = DrariLinTextCodec.decodeShortArray(encodedStrings, 51, 1, 2675);
        String decode3 = ObfuscationHelper.decodeShorts(encodedStrings, 52, 1, 2019);
        Bitmap bitmap2 = null;
        // The QR is built only when the text is non-empty and the size is not negative. Otherwise
        // bitmap2 stays null.
        if (!TextUtils.isEmpty(sb3) && i2 >= 0) {
            try {
                Hashtable hashtable = new Hashtable();
                if (!TextUtils.isEmpty(decode)) {
                    hashtable.put(EncodeHintType.CHARACTER_SET, decode);
                }
                if (!TextUtils.isEmpty(decode2)) {
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, decode2);
                }
                if (!TextUtils.isEmpty(decode3)) {
                    hashtable.put(EncodeHintType.MARGIN, decode3);
                }
                // QRCodeWriter scales the matrix to i2 by i2 pixels, so the loop below can copy it
                // cell by cell.
                BitMatrix matrix = new QRCodeWriter().encode(sb3, BarcodeFormat.QR_CODE, i2, i2, hashtable);
                // Pixels are stored row by row: the pixel at column x and row y is at y*i2+x,
                // while matrix.get takes (x, y). At size 432 that is 186624 ints.
                int[] iArr = new int[(i2 * i2)];
                for (int i3 = 0; i3 < i2; i3++) {
                    for (int i4 = 0; i4 < i2; i4++) {
                        if (matrix.get(i4, i3)) {
                            iArr[(i3 * i2) + i4] = Color.BLACK;
                        } else {
                            iArr[(i3 * i2) + i4] = Color.WHITE;
                        }
                    }
                }
                // ARGB_8888 with setPixels and stride i2 copies the whole array as one i2-square
                // image.
                bitmap2 = Bitmap.createBitmap(i2, i2, Bitmap.Config.ARGB_8888);
                bitmap2.setPixels(iArr, 0, i2, 0, 0, i2, i2);

            } catch (WriterException e2) {
                e2.printStackTrace();
            }
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.context.getResources(), bitmap2);
        this.qrImage.setImageDrawable(bitmapDrawable);
        ViewGroup.LayoutParams layoutParams4 = this.qrImage.getLayoutParams();
        layoutParams4.height = (Dimens.screenSize.y * 2) / 5;
        layoutParams4.width = (Dimens.screenSize.y * 2) / 5;
        this.qrImage.setLayoutParams(layoutParams4);


        // The close button moves from the settings pop-up to a full-screen info pop-up over a dark
        // backdrop, then closes the side menu.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭设置窗口后显示信息界面
                settingsPopup.dismiss();
                PopupWindow popupWindow = new PopupWindow(infoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // An alpha of 191 out of 255 makes a backdrop that is about 75 percent opaque
                // black.
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(191, 0, 0, 0)));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
                // The info pop-up is placed against anchorView, so that view must already be
                // attached to a window.
                popupWindow.showAtLocation(anchorView, Gravity.START, 0, 0);
                // menuPopup is used here, so this listener relies on showMenu having created it
                // before the settings pop-up could open.
                menuPopup.dismiss();
            }
        });




        this.infoText = this.infoView.findViewById(0x7f085929 ^ 0x249 ^ 0x25c2 ^ 0x3e4
                ^ ObfuscationHelper.hashOf("\u06e4\u06e4\u06e6")
                ^ ObfuscationHelper.hashOf("\u06e7\u06e8\u06e0"));
        // The info text repeats host and port, adds the local list folder from MessageUtils, and
        // ends with fixed instructions.
        StringBuilder sb4 = new StringBuilder(ObfuscationHelper.decodeShorts(encodedStrings, 53, 13, 3040));
        sb4.append(PlaybackUtils.getHostAddress());
        sb4.append(middle);
        sb4.append(7777);
        sb4.append(ObfuscationHelper.decodeShorts(encodedStrings, 66, 18, 772));
        sb4.append(MessageUtils.localListFolder());
        sb4.append(LegacyStringDecoder.decode(encodedStrings, 84, 139, 895));
        this.infoText.setText(sb4.toString());
        this.infoText.setTextSize(0, Dimens.textSize);


        // Groups come from the line labels of the source's current channel. reloadChannels
        // rebuilds them the same way later.
        MenuList list = MenuList.setItems(source.getCurrentChannel().lineLabels);
        this.groups = list;
        this.groupAdapter = new MenuCategoryAdapter(this.context, list);
        this.groupList.setAdapter(this.groupAdapter);
        // Picking a group in the left column goes through MenuSelectListener, which holds this
        // menu.
        this.groupAdapter.listener = new MenuSelectListener(this);

        // Key events on the root view go to MenuKeyListener. The root only receives them while it
        // has focus, which showMenu requests.
        this.menuView.setOnKeyListener(new MenuKeyListener(this));


        this.itemList.addOnScrollListener(new MenuChangeAdapter(this));


        // This list is static and is rebuilt on every construction, so a new ChannelMenu replaces
        // the titles for all instances.
        menuTitles = new ArrayList<>();
        menuTitles.add(HexXorCodec.decode(encodedStrings, 223, 11, 810));
        menuTitles.add(ObfuscationHelper.decodeShorts(encodedStrings, 234, 11, 2351));
        menuTitles.add(ObfuscationHelper.decodeShorts(encodedStrings, 245, 11, 1760));
    }

    /**
     * Keeps one pending hide task: the first call creates MenuResetTask, and later calls cancel
     * the queued one before posting again. Each key press or selection therefore pushes the
     * deadline 10 seconds forward instead of stacking tasks.
     */
    public final void scheduleHide() { // 10 秒后执行计划任务
        Runnable runnable = this.hideRunnable;
        if (runnable == null) {
            this.hideRunnable = new MenuResetTask(this);

        } else {
            handler.removeCallbacks(runnable);
        }
        this.handler.postDelayed(this.hideRunnable, 10000);
    }

    /**
     * Entry point for a direct pick of an option at a given index. hasSelection is set before the
     * action runs, which is what lets the exit item act.
     */
    public void selectChannel(int channelIndex) {
        ChannelMenu.channelIndex = channelIndex;
        hasSelection = true;
        onOptionSelected();
        // The hide timer restarts after the action, so slow actions do not shorten the visible
        // time.
        scheduleHide();
    }

    /**
     * The settings and cached files are cleared only when the input is exactly "520". A cache
     * directory that does not exist has no files to delete.
     */
    public void clearAllData(EditText editText, DialogInterface dialogInterface, int which) {
        // The text is read when the dialog button is pressed, not when the dialog opens.
        String input = editText.getText().toString();
        String message = "密码输入有误";
        if (input.equals("520")) {
            // This wipes the stored settings before the cache files, so the reload message sent
            // afterwards sees both cleared.
            MySettings.get().clearSettings();

            File file = new File(ChannelList.cachePath);
            File[] listFiles = file.listFiles();
            // listFiles returns null for a folder that does not exist or on an I/O error, so the
            // loop is guarded.
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    // Each delete result is ignored, so a file that cannot be removed stays
                    // without any notice.
                    file2.delete();
                }
            }
            PlaybackConfig.cachedText = "";
            ((PlayerActivity.MenuCallback) this.listener).activity.mainHandler.sendEmptyMessage(1003);
            message = "所有数据已经清空";
        }
        MessageUtils.show(message);
    }

    /**
     * Rebuilds groups from the current channel and gives the option column a fresh adapter for the
     * group at groupIndex, with a new MenuIndexListener. It runs on every group change and every
     * menu open, so option lists always reflect the current source.
     */
    public void reloadChannels() {
        try {
            this.groups = MenuList.setItems(source.getCurrentChannel().lineLabels);
            this.detailAdapter = new SettingsAdapter(this.context, groups.get(this.groupIndex));
            this.itemList.setAdapter(detailAdapter);
            this.detailAdapter.listener = new MenuIndexListener(this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Handles only ACTION_DOWN, so each press is counted once and key-up events are ignored. It
     * always returns false, so the event is not consumed and other handlers still see it.
     */
    public boolean onKeyDown(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The labeled block lets each arrow case leave with break keys and skip the confirm
            // step. Only ENTER and DPAD_CENTER reach that step.
            keys:
            {
                // Center and enter fall through to the apply step.
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            int current = direction;
                            // In the option column, any value of 0 or less is normalised to 0 on
                            // the first up press.
                            if (current <= 0) {
                                direction = 0;
                                int index = channelIndex;
                                // At the first option nothing moves. For example, with
                                // channelIndex 3 it becomes 2, rows 3 and 2 are redrawn, and the
                                // list scrolls to 2.
                                if (index > 0) {
                                    int previous = index - 1;
                                    channelIndex = previous;
                                    this.detailAdapter.notifyItemChanged(previous + 1);
                                    this.detailAdapter.notifyItemChanged(channelIndex);
                                    this.itemList.scrollTo(channelIndex);
                                }
                                break keys;
                            }
                            // In the group column, moving up reloads the option column for the new
                            // group, then redraws the old and new group rows so the highlight
                            // follows.
                            if (current == 1) {
                                int group = groupIndex;
                                if (group > 0) {
                                    groupIndex = group - 1;
                                    reloadChannels();
                                    this.groupAdapter.notifyItemChanged(groupIndex + 1);
                                    this.groupAdapter.notifyItemChanged(groupIndex);
                                }
                            }
                            break keys;
                        }
                        case KeyEvent.KEYCODE_DPAD_DOWN: {
                            int current = direction;
                            if (current <= 0) {
                                direction = 0;
                                // It moves only below the last option. In a group of 5 options,
                                // index 3 becomes 4, and at 4 the test 4 < 4 fails and nothing
                                // changes.
                                if (channelIndex < groups.get(groupIndex).options.size() - 1) {
                                    int next = ++channelIndex;
                                    this.detailAdapter.notifyItemChanged(next - 1);
                                    this.detailAdapter.notifyItemChanged(channelIndex);
                                    this.itemList.scrollTo(channelIndex);
                                }
                                break keys;
                            }
                            // The group column stops at the last group in the same way, reloading
                            // options before the two rows are redrawn.
                            if (current == 1 && groupIndex < this.groups.size() - 1) {
                                groupIndex++;
                                reloadChannels();
                                this.groupAdapter.notifyItemChanged(groupIndex - 1);
                                this.groupAdapter.notifyItemChanged(groupIndex);
                            }
                            break keys;
                        }
                        case KeyEvent.KEYCODE_DPAD_LEFT: {
                            int current = direction;
                            // Left only acts from the group column: it switches to the option
                            // column and starts at the first option. Both highlighted rows are
                            // redrawn to show the focus change.
                            if (current == 1) {
                                direction = current - 1;
                                channelIndex = 0;
                                this.groupAdapter.notifyItemChanged(groupIndex);
                                this.detailAdapter.notifyItemChanged(channelIndex);
                            }
                            break keys;
                        }
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            int current = direction;
                            // Right steps direction up by one, so -1 becomes 0 and 0 becomes 1. A
                            // press from 1 does nothing.
                            if (current <= 0) {
                                direction = current + 1;
                                this.groupAdapter.notifyItemChanged(groupIndex);
                                this.detailAdapter.notifyItemChanged(channelIndex);
                            }
                            break keys;
                        }
                        // A plain break leaves only the switch, so the center key goes on to the
                        // confirm step just as ENTER does.
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            break;
                        default:
                            break keys;
                    }
                }
                // The confirm applies only in the option column. hasSelection is cleared first, so
                // the exit item ignores a key confirm.
                if (direction == 0) {
                    this.hasSelection = false;
                    onOptionSelected();
                }
            }
            // Any key-down, handled or not, restarts the 10-second hide timer.
            scheduleHide();
        }
        return false;
    }

    /**
     * Used when a group is picked directly. The whole group column is redrawn because the previous
     * highlight position is not tracked here.
     */
    public void selectGroup(int groupIndex) {
        ChannelMenu.groupIndex = groupIndex;
        reloadChannels();
        this.groupAdapter.notifyDataSetChanged();
        scheduleHide();
    }

    /**
     * Needs menuPopup, so it only works after showMenu has run once.
     */
    public void dismissMenu() {
        this.menuPopup.dismiss();
    }

    /**
     * Returns the cursor to the starting column and first group and cancels the pending hide.
     * channelIndex is left as it was, and menuTitles and groups are not rebuilt.
     */
    public void resetState() {
        this.handler.removeCallbacks(this.hideRunnable);
        this.direction = this.ascending ? 1 : -1;
        this.groupIndex = 0;
        this.groupAdapter.notifyDataSetChanged();
    }

    /**
     * The option is looked up by the current group's type and applied with channelIndex, or with
     * the item text at that index. Nothing is applied if channelIndex is out of range for the
     * group, as in a category that offers no option (the interface settings).
     */
    public final void onOptionSelected() {
        if (channelIndex >= groups.get(groupIndex).options.size()) {
            return;
        }
        String item = groups.get(groupIndex).options.get(channelIndex);
        String type = groups.get(groupIndex).title;
        int option;
        // A string switch: the title's hashCode picks a case, then equals confirms the exact text,
        // so a different title with the same hash falls to -1. Any unknown title also gives -1,
        // which applies nothing but still refreshes the option list.
        switch (type.hashCode()) {
            case 67316076:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 296, 5, 3161))) {
                    option = 8;
                    break;
                }
                option = -1;
                break;
            case 635630334:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 292, 4, 2228))) {
                    option = 10;
                    break;
                }
                option = -1;
                break;
            case 660855327:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 288, 4, 2383))) {
                    option = 4;
                    break;
                }
                option = -1;
                break;
            case 781717710:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 284, 4, 395))) {
                    option = 7;
                    break;
                }
                option = -1;
                break;
            case 810714924:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 280, 4, 2211))) {
                    option = 9;
                    break;
                }
                option = -1;
                break;
            case 928183580:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 276, 4, 2834))) {
                    option = 6;
                    break;
                }
                option = -1;
                break;
            case 932176382:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 272, 4, 1288))) {
                    option = 1;
                    break;
                }
                option = -1;
                break;
            case 1002714896:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 268, 4, 3246))) {
                    option = 0;
                    break;
                }
                option = -1;
                break;
            case 1081946996:
                if (type.equals(FlagStringDecoder.decode(encodedStrings, 264, 4, 2194))) {
                    option = 2;
                    break;
                }
                option = -1;
                break;
            case 1105199167:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 260, 4, 2618))) {
                    option = 5;
                    break;
                }
                option = -1;
                break;
            case 1200063975:
                if (type.equals(ObfuscationHelper.decodeShorts(encodedStrings, 256, 4, 1133))) {
                    option = 3;
                    break;
                }
                option = -1;
                break;
            default:
                option = -1;
                break;
        }
        String message;
        switch (option) {
            // Sets the static line index and lets the activity switch lines. Without a listener
            // nothing happens.
            case 0: { // 线路选择
                OnSelectListener selectListener = this.listener;
                if (selectListener != null) {
                    int index = channelIndex;
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) selectListener).activity;
                    ChannelList.lineIndex = index;
                    PlayerActivity.switchLine(activity);
                }
            }
            break;
            case 1: { // 画面比例
                // The choice is saved even without a listener, so it takes effect the next time
                // the views are set up.
                MySettings.get().saveScreenScale(channelIndex);
                OnSelectListener selectListener = this.listener;
                if (selectListener != null) {
                    int index = channelIndex;
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) selectListener).activity;
                    activity.videoView.setScreenScale(index);
                    activity.secondVideoView.setScreenScale(index);
                }
            }
            break;
            case 2: { // 解码方式
                // The decoder choice is saved, the video view is marked for reload, and the player
                // is rebuilt so the new setting is used.
                MySettings.get().saveMediaCodec(channelIndex);
                OnSelectListener selectListener = this.listener;
                if (selectListener != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) selectListener).activity;
                    activity.videoView.needsReload = true;
                    activity.reloadPlayer();
                }
            }
            break;
            case 3: { // 隐藏或显示分类
                // Hiding works on the option text, not its index. The message uses the state after
                // the toggle, and the channel list is rebuilt from the activity's source so hidden
                // categories drop out.
                MySettings.get().toggleHideCategory(item);
                StringBuilder sb;
                String ending;
                if (MySettings.get().isCategoryHide(item)) {
                    sb = new StringBuilder();
                    sb.append(item);
                    ending = ObfuscationHelper.decodeShorts(encodedStrings, 715, 3, 1445);
                } else {
                    sb = new StringBuilder();
                    sb.append(item);
                    ending = HexStringDecoder.decode(encodedStrings, 718, 3, 1007);
                }
                MessageUtils.show(sb.append(ending).toString());
                OnSelectListener selectListener = this.listener;
                if (selectListener != null) {
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) selectListener).activity;
                    PlayerActivity.channels = new ChannelList(activity.channelSource);
                    activity.refreshChannels();
                }
            }
            break;
            case 4: // 频道列表风格
                MySettings.get().saveChannelListStyle(channelIndex);
                break;
            case 5: // 超时设置
                MySettings.get().saveTimeOut(channelIndex);
                break;
            case 6: // 省份
                MySettings.get().saveProvince(item);
                break;
            case 7: { // 切换源
                OnSelectListener selectListener = this.listener;
                if (selectListener != null) {
                    int index = channelIndex;
                    PlayerActivity activity = ((PlayerActivity.MenuCallback) selectListener).activity;
                    // Indexes 0 to 3 call fixed source actions on the activity. Each break leaves
                    // the outer switch and skips the URL rotation.
                    if (index == 0) {
                        PlayerActivity.firstSourceAction(activity);
                        break;
                    }
                    if (index == 1) {
                        PlayerActivity.secondSourceAction(activity);
                        break;
                    }
                    if (index == 2) {
                        PlayerActivity.thirdSourceAction(activity);
                        break;
                    }
                    if (index == 3) {
                        PlayerActivity.fourthSourceAction(activity);
                        break;
                    }
                    // 其余选项在已保存的频道地址之间轮换
                    String channelUrl = MySettings.get().getChannelUrl();
                    ArrayList<String> urls = MySettings.channelUrls;
                    // The rotation steps through the first three saved URLs. Position 0 goes to 1,
                    // 1 goes to 2, 2 goes to 0, and a URL not in the list (indexOf -1) goes to 0.
                    // This needs at least three stored URLs.
                    int indexOf = urls.indexOf(channelUrl);
                    String nextUrl;
                    if (indexOf < 2) {
                        indexOf++;
                        nextUrl = urls.get(indexOf);
                    } else {
                        indexOf = 0;
                        nextUrl = urls.get(0);
                    }
                    MySettings.get().saveChannelUrl(nextUrl);
                    String prefix = ObfuscationHelper.decodeShorts(encodedStrings, 686, 5, 2772);
                    // The message suffix is chosen by the new position: 0, 1, or any other value.
                    message = indexOf != 0
                            ? indexOf != 1 ? prefix + ObfuscationHelper.decodeShorts(encodedStrings, 691, 8, 1191)
                            : prefix + LoopStringDecoder.decode(encodedStrings, 707, 8, 3126)
                            : prefix + HexXorCodec.decode(encodedStrings, 699, 8, 1664);
                    MessageUtils.show(message);
                }
            }
            break;
            case 8:
                // Saves the menu title at the same position as the chosen option, then shows a
                // fixed confirmation.
                MySettings.get().saveMenuTitle(menuTitles.get(channelIndex));
                message = HexLoopXorCipher.decodeShorts(encodedStrings, 677, 9, 2247);
                MessageUtils.show(message);
                break;
            case 9:
                // Group 9 compares the option text against each known item in turn. A matching
                // toggle flips the setting and shows the message for its new state. An item that
                // matches none does nothing.
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 514, 4, 2837))) {
                    MySettings.get().toggleShowTime();
                    message = MySettings.get().isShowTime() ? HexLoopXorCipher.decodeShorts(encodedStrings, 518, 7, 922)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 525, 7, 2335);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(HexLoopXorCipher.decodeShorts(encodedStrings, 532, 4, 1104))) {
                    MySettings.get().toggleShowNetSpeed();
                    message = MySettings.get().isShowNetSpeed() ? EmptyLoopHexDecoder.decodeChars(encodedStrings, 536, 7, 778)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 543, 7, 2370);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 550, 4, 2694))) {
                    MySettings.get().toggleEyeProtectMode();
                    message = MySettings.get().isEyeProtectMode() ? CryptoStringDecoder.decode(encodedStrings, 554, 7, 705)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 561, 7, 2927);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 568, 4, 2071))) {
                    MySettings.get().toggleHideChannelNum();
                    message = MySettings.get().isChannelNumHide() ? ObfuscationHelper.decodeShorts(encodedStrings, 572, 7, 1815)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 579, 7, 1046);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 586, 4, 3245))) {
                    MySettings.get().toggleEpg();
                    message = MySettings.get().isEpg() ? ObfuscationHelper.decodeShorts(encodedStrings, 590, 9, 1511)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 599, 9, 2345);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 608, 4, 1685))) {
                    MySettings.get().toggleShiJiListStyle();
                    message = MySettings.get().isShiJiListStyle() ? XorStringDecoder.decode(encodedStrings, 612, 10, 2724)
                            : HexLoopXorCipher.decodeShorts(encodedStrings, 622, 10, 1837);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 632, 5, 709))) {
                    MySettings.get().toggleShowEpgList();
                    message = MySettings.get().isShowEpgList() ? ObfuscationHelper.decodeShorts(encodedStrings, 637, 8, 617)
                            : TextCodec.decode(encodedStrings, 645, 8, 601);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 653, 4, 1056))) {
                    // Looks for an image under the app's files folder before opening the info
                    // panel the same way the close button does.
                    if (Drawable.createFromPath(this.context.getFilesDir() + TextCodec.decode(encodedStrings, 657, 12, 2364))
                            != null) {
                        throw null;
                    }
                    PopupWindow popupWindow = new PopupWindow(this.infoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(191, 0, 0, 0)));
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.update();
                    popupWindow.showAtLocation(anchorView, Gravity.START, 0, 0);
                    this.menuPopup.dismiss();
                    break;
                }
                if (item.equals(HexStringDecoder.decode(encodedStrings, 669, 4, 1670))) {
                    // Exit only happens on the selectChannel path, because the confirm key clears
                    // hasSelection first.
                    if (this.hasSelection) {
                        PlayerActivity.exitPlayer(((PlayerActivity.MenuCallback) this.listener).activity);
                    }
                    break;
                }
                if (item.equals(PlayerTextCodec.decodeShortArray(encodedStrings, 673, 4, 612))) {
                    // The settings panel is half the screen wide and has a nearly clear backdrop
                    // (alpha 3). After the menu closes, focus goes to the close button so the
                    // remote can press it at once.
                    this.settingsPopup = new PopupWindow(this.settingsView, Dimens.screenSize.x / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.settingsPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(3, 0, 0, 0)));
                    this.settingsPopup.setFocusable(true);
                    this.settingsPopup.setOutsideTouchable(true);
                    this.settingsPopup.update();
                    this.settingsPopup.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
                    this.menuPopup.dismiss();
                    this.closeButton.requestFocus();
                }
                break;
            case 10:
                // Group 10 works like group 9: find the item by text, flip its setting, act on the
                // new state, and report it.
                if (item.equals(PrimaryCodec.decode(encodedStrings, 301, 4, 571))) {
                    MySettings.get().toggleExitStyle();
                    message = MySettings.get().isQuickExitStyle() ? ObfuscationHelper.decodeShorts(encodedStrings, 305, 10, 851)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 315, 10, 3119);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(TextStringDecoder.decode(encodedStrings, 325, 4, 1139))) {
                    MySettings.get().toggleUseP2p();
                    // Turning P2P on starts it when a listener exists. Turning it off only shows a
                    // message.
                    if (MySettings.get().isUseP2P()) {
                        OnSelectListener selectListener = this.listener;
                        if (selectListener != null) {
                            PlayerActivity.startP2p(((PlayerActivity.MenuCallback) selectListener).activity);
                        }
                        message = ObfuscationHelper.decodeShorts(encodedStrings, 329, 8, 2448);
                        MessageUtils.show(message);
                        break;
                    }
                    message = ObfuscationHelper.decodeShorts(encodedStrings, 337, 16, 1809);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 353, 4, 792))) {
                    MySettings.get().toggleUseWebDiy();
                    // Turning the web option on starts it through the activity. Turning it off
                    // calls the static stop method even when there is no listener.
                    if (MySettings.get().isUseWebDiy()) {
                        OnSelectListener selectListener = this.listener;
                        if (selectListener != null) {
                            PlayerActivity.startWebDiy(((PlayerActivity.MenuCallback) selectListener).activity);
                        }
                        message = ObfuscationHelper.decodeShorts(encodedStrings, 357, 8, 2659);
                        MessageUtils.show(message);
                        break;
                    }
                    PlayerActivity.stopWebDiy();
                    message = LegacyStringDecoder.decode(encodedStrings, 365, 16, 2026);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(PlayerHexDecoder.decodeShorts(encodedStrings, 381, 4, 3017))) {
                    MySettings.get().toggleRememberPlay();
                    message = MySettings.get().isRememberPlay() ? ObfuscationHelper.decodeShorts(encodedStrings, 385, 7, 2236)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 392, 7, 1207);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 399, 4, 1261))) {
                    MySettings.get().toggleRememberURLIndex();
                    message = MySettings.get().isRememberURLIndex() ? ObfuscationHelper.decodeShorts(encodedStrings, 403, 7, 2807)
                            : TextCodec.decode(encodedStrings, 410, 7, 1301);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(HexRandomKeyCipher.decodeShorts(encodedStrings, 417, 4, 2843))) {
                    MySettings.get().toggleSwitchChannelInAll();
                    message = MySettings.get().isSwitchChannelInAll() ? ObfuscationHelper.decodeShorts(encodedStrings, 421, 7, 1454)
                            : EmptyLoopHexDecoder.decodeChars(encodedStrings, 428, 7, 823);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 435, 4, 1893))) {
                    MySettings.get().toggleStartAtPowerOn();
                    message = MySettings.get().isStartAtPowerOn() ? DrariLinTextCodec.decodeShortArray(encodedStrings, 439, 7, 525)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 446, 7, 818);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(HexLoopXorCipher.decodeShorts(encodedStrings, 453, 4, 330))) {
                    MySettings.get().toggleSwitchStyle();
                    message = MySettings.get().isReverseSwitchStyle() ? ObfuscationHelper.decodeShorts(encodedStrings, 457, 7, 1740)
                            : DrariLinTextCodec.decodeShortArray(encodedStrings, 464, 10, 771);
                    MessageUtils.show(message);
                    break;
                }
                if (item.equals(ObfuscationHelper.decodeShorts(encodedStrings, 474, 4, 922))) {
                    MySettings.get().toggleShowSeekBack();
                    message = MySettings.get().isShowSeekBack() ? ObfuscationHelper.decodeShorts(encodedStrings, 478, 5, 447)
                            : ObfuscationHelper.decodeShorts(encodedStrings, 483, 5, 3230);
                    MessageUtils.show(message);
                    break;
                }
                // This item opens a one-line input dialog. The positive button gets the menu and
                // the field through InputDialogClickListener, and the negative button uses the
                // shared DismissClickListener.instance.
                if (item.equals(HexLoopXorCipher.decodeShorts(encodedStrings, 488, 4, 1109))) {
                    EditText editText = new EditText(this.context);
                    editText.setSingleLine();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                    builder.setTitle(ObfuscationHelper.decodeShorts(encodedStrings, 492, 6, 1320));
                    builder.setMessage(ObfuscationHelper.decodeShorts(encodedStrings, 498, 12, 2075));
                    builder.setView(editText);
                    InputDialogClickListener positive = new InputDialogClickListener(this, editText);
                    builder.setPositiveButton(EmptyLoopHexDecoder.decodeChars(encodedStrings, 510, 2, 2652), positive);
                    DismissClickListener negative = DismissClickListener.instance;
                    builder.setNegativeButton(PlayerTextCodec.decodeShortArray(encodedStrings, 512, 2, 3181), negative);
                    builder.show();
                }
                break;
            default:
                break;
        }
        // Each path that leaves the switch redraws the option column, so changed states and
        // highlights show at once.
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * The first call creates the pop-up: content width, full height, transparent, focusable, with
     * a dismiss listener. Later calls show the same pop-up again, placed against menuView instead
     * of anchorView.
     */
    public void showMenu() {
        if (this.menuPopup != null) {
            this.menuPopup.showAtLocation(this.menuView, Gravity.END, 0, 0);
        } else {
            this.menuPopup = new PopupWindow(this.menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.menuPopup.setBackgroundDrawable(new ColorDrawable(0));
            this.menuPopup.setFocusable(true);
            this.menuPopup.setOutsideTouchable(true);
            this.menuPopup.update();
            this.menuPopup.setOnDismissListener(new PopupDismissListener(this));
            this.menuPopup.showAtLocation(this.anchorView, Gravity.END, 0, 0);
        }


        // Each opening resets the cursor to the starting column chosen by ascending, but keeps
        // groupIndex and channelIndex.
        if (this.ascending) {
            this.direction = 1;
        } else {
            this.direction = -1;
        }
        // Options are rebuilt on every open, so changes to the current channel's line labels
        // appear without building a new menu.
        reloadChannels();
        this.groupAdapter.notifyItemChanged(groupIndex);

        // Focus on the root view lets MenuKeyListener receive the remote's keys.
        this.menuView.requestFocus();
        scheduleHide();
    }

    /** The web source toggle, as the preferences offer it. */
    static String webSourceOption() {
        // Reads the same range and key as the web option's item check in group 10, so the text
        // always matches that menu entry.
        return ObfuscationHelper.decodeShorts(encodedStrings, 353, 4, 792);
    }

    /**
     * Has no methods. The listener field is always cast to PlayerActivity.MenuCallback before use.
     */
    public interface OnSelectListener {
    }
}
