// Stand-in for AndroidX core's FontProvider.ContentQueryWrapper: queries a font provider, then is closed.
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface FontQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
