/*
 * Camera logging.
 */
package util;

import android.util.Log;

public abstract class CameraLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
