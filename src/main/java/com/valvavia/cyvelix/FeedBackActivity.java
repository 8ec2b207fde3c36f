/*
 * Lets the user write feedback, attach up to six images from the gallery or camera, and submit
 * them as a ticket. Typing into the content field posts handler messages that enable or disable
 * the submit button. Submitting goes through uploadAttachment first when files exist. It reuses
 * tokens cached by file name and uploads the rest. Each upload callback bumps fileNum, and once it
 * equals files.size() message 3 runs dealContent, which builds the request map and calls
 * createTicket. setUpData must create the handler before the user types or taps, because the text
 * watcher and onClick post to it.
 */
package com.valvavia.cyvelix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvelix.config.ActivityUIConfigParamData;
import com.cyvelix.config.FeedBackActivityParamsConfig;
import com.cyvelix.config.FeedBackActivityUIConfig;
import com.cyvelix.config.CYVELIXActivityParamsManager;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.ChoiceAttachmentItemClickCallBack;
import com.cyvelix.internet.presenter.contact.FeedBackContact;
import com.cyvelix.internet.presenter.response.FeedBackResponseAPI;
import com.cyvelix.internet.request.FeedBackPresenter;
import com.cyvelix.model.Attachment;
import com.cyvelix.utils.ByteArrayUtil;
import com.cyvelix.utils.FileSizeUtil;
import com.cyvelix.utils.SDKPreference;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.support.v4.b.a_2;

