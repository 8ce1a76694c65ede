package tasks;

import android.app.AlertDialog;

import app.player.DialogActionListener;

import androidx.fragment.app.Fragment;

/** Work posted to the UI thread; the kind selects it. 13 shows the update prompt of the fragment. */
public final class UiTask implements Runnable {
    public final Object owner;
    public final int kind;

    public UiTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // Its button starts the update through the playlists fragment.
                Fragment fragment = (Fragment) owner;
                new AlertDialog.Builder(fragment.requireActivity())
                        .setTitle("Update available")
                        .setMessage("A new version of the app is available.")
                        .setPositiveButton("Update", new DialogActionListener(fragment, 0))
                        .show();
                break;
        }
    }
}
