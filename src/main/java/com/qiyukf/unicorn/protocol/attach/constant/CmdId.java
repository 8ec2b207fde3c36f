/*
 * A class annotation kept at runtime so YsfAttachmentBase can read the command number and offline
 * flag reflectively; offline defaults to true.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息附件的命令号，offline 表示是否为离线消息
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmdId {
    int value();

    boolean offline() default true;
}
