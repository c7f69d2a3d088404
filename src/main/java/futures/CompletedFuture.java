/*
 * Futures that are already completed.
 */
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class CompletedFuture {
    public static final ListenableFuture EMPTY = Futures.immediateFuture(null);
}
