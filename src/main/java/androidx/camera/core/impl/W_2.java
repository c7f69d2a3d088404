/*
 * The quirks of one camera, or of the device.
 */
package androidx.camera.core.impl;

import java.util.List;

public final class W_2 {
    public final List quirks;
    public W_2(List quirks) {
        this.quirks = quirks;
    }
    /** Whether an instance of type is held. */
    public boolean b(Class type) {
        return c(type) != null;
    }
    /** The first instance of type, or null. */
    public Object c(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
