package tasks;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the view it holds (GONE) when run. The players post it for their lock button: kind 1 for
 * ExoPlayerActivity, 2 for VideoPlayerActivity.
 */
public final class ViewTask implements Runnable {
    public final ImageView view;
    public final int kind;

    public ViewTask(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
