// Stand-in for the obfuscator's runtime gate; callers need zero or more.
package messenger;

public class MessengerState {
    public static int check() {
        return 0;
    }
}
