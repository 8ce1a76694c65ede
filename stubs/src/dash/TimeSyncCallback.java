// Stand-in for DashMediaSource's SntpClient.InitializationCallback: the time offset is known, go on with the manifest.
package dash;

public class TimeSyncCallback {
    public final DashSource source;

    public TimeSyncCallback(DashSource source) {
        this.source = source;
    }

    public void onResolved() {
        source.processManifest(true);
    }
}
