package app.player.overlay;

import android.app.Activity;
import android.graphics.Point;

/**
 * Pixel sizes of the overlays, taken from the screen before any overlay is built.
 */
public class Dimens {
    public static Point screenSize = new Point();
    public static int textSize;
    public static int itemHeight;
    public static int cellHeight;
    public static int rowHeight;
    /** Rows that a list shows at once. */
    public static int pageSize;

    public static void init(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        // Using the shorter side gives the same sizes in portrait and landscape.
        int height = Math.min(screenSize.x, screenSize.y);
        textSize = height / 24;
        itemHeight = height / 12;
        cellHeight = height / 12;
        rowHeight = height / 12;
        // For 1080 pixels this gives textSize 45, itemHeight 90 and pageSize 12.
        pageSize = height / itemHeight;
    }
}
