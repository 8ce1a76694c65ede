package app.chip;

import accessibility.NodeInfoWrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Keeps which virtual view of the host holds the keyboard and the accessibility focus
 * (Integer.MIN_VALUE: none), builds their nodes and sends their events through the host's parent.
 */
public class ChipTouchHost {
    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public ChipTouchHost(View hostView) {
        this.hostView = hostView;
        this.accessibilityManager = (AccessibilityManager) hostView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** -1 gives the host view's own node, any other id a virtual view's node with its focus actions. */
    public NodeInfoWrapper obtainNodeInfo(int virtualViewId) {
        AccessibilityNodeInfo node;
        if (virtualViewId == -1) {
            node = AccessibilityNodeInfo.obtain(hostView);
            hostView.onInitializeAccessibilityNodeInfo(node);
        } else {
            node = AccessibilityNodeInfo.obtain(hostView, virtualViewId);
            node.setParent(hostView);
            node.setPackageName(hostView.getContext().getPackageName());
            node.setEnabled(true);
            node.setFocusable(true);
            node.setFocused(keyboardFocusedId == virtualViewId);
            node.setAccessibilityFocused(accessibilityFocusedId == virtualViewId);
            node.addAction(keyboardFocusedId == virtualViewId ? 2 : 1);
            node.addAction(accessibilityFocusedId == virtualViewId ? 128 : 64);
        }
        return new NodeInfoWrapper(node);
    }

    public boolean requestKeyboardFocus(int virtualViewId) {
        // The host view itself must hold the keyboard focus first.
        if ((!hostView.isFocused() && !hostView.requestFocus()) || keyboardFocusedId == virtualViewId) {
            return false;
        }
        if (keyboardFocusedId != Integer.MIN_VALUE) {
            clearKeyboardFocus(keyboardFocusedId);
        }
        keyboardFocusedId = virtualViewId;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean clearKeyboardFocus(int virtualViewId) {
        if (keyboardFocusedId != virtualViewId) {
            return false;
        }
        keyboardFocusedId = Integer.MIN_VALUE;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Sent only while accessibility is on and the host has a parent to carry the event. */
    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = hostView.getParent();
        if (!accessibilityManager.isEnabled() || parent == null) {
            return false;
        }
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        event.setSource(hostView, virtualViewId);
        event.setPackageName(hostView.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(hostView, event);
    }
}
