// Stand-in for ExoPlayer's AnalyticsListener: the events the analytics collector sends here.
package com.google.android.exoplayer2.analytics;

import N1.a_2;

public interface AnalyticsListener {
    default void onAudioInputFormatChanged(a_2 eventTime, M1.M format, Q1.i_2 evaluation) {
    }

    default void onVideoInputFormatChanged(a_2 eventTime, M1.M format, Q1.i_2 evaluation) {
    }

    default void onDrmSessionManagerError(a_2 eventTime, Exception error) {
    }
}
