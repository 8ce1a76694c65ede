// Stand-in for Material's MaterialDatePicker: T() is its header toggle between the calendar (0) and
// text (1) input modes.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public int inputMode;

    public void T() {
        inputMode = inputMode == 1 ? 0 : 1;
    }
}
