/*
 * Handles responses routed by these command codes for service 23. It parses one message from the
 * payload and keeps it as a SessionInfo for getSessionInfo.
 */
package com.qiyukf;

@CommandRoute(command = {"12", "112", "14", "114"}, service = 23)
public class PacketHandler extends BaseRequest {
    private SessionInfo sessionInfo;

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    @Override
    public PayloadReader handleResponse(PayloadReader payloadReader) throws Exception {
        PbMessage p = PacketUtils.readMessage(payloadReader);
        sessionInfo = new SessionInfo(p);
        return null;
    }
}
