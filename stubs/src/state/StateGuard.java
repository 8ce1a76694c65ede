// Stand-in for the obfuscator's runtime gate; callers need a value above zero.
package state;

public class StateGuard {
    public static int count() {
        return 1;
    }
}
