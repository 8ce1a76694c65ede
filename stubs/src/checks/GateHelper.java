// Stand-in for the obfuscator's runtime gate; callers need zero or more.
package checks;

public class GateHelper {
    public static int gateCheck() {
        return 0;
    }
}
