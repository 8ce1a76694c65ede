// Stand-in for AndroidX core's ContentInfoCompat.Compat (R8 name e_2): the parts of a content payload.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    /** The clip. */
    ClipData b();

    /** The flags. */
    int c();

    /** The wrapped platform ContentInfo. */
    ContentInfo g();

    /** The source. */
    int i();
}
