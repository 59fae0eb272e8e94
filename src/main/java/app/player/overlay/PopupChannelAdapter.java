/*
 * Binds a ChannelGroup's channels into the rows of a focus-driven popup list, keyed by position in
 * channels.channels. Each row's state comes from static fields read at bind time:
 * ChannelListPopup.groupIndex and channelIndex, and ChannelList.defaultGroup and defaultChannel.
 * The row at channelIndex asks for focus, and the playing row of the playing group gets an icon
 * and its own text colour. Click, long-click, key and focus events reach the adapter through
 * per-row listener objects. They are passed on, with the holder's current adapter position, to
 * four optional listener fields. selectPosition moves the selection by setting channelIndex and
 * rebinding that one row.
 */
package app.player.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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


import com.airbnb.lottie.LottieAnimationView;
import com.player.views.ScrollTextView;
import com.xihongshi.live.R;

import setting.MySettings;


public class PopupChannelAdapter extends RecyclerView.Adapter {

    public Context context;
    public ChannelGroup channels;
    public Drawable defaultLogo;

    /**
     * All four listeners are optional, and each method that forwards to one checks it for null
     * first.
     */
    public PopupChannelAdapter.ClickListener clickListener;
    public PopupChannelAdapter.LongClickListener longClickListener;
    public PopupChannelAdapter.KeyListener keyListener;
    public PopupChannelAdapter.FocusListener focusListener;

    public PopupChannelAdapter(Context context, ChannelGroup channels) {
        this.context = context;
        this.channels = channels;
        // A single Drawable is loaded here and shared by every row whose channel has hasLogo.
        defaultLogo = context.getResources().getDrawable(0x7f07cd26 ^ 0x113c ^ ObfuscationHelper.hashOf("\u06e3\u06e3"));
    }

