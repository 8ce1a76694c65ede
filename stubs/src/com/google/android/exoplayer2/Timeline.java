// Stand-in for ExoPlayer's Timeline: the uids of the periods the player can play.
package com.google.android.exoplayer2;

import M1.N0_2;
import java.util.Arrays;

public final class Timeline {
    public static final Timeline EMPTY = new Timeline();
    private final Object[] periodUids;

    public Timeline(Object... periodUids) {
        this.periodUids = periodUids;
    }

    public boolean isEmpty() {
        return periodUids.length == 0;
    }

    public int indexOfPeriod(Object uid) {
        return Arrays.asList(periodUids).indexOf(uid);
    }

    public N0_2 getPeriod(int periodIndex, N0_2 period) {
        period.uid = periodUids[periodIndex];
        return period;
    }
}
