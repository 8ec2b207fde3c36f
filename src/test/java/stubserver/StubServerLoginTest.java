/*
 * Starts the stub server once for the class on a free local port. Each test then posts a
 * form-encoded password login to its token endpoint and checks the status and the body.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Password login against the stand-in server over plain HTTP: the stored password logs in, another is refused. */
public class StubServerLoginTest {
    private static String base;

    @BeforeClass
    public static void startServer() {
        // start(0) takes a free port and returns it, and the URL embeds that port.
        base = "http://127.0.0.1:" + StubServer.start(0) + "/";
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static HttpURLConnection login(String password) throws Exception {
        // Only Store.md5 of the password is sent; the other fields are fixed values.
        String form = "grant_type=AUTH_TYPE&client_id=AUTH_CLIENT_ID&client_secret=AUTH_CLIENT_KEY"
                + "&username=13800000001&type=0&password=" + Store.md5(password);
        HttpURLConnection c = (HttpURLConnection) new URL(base + "v1/oauth2/access_token").openConnection();
        c.setRequestMethod("POST");
        // Without doOutput the connection would not accept a request body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream ends the body; the exchange completes when getResponseCode is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private static String body(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void storedPasswordLogsIn() throws Exception {
        HttpURLConnection c = login("run12345");
        assertEquals(200, c.getResponseCode());
        assertTrue(body(c.getInputStream()).contains("\"access_token\""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        HttpURLConnection c = login("not-it");
        assertEquals(400, c.getResponseCode());
        // On a 400 response getInputStream throws, so the refusal text is read from the error
        // stream.
        assertTrue(body(c.getErrorStream()).contains("账号或密码错误"));
    }
}
