// Stand-in for EmojiCompat's MetadataRepoLoader: a starts loading the emoji font.
package Z;

import h3.b_2;

public interface h_2 {
    void a(b_2 callback);
}
