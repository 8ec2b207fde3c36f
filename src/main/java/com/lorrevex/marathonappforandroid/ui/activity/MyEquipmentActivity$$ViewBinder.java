/*
 * Binds MyEquipmentActivity's view fields to views found in the source by resource id, and sends
 * clicks on six of them to the activity's single onClick method, which branches on the clicked
 * view's id. bind runs the parent binder first, then for each id looks up the required view, casts
 * it into the target field and, for clickable views, attaches a forwarding listener. unbind runs
 * the parent's unbind and then clears the same eleven fields, so it pairs with an earlier bind on
 * the same target.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyEquipmentActivity$$ViewBinder<T extends MyEquipmentActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds its base-activity fields first, so they are already set when this
        // subclass's fields are filled.
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent from the source; the description string
        // names the field and the method for that failure message.
        View view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        // The listener captures the final target, so every click is forwarded to the activity's
        // one onClick, which tells the views apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.iv_shoe, "field 'iv_shoe' and method 'onClick'");
        target.iv_shoe = finder.castView(view2, R.id.iv_shoe, "field 'iv_shoe'");
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.tv_addshoes, "field 'tv_addshoes' and method 'onClick'");
        target.tv_addshoes = finder.castView(view3, R.id.tv_addshoes, "field 'tv_addshoes'");
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // rl_shoeslist takes no clicks, so it is only looked up and cast, with no listener.
        target.rl_shoeslist = finder.castView(finder.findRequiredView(source, R.id.rl_shoeslist, "field 'rl_shoeslist'"), R.id.rl_shoeslist, "field 'rl_shoeslist'");
        View view4 = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onClick'");
        target.mRelativeLayout = finder.castView(view4, R.id.mRelativeLayout, "field 'mRelativeLayout'");
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lv_shoes = finder.castView(finder.findRequiredView(source, R.id.lv_shoes, "field 'lv_shoes'"), R.id.lv_shoes, "field 'lv_shoes'");
        View view5 = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
        target.ll_more = finder.castView(view5, R.id.ll_more, "field 'll_more'");
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These three image views are display-only and are bound without listeners.
        target.iv_doll_man = finder.castView(finder.findRequiredView(source, R.id.iv_doll_man, "field 'iv_doll_man'"), R.id.iv_doll_man, "field 'iv_doll_man'");
        target.iv_doll_girl = finder.castView(finder.findRequiredView(source, R.id.iv_doll_girl, "field 'iv_doll_girl'"), R.id.iv_doll_girl, "field 'iv_doll_girl'");
        target.iv_more = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
        View view6 = finder.findRequiredView(source, R.id.doll_bg, "field 'doll_bg' and method 'onClick'");
        target.doll_bg = finder.castView(view6, R.id.doll_bg, "field 'doll_bg'");
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields are nulled after the parent's unbind, so the activity keeps no view
        // references; the listeners stay attached to the views themselves.
        super.unbind(target);
        target.imageView = null;
        target.iv_shoe = null;
        target.tv_addshoes = null;
        target.rl_shoeslist = null;
        target.mRelativeLayout = null;
        target.lv_shoes = null;
        target.ll_more = null;
        target.iv_doll_man = null;
        target.iv_doll_girl = null;
        target.iv_more = null;
        target.doll_bg = null;
    }
}
