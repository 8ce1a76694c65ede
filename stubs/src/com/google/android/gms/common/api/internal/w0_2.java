// Stand-in for the Play services internal class (R8 name w0_2) whose F sets the result callback; R8
// merged AppCompat's PopupMenu menu callback into it (kind 17: an item click goes on to the popup's
// item click listener).
package com.google.android.gms.common.api.internal;

import android.view.MenuItem;
import android.widget.PopupMenu;

import callback.ResultCallback;

public class w0_2 implements PopupMenu.OnMenuItemClickListener {
    public ResultCallback callback;
    public Object owner;
    public int kind;

    public w0_2() {
    }

    public w0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void F(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PopupMenu.OnMenuItemClickListener listener = ((androidx.appcompat.widget.PopupMenu) owner).mMenuItemClickListener;
        return listener != null && listener.onMenuItemClick(item);
    }
}
