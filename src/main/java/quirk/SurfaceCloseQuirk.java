/*
 * Where the other camera has it, DeferrableSurfaceCloser closes the surfaces.
 */
package quirk;

public final class SurfaceCloseQuirk {
}
