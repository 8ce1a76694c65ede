// Stand-in for the obfuscator's runtime constant table (R8 names constants, keys, z4 and resources ResourceConstants).
package constants;

public class ResourceConstants {
    /** Derives the value from the key itself: the sum of its chars. */
    public static int lookup(String key) {
        int value = 0;
        for (int i = 0; i < key.length(); i++) {
            value += key.charAt(i);
        }
        return value;
    }

    public static int lookupInt(String key) {
        return lookup(key);
    }

    public static int lookupValue(String key) {
        return lookup(key);
    }

    public static int lookupConstant(String key) {
        return lookup(key);
    }

    public static int resolve(String key) {
        return lookup(key);
    }

    public static int keyCode(String key) {
        return lookup(key);
    }
}
