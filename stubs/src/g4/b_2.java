// Stand-in for EmojiCompat's DefaultEmojiCompatConfig: h makes the config for the system's emoji font
// provider, or null when the device has none.
package g4;

import Z.f_2;
import Z.q_2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

public final class b_2 {
    public static f_2 h(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new f_2(new q_2(context, provider.authority));
            }
        }
        return null;
    }
}
