/*
 * Checks that LibraryVersionSet.describe joins the fixed versions and then those in the holder's
 * set as space-separated name/version pairs, and that a null version is refused.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.junit.Test;

public class LibraryVersionTest {

    @Test
    public void describeJoinsTheFixedVersionsWithTheRegisteredOnes() {
        ValueHolder registered = new ValueHolder(0);
        LibraryVersionSet versions = new LibraryVersionSet(new LinkedHashSet<>(Arrays.asList(
                new LibraryVersion("fire-core", "20.1"), new LibraryVersion("kotlin", "1.9"))), registered);
        assertEquals("fire-core/20.1 kotlin/1.9", versions.describe());

        // Equal versions count once in the holder's set.
        ((HashSet) registered.value).add(new LibraryVersion("fire-app", "1"));
        ((HashSet) registered.value).add(new LibraryVersion("fire-app", "1"));
        // Entries added after construction show up, so describe reads the holder's set on each
        // call; the duplicate add counts once.
        assertEquals("fire-core/20.1 kotlin/1.9 fire-app/1", versions.describe());
    }

    @Test
    public void aNullVersionIsRefused() {
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("fire-core", null)).getMessage());
    }
}
