/*
 * A list of one element.
 */
package collections;

import java.util.Collections;
import java.util.List;

public abstract class SingleList {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
