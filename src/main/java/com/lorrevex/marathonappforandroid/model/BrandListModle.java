package com.lorrevex.marathonappforandroid.model;

/**
 * A shoe brand of the catalogue (id, name, display: its picture's address); the same record as
 * the other generation's.
 */
public class BrandListModle extends com.lanvarex.bean.BrandListModle {
}
