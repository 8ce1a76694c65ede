/*
 * Checks that onCreateInputConnection returns the view's existing inputConnection and copies the
 * EditorInfo held by that connection into the caller's outAttrs. The first block gives every
 * copied field a value, and the second shows which ones survive a null in the source. A connection
 * with no EditorInfo, or a null outAttrs, leaves the caller's object untouched.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.google.androidgamesdk.gametextinput.InputConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputSurfaceViewTest {
    @Test
    public void copiesTheConnectionsEditorInfo() {
        TextInputSurfaceView view = new TextInputSurfaceView(RuntimeEnvironment.getApplication());
        // Each copied field gets a distinct non-default value, so a field that is not copied shows
        // up as a mismatch.
        EditorInfo original = new EditorInfo();
        original.hintText = "hint";
        original.inputType = InputType.TYPE_CLASS_NUMBER;
        original.imeOptions = EditorInfo.IME_ACTION_DONE;
        original.label = "label";
        original.initialCapsMode = 4;
        original.privateImeOptions = "private";
        original.packageName = "pkg";
        original.fieldId = 7;
        original.fieldName = "field";
        view.inputConnection = new InputConnection(view, original);

        EditorInfo out = new EditorInfo();
        // The call returns the same connection object and does not build a new one.
        assertSame(view.inputConnection, view.onCreateInputConnection(out));
        assertEquals("hint", out.hintText);
        assertEquals(InputType.TYPE_CLASS_NUMBER, out.inputType);
        assertEquals(EditorInfo.IME_ACTION_DONE, out.imeOptions);
        assertEquals("label", out.label);
        assertEquals(4, out.initialCapsMode);
        assertEquals("private", out.privateImeOptions);
        assertEquals("pkg", out.packageName);
        assertEquals(7, out.fieldId);
        assertEquals("field", out.fieldName);

        // Null hint, package and field name leave the caller's own; the rest is overwritten.
        original.hintText = null;
        original.packageName = null;
        original.fieldName = null;
        original.label = null;
        view.onCreateInputConnection(out);
        assertEquals("hint", out.hintText);
        assertEquals("pkg", out.packageName);
        assertEquals("field", out.fieldName);
        // Unlike the three fields above, the label is copied even when it is null.
        assertNull(out.label);
    }

    @Test
    public void leavesOutAttrsAloneWithoutEditorInfo() {
        TextInputSurfaceView view = new TextInputSurfaceView(RuntimeEnvironment.getApplication());
        // A connection built with a null EditorInfo has nothing to copy, so outAttrs keeps its
        // TYPE_CLASS_TEXT input type.
        view.inputConnection = new InputConnection(view, null);
        EditorInfo out = new EditorInfo();
        out.inputType = InputType.TYPE_CLASS_TEXT;
        assertSame(view.inputConnection, view.onCreateInputConnection(out));
        assertEquals(InputType.TYPE_CLASS_TEXT, out.inputType);
        // A null outAttrs is accepted and does not throw.
        assertSame(view.inputConnection, view.onCreateInputConnection(null));
    }
}
