package app.text.ranges

/**
 * The ranges of input between the delimiters that getNextRange finds (index and length of the
 * next match from a search index), read from startIndex; a positive limit caps the count.
 */
class DelimitedRangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextRange: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangeIterator(this)
}
