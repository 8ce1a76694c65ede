// Stand-in for ExoPlayer's Timeline.Period: a period's uid, filled in by Timeline.getPeriod.
package M1;

import com.google.android.exoplayer2.Timeline;

public final class N0_2 {
    public Object uid;
}
