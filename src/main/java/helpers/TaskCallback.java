/*
 * Works for a CaptureSessionFactory (id 17): keeps the completer of its gate, and opens capture
 * sessions that count as open once the gate lets them through.
 */
package helpers;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import camera.CaptureSessionFactory;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

import params.SessionSetup;

import util.FutureAdapter;

public final class TaskCallback implements FutureAdapter.Resolver {
    public final int id;
    public final Object target;
    public TaskCallback(int id, Object target) {
        this.id = id;
        this.target = target;
    }
    @Override
    public void attachCompleter(SettableFuture completer) {
        CaptureSessionFactory factory = (CaptureSessionFactory) target;
        synchronized (factory.lock) {
            factory.result = completer;
        }
    }
    public ListenableFuture openSession(CameraDevice device, SessionSetup setup, List surfaces) throws CameraAccessException {
        device.createCaptureSession(surfaces, setup.stateCallback, setup.handler);
        return (ListenableFuture) ((CaptureSessionFactory) target).future;
    }
}
