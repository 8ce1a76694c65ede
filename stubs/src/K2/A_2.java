// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher: c is the listener it calls.
package K2;

import M1.ComponentListener;

public final class A_2 {
    public final ComponentListener c;

    public A_2(ComponentListener listener) {
        this.c = listener;
    }
}
