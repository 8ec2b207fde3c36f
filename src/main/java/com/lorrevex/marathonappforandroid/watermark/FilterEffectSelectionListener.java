package com.lorrevex.marathonappforandroid.watermark;

/**
 * 选择滤镜的通知
 */
@FunctionalInterface
public interface FilterEffectSelectionListener {

    /**
     * 选中某个滤镜
     *
     * @param effect 选中的滤镜
     * @return 是否已经处理以下选中的逻辑，true为是，false 为否
     */
    boolean onFilterEffectSelected(FilterEffect effect);

}
