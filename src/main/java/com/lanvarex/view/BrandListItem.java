/*
 * List cell that shows either a brand image loaded from a URL or, for the add entry, an add layout
 * in place of the image. The view fields must be bound from the item_my_brand2 layout before
 * either setter is used.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvarex.bean.BrandListModle;
import com.lanvarex.utils.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_brand2)
public class BrandListItem extends LinearLayout {

	Context context;

	@ViewById
	LinearLayout ll_add;

	@ViewById
	ImageView iv_shoe;

	public BrandListItem(Context context) {
		super(context);
		this.context = context;
	}

	public void setItemUI(BrandListModle brandList) {
		String imageUrl = brandList.getDisplay();

		// Starts an asynchronous load of the model's display URL through the shared ImageLoader,
		// with options built from the add-shoes drawable.
		ImageLoader.getInstance().displayImage(imageUrl, iv_shoe,
				Options.getDefaultOptions(R.drawable.img_default_add_shoes));
	}

	public void setAddItemUI(BrandListModle brandList2) {
		// The argument is not read; the call only swaps the image for the add layout, and nothing
		// here swaps them back.
		iv_shoe.setVisibility(View.GONE);
		ll_add.setVisibility(View.VISIBLE);
	}
}
