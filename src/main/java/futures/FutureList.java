/*
 * The list of its futures' values. Unless all must succeed, a failed future gives null in its
 * place; else the first failure fails the list.
 */
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture.SimpleForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.concurrent.Executor;

public final class FutureList extends SimpleForwardingListenableFuture {
    public FutureList(List futures, boolean allMustSucceed, Executor executor) {
        super(allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures));
    }
}
