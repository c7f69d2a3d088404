/*
 * Gates capture-session work on SessionWaitQuirk and builds the future that opens a session. The
 * camera-info constructor fixes enabled from the quirk and picks either an adapter-backed future
 * or an already-completed one. The SyncState constructor forces enabled on and uses the state as
 * the lock. createSession is static and separate from both: it combines every surface's future and
 * transforms the combined result with OpenSessionFunction.
 */
package camera;

import helpers.TaskCallback;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

import session.OpenSessionFunction;
import session.SessionCallback;
import session.SessionSurface;

import params.SessionSetup;

import util.DirectExecutors;
import util.FutureAdapter;

import quirk.SessionWaitQuirk;

import futures.ChainedFuture;
import futures.CompletedFuture;
import futures.FutureList;
import futures.FutureOps;

import sync.SyncState;

public final class CaptureSessionFactory {
    public boolean enabled;
    public Object future;
    public boolean ready;
    public Object result;
    public final Object lock;
    public Object callback;
    public CaptureSessionFactory(@NonNull Quirks currentCameraQuirks) {
        this.lock = new Object();
        this.callback = new SessionCallback(3, this);
        this.enabled = currentCameraQuirks.contains(SessionWaitQuirk.class);
        // Both branches assign future, so an instance built this way never holds a null future;
        // the TaskCallback receives this instance.
        if (enabled) {
            this.future = FutureAdapter.getFuture(new TaskCallback(17, this));
            return;
        }
        this.future = CompletedFuture.EMPTY;
    }

    /** Chains the surface futures into opening a capture session. */
    public static ChainedFuture createSession(@NonNull CameraDevice cameraDevice,
                               @NonNull final SessionSetup sessionConfig,
                               @NonNull List configuredSurfaces,
                               @NonNull ArrayList<SessionSurface> deferrableSurfaces,
                               @NonNull TaskCallback openerCompat) {
        ArrayList sessionSurfaces = new ArrayList();
        for (SessionSurface deferrableSurface: deferrableSurfaces) {
            sessionSurfaces.add(deferrableSurface.surfaceFuture());
        }
        // Both the combining and the transform run on the direct executor, so OpenSessionFunction
        // is applied on the thread that completes the combined surface future.
        return FutureOps.transform(
                ChainedFuture.from(
                    new FutureList(new ArrayList(sessionSurfaces), false, DirectExecutors.direct())
                ),
                new OpenSessionFunction(openerCompat, cameraDevice, sessionConfig, configuredSurfaces),
                DirectExecutors.direct()
            );
    }

    /**
     * Here future, result and callback stay null, and lock is the given SyncState instead of a
     * fresh Object.
     */
    public CaptureSessionFactory(SyncState state) {
        this.enabled = true;
        this.ready = false;
        this.lock = state;
    }
}
