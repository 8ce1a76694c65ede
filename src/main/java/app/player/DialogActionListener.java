package app.player;

import app.notify.Notifier;
import app.text.TextDecoder;

import gates.GateUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

// Dialog button handler; the kind selects the action.
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogActionListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The kind is read from its field; 0 starts an activity from the playlists fragment,
        // and any other value forwards the dialog and button index unchanged.
        switch (this.kind) {
            case 0:
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) this.owner;
                Objects.requireNonNull(playlistsFragment);
                // Action and data URI come from two slices of encodedTable: offset 0 length 26 and
                // offset 26 length 21, each with its own key.
                Intent intent = new Intent(TextDecoder.decodeChars(getEncodedTable(), 0, 26, 581));
                intent.setData(Uri.parse(TextDecoder.decodeChars(getEncodedTable(), 26, 21, 1252)));
                playlistsFragment.startActivity(intent);
                return;
            default:
                Notifier.forwardClick((com.onesignal.notifications.internal.registration.impl.a_2) this.owner, dialogInterface, i);
                return;
        }
    }

    /**
     * Holds 47 entries, exactly 26 + 21 for the two slices read in onClick; changing it means
     * changing those offsets and lengths.
     */
    private static final short[] encodedTable = {548, 555, 545, 567, 554, 556, 545, 619, 556, 555, 561, 544, 555, 561, 619, 548, 550, 561, 556, 554, 555, 619, 531, 524, 512, 530, 1164, 1168, 1168, 1172, 1175, 1246, 1227, 1227, 1168, 1226, 1161, 1153, 1227, 1190, 1197, 1192, 1192, 1189, 1211, 1200, 1202};

    /**
 * Returns the encoded table if GateUtil.check() is non-negative, otherwise null.
 *
 */
    public static short[] getEncodedTable() {
        // A negative gate result gives null, and the string readers receive null.
        if (GateUtil.gateValue() >= 0) {
            return encodedTable;
        }
        return null;
    }
}
