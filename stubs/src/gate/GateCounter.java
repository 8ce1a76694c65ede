// Stand-in for the obfuscator's runtime gate; callers need a value below zero.
package gate;

public class GateCounter {
    public static int current() {
        return -1;
    }
}
