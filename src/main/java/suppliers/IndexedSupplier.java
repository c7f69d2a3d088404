/*
 * Supplies a value derived from its target; index 3 gives a Version as one BigInteger, major,
 * minor and patch in 32 bits each, so that comparing two orders their versions.
 */
package suppliers;

import java.math.BigInteger;
import java.util.function.Supplier;

import window.Version;

public final class IndexedSupplier implements Supplier {
    public final int index;
    public final Object target;
    public IndexedSupplier(int index, Object target) {
        this.index = index;
        this.target = target;
    }
    @Override
    public Object get() {
        Version version = (Version) target;
        return BigInteger.valueOf(version.major).shiftLeft(32)
            .or(BigInteger.valueOf(version.minor)).shiftLeft(32)
            .or(BigInteger.valueOf(version.patch));
    }
}
