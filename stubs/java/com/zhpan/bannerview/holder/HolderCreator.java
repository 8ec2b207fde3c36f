// Stand-in for com.zhpan.bannerview.holder.HolderCreator (BannerViewPager 2.x): makes a ViewHolder for each page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
