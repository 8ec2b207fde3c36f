/*
 * Shows the reply thread for the ticket whose id arrives as the "id" intent extra, and lets the
 * user answer with text plus image attachments. setUpData builds the presenter, opens the local
 * database helper, applies UI config and asks for the first page of comments, and later pages load
 * when the list settles at its end. A send with files first uploads or reuses cached attachments,
 * counting each resolved file in fileNum; when the count reaches files.size() the handler runs
 * dealContent, which appends a SENDING row and posts the reply. The reply result comes back with
 * the row's position, and dealResult marks that row SUCCESS or FAILED, while a FAILED row can be
 * resent by long press.
 */
package com.valvavia.cyvelix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvelix.adapter.FeedBackDetailAdapter;
import com.cyvelix.anim.OutToBottomAnimation;
import com.cyvelix.config.ActivityUIConfigParamData;
import com.cyvelix.config.FeedBackDetailsActivityUIConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.ChoiceAttachmentItemClickCallBack;
import com.cyvelix.config.api.FeedBackDetailTicketReplyUserFieldUICallBack;
import com.cyvelix.config.api.ReplyTicketLayoutSendBtnClick;
import com.cyvelix.db.KF5SDKtoHelper;
import com.cyvelix.internet.presenter.contact.FeedBackDetailsContact;
import com.cyvelix.internet.presenter.response.FeedBackDetailsResponseAPI;
import com.cyvelix.internet.request.FeedBackDetailsPresenter;
import com.cyvelix.model.Attachment;
import com.cyvelix.model.Comment;
import com.cyvelix.model.Message;
import com.cyvelix.model.MessageStatu;
import com.cyvelix.model.Requester;
import com.cyvelix.utils.ByteArrayUtil;
import com.cyvelix.utils.FileSizeUtil;
import com.cyvelix.utils.ImageLoaderManager;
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
import org.support.c.b.f_2;
import org.support.v4.b.a_2;

/**
 * 反馈详情列表
 */
public class FeedBackDetailsActivity extends BaseActivity implements View.OnClickListener, FeedBackDetailsResponseAPI {
    private TextView tvTitle;
    private TextView tvDetail;
    /**
     * Counts the files resolved during the current send. It is reset to 0 by handler cases 3 and
     * 5 and by onError.
     */
    int fileNum;
    /**
     * Target file for a camera capture, created just before the capture starts; onActivityResult
     * request 200 either adds it to files or deletes it when the capture did not return RESULT_OK.
     */
    File picFile;
    EditText etContent;
    ImageView imgChoiceImg;
    RelativeLayout sendLayout;
    LinearLayout imageContainerLayout;
    TextView tvReplace;
    FeedBackDetailsPresenter feedBackDetailsRequestAPI;
    /**
     * Local files queued for the next reply; selectImg offers picking only while it holds fewer
     * than six, thumbnails mirror it in imageContainerLayout, and dealResult clears both whatever
     * the outcome.
     */
    List<File> files = new ArrayList<File>();
    /**
     * Rows backing the adapter; a row's index here is the position sent with replyTicket and used
     * again by dealResult to find the row to update.
     */
    List<Comment> list;
    FeedBackDetailAdapter adapter;
    private ListView listview;
    private ImageView backToContentImg;//返回到输入内容布局
    private LinearLayout imageLayout;//放东西的父布局
    private ImageView selectImg;
    RelativeLayout layoutBottom;
    private RelativeLayout contentLayout;
    private RelativeLayout topLayout;
    private ImageView imgBack;
    private TextView tvSubmit;
    private KF5SDKtoHelper helper;
    /**
     * Attachments resolved for the send in progress; onClick clears it before uploading, and
     * dealContent turns it into the uploads JSON and then clears it again.
     */
    private List<Attachment> attachments = new ArrayList<Attachment>();
    /**
     * Uploaded attachments keyed by file name; uploadAttachment reuses an entry instead of
     * uploading that file again, and dealContent copies the cached token onto the local row's
     * attachment.
     */
    private Map<String, Attachment> tokens = new TreeMap<String, Attachment>();
    /**
     * Page requested by sendRequest; it starts at 1 and is replaced by the next value from each
     * successful page load, and the scroll listener stops paging while it is -100 or 1.
     */
    int next_page = 1;
    private FeedBackDetailsActivityUIConfig feedBackDetailsActivityUIConfig;
    private FeedBackDetailTicketReplyUserFieldUICallBack feedBackDetailTicketReplyUserFieldUICallBack;

