/*
 * Encodes a subscribe request for a list of event ids as a packet body. The body is a count of
 * numbered string fields taken from the request, followed by the ids. The withExpiry flag changes
 * both the packet type and how many fields are written.
 */
package com.qiyukf;

import android.util.SparseArray;

import com.qiyukf.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.List;

public class EventSubscribePacket extends BaseAttachment {

    private final EventSubscribeRequest request;
    private final List<String> eventIds;
    private final boolean withExpiry;

    public EventSubscribePacket(EventSubscribeRequest request, List<String> eventIds, boolean withExpiry) {
        this.request = request;
        this.eventIds = eventIds;
        this.withExpiry = withExpiry;
    }

    @Override
    public byte getType() {
        // The type is 0x03 when the expiry fields are included and 0x04 otherwise; the command is
        // 0x0E in both cases.
        return withExpiry ? (byte) 0x03 : (byte) 0x04;
    }

    @Override
    public PacketWriter encodeBody() {
        PacketWriter writer = new PacketWriter();
        final SparseArray<String> attachKVs = new SparseArray<>();
        final SparseArray<byte[]> attachBs = new SparseArray<>(1);

        // Field 1 is always written, and fields 2 and 3 are added only with expiry, so the count
        // is 1 or 3. SparseArray iterates keys in ascending order, which fixes the wire order at
        // 1, 2, 3; the sync flag is sent as 1 or 0.
        attachKVs.put(0x01, request.getEventType() + "");
        if (withExpiry) {
            attachKVs.put(0x02, request.getExpiry() + "");
            attachKVs.put(0x03, (request.isSyncCurrentValue() ? 1 : 0) + "");
        }

        writer.writeBytes(PacketUtils.encodeInt(attachKVs.size()));
        for (int i = 0; i < attachKVs.size(); i++) {
            int key = attachKVs.keyAt(i);
            writer.writeBytes(PacketUtils.encodeInt(key));
            if (attachBs.indexOfKey(key) >= 0) {
                writer.writeRawBytes(attachBs.get(key));
            } else {
                writer.writeString(attachKVs.valueAt(i));
            }
        }

        // The event id list comes after the numbered fields.
        PacketUtils.writeStringList(writer, eventIds);
        return writer;
    }

    @Override
    public byte getCommand() {
        return 0x0E;
    }
}
