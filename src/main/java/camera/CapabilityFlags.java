/*
 * Reads two capability flags once at construction, one from calling contains on the camera quirks
 * with RequiredFeatureQuirk and one from the global QuirkRegistry; neither changes afterward.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.OptionalFeatureQuirk;
import quirk.QuirkRegistry;
import quirk.RequiredFeatureQuirk;

public final class CapabilityFlags {
    public final boolean hasRequiredFeature;
    public final boolean hasOptionalFeature;

    public CapabilityFlags(@NonNull Quirks cameraQuirks) {
        hasRequiredFeature = cameraQuirks.contains(RequiredFeatureQuirk.class);
        // True whenever the registry's get returns any non-null object for OptionalFeatureQuirk.
        hasOptionalFeature = QuirkRegistry.QUIRKS.get(OptionalFeatureQuirk.class) != null;
    }
}
