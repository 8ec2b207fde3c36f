package com.qiyukf;

/**
 * A chat message event, handed to a TransferHandler's onMessage.
 */
public class ChatEvent {
}
