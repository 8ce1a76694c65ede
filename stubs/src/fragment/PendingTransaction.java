// Stand-in for AndroidX's fragment transaction (BackStackRecord): operations committed together.
package fragment;

import java.util.ArrayList;

public final class PendingTransaction {
    final FragmentRegistry registry;
    final ArrayList<Object[]> operations = new ArrayList<>();

    public PendingTransaction(FragmentRegistry registry) {
        this.registry = registry;
    }

    /**
     * Puts the fragment into the container view (0 for none) under the tag: command 1 adds it, 2
     * replaces the fragments that the container holds.
     */
    public void addOperation(int containerId, HostedFragment fragment, String tag, int command) {
        operations.add(new Object[]{containerId, fragment, tag, command});
    }

    /** Runs the operations on the main thread once the current work there is done. */
    public int commitTransaction(boolean allowStateLoss) {
        registry.enqueue(this);
        return operations.size();
    }
}
