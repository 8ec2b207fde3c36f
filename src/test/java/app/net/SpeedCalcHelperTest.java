package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.util.sys.AndroidDeviceUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The push speed test against this machine: the backend stand-in's GSLB names itself as the push server of a
 * live room's address, and takes the test upload. The live SDK reads its server addresses once per sandbox (and
 * GslbManagerTest points them at its own server), so this runs in a sandbox of its own (native graphics, no app,
 * whose native key library loads in one class loader only) and its backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class SpeedCalcHelperTest {

    private static String serverUrl;
    private static boolean started;

    /** The backend stand-in of this sandbox (another sandbox's is out of reach of its classes), for this class's time. */
    @BeforeClass
    public static void startBackend() {
        serverUrl = System.getProperty("mara.server.url");
        started = StubServer.baseUrl() == null;
        if (started) StubServer.start(0);
        System.setProperty("mara.server.url", StubServer.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        if (started) StubServer.stop();
        if (serverUrl == null) System.clearProperty("mara.server.url");
        else System.setProperty("mara.server.url", serverUrl);
    }

    private static String pushUrl(String key) {
        return StubServer.baseUrl().replace("http", "rtmp") + "live/" + key;
    }

    private static SpeedCalcHelper helper() {
        return new SpeedCalcHelper(null, new AndroidDeviceUtil(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aRoomsPushAddressIsMeasuredAndItsServerCached() throws Exception {
        SpeedCalcHelper helper = helper();
        String push = pushUrl("k901");

        helper.startSpeedCalc(push, 512 * 1000, true);

        assertEquals(1, helper.lastResults.size());
        assertEquals(512 * 1000, helper.lastResults.get(0).f);
        assertTrue(helper.lastResults.get(0).h > 0);
        GslbOutParam best = helper.getCachedResult(push);
        assertEquals(push, best.a);
        assertEquals(GslbOutParam.SourceType.netease, best.c);
        assertNull(helper.getCachedResult(pushUrl("other")));

        // While another address is measured, the last address's server is not its cached result.
        BlockingQueue<Integer> messages = new ArrayBlockingQueue<>(4);
        helper.messageHandler = (what, object) -> messages.add(what);
        helper.startSpeedCalc(pushUrl("nobody"), 1000, false);
        assertNull(helper.getCachedResult(pushUrl("nobody")));
        assertEquals(Integer.valueOf(45), messages.poll(15, TimeUnit.SECONDS));
    }

    @Test
    public void anAddressNoServerTakesFailsAndIsNotCached() throws Exception {
        SpeedCalcHelper helper = helper();
        BlockingQueue<Integer> messages = new ArrayBlockingQueue<>(4);
        helper.messageHandler = (what, object) -> messages.add(what);

        helper.startSpeedCalc(pushUrl("nobody"), 1000, false);

        assertEquals(Integer.valueOf(45), messages.poll(15, TimeUnit.SECONDS));
        assertNull(helper.getCachedResult(pushUrl("nobody")));
    }
}
