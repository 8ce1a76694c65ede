/*
 * Exposes a chip's virtual accessibility views through NodeProvider by delegating to a
 * ChipTouchHost. Node info is copied from the host, and focus lookups read the host's two
 * focused-view ids, which use Integer.MIN_VALUE to mean nothing is focused. Actions either move
 * those ids and send accessibility events through the host, or click the chip itself. Id -1 stands
 * for the host view and goes to the platform's own action handling.
 */
package app.chip;

import accessibility.NodeInfoWrapper;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.J_2;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import provider.NodeProvider;

import touch.ChipTouchHelper;

public final class ChipAccessibilityHelper extends NodeProvider {
    public final ChipTouchHost host;

    public ChipAccessibilityHelper(ChipTouchHost host) {
        super(11);
        this.host = host;
    }

    @Override
    public final NodeInfoWrapper createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the host's node, so the wrapper does not hold the
        // host's own instance, and the host is asked afresh on every call.
        AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain(host.obtainNodeInfo(virtualViewId).info);
        return new NodeInfoWrapper(accessibilityNodeInfo);
    }

    @Override
    public final NodeInfoWrapper findFocus(int focus) {
        int i;
        // 2 asks for the accessibility focus, anything else for the keyboard focus
        if (focus == 2) {
            i = host.accessibilityFocusedId;
        } else {
            i = host.keyboardFocusedId;
        }
        // Integer.MIN_VALUE is the host's no-focus value, so nothing is built when no virtual view
        // holds the requested kind of focus.
        if (i == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(i);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        boolean handled = false;
        View view = host.hostView;
        // Id -1 is the host view itself, so only virtual ids reach the switch.
        if (virtualViewId != -1) {
            switch (action) {
                case 1:
                    handled = host.requestKeyboardFocus(virtualViewId);
                    break;
                case 2:
                    handled = host.clearKeyboardFocus(virtualViewId);
                    break;
                case 64:
                    // Move the accessibility focus to this virtual view
                    AccessibilityManager accessibilityManager = host.accessibilityManager;
                    // The action is refused unless touch exploration is on, and also when this id
                    // already has focus, so a repeated request sends no duplicate events.
                    if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                        handled = false;
                    } else if (host.accessibilityFocusedId == virtualViewId) {
                        handled = false;
                    } else {
                        // The old holder is cleared first and gets its focus-cleared event (65536)
                        // before the new one gets its focused event (32768); with no previous
                        // holder, only the second event is sent.
                        int j = host.accessibilityFocusedId;
                        if (j != Integer.MIN_VALUE) {
                            host.accessibilityFocusedId = Integer.MIN_VALUE;
                            host.hostView.invalidate();
                            host.sendEventForVirtualView(j, 65536);
                        }
                        host.accessibilityFocusedId = virtualViewId;
                        view.invalidate();
                        host.sendEventForVirtualView(virtualViewId, 32768);
                        handled = true;
                    }
                    break;
                case 128:
                    // Clear the accessibility focus if this virtual view holds it
                    if (host.accessibilityFocusedId != virtualViewId) {
                        handled = false;
                    } else {
                        host.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        host.sendEventForVirtualView(virtualViewId, 65536);
                        handled = true;
                    }
                    break;
                default:
                    // The cast runs before the action is checked, so for every action not handled
                    // above the host must be a ChipTouchHelper or this throws ClassCastException.
                    ChipTouchHelper touchHelper = (ChipTouchHelper) host;
                    if (action != 16) {
                        handled = false;
                        break;
                    }
                    Chip chip = touchHelper.chip;
                    // Id 0 clicks the chip as a whole; id 1 plays the click sound and reports
                    // handled only when chip.t is set; any other id is not handled.
                    if (virtualViewId != 0) {
                        if (virtualViewId != 1) {
                            handled = false;
                            break;
                        }
                        chip.playSoundEffect(0);
                        View.OnClickListener onClickListener = chip.t;
                        if (onClickListener != null) {
                            onClickListener.onClick(chip);
                            handled = true;
                        }
                        if (chip.E) {
                            chip.D.sendEventForVirtualView(1, 1);
                            break;
                        }
                    } else {
                        handled = chip.performClick();
                        break;
                    }
                    break;
            }
        } else {
            WeakHashMap weakHashMap = J_2.a;
            // The platform handles the action on the host view, with the arguments passed on
            // unchanged.
            handled = view.performAccessibilityAction(action, arguments);
        }
        return handled;
    }
}
