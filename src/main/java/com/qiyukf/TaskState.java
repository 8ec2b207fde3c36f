package com.qiyukf;

/**
 * The request a TransferHandler serves (getRequest) or is offered (accepts).
 */
public class TaskState {
}
