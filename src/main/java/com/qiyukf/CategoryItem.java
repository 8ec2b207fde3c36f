/*
 * Plain holder of one entry's public fields; categoryId is private and separate from id, and is
 * only set through setCategoryId.
 */
package com.qiyukf;

/**
 * 分流入口的一项：type 为 1 时是分类，id 即分类 id
 */
public class CategoryItem {
    public int type;
    public long id;
    public String label;
    public long entryId;
    public String children;
    private long categoryId;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
