/*
 * Stand-in for the Flutter engine's method (kind 1) and event (kind 0) channels. Setting a handler
 * binds the channel in its messenger; setting null unbinds it. The engine finds a channel in
 * Messenger.channels and calls its handler.
 */
package channel;

public final class PluginChannel {
    public interface MethodHandler {
        void onMethodCall(String method, Object arguments, Result result);
    }
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);
        void onCancel(Object arguments);
    }
    public interface Result {
        void success(Object value);
        void error(String code, String message, Object details);
        void notImplemented();
    }
    public interface EventSink {
        void success(Object event);
        void error(String code, String message, Object details);
        void endOfStream();
    }

    public final Messenger messenger;
    public final String name;
    public final int kind;
    public MethodHandler methodHandler;
    public StreamHandler streamHandler;
    public PluginChannel(Messenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.kind = kind;
    }
    public void setMethodHandler(MethodHandler handler) {
        methodHandler = handler;
        bind(handler != null);
    }
    public void setStreamHandler(StreamHandler handler) {
        streamHandler = handler;
        bind(handler != null);
    }
    private void bind(boolean bound) {
        if (bound) {
            messenger.channels.put(name, this);
        } else {
            messenger.channels.remove(name, this);
        }
    }
}
