/*
 * A fixed-size Collection over an array.
 */
package collections;

import java.util.AbstractList;

public final class ArrayCollection extends AbstractList {
    public final Object[] values;
    public ArrayCollection(Object[] values, boolean isVarargs) {
        this.values = values;
    }
    @Override
    public Object get(int index) {
        return values[index];
    }
    @Override
    public int size() {
        return values.length;
    }
}
