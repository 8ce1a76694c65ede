// Stand-in for the obfuscator's runtime gate; checkValue() callers need above zero, level() callers zero or more.
package guard;

public class GuardState {
    public static int checkValue() {
        return 1;
    }

    public static int level() {
        return 0;
    }
}