/**
 * Also acts as the response callback for FeedBackContact, so results come back through
 * loadCreateTicketData, loadUploadAttachmentData and onError.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener,FeedBackResponseAPI{
	
	/**
	 * 正文内容输入框
	 */
    EditText etContent;
    /**
     * 存放文件对象的容器
     */
    List<File> files = new ArrayList<File>();
    /**
     * 布局内可供用户自定义的配置信息类型
     */
	private FeedBackActivityUIConfig feedBackActivityUIConfig;
	/**
	 * 提交按钮
	 */
    TextView tvSubmit;
    /**
     * 显示文件的容器
     */
    private LinearLayout imgContainerLayout;
    /**
     * 添加图片
     */
    private ImageView imgChoiceImg;
    /**
     * 返回
     */
    private ImageView imgBack;
    /**
     * 本轮上传中已处理完成的附件个数
     */
    int fileNum;
    /**
     * 顶部标题
     */
	private TextView tvTitle;
    /**
     * 用户工单请求对象
     */
	private FeedBackPresenter feedBackRequestAPI;
    /**
     * 拍照 临时保存路径
     */
    File picFile;
    /**
     * 顶部布局
     */
	private RelativeLayout topLayout; 
	/**
	 * 保存添加的附件请求参数维护的容器
	 */
	private List<Attachment> attachments = new ArrayList<Attachment>();
	/**
     * 保存已成功上传的附件信息，附件名为键，对应的附件为值，下次上传时可以节省上传时间
     */
	private TreeMap<String, Attachment> tokens = new TreeMap<String, Attachment>();
	/**
	 * 定义线性布局
	 */
	private LinearLayout.LayoutParams params=null;
	
	@Override  
    protected void initView() {
		initWidgets();
	}

	@Override  
    protected void setUpData() {
		super.setUpData();
		
		// Resizing the window when the keyboard opens keeps the input field and the attachment
		// list visible above it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		/**
		 * 获取配置信息
		 */
		feedBackActivityUIConfig = CYVELIXActivityUIManager.getFeedBackActivityUIConfig();
	    
		// Passing this twice makes the activity both the context and the receiver of every request
		// result.
		feedBackRequestAPI = new FeedBackContact(this, this);
		
		setViewInitialData();
		
		initHandler();
	}
	
	@Override
	protected String getLayoutName() {
		return "kf5_activity_feed_back";
	}
	
	/**
	 * 获取配置信息 进行对UI布局初始化
	 */
	private void  setViewInitialData(){
		try {
			// Each override applies only when the configured value differs from its default: an
			// empty string, a zero resource id, an ActivityUIConfigParamData constant, or the
			// literal size 18. For example, a text size of 18 leaves the size from the layout XML
			// in place.
			if(feedBackActivityUIConfig!=null){
				
				if(!TextUtils.isEmpty(feedBackActivityUIConfig.getTvTitleContent())){
					tvTitle.setText(feedBackActivityUIConfig.getTvTitleContent());
				}
				if(!TextUtils.isEmpty(feedBackActivityUIConfig.getTvCommitContent())){
					tvSubmit.setText(feedBackActivityUIConfig.getTvCommitContent());
				}
				if(feedBackActivityUIConfig.getImageBtnSource() !=0){
					imgChoiceImg.setImageResource(feedBackActivityUIConfig.getImageBtnSource());
				}
								
				if(!TextUtils.isEmpty(feedBackActivityUIConfig.getEtContentHint())){
					etContent.setHint(feedBackActivityUIConfig.getEtContentHint());
				}
				if(feedBackActivityUIConfig.getEtContentTextColor()!=ActivityUIConfigParamData.ET_CONTENT_TEXT_COLOR){
					etContent.setTextColor(feedBackActivityUIConfig.getEtContentTextColor());
				}
				if(feedBackActivityUIConfig.getEtHintTextColor()!=ActivityUIConfigParamData.ET_HINT_TEXT_COLOR){
					etContent.setHintTextColor(feedBackActivityUIConfig.getEtHintTextColor());
				}
				if(feedBackActivityUIConfig.getEtContentTextSize()!=18){
					etContent.setTextSize(feedBackActivityUIConfig.getEtContentTextSize());
				}
				if(feedBackActivityUIConfig.getEtBackgroundSource()!=0){
					etContent.setBackgroundResource(feedBackActivityUIConfig.getEtBackgroundSource());
				}
			}
			
			// kf5ActivityUiConfig is inherited and uses the same sentinel approach: colour -1,
			// sizes 22 and 20, and a colour state list id that must be above 0.
			if(kf5ActivityUiConfig!=null){
				if(kf5ActivityUiConfig.getTopBarBackground()!= ActivityUIConfigParamData.TITLEBAR_BG){
					topLayout.setBackgroundColor(kf5ActivityUiConfig.getTopBarBackground());
				}
				int topHeight = kf5ActivityUiConfig.getTopBarHeight();
				if(topHeight > 0){
					// A new RelativeLayout.LayoutParams replaces the one from XML, so any rules or
					// margins it carried are dropped and only width and height remain.
					topLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topHeight));
				}
				if(kf5ActivityUiConfig.getTvTitleTextColor()!= -1){
					tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
				}
				if(kf5ActivityUiConfig.getTvTitleTextSize()!= 22){
					tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
				}
				if(kf5ActivityUiConfig.getTvRightViewTextColorId()>0){
					if(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()) != null){
						tvSubmit.setTextColor(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()));
					}
				}
				if(kf5ActivityUiConfig.getTvRightViewTextSize()!= 20){
					tvSubmit.setTextSize(kf5ActivityUiConfig.getTvRightViewTextSize());
				}
				if(kf5ActivityUiConfig.getTvRightViewBackgroundSoure()!=0){
					tvSubmit.setBackgroundResource(kf5ActivityUiConfig.getTvRightViewBackgroundSoure());
				}
				if(kf5ActivityUiConfig.getBackImgSource()!=0){
					imgBack.setImageResource(kf5ActivityUiConfig.getBackImgSource());
				}	
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initWidgets() {
		imgContainerLayout = (LinearLayout) getWidgetByID("kf5_feed_back_image_layout");
        imgBack = (ImageView) getWidgetByID("kf5_return_img");
        imgBack.setOnClickListener(this);
		tvSubmit = (TextView) getWidgetByID("kf5_feed_back_submit");
		tvSubmit.setOnClickListener(this);
		// Submit stays disabled until the content has non-blank text; messages 7 and 8 toggle it.
		tvSubmit.setEnabled(false);
		etContent = (EditText) getWidgetByID("kf5_feed_back_content_et");
		etContent.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Focusable-in-touch-mode is switched on at the first touch. Returning false lets
				// the EditText still handle the touch normally.
				if(!etContent.hasFocus()){ 
					etContent.setFocusableInTouchMode(true);
				}
				return false;
			}
		});
		etContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@SuppressLint("NewApi")
			@Override
			public void afterTextChanged(Editable s) {
				
				// Whitespace-only text counts as empty. isChangedStatu makes message 7 go out once
				// per change from empty to non-empty. Typing "a" sends 7, "ab" sends nothing, and
				// deleting back to "" sends 8.
				if(s.toString().trim().length() >0){
					if(!isChangedStatu){
						handler.sendEmptyMessage(7);
						isChangedStatu = true;
					}
				}else{
					isChangedStatu = false;
					handler.sendEmptyMessage(8);
				}
			}
		});
		imgChoiceImg = (ImageView) getWidgetByID("kf5_feed_back_choice_img");
		imgChoiceImg.setOnClickListener(this);
		tvTitle = (TextView) getWidgetByID("kf5_feed_back_title");
		topLayout = (RelativeLayout) getWidgetByID("kf5_feed_back_top_layout");
		// One params object is shared by every attachment row; the bottom margin of 1 separates
		// the rows.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 1;
	}

	@Override  
    public void onClick(View v) {
		if (v == imgBack) {
			finish();
		} else if (v == tvSubmit) {
			// When offline, message 0 shows a toast and nothing is uploaded or submitted.
			if (!Utils.isNetworkUable(activity)) {
				handler.sendEmptyMessage(0);
				return;
			}
			if (files.size() > 0) {
				// Clearing first stops a repeated submit from carrying tokens over from an earlier
				// round.
				attachments.clear();
				uploadAttachment();
			} else {
				dealContent();
			}

		} else if (v == imgChoiceImg) {
			Utils.hideSoftInput(activity, etContent);
			// The limit is six files. The pickers get the remaining slots, so with 4 files already
			// added the gallery allows 2 more.
			if (files.size() < 6) {
				// 添加图片
				if (kf5ActivityUiConfig != null
						&& kf5ActivityUiConfig
								.getTicketChoiceAttachmentCallBack() != null) {
					kf5ActivityUiConfig
							.getTicketChoiceAttachmentCallBack()
							.onChoiceAttachment(activity,
									new ChoiceAttachmentItemClickCallBack() {

										@Override
										public void choicePicturFromFile() {
											Utils.choiceImage(activity, 6 - files.size());
										}

										@Override
										public void capturePictureFromCamera() {
											// The photo goes to a randomly named JPEG in the
											// external storage root. picFile is kept so
											// onActivityResult case 200 can read or delete it.
											picFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ UUID.randomUUID() + ".jpg");
											Utils.capturePicture(activity, picFile);
										}
									});
				} else {
					// This default sheet is used when no attachment callback is configured; its
					// two items open the camera and the gallery.
					new ActionSheetDialog(activity).builder()
							.setCancelable(true).setCanceledOnTouchOutside(true)
							.addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue,
									new ActionSheetDialog.OnSheetItemClickListener() {
										@Override
										public void onClick(int which) {
											picFile = new File(Environment
													.getExternalStorageDirectory()
													.getAbsolutePath()
													+ "/"
													+ UUID.randomUUID() + ".jpg");
											Utils.capturePicture(activity, picFile);
										}
									})
							.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
									new ActionSheetDialog.OnSheetItemClickListener() {
										@Override
										public void onClick(int which) {
											Utils.choiceImage(activity,
													6 - files.size());
										}
									}).show();
				}

			} else {
				showToast("文件数不能超过6个");
			}
		}
	}
	
	/**
	 * 上传附件，已有token的附件直接复用
	 */
	private void uploadAttachment() {
		// The dialog is closed by handler message 3 on completion or message 5 on failure.
		showDialog("正在上传附件，请稍后...");
		// 每轮上传重新计数
		fileNum = 0;
		for (int i = 0; i < files.size(); i++) {
			String key = files.get(i).getName();
			// Cached tokens are looked up by file name. If every file is cached, message 3 is sent
			// from inside this loop and no upload happens.
			if (tokens.containsKey(key)) {
				attachments.add(tokens.get(key));
				fileNum++;
				if (fileNum == files.size()) {
					handler.sendEmptyMessage(3);
				}
			} else {
				feedBackRequestAPI.uploadAttachment(false, "", files.get(i));
			}
		}
	}
	
	/**
	 * 处理内容，以用户的SDK名称作为标题提交工单
	 */
	final void dealContent() {
		try {
			Map<String, String> map = new a_2<String, String>();
			// Throws into the catch below if the stored user info is missing; then no ticket is
			// sent and nothing is shown.
			map.put("title", SDKPreference.getUserInfo(activity).getSdkName());
			map.put("content", etContent.getText().toString());
			// Tokens go in as a JSON array string in attachment order. Two attachments become
			// ["t1","t2"], and clearing the list afterwards leaves the next submit empty.
			if (attachments.size() > 0) {
				JSONArray token = new JSONArray();
				for (int i = 0; i < attachments.size(); i++) {
					token.put(i, attachments.get(i).getToken());
				}
				map.put("uploads", token.toString());
				attachments.clear();
			}
			FeedBackActivityParamsConfig feedBackActivityParamsConfig = CYVELIXActivityParamsManager.getFeedBackActivityParamsConfig();
			// custom_fields is sent only when the params config exists and its value is non-empty.
			if(feedBackActivityParamsConfig != null && !TextUtils.isEmpty(feedBackActivityParamsConfig.getCustomField()) ){
				map.put("custom_fields", feedBackActivityParamsConfig.getCustomField());
			}
			feedBackRequestAPI.createTicket(true, "正在提交...", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 carries the gallery result as a "select_result" path list; request 200 is
		// the camera capture saved into picFile.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 100:
				try {
					if(data == null)
						return;
					ArrayList<String> filePaths = data.getStringArrayListExtra("select_result");
					if(filePaths == null)
						return;
					for(int i = 0;i < filePaths.size();i++){
						String filePath = filePaths.get(i);
						if(TextUtils.isEmpty(filePath))
							continue;
						File tempFile ;
						// 小于2MB的文件直接使用，否则进行压缩
						if(FileSizeUtil.getFileOrFilesSize(filePath, 1) < 2.097152E06){
						   tempFile = new File(filePath);
						}else{
						   tempFile = ByteArrayUtil.needFile(filePath);
						}
						// Null or missing results are skipped silently, so files and the displayed
						// rows stay in step.
						if (tempFile != null && tempFile.exists()) {	 
						    files.add(tempFile);
						    //显示文件布局
						    if(imgContainerLayout.getVisibility() == View.GONE){
								imgContainerLayout.setVisibility(View.VISIBLE);
							}
						    imgContainerLayout.addView(getView(tempFile),params);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;
			case 200:
				try {
					File tempFile ;
					// picFile is set when the camera is launched just before this result arrives.
					if(FileSizeUtil.getFileOrFilesSize(picFile.getAbsolutePath(), 1) < 2.097152E06){
						tempFile = picFile;
					}else{
						tempFile = ByteArrayUtil.needFile(picFile.getAbsolutePath());
					}
					if (tempFile != null && tempFile.exists()) {	 
						files.add(tempFile);
						//显示文件布局
					    if(imgContainerLayout.getVisibility() == View.GONE){
							imgContainerLayout.setVisibility(View.VISIBLE);
						}
					    imgContainerLayout.addView(getView(tempFile),params);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
		else{
			// A cancelled or failed capture deletes the temporary photo file; gallery results need
			// no cleanup.
			if(requestCode == 200){
				if(picFile != null){
					picFile.delete();
				}
			}
		}
	}

	Handler handler ;

	private void initHandler() {
		// The no-argument Handler binds to the Looper of the thread calling initHandler. Messages
		// 3, 5, 7 and 8 therefore touch views on that thread.
		handler = new Handler() {
			@SuppressLint("HandlerLeak")
			@Override  
            public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					showToast("网络未连接，请检查网络");
					break;
				case 3:
					closeDialog();
					dealContent();
					break;
				case 5: {
					// Resetting the count on failure lets the next submit start a fresh round.
					fileNum = 0;
					closeDialog();
					String errorMessage =(String) msg.obj;
					showDialogWithOneBtn("温馨提示", errorMessage, "确定", null);
				}
					break;
				case 7:
					tvSubmit.setEnabled(true);
					break;
				case 8:
					tvSubmit.setEnabled(false);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * 生成显示已添加附件的条目：类型图标、文件名和移除按钮
	 * @param file
	 * @return
	 */
	public View getView(File file) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row is inflated without a parent, so its size comes from the shared params passed to
		// addView.
		View view= inflater.inflate(getResLayoutID("kf5_upload_attach_item"),null);
		TextView tv_nameFile =(TextView) view.findViewById(getResID("kf5_value"));
		ImageView img_flag = (ImageView) view.findViewById(getResID("kf5_type_icon"));
		TextView tv_removeFile = (TextView) view.findViewById(getResID("kf5_scan"));
		
		 tv_nameFile.setText(file.getName());
		 // The listener keeps the file and its row together, so removing one removes the other.
		 tv_removeFile.setOnClickListener(new OnItemListener(file,view));
		 // Row colours, sizes and icon are applied only when a feedback UI config is present.
		 if(feedBackActivityUIConfig!=null){
		     tv_nameFile.setTextColor(feedBackActivityUIConfig.getItemAttachmentNameTextColor());
			 tv_nameFile.setTextSize(feedBackActivityUIConfig.getItemAttachmentNameTextSize());
			 
			 tv_removeFile.setTextColor(feedBackActivityUIConfig.getItemTvRemoveTextColor());
			 tv_removeFile.setTextSize(feedBackActivityUIConfig.getItemTvRemoveTextSize());
			 
			 img_flag.setImageResource(feedBackActivityUIConfig.getItemImageSource());
		 } 
		 return view;
	}

	/**
	 * Removal leaves tokens untouched, so a file re-added later under the same name reuses its
	 * earlier upload.
	 */
	public class OnItemListener implements View.OnClickListener {
		private File file;
		private View view;

		public OnItemListener(File file,View view) {
			this.file = file;
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			imgContainerLayout.removeView(view);
			files.remove(file);
			// The container is hidden again when no file is left.
			if(files.size() == 0){
				imgContainerLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 判断输入框内容是否为空字符串
	 */
	boolean isChangedStatu = false;

	@Override
	public void loadCreateTicketData(final int resultCode,final String message) {
		// The result is handled on the UI thread before any toast, dialog or finish call.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// A resultCode of 0 means success. The broadcast with action
					// com.cyvelix.ticket.REFRESH and extra "refresh" lets listeners reload after
					// the activity closes.
					if (resultCode == 0) {
						showToast(getResString("kf5_submit_success"));
						finish();
						Intent fbFlag = new Intent();
						fbFlag.setAction("com.cyvelix.ticket.REFRESH");
						fbFlag.putExtra("data", "refresh");
						sendBroadcast(fbFlag);
					} else {
						showInternetRequestNotOkDialog(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void loadUploadAttachmentData(int resultCode, String errorMessage, List<Attachment> dataList) {
		 try {
	 		    // Each successful callback counts as one file, however many attachments dataList
	 		    // holds. Every attachment is added to the request list and cached in tokens under
	 		    // its name.
	 		    if(resultCode == 0){  
	 		    	for (int i = 0; i <dataList.size(); i++) {
						Attachment attachment = dataList.get(i);
						// 保存附件信息，用于生成请求提交参数的json数组
						attachments.add(attachment);
						String key = attachment.getName();
						if(tokens.containsKey(key)){
							tokens.remove(key);
						}
						tokens.put(key, attachment);
					}
					fileNum ++ ;
					if(fileNum==files.size()){
						handler.sendEmptyMessage(3);
					}	
	 		    }else{
	 		    	// Failures go through message 5, which resets fileNum, closes the dialog and
	 		    	// shows the error text in a one-button dialog.
	 		    	Message msg = new Message();
	 		    	msg.what = 5;
	 		    	msg.obj = errorMessage;
	 		    	handler.sendMessage(msg);
	 		    }
	 	   } catch (Exception e) {
				e.printStackTrace();
	 	   }
		
	}

	@Override
	public void onError() {
		// Network errors close any progress dialog and show a toast. The attachment and file lists
		// are kept, so the user can retry.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				closeDialog();
				showInternetErrorToast();
			}
		});
	}

}
