package ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the lock button it holds (GONE) when run; VideoPlayerActivity posts it with kind 2 after
 * locking.
 */
public final class LockRunnable implements Runnable {
    public final ImageView lockButton;
    public final int kind;

    public LockRunnable(ImageView lockButton, int kind) {
        this.lockButton = lockButton;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        lockButton.setVisibility(View.GONE);
    }
}
