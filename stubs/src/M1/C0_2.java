// Stand-in for ExoPlayer's Player interface: D is getCurrentTimeline.
package M1;

import com.google.android.exoplayer2.Timeline;

public interface C0_2 {
    Timeline D();

    int getCurrentPeriodIndex();
}
