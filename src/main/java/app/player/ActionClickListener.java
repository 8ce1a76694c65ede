/*
 * Runs one of several unrelated click actions, chosen by the mode given to the constructor. target
 * is cast on each click to the type that mode expects, so a mismatched pairing only fails with
 * ClassCastException when the view is clicked. Mode 0 opens the playlist popup menu anchored at
 * the clicked view. Mode 1 sends back navigation to the details activity. Modes 2 to 4 act on
 * Material text-field end-icon delegates, and any other mode calls T() on a MaterialDatePicker.
 */
package app.player;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.obtalix.tv.PlaylistDetailsActivity;
import com.obtalix.tv.R;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;
    public ActionClickListener(Object target, int mode) { this.mode = mode; this.target = target; }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                // view becomes the popup's anchor, so a null view fails here before any menu is
                // built.
                Objects.requireNonNull(view);
                PlaylistsFragment fragment = (PlaylistsFragment) this.target;
                PopupMenu menu = new PopupMenu(fragment.getContext(), view);
                menu.getMenuInflater().inflate(R.menu.playlist_menu, menu.getMenu());
                // The listener keeps the fragment so that a chosen menu item can open its dialogs
                // with the fragment's context.
                menu.setOnMenuItemClickListener(new PlaylistMenuListener(fragment));
                menu.show();
                break;
            }
            case 1: {
                ((PlaylistDetailsActivity) target).onBackPressed();
                break;
            }
            case 2: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = delegate.i;
                // When no EditText is attached, neither the clearing nor delegate.q() runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    // getText() may return null; in that case only the clearing is skipped, and
                    // q() still runs.
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                break;
            }
            case 3: {
                ((DropdownMenuEndIconDelegate) target).u();
                break;
            }
            case 4: {
                // Toggle password visibility, keeping the cursor position
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                TextView field = delegate.f;
                if (field != null) {
                    // The cursor end is read before the transformation method is swapped so that
                    // it can be put back afterwards. A negative value, meaning there is no
                    // selection, is not restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = delegate.f;
                    // A field masked by PasswordTransformationMethod is shown in plain text. Any
                    // other state, including having no transformation at all, is switched to
                    // masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                break;
            }
            default: {
                ((MaterialDatePicker) target).T();
                throw null;
            }
        }
    }
}
