// Stand-in for ExoPlayer's AudioSink.Listener (and the renderer event listener's same call).
package audio;

public interface AudioSinkListener {
    void onAudioSinkError(Exception error);
}
