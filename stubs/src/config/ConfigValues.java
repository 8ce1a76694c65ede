// Stand-in for the obfuscator's runtime gate; callers need zero or more.
package config;

public class ConfigValues {
    public static int currentValue() {
        return 0;
    }
}
