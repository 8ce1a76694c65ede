// Stand-in for the runtime's switch flags; only the enabled flag is read.
package config;

public class ConfigFlags {
    public static boolean enabled;
}
