/*
 * Media store channel handler: answers the external content URI of a media collection.
 */
package mediastore;

import android.net.Uri;
import android.provider.MediaStore;

import channel.PluginChannel;

import java.util.Map;

public final class MediaStoreHandler implements PluginChannel.MethodHandler {
    public PluginChannel methodChannel;
    @Override
    public void onMethodCall(String method, Object arguments, PluginChannel.Result result) {
        if (!method.equals("getMediaStoreContentDirectory")) {
            result.notImplemented();
            return;
        }
        String collection = (String) ((Map) arguments).get("collection");
        Uri uri;
        switch (collection) {
            case "Images": uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; break;
            case "Video": uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; break;
            case "Audio": uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI; break;
            case "Downloads": uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI; break;
            default:
                result.error("UNSUPPORTED_COLLECTION", "No media store collection " + collection, null);
                return;
        }
        result.success(uri.toString());
    }
}