    @Override
    public int getItemCount() {
        return channels.channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row; ChannelHolder then fixes the
        // sizes of the row's views.
        return new ChannelHolder(LayoutInflater.from(context)
                .inflate(0x7f0b7617 ^ 0x9f6 ^ 0x22f0 ^ 0x22b3
                        ^ ObfuscationHelper.hashOf("\u06e7\u06e6\u06df")
                        ^ ObfuscationHelper.hashOf("\u06e4\u06e4\u06e7"), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ChannelHolder.
        ChannelHolder holder = (ChannelHolder) pHolder;

        Channel channel = channels.channels.get(position);

        holder.channelNumber.setText(channel.number);
        holder.channelName.setText(channel.name);


        if (channel.hasLogo) {
            holder.logo.setImageDrawable(defaultLogo);
            holder.logo.setVisibility(View.VISIBLE);
        } else {
            holder.logo.setVisibility(View.GONE);
        }


        // Unlike ChannelListAdapter, the icons swap roles here. With numbers shown, the playing
        // row shows liveIcon in place of its number. With numbers hidden, the container goes and
        // playingIcon marks the playing row.
        boolean channelNumHide = MySettings.get().isChannelNumHide();

        if (!channelNumHide) {
            holder.container.setVisibility(View.VISIBLE);
            holder.playingIcon.setVisibility(View.GONE);
            holder.channelNumber.setVisibility(View.VISIBLE);
            // The focus request comes before the playing check so that isFocused can already be
            // true for the selected row. The playing row then reads color004b while focused and
            // color006b otherwise.
            if (position == ChannelListPopup.channelIndex) {
                holder.itemView.requestFocus();
            }
            if (ChannelListPopup.groupIndex == ChannelList.defaultGroup && ChannelList.defaultChannel == position) {
                holder.channelNumber.setVisibility(View.GONE);
                holder.liveIcon.setVisibility(View.VISIBLE);
                if (holder.itemView.isFocused()) {
                    holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                } else {
                    holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                }
            } else {
                // Rows that are not playing are reset to color004b with no icon, since a recycled
                // holder may have shown the playing row.
                holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                holder.liveIcon.setVisibility(View.GONE);
            }
        } else {
            if (channelNumHide) {
                holder.container.setVisibility(View.GONE);
                if (position == ChannelListPopup.channelIndex) {
                    holder.itemView.requestFocus();
                }
                if (ChannelListPopup.groupIndex == ChannelList.defaultGroup && ChannelList.defaultChannel == position) {
                    holder.playingIcon.setVisibility(View.VISIBLE);
                    if (holder.itemView.isFocused()) {
                        holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));
                    } else {
                        holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color006b));
                    }
                } else {
                    holder.playingIcon.setVisibility(View.GONE);
                    holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));

                }
            }
        }


        // Text always starts with END ellipsizing; onItemFocusChanged switches to marquee only
        // while the row holds focus.
        holder.channelName.setEllipsize(TextUtils.TruncateAt.END);
        // The focus listener keeps the bind-time position for the playing-row check, while the
        // position forwarded to focusListener comes from getAdapterPosition.
        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, holder, position));


        // These listeners receive the holder, not a fixed position, so the handlers read the
        // holder's adapter position at event time.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new AdapterLongClickListener(this, holder));
        holder.itemView.setOnKeyListener(new AdapterKeyListener(this, holder));
    }


    /**
     * On focus gain the row gets marquee scrolling, focusListener is told, and then the text turns
     * color004b. Without a focusListener the method returns before the colour change, so the row
     * keeps its bound colour. On focus loss the row gets END ellipsizing, and only the playing row
     * goes back to color006b.
     */
    public void onItemFocusChanged(ChannelHolder holder, int position, View view, boolean hasFocus) {
        if (hasFocus) {

            holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            if (focusListener == null) return;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter update is
            // pending, so listeners may receive -1.
            focusListener.onItemFocus(holder.itemView, holder.getAdapterPosition());

            holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color004b));

        } else {
            holder.channelName.setEllipsize(TextUtils.TruncateAt.END);
            if (ChannelListPopup.groupIndex == ChannelList.defaultGroup && ChannelList.defaultChannel == position) {

                holder.channelName.setTextColor(ContextCompat.getColor(context, R.color.color006b));

            }

        }
    }

    /**
     * 当项目被点击的时候被调用.
     *
     * 该方法回调了 {@link #clickListener} 的 onItemClick()回调方法。
     * @param holder 项目的视图持有者
     */
    public void onItemClick(ChannelHolder holder, View view) {
        // The listener gets holder.itemView and the holder's current adapter position.
        if (clickListener != null) {
            clickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }

    }

    /**
     * 项目上按键时被调用，转发给 {@link #keyListener}.
     *
     * @return boolean
     */
    public boolean onItemKey(ChannelHolder holder, View view, int keyCode, KeyEvent event) {
        // Stays false when no keyListener is set, which reports the key as not handled.
        boolean handled = false;
        if (keyListener != null) {
            handled = keyListener.onKey(view, keyCode, event, holder.getAdapterPosition());
        }
        return handled;
    }

    /**
     * 子项目长按中的时候被调用.
     *
     * 该方法回调了 {@link #longClickListener} 的 onItemLongClick()回调方法。
     *  @param holder 项目的视图持有者
     *
     * @return boolean 长按事件的处理结果
     */
    public boolean onItemLongClick(ChannelHolder holder, View view) {
        // Returns true whether or not a listener is set, so the long press is reported as handled
        // either way.
        if (longClickListener != null) {
            longClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
        }
        return true;
    }

    /**
     * Gives row position the focus, as after an up/down wrap: the bind requests it for that row.
     */
    public void selectPosition(int position) {
        // Only the new row is rebound here; the row that held channelIndex before is not notified.
        ChannelListPopup.channelIndex = position;
        notifyItemChanged(position);
    }


    /**
     * 适配器的通道列表持有人.
     *
     */
    public static class ChannelHolder extends RecyclerView.ViewHolder {

        /**
         * Decoded into the sample text whose measured width sets the number column for every row.
         */
        private static final short[] encodedStrings = {1764, 1767, 1766, 1761, 1760};

        public LinearLayout container;
        public TextView channelNumber;
        public ScrollTextView channelName;
        public LottieAnimationView playingIcon;
        public LottieAnimationView liveIcon;

        public ImageView logo;

        public ChannelHolder(View view) {
            super(view);
            channelNumber = view.findViewById(0x7f0868e7 ^ 0x1e3a
                    ^ ObfuscationHelper.hashOf("\u06e6\u06e2\u06e1")
                    ^ ObfuscationHelper.hashOf("\u06e3\u06e1\u06e4"));
            channelName = view.findViewById(0x7f120649 ^ 0x8b0 ^ 0x1a64
                    ^ ObfuscationHelper.hashOf("\u06e8\u06e5\u06e0")
                    ^ ObfuscationHelper.hashOf("\u06e1\u06e4"));

            // Both sizes are set again below, and those later values are the ones in force: the
            // number at 4/5 of textSize and the name at full size.
            channelNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            channelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);


            liveIcon = view.findViewById(0x7f087a24 ^ 0xe09
                    ^ ObfuscationHelper.hashOf("\u06e3\u06e5\u06e4")
                    ^ ObfuscationHelper.hashOf("\u06e6\u06e7\u06e7"));
            logo = view.findViewById(0x7f12bd6d ^ 0x487 ^ 0x161a ^ 0x1533
                    ^ ObfuscationHelper.hashOf("\u06e4\u06e4\u06e0"));
            playingIcon = view.findViewById(0x7f129428 ^ 0x18f5 ^ 0x26c8 ^ 0x1866
                    ^ ObfuscationHelper.hashOf("\u06e2\u06e5\u06e6"));
            container = view.findViewById(0x7f08306e ^ 0x214d
                    ^ ObfuscationHelper.hashOf("\u06df\u06e2\u06e0")
                    ^ ObfuscationHelper.hashOf("\u06e3\u06e5\u06e5"));


            // This later call is the one in effect when the number column is measured further
            // down, e.g. a textSize of 30 gives 24.
            channelNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize * 4 / 5);
            channelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);

            // Both icons are square at 2/5 of itemHeight in integer pixels, e.g. 40 for an
            // itemHeight of 100.
            ViewGroup.LayoutParams icon = liveIcon.getLayoutParams();
            icon.height = Dimens.itemHeight * 2 / 5;
            icon.width = Dimens.itemHeight * 2 / 5;

            liveIcon.setLayoutParams(icon);

            ViewGroup.LayoutParams iconp = playingIcon.getLayoutParams();
            iconp.height = Dimens.itemHeight * 2 / 5;
            iconp.width = Dimens.itemHeight * 2 / 5;

            playingIcon.setLayoutParams(iconp);


            ViewGroup.LayoutParams para3 = logo.getLayoutParams();

            // The logo is a quarter of itemHeight on each side, 25 px when itemHeight is 100.
            para3.height = Dimens.itemHeight / 4;
            para3.width = Dimens.itemHeight / 4;
            logo.setLayoutParams(para3);

            ViewGroup.LayoutParams conta = container.getLayoutParams();

            // The container width follows itemHeight, not the rowHeight used for the row itself.
            conta.width = Dimens.itemHeight;
            container.setLayoutParams(conta);

            ViewGroup.LayoutParams nu = channelNumber.getLayoutParams();
            // Every row's number column gets this one width, whatever the length of the number it
            // shows.
            int width = (int) channelNumber.getPaint().measureText(ObfuscationHelper.decodeShorts(encodedStrings, 0, 5, 1749));
            nu.width = width;
            channelNumber.setLayoutParams(nu);

            ViewGroup.LayoutParams pa = view.getLayoutParams();
            // Set last, after all child sizes, on the inflated row's own layout params.
            pa.height = Dimens.rowHeight;
            view.setLayoutParams(pa);

        }

    }

    /**
     * 频道列表适配器的键侦听器回调.
     * <p>
     */
    public interface KeyListener {
        /**
         * 当项目上按下任何键时被调用.
         *
         * @param v 当前焦点视图
         * @param keyCode 键值
         * @param event 相关事件
         * @param position 当前选定的项目索引。
         * @return boolean
         */
        boolean onKey(View v, int keyCode, KeyEvent event, int position);
    }

    /**
     * 当一个项目聚焦的时候被调用的回调方法.
     *
     */
    public interface FocusListener {
        /**
         * 当一个项目获得焦点时被调用.
         *
         * @param view 获得焦点的视图。
         * @param position 当前选定的项目索引。
         */
        void onItemFocus(View view, int position);
    }

    /**
     * 当列表项目被点击时所调用的回调.
     * <p>
     */
    public interface ClickListener {
        /**
         * 当一个项目被点击的时候被调用.
         *
         */
        void onItemClick(View view, int position);
    }

    /**
     * 当列表项目被长按时被调用的回调方法.
     * <p>
     */
    public interface LongClickListener {
        /**
         * 当项目长按被触发时调用.
         *
         * @param view 当前的项目
         * @param position 当前选择的项目索引
         */
        void onItemLongClick(View view, int position);
    }



}
