/*
 * Document file helper channels: openDocument lets the user pick a document of a mime type
 * through the activity and answers its URI; listening with a document URI streams its bytes.
 */
package documentfile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import binding.ActivityConnection;

import channel.PluginChannel;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import sharedstorage.SharedStoragePlugin;

public final class DocumentFileHelperHandler implements PluginChannel.MethodHandler, PluginChannel.StreamHandler, ActivityConnection.ResultListener {
    public static final int OPEN_DOCUMENT_CODE = 11;
    public final SharedStoragePlugin plugin;
    public PluginChannel methodChannel;
    public PluginChannel eventChannel;
    private PluginChannel.Result pendingResult;
    public DocumentFileHelperHandler(SharedStoragePlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public void onMethodCall(String method, Object arguments, PluginChannel.Result result) {
        if (!method.equals("openDocument")) {
            result.notImplemented();
            return;
        }
        if (plugin.activityBinding == null) {
            result.error("NO_ACTIVITY", "openDocument needs an attached activity", null);
            return;
        }
        pendingResult = result;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType((String) ((Map) arguments).get("mimeType"));
        plugin.activityBinding.getActivity().startActivityForResult(intent, OPEN_DOCUMENT_CODE);
    }
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != OPEN_DOCUMENT_CODE || pendingResult == null) {
            return false;
        }
        PluginChannel.Result result = pendingResult;
        pendingResult = null;
        boolean picked = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
        result.success(picked ? data.getData().toString() : null);
        return true;
    }
    @Override
    public void onListen(Object arguments, PluginChannel.EventSink events) {
        Uri uri = Uri.parse((String) ((Map) arguments).get("uri"));
        try (InputStream in = plugin.getContext().getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                events.success(Arrays.copyOf(buffer, n));
            }
        } catch (Exception e) {
            events.error("READ_FAILED", e.getMessage(), null);
            return;
        }
        events.endOfStream();
    }
    @Override
    public void onCancel(Object arguments) {
    }
}
