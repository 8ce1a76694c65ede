package app.player;

/**
 * Holds only the PlaylistsFragment reference.
 */
public final class ActivityHolder {

    public final PlaylistsFragment host;

    public ActivityHolder(PlaylistsFragment playlistsFragment) {
        this.host = playlistsFragment;
    }

}
