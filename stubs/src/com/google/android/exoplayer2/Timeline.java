// Stand-in for ExoPlayer's Timeline: the uids of the periods the player can play.
package com.google.android.exoplayer2;

import java.util.Arrays;

public final class Timeline {
    /** A period's uid, filled in by getPeriod. */
    public static final class Period {
        public Object uid;
    }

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

    public Period getPeriod(int periodIndex, Period period) {
        period.uid = periodUids[periodIndex];
        return period;
    }
}
