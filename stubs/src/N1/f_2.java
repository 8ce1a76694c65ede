// Stand-in for ExoPlayer's DefaultAnalyticsCollector: stamps events with the time and period and sends
// them to the analytics listeners f.
package N1;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import M1.C0_2;
import android.os.SystemClock;
import p2.r_2;

public final class f_2 {
    public final B1.h_2 d = new B1.h_2();
    public final ListenerSet<AnalyticsListener> f = new ListenerSet<>();
    public C0_2 s;

    // The event time of the period being read.
    public a_2 Q() {
        r_2 reading = d.f;
        int index = reading == null ? s.getCurrentPeriodIndex() : s.D().indexOfPeriod(reading.a);
        return new a_2(SystemClock.elapsedRealtime(), index, reading);
    }

    public void R(a_2 eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        f.sendEvent(eventFlag, event);
    }

    // onDrmSessionManagerError
    public void i(int windowIndex, r_2 mediaPeriodId, Exception error) {
        a_2 eventTime = new a_2(SystemClock.elapsedRealtime(), windowIndex, mediaPeriodId);
        R(eventTime, 1024, listener -> listener.onDrmSessionManagerError(eventTime, error));
    }
}
