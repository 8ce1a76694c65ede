// Stand-in for ExoPlayer's Loader: its "don't retry" answer to a load error.
package loading;

public final class LoadScheduler {
    public static final LoadErrorChoice DONT_RETRY = new LoadErrorChoice(2);
}
