// Stand-in for the Android game SDK's com.google.androidgamesdk.gametextinput.InputConnection: an input connection holding its EditorInfo.
package com.google.androidgamesdk.gametextinput;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class InputConnection extends BaseInputConnection {
    private EditorInfo editorInfo;

    public InputConnection(View targetView, EditorInfo editorInfo) {
        super(targetView, false);
        this.editorInfo = editorInfo;
    }

    public EditorInfo getEditorInfo() {
        return editorInfo;
    }

    public void setEditorInfo(EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
    }
}