    @Override
    protected void setUpData() {
        // Reads the same UI config and reply callback that initView already read, then sets up the
        // helper, initial view values and the adapter; list and adapter must exist before
        // sendRequest because the page callback appends to list.
        super.setUpData();
        feedBackDetailsActivityUIConfig = CYVELIXActivityUIManager.getFeedBackDetailsActivityUIConfig();
        // The presenter gets this activity as its response API, so loadTicketReplyDetailData,
        // loadReplyTicketData, loadUploadAttachmentData and onError all call back here.
        feedBackDetailsRequestAPI = new FeedBackDetailsContact(this, this);
        if (feedBackDetailsActivityUIConfig != null) {
            feedBackDetailTicketReplyUserFieldUICallBack = feedBackDetailsActivityUIConfig.getFeedBackDetailTicketReplyUserFieldUICallBack();
        }
        helper = new KF5SDKtoHelper(activity);
        // Opened here and closed in onDestroy; dealResult writes the read state of the ticket
        // through it after a successful reply.
        helper.openDatabase();
        setViewInitialData();
        list = new ArrayList<Comment>();
        adapter = new FeedBackDetailAdapter(activity, list);
        listview.setAdapter(adapter);
        sendRequest();
    }

    @Override
    protected void initView() {
        // The reply callback has to be known before initWidgets, which uses it to choose between
        // the caller's reply view and the built-in input layout.
        feedBackDetailsActivityUIConfig = CYVELIXActivityUIManager.getFeedBackDetailsActivityUIConfig();
        if (feedBackDetailsActivityUIConfig != null) {
            feedBackDetailTicketReplyUserFieldUICallBack = feedBackDetailsActivityUIConfig.getFeedBackDetailTicketReplyUserFieldUICallBack();
        }
        initWidgets();
    }

    @Override
    protected String getLayoutName() {
        return "kf5_activity_feed_back_details";
    }

