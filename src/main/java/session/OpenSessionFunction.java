/*
 * Opens the capture session once the surfaces' futures are done; their values are not read.
 */
package session;

import android.hardware.camera2.CameraDevice;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import helpers.TaskCallback;

import java.util.List;

import params.SessionSetup;

public final class OpenSessionFunction implements AsyncFunction {
    public final TaskCallback opener;
    public final CameraDevice device;
    public final SessionSetup setup;
    public final List configuredSurfaces;
    public OpenSessionFunction(TaskCallback opener, CameraDevice device, SessionSetup setup, List configuredSurfaces) {
        this.opener = opener;
        this.device = device;
        this.setup = setup;
        this.configuredSurfaces = configuredSurfaces;
    }
    @Override
    public ListenableFuture apply(Object surfaces) throws Exception {
        return opener.openSession(device, setup, configuredSurfaces);
    }
}
