// Stand-in for ExoPlayer's DefaultDataSource.Factory: reads network addresses through upstream.
package com.google.android.exoplayer2.upstream;
import android.content.Context;

public final class DefaultDataSource {
    /**
     * It only holds its arguments; there is no createDataSource here.
     */
    public static final class Factory {
        public final Context context;
        public final DefaultHttpDataSource.Factory upstream;

        public Factory(Context context, DefaultHttpDataSource.Factory upstream) {
            this.context = context;
            this.upstream = upstream;
        }
    }
}
