/*
 * Response packet bound by PacketSpec to command "23" of service 7; it reads one long timestamp
 * from the payload and returns no further reader.
 */
package com.qiyukf;

@PacketSpec(command = "23", service = 7)
public class TimestampResponse extends BaseRequest {

    private long timestamp;

    public TimestampResponse() {
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public PayloadReader handleResponse(PayloadReader payloadReader) throws Exception {
        this.timestamp = payloadReader.readLong();
        return null;
    }
}
