/*
 * Failed outcome of a value check. The constructor prepares a ValueCheckException with the message
 * for value and key, trimmed of its first two stack frames. compute then uses the mode to log that
 * message, return null, or throw it. require returns this, so once a check fails every later check
 * is skipped and the first failure is the one reported.
 */
package window;

import helpers.Texts;

import collections.ArrayCollection;
import collections.NoElements;
import collections.SingleList;

import android.util.Log;

import androidx.annotation.NonNull;

import errors.NoBranchMatched;

import functions.UnaryCall;

import java.util.ArrayList;
import java.util.List;

import util.ValueSpec;

public final class ThrowingResult extends ValueSpec {
    public final String key;
    public final ValueCheckException error;
    public final LogMode mode;
    public final Object value;
    public ThrowingResult(@NonNull Object value, String key, ResultHandler handler, LogMode mode) {
        this.value = value;
        this.key = key;
        this.mode = mode;
        String message = ValueSpec.message(value, key);
        // Created in the constructor, so its stack trace is captured where this result is built,
        // not where compute is called.
        ValueCheckException t = new ValueCheckException(message);

        StackTraceElement[] elements = t.getStackTrace();

        // keep all frames except the first two
        int dropLast = elements.length - 2;
        // Traces of 2 frames or fewer end up empty; for example, 5 frames give dropLast 3, and the
        // loop below keeps indices 2 to 4.
        if (dropLast < 0) dropLast = 0;

        if (dropLast < 0) {
            throw new IllegalArgumentException(Texts.join(dropLast, "Requested element count ", " is less than zero.").toString());
        }

        List<StackTraceElement> trace;

        if (dropLast == 0) {
            trace = NoElements.INSTANCE;
        }
        else {
            if (dropLast >= elements.length) {
                int size = elements.length;
                if (size == 0) {
                    trace = NoElements.INSTANCE;
                }
                else if (size != 1) {
                    trace = new ArrayList(new ArrayCollection(elements, false));
                } else {
                    trace = SingleList.of(elements[0]);
                }
            }
            else {
                // With exactly 3 frames, only the last frame is kept, as a SingleList.
                if (dropLast == 1) {
                    trace = SingleList.of(elements[elements.length - 1]);
                }
                else {
                    ArrayList trace2 = new ArrayList(dropLast);
                    // Copies the final dropLast elements in their original order.
                    for (int index = elements.length - dropLast; index < elements.length; ++index) {
                        trace2.add(elements[index]);
                    }
                    trace = trace2;
                }
            }
        }

        // Converted back to an array because setStackTrace takes one.
        t.setStackTrace(trace.toArray(new StackTraceElement[0]));
        this.error = t;
    }
    @Override
    public final Object compute() {
        try {
            switch (mode) {
                // Reached only by a LogMode value not listed in this switch.
                default: {
                    throw new NoBranchMatched();
                }
                case LOG: {
                    String message = ValueSpec.message(this.value, this.key);
                    // Rebuilds the same message the error carries and logs it at debug level under
                    // tag "g".
                    Log.d("g", message);
                    return null;
                }
                case QUIET: {
                    return null;
                }
                case STRICT: {
                    // Throws the prebuilt error, so every compute on a STRICT result throws the
                    // same instance.
                    throw this.error;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including the STRICT error and NoBranchMatched, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final ValueSpec require(String key, UnaryCall predicate) {
        return this;
    }

    // Rethrows the throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves without being
        // wrapped or declared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
