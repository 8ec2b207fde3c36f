package app.device;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the push server to use from the GSLB's list, by racing a connect to each (ServerChooser).
 */
public class SourceSelector {

    public static class SourceEntry {
        public String url;
        public int priority = 1;
        public GslbOutParam.CND_TYPE cdnType = GslbOutParam.CND_TYPE.NULL;
        public GslbOutParam.SourceType sourceType = GslbOutParam.SourceType.unknown;
        /** The connect times of every server that answered, as JSON. */
        public String extra;
    }

    /**
     * The entry whose server answered best, or null when none answered.
     */
    public SourceEntry selectBest(List<SourceEntry> entries) {
        List<ServerChooser.ServerCandidate> candidates = new ArrayList<>();
        for (SourceEntry entry : entries) {
            ServerChooser.ServerCandidate candidate = new ServerChooser.ServerCandidate();
            candidate.url = entry.url;
            candidate.priority = entry.priority;
            candidate.cndType = entry.cdnType;
            candidate.sourceType = entry.sourceType;
            candidates.add(candidate);
        }
        ServerChooser.ServerCandidate chosen = new ServerChooser().chooseServer(candidates);
        if (chosen == null) {
            return null;
        }
        SourceEntry best = entries.get(candidates.indexOf(chosen));
        best.extra = chosen.priorities == null ? null : chosen.priorities.toString();
        return best;
    }
}
