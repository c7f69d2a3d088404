/*
 * A future that forwards to another, to chain further steps on.
 */
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture.SimpleForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFuture extends SimpleForwardingListenableFuture {
    public ChainedFuture(ListenableFuture delegate) {
        super(delegate);
    }
    public static ChainedFuture from(ListenableFuture future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }
}
