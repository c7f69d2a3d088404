/*
 * A setting that is on or off.
 */
package config;

public final class ToggleSetting {
    public final boolean enabled;
    public ToggleSetting(boolean enabled) {
        this.enabled = enabled;
    }
}
