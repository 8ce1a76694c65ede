// Stand-in for MediaSourceList.ForwardingEventListener: b is the media source list it forwards for.
package R0;

import M1.r0_2;

public final class k {
    public final r0_2 b;

    public k(r0_2 mediaSourceList) {
        this.b = mediaSourceList;
    }
}
