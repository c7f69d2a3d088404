/*
 * Robolectric tests that drive SharedStoragePlugin through an in-memory Messenger. Before each
 * test, the plugin is attached to an engine and to a freshly built activity. Tests then call
 * channels by name through HostExample, or listen on them, and compare the replies they collect.
 * Picking tests read the intent the activity started for a result and feed a result back through
 * the ActivityConnection. The pending reply is filled only once that result arrives.
 */
package sharedstorage;

import static example.HostExample.PREFIX;
import static example.HostExample.TREE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import binding.ActivityConnection;

import channel.Messenger;
import channel.PluginChannel;

import engine.EngineBinding;

import example.HostExample;
import example.HostExample.Replies;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SharedStoragePluginTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty channel map
     * that only the plugin fills.
     */
    private final Messenger messenger = new Messenger();
    private final SharedStoragePlugin plugin = new SharedStoragePlugin();
    private Activity activity;
    private ActivityConnection connection;

    @Before
    public void attach() {
        // Engine attach binds the channels on this messenger. Activity attach hands over the
        // connection that picking calls use to start activities and receive their results.
        plugin.onAttachedToEngine(new EngineBinding(RuntimeEnvironment.getApplication(), messenger));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        connection = new ActivityConnection(activity);
        plugin.onAttachedToActivity(connection);
    }

    /**
     * Channel names are given without PREFIX. The returned Replies keeps gathering replies after
     * the call returns, so a pick can be asserted after its result is delivered.
     */
    private Replies call(String channel, String method, Map<String, String> arguments) {
        return HostExample.call(messenger, channel, method, arguments);
    }

    private int startedRequestCode() {
        // Takes the next queued start-for-result, so each pick's request code is read exactly
        // once.
        return shadowOf(activity).getNextStartedActivityForResult().requestCode;
    }

    @Test
    public void engineAttachBindsSevenChannelsOnceAndDetachUnbindsThem() {
        for (String name : List.of("environment", "mediastore", "documentfile", "documentscontract", "documentfilehelper",
                "event/documentfile", "event/documentfilehelper")) {
            assertTrue(name, messenger.channels.containsKey(PREFIX + name));
        }
        // A second attach on the same messenger makes new channels under the same names. The old
        // event channel loses its stream handler, and because PluginChannel removes only its own
        // entry, the count stays at 7.
        PluginChannel first = messenger.channels.get(PREFIX + "event/documentfile");
        plugin.onAttachedToEngine(new EngineBinding(RuntimeEnvironment.getApplication(), messenger));
        assertNull(first.streamHandler);
        assertEquals(7, messenger.channels.size());
        // Detaching with a null binding still unbinds all seven channels.
        plugin.onDetachedFromEngine(null);
        assertTrue(messenger.channels.isEmpty());
    }

    @Test
    public void environmentAnswersPublicDirectories() {
        assertEquals(List.of(Environment.getExternalStoragePublicDirectory("Download").getAbsolutePath()),
            call("environment", "getExternalStoragePublicDirectory", Map.of("directory", "Download")));
        // A method the channel does not know answers notImplemented rather than error.
        assertEquals(List.of("notImplemented"), call("environment", "getTemporaryDirectory", null));
    }

    @Test
    public void mediaStoreAnswersCollectionUris() {
        assertEquals(List.of(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()),
            call("mediastore", "getMediaStoreContentDirectory", Map.of("collection", "Images")));
        assertEquals(List.of(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()),
            call("mediastore", "getMediaStoreContentDirectory", Map.of("collection", "Downloads")));
        // An unknown collection name answers a single error reply.
        assertEquals(List.of("error"), call("mediastore", "getMediaStoreContentDirectory", Map.of("collection", "Maps")));
    }

    @Test
    public void documentsContractBuildsDocumentUris() {
        // The slash inside the document id is percent-encoded as %2F in the built URI.
        assertEquals(List.of("content://docs/tree/root/document/root%2Fa.txt"),
            call("documentscontract", "buildDocumentUriUsingTree", Map.of("treeUri", TREE, "documentId", "root/a.txt")));
    }

    @Test
    public void documentTreeIsPickedPersistedAndListed() {
        Replies picked = call("documentfile", "openDocumentTree", null);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.getAction());
        // A true return shows the plugin's own listener took this request code.
        assertTrue(connection.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE))));
        assertEquals(List.of(TREE), picked);
        assertEquals(Uri.parse(TREE), activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // The provider is registered under the tree's authority before listening, so the listing
        // queries reach it. The stream yields one map per child, then "end".
        ShadowContentResolver.registerProviderInternal("docs", new HostExample.DocumentsProvider());
        assertEquals(List.of(Map.of("id", "root/a.txt", "name", "a.txt", "mimeType", "text/plain"), "end"),
            HostExample.listen(messenger, "documentfile", TREE));

        // Once the activity is detached, a pick cannot start and answers an error.
        plugin.onDetachedFromActivity();
        assertEquals(List.of("error"), call("documentfile", "openDocumentTree", null));
    }

    @Test
    public void documentIsPickedAndStreamed() {
        Replies picked = call("documentfilehelper", "openDocument", Map.of("mimeType", "text/plain"));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        assertEquals("text/plain", started.intent.getType());
        connection.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/a")));
        assertEquals(List.of("content://docs/a"), picked);
        Replies cancelled = call("documentfilehelper", "openDocument", Map.of("mimeType", "text/plain"));
        connection.onActivityResult(startedRequestCode(), Activity.RESULT_CANCELED, null);
        // A cancelled pick replies with a single null. Arrays.asList is used because List.of
        // rejects null elements.
        assertEquals(Arrays.asList((Object) null), cancelled);

        shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse("content://docs/a"), new ByteArrayInputStream("hello".getBytes()));
        // Registered content streams as text and then "end". A URI with no registered stream
        // yields a single error.
        assertEquals(List.of("hello", "end"), HostExample.listen(messenger, "documentfilehelper", "content://docs/a"));
        assertEquals(List.of("error"), HostExample.listen(messenger, "documentfilehelper", "file:///missing/a"));
    }

    @Test
    public void pickedTreeReachesItsResultAfterAConfigChange() {
        Replies picked = call("documentfile", "openDocumentTree", null);
        int requestCode = startedRequestCode();
        // The request code issued before the config change must still be honoured by the listener
        // added to the recreated connection.
        plugin.onDetachedFromActivityForConfigChanges();
        ActivityConnection recreated = new ActivityConnection(Robolectric.buildActivity(Activity.class).setup().get());
        plugin.onReattachedToActivityForConfigChanges(recreated);
        assertTrue(recreated.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE))));
        assertEquals(List.of(TREE), picked);
    }
}
