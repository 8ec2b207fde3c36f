/*
 * Checks the request layer against a JDK HttpServer bound to a free loopback port. A queued POST
 * must reach that server form-encoded, and a response's charset must be found even though the
 * server rewrites the case of the header name. Each server stops in finally, even when an
 * assertion fails.
 */
package net.rentarex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestQueueTest {

    @Test
    public void aQueuedRequestIsSentWithItsFormParams() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/oauth/token", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // Method, Content-Type and body are joined into one line, so one equality checks all
            // three.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + body);
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Request request = new Request("http://127.0.0.1:" + server.getAddress().getPort() + "/oauth/token", "POST");
            request.params.replace("code", "a b");
            request.params.replace("state", "watch");

            // add is only expected to queue the request; poll waits up to 10 s for the server to
            // see it.
            RequestManager.getInstance(RuntimeEnvironment.getApplication()).add(request);

            // The space in "a b" must be encoded as "+", and the params must come in the order
            // code, then state.
            assertEquals("POST application/x-www-form-urlencoded code=a+b&state=watch", received.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aResponsesContentTypeIsFoundWhateverTheCaseOfItsName() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notice", exchange -> {
            // The JDK server sends this name as "Content-type".
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=GBK");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            NetworkResponse response = new Network().performRequest(
                    new Request("http://127.0.0.1:" + server.getAddress().getPort() + "/notice", "GET"));
            // parseCharset must match "Content-type" as Content-Type and take its charset
            // parameter, GBK.
            assertEquals("GBK", NetworkResponse.parseCharset(response.headers));
        } finally {
            server.stop(0);
        }
    }
}
