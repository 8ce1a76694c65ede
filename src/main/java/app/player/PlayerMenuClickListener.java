/*
 * Handles clicks on three controls picked by the action value. For 0 and for any value other than
 * 1, each click cycles the player's resize mode through 0, 3 and 4, updates a label and applies
 * the mode to the activity's playerView. The current mode lives in a shared IntRef, so successive
 * clicks continue the cycle. For 1 it reads a URL from a text field and, if the trimmed text is
 * not empty, starts ExoPlayerActivity with it and closes the dialog.
 */
package app.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.obtalix.tv.ExoPlayerActivity;
import com.obtalix.tv.VideoPlayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three objects depend on action. For 0 they are IntRef, TextView and ExoPlayerActivity. For 1
 * they are EditText, Context and AlertDialog. For any other value they are IntRef, TextView and
 * VideoPlayerActivity.
 */
public final class PlayerMenuClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and fixes how first, second and third are cast; a mismatch throws
     * ClassCastException on click.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public PlayerMenuClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.action) {
            case 0:
                int initialMode = ExoPlayerActivity.initialMode;
                Ref.IntRef viewMode = (Ref.IntRef) obj3;
                TextView textView = (TextView) obj2;
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) obj;
                // Cycle traced: 0 becomes 3 with label "Fill", 3 becomes 4 with "Zoom", and 4
                // becomes 0 with "Fit". Any other stored value resets to 0 without changing the
                // label.
                int i2 = viewMode.element;
                if (i2 != 0) {
                    if (i2 != 3) {
                        if (i2 == 4) {
                            textView.setText("Fit");
                        }
                        i2 = 0;
                    } else {
                        textView.setText("Zoom");
                        i2 = 4;
                    }
                } else {
                    textView.setText("Fill");
                    i2 = 3;
                }
                // The new mode is stored back into the IntRef before it is applied, so the next
                // click starts from it even if a null playerView throws.
                viewMode.element = i2;
                PlayerView playerView = exoPlayerActivity.playerView;
                if (playerView != null) {
                    // The values follow the library's resize-mode constants: 0 is fit, 3 is fill
                    // and 4 is zoom.
                    playerView.setResizeMode(i2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
            case 1:
                EditText editText = (EditText) obj3;
                Context context = (Context) obj2;
                AlertDialog alertDialog = (AlertDialog) obj;
                // Trimming first means a field holding only spaces counts as empty and gets the
                // toast instead of launching the player; for example, "  " trims to "" with length
                // 0.
                String url = StringsKt.trim(editText.getText().toString()).toString();
                if (url.length() > 0) {
                    Intent intent = new Intent(context, ExoPlayerActivity.class);
                    // The URL goes under the extra key "videoUrl1", so the started activity has to
                    // read that same key to get it.
                    intent.putExtra("videoUrl1", url);
                    context.startActivity(intent);
                    // The dialog is dismissed only on success, so an empty entry leaves it open
                    // for correction.
                    alertDialog.dismiss();
                    return;
                }
                Toast.makeText(context, "Please enter a valid URL", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Same cycle as action 0, driving VideoPlayerActivity's playerView.
                int defaultValue = VideoPlayerActivity.DEFAULT_VALUE;
                Ref.IntRef viewMode2 = (Ref.IntRef) obj3;
                TextView textView2 = (TextView) obj2;
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                int i4 = viewMode2.element;
                if (i4 != 0) {
                    if (i4 != 3) {
                        if (i4 == 4) {
                            textView2.setText("Fit");
                        }
                        i4 = 0;
                    } else {
                        textView2.setText("Zoom");
                        i4 = 4;
                    }
                } else {
                    textView2.setText("Fill");
                    i4 = 3;
                }
                viewMode2.element = i4;
                PlayerView playerView2 = videoPlayerActivity.playerView;
                if (playerView2 != null) {
                    playerView2.setResizeMode(i4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
        }
    }
}
