package app.codec5;

/**
 * One programme of the guide: its start and end as "HH:mm" and as epoch seconds, and its title.
 */
public class Program {
    public String timeStart = "";
    public String timeEnd = "";
    public String title = "";
    /**
     * These are epoch seconds. timeStart and timeEnd hold the same moments as local clock time.
     */
    public long start;
    public long end;

    public String getTitle() {
        return title;
    }
}
