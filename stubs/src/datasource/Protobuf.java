// Stand-in for ExoPlayer's DefaultDataSource.Factory (R0.e_2): reads network addresses through upstream.
package datasource;

import android.content.Context;
import upstream.DataSourceFactory;

public final class Protobuf {
    public final Context context;
    public final DataSourceFactory upstream;

    public Protobuf(Context context, DataSourceFactory upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
