/*
 * Holds shared defaults, a 320x240 landscape size and a ToggleSetting built with false, plus a
 * DefaultsQuirk fetched from QuirkRegistry for each instance.
 */
package camera;

import android.util.Size;

import config.ToggleSetting;

import quirk.DefaultsQuirk;
import quirk.QuirkRegistry;

public final class CameraDefaults {
    /** Default [Size] in landscape. */
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public static final ToggleSetting DEFAULT_CONFIG = new ToggleSetting(false);
    public final DefaultsQuirk cameraControl;
    public CameraDefaults() {
        // A null from get passes the cast, leaving cameraControl null.
        cameraControl = (DefaultsQuirk) QuirkRegistry.QUIRKS.get(DefaultsQuirk.class);
    }
}
