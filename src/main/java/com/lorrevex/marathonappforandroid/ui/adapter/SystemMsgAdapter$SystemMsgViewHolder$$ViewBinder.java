/*
 * Connects a system message row's message text, time text and two image views to its inflated
 * layout, and sends taps on item_sys to SystemMsgViewHolder.onClick. item_sys has no field, so it
 * is looked up only to attach the click listener. Each field lookup fails if the layout lacks the
 * id or holds a view of another type. unbind nulls the four fields and leaves the listener
 * attached.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;

public class SystemMsgAdapter$SystemMsgViewHolder$$ViewBinder<T extends SystemMsgAdapter.SystemMsgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.message_prompt, "field 'message_prompt'");
    target.message_prompt = finder.castView(view, R.id.message_prompt, "field 'message_prompt'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.item_sys, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvMsg = null;
    target.mTvTime = null;
    target.message_prompt = null;
    target.iv_image = null;
  }
}
