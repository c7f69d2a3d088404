/*
 * Checks on text.
 */
package text;

public abstract class TextChecks {
    public static boolean isBlank(CharSequence text) {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
