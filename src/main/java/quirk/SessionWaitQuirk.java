/*
 * Where a camera has it, CaptureSessionFactory holds sessions back until the repeating request starts.
 */
package quirk;

public final class SessionWaitQuirk {
}
