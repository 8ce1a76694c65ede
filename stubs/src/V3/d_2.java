// Stand-in for Material's ClearTextEndIconDelegate: i is its text field, q() refreshes its clear icon.
package V3;

import android.view.View;
import android.widget.EditText;

public class d_2 {
    public EditText i;
    public final View endIcon;

    public d_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    // The clear icon shows only while the field holds text.
    public void q() {
        endIcon.setVisibility(i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
