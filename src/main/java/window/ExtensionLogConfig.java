/*
 * Sets the LogMode that extension checks read to QUIET.
 */
package window;

public abstract class ExtensionLogConfig {
    /**
     * Logging configuration
     */
    public static final LogMode logMode = LogMode.QUIET;
}
