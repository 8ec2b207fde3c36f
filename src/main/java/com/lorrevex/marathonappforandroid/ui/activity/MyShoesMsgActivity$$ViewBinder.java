/*
 * Shows the shoe-detail activity's views and click handlers: bind first lets the base activity
 * binder bind its own views, then looks up each required view by resource id on the source through
 * the Finder. It casts each view into the matching field of the target, and wires the equip and
 * retire buttons to the target's single onClick. unbind releases the same fields after the base
 * unbind. The activity's fields are only usable between bind and unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyShoesMsgActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyShoesMsgActivity>
        extends MarathonBaseActivity$$ViewBinder<T> {

    /**
     * Every lookup here uses findRequiredView, so if the inflated layout lacks any of these ids,
     * binding fails with the quoted field description in its error message instead of leaving a
     * null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binder first so fields declared on the base activity are set before this
        // class's own fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_used_life, "field 'tv_used_life'");
        target.tv_used_life = finder.castView(view, R.id.tv_used_life, "field 'tv_used_life'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
        target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_life, "field 'tv_life'");
        target.tv_life = finder.castView(view, R.id.tv_life, "field 'tv_life'");
        view = finder.findRequiredView(source, R.id.tv_haverun, "field 'tv_haverun'");
        target.tv_haverun = finder.castView(view, R.id.tv_haverun, "field 'tv_haverun'");
        view = finder.findRequiredView(source, R.id.tv_wear_rate, "field 'tv_wear_rate'");
        target.tv_wear_rate = finder.castView(view, R.id.tv_wear_rate, "field 'tv_wear_rate'");
        view = finder.findRequiredView(source, R.id.et_edit_life, "field 'et_edit_life'");
        target.et_edit_life = finder.castView(view, R.id.et_edit_life, "field 'et_edit_life'");
        view = finder.findRequiredView(source, R.id.iv_edit_data, "field 'iv_edit_data'");
        target.iv_edit_data = finder.castView(view, R.id.iv_edit_data, "field 'iv_edit_data'");
        // This button gets both a field and a click handler, so its view is looked up once and
        // reused for the cast and the listener.
        view = finder.findRequiredView(source, R.id.btn_equip_shoe, "field 'btn_equip_shoe' and method 'onClick'");
        target.btn_equip_shoe = finder.castView(view, R.id.btn_equip_shoe, "field 'btn_equip_shoe'");
        // The debouncing listener drops a second click that arrives before the first one finishes
        // dispatching. A quick double tap on equip therefore sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Both buttons call the same target.onClick, which tells them apart by the clicked
                // view's id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_retire_shoe, "field 'btn_retire_shoe' and method 'onClick'");
        target.btn_retire_shoe = finder.castView(view, R.id.btn_retire_shoe, "field 'btn_retire_shoe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_life, "field 'rl_life'");
        target.rl_life = finder.castView(view, R.id.rl_life, "field 'rl_life'");
        // The layout id imageView1 is stored in the field wearRateImage; the field name and the id
        // differ, so search by the id when changing the layout.
        view = finder.findRequiredView(source, R.id.imageView1, "field 'wearRateImage'");
        target.wearRateImage = finder.castView(view, R.id.imageView1, "field 'wearRateImage'");
        view = finder.findRequiredView(source, R.id.ll_no_btn, "field 'll_no_btn'");
        target.ll_no_btn = finder.castView(view, R.id.ll_no_btn, "field 'll_no_btn'");
        view = finder.findRequiredView(source, R.id.iv_retired_logo, "field 'iv_retired_logo'");
        target.iv_retired_logo = finder.castView(view, R.id.iv_retired_logo, "field 'iv_retired_logo'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    }

    /**
     * Clears every field that bind set so the activity no longer refers to its views once unbound;
     * the base fields are cleared by the base unbind.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.tv_used_life = null;
        target.iv_img = null;
        target.tv_name = null;
        target.tv_life = null;
        target.tv_haverun = null;
        target.tv_wear_rate = null;
        target.et_edit_life = null;
        target.iv_edit_data = null;
        target.btn_equip_shoe = null;
        target.btn_retire_shoe = null;
        target.rl_life = null;
        target.wearRateImage = null;
        target.ll_no_btn = null;
        target.iv_retired_logo = null;
        target.tv1 = null;
    }
}
