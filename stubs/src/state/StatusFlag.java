// Stand-in for the runtime status flag whose isSet() the gated helper reads.
package state;

public class StatusFlag {
    private final boolean set;

    public StatusFlag(boolean set) {
        this.set = set;
    }

    public boolean isSet() {
        return set;
    }
}
