// Stand-in for Material's DropdownMenuEndIconDelegate: u() shows or hides the field's dropdown.
package V3;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public final AutoCompleteTextView autoCompleteTextView;

    public i_2(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void u() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
