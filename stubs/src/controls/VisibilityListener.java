// Stand-in for ExoPlayer's PlayerView.ControllerVisibilityListener: told the controller's new visibility.
package controls;

public interface VisibilityListener {
    void onVisibilityChange(int visibility);
}
