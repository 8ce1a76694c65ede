// Stand-in for ExoPlayer's MediaSourceEventListener: g is onDownstreamFormatChanged.
package p2;

public interface u_2 {
    void g(int windowIndex, r_2 mediaPeriodId, n_2 mediaLoadData);
}
