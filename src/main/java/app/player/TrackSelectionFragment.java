/*
 * show stores the fragment manager and commits an add with no container. When the fragment's view
 * is created, onCreateView builds an AlertDialog from the player's current tracks instead of a
 * view. Dismissing the dialog removes the fragment again through the stored manager. select acts
 * only on video tracks with a known width.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engine.TrackInfo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The players' track dialog: the player's current tracks grouped by type. Choosing a video track
 * makes its size the largest the player's track selector allows.
 */
public final class TrackSelectionFragment extends Fragment {
    public final ExoPlayer player;
    /**
     * Set only by show, which must run first, since the dismiss listener uses it.
     */
    private FragmentManager registry;

    public TrackSelectionFragment(ExoPlayer player) {
        this.player = player;
    }

    /** Adds the fragment, with no container, through the registry; the dialog opens when that runs. */
    public final void show(FragmentManager registry, String tag) {
        this.registry = registry;
        BackStackRecord transaction = new BackStackRecord(registry);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commitInternal(false);
    }

    @Override // fragment.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        List<TrackInfo.Track> tracks = new ArrayList<>(player.getCurrentTracks().tracks);
        // List.sort is stable, so tracks of one type keep their player order; labels share the
        // list's indices, so the dialog's which picks tracks.get(which).
        tracks.sort(Comparator.comparingInt(track -> track.type));
        String[] labels = new String[tracks.size()];
        for (int i = 0; i < labels.length; i++) {
            TrackInfo.Track track = tracks.get(i);
            // A track labelled English gives "Audio: English"; with no label its id stands in.
            labels[i] = typeName(track.type) + ": " + (track.label != null ? track.label : track.id);
        }
        new AlertDialog.Builder(getContext())
                .setTitle("Tracks")
                .setItems(labels, (dialog, which) -> select(tracks.get(which)))
                .setOnDismissListener(dialog -> registry.remove(this))
                .show();
        // No view is returned: the fragment exists only to carry the dialog.
        return null;
    }

    final void select(TrackInfo.Track track) {
        DefaultTrackSelector selector = player.getTrackSelector();
        // A 1280x720 video track caps the selector at 1280 by 720; audio, text and zero-width
        // tracks, or a missing selector, change nothing.
        if (track.type == TrackInfo.TYPE_VIDEO && track.width > 0 && selector != null) {
            selector.setParameters(selector.buildUponParameters().setMaxVideoSize(track.width, track.height).build());
        }
    }

    private static String typeName(int type) {
        switch (type) {
            case TrackInfo.TYPE_AUDIO:
                return "Audio";
            case TrackInfo.TYPE_VIDEO:
                return "Video";
            case TrackInfo.TYPE_TEXT:
                return "Text";
            default:
                return "Other";
        }
    }
}
