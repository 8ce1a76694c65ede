/*
 * Tests ObjectPool's bounded last-in-first-out reuse and its checked release, which throws on an
 * item already pooled and returns false when the pool is full.
 */
package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void handsBackPooledInstancesLastInFirstOut() {
        ObjectPool pool = new ObjectPool(2);
        y.b_2 first = new y.b_2();
        y.b_2 second = new y.b_2();
        pool.release(first);
        pool.release(second);
        // The pool holds two, so this third release is dropped and acquire never returns it.
        pool.release(new y.b_2());
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void checkedReleaseRefusesDuplicatesAndFullPool() {
        ObjectPool pool = new ObjectPool(1);
        Object item = new Object();
        assertTrue(pool.releaseChecked(item));
        assertThrows(IllegalStateException.class, () -> pool.releaseChecked(item));
        assertFalse(pool.releaseChecked(new Object()));
        // A capacity of zero is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }
}
