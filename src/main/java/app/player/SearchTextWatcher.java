package app.player;

import android.text.Editable;
import android.text.TextWatcher;

import com.obtalix.tv.PlaylistDetailsActivity;

// Filters the channels by the search input's text on every change.
public final class SearchTextWatcher implements TextWatcher {
    public final PlaylistDetailsActivity activity;

    public SearchTextWatcher(PlaylistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter exists only once the playlist is shown.
        if (this.activity.playlistAdapter != null) {
            this.activity.playlistAdapter.filter(s.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
