/*
 * Picks one server from a list of candidates by racing a TCP connect to port 1935 on each
 * candidate's host, with one RtmpTestThread per candidate. chooseServer resets the shared state,
 * starts the threads, waits up to 5000 ms for the first connect, then waits up to 200 ms per
 * remaining candidate. Under chooseLock, the threads append in-time candidates to availableList
 * and wake the chooser through firstLock and nextLock. The chooser then scores what connected by
 * priority and connect time and returns the best one, or null.
 */
package app.device;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.lsLogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerChooser {
    /**
     * One server to test; priority and useTime feed the score, and priorities is set only on the
     * candidate that gets chosen.
     */
    public static class ServerCandidate{
        public JSONObject priorities;
        public String url;
        public int priority = 1;
        public int useTime = 0;
        public int score;
        public GslbOutParam.CND_TYPE cndType = GslbOutParam.CND_TYPE.NULL;
        public GslbOutParam.SourceType    sourceType = GslbOutParam.SourceType.unknown;

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "url:%s, priority:%d, useTime:%d, sn:%d,", url, priority, useTime, score);
        }
    }

    /**
     * This is an inner class, so each test thread reads startTime and writes the list and counters
     * of the ServerChooser that created it.
     */
    public class RtmpTestThread extends Thread {
        public ServerCandidate candidate;
        public RtmpTestThread(ServerCandidate candidate) {
            this.candidate = candidate;
            this.setName("TestRtmpThread_" + candidate.url);
        }
        @Override
        public void run() {
            lsLogUtil.instance().i("ServerChoose", "start testrtmpUrl thread: " + getName());
            Socket s = null;
            try {
                URI uri = new URI(candidate.url);
                // The host comes from the URL but the port is fixed at 1935, whatever port the URL
                // names; a URL without a host throws here, and the catch only logs it.
                InetSocketAddress inetSocketAddress = new InetSocketAddress(uri.getHost(), 1935);
                s = new Socket();
                s.connect(inetSocketAddress, 5000);
                // Every write to availableList, connectCount and firstConnectTime happens under
                // chooseLock, the same lock chooseServer holds while scoring.
                synchronized (chooseLock){
                    if (s.isConnected()){
                        long cur = System.currentTimeMillis();
                        long useTime = cur - startTime;
                        // useTime counts from chooseServer's start, not from this thread's start,
                        // so a connect that lands more than 5000 ms after chooseServer began is
                        // dropped.
                        if (useTime > 5000) {
                            lsLogUtil.instance().i("ServerChoose", "connect back : " + candidate.url + " after " + 5000 + "ms" + " so drop it"
                                                  + " use time: " + useTime);
                        } else {
                            connectCount++;
                            if (availableList.isEmpty()) {
                                firstConnectTime = cur;
                                candidate.useTime = (int) useTime;
                                availableList.add(candidate);
                                lsLogUtil.instance().w("ServerChoose", "first connect back : " + candidate.url + " add mAvailableList use time: " + useTime);
                                synchronized (firstLock) {
                                    lsLogUtil.instance().w("ServerChoose", "first connect back notify");
                                    firstLock.notify();
                                }
                            } else {
                                lsLogUtil.instance().i("ServerChoose", "connect back : " + candidate.url + " use time: " + useTime);
                                long offset = cur - firstConnectTime;
                                // The allowed lag behind the first connect grows by 200 ms per
                                // connect: 200 ms for the second, 400 ms for the third. Example:
                                // first at 120 ms and second at 300 ms gives an offset of 180, so
                                // the second is added.
                                if (offset <= (connectCount - 1) * 200){
                                    candidate.useTime = (int) useTime;
                                    availableList.add(candidate);
                                    lsLogUtil.instance().i("ServerChoose", "connect back after preOne in 200ms so add mAvailableList after first: " + offset);
                                } else {
                                    lsLogUtil.instance().w("ServerChoose", "connect back after preOne out off 200ms so drop it after first: " + offset);
                                }
                                // A notify sent while the chooser is not waiting is not kept, so
                                // that wait then runs to its 200 ms timeout.
                                synchronized (nextLock){
                                    lsLogUtil.instance().i("ServerChoose", "next connect back notify");
                                    nextLock.notify();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                lsLogUtil.instance().w("ServerChoose", "create testrtmpUrl thread: " + getName(), e);
            } finally {
            if (s != null) {
                    try {
                        s.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public long startTime = 0;
    public volatile long firstConnectTime = 0;
    public final byte[] chooseLock = new byte[0];
    public final byte[] firstLock = new byte[0];
    public final byte[] nextLock = new byte[0];
    public List<ServerCandidate> availableList;
    public volatile int connectCount = 0;
    public ServerCandidate chooseServer(List<ServerCandidate> candidateList) {
        lsLogUtil.instance().i("ServerChoose", "startChoose");
        availableList = new ArrayList<>();
        connectCount = 0;
        firstConnectTime = 0;
        startTime = System.currentTimeMillis();
        int totalCount = candidateList.size();
        for (ServerCandidate candidate : candidateList) {
            RtmpTestThread rtmpTestThread = new RtmpTestThread(candidate);
            rtmpTestThread.start();
        }
        synchronized (firstLock) {
            try {
                lsLogUtil.instance().i("ServerChoose", "wait first in: 5000 ms");
                firstLock.wait(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // If nothing connected during the first wait, the extra waits are skipped and scoring uses
        // whatever availableList holds by then.
        if (connectCount != 0) {
            // Waits up to 200 ms, totalCount - 1 times, and a notify ends a wait early; with four
            // candidates this adds at most 600 ms.
            for (int i = 0; i < totalCount - 1; i++) {
                synchronized (nextLock) {
                    try {
                        lsLogUtil.instance().i("ServerChoose", "wait next in: 200 ms");
                        nextLock.wait(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        ServerCandidate retCandidate = null;
        // Holding chooseLock keeps test threads from adding to availableList while it is scored;
        // later additions do not change the returned candidate.
        synchronized (chooseLock){
            if(!availableList.isEmpty()) {
                JSONObject priorities = new JSONObject();
                for (ServerCandidate it : availableList) {
                    // higher priority and shorter connect time give a higher score
                    int sn = it.priority * 5000 / Math.max(1, it.useTime);
                    // Example: priority 1 at 50 ms scores 100 and priority 2 at 150 ms scores 66,
                    // so the first wins. Only a new leader gets its score stored, so on a tie the
                    // earlier entry is kept.
                    if (retCandidate == null || sn > retCandidate.score) {
                        it.score = sn;
                        retCandidate = it;
                    }
                    try {
                        // Each available candidate's connect time is recorded under its URL, and a
                        // repeated URL keeps its last time.
                        priorities.put(it.url, it.useTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (retCandidate != null) {
                    retCandidate.priorities = priorities;
                }
            }
        }
        lsLogUtil.instance().i("ServerChoose", "finally choose: " + retCandidate + "  total useTime: " + (System.currentTimeMillis() - startTime));
        // Null when no candidate connected inside the windows.
        return retCandidate;
    }
}
