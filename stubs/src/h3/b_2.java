// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: told of the loaded emoji font, or t of the failure.
package h3;

import java.nio.ByteBuffer;

public abstract class b_2 {
    public abstract void onLoaded(ByteBuffer font);

    public abstract void t(Throwable th);
}
