/*
 * Tracks which server link to connect to. A primary list is walked in order, with a retry budget
 * for each link, and a default list is used once the primary list is empty or exhausted.
 * getCurrentLink returns the link and records which list it came from, and nextAttempt then
 * advances the retry state based on that record.
 */
package com.qiyukf;

import java.io.Serializable;

public final class ServerData implements Serializable {

    private String key;
    private String[] linkAddresses;
    private String[] defLinks;
    private int retryLimit;

    /**
     * Indexes the primary list and, modulo its length, the default list; only setLinks resets it.
     */
    private int moveIndex;
    private int retryCount;
    private boolean useDef;

    public ServerData(String key, String[] links, String[] defLinks, int retry) {
        this.key = key;
        linkAddresses = links;
        this.defLinks = defLinks;
        retryLimit = retry;
    }

    public void setDefLinks(String[] links) {
        // An empty array is ignored so the current defaults stay; a null array throws.
        if (links.length == 0) {
            return;
        }

        defLinks = links;
    }

    public void setLinks(String[] links) {
        linkAddresses = links;
        moveIndex = 0;
        retryCount = 0;
    }

    public int getLinkCount() {
        return linkAddresses != null ? linkAddresses.length : 0;
    }

    public int getDefLinkCount() {
        return defLinks != null ? defLinks.length : 0;
    }

    public boolean nextAttempt() {
        boolean hasLinks;
        if (linkAddresses != null && linkAddresses.length > 0) {
            hasLinks = true;
        } else {
            hasLinks = false;
        }

        // Example with 3 links and retryLimit 2: five calls return true, moving to link 1 on the
        // second call and to link 2 on the fourth, and the sixth returns false as the list is
        // cleared and getCurrentLink falls back to the defaults.
        if (!useDef) {
            if (hasLinks) {
                ++retryCount;
                if (retryCount >= retryLimit) {
                    retryCount = 0;
                    if (moveIndex >= linkAddresses.length - 1) {
                        linkAddresses = null;
                        return false;
                    }

                    moveIndex = (moveIndex + 1) % linkAddresses.length;
                }

                return true;
            } else {
                linkAddresses = null;
                return false;
            }
        } else {
            // While on the defaults, this is true only if setLinks has supplied primary links
            // since the last getCurrentLink call.
            return hasLinks;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ServerData{");
        builder.append("moveIndex=");
        builder.append(moveIndex);
        builder.append(", linkCount=");
        builder.append(getLinkCount());
        builder.append(", defLinkCount=");
        String[] links = defLinks;
        int defLinkCount;
        if (links != null) {
            defLinkCount = links.length;
        } else {
            defLinkCount = 0;
        }

        builder.append(defLinkCount);
        builder.append(", useDef=");
        builder.append(useDef);
        builder.append(", retryCount=");
        builder.append(retryCount);
        builder.append(", retryLimit=");
        builder.append(retryLimit);
        builder.append(", key=");
        builder.append(key);
        builder.append('}');
        return builder.toString();
    }

    public String getCurrentLink() {
        if (linkAddresses != null && linkAddresses.length > 0) {
            useDef = false;
            return linkAddresses[moveIndex];
        } else if (defLinks != null && defLinks.length > 0) {
            useDef = true;
            String[] links = defLinks;
            // The modulo keeps a moveIndex left over from the primary list in range; for example,
            // index 2 with two defaults reads element 0.
            return links[moveIndex % links.length];
        } else {
            return null;
        }
    }
}
