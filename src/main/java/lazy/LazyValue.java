/*
 * A value computed by its supplier on first read, then kept.
 */
package lazy;

import java.util.function.Supplier;

public final class LazyValue {
    private Supplier supplier;
    private Object value;
    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }
    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
