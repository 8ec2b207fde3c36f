package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.util.sys.AndroidDeviceUtil;
import com.lorrevex.marathonappforandroid.start.AppStart;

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

/**
 * The push speed test against this machine: the backend stand-in's GSLB names itself as the push server of a
 * live room's address, and takes the test upload. Its own sandbox (native graphics, no app to load its native key
 * library twice), as the live SDK reads its server addresses once per sandbox and GslbManagerTest points them elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class SpeedCalcHelperTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static String pushUrl(String key) {
        return System.getProperty("mara.server.url").replace("http", "rtmp") + "live/" + key;
    }

    private static SpeedCalcHelper helper() {
        return new SpeedCalcHelper(null, new AndroidDeviceUtil(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aRoomsPushAddressIsMeasuredAndItsServerCached() {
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
