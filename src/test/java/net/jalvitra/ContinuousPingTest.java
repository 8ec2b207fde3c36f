/*
 * Runs real commands against the loopback address under Robolectric. It covers a ping reported as
 * JSON through a callback, a refused host that holds shell text, a shell run with more output than
 * a pipe buffers, and a one-hop trace.
 */
package net.jalvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.LSMediaCapture.serverCmd.Traceroute;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContinuousPingTest {

    @Test
    public void pingOfThisMachineReportsEachReply() throws Exception {
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        CmdOptions options = new CmdOptions();
        options.host = "127.0.0.1";
        options.delay = 0.2;
        options.count = 2;
        options.interval = 60;

        // ping must return true, and its JSON report arrives through results::add.
        assertTrue(new CmdHandler.Task(options).ping(results::add));

        JSONObject result = new JSONObject(results.poll(10, TimeUnit.SECONDS));
        assertEquals("127.0.0.1", result.getString("host"));
        assertEquals(2, result.getJSONArray("datas").length());
        // The second reply's icmp_seq is 2, so sequence numbers start at 1.
        assertEquals(2, result.getJSONArray("datas").getJSONObject(1).getInt("icmp_seq"));
        // parseDouble throws on a time that is not a number, which fails the test without an
        // assert.
        Double.parseDouble(result.getJSONArray("datas").getJSONObject(0).getString("time"));
    }

    @Test
    public void aHostThatCouldCarryShellTextIsRefused() {
        assertFalse(new ContinuousPing().ping("127.0.0.1; ls", 0.2, 1, 1, null));
    }

    @Test(timeout = 30000)
    public void aCommandWithMoreOutputThanAPipeHoldsReturnsAllItsLines() {
        // The command writes 20000 lines to stderr first; only stdout's 20000 lines must come
        // back, and the timeout turns a blocked run into a failure.
        assertEquals(20000, app.device.SystemInfo.runShellCommand("seq 20000 >&2; seq 20000").size());
    }

    @Test
    public void aTraceOfThisMachineEndsAtItsFirstHop() {
        Traceroute traceroute = new Traceroute();
        StringBuilder output = new StringBuilder();
        traceroute.trace("127.0.0.1", 3, new TraceListener(traceroute, new JSONArray(), output));
        // Loopback is the first hop, so exactly one line of hop, address and time is expected; the
        // output doubles as the failure message.
        assertTrue(output.toString(), output.toString().matches("1 127\\.0\\.0\\.1 [0-9.]+ ms\n"));
    }
}
