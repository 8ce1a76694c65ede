// Stand-in for ExoPlayer's DashMediaSource: the manifest pass that the UTC time sync ends in.
package dash;

public class DashSource {
    /** Whether the last manifest pass asked for the next manifest refresh. */
    public boolean refreshScheduled;

    public void processManifest(boolean scheduleRefresh) {
        refreshScheduled = scheduleRefresh;
    }
}
