/*
 * Builds the ordered list of menu entries, each a MenuItem with a title and a list of option
 * labels, and keeps one shared copy in the static instance. The constructor gets each fixed label
 * from a static decode call on a slice of encodedStrings, given a start offset, a length and an
 * integer key. Some entries are filled from runtime data instead: channel categories, extra
 * groups, configured channel URLs and a web source option from ChannelMenu. setItems creates the
 * shared list on first use and then replaces the options of the first entry, which the constructor
 * leaves with a title only. The categories and extra-groups entries are added only when those
 * collections are non-empty, so the positions of the later entries depend on runtime data.
 */
package app.player.overlay;



import app.text.codec.HexXorCipher;
import app.codecs.extra.internal.StringCodecZeta;
import app.decode.blocks.KeyedStringDecoder;
import app.decode.offsets.LimitedStringDecoder;
import app.decode.streams.StreamStringDecoder;

import app.strings.text.HexXorDecoderD;
import app.strings.text.legacy.HexXorDecoderE;
import app.text.codec2.TertiaryCodec;
import app.text.util.RotatingCodec;
import c.c.a.a.l0.chunked.ChunkedHexXorCodec;
import app.strings.legacy2.NestedHexDecoder;
import app.strings.codec3.SwitchHexDecoder;
import app.strings.primary.StringDecoderOne;
import app.strings.primary.StringDecoderTwo;
import app.player.codec6.ExtraGroups;
import app.codec5.ChannelList;
import app.player.ui.XorStringDecoderPlayerA;

import com.player.utils.PlayerStringDecoder;
import com.zalmemex.engine.HexXorCodecC;
import com.zalmemex.engine.HexXorCodecE;

import crypto.HexXorCodecG;
import crypto.HexXorCodecH;



import java.util.ArrayList;
import java.util.List;

import setting.MySettings;


public class MenuList extends ArrayList<MenuItem> {
    /**
     * Shared list created lazily by setItems; the constructor never assigns it, so a MenuList made
     * with new elsewhere is not the shared one.
     */
    public static MenuList instance;
    /**
     * Source table for every fixed label. The slices read by the constructor and addOptions run
     * back to back and cover all 173 entries exactly: the first title takes entries 0 to 3, the
     * next call starts at 4, and the last slice is the 2 entries from 171. Changing the length of
     * any slice shifts the start offsets of every later call.
     */
    private static final short[] encodedStrings = {
        (short) 31530, (short) -30598, (short) -27236, (short) 26492,
        (short) 29569, (short) -28200, (short) 28014, (short) 18737,
        (short) 21530, (short) 22845, (short) 25420, (short) 31816,
        (short) 22480, (short) 23940, (short) 28571, (short) 19396,
        (short) 2400, (short) 2407, (short) 2411, (short) 2408,
        (short) 1639, (short) 1641, (short) 1632, (short) -29071,
        (short) 32659, (short) 25131, (short) 22685, (short) -29390,
        (short) -29762, (short) 29494, (short) -32071, (short) 22779,
        (short) 32379, (short) 23317, (short) 30206, (short) 24595,
        (short) -31084, (short) -31742, (short) 27761, (short) 27365,
        (short) 26391, (short) 1551, (short) 32744, (short) 2125,
        (short) 2124, (short) 29102, (short) 3051, (short) 3055,
        (short) 29192, (short) 1934, (short) 1932, (short) 32366,
        (short) 338, (short) 341, (short) 30898, (short) 421,
        (short) 422, (short) 30788, (short) -26173, (short) -28415,
        (short) 31475, (short) 30036, (short) 25127, (short) 21089,
        (short) -30148, (short) 32492, (short) 425, (short) 444,
        (short) 427, (short) -30126, (short) 32386, (short) 19068,
        (short) 31427, (short) 1081, (short) 1068, (short) 1083,
        (short) 18764, (short) 31103, (short) 1925, (short) 1936,
        (short) 1927, (short) 19101, (short) 31275, (short) 1233,
        (short) 1220, (short) 1235, (short) 24646, (short) 32578,
        (short) -29242, (short) 30998, (short) 25531, (short) 31935,
        (short) 24691, (short) -28559, (short) 27684, (short) 29472,
        (short) 30027, (short) -26107, (short) 19222, (short) 31465,
        (short) 22049, (short) -29602, (short) 21519, (short) -29072,
        (short) 1629, (short) 1608, (short) 1631, (short) -30018,
        (short) 32466, (short) 18397, (short) 26707, (short) -27181,
        (short) -31092, (short) 24012, (short) 20660, (short) 27405,
        (short) 32405, (short) 25480, (short) 22182, (short) 31060,
        (short) 20512, (short) 26478, (short) 26365, (short) -30950,
        (short) 23914, (short) 18617, (short) 26720, (short) 23270,
        (short) 21460, (short) -32489, (short) 30151, (short) 22081,
        (short) -26187, (short) -26198, (short) 22608, (short) 27102,
        (short) 22860, (short) 22897, (short) -31280, (short) 30730,
        (short) -31537, (short) 22588, (short) 22840, (short) -32256,
        (short) 22134, (short) -31125, (short) 22294, (short) -29168,
        (short) 23142, (short) 23738, (short) 27440, (short) -29658,
        (short) -28217, (short) 21448, (short) 32181, (short) 21286,
        (short) 22537, (short) 27088, (short) 30173, (short) 27665,
        (short) -27536, (short) 26468, (short) 24954, (short) 23687,
        (short) 25789, (short) -32147, (short) 22440, (short) 28880,
        (short) 18732, (short) -26664, (short) 25912, (short) 29908,
        (short) -30844
    };

