/*
 * Where the current camera has it, DeferrableSurfaceCloser closes the surfaces.
 */
package quirk;

public final class SessionSurfaceQuirk {
}
