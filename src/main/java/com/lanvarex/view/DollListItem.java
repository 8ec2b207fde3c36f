/*
 * List cell showing one equipment image, with the loading options chosen by how the item was
 * added.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.utils.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_equiplist)
public class DollListItem extends LinearLayout {

	Context context;

	@ViewById
	ImageView iv_shoe;

	public DollListItem(Context context) {
		super(context);
		this.context = context;

	}

	public void setItemUI(UserEquipModle userEquipModle) {
		String imageUrl = userEquipModle.getEquip_img();
		// An add_type of "2" selects the shoes list options, and any other value, null included,
		// selects the default ones. The constant comes first, so a null add_type does not throw.
		if ("2".equals(userEquipModle.getAdd_type())) {
			ImageLoader.getInstance().displayImage(imageUrl, iv_shoe,
					Options.getShoesListOptions());
		} else {
			ImageLoader.getInstance().displayImage(imageUrl, iv_shoe,
					Options.getShoesdefaultOptions());
		}

	}

}
