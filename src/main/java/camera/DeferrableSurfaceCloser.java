/*
 * Decides once at construction, from three quirk checks, whether deferrable surfaces must be
 * force-closed, and closeAll acts on that decision by calling a on every E_2 in the given list.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

import util.CameraLog;

import quirk.CameraSurfaceQuirk;
import quirk.SessionSurfaceQuirk;
import quirk.SurfaceCloseQuirk;

public final class DeferrableSurfaceCloser {
    public final boolean hasFirstSurfaceCheck;
    public final boolean hasSecondSurfaceCheck;
    public final boolean hasThirdSurfaceCheck;
    /**
     * When required, closes all deferrable surfaces.
     *
     * @param deferrableSurfaces the surfaces to close, may be null.
     */
    public final void closeAll(ArrayList<E_2> deferrableSurfaces) {
        // With all three flags false this returns before the list is read, so even a null list is
        // accepted.
        if (!(hasFirstSurfaceCheck || hasSecondSurfaceCheck || hasThirdSurfaceCheck)) {
            // not required to close, return early
            return;
        }
        // A null list returns without logging, while an empty list skips the loop but still logs.
        if (deferrableSurfaces == null) return;
        for (E_2 ds: deferrableSurfaces) {
            ds.a();
        }
        CameraLog.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
    /** Is in charge of closing deferrable surfaces. */
    public DeferrableSurfaceCloser(@NonNull Quirks currentCameraQuirks, @NonNull Quirks otherCameraQuirks) {
        // Only this check reads otherCameraQuirks; the other two read currentCameraQuirks.
        hasFirstSurfaceCheck = otherCameraQuirks.contains(SurfaceCloseQuirk.class);
        hasSecondSurfaceCheck = currentCameraQuirks.contains(SessionSurfaceQuirk.class);
        hasThirdSurfaceCheck = currentCameraQuirks.contains(CameraSurfaceQuirk.class);
    }
}
