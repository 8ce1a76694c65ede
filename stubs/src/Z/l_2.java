// Stand-in for EmojiCompatInitializer.BackgroundDefaultLoader: b is the context it loads for.
package Z;

import android.content.Context;

public final class l_2 {
    public final Context b;

    public l_2(Context context) {
        this.b = context;
    }
}
