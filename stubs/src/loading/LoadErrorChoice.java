// Stand-in for ExoPlayer's Loader.LoadErrorAction: what a loader does after a failed load.
package loading;

public final class LoadErrorChoice {
    public final int type;

    LoadErrorChoice(int type) {
        this.type = type;
    }
}
