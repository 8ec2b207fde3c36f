/*
 * Declares one factory method that builds an AttachmentSender from a request body and conversation
 * key.
 */
package com.qiyukf;

public interface AttachmentSenderFactory {
    AttachmentSender createSender(RequestBody requestBody, ConversationKey conversationKey);
}
