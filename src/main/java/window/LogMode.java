/*
 * Ways to handle a failed check; ThrowingResult.compute switches on these values.
 */
package window;

public enum LogMode {
    /**
     * Throws when a check fails
     */
    STRICT,
    /**
     * Logs when a check fails
     */
    LOG,
    /**
     * Does nothing when a check fails
     */
    QUIET
}
