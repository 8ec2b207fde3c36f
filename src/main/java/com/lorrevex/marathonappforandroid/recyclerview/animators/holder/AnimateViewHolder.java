package com.lorrevex.marathonappforandroid.recyclerview.animators.holder;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现animateRemoveImpl、animateAddImpl来定义view remove和add时的动画
 */
public interface AnimateViewHolder {
    /**
     * 预处理view animation
     */
    void preAnimateRemoveImpl(@NonNull RecyclerView.ViewHolder holder);
    /**
     * 预处理view animation
     */
    void preAnimateAddImpl(@NonNull RecyclerView.ViewHolder holder);
    /**
     * 定义remove 动画
     */
    void animateRemoveImpl(@NonNull RecyclerView.ViewHolder holder, @NonNull ViewPropertyAnimatorListener listener);
    /**
     * 定义add 动画
     */
    void animateAddImpl(@NonNull RecyclerView.ViewHolder holder, @NonNull ViewPropertyAnimatorListener listener);
}
