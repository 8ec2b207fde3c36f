package app.pager;

/**
 * 页改变事件
 */
public interface PageChangeListener {
    // 当 position 页完全选择好的时候调用
    public void onPageSelected(int position);
    // 滑动 position 页
    public void onPageScrolled(int position0, float positive, int position1);
    // 滑动状态改变时调用
    public void onPageScrollStateChanged(int state);

    /**
     * Paging start and end hooks, separate from the selection and scroll callbacks.
     */
    void onPageStart();
    void onPageEnd();
}