    /**
     * Applies config overrides only when a value differs from its default marker: 0 for resources,
     * 18 for the input text size, 22 for the title size, 20 for the right view size, and the
     * ActivityUIConfigParamData constants or Color.WHITE for colours. One try block wraps
     * everything, so the first exception prints its trace and leaves every later setting
     * unapplied.
     */
    private void setViewInitialData() {
        try {
            if (feedBackDetailsActivityUIConfig != null) {
                if (feedBackDetailsActivityUIConfig.isTvTitleVisible()) {
                    if (!TextUtils.isEmpty(feedBackDetailsActivityUIConfig.getTvTitleContent())) {
                        tvTitle.setText(feedBackDetailsActivityUIConfig.getTvTitleContent());
                    }
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
                if (feedBackDetailsActivityUIConfig.isTvAttrVisible()) {
                    if (!TextUtils.isEmpty(feedBackDetailsActivityUIConfig.getTvAttrContent())) {
                        tvDetail.setText(feedBackDetailsActivityUIConfig.getTvAttrContent());
                    }
                } else {
                    tvDetail.setVisibility(View.INVISIBLE);
                }
                // The submit colour is a colour state list resource id, so it is looked up only
                // when positive.
                if (feedBackDetailsActivityUIConfig.getTvSubmitTextColor() > 0) {
                    if (getResources().getColorStateList(feedBackDetailsActivityUIConfig.getTvSubmitTextColor()) != null) {
                        tvSubmit.setTextColor(getResources().getColorStateList(feedBackDetailsActivityUIConfig.getTvSubmitTextColor()));
                    }
                }
                if (!TextUtils.isEmpty(feedBackDetailsActivityUIConfig.getTvSendText())) {
                    tvSubmit.setText(feedBackDetailsActivityUIConfig.getTvSendText());
                }
                if (feedBackDetailsActivityUIConfig.getTvSendBackgroundSource() != 0) {
                    tvSubmit.setBackgroundResource(feedBackDetailsActivityUIConfig.getTvSendBackgroundSource());
                }
                if (!TextUtils.isEmpty(feedBackDetailsActivityUIConfig.getEtContentHint())) {
                    etContent.setHint(feedBackDetailsActivityUIConfig.getEtContentHint());
                }
                if (feedBackDetailsActivityUIConfig.getEtContentTextColor() != ActivityUIConfigParamData.ET_CONTENT_TEXT_COLOR) {
                    etContent.setTextColor(feedBackDetailsActivityUIConfig.getEtContentTextColor());
                }
                if (feedBackDetailsActivityUIConfig.getEtTextSize() != 18) {
                    etContent.setTextSize(feedBackDetailsActivityUIConfig.getEtTextSize());
                }
                if (feedBackDetailsActivityUIConfig.getEtHintTextColor() != ActivityUIConfigParamData.ET_HINT_TEXT_COLOR) {
                    etContent.setHintTextColor(feedBackDetailsActivityUIConfig.getEtHintTextColor());
                }
                if (feedBackDetailsActivityUIConfig.getEtBackgroundSource() != 0) {
                    etContent.setBackgroundResource(feedBackDetailsActivityUIConfig.getEtBackgroundSource());
                }
                if (feedBackDetailsActivityUIConfig.getShowImageLayoutImageSource() != 0) {
                    imgChoiceImg.setImageResource(feedBackDetailsActivityUIConfig.getShowImageLayoutImageSource());
                }
                if (feedBackDetailsActivityUIConfig.getShowChoiceImageDialogImageSource() != 0) {
                    selectImg.setImageResource(feedBackDetailsActivityUIConfig.getShowChoiceImageDialogImageSource());
                }
                if (feedBackDetailsActivityUIConfig.getBackContentLayoutImageSource() != 0) {
                    backToContentImg.setImageResource(feedBackDetailsActivityUIConfig.getBackContentLayoutImageSource());
                }
            }
            if (kf5ActivityUiConfig != null) {
                if (kf5ActivityUiConfig.getTopBarBackground() != ActivityUIConfigParamData.TITLEBAR_BG) {
                    topLayout.setBackgroundColor(kf5ActivityUiConfig.getTopBarBackground());
                }
                // The height is put into brand new RelativeLayout params as a pixel value; zero or
                // a negative value keeps the height from the layout file.
                int topBarHeight = kf5ActivityUiConfig.getTopBarHeight();
                if (topBarHeight > 0) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topBarHeight);
                    topLayout.setLayoutParams(params);
                }
                if (kf5ActivityUiConfig.getTvTitleTextSize() != 22) {
                    tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
                }
                if (kf5ActivityUiConfig.getTvTitleTextColor() != Color.WHITE) {
                    tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
                }
                if (kf5ActivityUiConfig.getTvRightViewTextColorId() > 0) {
                    if (getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()) != null) {
                        tvDetail.setTextColor(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()));
                    }
                }
                if (kf5ActivityUiConfig.getTvRightViewTextSize() != 20) {
                    tvDetail.setTextSize(kf5ActivityUiConfig.getTvRightViewTextSize());
                }
                if (kf5ActivityUiConfig.getBackImgSource() != 0) {
                    imgBack.setImageResource(kf5ActivityUiConfig.getBackImgSource());
                }
                if (kf5ActivityUiConfig.getTvRightViewBackgroundSoure() != 0) {
                    tvDetail.setBackgroundResource(kf5ActivityUiConfig.getTvRightViewBackgroundSoure());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initWidgets() {
        layoutBottom = (RelativeLayout) getWidgetByID("kf5_bottom_layout");
        // With a reply callback set, the built-in input area is removed and the callback supplies
        // its own view; etContent, tvSubmit, imgChoiceImg, imageContainerLayout and the other
        // input widgets are then never looked up and stay null.
        if (feedBackDetailTicketReplyUserFieldUICallBack != null) {
            layoutBottom.removeAllViews();
            feedBackDetailTicketReplyUserFieldUICallBack.onSetUserFieldView(activity, new ReplyTicketLayoutSendBtnClick() {
                @Override
                public void replyTicketLayoutSendBtnClickData(Map<String, String> replyTicketLayoutData) {
                    try {
                        // The ticket id is put last, so it replaces any "ticket_id" value the
                        // callback placed in the map.
                        replyTicketLayoutData.put("ticket_id", getIntent().getStringExtra("id"));
                        feedBackDetailsRequestAPI.replyTicket(false, "", -100, replyTicketLayoutData);
                        // A local SENDING row is appended so the reply shows at once; its text
                        // comes from the map's "content" key when present, and it is added after
                        // the request has been started.
                        Comment comment = new Comment();
                        if (replyTicketLayoutData.containsKey("content")) {
                            comment.setContent(replyTicketLayoutData.get("content"));
                        }
                        comment.setCreated_at(Utils.getAllTimeSecond(System.currentTimeMillis()));
                        comment.setMessageStatu(MessageStatu.SENDING);
                        comment.setAuthor_name(SDKPreference.getUserInfo(activity).name);
                        list.add(comment);
                        listview.setSelection(list.size() - 1);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // The built-in input layout is inflated and attached to layoutBottom before the
            // lookups below, which search for the ids it contains.
            final View view = getLayoutInflater().inflate(getResLayoutID("kf5_order_detail_bottom_layout"), null, false);
            layoutBottom.addView(view);
            etContent = (EditText) getWidgetByID("kf5_activity_feed_back_content");
            // Touching the input scrolls to the newest comment; returning false leaves the touch
            // to the EditText, so focus and cursor handling still happen.
            etContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    listview.setSelection(list.size() - 1);
                    return false;
                }
            });
            sendLayout = (RelativeLayout) getWidgetByID("kf5_send_layout");
            imgChoiceImg = (ImageView) getWidgetByID("kf5_activity_feed_back_choice_img");
            imgChoiceImg.setOnClickListener(this);
            tvSubmit = ((TextView) getWidgetByID("kf5_activity_feed_back_submit"));
            tvSubmit.setOnClickListener(this);
            imageContainerLayout = (LinearLayout) getWidgetByID("kf5_image_container_layout");
            imageContainerLayout.setOnClickListener(this);
            imageLayout = (LinearLayout) getWidgetByID("kf5_image_layout");
            imageLayout.setOnClickListener(this);
            selectImg = (ImageView) getWidgetByID("kf5_activity_feed_back_select_img");
            selectImg.setOnClickListener(this);
            backToContentImg = (ImageView) getWidgetByID("kf5_activity_feed_back_back_img");
            backToContentImg.setOnClickListener(this);
            contentLayout = (RelativeLayout) getWidgetByID("kf5_send_content_layout");
            tvReplace = (TextView) getWidgetByID("kf5_activity_feed_back_replace_tv");
        }
        imgBack = (ImageView) getWidgetByID("kf5_return_img");
        imgBack.setOnClickListener(this);
        listview = (ListView) getWidgetByID("kf5_activity_feed_back_details_listview");
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Image loading pauses only while the list flings and resumes in every other
                // state; each state change also hides the soft keyboard.
                if (scrollState == SCROLL_STATE_FLING) {
                    ImageLoaderManager.getInstance().pauseDisplayImage();
                } else {
                    ImageLoaderManager.getInstance().resumeDisplayImage();
                }
                Utils.hideSoftInput(activity, etContent);
                //滚动到底部且还有下一页时加载更多
                if (lastItem == list.size() && scrollState == SCROLL_STATE_IDLE) {
                    // A page is requested only when the last visible row reaches list.size() while
                    // the list is idle and next_page is neither -100 nor 1.
                    if (next_page == -100 || next_page == 1) {
                        return;
                    } else {
                        sendRequest();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // lastItem is the first visible row plus the visible count. For example,
                // with 20 comments, a first visible row of 15 and 5 visible rows give 20, which
                // equals list.size() and allows the next page to load once scrolling stops.
                lastItem = firstVisibleItem + visibleItemCount;
            }
        });
        // Only rows whose status is FAILED offer a resend, but returning true consumes the long
        // press for every row.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final Comment item = adapter.getItem(position);
                if (item.getMessageStatu() == MessageStatu.FAILED) {
                    showDialogWithTwoBtn("温馨提示", "是否重新发送?", "取消", "重发", new OnDialogBtnClickCallBack() {
                        @Override
                        public void onLeftBtnClick() {

                        }

                        @Override
                        public void onRightBtnClick() {
                            try {
                                // The resend rebuilds the request from the stored row alone: its
                                // text, the tokens of its attachments as a JSON array string under
                                // "uploads", and the ticket id; files are not consulted here.
                                Map<String, String> map = new a_2<String, String>();
                                map.put("content", item.getContent());
                                List<Attachment> list = item.getList();
                                if (list.size() > 0) {
                                    JSONArray jsonArray = new JSONArray();
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        jsonArray.put(i, list.get(i).getToken());
                                    }
                                    map.put("uploads", jsonArray.toString());
                                }
                                map.put("ticket_id", getIntent().getStringExtra("id"));
                                // The row is sent with its adapter position so dealResult updates
                                // this same row, and it is switched to SENDING right after the
                                // request is made.
                                feedBackDetailsRequestAPI.replyTicket(false, "", position, map);
                                item.setMessageStatu(MessageStatu.SENDING);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                return true;
            }
        });
        tvDetail = (TextView) getWidgetByID("kf5_message_detail");
        tvDetail.setOnClickListener(this);
        topLayout = (RelativeLayout) getWidgetByID("kf5_feed_back_detail_top_layout");
        tvTitle = (TextView) getWidgetByID("kf5_feed_back_detail_title");
    }

    /**
     * 发送请求
     */
    final void sendRequest() {
        // Asks for the page numbered next_page for the intent's id; the result arrives in
        // loadTicketReplyDetailData, which advances next_page only when the load succeeds.
        feedBackDetailsRequestAPI.getTicketReplyDetail(true, "", getIntent().getStringExtra("id"), next_page, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in setUpData; the null check covers an activity that is
        // destroyed before setUpData ran.
        if (helper != null) {
            helper.close();
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onClick(View v) {
        // Dispatches on the identity of the clicked view, since one listener serves every button
        // on the screen.
        if (v == imgBack) {
            finish();
        } else if (v == tvSubmit) {
            // Text that is blank after trim is refused even when images are attached; for example
            // "   " trims to "" and only shows the toast.
            if ((TextUtils.equals(etContent.getText().toString(), null) || TextUtils.equals(etContent.getText().toString().trim(), ""))) {
                showToast("请输入内容...");
            } else {
                if (!Utils.isNetworkUable(activity)) {
                    // With no network the handler shows the no-network toast; like every handler
                    // message it also re-enables the image button.
                    handler.sendEmptyMessage(0);
                } else {
                    // With files queued the send waits for uploads; the image button listener is
                    // removed until the handler or onError puts it back, so the panels cannot be
                    // switched mid-upload.
                    if (files.size() > 0) {
                        attachments.clear();
                        uploadAttachment();
                        imgChoiceImg.setOnClickListener(null);
                    } else {
                        dealContent();
                    }
                }
            }
        } else if (v == imgChoiceImg) {
            Utils.hideSoftInput(activity, etContent);
            // Hands contentLayout and imageLayout to OutToBottomAnimation, while backToContentImg
            // passes the same two layouts in reverse order.
            imgChoiceImg.setAnimation(new OutToBottomAnimation(activity, contentLayout, imageLayout));
        } else if (v == selectImg) {
            // The gallery is asked for at most 6 minus the files already queued; with 4 queued it
            // allows 2 more, and the camera adds one file per capture.
            if (files.size() < 6) {
                // A chooser supplied in the activity UI config replaces the built-in action sheet,
                // and both lead to the same camera and gallery helpers.
                if (kf5ActivityUiConfig != null && kf5ActivityUiConfig.getTicketChoiceAttachmentCallBack() != null) {
                    kf5ActivityUiConfig.getTicketChoiceAttachmentCallBack().onChoiceAttachment(activity, new ChoiceAttachmentItemClickCallBack() {
                        @Override
                        public void choicePicturFromFile() {
                            Utils.choiceImage(activity, 6 - files.size());
                        }

                        @Override
                        public void capturePictureFromCamera() {
                            // The camera writes to a new random-named .jpg in the root of external
                            // storage; picFile keeps that path for onActivityResult.
                            picFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID() + ".jpg");
                            Utils.capturePicture(activity, picFile);
                        }
                    });
                } else {
                    //显示ActionSheetDialog
                    new ActionSheetDialog(activity).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            picFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + UUID.randomUUID() + ".jpg");
                            Utils.capturePicture(activity, picFile);
                        }
                    }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Utils.choiceImage(activity, 6 - files.size());
                        }
                    }).show();
                }
            } else {
                showToast("文件数不能超过6个");
            }
        } else if (v == backToContentImg) {
            imgChoiceImg.setAnimation(new OutToBottomAnimation(activity, imageLayout, contentLayout));
        } else if (v == tvDetail) {
            Intent intent = new Intent();
            intent.setClass(activity, OrderAttributeActivity.class);
            intent.putExtra("ticket_id", getIntent().getStringExtra("id"));
            startActivity(intent);
        }
    }

    private View getItemImageView(String path) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(getResLayoutID("kf5_item_imageview"), null, false);
        ImageView img = (ImageView) view.findViewById(getResID("kf5_imageview"));
        f_2.a().a("file://" + path, img);
        img.setOnClickListener(new ImageClickListener(view, path));
        return view;
    }

    /**
     * Carries the thumbnail container and its file path so that a confirmed delete can drop both
     * the view and the matching entry in files.
     */
    class ImageClickListener implements View.OnClickListener {
        View view;
        String path;

        public ImageClickListener(View view, String path) {
            this.view = view;
            this.path = path;
        }

        @Override
        public void onClick(View view) {
            showDialogWithTwoBtn("温馨提示", "是否删除当前文件?", "取消", "删除", new OnDialogBtnClickCallBack() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                    imageContainerLayout.removeView(ImageClickListener.this.view);
                    // Removal depends on File.equals, which compares path names, so it matches
                    // only a queued File with the same path string.
                    files.remove(new File(path));
                }
            });
        }
    }

    /**
     * 上传附件
     */
    private void uploadAttachment() {
        // Cached files count at once while the others are uploaded, and loadUploadAttachmentData
        // counts those on arrival; once fileNum equals files.size(), message 3 starts dealContent.
        // For example, with 3 files and 1 cached, the loop leaves fileNum at 1 and the two uploads
        // bring it to 3, while with every file cached message 3 is sent inside this loop.
        for (int i = 0; i < files.size(); i++) {
            if (tokens.containsKey(files.get(i).getName())) {
                attachments.add(tokens.get(files.get(i).getName()));
                fileNum++;
                if (fileNum == files.size()) {
                    handler.sendEmptyMessage(3);
                }
            } else {
                feedBackDetailsRequestAPI.uploadAttachment(false, "", files.get(i));
            }
        }
    }

    /**
     * 处理发送的内容
     */
    final void dealContent() {
        try {
            // Builds the reply map from the input text, the ticket id and, when attachments exist,
            // their tokens in list order; then it appends a local SENDING row, clears the input
            // and posts the reply with that row's index.
            String s = etContent.getText().toString();
            Map<String, String> map = new a_2<String, String>();
            map.put("content", s);
            if (attachments.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0, attachSize = attachments.size(); i < attachSize; i++) {
                    jsonArray.put(i, attachments.get(i).getToken());
                }
                map.put("uploads", jsonArray.toString());
                // Cleared once the tokens are copied so the next send starts from an empty list;
                // files stays queued until dealResult clears it.
                attachments.clear();
            }
            map.put("ticket_id", getIntent().getStringExtra("id"));
            final Comment comment = new Comment();
            comment.setContent(etContent.getText().toString());
            comment.setCreated_at(Utils.getAllTimeSecond(System.currentTimeMillis()));
            comment.setMessageStatu(MessageStatu.SENDING);
            comment.setAuthor_name(SDKPreference.getUserInfo(activity).name);
            List<Attachment> list = new ArrayList<Attachment>();
            // The row's attachments point content_url at the local file path and carry a token
            // only when the file name is found in tokens.
            for (int i = 0; i < files.size(); i++) {
                Attachment attachment = new Attachment();
                attachment.setContent_url(files.get(i).getAbsolutePath());
                attachment.setName(files.get(i).getName());
                if (tokens.containsKey(files.get(i).getName())) {
                    attachment.setToken(tokens.get(files.get(i).getName()).getToken());
                }
                list.add(attachment);
            }
            comment.setList(list);
            this.list.add(comment);
            adapter.notifyDataSetChanged();
            listview.setSelection(this.list.size() - 1);
            etContent.setText("");
            // The position sent is the index the new row has in list, which dealResult uses to
            // mark it SUCCESS or FAILED.
            feedBackDetailsRequestAPI.replyTicket(false, "", this.list.indexOf(comment), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复工单
     */
    @Override
    public void loadReplyTicketData(final int resultCode, final String msg, final int position, final Requester requester) {
        // Moves to the UI thread because dealResult changes views and the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dealResult(position, resultCode, msg, requester);
            }
        });

    }

    /**
     * 处理结果
     *
     * @param position
     * @param resultCode
     * @param msg
     */
    final void dealResult(int position, int resultCode, String msg, Requester requester) {
        try {
            Comment item = adapter.getItem(position);
            imageContainerLayout.removeAllViews();
            files.clear();
            if (resultCode == 0) {
                item.setMessageStatu(MessageStatu.SUCCESS);
                if (requester != null) {
                    Message message = new Message();
                    message.setId(String.valueOf(requester.getId()));
                    message.setUpdateTime(requester.getUpdated_at());
                    message.setRead(false);
                    helper.updateDataByID(message);
                }
            } else {
                item.setMessageStatu(MessageStatu.FAILED);
                showInternetRequestNotOkDialog(msg);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadTicketReplyDetailData(int resultCode, String msg, int next, final List<Comment> lists, final Requester requester) {
        // Parameters are copied into finals so the runnable can read them on the UI thread.
        final int nextPage = next;
        final int finalResultCode = resultCode;
        final String finalMsg = msg;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (finalResultCode == 0) {
                        // Pages are appended in arrival order, and next_page changes only on
                        // success, so a failed page is asked for again at the next idle scroll at
                        // the end.
                        list.addAll(lists);
                        if (requester != null) {
                            // A requester whose status equals a fixed status string hides
                            // sendLayout and shows tvReplace, which turns off replying for this
                            // ticket.
                            if (TextUtils.equals(requester.getStatus(), "已关闭")) {
                                tvReplace.setVisibility(View.VISIBLE);
                                sendLayout.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        next_page = nextPage;
                    } else {
                        showInternetRequestNotOkDialog(finalMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void loadUploadAttachmentData(final int resultCode, final String msg, List<Attachment> attachmentList) {
        try {
            if (resultCode == 0) {
                for (int i = 0, attachSize = attachmentList.size(); i < attachSize; i++) {
                    Attachment attachment = attachmentList.get(i);
                    attachments.add(attachment);
                    if (tokens.containsKey(attachment.getName())) {
                        tokens.remove(attachment.getName());
                    }
                    tokens.put(attachment.getName(), attachment);
                    fileNum++;
                    if (fileNum == files.size()) {
                        handler.sendEmptyMessage(3);
                    }
                }
            } else {
                // Failure is sent as message 5 with the server text as obj, which resets fileNum
                // and shows it in a one-button dialog.
                android.os.Message message = new android.os.Message();
                message.what = 5;
                message.obj = msg;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resets the upload count so the next send starts from zero, and restores the
                // image button listener that onClick removed; the null check covers the
                // callback-supplied reply view, where that button does not exist.
                fileNum = 0;
                if (imgChoiceImg != null) {
                    imgChoiceImg.setOnClickListener(FeedBackDetailsActivity.this);
                }
                showInternetErrorToast();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result returns early; a cancelled capture (200) also deletes the file
        // reserved for the camera.
        if (Activity.RESULT_OK != resultCode) {
            switch (requestCode) {
                case 200:
                    if (picFile != null) {
                        picFile.delete();
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        switch (requestCode) {
            case 100:
                if (data != null) {
                    try {
                        // Gallery results (100) come as the "select_result" path list; paths below
                        // the 2.097152E06 result of getFileOrFilesSize(path, 1) are used as they
                        // are, while others go through ByteArrayUtil.needFile.
                        List<String> strings = data.getStringArrayListExtra("select_result");
                        if (strings != null) {
                            for (int i = 0; i < strings.size(); i++) {
                                String path = strings.get(i);
                                if (!TextUtils.isEmpty(path)) {
                                    File file;
                                    if (FileSizeUtil.getFileOrFilesSize(path, 1) < 2.097152E06) {
                                        file = new File(path);
                                    } else {
                                        file = ByteArrayUtil.needFile(path);
                                    }
                                    // Only a non-null file that exists is queued and given a
                                    // thumbnail, so a failed conversion is skipped silently.
                                    if (file != null) {
                                        if (file.exists()) {
                                            files.add(file);
                                            imageContainerLayout.addView(getItemImageView(file.getAbsolutePath()));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 200:
                try {
                    if (picFile != null) {
                        File file;
                        // The captured photo goes through the same size check as gallery picks
                        // before being queued.
                        if (FileSizeUtil.getFileOrFilesSize(picFile.getAbsolutePath(), 1) < 2.097152E06) {
                            file = picFile;
                        } else {
                            file = ByteArrayUtil.needFile(picFile.getAbsolutePath());
                        }
                        if (file != null) {
                            if (file.exists()) {
                                files.add(file);
                                imageContainerLayout.addView(getItemImageView(file.getAbsolutePath()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs on the UI thread even
     * for messages sent from presenter callbacks.
     */
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(android.os.Message msg) {
            // Every message first restores the image button listener that onClick removed during
            // upload.
            imgChoiceImg.setOnClickListener(FeedBackDetailsActivity.this);
            switch (msg.what) {
                case 0:
                    showToast("网络未连接，请检查网络");
                    break;
                case 2:
                    showToast(getResString("kf5_upload_success"));
                    break;
                case 3:
                    // The counter is reset before dealContent so the next send counts its files
                    // from zero.
                    fileNum = 0;
                    dealContent();
                    break;
                case 5:
                    // An upload failure also resets the counter; files stay queued, so pressing
                    // send again repeats the upload.
                    fileNum = 0;
                    showDialogWithOneBtn("温馨提示", (String) msg.obj, "确定", null);
                    break;
            }
        }
    };
}
