// Stand-in for the seek-change listener of the modified warkiz IndicatorSeekBar fork (not served);
// the program creates it with an empty body, so it has no abstract method.
package app.widget.seekbar;

/**
 * Told of the seek bar's changes; the program asks for none.
 */
public interface SeekChangeListener {
}
