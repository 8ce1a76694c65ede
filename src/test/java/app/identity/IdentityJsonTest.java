/*
 * Checks the JSON that IdentityHolder writes, with the identity's two ids nested under "current",
 * and that both constructors refuse null arguments with NullPointerException.
 */
package app.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class IdentityJsonTest {
    @Test
    public void writesNestedIdentity() throws Exception {
        IdentityHolder holder = new IdentityHolder(new UserIdentity("a", "b"));
        assertEquals("{\"current\":{\"onesignalId\":\"a\",\"externalId\":\"b\"}}", holder.toJSONObject().toString());
    }

    @Test
    public void refusesNullArguments() {
        assertThrows(NullPointerException.class, () -> new UserIdentity(null, "b"));
        assertThrows(NullPointerException.class, () -> new UserIdentity("a", null));
        assertThrows(NullPointerException.class, () -> new IdentityHolder(null));
    }
}
