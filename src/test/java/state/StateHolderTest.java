/*
 * Tests that StateHolder stores a new value through its field updater, leaves updateCount
 * unchanged when an equal value is set, and stores null as the StateBase.NULL_VALUE marker.
 */
package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import base.StateBase;

import org.junit.Test;

public class StateHolderTest {
    @Test
    public void storesNewValuesAndSkipsEqualOnes() {
        StateHolder holder = new StateHolder("a");
        holder.setValue("b");
        assertEquals("b", StateHolder.STATE_UPDATER.get(holder));
        assertEquals(2, holder.updateCount);
        holder.setValue("b");
        assertEquals(2, holder.updateCount);
        holder.setValue(null);
        assertSame(StateBase.NULL_VALUE, StateHolder.STATE_UPDATER.get(holder));
        assertEquals(4, holder.updateCount);
    }
}
