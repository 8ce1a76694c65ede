// Stand-in for AndroidX fragment's AnimationInfo, the special effect of an animation.
package e0;

public final class e_2 extends f_2 {
    public e_2(Y_2 operation, Object signal) {
        super(operation, signal);
    }
}
