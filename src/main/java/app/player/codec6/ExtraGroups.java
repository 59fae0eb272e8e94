package app.player.codec6;

import java.util.ArrayList;

/**
 * The province groups of the channel list, of which the chosen province's is shown.
 */
public class ExtraGroups {
    /**
     * Rebuilt by each ChannelList, in the order the provinces appear in the text.
     */
    public static ArrayList<String> extraGroups = new ArrayList<>();
}
