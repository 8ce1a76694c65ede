// Stand-in for the runtime check on a long value that the gated helper calls.
package checkers;

public interface LongChecker {
    boolean check(long value);
}
