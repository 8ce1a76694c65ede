/*
 * Dismisses the dialog its button belongs to, whichever button was pressed.
 */
package app.player;

import android.content.DialogInterface;

public final class HomeDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
