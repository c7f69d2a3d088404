/*
 * The failure of a value check.
 */
package androidx.camera.core.impl;

public final class D_2 extends Exception {
    public D_2(String message) {
        super(message);
    }
}
