/*
 * Where the device has it, CameraDefaults holds it as cameraControl.
 */
package quirk;

public final class DefaultsQuirk {
}
