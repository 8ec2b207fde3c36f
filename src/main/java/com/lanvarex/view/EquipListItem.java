/*
 * List cell showing an equipment name with two images loaded by URL: the item picture and its
 * brand icon. setItemUI sets the text at once and starts both loads asynchronously through the
 * shared ImageLoader, each with its own options.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.EquipListModle;
import com.lanvarex.utils.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_shoeshow)
public class EquipListItem extends LinearLayout {

	Context context;

	@ViewById
	TextView tv_name;

	@ViewById
	ImageView iv_icon;

	@ViewById
	ImageView iv_shoe;

	public EquipListItem(Context context) {
		super(context);
		this.context = context;

	}

	public void setItemUI(EquipListModle equipListModle) {
		tv_name.setText(equipListModle.getEquip_name());
		ImageLoader.getInstance().displayImage(equipListModle.getEquip_img(),
				iv_shoe, Options.getShoesdefaultOptions());
		ImageLoader.getInstance().displayImage(equipListModle.getBrand_icon(),
				iv_icon, Options.getMedalOptions());
	}

}
