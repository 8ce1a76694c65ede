// Stand-in for ExoPlayer's MediaSourceList: i is the analytics collector its sources report to.
package M1;

import N1.f_2;

public final class r0_2 {
    public final f_2 i;

    public r0_2(f_2 eventListener) {
        this.i = eventListener;
    }
}
