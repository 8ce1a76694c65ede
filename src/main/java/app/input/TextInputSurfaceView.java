/*
 * Keyboard-facing SurfaceView that hands the input method a game-text-input connection supplied
 * from outside. It copies that connection's editor settings into the attributes the input method
 * asks for. The public inputConnection field must be set before getEditorInfo, setEditorInfo or
 * onCreateInputConnection run, since each of them dereferences it.
 */
package app.input;

import config.ConfigHolder;

import android.content.Context;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;

import com.google.androidgamesdk.gametextinput.InputConnection;

public final class TextInputSurfaceView extends SurfaceView {
    public InputConnection inputConnection;

    public EditorInfo getEditorInfo() {
        return inputConnection.getEditorInfo();
    }

    public void setEditorInfo(EditorInfo editorInfo) {
        inputConnection.setEditorInfo(editorInfo);
    }

    /**
     * The framework passes outAttrs to fill in, and the stored connection's EditorInfo is the
     * source. hintText, packageName and fieldName are copied only when non-null, which keeps the
     * values already in outAttrs. The remaining fields are overwritten, even with zero or null.
     * The same connection object is returned even when outAttrs is null or nothing was copied.
     */
    @Override
    public final android.view.inputmethod.InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        EditorInfo originalInfo;
        if (outAttrs != null) {
            originalInfo = inputConnection.getEditorInfo();
            ConfigHolder config = ConfigHolder.instance;
            if (originalInfo != null) {
                if (originalInfo.hintText != null) {
                    outAttrs.hintText = originalInfo.hintText;
                }
                outAttrs.inputType = originalInfo.inputType;
                outAttrs.imeOptions = originalInfo.imeOptions;
                outAttrs.label = originalInfo.label;
                outAttrs.initialCapsMode = originalInfo.initialCapsMode;
                outAttrs.privateImeOptions = originalInfo.privateImeOptions;
                if (originalInfo.packageName != null) {
                    outAttrs.packageName = originalInfo.packageName;
                }
                outAttrs.fieldId = originalInfo.fieldId;
                if (originalInfo.fieldName != null) {
                    outAttrs.fieldName = originalInfo.fieldName;
                }
            }
        }

        return inputConnection;
    }

    public TextInputSurfaceView(Context context) {
        super(context);
    }
}
