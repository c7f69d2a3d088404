/*
 * Thrown when a switch meets a value that none of its branches names.
 */
package errors;

public final class NoBranchMatched extends RuntimeException {
}
