/*
 * A deferrable surface: its future gives the surface while open, and fails once close is called.
 */
package androidx.camera.core.impl;

import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import session.SessionSurface;

public final class DeferrableSurface implements SessionSurface {
    public final Surface surface;
    public boolean closed;
    public DeferrableSurface(Surface surface) {
        this.surface = surface;
    }
    @Override
    public synchronized ListenableFuture surfaceFuture() {
        return closed ? Futures.immediateFailedFuture(new IllegalStateException("DeferrableSurface already closed."))
            : Futures.immediateFuture(surface);
    }
    /** Closes this surface. */
    public synchronized void close() {
        closed = true;
    }
}
