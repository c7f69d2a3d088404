/*
 * The device's quirks: the camera stack adds those that apply to this device.
 */
package quirk;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public abstract class QuirkRegistry {
    public static final Quirks QUIRKS = new Quirks(new ArrayList());
}
