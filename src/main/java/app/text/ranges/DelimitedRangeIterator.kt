/*
 * Splits source.input into the index ranges between the delimiter matches reported by
 * source.getNextRange, ending with the tail after the last match. hasNext and next share one
 * cached lookahead from calculateNext, so either can be called first or repeatedly without
 * skipping a range.
 */
package app.text.ranges

import java.util.NoSuchElementException

class DelimitedRangeIterator(
    private val source: DelimitedRangeSequence
) : Iterator<IntRange> {
    private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    private var nextItem: IntRange? = null
    private var currentStartIndex: Int = source.startIndex.coerceIn(0, source.input.length)
    private var nextSearchIndex: Int = currentStartIndex
    private var counter: Int = 0

    private fun calculateNext() {
        // A negative search index means the tail range was already produced.
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // With limit 2, the second computation returns everything from currentStartIndex to
            // the end, so at most limit ranges are yielded.
            if (source.limit > 0 && ++counter >= source.limit || nextSearchIndex > source.input.length) {
                nextItem = currentStartIndex..source.input.lastIndex
                nextSearchIndex = -1
            } else {
                val match: Pair<Int, Int>? = source.getNextRange(source.input, nextSearchIndex)

                if (match == null) {
                    nextItem = currentStartIndex..source.input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // After an empty match the next range still starts at index, but searching
                    // resumes one position later so that the same empty match is not found again.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextItem as IntRange

        // Drop the reference to the range being returned
        nextItem = null
        nextState = -1

        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()

        return nextState == 1
    }
}
