/*
 * Where an opened capture session is reported.
 */
package params;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

public final class SessionSetup {
    public final CameraCaptureSession.StateCallback stateCallback;
    public final Handler handler;
    public SessionSetup(CameraCaptureSession.StateCallback stateCallback, Handler handler) {
        this.stateCallback = stateCallback;
        this.handler = handler;
    }
}
