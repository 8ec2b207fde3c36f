/*
 * Interface through which an object exposes its list of byte ranges.
 */
package com.qiyukf;

import java.util.List;

/**
 * 持有若干字节区间的对象
 */
public interface RangeHolder {
    List<ByteRange> getRanges();
}
