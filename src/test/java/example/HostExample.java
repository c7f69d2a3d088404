/*
 * The host's part under Robolectric: attaches the plug-in, calls each channel, runs the camera and
 * window classes, and prints what they give. Run: mvn -B -q test -Dtest=HostExample
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import binding.ActivityConnection;

import camera.CaptureSessionFactory;
import camera.DeferrableSurfaceCloser;

import channel.Messenger;
import channel.PluginChannel;

import engine.EngineBinding;

import helpers.TaskCallback;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;

import params.SessionSetup;

import quirk.SurfaceCloseQuirk;

import sharedstorage.SharedStoragePlugin;

import window.ExtensionLogConfig;
import window.ExtensionVersion;
import window.SuccessResult;
import window.Version;

@RunWith(RobolectricTestRunner.class)
public class HostExample {
    public static final String PREFIX = "example.plugins/sharedstorage/";
    public static final String TREE = "content://docs/tree/root";

    /** A channel's replies; bytes as text. */
    public static class Replies extends ArrayList<Object> implements PluginChannel.Result, PluginChannel.EventSink {
        @Override public void success(Object value) { add(value instanceof byte[] ? new String((byte[]) value) : value); }
        @Override public void error(String code, String message, Object details) { add("error"); }
        @Override public void notImplemented() { add("notImplemented"); }
        @Override public void endOfStream() { add("end"); }
    }

    /** The device's documents provider: one child under every tree. */
    public static class DocumentsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {"root/a.txt", "a.txt", "text/plain"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    public static Replies call(Messenger messenger, String channel, String method, Map<String, String> arguments) {
        Replies replies = new Replies();
        messenger.channels.get(PREFIX + channel).methodHandler.onMethodCall(method, arguments, replies);
        return replies;
    }

    public static Replies listen(Messenger messenger, String channel, String uri) {
        Replies replies = new Replies();
        messenger.channels.get(PREFIX + "event/" + channel).streamHandler.onListen(Map.of("uri", uri), replies);
        return replies;
    }

    public static CameraDevice openCamera(Handler handler) throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] device = new CameraDevice[1];
        manager.openCamera("0", new CameraDevice.StateCallback() {
            @Override public void onOpened(CameraDevice camera) { device[0] = camera; }
            @Override public void onDisconnected(CameraDevice camera) { }
            @Override public void onError(CameraDevice camera, int error) { }
        }, handler);
        shadowOf(Looper.getMainLooper()).idle();
        return device[0];
    }

    @Test
    public void run() throws Exception {
        Messenger messenger = new Messenger();
        SharedStoragePlugin plugin = new SharedStoragePlugin();
        plugin.onAttachedToEngine(new EngineBinding(RuntimeEnvironment.getApplication(), messenger));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityConnection connection = new ActivityConnection(activity);
        plugin.onAttachedToActivity(connection);
        ShadowContentResolver.registerProviderInternal("docs", new DocumentsProvider());
        shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse("content://docs/a"), new ByteArrayInputStream("hello".getBytes()));

        System.out.println("environment: " + call(messenger, "environment", "getExternalStorageDirectory", null));
        System.out.println("mediastore: " + call(messenger, "mediastore", "getMediaStoreContentDirectory", Map.of("collection", "Images")));
        System.out.println("documentscontract: " + call(messenger, "documentscontract", "buildDocumentUriUsingTree", Map.of("treeUri", TREE, "documentId", "root/a.txt")));
        Replies tree = call(messenger, "documentfile", "openDocumentTree", null);
        connection.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        System.out.println("documentfile: " + tree + ", children " + listen(messenger, "documentfile", TREE));
        Replies document = call(messenger, "documentfilehelper", "openDocument", Map.of("mimeType", "text/plain"));
        connection.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/a")));
        System.out.println("documentfilehelper: " + document + ", bytes " + listen(messenger, "documentfilehelper", "content://docs/a"));

        Handler handler = new Handler(Looper.getMainLooper());
        Surface surface = new Surface(new SurfaceTexture(0));
        ArrayList<DeferrableSurface> surfaces = new ArrayList<>(List.of(new DeferrableSurface(surface)));
        Quirks noQuirks = new Quirks(List.of());
        SessionSetup setup = new SessionSetup(new CameraCaptureSession.StateCallback() {
            @Override public void onConfigured(CameraCaptureSession session) { System.out.println("configured " + session); }
            @Override public void onConfigureFailed(CameraCaptureSession session) { }
        }, handler);
        CaptureSessionFactory factory = new CaptureSessionFactory(noQuirks);
        var opened = CaptureSessionFactory.createSession(openCamera(handler), setup, List.of(surface), new ArrayList<>(surfaces), new TaskCallback(17, factory));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("createSession done: " + opened.isDone());
        new DeferrableSurfaceCloser(noQuirks, new Quirks(List.of(new SurfaceCloseQuirk()))).closeAll(surfaces);
        System.out.println("surface after closeAll: " + surfaces.get(0).surfaceFuture());
        surface.release();

        System.out.println("vendorApiLevel: " + ExtensionVersion.vendorApiLevel());
        System.out.println("1.2.3-rc before 1.10.0: " + (new Version(1, 2, 3, "rc").compareTo(new Version(1, 10, 0, "")) < 0));
        System.out.println("check 5 > 0: " + new SuccessResult(5, ExtensionLogConfig.logMode, null).require("positive", v -> (Integer) v > 0).compute());
    }
}
