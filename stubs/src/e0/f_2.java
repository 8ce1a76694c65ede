// Stand-in for AndroidX fragment's SpecialEffectsInfo: d completes its special effect on the operation.
package e0;

public class f_2 {
    public final Y_2 operation;
    public final Object signal;

    public f_2(Y_2 operation, Object signal) {
        this.operation = operation;
        this.signal = signal;
        operation.markStartedSpecialEffect(signal);
    }

    public void d() {
        operation.completeSpecialEffect(signal);
    }
}
