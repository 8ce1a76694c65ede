// Stand-in for the obfuscator's runtime gate; callers need a value below zero.
package latch;

public class LatchCounter {
    public static int current() {
        return -1;
    }
}
