// Stand-in for Material's Chip: t is its close icon click listener, D its touch helper, E whether that helper is on.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import touch.ChipTouchHelper;

public class Chip extends CheckBox {
    public View.OnClickListener t;
    public boolean E;
    public final ChipTouchHelper D = new ChipTouchHelper(this);

    public Chip(Context context) {
        super(context);
    }
}
