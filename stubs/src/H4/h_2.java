// Stand-in for Firebase Messaging's EnhancedIntentService: b handles one intent.
package H4;

import android.content.Intent;

public abstract class h_2 {
    public abstract void b(Intent intent);
}
