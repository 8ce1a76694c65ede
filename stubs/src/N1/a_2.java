// Stand-in for ExoPlayer's AnalyticsListener.EventTime: when an event happened and in which period.
package N1;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import p2.r_2;

public final class a_2 {
    public final long realtimeMs;
    public final int windowIndex;
    public final r_2 mediaPeriodId;

    public a_2(long realtimeMs, int windowIndex, r_2 mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
