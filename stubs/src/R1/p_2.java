// Stand-in for ExoPlayer's DrmSessionEventListener: i is onDrmSessionManagerError.
package R1;

import p2.r_2;

public interface p_2 {
    void i(int windowIndex, r_2 mediaPeriodId, Exception error);
}
