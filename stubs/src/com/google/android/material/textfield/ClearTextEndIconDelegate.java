// Stand-in for Material's ClearTextEndIconDelegate: i is its text field, q() refreshes its clear icon.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText i;
    public final View endIcon;

    public ClearTextEndIconDelegate(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    // The clear icon shows only while the field holds text.
    public void q() {
        endIcon.setVisibility(i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
