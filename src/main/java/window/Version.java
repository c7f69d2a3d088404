/*
 * Immutable major.minor.patch version with an optional pre-release tag. Ordering compares the
 * BigInteger held in lazyBigInteger for both sides, while equals and hashCode use only the three
 * numbers. As a result, two versions that differ only in preRelease are equal.
 */
package window;

import helpers.Texts;

import java.math.BigInteger;

import lazy.LazyValue;

import suppliers.IndexedSupplier;

import text.TextChecks;

public final class Version implements Comparable {
    public static final Version VERSION_0_1;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;

    public final LazyValue lazyBigInteger;

    static {
        new Version(0, 0, 0, "");
        VERSION_0_1 = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    @Override
    public final int compareTo(Object other) {
        Version otherVersion = (Version) other;
        BigInteger bigInteger = (BigInteger) this.lazyBigInteger.getValue();
        return bigInteger.compareTo((BigInteger) otherVersion.lazyBigInteger.getValue());
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof Version) {
            result = this.major == ((Version)other).major && this.minor == ((Version)other).minor && this.patch == ((Version)other).patch;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Example: 1.0.0 hashes to ((527 + 1) * 31 + 0) * 31 + 0 = 507408.
        return ((17 * 31 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        // A blank tag is dropped, so (1, 2, 3, "rc") prints 1.2.3-rc and (1, 2, 3, "") prints
        // 1.2.3.
        String suffix = !TextChecks.isBlank(this.preRelease) ? Texts.concat("-", this.preRelease) : "";
        return this.major + "." + this.minor + "." + this.patch + suffix;
    }

    public Version(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // Wraps an IndexedSupplier that holds this instance; compareTo reads the resulting value
        // on each side.
        this.lazyBigInteger = new LazyValue(new IndexedSupplier(3, this));
    }
}
