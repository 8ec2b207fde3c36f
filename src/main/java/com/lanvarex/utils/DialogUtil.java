/*
 * Builds two kinds of dialogs: a non-cancelable loading spinner, and a login prompt whose buttons
 * open the login or register screen. checkUserInfo and myCheckLogin read data_userId from the
 * App_mala preferences. If the id is missing or empty, they show a prompt and return false;
 * otherwise they return true and show nothing. checkUserInfo chooses its message from a type code,
 * while myCheckLogin takes the caller's text and can also finish the calling activity. Both
 * prompts inflate dialog_login and launch screens through openActivity.
 */
package com.lanvarex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.activity.ActivityLogin_;
import com.lanvarex.activity.ActivityRegisterLogin_;
import com.lanvarex.wedget.slideingactivity.IntentUtils;
import com.lorrevex.marathonappforandroid.R;

public class DialogUtil {
	public static Dialog createLoadingDialog(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.progress_bar, null);
		// Only the view with id layout from progress_bar becomes the dialog content.
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.layout);
		// 创建自定义样式dialog
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog_tran);
		// 点击外部不可取消
		loadingDialog.setCanceledOnTouchOutside(false);
		// The content fills the dialog window in both directions.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		return loadingDialog;
	}
	/**
	 * 未登录时弹出登录选择对话框
	 */
	public static boolean checkUserInfo(final Context context, int type) {
		boolean flag=false;
		SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala",
				Context.MODE_PRIVATE);
		if(mSharedPreferences!=null){
			String userId=mSharedPreferences.getString("data_userId", "");
			if(userId.equals("")){
				switch (type) {
				case 0:
					dialogLogin(context, "为了方便你查询报名情况，获取最新赛事动态，报名需要登录帐号", null,null);
					break;
				case 1:
					dialogLogin(context, "为了给你制定科学的跑步计划，防止运动损伤，跑步需要登录账号", null,null);
					break;
				case 2:
					dialogLogin(context, "您还没有登录", null,null);
					break;
				case 3:
					dialogLogin(context, "请登录帐号，为保证您的个人成绩正常保存", "立即注册","马上登录");
					break;
				case 4:
					dialogLogin(context, "保存领物单需要登录帐号", "立即注册","马上登录");
					break;
				default:
					break;
				}
			}else{
				flag=true;
			}
		}
		return flag;
	}

	/**
	 * 登录页面选择页面
	 */
	public static void dialogLogin(final Context context, String content, String register,String login) {
		final Dialog dialog = new Dialog(context, R.style.DialogEvent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_login);
		TextView tv_dismiss = (TextView) dialog.findViewById(R.id.tv_dismiss);
		TextView tv_register = (TextView) dialog
				.findViewById(R.id.tv_register);
		TextView tv_login = (TextView) dialog.findViewById(R.id.tv_login);
		TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
		// An empty content, register or login text keeps the layout's default label.
		if (!StringUtils.isEmpty(content)) {
			tv_content.setText(content);
		}
		if (!StringUtils.isEmpty(register)) {
			tv_register.setText(register);
		}
		if (!StringUtils.isEmpty(login)) {
			tv_login.setText(login);
		}
		tv_dismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		tv_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the target screen first, then closes the prompt.
				openActivity(context, ActivityRegisterLogin_.class);
				dialog.dismiss();
			}
		});
		tv_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(context, ActivityLogin_.class);
				dialog.dismiss();
			}
		});
		// Touching outside the dialog does not close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Any Context is accepted; the intent is started through IntentUtils with request code 0.
	 */
	public static void openActivity(Context activity, Class<?> pClass) {
		Intent intent = new Intent(activity, pClass);
		IntentUtils.startPreviewActivity(activity, intent, 0);
	}
	
	

	/**
	 * Unlike checkUserInfo, this does not check the preferences object for null.
	 */
	public static boolean myCheckLogin(Context context, String str, boolean finish) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
		String userId=mSharedPreferences.getString("data_userId", "");
		boolean flag=false;
		if(userId.equals("")){
			myDialogLogin(context, str,finish);
		}else{
			flag=true;
		}
		return flag;
	}
	/**
	 * An empty content falls back to the default not-logged-in message. When finish is true,
	 * context must be an Activity because it is cast to one.
	 */
	public static void myDialogLogin(final Context context, String content, final boolean finish) {
		final Dialog dialog = new Dialog(context, R.style.DialogEvent);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_login);

		TextView tv_dismiss = (TextView) dialog.findViewById(R.id.tv_dismiss);

		TextView tv_register = (TextView) dialog.findViewById(R.id.tv_register);

		TextView tv_login = (TextView) dialog.findViewById(R.id.tv_login);

		TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);

		if (!StringUtils.isEmpty(content)) {
			tv_content.setText(content);
		}else{
			tv_content.setText("你还没有登录");
		}

		tv_dismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});



		tv_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(context, ActivityRegisterLogin_.class);
				dialog.dismiss();
				// Closes the calling activity after the new screen has been started.
				if (finish) {
					((Activity) context).finish();
				}
			}
		});



		tv_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(context, ActivityLogin_.class);
				dialog.dismiss();
				if (finish) {
					((Activity) context).finish();
				}
			}
		});

		dialog.setCanceledOnTouchOutside(false);

		dialog.show();
	}

}
