/*
 * Executors that run tasks on the calling thread.
 */
package util;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public abstract class DirectExecutors {
    public static Executor direct() {
        return MoreExecutors.directExecutor();
    }
}
