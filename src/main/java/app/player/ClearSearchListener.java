/*
 * On each click, onClick swaps the search row back to the header row: the input and clear icon go,
 * and the title, search icon, panel and back button return.
 */
package app.player;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtalix.tv.PlaylistDetailsActivity;

// Leaves search mode: empties the input (which shows all channels again), restores the header and
// hides the keyboard.
public final class ClearSearchListener implements View.OnClickListener {
    /**
     * These are the views of both rows, set once by the constructor.
     */
    public final EditText inputView;
    public final TextView titleView;
    public final ImageView searchIconView;
    public final FrameLayout panelView;
    public final ImageView backView;
    public final ImageView clearView;
    public final PlaylistDetailsActivity activity;

    public ClearSearchListener(EditText searchInput, TextView titleText, ImageView searchIcon, FrameLayout searchPanel, ImageView backButton, ImageView clearIcon, PlaylistDetailsActivity activity) {
        this.inputView = searchInput;
        this.titleView = titleText;
        this.searchIconView = searchIcon;
        this.panelView = searchPanel;
        this.backView = backButton;
        this.clearView = clearIcon;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Setting empty text fires the input's text watchers, so any filter on them runs with an
        // empty query before the input is hidden.
        this.inputView.setText("");
        this.inputView.setVisibility(View.GONE);
        this.clearView.setVisibility(View.GONE);
        this.titleView.setVisibility(View.VISIBLE);
        this.searchIconView.setVisibility(View.VISIBLE);
        this.panelView.setVisibility(View.VISIBLE);
        this.backView.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input's window token picks the window whose soft keyboard is closed; flag 0 adds no
        // conditions to the hide.
        inputMethodManager.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
    }
}
