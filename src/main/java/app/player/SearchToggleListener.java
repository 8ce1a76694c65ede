/*
 * On a click, switches the header from its title-and-logo state to search mode: it hides the
 * title, logo, search panel and icon, shows the input and its clear button, then focuses the
 * input. It changes only the visibility and focus of the six views given at construction.
 */
package app.player;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtalix.tv.PlaylistDetailsActivity;

// Switches the header into search mode
public final class SearchToggleListener implements View.OnClickListener {
    public final TextView titleView;
    public final FrameLayout panelView;
    public final ImageView iconView;
    public final ImageView logoView;
    public final EditText inputView;
    public final ImageView clearView;

    /**
     * The parameters come in a different order from the fields; callers must pass title, logo,
     * input, clear icon, panel and icon, in that order.
     */
    public SearchToggleListener(TextView titleText, ImageView appLogo, EditText searchInput, ImageView clearIcon, FrameLayout searchPanel, ImageView searchIcon) {
        this.titleView = titleText;
        this.logoView = appLogo;
        this.inputView = searchInput;
        this.clearView = clearIcon;
        this.panelView = searchPanel;
        this.iconView = searchIcon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PlaylistDetailsActivity.STABLE;
        // Hide logo/title
        this.titleView.setVisibility(View.GONE);
        this.logoView.setVisibility(View.GONE);
        // Show search input and clear button
        EditText searchInput = this.inputView;
        searchInput.setVisibility(View.VISIBLE);
        this.clearView.setVisibility(View.VISIBLE);
        // Hide search panel and icon
        this.panelView.setVisibility(View.GONE);
        this.iconView.setVisibility(View.GONE);
        // Focus is requested only after the input is made visible, since a GONE view cannot take
        // focus.
        searchInput.requestFocus();
    }
}
