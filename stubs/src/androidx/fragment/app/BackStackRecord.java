// Stand-in for AndroidX's fragment transaction (BackStackRecord): operations committed together.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    final FragmentManager registry;
    final ArrayList<Object[]> operations = new ArrayList<>();

    public BackStackRecord(FragmentManager registry) {
        this.registry = registry;
    }

    /**
     * Puts the fragment into the container view (0 for none) under the tag: command 1 adds it, 2
     * replaces the fragments that the container holds.
     */
    public void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        operations.add(new Object[]{containerId, fragment, tag, command});
    }

    /** Runs the operations on the main thread once the current work there is done. */
    public int commitInternal(boolean allowStateLoss) {
        registry.enqueue(this);
        return operations.size();
    }
}
