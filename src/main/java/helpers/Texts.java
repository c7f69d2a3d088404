/*
 * Joins text pieces.
 */
package helpers;

public abstract class Texts {
    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
    public static String concat(String first, String second) {
        return first + second;
    }
}
