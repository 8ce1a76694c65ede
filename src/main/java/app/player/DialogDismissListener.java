/*
 * Closes the given AlertDialog when the bound view is clicked. Mode 0 and every other mode run the
 * same dismiss, so mode does not change the outcome.
 */
package app.player;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;
    public DialogDismissListener(AlertDialog dialog, int mode) { this.mode = mode; this.dialog = dialog; }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
