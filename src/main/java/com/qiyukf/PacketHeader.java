/*
 * Packet header whose type and flag are fixed at construction while the status code can be changed
 * later.
 */
package com.qiyukf;

/**
 * 链路包的包头：类型、标志位和状态码
 */
public class PacketHeader {
    private final byte type;
    private final short flag;
    private short statusCode;

    public PacketHeader(byte type, short flag, short statusCode) {
        this.type = type;
        this.flag = flag;
        this.statusCode = statusCode;
    }

    public byte getType() {
        return type;
    }

    public short getFlag() {
        return flag;
    }

    public short getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(short statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * A separate object, so changing the copy's status code leaves this header as it was.
     */
    public PacketHeader duplicate() {
        return new PacketHeader(type, flag, statusCode);
    }
}
