package app.text2;

/**
 * A screen that takes its content from a layout, as an activity does.
 */
public interface ContentHost {
    void setContentView(int layoutResID);
}
