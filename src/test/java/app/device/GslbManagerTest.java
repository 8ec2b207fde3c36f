/*
 * Checks that GslbManager.resolveUrl fills the GslbOutParam from a local HTTP server's answer,
 * found through the mara.server.url system property. setUp starts the fake server and binds the
 * RTMP port. tearDown stops both and restores the property to its earlier value.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GslbManagerTest {

    private HttpServer gslb;
    private ServerSocket rtmp;
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        // The GSLB answers with one push server on this machine, which listens on the RTMP port.
        gslb = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gslb.createContext("/live/gslb", exchange -> {
            byte[] body = ("{\"rtmpservers\":[{\"url\":\"rtmp://127.0.0.1/live/run\",\"type\":\"netease\",\"priority\":1}],"
                    + "\"sdkParasRet\":{}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gslb.start();
        serverUrl = System.getProperty("mara.server.url");
        // Port 0 lets the system pick a free port, which is read back here to build the URL.
        System.setProperty("mara.server.url", "http://127.0.0.1:" + gslb.getAddress().getPort() + "/");
        // The push server named in the answer listens on port 1935, so setup fails if that port is
        // already taken.
        rtmp = new ServerSocket(1935, 5, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void tearDown() throws Exception {
        gslb.stop(0);
        rtmp.close();
        // clearProperty is used when the property was unset before, because setProperty doesn't
        // accept null.
        if (serverUrl == null) System.clearProperty("mara.server.url");
        else System.setProperty("mara.server.url", serverUrl);
    }

    @Test
    public void aPushUrlResolvesToTheServerThatAnswers() {
        GslbOutParam result = new GslbOutParam();

        new GslbManager().resolveUrl(false, "rtmp://push.example/live/run", null, result, "WIFI");

        // The push URL from the server's answer, not the requested one, ends up in the result.
        assertEquals("rtmp://127.0.0.1/live/run", result.a);
        assertEquals(GslbOutParam.SourceType.netease, result.c);
        assertEquals(GslbOutParam.CND_TYPE.SERVER_AUTO, result.b);
    }
}
