/*
 * Holds one value that writers replace under the object's lock. updateCount tracks whether an
 * update pass is running: an even count means idle, and an odd count means a caller is inside the
 * pass.
 */
package state;

import base.StateBase;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends StateBase implements StateSink {
    private volatile Object _state$volatile;
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state$volatile");
    public int updateCount;

    public StateHolder(Object initialState) {
        this._state$volatile = initialState;
    }

    public final void setValue(Object value) {
        Object localObject = value;
        // A null value is stored as the StateBase.NULL_VALUE sentinel, so the equality check
        // compares against that object rather than null.
        if (value == null) {
            localObject = StateBase.NULL_VALUE;
        }
        int curSequence;
        synchronized (this) {
            Object oldState = STATE_UPDATER.get(StateHolder.this);
            if(Intrinsics.areEqual(oldState, localObject)) {
                return;
            }
            STATE_UPDATER.set(StateHolder.this, localObject);
            curSequence = updateCount;
            // an odd count means an update is already running; only bump the sequence
            if(((curSequence & 1) != 0)) {
                updateCount = curSequence + 2;
                return;
            }
            curSequence++;
            updateCount = curSequence;
        }

        // The caller that made the count odd loops until no other writer has bumped it, then makes
        // it even. For example, 0 becomes 1, a concurrent writer raises it to 3, this loop rereads
        // 3 and finishes at 4.
        for(;;) {
            synchronized (this) {
                if((updateCount == curSequence)) {
                    curSequence++;
                    updateCount = curSequence;
                    return;
                }
                curSequence = updateCount;
            }
        }
    }
}
