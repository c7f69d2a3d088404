/*
 * Stand-in for the device's window extensions vendor library, which no registry serves. The level
 * comes from the system property window.extensions.vendorApiLevel; unset, the device has only the
 * stub library and getWindowExtensions throws UnsupportedOperationException.
 */
package androidx.window.extensions;

public abstract class WindowExtensionsProvider {
    public static WindowExtensions getWindowExtensions() {
        String level = System.getProperty("window.extensions.vendorApiLevel");
        if (level == null) {
            throw new UnsupportedOperationException("Stub");
        }
        return new WindowExtensions(Integer.parseInt(level));
    }
}
