// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig: b is its font loader.
package Z;

public final class f_2 {
    public final h_2 b;

    public f_2(h_2 metadataLoader) {
        this.b = metadataLoader;
    }
}
