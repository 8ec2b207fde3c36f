/*
 * Interface giving an entry's id, name, icon URL and highlight flag.
 */
package com.qiyukf;

/**
 * 快捷入口
 */
public interface QuickEntryItem {
    long getId();

    String getName();

    String getIconUrl();

    boolean isHighLight();
}
