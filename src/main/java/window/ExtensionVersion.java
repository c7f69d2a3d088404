/*
 * Asks the window extensions provider for its vendor API level, falling back to 0 when the
 * extensions classes are missing or the provider throws UnsupportedOperationException; any other
 * error propagates.
 */
package window;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

import types.TypeInfo;

public abstract class ExtensionVersion {
    public static final String TAG = TypeInfo.of(ExtensionVersion.class).simpleName();
    public static int vendorApiLevel() {
        int result = 0;
        try {
            result = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            // Nothing is logged under the QUIET mode set in ExtensionLogConfig.
            if (ExtensionLogConfig.logMode == LogMode.LOG) {
                Log.d(TAG, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e) {
            if (ExtensionLogConfig.logMode == LogMode.LOG) {
                Log.d(TAG, "Stub Extension");
            }
        }
        return result;
    }
}
