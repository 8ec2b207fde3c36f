/*
 * Builds the rows of a personal-information form from server field descriptions. Each get method
 * creates one row view and gives it a title and the field alias. It then fills the value from the
 * field's cached content, falling back to a setting's default and then to a fixed value. Most rows
 * take their required and visible flags from the first setting. When settings are null or empty,
 * those steps are skipped and the view keeps its own initial state. The caller adds the returned
 * views to its layout.
 */
package com.lanvarex.wedget.personalInformation;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.lanvarex.bean.SubmittedPersonalInformationModle;
import com.lanvarex.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllApplyView {

	/**
	 * Activity passed to the constructor of every row view built here.
	 */
	private Activity mContext;

	public AllApplyView(Activity context) {
		mContext = context;
	}

	/**
	 * With certain set to 1, the id_card_num field gets a "please confirm" hint instead of the
	 * usual "please enter your" hint, so it can serve as a second, confirming entry. Spaces are
	 * removed from the title only in the hint.
	 */
	public ApplyNormalContentView getInputLayout(SubmittedPersonalInformationModle.Field field,Handler mHandler,int certain) {
		ApplyInputView applyView = new ApplyInputView(mContext,mHandler);
		if(certain ==1 && field.getField_alias().equals("id_card_num")){
			applyView.setTitle(field.getField_title() + " :");
			applyView.setEtHint("请确认"+field.getField_title().replace(" ", ""));
		}else {
			applyView.setTitle(field.getField_title() + " :");
			applyView.setEtHint("请输入您的" + field.getField_title().replace(" ", ""));
		}
		applyView.setFieldName(field.getField_alias());
		applyView.setEt_content(StringUtils.isEmpty(field.getField_cache_content()) ? "":field.getField_cache_content());

		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		if (settings != null && settings.size() > 0) {
			// Only the exact string "1" marks a field required; any other value, including null,
			// gives false. The same rule is used for is_displayed and for required flags
			// throughout this class.
			applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true
					: false);
			if ("1".equals(settings.get(0).getIs_displayed())) {
				applyView.setVisibility(View.VISIBLE);
			} else {
				applyView.setVisibility(View.GONE);
			}
		}

		return applyView;
	}

	/**
	 * Builds a bare ApplyTextView; no title, data or flags are set on it here.
	 */
	public ApplyNormalContentView getTextLayout(String price) {
		ApplyTextView applyView = new ApplyTextView(mContext);

		return applyView;
	}

	public ApplyNormalContentView getSexLayout(SubmittedPersonalInformationModle.Field field) {
		ApplySexView applyView = new ApplySexView(mContext);
		applyView.setTitle("性别：");
		// Male is preselected unless the cached content is 女, and only the required flag is taken
		// from settings.
		applyView.selectMale();
		if ("女".equals(field.getField_cache_content())) {
			applyView.selectFemale();
		}
		applyView.setFieldName(field.getField_alias());
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		if (settings != null && settings.size() > 0) {
			applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true : false);
		}

		return applyView;
	}

	/**
	 * Drop-down row whose options can depend on another field's value. Each setting contributes an
	 * option list keyed by its associated value. assoicateAliasValue selects which setting
	 * supplies the initial content, required flag and visibility.
	 */
	public ApplyNormalContentView getDropDownLayout(SubmittedPersonalInformationModle.Field field,String assoicateAliasValue,Handler mHandler) {
		ApplyDropDownView applyView = new ApplyDropDownView(mContext,mHandler);
		applyView.setTitle(field.getField_title()+" :");
		applyView.setFieldName(field.getField_alias());
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();

		
		if (settings != null && settings.size() > 0) {
			
			// 按关联字段值分组的选项，无关联值的放在 "default" 下
			Map<String, List<String>> allDatas=new HashMap<String, List<String>>();
			List<String> mDatas = null;
			for (int i = 0; i < settings.size(); i++) {
				SubmittedPersonalInformationModle.Setting setting=settings.get(i);
				String associate_alias=setting.getAssociate_field_value();
				List<SubmittedPersonalInformationModle.Item> items = setting.getItems();
				// A new list is made for every setting, so each map entry has its own list. A
				// setting with null items adds no entry, and a later setting with the same key
				// replaces an earlier one. Example: settings {"", [A,B]} and {"X", [C]} give
				// {"default":[A,B], "X":[C]}.
				mDatas = new ArrayList<String>();
				if (items!=null) {
					for (int j = 0; j < items.size(); j++) {
						mDatas.add(items.get(j).getValue());
					}
					if (!StringUtils.isEmpty(associate_alias)) {
						allDatas.put(associate_alias, mDatas);
					}else {
						allDatas.put("default", mDatas);
					}
				}
			}
			
			applyView.setallDatas(allDatas);
			
			// With no associated value, the content goes under the "default" key. It comes from
			// the cache, else from the first setting's default, else "".
			if (StringUtils.isEmpty(assoicateAliasValue)) {
				String defaultContent =field.getField_cache_content();
				if (!StringUtils.isEmpty(defaultContent)) {
					applyView.setContent("default",defaultContent);
				}else {
					applyView.setContent("default",StringUtils.isEmpty(settings.get(0).getDefault_value()) ?"":settings.get(0).getDefault_value());
				}
				applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true : false);
				if ("1".equals(settings.get(0).getIs_displayed())) {
					applyView.setVisibility(View.VISIBLE);
				} else {
					applyView.setVisibility(View.GONE);
				}
			}else {
				
				// Only the first setting whose associated value equals the given one is used. If
				// none matches, no content, required flag or visibility is set.
				for (int i = 0; i < settings.size(); i++) {
					SubmittedPersonalInformationModle.Setting setting=settings.get(i);
					String associate_alias=setting.getAssociate_field_value();
					if (assoicateAliasValue.equals(associate_alias)) {
						String defaultContent =field.getField_cache_content();
						if (!StringUtils.isEmpty(defaultContent)) {
							applyView.setAssociateAliasValue(associate_alias,defaultContent);
						}else {
							applyView.setAssociateAliasValue(associate_alias,StringUtils.isEmpty(settings.get(i).getDefault_value()) ?"":settings.get(i).getDefault_value());
						}
						applyView.setIsRequire("1".equals(settings.get(i).getIs_required()) ? true : false);
						if ("1".equals(settings.get(i).getIs_displayed())) {
							applyView.setVisibility(View.VISIBLE);
						} else {
							applyView.setVisibility(View.GONE);
						}
						break;
					}
				}
			}

		}

		return applyView;
	}

	/**
	 * Options are the match names, and each name maps to a two-element price list: index 0 is
	 * price_in and index 1 is price_out. The first type is preselected. With null or empty types
	 * only the title and the required flag are set.
	 */
	public ApplyDropDownTextView getDropDownTextLayout(List<SubmittedPersonalInformationModle.EventMatchType> evenTypes,String country,Handler mHandler) {
		ApplyDropDownTextView applyView = new ApplyDropDownTextView(mContext,mHandler);
		applyView.setTitle("参赛类型 :");
		if (evenTypes!=null && evenTypes.size()>0) {
			List<String> mDatas=new ArrayList<String>();
			Map<String,List<String>>prices=new HashMap<String, List<String>>();
			for (int i = 0; i < evenTypes.size(); i++) {
				List<String>price=new ArrayList<String>();
				mDatas.add(evenTypes.get(i).getMatch_name());
				price.add(0, evenTypes.get(i).getPrice_in());
				price.add(1, evenTypes.get(i).getPrice_out());
				// A repeated match name appears twice in the option list, but its price entry
				// keeps only the last type's prices.
				prices.put(evenTypes.get(i).getMatch_name(), price);

			}
			Map<String, List<String>> allDatas=new HashMap<String, List<String>>();
			allDatas.put("dawn", mDatas);
			applyView.setmDatas(mDatas);
			applyView.showPrices(true);
			applyView.setPrices(prices);
			applyView.setContent(evenTypes.get(0).getMatch_name());
			applyView.setCountry(country);
		}
		
		// This row is never required, whatever the input.
		applyView.setIsRequire(false);


		return applyView;
	}

	/**
	 * Switch row whose status is "1" only when the chosen source equals "1"; every other value
	 * becomes "0". The cache is checked before the setting default. So a cache of "0" with a
	 * default of "1" gives "0".
	 */
	public ApplySwitchView getSwitchLayout(SubmittedPersonalInformationModle.Field field,Handler mHandler) {
		ApplySwitchView applyView = new ApplySwitchView(mContext,mHandler);
		applyView.setTitle(field.getField_title()+" :");
		applyView.setAlias(field.getField_alias());
		applyView.setFieldName(field.getField_alias());
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		if (settings != null && settings.size() > 0) {
			if (!StringUtils.isEmpty(field.getField_cache_content())) {
				if ("1".equals(field.getField_cache_content())) {
					applyView.setStatus(field.getField_cache_content());
					
				}else {
					applyView.setStatus("0");
				}
			}else if (!StringUtils.isEmpty(settings.get(0).getDefault_value())) {
				if ("1".equals(settings.get(0).getDefault_value())) {
					applyView.setStatus(settings.get(0).getDefault_value());
				}else {
					applyView.setStatus("0");
				}
			}else {
				applyView.setStatus("0");
			}
			applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true : false);
			if ("1".equals(settings.get(0).getIs_displayed())) {
				applyView.setVisibility(View.VISIBLE);
			} else {
				applyView.setVisibility(View.GONE);
			}
		}
		
		return applyView;
	}

	/**
	 * City row with the same precedence: cached content, then the first setting's default, then
	 * "", which the helper turns into its fallback city.
	 */
	public ApplyCityView getCityLayout(SubmittedPersonalInformationModle.Field field,Handler mHandler) {
		ApplyCityView applyView = new ApplyCityView(mContext);
		applyView.setTitle(field.getField_title()+" :");
		applyView.setFieldName(field.getField_alias());
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		
		if (settings != null && settings.size() > 0) {
			if (!StringUtils.isEmpty(field.getField_cache_content())) {
				setCityDefaultValue(applyView,field.getField_cache_content());
			}else if (!StringUtils.isEmpty(settings.get(0).getDefault_value())) {
				setCityDefaultValue(applyView,settings.get(0).getDefault_value());
			}else {
				setCityDefaultValue(applyView,"");
				
			}
			applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true : false);
			if ("1".equals(settings.get(0).getIs_displayed())) {
				applyView.setVisibility(View.VISIBLE);
			} else {
				applyView.setVisibility(View.GONE);
			}
		}

		return applyView;
	}

	/**
	 * Splits on "-": "A-B" gives setCity("A","B") and "A" gives setCity("A",""). "A-B-C" falls
	 * back to 北京市 for both parts. So do "-", where split drops the trailing empty strings and
	 * leaves zero parts, and any empty input.
	 */
	private void setCityDefaultValue(ApplyCityView applyView,String defaultContent) {
		if (!StringUtils.isEmpty(defaultContent)) {
			try {
				String[] ary=defaultContent.split("-");
				if (ary.length==2) {
					applyView.setCity(ary[0],ary[1]);
				}else if (ary.length==1) {
					applyView.setCity(ary[0],"");
				}else {
					applyView.setCity("北京市", "北京市");
				}
			} catch (Exception e) {
				e.printStackTrace();
				applyView.setCity("北京市", "北京市");
			}
		}else {
			applyView.setCity("北京市", "北京市");
		}
		

	}
	
	/**
	 * Date row; without cached content or a setting default it shows 1990-01-01.
	 */
	public ApplyNormalContentView getDateLayout(SubmittedPersonalInformationModle.Field field) {
		ApplyDateView applyView = new ApplyDateView(mContext);
		applyView.setTitle(field.getField_title()+" :");
		applyView.setFieldName(field.getField_alias());
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		
		if (settings != null && settings.size() > 0) {
			if (!StringUtils.isEmpty(field.getField_cache_content())) {
				setDateDefaultValue(applyView,field.getField_cache_content());
			}else if (!StringUtils.isEmpty(settings.get(0).getDefault_value())) {
				setDateDefaultValue(applyView,settings.get(0).getDefault_value());
			}else {
				applyView.setDatas(1990,1,1);
			}
			applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true : false);
			if ("1".equals(settings.get(0).getIs_displayed())) {
				applyView.setVisibility(View.VISIBLE);
			} else {
				applyView.setVisibility(View.GONE);
			}
		}

		return applyView;
	}

	/**
	 * Parses yyyy-MM-dd and adds 1 because Calendar.MONTH starts at 0, so "2000-03-15" gives 2000,
	 * 3, 15. SimpleDateFormat is lenient by default, so "2000-13-01" rolls over to 2001-01-01. Any
	 * parse failure falls back to 1990, 1, 1.
	 */
	private void setDateDefaultValue(ApplyDateView applyView,String defaultValue) {
		try {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
			c.setTime(sf.parse(defaultValue));
			
			int year=c.get(c.YEAR);
			int month=c.get(c.MONTH)+1;
			int day=c.get(c.DATE);
			applyView.setDatas(year, month, day);
		} catch (Exception e) {
			applyView.setDatas(1990,1,1);
		}

	}
	
	/**
	 * Time row; without cached content or a setting default, all three parts are set to 0.
	 */
	public ApplyNormalContentView getTimeLayout(SubmittedPersonalInformationModle.Field field) {
		ApplyTimeView applyView = new ApplyTimeView(mContext);
		applyView.setFieldName(field.getField_alias());
		applyView.setTitle(field.getField_title()+" :");
		applyView.setFieldName(field.getField_alias());
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		
		if (settings != null && settings.size() > 0) {
			if (!StringUtils.isEmpty(field.getField_cache_content())) {
				setTimeDefaultValue(applyView,field.getField_cache_content());
			}else if (!StringUtils.isEmpty(settings.get(0).getDefault_value())) {
				setTimeDefaultValue(applyView,settings.get(0).getDefault_value());
			}else {

				applyView.setDatas(0, 0, 0);
			}
			applyView.setIsRequire("1".equals(settings.get(0).getIs_required()) ? true : false);
			if ("1".equals(settings.get(0).getIs_displayed())) {
				applyView.setVisibility(View.VISIBLE);
			} else {
				applyView.setVisibility(View.GONE);
			}
		}
		
		return applyView;
	}
	
	/**
	 * Fills the three slots from the right: "5" gives (0,0,5), "08:30" gives (0,8,30) and "1:2:3"
	 * gives (1,2,3). A non-numeric part throws NumberFormatException, which is caught and gives
	 * (0,0,0). Four or more parts set nothing.
	 */
	private void setTimeDefaultValue(ApplyTimeView applyView,String defaultValue) {
		try {
			String[] timeAry=defaultValue.split(":");
			if (timeAry.length ==1) {
				applyView.setDatas(0,0,Integer.parseInt(timeAry[0]));
			} else if (timeAry.length ==2) {
				applyView.setDatas(0,Integer.parseInt(timeAry[0]),Integer.parseInt(timeAry[1]));
			} else if (timeAry.length ==3) {
				applyView.setDatas(Integer.parseInt(timeAry[0]),Integer.parseInt(timeAry[1]),Integer.parseInt(timeAry[2]));
			}
			
		} catch (Exception e) {
			applyView.setDatas(0, 0, 0);
			
		}
		
		
	}

	/**
	 * Protocol row, never marked required; the whole field is handed to the view, and no settings
	 * are read here.
	 */
	public ApplyNormalContentView getProtocolLayout(SubmittedPersonalInformationModle.Field field) {
		ApplyProtocolView applyView = new ApplyProtocolView(mContext);
		applyView.setIsRequire(false);
		applyView.setFieldName(field.getField_alias());
		applyView.setDatas(field);

		return applyView;
	}

}
