// Stand-in for the outside start-up hook androidx.data.app.play.google that HomeActivity calls first; nothing reads its result.
package androidx.data.app.play;

import android.app.Activity;

public class google {
    public static void api(Activity activity) {
    }
}
