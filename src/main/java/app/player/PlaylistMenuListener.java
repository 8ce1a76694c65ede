/*
 * Reacts to the playlist popup menu. add_playlist opens a dialog with name, image and URL fields,
 * and its add button hands all three fields, the fragment and the dialog to AddPlaylistListener.
 * xtream opens a login dialog whose login button goes to PlayerMenuClickListener with the username
 * field. Both dialogs get a cancel button that only dismisses, and any other item returns false,
 * leaving the click unhandled.
 */
package app.player;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.obtalix.tv.R;

public final class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final PlaylistsFragment owner;

    public PlaylistMenuListener(PlaylistsFragment playlistsFragment) {
        this.owner = playlistsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PlaylistsFragment playlistsFragment = this.owner;
        int itemId = item.getItemId();
        if (itemId == R.id.add_playlist) {
            // Inflated with a null root, since the AlertDialog becomes its parent through setView.
            View inflate = LayoutInflater.from(playlistsFragment.getContext()).inflate(R.layout.dialog_add_playlist, null);
            AlertDialog create = new AlertDialog.Builder(playlistsFragment.getContext()).setView(inflate).create();
            EditText editText = (EditText) inflate.findViewById(R.id.editPlaylistName);
            EditText editText2 = (EditText) inflate.findViewById(R.id.editImage);
            EditText editText3 = (EditText) inflate.findViewById(R.id.editPlaylistUrl);
            Button button = (Button) inflate.findViewById(R.id.btnAddPlaylist);
            Button button2 = (Button) inflate.findViewById(R.id.btnCancel);
            // The dialog is created before the listeners so that they can hold it.
            button.setOnClickListener(new AddPlaylistListener(editText, editText2, editText3, playlistsFragment, create));
            button2.setOnClickListener(new DialogDismissListener(create, 1));
            create.show();
            return true;
        }
        if (itemId == R.id.xtream) {
            Context context = playlistsFragment.getContext();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_xtream_login, null);
            AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView).create();

            View usernameInput = dialogView.findViewById(R.id.usernameInput);
            // Only the username field is looked up here. The login listener gets it together with
            // the context, the dialog and mode 1.
            EditText usernameField = (EditText) usernameInput;

            View loginButton = dialogView.findViewById(R.id.loginButton);
            Button loginBtn = (Button) loginButton;

            View cancelButton = dialogView.findViewById(R.id.btnCancel);
            Button cancelBtn = (Button) cancelButton;

            loginBtn.setOnClickListener(new PlayerMenuClickListener(usernameField, context, alertDialog, 1));
            cancelBtn.setOnClickListener(new DialogDismissListener(alertDialog, 0));
            alertDialog.show();
            return true;
        }
        return false;
    }

}
