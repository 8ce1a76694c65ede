// Stand-in for ExoPlayer's DecoderCounters (a type the listeners' callbacks take).
package decoding;

public final class CounterStats {
}
