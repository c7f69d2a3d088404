/*
 * Steps on futures.
 */
package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public abstract class FutureOps {
    public static ChainedFuture transform(ListenableFuture input, AsyncFunction function, Executor executor) {
        return new ChainedFuture(Futures.transformAsync(input, function, executor));
    }
}
