/*
 * Shows the details of one collection slip for an event: title, date, time, address, pickup rules,
 * reminder, three images and a list of route entries. init starts the progress dialog and fires
 * the request, getCollarSingleDetail posts the form on a background thread, and getResult fills
 * the views on the UI thread or reports through loadCollarSingleDetailFailure. The options field
 * is reassigned while the views are filled, so setRoutes and later image saves use the last
 * options set there. Two buttons save the proxy image or the items image to the gallery on a
 * background thread.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.CollarSingleDetailModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.CollarSingleDetailJson;
import com.lanvarex.utils.ImageUtils;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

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

@EActivity(R.layout.activity_collar_single)
public class ActivityCollarSingleDetail extends BaseActivity {

    private final String TAG = "ActivityCollarSingleDetail ";
    /**
     * This holds the most recently created instance. It is set in initViews and cleared in onDestroy.
     */
    public static Activity activity;

    @ViewById
    FrameLayout top_head_container;
    @ViewById
    TextView title_recent;

    @ViewById
    TextView tv_title;
    @ViewById
    Button btn_download_commission;
    @ViewById
    ImageView iv_receiver_article;
    @ViewById
    ImageView iv_commission;

    @ViewById
    TextView tv_data;
    @ViewById
    TextView tv_time;
    @ViewById
    TextView tv_address;
    @ViewById
    TextView tv_own_receive;
    @ViewById
    TextView tv_other_receive;
    @ViewById
    TextView tv_tips;
    @ViewById
    LinearLayout line_time_address;
    @ViewById
    ImageView iv_collar_single;
    @ViewById
    Button btn_download_collar_single;

    /**
     * Sent as the event_m_id form field.
     */
    @Extra
    String event_m_id;
    /**
     * Sent as the user_id form field.
     */
    @Extra
    String user_id;

    /**
     * Null until getResult parses a response; showImage does nothing while it is null.
     */
    CollarSingleDetailModle collarSingleDetailModle;

    /**
     * Reassigned in getResult for each group of images, so its value depends on how far that
     * method got.
     */
    DisplayImageOptions options;
    ImageLoader imageLoader;

    @AfterViews
    void initViews() {
        activity = this;
        title_recent.setText("领物单");
        top_head_container.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The comparison keeps a newer instance's reference from being cleared when an older
        // instance is destroyed.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @AfterInject
    void init() {
        // The request starts here, right after injection, rather than in initViews.
        ProgressDialogUtil.startProgressBar(this, "");

        imageLoader = ImageLoader.getInstance();
        // List options apply until getResult replaces them.
        options = Options.getListOptions();

        loadData(getCollarSingleDetailUrl());
    }

    /**
     * 加载数据
     */
    private void loadData(String url) {
        if (hasNetWork()) {
            getCollarSingleDetail(url);
        } else {
            loadCollarSingleDetailFailure(Url.no_network);
        }
    }

    @Background
    void getCollarSingleDetail(String url) {
        try {
            NameValuePair nameValuePairEventId = new BasicNameValuePair("event_m_id", event_m_id);
            NameValuePair nameValuePairTime = new BasicNameValuePair("time", Url.time + "");
            // The token is sent as the MD5 of Url.token, alongside Url.time as a string.
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", StringUtils.md5(Url.token));
            NameValuePair nameValueUserId = new BasicNameValuePair("user_id", user_id);

            String result = HttpUtil.postByHttpClient(this, url, nameValuePairEventId, nameValuePairTime, nameValuePairToken, nameValueUserId);

            Log.i("dawn", TAG + "load collar single detail url = " + url + " event_m_id = " + event_m_id + " time = " + Url.time
                    + " user_id = " + user_id);
            Log.i("dawn", TAG + "load collar single detail result = " + result);

            // An empty response reports error_result, while any exception from the request reports
            // error_json.
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadCollarSingleDetailFailure(Url.error_result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadCollarSingleDetailFailure(Url.error_json);
        }
    }

    @UiThread
    void getResult(String result) {
        collarSingleDetailModle = CollarSingleDetailJson.instance(ActivityCollarSingleDetail.this).readJsonCollarSingleDetailModles(result);
        // A null model means parsing produced nothing; status and message are then read from
        // fields of the parser obtained the same way.
        if (collarSingleDetailModle == null) {
            int status = CollarSingleDetailJson.instance(ActivityCollarSingleDetail.this).status;
            String message = CollarSingleDetailJson.instance(ActivityCollarSingleDetail.this).message;
            // Status 1 replaces the server message with the generic error_load text.
            if (status == 1) {
                message = Url.error_load;
            }
            Log.e("dawn", TAG + "get collar single detail message = " + message);
            loadCollarSingleDetailFailure(message);
        } else {
            try {
                // Each empty field shows "---"; the title gets its suffix only when the event name
                // is present.
                tv_title.setText(StringUtils.isEmpty(collarSingleDetailModle.getEvent_name()) ? "---" :
                        collarSingleDetailModle.getEvent_name() + "参赛物品领物须知");
                tv_data.setText(StringUtils.isEmpty(collarSingleDetailModle.getData()) ? "---" : collarSingleDetailModle.getData());
                tv_time.setText(StringUtils.isEmpty(collarSingleDetailModle.getTime()) ? "---" : collarSingleDetailModle.getTime());
                tv_address.setText(StringUtils.isEmpty(collarSingleDetailModle.getAddress()) ? "---" : collarSingleDetailModle.getAddress());
                tv_own_receive.setText(StringUtils.isEmpty(collarSingleDetailModle.getOwn_receive()) ? "---" : collarSingleDetailModle.getOwn_receive());
                tv_other_receive.setText(StringUtils.isEmpty(collarSingleDetailModle.getOther_receive()) ? "---" : collarSingleDetailModle.getOther_receive());
                tv_tips.setText(StringUtils.isEmpty(collarSingleDetailModle.getReminder()) ? "---" : collarSingleDetailModle.getReminder());
                // Each image group gets options built from its own default drawable; the proxy and
                // items images share one set.
                options = Options.getDefaultOptions(R.drawable.img_default_receiver_article);
                imageLoader.displayImage(collarSingleDetailModle.getItems_table_img(), iv_receiver_article, options);

                options = Options.getDefaultOptions(R.drawable.img_default_collar_single);
                imageLoader.displayImage(collarSingleDetailModle.getProxy(), iv_commission, options);
                imageLoader.displayImage(collarSingleDetailModle.getItems_img(), iv_collar_single, options);

                // This last set stays in the field and is used for route images in setRoutes and
                // for saves in showImage.
                options = Options.getDefaultOptions(R.drawable.img_default_area);

                List<CollarSingleDetailModle.Route> routes = collarSingleDetailModle.getRoutes();
                // A null or empty route list adds no route views.
                if (routes != null && routes.size() > 0) {
                    setRoutes(routes);
                }
                // The dialog is stopped only after every view is filled; an exception while
                // filling them goes to the failure path with error_json.
                ProgressDialogUtil.stopProgressBar();
            } catch (Exception e) {
                e.printStackTrace();
                loadCollarSingleDetailFailure(Url.error_json);
            }
        }
    }

    private void setRoutes(List<CollarSingleDetailModle.Route> routes) {

        // Each route gets a freshly inflated row, appended after the container's existing children
        // in list order.
        for (int i = 0; i < routes.size(); i++) {
            CollarSingleDetailModle.Route route = routes.get(i);
            View view_route = LayoutInflater.from(ActivityCollarSingleDetail.this).inflate(R.layout.view_collar_single_detail_route, null);
            ImageView iv_route = (ImageView) view_route.findViewById(R.id.iv_route);
            TextView tv_route = (TextView) view_route.findViewById(R.id.tv_route);

            imageLoader.displayImage(route.getImg(), iv_route, options);
            tv_route.setText(StringUtils.isEmpty(route.getExplain()) ? "---" : route.getExplain());

            line_time_address.addView(view_route);
        }
    }

    @UiThread
    void loadCollarSingleDetailFailure(String msg) {
        ProgressDialogUtil.stopProgressBar();
        // A null message falls back to error_load.
        showCustomToast(msg == null ? Url.error_load : msg);
    }


    // ================== 监听 ================
    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    @Click
    void btn_download_commission(View v) {
        // Status 1 selects the proxy image.
        showImage(1);
    }

    @Click
    void btn_download_collar_single(View v) {
        // Status 2 selects the items image.
        showImage(2);
    }


    @Background
    void showImage(int status) {
        if (collarSingleDetailModle != null) {
            if (status == 1) {
                try {
                    // loadImageSync blocks until the bitmap is ready, so this has to run in the
                    // background; the file name is the MD5 of the image URL.
                    Bitmap bitmap = imageLoader.loadImageSync(collarSingleDetailModle.getProxy(), options);
                    boolean isSave = ImageUtils.saveImageToGallery(this, bitmap, StringUtils.md5(collarSingleDetailModle.getProxy()));
                    // No toast when the save reports false, and exceptions are only printed.
                    if (isSave) {
                        showToast("委托书已保存至本地相册");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (status == 2) {
                try {
                    Bitmap bitmap = imageLoader.loadImageSync(collarSingleDetailModle.getItems_img(), options);
                    boolean isSave = ImageUtils.saveImageToGallery(this, bitmap, StringUtils.md5(collarSingleDetailModle.getItems_img()));
                    if (isSave) {
                        showToast("领物单已保存至本地相册");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts to the UI thread because showImage calls it from a background thread.
     */
    @UiThread
    void showToast(String msg) {
        showCustomToast(msg);
    }
}
