package support.compat.app.util;

import android.widget.Toast;

import com.player.activity.MyApplication;

/**
 * Shows the player's short messages as toasts.
 */
public class MessageUtils {

    public static void show(String message) {
        Toast.makeText(MyApplication.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The folder under the storage root that holds local TXT channel lists.
     */
    public static String localListFolder() {
        return "iptv";
    }
}
