package com.qiyukf.uikit.common.media.picker.model;

import java.io.Serializable;

/**
 * 选中的一张图片
 */
public class PhotoInfo implements Serializable {
}
