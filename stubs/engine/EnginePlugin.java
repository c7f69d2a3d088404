/*
 * Stand-in for the Flutter engine's plugin interface: the engine attaches and detaches plugins.
 */
package engine;

public interface EnginePlugin {
    void onAttachedToEngine(EngineBinding binding);
    void onDetachedFromEngine(EngineBinding binding);
}
