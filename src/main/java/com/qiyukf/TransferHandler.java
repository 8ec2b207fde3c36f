/*
 * Declares a handler that opens a channel, applies byte ranges, takes session and chat events, and
 * can be closed.
 */
package com.qiyukf;

public interface TransferHandler {

    RangeSpec openChannel(RequestBody payload);

    void applyRange(ByteRange range);

    void handleEvent(SessionEvent event);

    void onMessage(ChatEvent event);

    boolean accepts(TaskState incomingRequest);

    boolean isActive();

    boolean isClosed();

    TaskState getRequest();

    void close();
}
