/* The device that the start runs the app on, as Robolectric's configuration (the host's part): declared here once, for DeviceShell and for every test that drives it. */
package host;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Its screen (360x640 dp at xhdpi), pictures decoded and drawn (native graphics, with Fresco's
 * native memory on the heap), its WebView, media recorder, metadata retriever and VideoView.
 * DeviceShell and each test class that drives it extend this class, so the tests run the app on
 * the same device as the start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowDeviceWebView.class, ShadowNativeMemoryChunk.class,
        ShadowDeviceMediaRecorder.class, ShadowDeviceMediaMetadataRetriever.class, ShadowDeviceVideoView.class},
        instrumentedPackages = "com.facebook.imagepipeline.memory")
public abstract class DeviceConfig {
}
