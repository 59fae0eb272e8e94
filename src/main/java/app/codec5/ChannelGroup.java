package app.codec5;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of channels. A group with a key is locked and shows one placeholder row instead.
 */
public class ChannelGroup {
    public String name = "";
    /**
     * Empty for an unlocked group. Otherwise it is the text after "#genre#,".
     */
    public String key = "";
    public List<Channel> channels = new ArrayList<>();
}
