/*
 * Fills each RecyclerView row with one channel from a ChannelGroup, chosen by position in its
 * channels list. onCreateViewHolder inflates a row, and ChannelViewHolder sizes that row's views
 * once from Dimens. onBindViewHolder then sets text, program title, logo, playing marker, colours
 * and background from the channel and from static state in ChannelList, ChannelListOverlay,
 * ProgramGuide and MySettings. That state is read only at bind time, so a row changes only when it
 * is rebound. onChannelSelect hands a position to listener, and onChannelOpen starts playback
 * through ChannelListOverlay.callback.
 */
package app.player.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.codec5.Channel;
import app.codec5.ChannelGroup;
import app.codec5.ChannelList;
import app.player.codec6.ProgramGuide;


import com.airbnb.lottie.LottieAnimationView;
import com.drarilin.android.DrariLinTextCodec;
import com.player.activity.PlayerActivityCallback;
import com.player.views.ScrollTextView;
import com.xihongshi.live.R;

import setting.MySettings;


public class ChannelListAdapter extends RecyclerView.Adapter {

    /**
     * Four values that DrariLinTextCodec decodes in onBindViewHolder into the one program title
     * that hides the program line.
     */
    private static final short[] encodedStrings = {32611, 23732, -32417, 30003};

    /**
     * Receives positions from onChannelSelect; it may stay null, and then a selection does
     * nothing.
     */
    public IntValueListener listener;
    public Context context;
    /**
     * getItemCount and onBindViewHolder both read channels.channels, so changes to that list must
     * be reported to the adapter before the next layout.
     */
    public ChannelGroup channels;
    /**
     * Loaded once in the constructor; the same Drawable instance is set on the logo of every row
     * whose channel has hasLogo.
     */
    public Drawable defaultLogo;

    public ChannelListAdapter(Context context, ChannelGroup channels) {
        this.context = context;
        this.channels = channels;
        defaultLogo = context.getResources()
                .getDrawable(0x7f0766a1 ^ 0x1bd0 ^ 0x10bf ^ ObfuscationHelper.hashOf("\u06e7\u06e7\u06e8")
                        ^ ObfuscationHelper.hashOf("\u06e0\u06e7\u06e3"));
    }

