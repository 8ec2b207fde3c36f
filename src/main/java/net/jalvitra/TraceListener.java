/*
 * Receives traceroute output through Traceroute.b_2 and appends it to a shared StringBuilder. In
 * isCTrace mode it also builds one JSON object per hop in the shared results array. b parses
 * fragments by position, with fieldIndex counting the fragments seen for the current hop.
 */
package net.jalvitra;

import com.netease.LSMediaCapture.serverCmd.Traceroute;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TraceListener implements Traceroute.b_2 {
    public final StringBuilder output;
    public final Traceroute traceroute;
    public final JSONArray results;
    public JSONObject currentItem;
    public int fieldIndex;


    public void a() {
    }

    public void b(String line) {
        if(line == null) return;
        if(this.traceroute != null && this.traceroute.isCTrace) {
            if(line.contains("***")) {
                line = line + "\n";
            } else {
                try {
                    // Field 0 is the hop id before ':' without one leading space, e.g. " 3:" gives
                    // "3"; field 2 is skipped.
                    if(this.fieldIndex == 0) {
                        int offset = line.startsWith(" ")?1:0;
                        this.currentItem.put("id", line.substring(offset, line.indexOf(":")).trim());
                    } else if(this.fieldIndex == 1) {
                        this.currentItem.put("ip", line);
                    } else if(this.fieldIndex == 3) {
                        this.currentItem.put("time", line.trim());
                    }

                    ++this.fieldIndex;
                    // A fragment holding a newline ends the hop, so its object is stored and
                    // counting restarts.
                    if(line.contains("\n")) {
                        this.results.put(this.currentItem);
                        this.currentItem = new JSONObject();
                        this.fieldIndex = 0;
                    }
                } catch (Exception ignored) {
                }
            }

            this.output.append(line);
        } else {
            this.output.append(line + "\n");
        }

    }

    public TraceListener(Traceroute tr, JSONArray jsonResult, StringBuilder result) {
        this.traceroute = tr;
        this.results = jsonResult;
        this.output = result;
        this.currentItem = new JSONObject();
        this.fieldIndex = 0;
    }
}
