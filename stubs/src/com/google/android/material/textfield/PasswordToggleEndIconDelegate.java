// Stand-in for Material's PasswordToggleEndIconDelegate: f is its text field, q() refreshes its
// toggle icon.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText f;
    public final View endIcon;

    public PasswordToggleEndIconDelegate(EditText editText, View endIcon) {
        this.f = editText;
        this.endIcon = endIcon;
    }

    // The toggle icon is activated while the password is shown.
    public void q() {
        endIcon.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
