/*
 * Fills one row of a personal equipment list from a UserEquipModle. A has_retired value of "2"
 * shows the retired background and label; any other value shows the used mileage instead. An
 * add_type of "2" shows the brand name as text, and any other add_type shows a brand icon. The
 * annotated view fields are assigned by a subclass, so setItemUI only works after that binding.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 个人装备列表
 * 
 */
@EViewGroup(R.layout.item_my_shoefalls)
public class UserEquipItem extends LinearLayout{

	@ViewById
	TextView tv_kilo;
	@ViewById
	ImageView iv_shoe;
	@ViewById
	TextView tv_name;
	@ViewById
	ImageView iv_icon;
	@ViewById
	TextView tv_retired_bg;
	@ViewById
	TextView brand_name;
	Context context;

	public UserEquipItem(Context context) {
		super(context);
		this.context = context;
	}
	
	public void setItemUI(UserEquipModle
	        
	         model){
		try {
			// Only the exact string "2" counts as retired; null, empty or any other value takes
			// the in-use branch.
			if (!StringUtils.isEmpty(model.getHas_retired())&&"2".equals(model.getHas_retired())) {
				tv_retired_bg.setVisibility(View.VISIBLE);
				tv_kilo.setText("已退役");
			}else{
				tv_retired_bg.setVisibility(View.GONE);
				tv_kilo.setText("已使用"+StringUtils.m2km(model.getEquip_used_life(), "km"));
			}
			tv_name.setText(model.getEquip_name());
			if ("2".equals(model.getAdd_type())) {
				brand_name.setVisibility(View.VISIBLE);
				iv_icon.setVisibility(View.GONE);
				brand_name.setText(model.getBrand_name());
				// Both branches load equip_img into iv_shoe, but with different display option
				// sets.
				ImageLoader.getInstance().displayImage(model.getEquip_img(),iv_shoe, Options.getShoesListOptions());
			}else{
				brand_name.setVisibility(View.GONE);
				iv_icon.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(model.getBrand_icon(),iv_icon, Options.getMedalOptions());
				ImageLoader.getInstance().displayImage(model.getEquip_img(), iv_shoe,Options.getShoesdefaultOptions());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
