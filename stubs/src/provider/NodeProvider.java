// Stand-in for AndroidX core's AccessibilityNodeProviderCompat (R8-renamed): virtual views' nodes, focus and actions.
package provider;

import android.os.Bundle;

import accessibility.NodeInfoWrapper;

public abstract class NodeProvider {
    // kind: the merged-class id that R8 passes; nothing reads it here.
    public NodeProvider(int kind) {
    }

    public abstract NodeInfoWrapper createNodeInfo(int virtualViewId);

    public abstract NodeInfoWrapper findFocus(int focus);

    public abstract boolean performAction(int virtualViewId, int action, Bundle arguments);
}
