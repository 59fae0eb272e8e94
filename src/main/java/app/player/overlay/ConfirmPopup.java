/*
 * Builds a confirmation view with an image and two buttons, sized from the shared Dimens values.
 * The action button calls the optional confirmCallback, and the dismiss button closes popupWindow
 * and resumes the player through PlayerActivity.instance.
 */
package app.player.overlay;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;


import app.text.codec.HexXorTool;

import com.player.activity.PlayerActivity;
import com.xihongshi.live.R;

public class ConfirmPopup {

    public Context context;
    public View rootView;
    public View confirmView;
    /**
     * Not created in this class, so it must be assigned before the dismiss button is clicked.
     */
    public PopupWindow popupWindow;
    public Button dismissButton, actionButton;
    public ImageView imageView;
    public ConfirmPopup.ConfirmCallback confirmCallback;
    /**
     * Slice 0..2 labels the dismiss button and slice 2..4 labels the action button.
     */
    private static final short[] encodedStrings = {-30742, 29498, -27537, 21909};
    public interface ConfirmCallback { void onConfirm(); }

    public ConfirmPopup(Context context) {
        new Handler();
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout001d, null);
        confirmView = inflater.inflate(R.layout.layout0023, null);
        // view ids are XOR-masked and resolved at runtime
        imageView = confirmView.findViewById(0x7f12909a ^ 0x13dc ^ 0x25d0 ^ 0xddc ^ ObfuscationHelper.hashOf("\u06e0\u06e8\u06e8"));

        dismissButton = confirmView.findViewById(0x7f12b888 ^ 0x1e3f ^ 0x10ca ^ 0x1916 ^ ObfuscationHelper.hashOf("\u06e1\u06e5\u06e3"));
        actionButton = confirmView.findViewById(0x7f12ec9d ^ 0x26db ^ 0x3f7 ^ ObfuscationHelper.hashOf("\u06e8\u06e8\u06e2"));
        dismissButton.setText(HexXorTool.decodeXorShorts(encodedStrings, 0, 2, 3156));
        actionButton.setText(ObfuscationHelper.decodeShorts(encodedStrings, 2, 2, 1135));
        // Button text is 1.2 times the shared size in pixels; for example, 30 px becomes 36 px.
        actionButton.setTextSize(0, Dimens.textSize * 12 / 10);
        dismissButton.setTextSize(0, Dimens.textSize * 12 / 10);
        // One LayoutParams object taken from actionButton is given to both buttons. Both therefore
        // get the row height and a fifth of the screen width, such as 384 px on a 1920 px screen,
        // and any later change to it affects both.
        ViewGroup.LayoutParams layoutParams = actionButton.getLayoutParams();
        layoutParams.height = Dimens.itemHeight;
        layoutParams.width = Dimens.screenSize.x / 5;
        dismissButton.setLayoutParams(layoutParams);
        actionButton.setLayoutParams(layoutParams);
        actionButton.setOnClickListener(new ConfirmClickListener(this));
        dismissButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * With no callback set, the confirm click does nothing and the popup stays open.
     */
    public void onConfirmClick(View view) {
        if (null != confirmCallback) {
            confirmCallback.onConfirm();
        }
    }
    /**
     * popupWindow must be set and PlayerActivity.instance must be non-null, or this throws
     * NullPointerException.
     */
    public void onCancelClick(View view) {
        popupWindow.dismiss();
        PlayerActivity.instance.resume();
    }
}
