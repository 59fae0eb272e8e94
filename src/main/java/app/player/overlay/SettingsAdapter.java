/*
 * Lists the options of one MenuItem as RecyclerView rows and marks the option currently in effect.
 * On bind, the item's title is matched against labels read from encodedStrings to pick a settings
 * group. That group reads the current value from MySettings, or from ChannelList.lineIndex, and
 * the matching row gets color006b text while the others get color004b. A second pass applies the
 * focus background from the static ChannelMenu.direction and channelIndex. Clicks go by position
 * to the optional ClickListener. Rows show changed settings only after they are rebound.
 */
package app.player.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewHelper;
import app.text.codec.HexXorCodec;
import app.decode.offsets.OffsetStringDecoder;
import app.strings.codec2.ShortArrayXorDecoder;

import app.codec5.ChannelList;

import app.crypto2.CryptoStringDecoder;
import app.codec.xor.XorStringDecoder;
import c.c.a.a.l0.keyed.HexRandomKeyCipher;
import app.strings.codec.extra.EmptyLoopHexDecoder;
import app.strings.quaternary.StringDecoderTen;
import text.codec.TextCodec;

import com.xihongshi.live.R;

import setting.MySettings;


import unnamed.FallbackStringDecoder;

public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Packed text for every title and option label compared in onBindViewHolder. Each call reads
     * one slice, given by a start index and a length, plus a numeric argument. Slices starting at
     * 0 through 36 serve the titles, and those from 41 on serve the option labels of groups 9 and
     * 7.
     */
    private static final short[] encodedStrings = {-26322, -28180, 31262, 30137, -31539, 27838, 27178, 26584, -30631, 31163, 25603, 24245, 29951, -30801, -26039, 26793, 29686, -28241, 27929, 18758, 32580, 18104, -26548, 27308, 25700, 31584, -30236, 32052, 23551, -32384, -28378, 25044, 23474, 21120, -32701, 29843, 1154, 1175, 1152, -28807, 31657, 22180, -26288, -26289, 22709, 30593, -29884, 22455, 22195, 23401, 20550, 19273, 27385, -29627, 22579, -30674, 22867, -28753, 23513, 23813, 27279, -30990, -25837, 22812, 30561, 25093, 21143, 21162, -29173, 22865, 24939, -30789, 21118, 22136, 23895, 27790, 28803, 25604, 31488, 26572, -26674, 28459, 28719, 30276, -26358, 24892, 29860, 27065, 23703, -29113, 31275, 17188, 27818, -25349, -28764, 21732, 22940, 20109, 32626, 21434, -30267, 22454, -29239, 1508, 1521, 1510};
    public Context context;
    /**
     * Its title picks the settings group, and its options list gives both the row count and each
     * row's text.
     */
    public MenuItem model;
    /**
     * Public and set from outside; while it is null, clicks are dropped.
     */
    public ClickListener listener;

    public SettingsAdapter(Context context, MenuItem menuItem) {
        this.context = context;
        this.model = menuItem;
    }

    @Override
    public int getItemCount() {
        return this.model.options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SettingHolder(LayoutInflater.from(this.context).inflate(0x7f0b0acd ^ 0x1571 ^ 0x15d ^ 0xf31
                ^ ObfuscationHelper.hashOf("\u06e4\u06e5\u06e7")
                ^ ObfuscationHelper.hashOf("\u06e0\u06e5\u06e1"), viewGroup, false));
    }

    public void onItemClick(int position, View view) {
        ClickListener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onClick(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int position) {
        SettingHolder settingHolder = (SettingHolder) baseViewHolder;
        String str = this.model.options.get(position);
        settingHolder.title.setText(str);
        String str2 = this.model.title;
        // 65535 is the largest char value and matches no case of the next switch. An unrecognised
        // title therefore falls to default and its rows get no selection coloring.
        char c = 65535;

        // The hash only narrows the title to one candidate label, and equals confirms it, because
        // different strings can share a hashCode. A confirmed match leaves c as a group number
        // from 0 to 9.
        switch (str2.hashCode()) {
            case 67316076:
                if (str2.equals(ViewHelper.decodeChars(encodedStrings, 36, 5, 1223))) {
                    c = 8;
                    break;
                }
                break;
            case 635630334:
                if (str2.equals(EmptyLoopHexDecoder.decodeChars(encodedStrings, 32, 4, 3069))) {
                    c = 9;
                    break;
                }
                break;
            case 660855327:
                if (str2.equals(FallbackStringDecoder.decode(encodedStrings, 28, 4, 2536))) {
                    c = 5;
                    break;
                }
                break;
            case 810714924:
                if (str2.equals(StringDecoderTen.decodeShorts(encodedStrings, 24, 4, 602))) {
                    c = 7;
                    break;
                }
                break;
            case 928183580:
                if (str2.equals(OffsetStringDecoder.decodeShorts(encodedStrings, 20, 4, 2117))) {
                    c = 6;
                    break;
                }
                break;
            case 932176382:
                if (str2.equals(CryptoStringDecoder.decode(encodedStrings, 16, 4, 1741))) {
                    c = 1;
                    break;
                }
                break;
            case 1002714896:
                if (str2.equals(ObfuscationHelper.decodeShorts(encodedStrings, 12, 4, 2624))) {
                    c = 0;
                    break;
                }
                break;
            case 1081946996:
                if (str2.equals(HexXorCodec.decodeShorts(encodedStrings, 8, 4, 442))) {
                    c = 2;
                    break;
                }
                break;
            case 1105199167:
                if (str2.equals(ObfuscationHelper.decodeShorts(encodedStrings, 4, 4, 2376))) {
                    c = 3;
                    break;
                }
                break;
            case 1200063975:
                if (str2.equals(TextCodec.decode(encodedStrings, 0, 4, 447))) {
                    c = 4;
                    break;
                }
                break;
        }
        // recolor stays false when the label or the entry is not one of the known settings
        boolean recolor = true;
        // selected tells whether this row is the active choice. recolor tells whether the coloring
        // pass after the switch applies, and each branch that cannot decide clears it.
        boolean selected = false;
        switch (c) {
            case 0:
                // Groups 0, 1, 2, 3 and 5 store the active choice as an index, so the row whose
                // position equals it is selected. For example, a stored value of 2 highlights the
                // third option.
                selected = position == ChannelList.lineIndex;
                break;
            case 1:
                selected = position == MySettings.get().getScreenScale();
                break;
            case 2:
                selected = position == MySettings.get().getMediaCodec();
                break;
            case 3:
                selected = position == MySettings.get().getTimeOut();
                break;
            case 4:
                // Group 4 uses no single selection. Hidden categories are drawn gray with a
                // strike-through, and recolor is cleared so the coloring pass below keeps these
                // colors.
                if (MySettings.get().isCategoryHide(str)) {
                    settingHolder.title.setTextColor(Color.GRAY);
                    // setFlags replaces every paint flag, anti-aliasing included, which is why
                    // anti-aliasing is turned back on after this branch.
                    settingHolder.title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    settingHolder.title.setTextColor(Color.WHITE);
                    TextPaint paint = settingHolder.title.getPaint();
                    TextView textView2 = settingHolder.title;
                    // -17 is ~16, the STRIKE_THRU_TEXT_FLAG bit, so this clears only the
                    // strike-through and keeps the TextView's other paint flags.
                    paint.setFlags(textView2.getPaintFlags() & (-17));
                }
                settingHolder.title.getPaint().setAntiAlias(true);
                recolor = false;
                break;
            case 5:
                selected = position == MySettings.get().getChannelListStyle();
                break;
            case 6:
                // This is a substring test, so every option whose text contains the stored
                // province is selected, and several rows can be at once.
                selected = str.contains(MySettings.get().getProvince());
                break;
            case 7:
                // Group 7 maps each known option label to its own boolean setting. An option that
                // matches none of them leaves recolor false, so its text color is not changed
                // here.
                if (str.equals(HexRandomKeyCipher.decodeShorts(encodedStrings, 77, 4, 570))) {
                    selected = MySettings.get().isShowTime();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 81, 4, 2325))) {
                    selected = MySettings.get().isShowNetSpeed();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 85, 4, 920))) {
                    selected = MySettings.get().isEyeProtectMode();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 89, 4, 3269))) {
                    selected = MySettings.get().isEpg();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 93, 4, 2667))) {
                    selected = MySettings.get().isChannelNumHide();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 97, 4, 429))) {
                    selected = MySettings.get().isShiJiListStyle();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 101, 5, 1441))) {
                    selected = MySettings.get().isShowEpgList();
                } else {
                    recolor = false;
                }
                break;
            case 8:
                // indexOf returns -1 when the stored title is not in ChannelMenu.menuTitles, and
                // no position is -1, so then no row is selected.
                selected = ChannelMenu.menuTitles.indexOf(MySettings.get().getSelectedMenuTitle()) == position;
                break;
            case 9:
                // Group 9 uses the same label-to-flag lookup as group 7, over a different set of
                // boolean settings.
                if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 41, 4, 2383))) {
                    selected = MySettings.get().isQuickExitStyle();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 45, 4, 1064))) {
                    selected = MySettings.get().isUseP2P();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 49, 4, 1129))) {
                    selected = MySettings.get().isUseWebDiy();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 53, 4, 2037))) {
                    selected = MySettings.get().isRememberPlay();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 57, 4, 1055))) {
                    selected = MySettings.get().isRememberURLIndex();
                } else if (str.equals(ObfuscationHelper.decodeShorts(encodedStrings, 61, 4, 2842))) {
                    selected = MySettings.get().isSwitchChannelInAll();
                } else if (str.equals(XorStringDecoder.decode(encodedStrings, 65, 4, 359))) {
                    selected = MySettings.get().isReverseSwitchStyle();
                } else if (str.equals(StringDecoderTen.decodeShorts(encodedStrings, 69, 4, 1617))) {
                    selected = MySettings.get().isStartAtPowerOn();
                } else if (str.equals(ShortArrayXorDecoder.decodeShorts(encodedStrings, 73, 4, 2424))) {
                    selected = MySettings.get().isShowSeekBack();
                } else {
                    recolor = false;
                }
                break;
            default:
                recolor = false;
                break;
        }
        // Skipped for group 4, for unmatched option labels and for unknown titles, whose rows keep
        // the color they already have.
        if (recolor) {
            if (selected) {
                settingHolder.title.setText("" + str + "");
                settingHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.color006b));
            } else {
                settingHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
            }
        }
        // This runs after the selection coloring, so focus wins. With direction 0, the row at
        // channelIndex gets the highlight drawable and color004b text, replacing color006b or a
        // hidden category's gray. Every other row gets a transparent background, and so does every
        // row when direction is not 0.
        if (ChannelMenu.direction == 0) {
            if (ChannelMenu.channelIndex == position) {
                settingHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.draw0063));
                TextView textView52 = settingHolder.title;
                textView52.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
            } else {
                settingHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            settingHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // A new listener per bind captures this row's position, replacing the one from any earlier
        // binding of the recycled view.
        settingHolder.itemView.setOnClickListener(new OptionClickListener(this, position));
    }

    public static class SettingHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public SettingHolder(View view) {
            super(view);
            this.title = view.findViewById(0x7f08196a ^ 0x1810
                    ^ ObfuscationHelper.hashOf("\u06df\u06e1\u06df")
                    ^ ObfuscationHelper.hashOf("\u06df\u06df\u06e8"));
            // Unit 0 is pixels, as in MenuCategoryAdapter's holder, and the row height is forced
            // to Dimens.itemHeight through the layout params the inflater set from the parent.
            this.title.setTextSize(0, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = Dimens.itemHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
