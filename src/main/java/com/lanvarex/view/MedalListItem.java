/*
 * Shows one medal image. Key 0 shows the not-earned drawable, and key 1 loads the medal's remote
 * image with the medal options. A medal with a null id hides the image and frees its space. The
 * image view must be bound before setItemUI is called.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvarex.bean.MedalModle;
import com.lanvarex.utils.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_medal)
public class MedalListItem extends LinearLayout{

	
	Context context;
	
	@ViewById
	ImageView iv_my_medal_item;
	
	private MedalModle myMedalModels;

	ImageLoader imageLoader;
	DisplayImageOptions options;
	
	public MedalListItem(Context context) {
		super(context);
		this.context = context;
		imageLoader = ImageLoader.getInstance(); 
		options = Options.getMedalOptions();
	}

	public void setItemUI(MedalModle myMedalModels) {
		this.myMedalModels = myMedalModels;
		
		if(myMedalModels.getId()!=null){
			iv_my_medal_item.setVisibility(View.VISIBLE);
			// A key other than 0 or 1 sets no image, so a reused item keeps whatever image it
			// showed before.
			switch (myMedalModels.getKey()) {
			case 0:
				iv_my_medal_item.setImageResource(R.drawable.img_medal_noget);
				break;
			case 1:
				imageLoader.displayImage(this.myMedalModels.getImg(), iv_my_medal_item,options);
				break;
			}
		}else{
			// GONE, unlike INVISIBLE, removes the image from the layout entirely.
			iv_my_medal_item.setVisibility(View.GONE);
		}
		
	}
	
}
