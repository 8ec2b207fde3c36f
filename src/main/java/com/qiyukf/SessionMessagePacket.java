/*
 * Encodes a session message request as a packet body made of two tagged string maps. The first
 * carries fields read from the wrapped session message: type, sender, session id, time, server id
 * and uuid. The second carries this packet's own values: numeric session id, extra text, group and
 * silent flags, and group details when isGroup is set. Each map is written as its entry count
 * followed by key and value pairs.
 */
package com.qiyukf;

import android.util.SparseArray;

import java.util.Map;

public class SessionMessagePacket extends BaseAttachment {

    private final com.qiyukf.nimlib.session.SessionMessage session;

    private final long sessionId;

    private final String extra;

    private final boolean isGroup;

    private final boolean isSilent;

    private final String groupName;

    private final String groupTag;

    private final Map<String, Object> extras;

    public SessionMessagePacket(com.qiyukf.nimlib.session.SessionMessage session, long sessionId, String extra, boolean isGroup, boolean isSilent, String groupName, String groupTag, Map<String, Object> extras) {
        this.session = session;
        this.sessionId = sessionId;
        this.extra = extra;
        this.isGroup = isGroup;
        this.isSilent = isSilent;
        this.groupName = groupName;
        this.groupTag = groupTag;
        this.extras = extras;
    }

    @Override
    public byte getServiceId() {
        return 23;
    }

    @Override
    public byte getCommandId() {
        return 3;
    }

    @Override
    public PacketWriter encodeBody() {
        PacketWriter writer = new PacketWriter();

        // Reused for both maps; SparseArray iterates keys in ascending order, so entries are
        // written sorted by key, not in put order.
        SparseArray<String> strings = new SparseArray<>();
        SparseArray<byte[]> binaries = new SparseArray<>(1);

        String sessionType = String.valueOf(session.getSessionType().getValue());
        if (sessionType != null) {
            strings.put(0, sessionType);
        }
        String fromAccId = session.getFromAccount();
        if (fromAccId != null) {
            strings.put(2, fromAccId);
        }
        String sessionId = MessageUtils.getSessionId(session);
        if (sessionId != null) {
            strings.put(1, sessionId);
        }
        // Time and server id are always added as their string forms, while the other fields are
        // skipped when null.
        String historyTime = "" + session.getTime();
        strings.put(7, historyTime);
        String historyKey = "" + session.getServerId();
        strings.put(12, historyKey);
        String uuid = session.getUuid();
        if (uuid != null) {
            strings.put(11, uuid);
        }

        // For the keys above, the first map goes out as 0, 1, 2, 7, 11, 12, each key packed as an
        // int and its value as a string unless binaries holds bytes for that key.
        writer.put(PacketUtils.packInt(strings.size()));
        for (int i = 0; i < strings.size(); i++) {
            int key = strings.keyAt(i);
            writer.put(PacketUtils.packInt(key));
            if (binaries.indexOfKey(key) >= 0) {
                writer.putBytes(binaries.get(key));
            } else {
                writer.putString(strings.valueAt(i));
            }
        }

        // extra
        strings.clear();
        binaries.clear();

        // Uses the long field explicitly, because the local String sessionId above shadows it.
        strings.put(2, "" + this.sessionId);
        String extra = this.extra;
        if (extra != null) {
            strings.put(4, extra);
        }
        // Booleans are sent as the strings "1" or "0".
        strings.put(5, "" + (isGroup ? 1 : 0));
        strings.put(6, "" + (isSilent ? 1 : 0));
        
        // Group name, tag and extras under keys 7, 8 and 9 are sent only for group sessions and
        // only when non-null.
        if (isGroup) {
            String groupName = this.groupName;
            if (groupName != null) {
                strings.put(7, groupName);
            }
            String groupTag = this.groupTag;
            if (groupTag != null) {
                strings.put(8, groupTag);
            }
            Map<String, Object> extras = this.extras;
            if (extras != null) {
                // The extras map is serialized to one string; if that returns null, key 9 is left
                // out.
                String extraS = com.qiyukf.nimlib.session.MapSerializer.serialize(extras);
                if (extraS != null) {
                    strings.put(9, extraS);
                }
            }
        }

        writer.put(PacketUtils.packInt(strings.size()));
        for (int i = 0; i < strings.size(); i++) {
            int key = strings.keyAt(i);
            writer.put(PacketUtils.packInt(key));
            if (binaries.indexOfKey(key) >= 0) {
                writer.putBytes(binaries.get(key));
            } else {
                writer.putString(strings.valueAt(i));
            }
        }

        return writer;
    }

    public String getExtra() {
        return extra;
    }

    public com.qiyukf.nimlib.session.SessionMessage getSession() {
        return session;
    }

    public long getSessionId() {
        return sessionId;
    }

}
