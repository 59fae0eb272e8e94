package app.player.config;

/**
 * The channel-list text last loaded.
 */
public class PlaybackConfig {
    /**
     * Starts as an empty string, not null.
     */
    public static String cachedText = "";
}
