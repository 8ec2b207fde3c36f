/*
 * Builds an event sign-up form at run time from a field definition fetched from a server, checks
 * what the user enters, and posts it back. Loading starts in initViews and runs on a background
 * thread; getResult then parses the reply on the UI thread, and checkType builds one widget per
 * field into sectionLinearLayout. checkType also indexes the widgets in lines and the field
 * definitions in alias_fields. The widgets report edits through mHandler, which uses each field's
 * associate alias to update the fields that depend on it. btn_submit checks every entry in lines
 * with checkFieldValue and collects the accepted values, then submitPersonalInformation posts them
 * and submitResult decides whether to open the payment screen or close.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.SubmittedPersonalInformationModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.SubmittedPersonalInformationJson;
import com.lanvarex.utils.GroupComparator;
import com.lanvarex.utils.ScreenUtils;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lanvarex.wedget.personalInformation.AllApplyView;
import com.lanvarex.wedget.personalInformation.ApplyDateView;
import com.lanvarex.wedget.personalInformation.ApplyDropDownTextView;
import com.lanvarex.wedget.personalInformation.ApplyDropDownView;
import com.lanvarex.wedget.personalInformation.ApplyInputView;
import com.lanvarex.wedget.personalInformation.ApplyLineLongView;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.ApplyLineView;
import com.lanvarex.wedget.personalInformation.ApplyNormalContentView;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * personal information display layout
 */
@EActivity(R.layout.activity_submitted_personal_information)
public class ActivitySubmittedPersonalInformation extends BaseActivity {
	/**
	 * Prefix for log messages. The trailing space keeps it apart from the text that follows it.
	 */
	private static final String TAG = "ActivitySubmittedPersonalInformation ";
	/**
	 * Set to the current instance in initViews, so it holds the most recently shown form screen.
	 */
	public static Activity activity;
	@ViewById
	FrameLayout top_head_container;
	@ViewById TextView title_recent;
	@ViewById LinearLayout line_personal_information;
	@ViewById RelativeLayout rel_protocol;
	@ViewById TextView tv_protocol;
	@ViewById Button btn_protocol;
	@ViewById Button btn_submit;

