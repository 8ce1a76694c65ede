// Stand-in for the obfuscator's runtime gate; callers need zero or less.
package guard;

public class GuardUtils {
    public static int level() {
        return 0;
    }
}
