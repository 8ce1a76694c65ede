// Stand-in for ExoPlayer's MediaPeriodId: a names the period's uid in the timeline.
package p2;

public final class r_2 {
    public final Object a;

    public r_2(Object periodUid) {
        this.a = periodUid;
    }
}
