/*
 * An attachment sent under service id 14 and command id 6, serialized by a default PacketWriter.
 */
package com.qiyukf;

public class ProtocolConfig extends BaseAttachment {
    @Override
    public PacketWriter createWriter() {
        return new PacketWriter();
    }

    @Override
    public byte getServiceId() {
        return (byte) 14;
    }

    @Override
    public byte getCommandId() {
        return (byte) 6;
    }
}
