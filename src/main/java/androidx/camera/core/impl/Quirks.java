/*
 * The quirks of one camera, or of the device.
 */
package androidx.camera.core.impl;

import java.util.List;

public final class Quirks {
    public final List quirks;
    public Quirks(List quirks) {
        this.quirks = quirks;
    }
    /** Whether an instance of type is held. */
    public boolean contains(Class type) {
        return get(type) != null;
    }
    /** The first instance of type, or null. */
    public Object get(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
