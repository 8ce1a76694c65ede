// Stand-in for ExoPlayer's Loader.Loadable: a load that a Loader runs.
package loading;

public interface LoadTask {
}
