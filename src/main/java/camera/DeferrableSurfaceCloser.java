/*
 * Decides once at construction, from three quirk checks, whether deferrable surfaces must be
 * force-closed, and closeAll acts on that decision by closing every surface in the given list.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

import util.CameraLog;

import quirk.CameraSurfaceQuirk;
import quirk.SessionSurfaceQuirk;
import quirk.SurfaceCloseQuirk;

public final class DeferrableSurfaceCloser {
    public final boolean hasSurfaceCloseQuirk;
    public final boolean hasSessionSurfaceQuirk;
    public final boolean hasCameraSurfaceQuirk;
    /**
     * When required, closes all deferrable surfaces.
     *
     * @param deferrableSurfaces the surfaces to close, may be null.
     */
    public final void closeAll(ArrayList<DeferrableSurface> deferrableSurfaces) {
        // With all three flags false this returns before the list is read, so even a null list is
        // accepted.
        if (!(hasSurfaceCloseQuirk || hasSessionSurfaceQuirk || hasCameraSurfaceQuirk)) {
            // not required to close, return early
            return;
        }
        // A null list returns without logging, while an empty list skips the loop but still logs.
        if (deferrableSurfaces == null) return;
        for (DeferrableSurface ds: deferrableSurfaces) {
            ds.close();
        }
        CameraLog.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
    /** Is in charge of closing deferrable surfaces. */
    public DeferrableSurfaceCloser(@NonNull Quirks currentCameraQuirks, @NonNull Quirks otherCameraQuirks) {
        // Only this check reads otherCameraQuirks; the other two read currentCameraQuirks.
        hasSurfaceCloseQuirk = otherCameraQuirks.contains(SurfaceCloseQuirk.class);
        hasSessionSurfaceQuirk = currentCameraQuirks.contains(SessionSurfaceQuirk.class);
        hasCameraSurfaceQuirk = currentCameraQuirks.contains(CameraSurfaceQuirk.class);
    }
}