	/**
	 * Event id sent with the request that loads the form definition.
	 */
	@Extra
	int event_id;
	/**
	 * A value above zero switches to edit mode: a different button label, the update URL, an extra
	 * event_m_id parameter and a forced redirect to payment.
	 */
	@Extra
	int event_m_id;
	/**
	 * When not empty, overrides the text the match-type dropdown starts with.
	 */
	@Extra
	String matchTypeName;
	/**
	 * Container that receives every generated row. getResult attaches it to
	 * line_personal_information only after checkType finishes.
	 */
	private LinearLayout sectionLinearLayout;
	/**
	 * Bottom margin of the section in pixels, computed in init from the dp value below.
	 */
	private int sectionDistance;
	private int sectionDistanceValue = 25;
	/**
	 * Selected match-type id, or -1 while none is known. getResult sets it from the model and
	 * setMatchType changes it; submitPersonalInformation refuses to post while it is -1.
	 */
	private int eventTypeKey = -1;
	/**
	 * field_type values that checkType compares against to choose which widget to build.
	 */
	private static final String datepicker = "datepicker";
	private static final String timepicker = "timepicker";
	private static final String switchButton = "switchbutton";
	private static final String radio = "radio";
	private static final String checkBox = "checkbox";
	private static final String input = "input";
	private static final String select = "select";
	private static final String citypicker = "citypicker";
	private static final String textarea = "text";
	/**
	 * Name of the request parameter that carries eventTypeKey for a new sign-up.
	 */
	private static final String event_m_type = "event_m_type";
	private static final String protocol = "protocol";
	/**
	 * Field aliases that get special handling in checkType, mHandler and btn_submit.
	 */
	private static final String alias_id_card_num = "id_card_num";
	private static final String alias_birthday = "birthday";
	private static final String alias_name = "name";
	private static final String alias_sex = "sex";
	private static final String alias_english_name = "english_name";
	private static final String alias_english_first_name = "english_first_name";
	private static final String alias_contry  = "country";
	/**
	 * check_rule values that checkRule recognises. Any other rule passes.
	 */
	private static final String rule_id_card_num  = "ID_CARD_NUM";
	private static final String rule_name_check_rule  = "NAME_CHECK_RULE";
	private static final String rule_numeric  = "NUMERIC";
	private static final String rule_mobile_phone  = "MOBILE_PHONE";
	private static final String rule_email  = "EMAIL";
	private static final String rule_passport  = "PASSPORT_CHECK_RULE";
	private SubmittedPersonalInformationModle personalInformationModle;
	/**
	 * Extra ID-number input, built only for the id_card_num input field. Its content must equal
	 * the main ID line, and this is checked both on input and on submit.
	 */
	private ApplyInputView input_idcardnum;
	/**
	 * Match-type dropdown. It is created at the protocol field if the form has one, otherwise
	 * after all groups.
	 */
	private ApplyDropDownTextView matchTypeView;
	private AllApplyView allApplyView;
	/**
	 * Alias to widget for every field that produced a widget. It is cleared and refilled by
	 * checkType, and btn_submit iterates it.
	 */
	public Map<String, ApplyNormalContentView> lines = new HashMap<String, ApplyNormalContentView>();
	/**
	 * Alias to field definition for every field with a non-null type, including fields that got no
	 * widget, such as radio fields other than sex.
	 */
	public Map<String, SubmittedPersonalInformationModle.Field> alias_fields = new HashMap<String, SubmittedPersonalInformationModle.Field>();
	public HashMap<String, Boolean> mustAcceptMap = new HashMap<String, Boolean>();
	/**
	 * Submit payload built by btn_submit and sent as JSON in the data parameter.
	 */
	public Map<String, String> values = new HashMap<String, String>();
	@AfterInject
	void init() {
		// The progress bar started here is stopped by getResult on success or by
		// loadPersonalInformationFailure.
		ProgressDialogUtil.startProgressBar(this, "");
		sectionDistance = ScreenUtils.dip2px(this, sectionDistanceValue);
		// Factory that builds each kind of field widget.
		allApplyView = new AllApplyView(this);
	}
	@AfterViews
	void initViews(){
		activity = this;
		title_recent.setText("个人信息");
		top_head_container.setVisibility(View.VISIBLE);
		sectionLinearLayout = getSectionLayoutUI();
		loadData(getPersonalInformationUrl(), -1);
		// Edit mode and new sign-up use different button labels.
		if(event_m_id > 0) {
			btn_submit.setText("确定修改");
		}else {
			btn_submit.setText("立即报名");
		}

	}
	/**
	 * Without a network connection, the failure handler stops the progress bar and shows the
	 * no-network message instead of requesting.
	 */
	private void loadData(String url, int event_type) {
		if(hasNetWork()) {
			getPersonalInformation(url, event_type);
		}else {
			loadPersonalInformationFailure(Url.no_network);
		}
	}
	@UiThread
	void loadPersonalInformationFailure(String msg) {
		ProgressDialogUtil.stopProgressBar();
		showShortToast(msg != null?msg:Url.error_load);
	}
	@Background
	void getPersonalInformation(String url, int event_type){
		try {
			SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = sp.getString("data_token", "");
			String user_id = sp.getString("data_userId", "");
			NameValuePair nameValuePair1 = new BasicNameValuePair("event_id", event_id+"");
			NameValuePair nameValuePair2 = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePair3 = new BasicNameValuePair("token", token);
			String result = HttpUtil.postByHttpClient(this, url, nameValuePair1, nameValuePair2, nameValuePair3);
			Log.i("dawn", TAG+"load submitted personal information url = "+url+" event_id = "+event_id+" user_id = "+user_id);
			Log.i("dawn", TAG+"获取 = "+result);
			if(!StringUtils.isEmpty(result)) {
				getResult(result, event_type);
			}else {
				loadPersonalInformationFailure(Url.error_result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadPersonalInformationFailure(Url.error_json);
		}
	}
	@UiThread
	void getResult(String result, int event_type) {
		personalInformationModle = SubmittedPersonalInformationJson.instance(this).readJsonPersonalInformationModle(result);
		if(personalInformationModle == null) {
			String message = SubmittedPersonalInformationJson.instance(this).message;
			Log.e("dawn", TAG+"submittedPersonalInformationModles message = "+message);
			loadPersonalInformationFailure(message);
		}else {
			eventTypeKey = personalInformationModle.getEvent_m_id();
			try {
				checkType();
				// The section is attached only after building succeeds, so a failed build does not
				// show half a form.
				line_personal_information.addView(sectionLinearLayout);
				ProgressDialogUtil.stopProgressBar();
			} catch (Exception e) {
				e.printStackTrace();
				loadPersonalInformationFailure(Url.error_json);
			}
		}
	}
	/**
	 * Clears both containers and both maps first, so running it again does not duplicate rows.
	 * Groups are sorted with GroupComparator. Each group gets a divider, a long line, then one row
	 * per field followed by a separator.
	 */
	private void checkType() throws Exception{
		line_personal_information.removeAllViews();
		sectionLinearLayout.removeAllViews();
		lines.clear();
		alias_fields.clear();
		List<SubmittedPersonalInformationModle.Group> groups = personalInformationModle.getGroups();
		GroupComparator comparator = new GroupComparator();
		if(groups != null) {
			Collections.sort(groups, comparator);
			for(int i = 0; i < groups.size(); i++) {
				SubmittedPersonalInformationModle.Group group  = groups.get(i);
				String groupTitle = group.getGroup_title();
				// The divider's title and star stay hidden unless the group has a title.
				View view_divider = LayoutInflater.from(this).inflate(R.layout.view_personal_divider, null);
				if(!StringUtils.isEmpty(groupTitle)) {
					TextView tv_title = (TextView) view_divider.findViewById(R.id.tv_title);
					ImageView iv_star = (ImageView) view_divider.findViewById(R.id.iv_need);
					tv_title.setVisibility(View.VISIBLE);
					tv_title.setText(groupTitle);
					iv_star.setVisibility(View.VISIBLE);
				}
				sectionLinearLayout.addView(view_divider);
				sectionLinearLayout.addView(new ApplyLineLongView(this));
				List<SubmittedPersonalInformationModle.Field> fields = group.getFields();
				if(fields != null) {
					for(int j = 0; j < fields.size(); j++) {
						SubmittedPersonalInformationModle.Field field = fields.get(j);
						String field_type = field.getField_type();
						String field_alias = field.getField_alias();
						ApplyNormalContentView applyNormalContentView = null;
						// Fields with a null type are skipped entirely and are not registered in
						// alias_fields.
						if(field_type != null) {
							// Registered before the widget is built, because getValueFromAlias
							// looks up this alias to find its associate when the dropdown below is
							// created.
							alias_fields.put(field_alias, field);
							if(select.equals(field_type)) {
								// The dropdown receives the current value of its associate chain,
								// so it can match an earlier field's selection.
								applyNormalContentView = allApplyView.getDropDownLayout(field, getValueFromAlias(field_alias, ""), mHandler);
							}else if(input.equals(field_type)) {
								// For the ID-number field, the view built with last argument 0 is
								// added first as input_idcardnum. The view built with 1 becomes
								// the main line.
								if(alias_id_card_num.equals(field_alias)) {
									input_idcardnum = (ApplyInputView) allApplyView.getInputLayout(field, mHandler, 0);
									sectionLinearLayout.addView(input_idcardnum);
									sectionLinearLayout.addView(new ApplyLineView(this));
								}
								applyNormalContentView = allApplyView.getInputLayout(field, mHandler, 1);
							}else if(protocol.equals(field_type)) {
								// Seeds the match-type view with the country row's content. If the
								// country row is not built yet, lines.get returns null and the
								// catch falls back to the fixed default country. This happens, for
								// example, when country sits in a later group.
								List<SubmittedPersonalInformationModle.EventMatchType> matchTypes = personalInformationModle.getEvent_match_types();
								try {
									matchTypeView	= allApplyView.getDropDownTextLayout(matchTypes, lines.get(alias_contry).getContent(),  mHandler);
								} catch (Exception e) {
									e.printStackTrace();
									matchTypeView	= allApplyView.getDropDownTextLayout(matchTypes, "中国",  mHandler);
								}
								if(!StringUtils.isEmpty(matchTypeName)) {
									matchTypeView.setContent(matchTypeName);
								}
								sectionLinearLayout.addView(matchTypeView);
								// The protocol layout is not put into lines, so it is neither
								// checked nor submitted.
								sectionLinearLayout.addView(allApplyView.getProtocolLayout(field));
							}else if(radio.equals(field_type)) {
								// Only the sex radio gets a widget; other radio fields stay in
								// alias_fields without a row.
								if(alias_sex.equals(field_alias)) {
									applyNormalContentView = allApplyView.getSexLayout(field);
								}
							}else if(datepicker.equals(field_type)) {
								applyNormalContentView = allApplyView.getDateLayout(field);
							}else if(timepicker.equals(field_type)) {
								applyNormalContentView = allApplyView.getTimeLayout(field);
							}else if(switchButton.equals(field_type)) {
								applyNormalContentView = allApplyView.getSwitchLayout(field, mHandler);
							}else if(citypicker.equals(field_type)) {
								applyNormalContentView = allApplyView.getCityLayout(field, mHandler);
							}
							if(applyNormalContentView != null) {
								sectionLinearLayout.addView(applyNormalContentView);
								// The last field of a group is followed by a long line and every
								// other field by a short one.
								if(j == fields.size() - 1) {
									sectionLinearLayout.addView(new ApplyLineLongView(this));
								}else {
									sectionLinearLayout.addView(new ApplyLineView(this));
								}
								// Registered here so that rows built later can resolve this alias
								// as their associate.
								lines.put(field_alias, applyNormalContentView);
								try {
									// Sets the starting required and visible state from the
									// current chain value. Exceptions are swallowed so one bad
									// field does not stop the build.
									String associate_value = getValueFromAlias(field_alias, "");
									setDisplayRequest(applyNormalContentView, field, associate_value);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}else {
					// A group with a null field list reports a failure, but the loop still
					// continues with the next group.
					loadPersonalInformationFailure(Url.error_result);
				}
			}
			// No protocol field created the match-type view, so it is appended after all groups.
			if(matchTypeView == null) {
				List<SubmittedPersonalInformationModle.EventMatchType> matchTypes = personalInformationModle.getEvent_match_types();
				try {
					matchTypeView	= allApplyView.getDropDownTextLayout(matchTypes, lines.get(alias_contry).getContent(),  mHandler);
				} catch (Exception e) {
					e.printStackTrace();
					matchTypeView	= allApplyView.getDropDownTextLayout(matchTypes, "中国",  mHandler);
				}
				if(!StringUtils.isEmpty(matchTypeName)) {
					matchTypeView.setContent(matchTypeName);
				}
				sectionLinearLayout.addView(matchTypeView);
				sectionLinearLayout.addView(new ApplyLineLongView(this));
			}
		}else {
			// With null groups, getResult still attaches the empty section.
			loadPersonalInformationFailure(Url.error_result);
		}
	}
	/**
	 * Collects every alias that depends, directly or through other fields, on the given alias.
	 * Direct dependents come first, then each one's own dependents in turn. Example: if city
	 * associates to province and district to city, asking for province returns [city, district].
	 * Order among siblings follows HashMap iteration. An empty alias or an empty map gives an
	 * empty list.
	 */
	private List<String> getAliassFromAlias(String alias) {
		List<String> aliass = new ArrayList<String>();
		if(alias_fields == null || alias_fields.size() == 0 || StringUtils.isEmpty(alias)) {
			return aliass;
		}
		List<String> ary = new ArrayList<String>();
		for(Map.Entry<String, SubmittedPersonalInformationModle.Field> entry:alias_fields.entrySet()){
			String key = entry.getKey();
			SubmittedPersonalInformationModle.Field field = alias_fields.get(key);
			if(field != null) {
				String associate_alias = field.getAssociate_field_alias();
				if(alias.equals(associate_alias)) {
					ary.add(key);
				}
			}
		}
		if(ary != null && ary.size() > 0){
			aliass.addAll(ary);
			for(int i = 0; i < ary.size(); i++) {
				aliass.addAll(getAliassFromAlias(ary.get(i)));
			}
		}
		return aliass;
	}
	/**
	 * Only dropdown rows are refreshed. Their associate value is recomputed from the rows' current
	 * contents.
	 */
	private void refreshView(String alias, String alias_value) {
		ApplyNormalContentView applyNormalContentView = lines.get(alias);
		if(applyNormalContentView instanceof ApplyDropDownView) {
			((ApplyDropDownView) applyNormalContentView).setAssociateAliasValue(getValueFromAlias(alias, ""));
		}
	}
	/**
	 * Re-evaluates visibility and required state for each listed alias against the same status
	 * value. For indirect dependents this is the changed field's content, not their own chain
	 * value.
	 */
	private void setSwitchAssociate(List<String> ary, String status) {
		if(lines == null || lines.size() == 0 || ary == null || ary.size() == 0) {
			return;
		}
		for(int i = 0; i < ary.size(); i++){
			ApplyNormalContentView applyNormalContentView = lines.get(ary.get(i));
			SubmittedPersonalInformationModle.Field field = alias_fields.get(ary.get(i));
			setDisplayRequest(applyNormalContentView, field, status);
		}
	}
	/**
	 * Uses the first setting whose associate_field_value equals associateValue. When nothing
	 * matches, or associateValue is empty, settings[0] acts as the default. Example: with settings
	 * [A, B for "X"], the value "X" selects B and "Y" selects A. With no settings the row is left
	 * as it is.
	 */
	private void setDisplayRequest(ApplyNormalContentView applyNormalContentView, SubmittedPersonalInformationModle.Field field, String associateValue) {
		if(applyNormalContentView == null || field == null) {
			return;
		}
		List<SubmittedPersonalInformationModle.Setting> settings	= field.getSettings();
		if(settings != null &&settings.size() > 0) {
			if(!StringUtils.isEmpty(associateValue)) {
				boolean hasAssociateValue = false;
				for(int j = 0; j < settings.size(); j++) {
					SubmittedPersonalInformationModle.Setting setting = settings.get(j);
					String associate_alias = setting.getAssociate_field_value();
					if(associateValue.equals(associate_alias)) {
						setItemDisplayRequest(applyNormalContentView, settings.get(j).getIs_required(), settings.get(j).getIs_displayed());
						return;
					}
				}
				// Reached only when no setting matched, because a match returns early.
				if(!hasAssociateValue) {
					setItemDisplayRequest(applyNormalContentView, settings.get(0).getIs_required(), settings.get(0).getIs_displayed());
				}
			}else {
				setItemDisplayRequest(applyNormalContentView, settings.get(0).getIs_required(), settings.get(0).getIs_displayed());
			}
		}
	}

	/**
	 * Only "1" means required or displayed. Any other value, including null, gives not required
	 * and GONE, so the row takes no space.
	 */
	private void setItemDisplayRequest(ApplyNormalContentView applyNormalContentView, String isRequest, String disPlay) {
		applyNormalContentView.setIsRequire("1".equals(isRequest)?true:false);
		if("1".equals(disPlay)) {
			applyNormalContentView.setVisibility(View.VISIBLE);
		}else {
			applyNormalContentView.setVisibility(View.GONE);
		}
	}
	/**
	 * Turns the chosen match name into its id and stores it in eventTypeKey and in the model. If
	 * there is no model, the name is empty, or no name matches, it shows a failure instead.
	 */
	private void setMatchType(String matchTypeStr) {
		if(personalInformationModle == null || StringUtils.isEmpty(matchTypeStr)) {
			submitPersonalInformationFailure("未获取到赛事类型");
			return;
		}
		List<SubmittedPersonalInformationModle.EventMatchType> eventMatchTypes	= personalInformationModle.getEvent_match_types();
		if(eventMatchTypes != null && eventMatchTypes.size() > 0) {
			for(int i = 0; i < eventMatchTypes.size(); i++) {
				String eventMatchStr = eventMatchTypes.get(i).getMatch_name();
				if(matchTypeStr.equals(eventMatchStr)) {
					eventTypeKey = eventMatchTypes.get(i).getMatch_id();
					personalInformationModle.setEvent_m_id(eventTypeKey);
					return;
				}
			}
		}else {
			submitPersonalInformationFailure("未获取到赛事类型");
			return;
		}
		submitPersonalInformationFailure("未获取到赛事类型");
	}
	/**
	 * Message codes that field widgets send to mHandler. Each message's obj is a Bundle with
	 * "alias" and "content".
	 */
	private static final int drop_down = 256*256+1;
	private static final int input_edit = 256*256+2;
	private static final int switch_button = 256*256+3;
	private static final int drop_down_text = 256*256+4;
	/**
	 * Created by the field initializer on the thread that constructs the activity, the main
	 * thread, so handleMessage may change views directly.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case drop_down:
					Log.i("dawn", TAG+"drop down");
					Bundle bundle1 = (Bundle) msg.obj;
					String alias1 = bundle1.getString("alias");
					String content = bundle1.getString("content");
					// A country change also updates the match-type view, using the default country
					// when the new content is empty.
					if(alias_contry.equals(alias1)) {
						if(matchTypeView != null) {
							matchTypeView.setCountry(StringUtils.isEmpty(content)?"中国":content);
						}
					}
					// A dropdown change refreshes dependent dropdowns, then re-evaluates
					// visibility for every dependent.
					List<String> aliass = getAliassFromAlias(alias1);
					for(int i = 0; i < aliass.size(); i++) {
						refreshView(aliass.get(i), bundle1.getString("content"));
					}
					setSwitchAssociate(aliass, content);
					break;
				case input_edit:
					Log.i("dawn", TAG+"input");
					Bundle bundle2 = (Bundle) msg.obj;
					String alias2 = bundle2.getString("alias");
					String idcardNumContent = bundle2.getString("content");
					if(StringUtils.isEmpty(alias2)) {
						Log.e("dawn", TAG+" input lose focus alias == null");
						return;
					}
					if(alias_fields == null || alias_fields.size() == 0) {
						Log.e("dawn", TAG+"alias_fields == null");
						return;
					}
					SubmittedPersonalInformationModle.Field field = alias_fields.get(alias2);
					if(field == null) {
						Log.e("dawn", TAG+"field == null");
						return;
					}
					// For fields other than the ID number, only a failed required check ("2") or
					// an invalid optional value ("5") produces a toast. An empty value under "2"
					// gets the not-empty message.
					if(!alias_id_card_num.equals(alias2)) {//非证件号码时判断
						try {
							String checkResult = checkFieldValue(alias2, field, lines.get(alias2));
							String name = field.getField_title();
							if("2".equals(checkResult)) {
								if(StringUtils.isEmpty(idcardNumContent)) {
									showShortToast(name+" 不能为空");
								}else {
									Log.e("dawn", TAG+"alias = "+alias2+" content = "+idcardNumContent);
									showShortToast(name+" 不符合要求");
								}
							}else if("5".equals(checkResult)) {
								Log.e("dawn", TAG+"alias = "+alias2+" content = "+idcardNumContent);
								showShortToast(name+" 不符合要求");
							}else {
								return;
							}
						}catch (Exception e) {
							e.printStackTrace();
						}
						return;
					}
					// The ID-number check is skipped while either copy is empty, so no mismatch
					// warning appears before both are filled.
					try {//身份证号码时判断时候一致
						String idcardNumContent1 = lines.get(alias2).getContent();
						String idcardNumContent2 = input_idcardnum.getContent();
						if(StringUtils.isEmpty(idcardNumContent1) || StringUtils.isEmpty(idcardNumContent2)) {
							return;
						}
						Log.i("dawn", TAG+"idcardNumContent1 = "+idcardNumContent1+" idcardNumContent2"+idcardNumContent2);
						if(!idcardNumContent1.equals(idcardNumContent2)) {
							showShortToast("两次证件号输入不一致");
							return;
						}
						String associate_value = getValueFromAlias(alias2, "");
						// The format and birthday steps run only when the associate chain value is
						// the ID-card type name.
						if("身份证".equals(associate_value)) {//检测身份证号码格式是否正确
							if(!checkContent(alias_id_card_num, idcardNumContent2)) {
								return;
							}
							// Characters 7–14 of the ID number hold the birth date. For an ID
							// whose characters 7–14 are 19900307, the birthday row is set to 1990,
							// 3, 7.
							String id_card_numStr = idcardNumContent2.substring(6, 14);
							String id_card_num_2 = id_card_numStr.substring(0, 2);
							// Accepting only a 19 or 20 prefix keeps other digits from being read
							// as a year.
							if("19".equals(id_card_num_2) || "20".equals(id_card_num_2)) {
								if(lines != null && lines.get(alias_birthday) != null) {
									ApplyNormalContentView applyBirthday = lines.get(alias_birthday);
									if(applyBirthday instanceof ApplyDateView) {
										try {
											((ApplyDateView) applyBirthday).setDatas(Integer.parseInt(id_card_numStr.substring(0, 4)), 
												Integer.parseInt(id_card_numStr.substring(4, 6)), Integer.parseInt(id_card_numStr.substring(6, 8)));
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				// A switch change re-evaluates its dependents, using the switch content as the
				// associate value.
				case switch_button:
					Log.i("dawn", TAG+"switch button");
					Bundle bundle3 = (Bundle) msg.obj;
					String alias3 = bundle3.getString("alias");
					String alias_value3 = bundle3.getString("content");
					List<String> aliass3 = getAliassFromAlias(alias3);
					setSwitchAssociate(aliass3, alias_value3);
					break;
				// Choosing a match type looks up its id through setMatchType.
				case drop_down_text:
					Log.i("dawn", TAG+"drop down text select");
					Bundle bundle4 = (Bundle) msg.obj;
					String alias4 = bundle4.getString("alias");
					String content4 = bundle4.getString("content");
					setMatchType(content4);
					break;
				default:
					break;
			}
		}
	};
	@Click
	void top_head_container(View v) {
		doBack(v);
	}
	@Click
	void btn_submit(View v) {
		ProgressDialogUtil.startProgressBar(this, "");
		if(personalInformationModle == null) {
			submitPersonalInformationFailure("没有赛事");
			Log.e("dawn", TAG+"personal information models = null");
			return;
		}
		if(personalInformationModle == null || personalInformationModle.getEvent_match_types() == null || personalInformationModle.getEvent_match_types().size() == 0) {
			submitPersonalInformationFailure("没有赛事类型");
			return;
		}
		// Clearing the payload stops entries from an earlier failed attempt from being sent.
		values.clear();//清除旧的数据
		if(input_idcardnum != null && StringUtils.isEmpty(input_idcardnum.getContent())) {
			input_idcardnum.setETFocus();
			submitPersonalInformationFailure("证件号码不能为空");
			return;
		}
		ApplyNormalContentView applyIdCardNum = lines.get(alias_id_card_num);
		if(applyIdCardNum != null && applyIdCardNum instanceof ApplyInputView) {
			if(StringUtils.isEmpty(applyIdCardNum.getContent())) {
				((ApplyInputView) applyIdCardNum).setETFocus();
				submitPersonalInformationFailure("证件号码不能为空");
				return;
			}
			if(!applyIdCardNum.getContent().equals(input_idcardnum.getContent())) {
				Log.i("dawn", "apply id card = "+applyIdCardNum.getContent()+" input id card = " + input_idcardnum.getContent());
				((ApplyInputView) applyIdCardNum).setETFocus();
				submitPersonalInformationFailure("两次证件号码不同");
				return;
			}
		}
		ApplyNormalContentView applyName = lines.get(alias_name);
		ApplyNormalContentView applyEnglishName = lines.get(alias_english_name);
		ApplyNormalContentView applyEnglishFirstName = lines.get(alias_english_first_name);
		// With the Chinese name row and both English rows present, the Chinese name or both
		// English parts must be filled. With only the Chinese name row, it is required. Without
		// it, both English parts are required. Name rows are added to values here because
		// checkFieldValue returns "7" for them.
		if(applyName != null) {
			if(applyEnglishName == null || applyEnglishFirstName == null) {
				if(StringUtils.isEmpty(applyName.getContent())) {
					submitPersonalInformationFailure("姓名不能为空");
					return;
				}
				values.put(alias_name, StringUtils.isEmpty(applyName.getContent())?"":applyName.getContent());
			}else {
				if(StringUtils.isEmpty(applyName.getContent()) && (StringUtils.isEmpty(applyEnglishName.getContent()) || StringUtils.isEmpty(applyEnglishFirstName.getContent()))) {//中文名和英文名都为空
					submitPersonalInformationFailure("中文姓名和英文名至少填一项");
					return;
				}else {
					values.put(alias_name, StringUtils.isEmpty(applyName.getContent())?"":applyName.getContent());
					values.put(alias_english_name, StringUtils.isEmpty(applyEnglishName.getContent())?"":applyEnglishName.getContent());
					values.put(alias_english_first_name, StringUtils.isEmpty(applyEnglishFirstName.getContent())?"":applyEnglishFirstName.getContent());
				}
			}
		}else {
			if(applyEnglishName != null && applyEnglishFirstName != null) {
				if(StringUtils.isEmpty(applyEnglishFirstName.getContent())) {
					submitPersonalInformationFailure("英文姓不能为空");
					return;
				}else{
					if(StringUtils.isEmpty(applyEnglishName.getContent())) {
						submitPersonalInformationFailure("英文名不能为空");
						return;
					}else {
						values.put(alias_english_name, applyEnglishName.getContent());
						values.put(alias_english_first_name, applyEnglishFirstName.getContent());
					}
				}
			}
		}
		// Codes "1" and "4" keep the value. "3" (optional and empty), "6" (hidden) and "7" (name)
		// are skipped. "8" aborts. Anything else focuses the input and reports empty or invalid.
		// HashMap order decides which error appears first, not the order on screen.
		for(Map.Entry<String, ApplyNormalContentView> entry:lines.entrySet()){
			String key = entry.getKey().toString();
			ApplyNormalContentView value = entry.getValue();
			Log.i("dawn", TAG+"key = "+key+" value = " + value.getContent());
			try {
				SubmittedPersonalInformationModle.Field field = alias_fields.get(key);
				
				String checkResult = checkFieldValue(key, field, value);
				if("1".equals(checkResult) || "4".equals(checkResult)) {
					values.put(key, value.getContent());
				}else if("3".equals(checkResult) || "6".equals(checkResult) || "7".equals(checkResult)) {
					continue;
				}else if("8".equals(checkResult)) {
					submitPersonalInformationFailure("获取的"+field.getField_title()+"数据错误");
					return;
				}else {
					if(value instanceof ApplyInputView) {
						((ApplyInputView) value).setETFocus();
					}
					if(StringUtils.isEmpty(value.getContent())) {
						submitPersonalInformationFailure(field.getField_title()+"不能为空");
					}else {
						submitPersonalInformationFailure(field.getField_title()+"不符合要求");
					}
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				submitPersonalInformationFailure("解析错误");
				return;
			}
		}

		Log.i("dawn", TAG+"personal information lines size = "+lines.size());
		if(event_m_id > 0) {
			submitPersonalInformation(Url.event_updatesignup, values);
		}else {
			submitPersonalInformation(submitPersonalInformationUrl(), values);
		}
	}
	/**
	 * Result codes: "1" required and valid; "2" required and empty or invalid, since checkContent
	 * rejects empty; "3" optional, shown and empty; "4" optional and valid; "5" optional and
	 * invalid; "6" hidden; "7" name fields; "8" a chain value that no setting matches. A null
	 * settings list throws to the caller.
	 */
	private String checkFieldValue(String alias, SubmittedPersonalInformationModle.Field field, ApplyNormalContentView applyNormalContentView) throws Exception{//判断值是否符合规则
		if("name".equals(alias) || "english_first_name".equals(alias) || "english_name".equals(alias)) {
			return "7";
		}
		List<SubmittedPersonalInformationModle.Setting> settings	= field.getSettings();
		String assoicateAliasValue = getValueFromAlias(alias, "");
		// Selects the setting for a non-empty chain value the same way setDisplayRequest does,
		// except that a miss returns "8" instead of falling back to settings[0].
		if(!StringUtils.isEmpty(assoicateAliasValue)) {
			for(int j = 0; j < settings.size(); j++) {
				SubmittedPersonalInformationModle.Setting setting = settings.get(j);
				String associate_alias = setting.getAssociate_field_value();
				if(assoicateAliasValue.equals(associate_alias)) {//符合当前的某个规则//是否必填
					if("1".equals(settings.get(j).getIs_required())) {
						if(checkContent(alias, applyNormalContentView.getContent())) {//内容是否符合规定
							return "1";
						}else {
							return "2";
						}
					}else {//不是必填的
						if("1".equals(settings.get(j).getIs_displayed())) {//是否显示
							if(StringUtils.isEmpty(applyNormalContentView.getContent())) {//内容是否为空
								return "3";
							}else {
								if(checkContent(alias, applyNormalContentView.getContent())) {//内容是否符合规定
									return "4";
								}else {
									return "5";
								}
							}
						}else {//隐藏
							return "6";//该值被隐藏
						}
					}
				}
			}
			return "8";//获取的数据错误
		}else {
			if("1".equals(settings.get(0).getIs_required())) {
				if(checkContent(alias, applyNormalContentView.getContent())) {//内容是否符合规定
					return "1";
				}else {
					return "2";
				}
			}else {//不是必填的
				if("1".equals(settings.get(0).getIs_displayed())) {//是否显示
					if(StringUtils.isEmpty(applyNormalContentView.getContent())) {//内容是否为空
						return "3";
					}else {
						if(checkContent(alias, applyNormalContentView.getContent())) {//内容是否符合规定
							return "4";
						}else {
							return "5";
						}
					}
				}else {//隐藏
					return "6";//该值被隐藏
				}
			}
		}
	}//判断值是否符合规则
	/**
	 * Empty content and unknown aliases fail. Non-input field types always pass. An input without
	 * an associate alias uses settings[0]'s rule. With an associate alias, an empty chain value
	 * fails, a matching setting's rule is applied, and missing settings or no match pass.
	 */
	private boolean checkContent(String alias, String content) {
		if(alias_fields == null || alias_fields.size() == 0 || StringUtils.isEmpty(content)) {
			return false;
		}
		SubmittedPersonalInformationModle.Field field = alias_fields.get(alias);
		if(field == null) {
			return false;
		}
		String field_type = field.getField_type();
		if(!input.equals(field_type)) {
			return true;
		}
		String associate_field_alias = field.getAssociate_field_alias();
		String rule = null;
		if(StringUtils.isEmpty(associate_field_alias)) {
			List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
			if(settings != null && settings.size() > 0) {
				rule = settings.get(0).getCheck_rule();
				Log.i("dawn", TAG+" rule = "+rule);
				return checkRule(rule, content);
			}else {
				Log.e("dawn", TAG+"没有规则等限制");
				return true;
			}
		}
		String associate_value = getValueFromAlias(alias, "");
		Log.i("dawn", TAG+"associate_value = "+associate_value);
		if(StringUtils.isEmpty(associate_value)) {
			return false;
		}
		List<SubmittedPersonalInformationModle.Setting> settings = field.getSettings();
		if(settings != null && settings.size() > 0) {
			Log.i("dawn", TAG+"settings size = "+settings.size());
		}else {
			Log.e("dawn", TAG+"没有规则等限制(有关联)");
			return true;
		}
		for(int i = 0; i < settings.size(); i++) {
			String associate_field_value = settings.get(i).getAssociate_field_value();
			if(associate_value.equals(associate_field_value)) {
				rule = settings.get(i).getCheck_rule();
				Log.i("dawn", TAG+" rule = "+rule);
				return checkRule(rule, content);
			}
		}
		Log.e("dawn", TAG+"没有获取到该值下的规则(有关联)");
		return true;
	}//判断值是否符合规则
	/**
	 * Patterns come from Url. NAME_CHECK_RULE also requires a length of 1 to 10. A null or unknown
	 * rule passes.
	 */
	private boolean checkRule(String rule, String content) {
		if(rule_numeric.equals(rule)) {
			return StringUtils.checkPattern(Url.numeric, content);
		}else if(rule_mobile_phone.equals(rule)) {
			return StringUtils.checkPattern(Url.mobile_phone, content);
		}else if(rule_email.equals(rule)) {
			return StringUtils.checkPattern(Url.email, content);
		}else if(rule_id_card_num.equals(rule)) {
			return StringUtils.checkPattern(Url.id_card_num, content);
		}
		else if(rule_name_check_rule.equals(rule)) {//限制 1-10 位
			if(content.length() > 10 || content.length() == 0) {
				return false;
			}
			return StringUtils.checkPattern(Url.character, content);
		}
		else if(rule_passport.equals(rule)) {
			return StringUtils.checkPattern(Url.passport, content);
		}
		return true;
	}//判断值是否符合规则
	/**
	 * Walks up the associate chain and joins each associate row's content with "-", nearest first.
	 * The starting field's own content is not included. Example: district to city to province,
	 * with contents C and P, gives getValueFromAlias("district","") → ("city","C") →
	 * ("province","C-P") → "C-P". The walk stops at a missing field, an empty associate alias or
	 * an associate row that is not built yet.
	 */
	private String getValueFromAlias(String alias, String alias_value) {//递归获取变换字段alias值
		if(alias_fields == null || alias_fields.size() == 0) {
			return alias_value;
		}else {
			SubmittedPersonalInformationModle.Field field = alias_fields.get(alias);
			if(field == null) {
				Log.i("dawn", "alias2 = "+alias);
				return alias_value;
			}
			String associate_field_alias = field.getAssociate_field_alias();
			if(StringUtils.isEmpty(associate_field_alias)) {
				return alias_value;
			}else {
				ApplyNormalContentView applyNormalContentView = lines.get(associate_field_alias);
				if(applyNormalContentView != null) {
					if(!StringUtils.isEmpty(alias_value)) {
						return getValueFromAlias(associate_field_alias, alias_value + "-" + applyNormalContentView.getContent());
					}else {
						return getValueFromAlias(associate_field_alias, applyNormalContentView.getContent());
					}
				}else {
					return alias_value;
				}
			}
		}
	}//递归获取变换字段alias值

	@Background
	void submitPersonalInformation(String url, Map<String, String> values){
		try {
			if(eventTypeKey == -1) {
				submitPersonalInformationFailure("获取赛事类型失败");
				return;
			}
			SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = sp.getString("data_token", "");
			String user_id = sp.getString("data_userId", "");
			NameValuePair nameValuePair2 = new BasicNameValuePair("user_id", user_id);
			NameValuePair nameValuePair3 = new BasicNameValuePair("token", token);
			NameValuePair nameValuePair4 = new BasicNameValuePair(event_m_type, eventTypeKey+"");
			String valueJsonStr = StringUtils.simpleMapToJsonStr(values);
			if(valueJsonStr == null) {
				submitPersonalInformationFailure(Url.error_load);
				return;
			}
			NameValuePair nameValuePair5 = new BasicNameValuePair("new_event_m_id", eventTypeKey+"");
			NameValuePair nameValuePair6 = new BasicNameValuePair("data", valueJsonStr);
			String result = "";
			if(event_m_id > 0) {
				NameValuePair nameValuePair7 = new BasicNameValuePair("event_m_id", event_m_id+"");
				result = HttpUtil.postByHttpClient(this, url, nameValuePair2, nameValuePair3, nameValuePair7, nameValuePair5, nameValuePair6);
			}else {
				result = HttpUtil.postByHttpClient(this, url, nameValuePair2, nameValuePair3, nameValuePair4, nameValuePair6);
			}
			Log.i("dawn", TAG+"submitted personal information url = "+url+" "+event_m_type+" = "+eventTypeKey+" user_id = "+user_id+" new_event_m_id = "+event_m_id);
			Log.i("dawn", TAG+"submitted personal information result = "+result);
			if(!StringUtils.isEmpty(result)) {
				submitResult(result);
			}else {
				submitPersonalInformationFailure(Url.error_result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			submitPersonalInformationFailure(Url.error_json);
		}
	}
	@UiThread
	void submitPersonalInformationFailure(String msg){
		ProgressDialogUtil.stopProgressBar();
		showShortToast(msg != null?msg:Url.error_load);
	}
	@UiThread
	void submitResult(String result){
		try {
			JSONObject submitJson = new JSONObject(result);
			int status = submitJson.getInt("status");
			String msg = submitJson.getString("message");
			if(status == 1) {
				if(event_m_id > 0) {
					// An existing payment screen is closed first, so only the newly opened one
					// remains.
					if(ActivityPay.activity != null && !ActivityPay.activity.isFinishing()) {
						ActivityPay.activity.finish();
					}
					Bundle bundle = new Bundle();
					bundle.putInt("event_m_type", eventTypeKey);
					openActivity(ActivityPay_.class, bundle, 0);
					ProgressDialogUtil.stopProgressBar();
					finish();
				}else {
					// For a new sign-up, next_step 2 opens payment. Any other value, missing data
					// or unparseable data just closes this screen.
					String data = submitJson.getString("data");
					if(!StringUtils.isEmpty(data)) {
						try {
							JSONObject nextJson = new JSONObject(data);
							int next_step = nextJson.getInt("next_step");
							if(next_step == 2) {
								Bundle bundle = new Bundle();
								bundle.putInt("event_m_type", eventTypeKey);
								openActivity(ActivityPay_.class, bundle, 0);
								ProgressDialogUtil.stopProgressBar();
								finish();
							}else {
								ProgressDialogUtil.stopProgressBar();
								finish();
							}
						}catch(Exception e) {
							e.printStackTrace();
							ProgressDialogUtil.stopProgressBar();
							finish();
						}
					}else {
						ProgressDialogUtil.stopProgressBar();
						finish();
					}
				}
			}else {
				submitPersonalInformationFailure(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			submitPersonalInformationFailure(Url.error_json);
		}
	}
	/**
	 * Full width, vertical and white, with a bottom margin of sectionDistance. init runs before
	 * initViews calls this, so the margin is already computed.
	 */
	public LinearLayout getSectionLayoutUI() {
		LinearLayout sectionLinearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams llpBottomMargin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llpBottomMargin.setMargins(0, 0, 0, sectionDistance);
		sectionLinearLayout.setLayoutParams(llpBottomMargin);
		sectionLinearLayout.setBackgroundColor(Color.WHITE);
		sectionLinearLayout.setOrientation(LinearLayout.VERTICAL);
		return sectionLinearLayout;
	}
}
