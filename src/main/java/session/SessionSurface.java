/*
 * A surface that a capture session waits for.
 */
package session;

import com.google.common.util.concurrent.ListenableFuture;

public interface SessionSurface {
    ListenableFuture surfaceFuture();
}
