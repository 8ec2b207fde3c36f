/*
 * Static helpers that inflate child views, attach them under a parent behind a weak handle, and
 * switch which child of a container is shown using 400 ms alpha fades.
 */
package com.gartatra.utils;

import android.animation.ObjectAnimator;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewUtils {

    /**
     * 根据布局Id填充出View，不添加到parent上
     * @param content parent
     * @param inflater {@link LayoutInflater}
     * @param layoutResId 需要parent填充的子View的布局Id
     * @return 填充好后的子View
     */
    public static View inflateView(@NonNull View content
            ,@NonNull LayoutInflater inflater,@LayoutRes int layoutResId){

        // Zero is rejected up front. content is cast to ViewGroup, so a view that is not a group
        // throws ClassCastException. attachToRoot false lets the parent supply layout params
        // without adding the child to it.
        if(layoutResId == 0){
            throw new IllegalArgumentException("View inflate must have a valid layoutResource");
        }

        return inflater.inflate(layoutResId, (ViewGroup) content, false);
    }

    /**
     * 将View添加到parent上，该View的GC由开发者自己负责
     * @param view 需要被填充的View
     * @param content 需要填充到的View
     * @return 一个弱引用对象，开发者对该对象进行持有
     */
    public static WeakReference<View> inflateWeakView(@NonNull View view,@Nullable ViewGroup content){

        if(content == null){
            throw new IllegalStateException("View inflate must have a non-null ViewGroup viewParent");
        }

        // A view that already has a parent is refused rather than moved.
        if(view.getParent() != null){
            throw new IllegalStateException("View inflate can't attachToRoot");
        }

        content.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT));
        // The returned reference does not keep the view alive; the parent holds it while it stays
        // attached.
        return new WeakReference<>(view);
    }

    /**
     * 显示指定的子View，其余View隐藏
     * @param contentView 根View
     * @param index 要显示的子View
     */
    public static void bringViewToUser(@NonNull ViewGroup contentView,View index){

        // indexOfChild gives -1 for a view that is not in this container, so no index matches and
        // every child is hidden. With three visible children and the second selected, children 0
        // and 2 fade to alpha 0 and become GONE, and child 1 is left alone if it is already
        // opaque.
        int selectIndex = contentView.indexOfChild(index);

        for(int i = 0; i < contentView.getChildCount();i++){
            View childView = contentView.getChildAt(i);

            if(i == selectIndex){
                // A fade-out still running is cancelled with the hide at its end, and the child fades
                // back in from where it stopped.
                childView.animate().cancel();
                // A selected child that is INVISIBLE is neither shown nor faded.
                if(childView.getVisibility() == View.GONE) {
                    childView.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(childView,"alpha",0.1f,1.0f).setDuration(400).start();
                } else if (childView.getVisibility() == View.VISIBLE && childView.getAlpha() < 1.0f) {
                    ObjectAnimator.ofFloat(childView,"alpha",1.0f).setDuration(400).start();
                }
            }else{
                if(childView.getVisibility() == View.VISIBLE){
                    final View fadingView = childView;
                    childView.animate().alpha(0.0f).setDuration(400).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            fadingView.setVisibility(View.GONE);
                        }
                    });
                }else {
                    // Children that are not showing, whether INVISIBLE or GONE, are set to GONE at
                    // once with no fade.
                    childView.clearAnimation();
                    childView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 检查弱引用对象是否不为null
     * @param viewRef 弱引用对象
     * @return 弱引用对象不为null时返回true
     */
    public static boolean checkRefValiable(WeakReference viewRef) {

        // Returns true for any non-null reference without checking whether the view it refers to
        // is still present.
        if(viewRef != null ){
            return true;
        }else{
            return false;
        }
    }
}
