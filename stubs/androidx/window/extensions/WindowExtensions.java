/*
 * Stand-in for the vendor library's window extensions: see WindowExtensionsProvider.
 */
package androidx.window.extensions;

public final class WindowExtensions {
    private final int vendorApiLevel;
    public WindowExtensions(int vendorApiLevel) {
        this.vendorApiLevel = vendorApiLevel;
    }
    public int getVendorApiLevel() {
        return vendorApiLevel;
    }
}
