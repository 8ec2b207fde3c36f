/*
 * Shows and dismisses one ChatProgressDialogView in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages. When the user cancels that dialog, DialogCancelListener passes
 * the cancel on to the HttpCancelListener.
 */
package com.cyvelix.internet.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvelix.internet.api.HttpCancelListener;
import com.cyvelix.view.ChatProgressDialogView;

public class DialogHandler extends Handler{
	public static final int SHOW_PROGRESS_DIALOG = 1;
	public static final int DISMISS_PROGRESS_DIALOG = 2;
	private ChatProgressDialogView progressDialog;
	private Context context;
	private String content;
	/**
	 * Package-private so DialogCancelListener can reach it when the dialog is cancelled.
	 */
	HttpCancelListener httpCancelListener;
	
	
	public DialogHandler(Context context, String content,HttpCancelListener httpCancelListener) {
		super();
		this.context = context;
		this.httpCancelListener = httpCancelListener;
		this.content=content;
	}



	/**
	 * Builds and shows a dialog only when none exists, so repeated SHOW messages leave the current
	 * dialog as it is.
	 */
	private void initProgressDialog(){
		if(progressDialog==null){
			progressDialog=new ChatProgressDialogView(context);
			if(!TextUtils.isEmpty(content)){
				progressDialog.setText(content);
			}

			progressDialog.setCancelListener(new DialogCancelListener(this));
			if(!progressDialog.isShowing()){
				progressDialog.show();				
			}
		}
	}

	private void dismissDialog(){
		if(progressDialog!=null){
			progressDialog.dismiss();
			// Clearing the reference lets the next SHOW message build a fresh dialog.
			progressDialog=null;		
		}
	}

	
		
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SHOW_PROGRESS_DIALOG:
			initProgressDialog();
			break;
		case DISMISS_PROGRESS_DIALOG:
			dismissDialog();
			break;
		default:
			break;
		}
	}
	
	
	
}
