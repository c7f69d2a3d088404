/*
 * Stand-in for the Flutter engine's binary messenger: the channels bound now, by name.
 */
package channel;

import java.util.HashMap;
import java.util.Map;

public final class Messenger {
    public final Map<String, PluginChannel> channels = new HashMap<>();
}
