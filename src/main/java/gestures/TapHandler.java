package gestures;

/**
 * Counts quick taps: PlayerTouchListener (any mode other than 0 and 1) sets quickTap while the taps
 * come within 300 ms of each other and calls handleTap on each one.
 */
public class TapHandler {
    public long lastTapTime;
    public boolean quickTap;
    public int tapCount;

    /** A quick tap adds to the run of taps; any other starts a new one. */
    public void handleTap() {
        tapCount = quickTap ? tapCount + 1 : 1;
    }
}
