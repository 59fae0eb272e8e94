package app.codec5;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel of the list: its streams (lines), each with a label that may be empty, and its guide
 * of nine days (index 6 is today) once loaded.
 */
public class Channel {
    public String name = "";
    public String number = "";
    public boolean hasLogo;
    public boolean favored;
    /**
     * sources and lineLabels run in parallel. Index i of one belongs with index i of the other.
     */
    public List<String> sources = new ArrayList<>();
    public List<String> lineLabels = new ArrayList<>();
    public List<DayPrograms> programDays = new ArrayList<>();

    public String getName() {
        return name;
    }
}
