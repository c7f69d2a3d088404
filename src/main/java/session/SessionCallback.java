/*
 * Capture callback of a CaptureSessionFactory: the repeating request's start opens its gate.
 */
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import camera.CaptureSessionFactory;

import com.google.common.util.concurrent.SettableFuture;

public final class SessionCallback extends CameraCaptureSession.CaptureCallback {
    public final int id;
    public final Object target;
    public SessionCallback(int id, Object target) {
        this.id = id;
        this.target = target;
    }
    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        CaptureSessionFactory factory = (CaptureSessionFactory) target;
        synchronized (factory.lock) {
            factory.ready = true;
            if (factory.result != null) {
                ((SettableFuture) factory.result).set(null);
            }
        }
    }
}
