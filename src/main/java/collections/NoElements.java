/*
 * The empty list.
 */
package collections;

import java.util.Collections;
import java.util.List;

public abstract class NoElements {
    public static final List INSTANCE = Collections.emptyList();
}
