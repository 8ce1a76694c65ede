/*
 * Drives several small listener classes through real views in a Robolectric activity; most of them
 * choose their behavior from an int code passed to the constructor. The tests cover dialog buttons
 * that update a prompt or open the market page, text field end icons, a date picker header, a tap
 * counter with a 300 ms window, text for collection items, and runnables that hide views. Posted
 * work and animations only finish when the test idles the main looper.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.onesignal.notifications.internal.registration.impl.a_2;
import gestures.TapHandler;
import java.time.Duration;
import java.util.Arrays;
import kotlin.collections.AbstractCollection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

    /**
     * The activity is built for each test instance, and content becomes its content view, so views
     * added to content are attached to a window; the dropdown needs that to show its popup.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout content = new LinearLayout(activity);

    {
        // The instance initializer runs after the two field initializers above, in source order,
        // so both fields are already set.
        activity.setContentView(content);
    }

    @Test
    public void gmsPromptButtonsReachTheNotificationSdk() {
        // With code 1, the negative button's DialogActionListener sets userRejectedGMSUpdate on
        // the prompt.
        a_2 prompt = new a_2();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("Update", new PlaylistDeleteListener(1, prompt, activity))
                .setNegativeButton("Skip", new DialogActionListener(prompt, 1))
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener through a message on the main looper, so the
        // looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.userRejectedGMSUpdate);

        // The negative click dismissed the dialog, so it is shown again before the positive button
        // is clicked.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With code 1, the positive listener starts a view of the market details page for Play
        // services, and the shadow records that intent as the next started activity.
        assertEquals(Uri.parse("market://details?id=com.google.android.gms"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void textFieldEndIconsAndDatePickerHeader() {
        View icon = new View(activity);
        View button = new View(activity);

        // 2: the clear icon empties the field and hides itself.
        EditText field = new EditText(activity);
        field.setText("abc");
        button.setOnClickListener(new ActionClickListener(new ClearTextEndIconDelegate(field, icon), 2));
        button.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        icon.setVisibility(View.VISIBLE);
        // With a null field the listener does nothing, so the icon stays visible.
        button.setOnClickListener(new ActionClickListener(new ClearTextEndIconDelegate(null, icon), 2));
        button.performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());

        // 3: the dropdown icon opens and closes the list.
        AutoCompleteTextView dropdown = new AutoCompleteTextView(activity);
        dropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("HLS", "DASH")));
        // The dropdown is added to the attached layout so its popup can show.
        content.addView(dropdown);
        button.setOnClickListener(new ActionClickListener(new DropdownMenuEndIconDelegate(dropdown), 3));
        button.performClick();
        assertTrue(dropdown.isPopupShowing());
        button.performClick();
        assertFalse(dropdown.isPopupShowing());

        // 4: the password toggle shows and hides the text, keeping the cursor.
        EditText password = new EditText(activity);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The selection end is placed at 3 so the test can see it survive both toggles.
        password.setSelection(3);
        button.setOnClickListener(new ActionClickListener(new PasswordToggleEndIconDelegate(password, icon), 4));
        button.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        // The icon is activated while the text is shown and deactivated once it is hidden again.
        assertTrue(icon.isActivated());
        button.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isActivated());

        // Default: the picker's header toggles its input mode, then the listener throws as written.
        MaterialDatePicker picker = new MaterialDatePicker();
        button.setOnClickListener(new ActionClickListener(picker, 5));
        assertThrows(NullPointerException.class, button::performClick);
        assertEquals(1, picker.inputMode);
    }

    @Test
    public void quickTapsWithin300MsAddUp() {
        // TapHandler keeps tapCount and lastTapTime in fields, and the test sets lastTapTime
        // directly to place the previous tap in time.
        TapHandler taps = new TapHandler();
        View view = new View(activity);
        view.setOnTouchListener(new PlayerTouchListener(taps, 2));

        // ACTION_UP counts a tap, and the listener returns false, so the event is not consumed.
        assertFalse(view.dispatchTouchEvent(event(MotionEvent.ACTION_UP)));
        assertEquals(1, taps.tapCount);
        // A last tap 100 ms ago is inside the 300 ms window, so the count rises to 2; ACTION_DOWN
        // leaves it alone; a tap 1000 ms ago is outside, so the count restarts at 1.
        taps.lastTapTime = System.currentTimeMillis() - 100;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(2, taps.tapCount);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
        assertEquals(2, taps.tapCount);
        taps.lastTapTime = System.currentTimeMillis() - 1000;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(1, taps.tapCount);
        // A last tap in the future (the clock was set back) starts a new run too.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        // With lastTapTime 10 s in the future, now minus it is negative, so the window check fails
        // and the count falls back to 1, even though the UP just before raised it to 2.
        taps.lastTapTime = System.currentTimeMillis() + 10_000;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(1, taps.tapCount);
    }

    @Test
    public void collectionTextNamesTheCollectionItself() {
        // A Kotlin AbstractCollection with size 0 and an empty iterator, passed in so the callback
        // can recognise the collection itself.
        AbstractCollection<Object> collection = new AbstractCollection<Object>() {
            @Override
            public int getSize() {
                return 0;
            }

            @Override
            public java.util.Iterator<Object> iterator() {
                return java.util.Collections.emptyIterator();
            }
        };
        PlaylistActionCallback describe = new PlaylistActionCallback(collection, 2);
        // Given the collection it was built with, the callback returns "(this Collection)", as
        // Kotlin's collection toString does for self-references; other values come back as their
        // string form, and null as "null".
        assertEquals("(this Collection)", describe.invoke(collection));
        assertEquals("HLS", describe.invoke("HLS"));
        assertEquals("null", describe.invoke(null));
    }

    @Test
    public void fadingTextsEndHidden() {
        // For each code listed here, the text stays VISIBLE while the fade is pending and ends at
        // alpha 0 and GONE.
        for (int action : new int[] {0, 1, 3, 6, 7, 9}) {
            TextView text = new TextView(activity);
            content.addView(text);
            new ViewHideRunnable(text, action).run();
            assertEquals(View.VISIBLE, text.getVisibility());
            // Idling the main looper for one second lets the fade run to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals("action " + action, 0f, text.getAlpha(), 0f);
            assertEquals("action " + action, View.GONE, text.getVisibility());
        }
        TextView text = new TextView(activity);
        // Code 2 hides the view at once, even though this view was never added to the layout.
        new ViewHideRunnable(text, 2).run();
        assertEquals(View.GONE, text.getVisibility());
    }

    private static MotionEvent event(int action) {
        // Down time and event time are both the current uptime, and the event sits at (0, 0) with
        // no meta state.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 0f, 0f, 0);
    }
}
