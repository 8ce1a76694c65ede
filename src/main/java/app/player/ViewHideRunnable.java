/*
 * Hides a TextView, either at once or after fading its alpha to zero. Fading actions 0, 1, 6 and 7
 * run for 600 ms, and 3 and 9 run for 800 ms. Each fade schedules a new instance with a hiding
 * action as the animation's end action, so the view ends as GONE. Actions 2, 4, 5, 8 and 10, and
 * any other value, set GONE immediately.
 */
package app.player;

import android.view.View;
import android.widget.TextView;

public final class ViewHideRunnable implements Runnable {
    public final int action;
    public final TextView view;

    public ViewHideRunnable(TextView textView, int i) {
        this.action = i;
        this.view = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.view;
        switch (this.action) {
            case 0:
                // withEndAction runs the follow-up when the fade completes, so visibility changes
                // only after alpha reaches 0. The view is left at alpha 0, so showing it again
                // also requires resetting alpha.
                textView.animate().alpha(0.0f).setDuration(600L).withEndAction(new ViewHideRunnable(textView, 2));
                return;
            case 1:
                textView.animate().alpha(0.0f).setDuration(600L).withEndAction(new ViewHideRunnable(textView, 4));
                return;
            case 2:
                textView.setVisibility(View.GONE);
                return;
            case 3:
                textView.animate().alpha(0.0f).setDuration(800L).withEndAction(new ViewHideRunnable(textView, 5));
                return;
            case 4:
                textView.setVisibility(View.GONE);
                return;
            case 5:
                textView.setVisibility(View.GONE);
                return;
            case 6:
                textView.animate().alpha(0.0f).setDuration(600L).withEndAction(new ViewHideRunnable(textView, 8));
                return;
            case 7:
                textView.animate().alpha(0.0f).setDuration(600L).withEndAction(new ViewHideRunnable(textView, 10));
                return;
            case 8:
                textView.setVisibility(View.GONE);
                return;
            case 9:
                // Chains to action 11, which has no case and falls through to the default hide.
                textView.animate().alpha(0.0f).setDuration(800L).withEndAction(new ViewHideRunnable(textView, 11));
                return;
            case 10:
                textView.setVisibility(View.GONE);
                return;
            default:
                textView.setVisibility(View.GONE);
                return;
        }
    }
}
