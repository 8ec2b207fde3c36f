/*
 * Generated view binder for the unbind screen: it finds each required view in the source, casts it
 * to its field type, assigns it to the target activity and attaches the button's click listener.
 * The parent binder runs first when binding and when unbinding, so inherited fields are handled
 * too. unbind clears the same three fields.
 */
package com.lorrevex.marathonappforandroid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyUnBindActivity$$ViewBinder<T extends MyUnBindActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        target.mThreeicon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.threeicon,
                "field 'mThreeicon'"), R.id.threeicon, "field 'mThreeicon'");
        target.mImage1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image1,
                "field 'mImage1'"), R.id.image1, "field 'mImage1'");
        // The button view is kept in a local variable so that the click listener goes onto the
        // same view that was cast into the field.
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(new UnbindClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mThreeicon = null;
        target.mImage1 = null;
        target.mBtnLogin = null;
    }
}
