/*
 * Stand-in for the Flutter engine's binding: what the engine hands a plugin on attach.
 */
package engine;

import android.content.Context;

import channel.Messenger;

public final class EngineBinding {
    public final Context applicationContext;
    public final Messenger binaryMessenger;
    public EngineBinding(Context applicationContext, Messenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
