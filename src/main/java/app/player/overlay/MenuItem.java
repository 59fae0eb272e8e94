package app.player.overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the settings menu: its title and the options it offers.
 */
public class MenuItem {
    public String title;
    /**
     * Starts empty, so a category with no options has an empty list, never null.
     */
    public List<String> options = new ArrayList<>();
}
