/*
 * Carries a title, content and extra as a type 8 attachment whose subtype and payload depend on
 * the anonymous flag.
 */
package com.qiyukf;

public class RequestAttachment extends BaseAttachment {

    public boolean anonymous;

    private String title;
    private String content;
    private String extra;

    public RequestAttachment(String title, String content, String extra, boolean anonymous) {
        this.title = title;
        this.content = content;
        this.extra = extra;
        this.anonymous = anonymous;
    }

    @Override
    public byte getSubType() {
        // Anonymous requests report subtype 14, others 15.
        if (anonymous) {
            return 14;
        }
        return 15;
    }

    @Override
    public PacketWriter buildPayload() {
        PacketWriter writer = new PacketWriter();
        writer.writeHeader(title);
        writer.writeString(content);
        // Anonymous payloads hold only the title header and content.
        if (!anonymous) {
            writer.writeString(extra);
        }
        return writer;
    }

    @Override
    public byte getType() {
        return 8;
    }
}
