package camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import com.google.common.util.concurrent.ListenableFuture;

import example.HostExample;

import helpers.TaskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import params.SessionSetup;

import quirk.*;

import session.SessionSurface;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private static final Quirks NONE = new Quirks(List.of());

    @After
    public void clearDeviceQuirks() {
        QuirkRegistry.QUIRKS.quirks.clear();
    }

    @Test
    public void defaultsTakeTheDeviceDefaultsQuirk() {
        assertEquals(320, CameraDefaults.DEFAULT_SIZE.getWidth());
        assertFalse(CameraDefaults.DEFAULT_CONFIG.enabled);
        assertNull(new CameraDefaults().cameraControl);
        DefaultsQuirk quirk = new DefaultsQuirk();
        QuirkRegistry.QUIRKS.quirks.add(quirk);
        assertSame(quirk, new CameraDefaults().cameraControl);
    }

    @Test
    public void flagsComeFromTheCameraAndTheDevice() {
        CapabilityFlags flags = new CapabilityFlags(new Quirks(List.of(new RequiredFeatureQuirk(), new OptionalFeatureQuirk())));
        assertTrue(flags.hasRequiredFeature);
        assertFalse(flags.hasOptionalFeature);
        QuirkRegistry.QUIRKS.quirks.add(new OptionalFeatureQuirk());
        flags = new CapabilityFlags(NONE);
        assertFalse(flags.hasRequiredFeature);
        assertTrue(flags.hasOptionalFeature);
    }

    @Test
    public void gateOpensWhenTheRepeatingRequestStarts() {
        assertTrue(((ListenableFuture) new CaptureSessionFactory(NONE).future).isDone());
        CaptureSessionFactory gate = new CaptureSessionFactory(new Quirks(List.of(new SessionWaitQuirk())));
        assertFalse(((ListenableFuture) gate.future).isDone());
        ((CameraCaptureSession.CaptureCallback) gate.callback).onCaptureStarted(null, null, 0, 0);
        assertTrue(gate.ready);
        assertTrue(((ListenableFuture) gate.future).isDone());
    }

    @Test
    public void createSessionOpensTheSessionOnceTheGateLetsItThrough() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        CameraCaptureSession[] session = new CameraCaptureSession[1];
        SessionSetup setup = new SessionSetup(new CameraCaptureSession.StateCallback() {
            @Override public void onConfigured(CameraCaptureSession configured) { session[0] = configured; }
            @Override public void onConfigureFailed(CameraCaptureSession failed) { }
        }, handler);
        Surface surface = new Surface(new SurfaceTexture(0));
        DeferrableSurface closed = new DeferrableSurface(surface);
        closed.close();
        ArrayList<SessionSurface> surfaces = new ArrayList<>(List.of(new DeferrableSurface(surface), closed));
        CaptureSessionFactory gate = new CaptureSessionFactory(new Quirks(List.of(new SessionWaitQuirk())));

        ListenableFuture opened = CaptureSessionFactory.createSession(HostExample.openCamera(handler), setup, List.of(surface), surfaces, new TaskCallback(17, gate));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(session[0]);
        assertFalse(opened.isDone());
        ((CameraCaptureSession.CaptureCallback) gate.callback).onCaptureStarted(session[0], null, 0, 0);
        assertTrue(opened.isDone());
    }

    @Test
    public void surfacesCloseWhenAQuirkAsks() throws Exception {
        assertTrue(closedBy(new DeferrableSurfaceCloser(NONE, new Quirks(List.of(new SurfaceCloseQuirk())))));
        assertTrue(closedBy(new DeferrableSurfaceCloser(new Quirks(List.of(new SessionSurfaceQuirk())), NONE)));
        assertTrue(closedBy(new DeferrableSurfaceCloser(new Quirks(List.of(new CameraSurfaceQuirk())), NONE)));
        assertFalse(closedBy(new DeferrableSurfaceCloser(new Quirks(List.of(new SurfaceCloseQuirk())), NONE)));
    }

    private static boolean closedBy(DeferrableSurfaceCloser closer) throws InterruptedException {
        DeferrableSurface surface = new DeferrableSurface(null);
        closer.closeAll(new ArrayList<>(List.of(surface)));
        try {
            surface.surfaceFuture().get();
            return false;
        } catch (ExecutionException e) {
            return e.getCause() instanceof IllegalStateException;
        }
    }
}