    /**
     * Reads ChannelList.categories, ExtraGroups.extraGroups and MySettings.channelUrls once, at
     * construction, and copies their elements into option lists, so what they hold at that moment
     * is what the menu shows.
     */
    public MenuList() {
        // Gets a title only; setItems later fills this entry's options.
        MenuItem o = new MenuItem();
        o.title = NestedHexDecoder.decode(encodedStrings, 0, 4, 1429);

        MenuItem o2 = new MenuItem();
        o2.title = ObfuscationHelper.decodeShorts(encodedStrings, 4, 4, 1722);
        o2.options.add(HexXorCodecH.decode(encodedStrings, 8, 4, 1394));
        o2.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 12, 4, 1103));
        o2.options.add(KeyedStringDecoder.decode(encodedStrings, 16, 4, 2385));
        o2.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 20, 3, 1619));

        MenuItem o3 = new MenuItem();
        o3.title = ObfuscationHelper.decodeShorts(encodedStrings, 23, 4, 1938);
        o3.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 27, 2, 605));
        o3.options.add(StreamStringDecoder.decode(encodedStrings, 29, 2, 2906));
        o3.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 31, 2, 2916));
        o3.options.add(HexXorCodecG.decode(encodedStrings, 33, 2, 2704));
        o3.options.add(LimitedStringDecoder.decode(encodedStrings, 35, 2, 1641));

        MenuItem o4 = new MenuItem();
        o4.title = HexXorCipher.decode(encodedStrings, 37, 4, 2439);
        o4.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 41, 2, 1594));
        o4.options.add(StringCodecZeta.decode(encodedStrings, 43, 3, 2172));
        o4.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 46, 3, 3034));
        o4.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 49, 3, 1980));
        o4.options.add(SwitchHexDecoder.decode(encodedStrings, 52, 3, 352));
        o4.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 55, 3, 406));

        MenuItem o5 = new MenuItem();
        o5.title = HexXorDecoderD.decode(encodedStrings, 58, 4, 338);
        // Copies the current categories once; later changes to ChannelList.categories do not reach
        // this menu.
        for (int i2 = 0; i2 < ChannelList.categories.size(); i2++) {
            o5.options.add(ChannelList.categories.get(i2));
        }

        MenuItem o6 = new MenuItem();
        o6.title = StringDecoderOne.decode(encodedStrings, 62, 4, 386);
        // One option for each source that the program has, labelled as the lines are.
        addOptions(o6, MySettings.channelUrls);

        MenuItem o7 = new MenuItem();
        o7.title = ObfuscationHelper.decodeShorts(encodedStrings, 66, 5, 492);
        o7.options.add(ChunkedHexXorCodec.decode(encodedStrings, 71, 5, 1148));
        o7.options.add(LimitedStringDecoder.decode(encodedStrings, 76, 5, 1984));
        o7.options.add(HexXorCipher.decode(encodedStrings, 81, 5, 1172));

        MenuItem o8 = new MenuItem();
        o8.title = HexXorDecoderE.decode(encodedStrings, 86, 4, 1656);
        o8.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 90, 4, 1413));
        o8.options.add(NestedHexDecoder.decode(encodedStrings, 94, 4, 2586));
        o8.options.add(XorStringDecoderPlayerA.decode(encodedStrings, 98, 4, 1078));
        o8.options.add(NestedHexDecoder.decode(encodedStrings, 102, 5, 1560));
        o8.options.add(SwitchHexDecoder.decode(encodedStrings, 107, 4, 2108));
        o8.options.add(PlayerStringDecoder.decode(encodedStrings, 111, 4, 835));
        o8.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 115, 4, 2473));
        o8.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 119, 4, 963));
        o8.options.add(XorStringDecoderPlayerA.decode(encodedStrings, 123, 4, 1776));

        MenuItem o9 = new MenuItem();
        o9.title = ObfuscationHelper.decodeShorts(encodedStrings, 127, 4, 2729);
        o9.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 131, 4, 2474));
        o9.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 135, 4, 2748));
        o9.options.add(TertiaryCodec.decode(encodedStrings, 139, 4, 2979));
        // The only option of this entry that is not read from the table; ChannelMenu supplies it
        // when the list is built.
        o9.options.add(ChannelMenu.webSourceOption());
        o9.options.add(HexXorCodecE.decode(encodedStrings, 143, 4, 2480));
        o9.options.add(RotatingCodec.decode(encodedStrings, 147, 4, 1440));
        o9.options.add(StringDecoderTwo.decode(encodedStrings, 151, 4, 462));
        o9.options.add(HexXorCodecC.decode(encodedStrings, 155, 4, 3110));
        o9.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 159, 4, 532));
        o9.options.add(ObfuscationHelper.decodeShorts(encodedStrings, 163, 4, 903));

        // The order of the add calls fixes the entry positions. With both optional entries the
        // list holds 10 entries, and without them it holds 8. For example, o6 sits at index 4 when
        // neither categories nor extra groups exist, at index 5 when one of them exists, and at
        // index 6 when both exist.
        add(o);
        add(o2);
        add(o3);
        add(o4);
        // Skips the categories entry when there are no categories, so this entry is never shown
        // without options.
        if (ChannelList.categories.size() > 0) {
            add(o5);
        }
        if (ExtraGroups.extraGroups.size() > 0) {
            // Created only inside this check, unlike the other entries, so its title slice is
            // decoded only when extra groups exist.
            MenuItem o10 = new MenuItem();
            o10.title = ObfuscationHelper.decodeShorts(encodedStrings, 167, 4, 2001);
            o10.options.addAll(ExtraGroups.extraGroups);
            add(o10);
        }
        add(o6);
        add(o7);
        add(o8);
        add(o9);
    }

    /**
     * Returns the shared list, building it on the first call, which runs the constructor and its
     * reads of the runtime collections. get(0) is always the entry o, because the constructor adds
     * it first. Each call clears that entry's options and refills them from list, so options from
     * earlier calls do not remain.
     */
    public static MenuList setItems(List<String> list) {
        if (instance == null) {
            instance = new MenuList();
        }

        instance.get(0).options.clear();
        addOptions(instance.get(0), list);
        return instance;
    }

    /** Adds an option for each entry of the list: the entry itself, or a placeholder when empty. */
    private static void addOptions(MenuItem item, List<String> list) {
        // Empty entries get a numbered placeholder label
        for (int i = 0; i < list.size(); i++) {
            // Numbering is 1-based: an empty entry at index 2 gets the placeholder text followed
            // by 3. A null entry throws NullPointerException here.
            if (list.get(i).isEmpty()) {
                // The placeholder prefix is decoded again for each empty entry rather than kept.
                item.options.add(new StringBuilder(PlayerStringDecoder.decode(encodedStrings, 171, 2, 2667)).append(i + 1).toString());
            } else {
                item.options.add(list.get(i));
            }
        }
    }
}
