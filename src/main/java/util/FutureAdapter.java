/*
 * Makes a future that a Resolver completes through the completer it is handed.
 */
package util;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public abstract class FutureAdapter {
    public interface Resolver {
        void attachCompleter(SettableFuture completer);
    }
    public static ListenableFuture getFuture(Resolver resolver) {
        SettableFuture completer = SettableFuture.create();
        resolver.attachCompleter(completer);
        return completer;
    }
}
