// Stand-in for kotlinx.coroutines' internal state-flow base and its null surrogate (not public API).
package base;

public abstract class StateBase {
    public static final Object NULL_VALUE = new Object();
}
