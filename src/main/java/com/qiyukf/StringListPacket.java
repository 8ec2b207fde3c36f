/*
 * Encodes a name followed by a list of strings as a request body, with the urgent flag choosing
 * between two command ids.
 */
package com.qiyukf;

import java.util.List;

public class StringListPacket extends BaseAttachment {

    private String name;

    private List<String> items;

    public boolean urgent;

    public StringListPacket(String name, List<String> items, boolean urgent) {
        this.name = name;
        this.items = items;
        this.urgent = urgent;
    }

    @Override
    public byte getServiceId() {
        return 8;
    }

    @Override
    public byte getCommandId() {
        // urgent is public and read on each call, so changing it after construction changes the
        // command id.
        return this.urgent ? (byte) 16 : (byte) 17;
    }

    @Override
    public PacketWriter encodeBody() {
        PacketWriter writer = new PacketWriter();
        writer.writeString(this.name);
        PacketUtils.putStringList(writer, this.items);
        return writer;
    }
}
