// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher: its window index and period.
package R1;

import p2.r_2;

public final class o_2 {
    public final int a;
    public final r_2 b;

    public o_2(int windowIndex, r_2 mediaPeriodId) {
        this.a = windowIndex;
        this.b = mediaPeriodId;
    }
}
