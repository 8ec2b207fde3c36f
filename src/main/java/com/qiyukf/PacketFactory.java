/*
 * Wraps each EventPacket in a PacketChatEvent; the constructor does not keep its options.
 */
package com.qiyukf;

class PacketFactory implements ChatEventFactory {
    public PacketFactory(EventCenter.Options options) {}

    @Override
    public ChatEvent create(EventPacket eventPacket) {
        return new PacketChatEvent(eventPacket);
    }
}
