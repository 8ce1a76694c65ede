// Stand-in for Volley's DiskBasedCache: keeps each entry in a file of the "volley" directory under
// the app's cache directory.
package app.net;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DiskCache {
    private final File root;

    public DiskCache(Context context) {
        this.root = new File(context.getCacheDir(), "volley");
    }

    public synchronized byte[] get(String key) {
        try {
            return Files.readAllBytes(fileFor(key).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, byte[] data) {
        File file = fileFor(key);
        try {
            root.mkdirs();
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            file.delete();
        }
    }

    // Volley's file name: the hash codes of the key's two halves.
    private File fileFor(String key) {
        int half = key.length() / 2;
        return new File(root, String.valueOf(key.substring(0, half).hashCode()) + key.substring(half).hashCode());
    }
}
