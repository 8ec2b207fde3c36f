package com.qiyukf;

/**
 * An event of a customer-service session, handed to a TransferHandler's handleEvent.
 */
public class SessionEvent {
}
