/*
 * Shared state whose instance serves as a lock.
 */
package sync;

public final class SyncState {
}
