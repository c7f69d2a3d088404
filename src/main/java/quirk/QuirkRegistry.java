/*
 * The device's quirks: the camera stack adds those that apply to this device.
 */
package quirk;

import androidx.camera.core.impl.W_2;

import java.util.ArrayList;

public abstract class QuirkRegistry {
    public static final W_2 QUIRKS = new W_2(new ArrayList());
}
