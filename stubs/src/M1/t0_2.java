// Stand-in for ExoPlayer's analytics event lambdas: kind 8 sends an audio input format change, 20 a
// video one.
package M1;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import N1.a_2;
import Q1.i_2;

public final class t0_2 implements ListenerSet.Event<AnalyticsListener> {
    private final a_2 eventTime;
    private final M format;
    private final i_2 evaluation;
    private final int kind;

    public t0_2(a_2 eventTime, M format, i_2 evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        // Any kind other than 20 sends the audio input format change, not only kind 8.
        if (kind == 20) {
            listener.onVideoInputFormatChanged(eventTime, format, evaluation);
        } else {
            listener.onAudioInputFormatChanged(eventTime, format, evaluation);
        }
    }
}
