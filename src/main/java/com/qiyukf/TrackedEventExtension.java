package com.qiyukf;

import com.qiyukf.nimlib.apm.model.BaseEventExtension;

/**
 * 需要本地记录的上报事件
 */
public abstract class TrackedEventExtension extends BaseEventExtension {
}
