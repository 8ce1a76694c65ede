// Stand-in for ExoPlayer's Timeline.Period: a period's uid, filled in by Timeline.getPeriod.
package M1;

public final class N0_2 {
    public Object uid;
}