    @Override
    public int getItemCount() {
        return channels.channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the holder's
        // constructor then sizes the children.
        return new ChannelViewHolder(LayoutInflater.from(context)
                .inflate(0x7f11ce97 ^ 0x12d8 ^ 0xeb2 ^ 0x1372
                        ^ ObfuscationHelper.hashOf("\u06e6\u06e2\u06e2"), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ChannelViewHolder.
        ChannelViewHolder holder = (ChannelViewHolder) pHolder;

        Channel channel = channels.channels.get(position);

        holder.channelNumber.setText(channel.number);
        holder.channelName.setText(channel.name);


        // The program line shows only when all three checks pass: the guide is enabled, the
        // channel has at least seven programDays (index 6 is read), and that day's title differs
        // from the decoded string. Each path sets visibility explicitly, because recycled holders
        // would otherwise keep a previous row's state.
        if (ProgramGuide.enabled) {
            if (channel.programDays.size() > 6) {
                String programName = channel.programDays.get(6).getTitle();
                if (!programName.equals(DrariLinTextCodec.decodeShortArray(encodedStrings, 0, 4, 989))) {
                    holder.programName.setText(programName);
                    holder.programName.setVisibility(View.VISIBLE);
                } else {
                    holder.programName.setVisibility(View.GONE);
                }
            } else {
                holder.programName.setVisibility(View.GONE);
            }
        } else {
            holder.programName.setVisibility(View.GONE);
        }

        if (channel.hasLogo) {
            holder.logo.setImageDrawable(defaultLogo);
            holder.logo.setVisibility(View.VISIBLE);
        } else {
            holder.logo.setVisibility(View.GONE);
        }

        // This runs after the guide checks, so with EPG off in settings the line is hidden even
        // when a title was just set above.
        if (!MySettings.get().isEpg()){
            holder.programName.setVisibility(View.GONE);
        }

        // Example: with numbers shown, a row that is not playing shows the container and the
        // number and hides both icons.
        boolean channelNumHide = MySettings.get().isChannelNumHide();

        if (!channelNumHide) {
            holder.container.setVisibility(View.VISIBLE);
            holder.channelNumber.setVisibility(View.VISIBLE);
            holder.liveIcon.setVisibility(View.GONE);

            // The playing row is recognised only when the shown group is the playing group.
            // With numbers shown, the row swaps the number for playingIcon. With numbers hidden,
            // the container goes and liveIcon shows.
            if (ChannelList.defaultGroup == ChannelListOverlay.groupIndex && ChannelList.defaultChannel == position) {
                holder.playingIcon.setVisibility(View.VISIBLE);
                holder.channelNumber.setVisibility(View.GONE);

            } else {
                holder.playingIcon.setVisibility(View.GONE);
            }

        } else {
            if (channelNumHide) {
                holder.container.setVisibility(View.GONE);
                if (ChannelList.defaultGroup == ChannelListOverlay.groupIndex && ChannelList.defaultChannel == position) {
                    holder.liveIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.liveIcon.setVisibility(View.GONE);
                }
            }
        }


        // With focusArea 1, the row at channelIndex gets the draw0063 background, marquee
        // scrolling and color004b text. With any other value, every background stays transparent
        // and the selected row is marked only by color006b text.
        if (ChannelListOverlay.focusArea == 1) {

            holder.programName.setTextColor(ContextCompat.getColor(context, R.color.color004b));
            holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));

            if (position == ChannelListOverlay.channelIndex) {

                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.draw0063));
                holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.programName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            } else {

                // The background, ellipsizing and program colour are reset here because a recycled
                // holder may last have been the selected row.
                holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));

                holder.channelName.setEllipsize(TextUtils.TruncateAt.END);
                holder.programName.setEllipsize(TextUtils.TruncateAt.END);
                holder.programName.setTextColor(ContextCompat.getColor(context, R.color.color006d));

            }

        } else {
            // With focusArea 1 absent, every row shortens text with END and has no highlight
            // background; only the text colours below differ.
            holder.channelName.setEllipsize(TextUtils.TruncateAt.END);
            holder.programName.setEllipsize(TextUtils.TruncateAt.END);
            holder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));

            if (position == ChannelListOverlay.channelIndex) {
                holder.programName.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color006b));
            } else {
                holder.programName.setTextColor(ContextCompat.getColor(context, R.color.color006d));
                holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));

            }

        }

        // New listener objects are made on each bind, so each one captures this row's current
        // position; the long-click one also holds this adapter.
        holder.itemView.setOnClickListener(new IndexedClickListener(position));
        holder.itemView.setOnLongClickListener(new IndexedLongClickListener(this, position));
    }

    /**
     * Returns true whether or not a listener is set.
     */
    public boolean onChannelSelect(int position, View view) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
        return true;
    }

    /**
     * Static, so it needs no adapter instance. It plays the channel at position within
     * ChannelListOverlay.groupIndex, the group whose rows are shown.
     */
    public static void onChannelOpen(int position, View v) {
        // A live play puts the saved replay position back to today (6), row 0, first. The
        // callback must be a PlayerActivityCallback, or the cast throws.
        ChannelListOverlay.savedSourceIndex = 6;
        ChannelListOverlay.savedEpisodeIndex = 0;
        ((PlayerActivityCallback) ChannelListOverlay.callback).playChannel(ChannelListOverlay.groupIndex, position);

    }


    /**
     * Looks up each child view once and sets its size from Dimens, so onBindViewHolder only sets
     * content, visibility and colour.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {


        /**
         * Decoded into the sample text whose measured width fixes the width of the channel number
         * column.
         */
        private static final short[] encodedStrings = {0xb00, 0xb03, 0xb02, 0xb05, 0xb04};

        public TextView channelNumber;
        public ScrollTextView channelName;
        public ScrollTextView programName;
        public LottieAnimationView playingIcon;

        public LottieAnimationView liveIcon;
        public LinearLayout container;
        public ImageView logo;


        public ChannelViewHolder(View view) {
            super(view);
            channelNumber = view.findViewById(0x7f080904 ^ 0x1106 ^ 0x1ef1
                    ^ ObfuscationHelper.hashOf("\u06e4\u06e0\u06e8")
                    ^ ObfuscationHelper.hashOf("\u06e5\u06e4\u06e0"));
            channelName = view.findViewById(0x7f087ce7 ^ 0x2176 ^ 0x243a ^ 0xcd9
                    ^ ObfuscationHelper.hashOf("\u06e8\u06e7\u06e6")
                    ^ ObfuscationHelper.hashOf("\u06e5\u06df\u06e2"));
            programName = view.findViewById(0x7f0864f7 ^ 0x12f9 ^ 0x1339 ^ 0x17d4
                    ^ ObfuscationHelper.hashOf("\u06e7\u06e2\u06e5")
                    ^ ObfuscationHelper.hashOf("\u06e3\u06e5\u06e4"));
            playingIcon = view.findViewById(0x7f0818b2 ^ 0x13ff ^ 0x1e22
                    ^ ObfuscationHelper.hashOf("\u06e5\u06e8\u06e0")
                    ^ ObfuscationHelper.hashOf("\u06e0\u06e4\u06df"));
            liveIcon = view.findViewById(0x7f12a373 ^ 0x113b ^ 0x1b6 ^ 0xf67
                    ^ ObfuscationHelper.hashOf("\u06e5\u06e2\u06e6"));

            logo = view.findViewById(0x7f127131 ^ 0x1f8f
                    ^ ObfuscationHelper.hashOf("\u06e2\u06e3\u06e5")
                    ^ ObfuscationHelper.hashOf("\u06e7\u06e0"));
            container = view.findViewById(0x7f12935e ^ 0x1c02 ^ 0x2459
                    ^ ObfuscationHelper.hashOf("\u06e0\u06e7\u06df"));


            // Sizes are in pixels relative to Dimens.textSize: the number at 4/5, the name at full
            // size and the program at 2/3. A textSize of 30 gives 24, 30 and 20.
            channelNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 4 / 5);
            channelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            programName.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 2 / 3);


            // Both icons are square at 2/5 of itemHeight in integer pixels; itemHeight 101 gives
            // 202/5 = 40.
            ViewGroup.LayoutParams iconp = playingIcon.getLayoutParams();
            iconp.height = Dimens.itemHeight * 2 / 5;
            iconp.width = Dimens.itemHeight * 2 / 5;

            playingIcon.setLayoutParams(iconp);

            ViewGroup.LayoutParams icon = liveIcon.getLayoutParams();
            icon.height = Dimens.itemHeight * 2 / 5;
            icon.width = Dimens.itemHeight * 2 / 5;
            liveIcon.setLayoutParams(icon);


            // The logo is a square a quarter of itemHeight, 25 px for an itemHeight of 100.
            ViewGroup.LayoutParams par = logo.getLayoutParams();

            par.height = Dimens.itemHeight / 4;
            par.width = Dimens.itemHeight / 4;

            logo.setLayoutParams(par);


            ViewGroup.LayoutParams conta = container.getLayoutParams();

            // The number column container is as wide as a row is tall.
            conta.width = Dimens.itemHeight;
            container.setLayoutParams(conta);

            ViewGroup.LayoutParams pa = view.getLayoutParams();
            // The row height here is itemHeight, whereas PopupChannelAdapter uses rowHeight.
            pa.height = Dimens.itemHeight ;
            view.setLayoutParams(pa);
            // This is measured after the text size above is set, so the width matches the 4/5
            // size. Every row's number column gets this same fixed width, whatever the length of
            // its number.
            int number = (int) channelNumber.getPaint().measureText(ObfuscationHelper.decodeShorts(encodedStrings, 0, 5, 2865));
            ViewGroup.LayoutParams nu = channelNumber.getLayoutParams();
            nu.width = number;
            channelNumber.setLayoutParams(nu);


        }
    }

}
