// Stand-in for the Android game SDK's GameTextInput (R8-renamed): the shared instance whose editor-info copy was inlined.
package config;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
}
