// Stand-in for the runtime value box whose update() the gated helper calls; it counts updates.
package state;

public class ValueBox {
    public int updates;

    public void update() {
        updates++;
    }
}
