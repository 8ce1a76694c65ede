// Stand-in for ExoPlayer's MediaLoadData, the description of loaded media.
package p2;

public final class n_2 {
}
