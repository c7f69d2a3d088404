/*
 * Documents contract channel handler: builds document URIs.
 */
package documents;

import android.net.Uri;
import android.provider.DocumentsContract;

import channel.PluginChannel;

import java.util.Map;

public final class DocumentsContractHandler implements PluginChannel.MethodHandler {
    public PluginChannel methodChannel;
    @Override
    public void onMethodCall(String method, Object arguments, PluginChannel.Result result) {
        if (!method.equals("buildDocumentUriUsingTree")) {
            result.notImplemented();
            return;
        }
        Map args = (Map) arguments;
        Uri treeUri = Uri.parse((String) args.get("treeUri"));
        result.success(DocumentsContract.buildDocumentUriUsingTree(treeUri, (String) args.get("documentId")).toString());
    }
}
