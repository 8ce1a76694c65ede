// Stand-in for the runtime value box whose value field the gated helper unwraps.
package values;

public class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
