// Stand-in for ExoPlayerImpl.ComponentListener, through which renderer events reach the player a.
package M1;
import com.google.android.exoplayer2.ExoPlayer;

public final class ComponentListener {
    public final ExoPlayer a;

    public ComponentListener(ExoPlayer player) {
        this.a = player;
    }
}
