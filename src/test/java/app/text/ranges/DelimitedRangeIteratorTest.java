/*
 * Checks how DelimitedRangeSequence cuts a string into IntRanges between the matches a finder
 * callback reports, including a start offset, a limit on the number of ranges and empty matches.
 */
package app.text.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import org.junit.Test;

public class DelimitedRangeIteratorTest {
    static List<String> ranges(String input, int start, int limit, String delimiter) {
        // The finder gives the match index and its length, or null when no delimiter follows from,
        // which ends the splitting.
        DelimitedRangeSequence sequence = new DelimitedRangeSequence(input, start, limit, (text, from) -> {
            int index = text.toString().indexOf(delimiter, from);
            return index < 0 ? null : new Pair<>(index, delimiter.length());
        });
        List<String> result = new ArrayList<>();
        Iterator<IntRange> ranges = sequence.iterator();
        while (ranges.hasNext()) {
            IntRange range = ranges.next();
            // IntRange bounds are inclusive, so an empty range prints with its last one below its
            // first, as in 3..2.
            result.add(range.getFirst() + ".." + range.getLast());
        }
        return result;
    }

    @Test
    public void splitsAtEachDelimiter() {
        assertEquals(List.of("0..0", "2..2", "4..4"), ranges("a,b,c", 0, 0, ","));
    }

    @Test
    public void limitStartAndEmptyMatches() {
        // With limit 2 the second range is not cut again and runs to the end: 2..4.
        assertEquals(List.of("0..0", "2..4"), ranges("a,b,c", 0, 2, ","));
        // A start past the end is held to the length, giving one empty range at 3.
        assertEquals(List.of("3..2"), ranges("abc", 9, 0, ","));
        assertEquals(List.of("0..-1", "0..0", "1..1", "2..1"), ranges("ab", 0, 0, ""));
        Iterator<IntRange> done = new DelimitedRangeSequence("", 0, 0, (text, from) -> null).iterator();
        done.next();
        assertFalse(done.hasNext());
        assertThrows(NoSuchElementException.class, done::next);
    }
}
