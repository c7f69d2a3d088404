/*
 * Where the device has it, CapabilityFlags.hasOptionalFeature is true.
 */
package quirk;

public final class OptionalFeatureQuirk {
}
