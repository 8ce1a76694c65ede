// Stand-in for ExoPlayer's player (ExoPlayerImpl): its analytics collector C and current timeline.
package media;

import M1.C0_2;
import M1.Timeline;
import N1.f_2;

public class Player implements C0_2 {
    public final f_2 C = new f_2();
    public Timeline timeline = Timeline.EMPTY;
    public int currentPeriodIndex;

    public Player() {
        C.s = this;
    }

    @Override
    public Timeline D() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }
}
