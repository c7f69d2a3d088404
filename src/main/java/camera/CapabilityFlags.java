/*
 * Reads two capability flags once at construction, one from calling b on the given camera info
 * with RequiredFeatureQuirk and one from the global QuirkRegistry; neither changes afterward.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.W_2;

import quirk.OptionalFeatureQuirk;
import quirk.QuirkRegistry;
import quirk.RequiredFeatureQuirk;

public final class CapabilityFlags {
    public final boolean hasRequiredFeature;
    public final boolean hasOptionalFeature;

    public CapabilityFlags(@NonNull W_2 cameraInfo) {
        hasRequiredFeature = cameraInfo.b(RequiredFeatureQuirk.class);
        // True whenever the registry's c returns any non-null object for OptionalFeatureQuirk.
        hasOptionalFeature = QuirkRegistry.QUIRKS.c(OptionalFeatureQuirk.class) != null;
    }
}
