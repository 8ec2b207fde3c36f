/*
 * Holds the packet header and return code for a request whose subclasses decode a payload in
 * process. Getters that read the header fall back when no header is set: status 500, flag 0, type
 * 0. isOk is true for any SpecialRequest subclass whatever its status, and otherwise only for
 * status 200. PendingRequest pairs a header with a message and an index, and wrap returns null for
 * a null header.
 */
package com.qiyukf;

public abstract class BaseRequest {
    public PacketHeader packet;
    public int retCode;

    public abstract PayloadReader process(PayloadReader reader) throws Exception;

    public boolean isSpecialPacket() {
        return this instanceof SpecialRequest;
    }

    public void setPacket(PacketHeader packet) {
        this.packet = packet;
    }

    public int getRetCode() {
        return this.retCode;
    }

    public PacketHeader getPacket() {
        return this.packet;
    }

    public short getStatusCode() {
        return this.packet != null ? this.packet.getStatusCode() : 500;
    }

    public boolean isOk() {
        return this.isSpecialPacket() || this.isStatusOk();
    }

    public boolean isStatusOk() {
        return this.packet != null && this.packet.getStatusCode() == 200;
    }

    public short getPacketFlag() {
        return this.packet != null ? this.packet.getFlag() : 0;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public byte getPacketType() {
        return this.packet != null ? this.packet.getType() : 0;
    }

    public static final class PendingRequest {
        public PacketHeader packet;
        public PayloadReader message;
        public int index;

        /**
         * Sets the given status code on the header's duplicate() result, not through the header
         * reference that was passed in.
         */
        public static PendingRequest wrap(PacketHeader header, short statusCode) {
            if (header != null) {
                PendingRequest request = new PendingRequest();
                request.packet = header.duplicate();
                request.packet.setStatusCode(statusCode);
                return request;
            } else {
                return null;
            }
        }
    }
}
