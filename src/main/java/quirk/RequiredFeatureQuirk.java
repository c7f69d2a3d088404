/*
 * Where a camera has it, CapabilityFlags.hasRequiredFeature is true.
 */
package quirk;

public final class RequiredFeatureQuirk {
}
