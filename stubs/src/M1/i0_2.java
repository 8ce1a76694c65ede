// Stand-in for ExoPlayer's MediaPeriodQueue: c is the analytics collector told of queue changes.
package M1;

import N1.f_2;

public final class i0_2 {
    public final f_2 c;

    public i0_2(f_2 analyticsCollector) {
        this.c = analyticsCollector;
    }
}
