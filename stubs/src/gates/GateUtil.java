// Stand-in for the obfuscator's runtime gate; callers need a value above zero.
package gates;

public class GateUtil {
    public static int gateValue() {
        return 1;
    }
}
