// Stand-in for ExoPlayer's LoadEventInfo (a type the listeners' callbacks take).
package loading;

public final class LoadUpdate {
}
