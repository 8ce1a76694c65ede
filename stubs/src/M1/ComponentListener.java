// Stand-in for ExoPlayerImpl.ComponentListener, through which renderer events reach the player a.
package M1;

import media.Player;

public final class ComponentListener {
    public final Player a;

    public ComponentListener(Player player) {
        this.a = player;
    }
}
