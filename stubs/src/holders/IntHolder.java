// Stand-in for the runtime int holder whose value field the gated helper unwraps.
package holders;

public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
