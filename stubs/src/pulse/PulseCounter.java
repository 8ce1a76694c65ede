// Stand-in for the obfuscator's runtime gate; callers need zero or less.
package pulse;

public class PulseCounter {
    public static int current() {
        return 0;
    }
}
