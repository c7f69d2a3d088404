/*
 * Environment channel handler: answers the external storage paths that android.os.Environment
 * gives. methodChannel holds its channel.
 */
package environment;

import android.os.Environment;

import channel.PluginChannel;

import java.util.Map;

public final class EnvironmentHandler implements PluginChannel.MethodHandler {
    public final int id;
    public final boolean flag;
    public PluginChannel methodChannel;
    public EnvironmentHandler(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }
    @Override
    public void onMethodCall(String method, Object arguments, PluginChannel.Result result) {
        switch (method) {
            case "getExternalStorageDirectory":
                result.success(Environment.getExternalStorageDirectory().getAbsolutePath());
                break;
            case "getExternalStoragePublicDirectory":
                String directory = (String) ((Map) arguments).get("directory");
                result.success(Environment.getExternalStoragePublicDirectory(directory).getAbsolutePath());
                break;
            default:
                result.notImplemented();
        }
    }
}
