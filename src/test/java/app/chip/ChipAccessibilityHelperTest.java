/*
 * Exercises the chip's accessibility helper on a real Chip placed in a parent that records the
 * type of each accessibility event the chip sends up. It checks the node built for the host view
 * (-1) and for virtual views, focus lookup by focus kind, and performAction for input focus,
 * accessibility focus and clicks, including which calls are refused and which events each accepted
 * call sends. Touch exploration and the enabled state come from a shadowed accessibility manager,
 * which setUp enables before it builds the helper.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityManager;

@RunWith(RobolectricTestRunner.class)
public class ChipAccessibilityHelperTest {
    /**
     * Event types in the order they were sent; takeEvents empties this list, so each check sees
     * only the events sent since the previous check.
     */
    private final List<Integer> events = new ArrayList<>();
    private Chip chip;
    private ChipAccessibilityHelper helper;
    private ShadowAccessibilityManager manager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        chip = new Chip(context);
        // Overriding requestSendAccessibilityEvent catches the events the child sends up through
        // its parent without a real accessibility service, and returning true reports them as
        // sent.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                events.add(event.getEventType());
                return true;
            }
        };
        parent.addView(chip);
        // Through this shadow of the accessibility manager reached via chip.D, the tests can
        // switch the enabled and touch-exploration states.
        manager = shadowOf(chip.D.accessibilityManager);
        manager.setEnabled(true);
        helper = new ChipAccessibilityHelper(chip.D);
    }

    /**
     * Returns a copy of the events recorded so far and clears the list.
     */
    private List<Integer> takeEvents() {
        List<Integer> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    @Test
    public void copiesNodesAndFindsTheFocusedOnes() {
        // Each createNodeInfo call builds a new node, so two calls for host id -1 give different
        // objects, and each still equals a node obtained for the chip itself.
        AccessibilityNodeInfo hostNode = helper.createNodeInfo(-1).info;
        assertNotSame(hostNode, helper.createNodeInfo(-1).info);
        assertEquals(AccessibilityNodeInfo.obtain(chip), hostNode);
        assertTrue(hostNode.isCheckable());
        // Before any focused id is set, neither focus kind finds a node (2 is FOCUS_ACCESSIBILITY
        // and 1 is FOCUS_INPUT).
        assertNull(helper.findFocus(2));
        assertNull(helper.findFocus(1));

        // Setting the two ids directly makes findFocus(2) return virtual view 3 and findFocus(1)
        // return virtual view 4, and each node carries the matching focus flag.
        chip.D.accessibilityFocusedId = 3;
        chip.D.keyboardFocusedId = 4;
        AccessibilityNodeInfo accessibilityFocused = helper.findFocus(2).info;
        assertEquals(AccessibilityNodeInfo.obtain(chip, 3), accessibilityFocused);
        assertTrue(accessibilityFocused.isAccessibilityFocused());
        AccessibilityNodeInfo keyboardFocused = helper.findFocus(1).info;
        assertEquals(AccessibilityNodeInfo.obtain(chip, 4), keyboardFocused);
        assertTrue(keyboardFocused.isFocused());
    }

    @Test
    public void movesKeyboardAndAccessibilityFocus() {
        // A virtual view gets the keyboard focus only once the host view can take it (here, in touch mode).
        assertFalse(helper.performAction(3, 1, null));
        // Action 1 is ACTION_FOCUS and 2 is ACTION_CLEAR_FOCUS; focusing the view that already
        // holds the focus returns false.
        chip.setFocusableInTouchMode(true);
        assertTrue(helper.performAction(3, 1, null));
        assertFalse(helper.performAction(3, 1, null));
        assertTrue(helper.performAction(4, 1, null));
        assertEquals(4, chip.D.keyboardFocusedId);
        // Only the view that holds the focus can clear it, and clearing resets the id to
        // Integer.MIN_VALUE.
        assertFalse(helper.performAction(3, 2, null));
        assertTrue(helper.performAction(4, 2, null));
        assertEquals(Integer.MIN_VALUE, chip.D.keyboardFocusedId);
        // The three accepted actions send four events, all TYPE_VIEW_FOCUSED (8); refused actions
        // send none.
        assertEquals(Arrays.asList(8, 8, 8, 8), takeEvents());

        // Without touch exploration the accessibility focus is refused.
        assertFalse(helper.performAction(3, 64, null));
        manager.setTouchExplorationEnabled(true);
        assertTrue(helper.performAction(3, 64, null));
        assertFalse(helper.performAction(3, 64, null));
        assertTrue(helper.performAction(4, 64, null));
        // Focusing 3 sends 32768 (TYPE_VIEW_ACCESSIBILITY_FOCUSED); moving the focus to 4 sends
        // 65536 (the cleared event) and then 32768 again.
        assertEquals(Arrays.asList(32768, 65536, 32768), takeEvents());
        assertFalse(helper.performAction(3, 128, null));
        assertTrue(helper.performAction(4, 128, null));
        assertEquals(Arrays.asList(65536), takeEvents());
        assertNull(helper.findFocus(2));
    }

    @Test
    public void clicksTheChipItsCloseIconAndTheHostView() {
        List<View> clicks = new ArrayList<>();
        chip.setOnClickListener(clicks::add);
        // Action 16 is ACTION_CLICK; clicking virtual view 0 or the host -1 toggles the checked
        // state and calls the click listener each time.
        assertTrue(helper.performAction(0, 16, null));
        assertTrue(chip.isChecked());
        assertTrue(helper.performAction(-1, 16, null));
        assertFalse(chip.isChecked());
        assertEquals(2, clicks.size());

        // Virtual view 1 refuses the click until chip.t and chip.E are set; after that, the
        // listener set as t receives the chip, and one TYPE_VIEW_CLICKED (1) event is sent.
        assertFalse(helper.performAction(1, 16, null));
        chip.t = clicks::add;
        chip.E = true;
        assertTrue(helper.performAction(1, 16, null));
        assertSame(chip, clicks.get(2));
        assertEquals(Arrays.asList(1), takeEvents());
        // Clicks on virtual ids with no handler, and action 32 on view 1, are refused.
        assertFalse(helper.performAction(2, 16, null));
        assertFalse(helper.performAction(1, 32, null));

        // A helper built on a plain ChipTouchHost rather than chip.D fails with ClassCastException
        // on a click.
        ChipAccessibilityHelper plain = new ChipAccessibilityHelper(new ChipTouchHost(chip));
        assertThrows(ClassCastException.class, () -> plain.performAction(0, 16, null));
    }
}
