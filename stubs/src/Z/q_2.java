// Stand-in for EmojiCompat's FontRequestMetadataLoader: reads the emoji font from its provider on the
// executor f (set under the lock d) and hands it to the callback.
package Z;

import android.content.Context;
import android.net.Uri;
import h3.b_2;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class q_2 implements h_2 {
    public final Object d = new Object();
    public Executor f;
    private final Context context;
    private final String authority;

    public q_2(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void a(b_2 callback) {
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        executor.execute(() -> {
            Uri uri = Uri.parse("content://" + authority + "/emojicompat-emoji-font");
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                callback.onLoaded(ByteBuffer.wrap(in.readAllBytes()));
            } catch (Throwable th) {
                callback.t(th);
            }
        });
    }
}
