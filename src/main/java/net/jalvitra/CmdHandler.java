package net.jalvitra;

/**
 * Runs the server's diagnostic commands.
 */
public class CmdHandler {

    public static class Task {

        /**
         * Gets each batch of ping results as JSON: startTime, host, and datas of icmp_seq and time.
         */
        public interface PingCallback extends ContinuousPing.ResultCallback {
            void onPingResult(String json);
        }

        private final CmdOptions options;

        public Task(CmdOptions options) {
            this.options = options;
        }

        public boolean ping(PingCallback callback) {
            return new ContinuousPing().ping(options.host, options.delay, options.count, options.interval, callback);
        }
    }
}
