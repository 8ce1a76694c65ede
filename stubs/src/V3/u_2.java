// Stand-in for Material's PasswordToggleEndIconDelegate: f is its text field, q() refreshes its
// toggle icon.
package V3;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class u_2 {
    public EditText f;
    public final View endIcon;

    public u_2(EditText editText, View endIcon) {
        this.f = editText;
        this.endIcon = endIcon;
    }

    // The toggle icon is activated while the password is shown.
    public void q() {
        endIcon.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
