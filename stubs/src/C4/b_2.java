// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher: its window index and period.
package C4;

import p2.r_2;

public final class b_2 {
    public final int b;
    public final r_2 c;

    public b_2(int windowIndex, r_2 mediaPeriodId) {
        this.b = windowIndex;
        this.c = mediaPeriodId;
    }
}
