/*
 * A deferrable surface: its future gives the surface while open, and fails once a closes it.
 */
package androidx.camera.core.impl;

import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import session.SessionSurface;

public final class E_2 implements SessionSurface {
    public final Surface surface;
    public boolean closed;
    public E_2(Surface surface) {
        this.surface = surface;
    }
    @Override
    public synchronized ListenableFuture surfaceFuture() {
        return closed ? Futures.immediateFailedFuture(new IllegalStateException("DeferrableSurface already closed."))
            : Futures.immediateFuture(surface);
    }
    /** Closes this surface. */
    public synchronized void a() {
        closed = true;
    }
}
